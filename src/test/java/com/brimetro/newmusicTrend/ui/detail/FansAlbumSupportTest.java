package com.brimetro.newmusicTrend.ui.detail;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.toastSays;
import static com.brimetro.newmusicTrend.ui.home.fragment.records.MarketTest.openMarket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity;
import com.brimetro.newmusicTrend.ui.home.activity.AlbumDetailActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.records.FirstSellFragment;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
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

import stubs.backend.BackendStub;
import stubs.backend.OrderApi;

/**
 * D3 support a fans album: the first-sale list opens a fans album (goodsType 2) in FansWebDetailActivity; its
 * support button checks the real name and opens FansAlbumPayDialog (with the gap to the supporter ranked above),
 * an order beyond the copies left is refused, and an order of two goes to OrderPayActivity and stays unpaid.
 * The fans album page (AlbumDetailActivity) supports the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class FansAlbumSupportTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void supportOrderGoesToPaymentUnpaid() throws Exception {
        FirstSellFragment sales = openMarket(FirstSellFragment.class);
        RecyclerView list = sales.getView().findViewById(R.id.rlv);
        await(() -> list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Adapter position 2 (after the header and Ferry at Dawn): Harbour Lights, a fans album.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(sales.requireActivity()).getNextStartedActivity();
        assertEquals(FansWebDetailActivity.class.getName(), open.getComponent().getClassName());

        Activity album = Robolectric.buildActivity(FansWebDetailActivity.class, open).setup().get();
        await(() -> "Harbour Lights".equals(String.valueOf(album.getTitle())));
        // The first tap fetches the real-name status (verified), the second opens the pay dialog.
        album.findViewById(R.id.tv_support).performClick();
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1001", IdentityInfo.class) != null);
        shadowOf(album).clearNextStartedActivities();
        album.findViewById(R.id.tv_support).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // Mia holds two of the four copies sold: first, no copy short of anyone.
        assertEquals("*距上一名差0张唱片", ((TextView) pay.findViewById(R.id.tv_ranking)).getText().toString());
        assertEquals("19.90", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        // Five copies: only two are left.
        pay.findViewById(R.id.tv_5).performClick();
        pay.findViewById(R.id.iv_pay).performClick();
        await(() -> toastSays("库存不足"));
        assertNull(shadowOf(album).getNextStartedActivity());

        JobTestSupport.awaitSingleClick();
        album.findViewById(R.id.tv_support).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.findViewById(R.id.fl_add));
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("39.80", ((TextView) again.findViewById(R.id.tv_price)).getText().toString());
        again.findViewById(R.id.iv_pay).performClick();
        Intent order = JobTestSupport.started(OrderPayActivity.class);
        assertEquals(2, order.getIntExtra("count", 0));
        assertEquals("39.8", order.getStringExtra("money"));
        assertEquals(Integer.valueOf(0), OrderApi.status(((PayBean2) order.getSerializableExtra("payBean2")).getOutTradeNo()));
    }

    @Test
    public void albumPageSupportsWithTheCouponsOffered() throws Exception {
        // As "buy more" on a held album (or the star page's record link) opens the fans album page.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class).putExtra("objectId", "102");
        Activity album = Robolectric.buildActivity(AlbumDetailActivity.class, open).setup().get();
        await(() -> album.findViewById(R.id.tv_coupon_num).getVisibility() == View.VISIBLE
                && "Ferry at Dawn".equals(((TextView) album.findViewById(R.id.tv_name)).getText().toString()));
        album.findViewById(R.id.tv_go_buy).performClick();
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1001", IdentityInfo.class) != null);
        shadowOf(album).clearNextStartedActivities();
        JobTestSupport.awaitSingleClick();
        album.findViewById(R.id.tv_go_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_pay).performClick();
        Intent order = JobTestSupport.started(OrderPayActivity.class);
        assertEquals(1, order.getIntExtra("count", 0));
        assertEquals("29.9", order.getStringExtra("money"));
        assertEquals(Integer.valueOf(0), OrderApi.status(((PayBean2) order.getSerializableExtra("payBean2")).getOutTradeNo()));
    }
}
