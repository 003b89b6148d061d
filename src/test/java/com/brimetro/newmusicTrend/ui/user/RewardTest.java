/*
 * Opens the coupon, prize and income screens from the signed-in "me" tab and checks their rows
 * against BackendStub data. setUp starts from an agreed state; tearDown closes screens before
 * stopping the stub. Each list is measured and laid out by hand at 720x1480 pixels before view
 * holders are read; at xhdpi that is the 360x740 dp of the @Config qualifiers. The list helper
 * searches the view tree by adapter class because the pager's pages reuse one list id.
 */
package com.brimetro.newmusicTrend.ui.user;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static com.brimetro.newmusicTrend.JobTestSupport.shows;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.open;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.coupon.activity.CouponActivity;
import com.brimetro.newmusicTrend.ui.coupon.activity.CouponDetailActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OneAlbumListActivity2;
import com.brimetro.newmusicTrend.ui.user.activity.IncomeActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyPrizeActivity;
import com.brimetro.newmusicTrend.ui.user.adapter.PrizeAdapter;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;

/** L1 my coupons, L2 my prizes and M3 the income page from the "me" tab of HomeActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class RewardTest {

    @Before
    public void setUp() {
        JobTestSupport.startAgreed();
    }

    @After
    public void tearDown() {
        JobTestSupport.closeScreens();
        BackendStub.stop();
    }

    private static RecyclerView myCoupons() throws InterruptedException {
        // signIn returns the me tab; tapping tv_card there opens CouponActivity, checked by class
        // before its list is used.
        Activity coupons = open(signIn("13800000001"), R.id.tv_card);
        assertEquals(CouponActivity.class, coupons.getClass());
        RecyclerView list = coupons.findViewById(R.id.rv_status_list);
        // Waiting for all three coupons first means the manual layout below binds every row.
        await(() -> list.getAdapter().getItemCount() == 3);
        // Under Robolectric the list keeps the zero height of its first, empty layout (no frame lays the
        // page out again), so it is measured and laid out as a phone's would be.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1480);
        return list;
    }

    @Test
    public void myCouponsListTheUsersCouponsAndOneOpensItsDetail() throws Exception {
        RecyclerView list = myCoupons();
        await(() -> shows(list, "Autumn 15% off") && shows(list, "Welcome gift") && shows(list, "Summer 30 minus 8"));
        // Positions follow adapter order: row 0 is the usable coupon opened below, row 2 the
        // expired one another test checks.
        assertEquals("立减5.00", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_instructions)).getText().toString());
        assertEquals("去使用", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's context is the coupon activity, so that activity's shadow holds the started
        // detail intent.
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(CouponDetailActivity.class, next).setup().get();
        assertEquals("Autumn 15% off", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The detail shows the discount as a bare number, with the condition and the description
        // in separate fields.
        assertEquals("15", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("满20.00可用，最高抵扣面值10.00", ((TextView) detail.findViewById(R.id.tv_instructions)).getText().toString());
        assertEquals("Any album or box from 20.00, up to 10.00 off.", ((TextView) detail.findViewById(R.id.tv_instructions1)).getText().toString());
    }

    @Test
    public void myPrizesListThePrizesHeldAndOneOpensItsCopies() throws Exception {
        Activity coupons = open(signIn("13800000001"), R.id.tv_card);
        ((ViewPager) coupons.findViewById(R.id.vp)).setCurrentItem(1);
        // Idling lets the pager create page 1, the prize list, before the view tree is searched
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        // Found by adapter class, because the coupon page's list shares the same id.
        RecyclerView prizes = list(coupons.getWindow().getDecorView(), PrizeAdapter.class);
        await(() -> prizes.getAdapter().getItemCount() == 1);
        prizes.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        prizes.layout(0, 0, 720, 1480);
        assertEquals("Signed tour poster", ((TextView) prizes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        prizes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(coupons).getNextStartedActivity();
        assertEquals(OneAlbumListActivity2.class.getName(), next.getComponent().getClassName());
        OneAlbumListActivity2 copies = Robolectric.buildActivity(OneAlbumListActivity2.class, next).setup().get();
        RecyclerView numbers = copies.findViewById(R.id.rv_status_list);
        await(() -> numbers.getAdapter().getItemCount() == 2);
        numbers.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        numbers.layout(0, 0, 720, 1480);
        // Row 1 is copy #8; tapping it must start MyPrizeActivity with castId 7002, the id that
        // screen loads the prize by.
        assertEquals("#8", ((TextView) numbers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num)).getText().toString());
        numbers.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent prize = shadowOf(copies).getNextStartedActivity();
        assertEquals(MyPrizeActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals(7002, prize.getIntExtra("castId", 0));
        Activity mine = Robolectric.buildActivity(MyPrizeActivity.class, prize).setup().get();
        await(() -> "Signed tour poster".equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
        // A visible cl_physical panel shows the prize was loaded as a physical item.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.cl_physical).getVisibility());
    }

    /** The list on screen whose adapter is of this kind (the pages of a pager reuse one list id). */
    private static RecyclerView list(View view, Class<?> adapter) {
        // Depth-first with children in index order, so the first match wins; a RecyclerView with
        // another adapter is still searched inside, since it is a ViewGroup.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        // Returns null when no list in the subtree has that adapter; callers use the result
        // without a null check.
        return null;
    }

    @Test
    public void anExpiredCouponReadsExpiredAndOpensNothing() throws Exception {
        RecyclerView list = myCoupons();
        // The third row's view holder exists only once the laid-out list has bound it.
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("已过期", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_btn)).getText().toString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no intent was started: clicking an expired coupon opens nothing.
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
    }

    /** M3: the earnings row asks the whitelist (u1001 is on it) and opens the income page, which lists u1001's entry. */
    @Test
    public void theEarningsRowOpensTheIncomePageWithTheWhitelistAnswer() throws Exception {
        Activity me = signIn("13800000001");
        me.findViewById(R.id.re_gold_more).performClick();
        // started returns the IncomeActivity intent; isWhite must be true for this account.
        Intent next = JobTestSupport.started(IncomeActivity.class);
        assertTrue(next.getBooleanExtra("isWhite", false));
        Activity income = Robolectric.buildActivity(IncomeActivity.class, next).setup().get();
        RecyclerView rlv = income.findViewById(R.id.rlv);
        await(() -> rlv.getAdapter().getItemCount() == 1);
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 1480);
        assertTrue(shows(rlv, "Harbour Lights") && shows(rlv, "+19.90"));
    }

    @Test
    public void couponsThatARefreshBringsTakeTheEmptyStateDown() throws Exception {
        // Leo holds no coupons; Mia, who holds three, signs in on the same phone and pulls the list again.
        JobTestSupport.openSession("13800000002", "u1002");
        // Built directly, without the me tab, while the first account's session is open, so the
        // empty state must show first.
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        StatusLayout status = coupons.findViewById(R.id.layout_status);
        await(status::isShow);
        // Swapping the session under the open screen and forcing a refresh makes the list reload
        // with three coupons and hide the status layout.
        JobTestSupport.openSession("13800000001", "u1001");
        ((SmartRefreshLayout) coupons.findViewById(R.id.rl_status_refresh)).autoRefresh();
        RecyclerView list = coupons.findViewById(R.id.rv_status_list);
        awaitFrames(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(status.isShow());
    }
}
