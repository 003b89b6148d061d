package com.brimetro.newmusicTrend.ui.user;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.open;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.signIn;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.tapOn;
import static com.brimetro.newmusicTrend.ui.user.WalletCardTest.next;
import static com.brimetro.newmusicTrend.ui.user.WalletCardTest.text;
import static com.brimetro.newmusicTrend.ui.user.WalletCardTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletSettingActivity;
import com.brimetro.newmusicTrend.ui.user.activity.PasswordMessageActivity;
import com.brimetro.newmusicTrend.ui.user.activity.PayPasswordSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;
import stubs.backend.WalletApi;

/** The payment PIN from the wallet's settings against the backend stand-in: set a first one, change it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalletPinTest {

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("agress_privacy_deal", true);
        Utils.init(RuntimeEnvironment.getApplication());
        BackendStub.startForApp();
        AppApplication.initAll();
        AppApplication.initPrivacy();
        AppApplication.setOkHttpClient();
        Session.removeSessionAndCleanCache();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    private static Activity walletSettings(String phone) throws InterruptedException {
        Activity wallet = open(signIn(phone), R.id.re_more);
        await(() -> wallet.findViewById(R.id.liner_1).getVisibility() == View.VISIBLE);
        Activity settings = open(wallet, R.id.relative_wallet_setting);
        assertTrue(settings instanceof MyWalletSettingActivity);
        await(() -> !text(settings, R.id.tv_msg_amount).isEmpty());
        return settings;
    }

    /** Types six digits on the PIN screen's keypad (keys 1-9 at 0-8, 0 at 10); the sixth submits. */
    private static void type(Activity pin, String digits) {
        RecyclerView keys = pin.findViewById(R.id.rlv);
        for (char c : digits.toCharArray()) {
            keys.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFirstPinIsSetAfterTheSmsCodeAndTheSameDigitsTwice() throws Exception {
        Activity settings = walletSettings("13800000004");
        tapOn(settings, R.id.relative_mm);
        Activity sms = next(settings);
        assertTrue(sms instanceof PasswordMessageActivity);
        await(() -> AccountApi.sentSmsCode("13800000004", WalletApi.PIN_SMS) != null);
        sms.findViewById(R.id.tv_sure).performClick();
        assertTrue(toasted("请输入验证码"));
        ((EditText) sms.findViewById(R.id.edit_code)).setText(AccountApi.sentSmsCode("13800000004", WalletApi.PIN_SMS));
        sms.findViewById(R.id.tv_sure).performClick();
        Activity first = next(sms);
        assertTrue(first instanceof InputPwdActivity);
        type(first, "135790");
        Activity again = next(first);
        // Digits that differ from the first entry are refused on the screen; nothing is saved.
        type(again, "135791");
        assertEquals("*两次输入密码不同，请重新输入", text(again, R.id.tv_error_tip));
        assertNull(WalletApi.encodedPin("u1004"));
        RecyclerView keys = again.findViewById(R.id.rlv);
        keys.findViewHolderForAdapterPosition(9).itemView.performClick();
        type(again, "135790");
        await(again::isFinishing);
        assertTrue(toasted("设置成功"));
        assertNotNull(WalletApi.encodedPin("u1004"));
    }

    @Test
    public void thePinIsChangedAfterTheOldOneIsEnteredAndANewOneTwice() throws Exception {
        Activity settings = walletSettings("13800000001");
        tapOn(settings, R.id.relative_mm);
        Activity pinSettings = next(settings);
        assertTrue(pinSettings instanceof PayPasswordSettingActivity);
        tapOn(pinSettings, R.id.relative_make);
        Activity old = next(pinSettings);
        type(old, "123456");
        Activity fresh = next(old);
        type(fresh, "654321");
        Activity confirm = next(fresh);
        assertNull(WalletApi.encodedPin("u1001"));
        type(confirm, "654321");
        await(confirm::isFinishing);
        assertTrue(toasted("设置成功"));
        assertNotNull(WalletApi.encodedPin("u1001"));
        assertFalse(text(confirm, R.id.tv_error_tip).startsWith("*"));
    }
}
