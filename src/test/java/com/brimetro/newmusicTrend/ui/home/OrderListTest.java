/*
 * Checks the order screens under Robolectric against BackendStub, signed in as u1001. The first
 * test reaches "my orders" from the "me" tab and reads both tabs. The other tests open
 * OrderActivity directly, then go to a pending order's details and its pay screen, or cancel an
 * order that is past its pay time. Views are located by walking the decor view tree. The pager
 * keeps both tabs' lists under the same id, so list tells them apart by row count.
 * JobTestSupport.next returns the activity the last click started, which lets each step continue
 * on the screen just opened.
 */
package com.brimetro.newmusicTrend.ui.home;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.home.activity.StartingOrderDetailActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalDxActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;
import stubs.backend.OrderApi;

/**
 * G2 the order lists and G3 a pending order: "my orders" from the "me" tab lists the user's album and box
 * orders of the stand-in; a pending order's details pay it with the balance (the PIN, or an SMS code when
 * no payment password is set, is taken and the payment declined, so it stays unpaid); an order past its pay
 * time is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class OrderListTest {

    @Before
    public void setUp() {
        // Signs in and starts the backend; tearDown clears the session and stops it after each
        // test.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Depth-first search in child order that appends every shown view of the type and id to the
     * caller's list and returns that same list. isShown skips views that are hidden or sit under a
     * hidden parent.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, int id, List<T> found) {
        if (type.isInstance(view) && view.getId() == id && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, id, found);
        }
        return found;
    }

    /** The list of a tab (a pager holds both tabs' pages) once it holds this many rows, laid out. */
    private static RecyclerView list(Activity orders, int rows) throws InterruptedException {
        // The one-element array lets the lambda keep its pick. Both tabs' lists share the id rlv,
        // so the one with the wanted row count is taken; if both match, the later one in tree
        // order wins.
        RecyclerView[] found = new RecyclerView[1];
        await(() -> {
            for (RecyclerView list : find(orders.getWindow().getDecorView(), RecyclerView.class, R.id.rlv, new ArrayList<>())) {
                if (list.getAdapter().getItemCount() == rows) found[0] = list;
            }
            return found[0] != null;
        });
        RecyclerView list = found[0];
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1480);
        return list;
    }

    private static void findTitles(View view, List<TextView> titles) {
        // Tab titles are taken as texts ending in the order suffix, collected in tree order: album
        // tab first, box tab second.
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith("订单")) titles.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findTitles(((ViewGroup) view).getChildAt(i), titles);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Activity albumOrders() {
        // Opens the order list straight from its own intent factory, skipping the "me" tab that
        // the first test goes through.
        return Robolectric.buildActivity(OrderActivity.class, OrderActivity.getIntent(RuntimeEnvironment.getApplication(), 3001)).setup().get();
    }

    @Test
    public void myOrdersListAlbumAndBoxOrdersNewestFirst() throws Exception {
        Intent me = HomeActivity.getIntent(RuntimeEnvironment.getApplication(), NewUserLoginFragment.class);
        Activity home = Robolectric.buildActivity(HomeActivity.class, me).setup().get();
        List<TextView> badge = new ArrayList<>();
        // The badge may not be bound on the first poll, so find is retried. The list accumulates
        // across polls, and get(0) stays the first match ever found.
        await(() -> !find(home.getWindow().getDecorView(), TextView.class, R.id.tv_order_num, badge).isEmpty()
                && "2".equals(badge.get(0).getText().toString()));
        List<View> order = find(home.getWindow().getDecorView(), View.class, R.id.tv_order, new ArrayList<>());
        order.get(0).performClick();
        Activity orders = next(OrderActivity.class);
        // A box order waits for its payment: the box tab's title carries a dot.
        List<TextView> titles = new ArrayList<>();
        findTitles(orders.getWindow().getDecorView(), titles);
        assertEquals("盲盒订单", titles.get(1).getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable: the box title carries the
        // dot and the album title has none.
        assertTrue(titles.get(1).getCompoundDrawables()[2] != null);
        assertTrue(titles.get(0).getCompoundDrawables()[2] == null);

        RecyclerView albums = list(orders, 3);
        assertEquals("Paper Rain", text(albums.getChildAt(0), R.id.tv_title));
        assertEquals("待支付", text(albums.getChildAt(0), R.id.tv_type));
        // Placed three minutes before the start: some twelve of its fifteen minutes to pay are left.
        TextView countdown = albums.getChildAt(0).findViewById(R.id.tv_time);
        assertEquals("Ferry at Dawn", text(albums.getChildAt(1), R.id.tv_title));
        // An order past its pay time shows the timeout text in place of a countdown.
        assertEquals("已超时", text(albums.getChildAt(1), R.id.tv_time));
        assertEquals("交易关闭", text(albums.getChildAt(2), R.id.tv_type));
        // The regex accepts both 00:11 and 00:12 because the remaining time drops below twelve
        // minutes as the test runs.
        await(() -> countdown.getText().toString().matches("00:1[12]:\\d\\d"));

        ((ViewPager) orders.findViewById(R.id.vp)).setCurrentItem(1);
        // After the page switch, list picks the list holding one row, which is the box list.
        RecyclerView boxes = list(orders, 1);
        assertEquals("Spring Box", text(boxes.getChildAt(0), R.id.tv_title));
        assertEquals("¥30", text(boxes.getChildAt(0), R.id.tv_price));
    }

    /** The pending ¥9.90 order's pay screen (its details, "pay"), the balance chosen and submitted. */
    private static Activity payPendingWithBalance() throws Exception {
        Activity orders = albumOrders();
        // btn_confirm on row 0, the pending ¥9.90 order, opens its details.
        list(orders, 3).getChildAt(0).findViewById(R.id.btn_confirm).performClick();
        Activity detail = next(StartingOrderDetailActivity.class);
        assertEquals("FS202612160003", text(detail.getWindow().getDecorView(), R.id.tv_order_num));
        // The cancel dialog's 确定 is no button of the details.
        assertFalse(JobTestSupport.shows(detail.getWindow().getDecorView(), "确定"));
        detail.findViewById(R.id.tv_support).performClick();
        Activity pay = next(OrderPayActivity.class);
        TextView noPwd = pay.findViewById(R.id.tv_no_pwd);
        // Waiting for the no-password text ensures the pay screen has loaded its settings before
        // the balance option is checked.
        await(() -> "小额免密未开启".equals(noPwd.getText().toString()));
        RadioButton balance = pay.findViewById(R.id.order_balance);
        assertTrue(balance.isEnabled());
        balance.performClick();
        pay.findViewById(R.id.orderPaySubmitBTN).performClick();
        return pay;
    }

    @Test
    public void payingAPendingOrderWithTheBalanceTakesThePinAndLeavesItUnpaid() throws Exception {
        payPendingWithBalance();
        Activity pin = next(InputPwdActivity.class);
        RecyclerView keys = pin.findViewById(R.id.rlv);
        // The keypad is laid out at 720x800 so its first six keys exist as children; clicking
        // children 0 to 5 enters six digits.
        keys.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 720, 800);
        for (int key = 0; key < 6; key++) {
            keys.getChildAt(key).performClick();
        }
        TextView error = pin.findViewById(R.id.tv_error_tip);
        // The backend declines the payment, so the PIN screen shows the unpaid message and the
        // order's status stays 0.
        await(() -> "*支付未完成，订单待支付".equals(error.getText().toString()));
        assertEquals(Integer.valueOf(0), OrderApi.status("FS202612160003"));
    }

    @Test
    public void anOrderPastItsPayTimeIsCancelledFromItsDetails() throws Exception {
        Activity orders = albumOrders();
        // Row 1 is the order past its pay time; its details offer cancel but no pay button.
        list(orders, 3).getChildAt(1).performClick();
        Activity detail = next(StartingOrderDetailActivity.class);
        View cancel = detail.findViewById(R.id.tv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertFalse(detail.findViewById(R.id.tv_support).isShown());
        cancel.performClick();
        // Confirming cancels the order on the server and finishes the details screen, after which
        // the backend holds status 5 for the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(detail::isFinishing);
        assertEquals(Integer.valueOf(5), OrderApi.status("FS202612170004"));
    }

    @Test
    public void withoutAPaymentPasswordTheBalancePaymentTakesAnSmsCodeAndLeavesTheOrderUnpaid() throws Exception {
        // With no payment password for u1001, submitting the payment opens a dialog instead of the
        // PIN screen.
        OrderApi.setPaymentPassword("u1001", false);
        Activity pay = payPendingWithBalance();
        // No payment password: set one, or pay with an SMS code.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dx).performClick();
        Activity sms = next(WithdrawalDxActivity.class);
        ((EditText) sms.findViewById(R.id.edit_code)).setText(AccountApi.sentSmsCode("13800000001", OrderApi.SMS_TYPE));
        sms.findViewById(R.id.bt_sure).performClick();
        // The predicate checks for a null tv_message first, so dialogs without that view are
        // skipped instead of failing the cast.
        JobTestSupport.dialog(sms, dialog -> dialog.findViewById(R.id.tv_message) != null && "支付未完成，订单待支付".equals(
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString()));
        assertEquals(Integer.valueOf(0), OrderApi.status("FS202612160003"));
    }
}
