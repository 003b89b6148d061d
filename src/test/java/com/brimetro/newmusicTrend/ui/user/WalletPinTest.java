/*
 * Drives the wallet settings screens: setting a first payment PIN, changing it, resetting a
 * forgotten one, and switching small-amount password-free on and off. After each step it checks
 * the PIN and the flag that WalletApi stores for each user id. walletSettings brings every test to
 * MyWalletSettingActivity, and type enters digits on InputPwdActivity's keypad. Each PIN flow
 * passes through several InputPwdActivity screens in turn, each fetched with next, and a
 * mismatched confirmation is checked to save nothing before the matching digits are typed.
 */
package com.brimetro.newmusicTrend.ui.user;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.open;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.signIn;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.tapOn;
import static com.brimetro.newmusicTrend.JobTestSupport.next;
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

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletSettingActivity;
import com.brimetro.newmusicTrend.ui.user.activity.PasswordMessageActivity;
import com.brimetro.newmusicTrend.ui.user.activity.PayPasswordSettingActivity;
import com.brimetro.newmusicTrend.ui.user.activity.ResetPasswordActivity;
import com.brimetro.newmusicTrend.ui.user.activity.XeDxActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;
import stubs.backend.WalletApi;

/** The wallet's settings against the backend stand-in: set a first payment PIN, change it, reset it; small-amount password-free. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalletPinTest {

    @Before
    public void setUp() {
        JobTestSupport.startAgreed();
    }

    @After
    public void tearDown() {
        JobTestSupport.closeScreens();
        BackendStub.stop();
    }

    private static Activity walletSettings(String phone) throws InterruptedException {
        // Every test starts at the wallet page opened from the signed-in me tab.
        Activity wallet = open(signIn(phone), R.id.re_more);
        // The real-name answer (verified) hides the open-wallet panel; only then does the settings row open.
        await(() -> wallet.findViewById(R.id.liner_2).getVisibility() == View.GONE);
        Activity settings = open(wallet, R.id.relative_wallet_setting);
        assertTrue(settings instanceof MyWalletSettingActivity);
        // A non-empty amount text shows the settings have loaded before callers read them or tap
        // on them.
        await(() -> !text(settings, R.id.tv_msg_amount).isEmpty());
        return settings;
    }

    /** Types six digits on the PIN screen's keypad (keys 1-9 at 0-8, 0 at 10); the sixth submits. */
    private static void type(Activity pin, String digits) {
        // c - '1' maps '1'..'9' to positions 0..8, and '0' goes to 10, so "135790" taps 0, 2, 4,
        // 6, 8 and 10. Any character other than a digit gives a position with no holder, and the
        // call fails on null.
        RecyclerView keys = pin.findViewById(R.id.rlv);
        for (char c : digits.toCharArray()) {
            keys.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView.performClick();
        }
        // Idling runs the work the taps posted, so the sixth digit's submit has taken effect
        // before the caller looks for the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFirstPinIsSetAfterTheSmsCodeAndTheSameDigitsTwice() throws Exception {
        Activity settings = walletSettings("13800000004");
        tapOn(settings, R.id.relative_mm);
        Activity sms = next(PasswordMessageActivity.class);
        await(() -> AccountApi.sentSmsCode("13800000004", WalletApi.PIN_SMS) != null);
        // The code has been sent but not typed, so tapping sure only shows the "enter the code"
        // toast.
        sms.findViewById(R.id.tv_sure).performClick();
        assertTrue(toasted("请输入验证码"));
        ((EditText) sms.findViewById(R.id.edit_code)).setText(AccountApi.sentSmsCode("13800000004", WalletApi.PIN_SMS));
        sms.findViewById(R.id.tv_sure).performClick();
        // The first entry opens a second InputPwdActivity that asks for the same six digits again.
        Activity first = next(InputPwdActivity.class);
        type(first, "135790");
        Activity again = next(InputPwdActivity.class);
        // Digits that differ from the first entry are refused on the screen; nothing is saved.
        type(again, "135791");
        assertEquals("*两次输入密码不同，请重新输入", text(again, R.id.tv_error_tip));
        // User id u1004 belongs to the phone signed in above, so its stored PIN is still absent.
        assertNull(WalletApi.encodedPin("u1004"));
        RecyclerView keys = again.findViewById(R.id.rlv);
        // Position 9, the one slot type never taps, is pressed before the confirmation is typed
        // again.
        keys.findViewHolderForAdapterPosition(9).itemView.performClick();
        type(again, "135790");
        // The screen finishing with the success toast is what marks the PIN as saved.
        await(again::isFinishing);
        assertTrue(toasted("设置成功"));
        assertNotNull(WalletApi.encodedPin("u1004"));
    }

    @Test
    public void thePinIsChangedAfterTheOldOneIsEnteredAndANewOneTwice() throws Exception {
        Activity settings = walletSettings("13800000001");
        tapOn(settings, R.id.relative_mm);
        Activity pinSettings = next(PayPasswordSettingActivity.class);
        tapOn(pinSettings, R.id.relative_make);
        Activity old = next(InputPwdActivity.class);
        // A change passes through three keypad screens in turn: the old PIN, then the new one,
        // then its confirmation.
        type(old, "123456");
        Activity fresh = next(InputPwdActivity.class);
        type(fresh, "654321");
        Activity confirm = next(InputPwdActivity.class);
        type(confirm, "654322");
        assertEquals("*两次输入密码不同，请重新输入", text(confirm, R.id.tv_error_tip));
        // After the mismatch, no encoded PIN is recorded for u1001.
        assertNull(WalletApi.encodedPin("u1001"));
        ((RecyclerView) confirm.findViewById(R.id.rlv)).findViewHolderForAdapterPosition(9).itemView.performClick();
        type(confirm, "654321");
        await(confirm::isFinishing);
        assertTrue(toasted("设置成功"));
        assertNotNull(WalletApi.encodedPin("u1001"));
    }

    @Test
    public void aForgottenPinIsResetByIdCardAndPhoneThenTheSmsCode() throws Exception {
        Activity settings = walletSettings("13800000005");
        tapOn(settings, R.id.relative_mm);
        Activity pinSettings = next(PayPasswordSettingActivity.class);
        tapOn(pinSettings, R.id.relative_find);
        Activity reset = next(ResetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.edit_id_card)).setText("110101198805050000");
        ((EditText) reset.findViewById(R.id.edit_bank)).setText("6222020000005555");
        ((EditText) reset.findViewById(R.id.edit_phone)).setText("13800000005");
        // The first ID number does not match the card bound to the account, so only the mismatch
        // toast comes.
        reset.findViewById(R.id.bt_sure).performClick();
        // Details that do not match the account's card send no code.
        await(() -> toasted("身份信息与绑定的银行卡不符"));
        // No SMS code is sent for the mismatched details.
        assertNull(AccountApi.sentSmsCode("13800000005", WalletApi.PIN_SMS));
        ((EditText) reset.findViewById(R.id.edit_id_card)).setText("110101198805051234");
        // With the corrected ID number the same tap moves on to the SMS screen.
        reset.findViewById(R.id.bt_sure).performClick();
        Activity sms = next(PasswordMessageActivity.class);
        ((EditText) sms.findViewById(R.id.edit_code)).setText(AccountApi.sentSmsCode("13800000005", WalletApi.PIN_SMS));
        sms.findViewById(R.id.tv_sure).performClick();
        Activity first = next(InputPwdActivity.class);
        // The reset does not clear or record a PIN until new digits are confirmed.
        assertNull(WalletApi.encodedPin("u1005"));
        type(first, "246802");
        Activity again = next(InputPwdActivity.class);
        type(again, "246803");
        assertEquals("*两次输入密码不同，请重新输入", text(again, R.id.tv_error_tip));
        assertNull(WalletApi.encodedPin("u1005"));
        ((RecyclerView) again.findViewById(R.id.rlv)).findViewHolderForAdapterPosition(9).itemView.performClick();
        type(again, "246802");
        await(again::isFinishing);
        assertTrue(toasted("设置成功"));
        assertNotNull(WalletApi.encodedPin("u1005"));
    }

    @Test
    public void smallAmountPasswordFreeIsTurnedOnByTheSmsCodeAndOffByTheConfirmation() throws Exception {
        Activity settings = walletSettings("13800000001");
        // The settings text names the 100-yuan limit that password-free applies below.
        assertTrue(text(settings, R.id.tv_msg_amount).contains("低于100元"));
        tapOn(settings, R.id.iv_open);
        // Turning the switch on first asks for confirmation in a dialog, then opens the
        // XeDxActivity code screen.
        JobTestSupport.dialog(settings, R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        Activity code = next(XeDxActivity.class);
        await(() -> AccountApi.sentSmsCode("13800000001", "check") != null);
        String sent = AccountApi.sentSmsCode("13800000001", "check");
        ((EditText) code.findViewById(R.id.edit_code)).setText(sent.equals("1111") ? "2222" : "1111");
        code.findViewById(R.id.tv_sure).performClick();
        await(() -> "*验证码错误".equals(text(code, R.id.tv_msg)));
        // A wrong code leaves the flag off.
        assertFalse(WalletApi.secretFree("u1001"));
        ((EditText) code.findViewById(R.id.edit_code)).setText(sent);
        code.findViewById(R.id.tv_sure).performClick();
        await(code::isFinishing);
        assertTrue(toasted("小额免密已开启"));
        assertTrue(WalletApi.secretFree("u1001"));
        // Back on the settings (shown afresh), the switch is on; turning it off only asks to confirm.
        Activity again = open(AccountTest.meTab(), R.id.re_more);
        await(() -> again.findViewById(R.id.liner_2).getVisibility() == View.GONE);
        Activity settings2 = open(again, R.id.relative_wallet_setting);
        await(() -> !text(settings2, R.id.tv_msg_amount).isEmpty());
        tapOn(settings2, R.id.iv_open);
        // Turning it off needs only the dialog's confirmation and no SMS code.
        JobTestSupport.dialog(settings2, R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        await(() -> toasted("小额免密已关闭"));
        assertFalse(WalletApi.secretFree("u1001"));
    }
}
