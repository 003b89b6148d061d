/*
 * Tests buying an album from its details screen, once as a verified account and once as an
 * unverified one. Each test signs in through signIn, which clears preferences, initialises the app
 * and starts the backend stub before opening the session. Buying takes two taps on the support
 * button: the first fetches the real-name status into AppDataManager, and the second acts on it,
 * opening either the count dialog or the real-name prompt. The order is checked through the intent
 * the pay dialog starts and through the stub's order status.
 */
package com.brimetro.newmusicTrend.ui.home;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.showsPart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;

import org.junit.After;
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
 * D2 buy an album at first sale: BuyerAlbumActivity's "立即支持" checks the real name, opens the count dialog
 * and places the order, which goes to OrderPayActivity and stays unpaid; an unverified buyer gets the
 * real-name prompt and no order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AlbumBuyTest {

    private void signIn(String phone, String name) {
        // Clearing preferences first keeps a real-name status cached by an earlier test from being
        // reused.
        SPUtils.getInstance().clear();
        AppApplication.initAll();
        Utils.init(RuntimeEnvironment.getApplication());
        BackendStub.startForApp();
        // The HTTP client is set only after the stub has started, which is the order the calls
        // need.
        AppApplication.setOkHttpClient();
        JobTestSupport.openSession(phone, name);
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** The album as the home lists open it, once its details are shown. */
    private static Activity openAlbum(String id) throws Exception {
        Intent intent = new Intent().putExtra("id", id).putExtra("isHome", true);
        Activity album = Robolectric.buildActivity(BuyerAlbumActivity.class, intent).setup().get();
        TextView support = album.findViewById(R.id.tv_support);
        // The support label appears once the album details have loaded, which is when a tap can
        // act.
        await(() -> "立即支持".equals(support.getText().toString()));
        return album;
    }

    /**
     * Presses the view with a real down-then-up touch sequence, 10 ms apart at (0,0), rather than
     * with performClick.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void orderOfTwoCopiesGoesToPaymentUnpaid() throws Exception {
        signIn("13800000001", "u1001");
        Activity album = openAlbum("101");
        // The first tap fetches the real-name status (verified), the second opens the count dialog.
        album.findViewById(R.id.tv_support).performClick();
        // The cached IdentityInfo under this account's key shows that the first tap's fetch has
        // finished.
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1001", IdentityInfo.class) != null);
        album.findViewById(R.id.tv_support).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // One press of add raises the count from 1 to 2.
        tap(pay.findViewById(R.id.fl_add));
        pay.findViewById(R.id.iv_pay).performClick();
        Intent order = JobTestSupport.started(OrderPayActivity.class);
        assertEquals(2, order.getIntExtra("count", 0));
        // Two copies at 19.9 each give the money extra 39.8.
        assertEquals("39.8", order.getStringExtra("money"));
        // Status 0 in the stub marks the order as placed but unpaid.
        assertEquals(Integer.valueOf(0), OrderApi.status(
                ((com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2) order.getSerializableExtra("payBean2")).getOutTradeNo()));

        // A second order of the album while the first waits unpaid is refused: the dialog leads to the orders.
        album.findViewById(R.id.tv_support).performClick();
        // With the first order still unpaid, paying again shows a dialog about the pending order
        // instead of placing a second one.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_pay).performClick();
        JobTestSupport.dialog(album, dialog -> showsPart(dialog.getWindow().getDecorView(), "您有一笔待支付的订单"));
    }

    @Test
    public void unverifiedBuyerIsAskedForTheRealNameAndOrdersNothing() throws Exception {
        signIn("13800000002", "u1002");
        Activity album = openAlbum("101");
        album.findViewById(R.id.tv_support).performClick();
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1002", IdentityInfo.class) != null);
        album.findViewById(R.id.tv_support).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt is a showing dialog without the pay button, which tells it apart from the
        // count dialog.
        assertEquals(true, prompt.isShowing() && prompt.findViewById(R.id.iv_pay) == null);
        // No screen is started, so no order page opens.
        assertNull(shadowOf(album).getNextStartedActivity());
    }
}
