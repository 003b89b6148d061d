package com.brimetro.newmusicTrend.ui.other;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;
import com.brimetro.newmusicTrend.ui.other.activity.PayResultActivity;
import com.brimetro.newmusicTrend.ui.user.activity.UPPayEntryActivity;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.time.Duration;

import stubs.backend.BackendStub;
import stubs.backend.OrderApi;

/**
 * G1 pay a first-sale order, G5 its result screen and G6 the re-check at start: an album bought from
 * BuyerAlbumActivity is placed and opens OrderPayActivity with the album's pay ways; WeChat hands the order
 * to the pay SDK, which never pays, and coming back queries the order and shows PayResultActivity as unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class OrderPayTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** The id of the first album of the stand-in's data. */
    private static String firstAlbumId() throws Exception {
        try (FileReader reader = new FileReader("stubs/backend/data.json")) {
            JsonObject data = new Gson().fromJson(reader, JsonObject.class);
            return data.getAsJsonArray("albums").get(0).getAsJsonObject().get("id").getAsString();
        }
    }

    /** "立即支持" on the album (past the real-name check), then one copy in the count dialog. */
    private static Activity order(String albumId) throws Exception {
        Intent intent = new Intent().putExtra("id", albumId).putExtra("isHome", true);
        Activity album = Robolectric.buildActivity(BuyerAlbumActivity.class, intent).setup().get();
        TextView support = album.findViewById(R.id.tv_support);
        TextView title = album.findViewById(R.id.tv_banner_title);
        await(() -> title.getText().length() > 0 && "立即支持".equals(support.getText().toString()));
        // The first tap fetches the real-name status (verified, kept from then on), the second opens the count dialog.
        support.performClick();
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1001", IdentityInfo.class) != null);
        support.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_pay).performClick();
        return album;
    }

    /** The intent of the pay screen an order opens. */
    private static Intent buy(String albumId) throws Exception {
        order(albumId);
        return JobTestSupport.started(OrderPayActivity.class);
    }

    @Test
    public void weChatPaymentComesBackUnpaidAndIsRecheckedAtTheNextStart() throws Exception {
        Intent pay = buy(firstAlbumId());
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        String sn = ((PayBean2) pay.getSerializableExtra("payBean2")).getOutTradeNo();
        assertEquals(Integer.valueOf(0), OrderApi.status(sn));

        ActivityController<OrderPayActivity> controller = Robolectric.buildActivity(OrderPayActivity.class, pay).setup();
        OrderPayActivity screen = controller.get();
        TextView noPwd = screen.findViewById(R.id.tv_no_pwd);
        await(() -> "小额免密未开启".equals(noPwd.getText().toString()));
        await(() -> screen.findViewById(R.id.orderPayCbIconIV).getVisibility() == View.GONE);
        assertEquals("19.9", ((TextView) screen.findViewById(R.id.orderPayPriceTV)).getText().toString());
        // ¥19.90 is more than the ¥12.50 balance: the balance is not offered.
        await(() -> !screen.findViewById(R.id.order_balance).isEnabled());

        ((RadioButton) screen.findViewById(R.id.orderPayWeChatIconIV)).setChecked(true);
        screen.findViewById(R.id.orderPaySubmitBTN).performClick();
        await(() -> SPUtils.getInstance().getBoolean("is_zhongjin_wx_ali_pay"));
        // Back from the pay app: the screen asks for the order's state.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = JobTestSupport.started(PayResultActivity.class);
        Activity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.payResultTitleTV)).getText().toString());
        assertEquals("￥19.9", ((TextView) result.findViewById(R.id.payResultPriceTV)).getText().toString());
        assertEquals(Integer.valueOf(0), OrderApi.status(sn));
        result.findViewById(R.id.payResultSubmitTV).performClick();
        assertTrue(result.isFinishing());
        assertTrue(!screen.isFinishing());

        // The order saved for the web page is asked about once at the next start, then forgotten.
        assertEquals(sn, AppDataManager.getString("nftcd_save_current_pay_orderNo", ""));
        AppApplication.initPrivacy();
        await(() -> OrderApi.rechecked(sn));
        await(() -> AppDataManager.getString("nftcd_save_current_pay_orderNo", "").isEmpty());
    }

    @Test
    public void anAlbumWithAnUnpaidOrderCannotBeOrderedAgain() throws Exception {
        String albumId = firstAlbumId();
        buy(albumId);
        Activity album = order(albumId);
        String message = "您有一笔待支付的订单，请先完成支付";
        JobTestSupport.dialog(album, dialog -> dialog.findViewById(R.id.tv_message) != null && message.equals(
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString())).findViewById(R.id.btn_confirm).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unionPayWithNoWalletAppIsCancelledAndTheOrderStaysUnpaid() throws Exception {
        Intent pay = buy(firstAlbumId());
        String sn = ((PayBean2) pay.getSerializableExtra("payBean2")).getOutTradeNo();
        OrderPayActivity screen = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        TextView noPwd = screen.findViewById(R.id.tv_no_pwd);
        await(() -> "小额免密未开启".equals(noPwd.getText().toString()));
        ((RadioButton) screen.findViewById(R.id.orderYsfIconIV)).setChecked(true);
        screen.findViewById(R.id.orderPaySubmitBTN).performClick();
        Intent entry = JobTestSupport.started(UPPayEntryActivity.class);
        assertEquals("tn-" + sn, entry.getStringExtra("tn"));
        UPPayEntryActivity wallet = Robolectric.buildActivity(UPPayEntryActivity.class, entry).setup().get();
        // The host hands the UnionPay stand-in's answer back (Robolectric does not deliver pending results).
        wallet.onActivityResult(10, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        await(() -> toasted("取消支付"));
        assertEquals(Integer.valueOf(0), OrderApi.status(sn));
    }

    @Test
    public void aTransferWithNoCloseTimeCanBeSubmitted() throws Exception {
        OrderPayActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), "9.9", "c1", "addr1", "n1");
        OrderPayActivity screen = JobTestSupport.next(OrderPayActivity.class);
        ((RadioButton) screen.findViewById(R.id.orderPayWeChatIconIV)).setChecked(true);
        screen.findViewById(R.id.orderPaySubmitBTN).performClick();
        // The transfer is sent to be paid; the screen does not turn back to the order list.
        assertFalse(screen.isFinishing());
    }

    /** Whether a toast shown in this test says this (a styled toast carries it in its view). */
    private static boolean toasted(String message) {
        return ShadowToast.showedToast(message) || JobTestSupport.toasts().map(android.widget.Toast::getView).anyMatch(view -> {
            TextView text = view instanceof TextView ? (TextView) view : view == null ? null : view.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
    }
}
