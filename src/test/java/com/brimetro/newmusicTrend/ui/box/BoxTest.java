/*
 * Robolectric tests that drive the blind-box screens against BackendStub, each starting signed in
 * and ending with the session cleared and the stub stopped. A test launches an activity, waits
 * with await for the stub's answer to fill a view, then taps buttons, dialog controls or list rows
 * and checks texts, adapter counts and the intents the screen starts. follow takes the intent one
 * screen started and launches that same intent, so the next screen reads the extras the app really
 * passed. Rows are laid out by hand before they are clicked or searched, because a
 * measured-but-unlaid list has no child views.
 */
package com.brimetro.newmusicTrend.ui.box;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static com.brimetro.newmusicTrend.JobTestSupport.showsPart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.box.activity.MyBoxActivity;
import com.brimetro.newmusicTrend.ui.box.activity.MyBoxListActivity;
import com.brimetro.newmusicTrend.ui.box.activity.OpenBoxRecordActivity;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.user.activity.PublishListEditActivity;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import stubs.backend.BackendStub;

/**
 * Blind boxes against the backend stand-in, signed in as u1001 (two Winter Boxes held, one opened):
 * J1 view and order a box (BoxDetailsActivity as the home banner opens it → pay dialog → OrderPayActivity),
 * J2 open a held box, J3 my boxes with batch open, J4 the open records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class BoxTest {

    @Before
    public void setUp() {
        // Every test begins signed in; the tests that need another user or no user remove this
        // session themselves before launching anything.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        // Clears whatever session the test ended with, including one it switched to, so the next
        // setUp starts from its own sign-in.
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** The dialog of this screen that shows this text, once it shows. */
    private static Dialog dialogShowing(Activity screen, String text) throws InterruptedException {
        // The predicate searches each dialog's whole window decor view rather than only its
        // content, so the text matches wherever the dialog places it.
        return JobTestSupport.dialog(screen, dialog -> showsPart(dialog.getWindow().getDecorView(), text));
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are attached and any request started in those callbacks is under way when this
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app started from this one, launched as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second follow from the same
        // screen gets the next start, not this one again.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once with both class names if the screen started something else, instead of
        // failing later on a missing view.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** The view of this id beside view (the screen's own, not a list row's). */
    private static TextView sibling(View view, int id) {
        // Only the parent's direct children are searched; a view with the same id nested inside a
        // list row is deeper in the tree and is never matched.
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) return (TextView) parent.getChildAt(i);
        }
        // An AssertionError fails the test with the missing id rather than a NullPointerException
        // on the caller's getText.
        throw new AssertionError("no view " + id);
    }

    private static void clickRow(RecyclerView list, int position) {
        // Both specs are 0, which is UNSPECIFIED with size 0; the fixed layout that follows is
        // what sets the list's bounds.
        list.measure(0, 0);
        // 720 by 1480 pixels is the configured 360dp by 740dp screen at xhdpi's scale of two, so
        // the rows get their real size.
        list.layout(0, 0, 720, 1480);
        // Child index equals adapter position here only because the list was just laid out from
        // its top without scrolling.
        list.getChildAt(position).performClick();
    }

    @Test
    public void boxShowsItsDetailsAndAnOrderGoesToPayment() throws Exception {
        // Opens box bx1 through the activity's own getIntent, the same way the home banner opens
        // it.
        Activity box = launch(BoxDetailsActivity.class, BoxDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "bx1"));
        TextView name = box.findViewById(R.id.tv_box_name);
        // A non-empty name means the details answer has arrived; the price, sold count and album
        // rows below are filled from that same answer.
        await(() -> name.getText().length() > 0);
        assertEquals("Winter Box", name.getText().toString());
        assertEquals("¥15", sibling(name, R.id.tv_price).getText().toString());
        assertEquals("已售3份", sibling(name, R.id.tv_num).getText().toString());
        assertEquals(3, ((RecyclerView) box.findViewById(R.id.list_album)).getAdapter().getItemCount());

        // The first tap fetches the real-name status (verified), the second opens the pay dialog.
        box.findViewById(R.id.btn).performClick();
        // The cached IdentityInfo for u1001 shows that the real-name fetch has finished; tapping
        // again before then would not reach the pay dialog.
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1001", IdentityInfo.class) != null);
        box.findViewById(R.id.btn).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        View add = pay.findViewById(R.id.fl_add);
        // The add control is driven with a DOWN touch and then an UP touch ten milliseconds later
        // rather than with performClick; one add raises the count to 2.
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        pay.findViewById(R.id.iv_pay).performClick();
        Intent order = JobTestSupport.started(OrderPayActivity.class);
        // Two boxes at ¥15 give money "30" and a PayBean2 amount of 3000, a hundred times the
        // money.
        assertEquals(2, order.getIntExtra("count", 0));
        assertEquals("30", order.getStringExtra("money"));
        assertEquals(3000, ((PayBean2) order.getSerializableExtra("payBean2")).getAmount());

        // The order waits unpaid, so a second one is refused with the server's message.
        box.findViewById(R.id.btn).performClick();
        // The second order is made with the default count; the stub refuses it because the first
        // order is still unpaid.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_pay).performClick();
        // Waiting for the dialog that shows the server's message is itself the check here.
        dialogShowing(box, "您有一笔待支付的订单");
    }

    @Test
    public void heldBoxOpensFromMyBoxes() throws Exception {
        MyBoxActivity mine = launch(MyBoxActivity.class, MyBoxActivity.getIntent(RuntimeEnvironment.getApplication()));
        RecyclerView kinds = mine.findViewById(R.id.rv_status_list);
        // The adapter is checked for null first because this wait can run before the list has one.
        await(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 1);
        clickRow(kinds, 0);
        // The kind row for Winter Box shows the two boxes u1001 holds before any is opened.
        assertTrue(showsPart(kinds, "持有：x2"));
        MyBoxListActivity boxes = follow(mine, MyBoxListActivity.class);
        RecyclerView held = boxes.findViewById(R.id.rv_status_list);
        // Both held Winter Boxes are listed before the first one is opened.
        await(() -> held.getAdapter().getItemCount() == 2);
        clickRow(held, 0);

        BoxDetailsActivity box = follow(boxes, BoxDetailsActivity.class);
        TextView holdPrice = box.findViewById(R.id.tv_fxf);
        await(() -> holdPrice.getText().length() > 0);
        // A held box shows its price with two decimals, unlike the "¥15" on the store's box
        // details.
        assertEquals("¥15.00", holdPrice.getText().toString());
        assertEquals("开启盲盒", ((TextView) box.findViewById(R.id.btn)).getText().toString());
        box.findViewById(R.id.btn).performClick();
        // The first dialog asks for confirmation; its OK sends the open request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The prize dialog names what was won, and its OK finishes the details screen.
        dialogShowing(box, "恭喜获得Ferry at Dawn").findViewById(R.id.tv_ok).performClick();
        assertTrue(box.isFinishing());

        // A fresh MyBoxActivity refetches the kinds, so the held count shows the opened box gone:
        // 2 becomes 1.
        MyBoxActivity again = launch(MyBoxActivity.class, MyBoxActivity.getIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = again.findViewById(R.id.rv_status_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Rows exist only after layout, and showsPart searches the laid-out rows.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1480);
        assertTrue(showsPart(list, "持有：x1"));

        again.findViewById(R.id.tv_publish).performClick();
        assertEquals(PublishListEditActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myBoxesCountTheBoxesOnSaleInTheMarket() throws Exception {
        // Leo holds three Spring Boxes, one of them listed in the market.
        Session.removeSessionAndCleanCache();
        // Switches to account u1002 by phone number after clearing the default session, so the
        // list below is that user's.
        JobTestSupport.openSession("13800000002", "u1002");
        MyBoxActivity mine = launch(MyBoxActivity.class, MyBoxActivity.getIntent(RuntimeEnvironment.getApplication()));
        RecyclerView kinds = mine.findViewById(R.id.rv_status_list);
        await(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 1);
        kinds.measure(0, 0);
        kinds.layout(0, 0, 720, 1480);
        assertTrue(showsPart(kinds, "持有：x3"));
        // The held count of three includes the one box listed for sale, which the same row shows
        // separately as one.
        assertTrue(showsPart(kinds, "寄售：x1"));
    }

    @Test
    public void batchOpenThenTheRecordsListEveryPrize() throws Exception {
        // Builds the intent by hand with the TITLE and ID extras that MyBoxListActivity reads,
        // instead of following it from MyBoxActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBoxListActivity.class)
                .putExtra("TITLE", "Winter Box").putExtra("ID", "bx1");
        MyBoxListActivity boxes = launch(MyBoxListActivity.class, intent);
        ((AppActivity<?>) boxes).getTitleBar().getRightView().performClick();
        await(() -> boxes.findViewById(R.id.tv_open) != null && boxes.findViewById(R.id.tv_open).isShown());
        assertEquals("取消批量", ((AppActivity<?>) boxes).getTitleBar().getRightView().getText().toString());
        // The batch list shares the rv_status_list id with the normal list, so it is looked up
        // under tv_open's parent; a lookup from the activity could return the other list.
        RecyclerView batch = (RecyclerView) ((View) boxes.findViewById(R.id.tv_open).getParent()).findViewById(R.id.rv_status_list);
        await(() -> batch.getAdapter().getItemCount() == 2);
        clickRow(batch, 0);
        clickRow(batch, 1);
        boxes.findViewById(R.id.tv_open).performClick();
        // An emptied batch list means both selected boxes were opened.
        await(() -> batch.getAdapter().getItemCount() == 0);

        MyBoxActivity mine = launch(MyBoxActivity.class, MyBoxActivity.getIntent(RuntimeEnvironment.getApplication()));
        mine.getTitleBar().getRightView().performClick();
        OpenBoxRecordActivity records = follow(mine, OpenBoxRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_status_list);
        // Three records: the box u1001 had already opened plus the two just opened in the batch.
        await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1480);
        assertTrue(showsPart(list.getChildAt(0), "获得《Paper Rain》x 1"));
        assertTrue(showsPart(list.getChildAt(1), "获得《Ferry at Dawn》x 1"));
        assertTrue(showsPart(list.getChildAt(2), "获得《Paper Rain》x 1"));
    }

    @Test
    public void openRecordsThatFailedToLoadShowOnARetry() throws Exception {
        // Signed out the records fail to load; signed in again, the error's retry loads them.
        Session.removeSessionAndCleanCache();
        // Launched with no session, so the records request fails and the status layout shows its
        // error.
        Activity records = launch(OpenBoxRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenBoxRecordActivity.class));
        StatusLayout status = records.findViewById(R.id.layout_status);
        await(status::isShow);
        JobTestSupport.openSession("13800000001", "u1001");
        // Signing in only after the failure, then tapping the status layout, checks that its retry
        // reloads the records.
        status.performClick();
        RecyclerView list = records.findViewById(R.id.rv_status_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Once the records load, the error layout is hidden again.
        assertFalse(status.isShow());
    }

    @Test
    public void aLaterPageOfOpenRecordsWithoutRecordsEndsTheLoadMore() throws Exception {
        JsonArray ten = new JsonArray();
        for (int i = 0; i < 10; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("blindBoxName", "Winter Box");
            record.addProperty("prizeName", "Paper Rain");
            ten.add(record);
        }
        // A full first page of ten records, then a page whose records are null.
        BackendStub.route("disc/api/blindBoxByApp/blindBoxOpenRecord", request -> {
            JsonObject page = new JsonObject();
            // Page "1" gets the ten records and every later page gets a null records field.
            page.add("records", "1".equals(request.param("page")) ? ten : JsonNull.INSTANCE);
            return page;
        });
        Activity records = launch(OpenBoxRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenBoxRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.rv_status_list);
        // Ten rows make a full first page, which lets a load-more request page 2.
        await(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = records.findViewById(R.id.rl_status_refresh);
        refresh.autoLoadMore();
        // The layout must first enter Loading, so the later None is reached after page 2's null
        // answer rather than before the load starts.
        awaitFrames(() -> refresh.getState() == RefreshState.Loading);
        // Returning to None shows that the null records page ended the load-more instead of
        // leaving it spinning.
        awaitFrames(() -> refresh.getState() == RefreshState.None);
    }
}
