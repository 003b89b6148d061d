/*
 * Walks the wallet's card flows screen to screen: each step taps a button, then next(...) returns
 * the expected activity, and results are checked both on screen and in WalletApi. Verification
 * codes are read back with AccountApi.sentSmsCode under WalletApi.BIND_SMS, so the test types the
 * code the stub sent. The helpers text, toasted and card serve all three tests. card calls the
 * bank field's focus-loss listener by hand, since setText alone does not move focus, and then
 * waits for the bank name the lookup fills in.
 */
package com.brimetro.newmusicTrend.ui.user;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.next;
import static com.brimetro.newmusicTrend.JobTestSupport.shows;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.open;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.signIn;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.home.activity.BindCardActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalDxActivity;
import com.brimetro.newmusicTrend.ui.other.activity.MerchantResultActivity;
import com.brimetro.newmusicTrend.ui.user.activity.AccountSmBindStep1Activity;
import com.brimetro.newmusicTrend.ui.user.activity.AccountSmBindStep2Activity;
import com.brimetro.newmusicTrend.ui.user.activity.AccountSmBindStep3Activity;
import com.brimetro.newmusicTrend.ui.user.activity.MerchantCardActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MerchantSigningActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyBankListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;
import stubs.backend.WalletApi;

/** Wallet jobs against the backend stand-in: real name with the first card, another card, the card list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalletCardTest {

    @Before
    public void setUp() {
        JobTestSupport.startAgreed();
    }

    @After
    public void tearDown() {
        JobTestSupport.closeScreens();
        BackendStub.stop();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean toasted(String text) {
        // Matches any toast from JobTestSupport.toasts() whose view shows the text, so an earlier
        // toast with the same text also counts.
        return JobTestSupport.toasts().anyMatch(toast -> shows(toast.getView(), text));
    }

    /** Fills the card form the way a user leaves the card number field: the bank is looked up. */
    private static void card(Activity form, String cardNo, String phone) throws InterruptedException {
        EditText bank = form.findViewById(R.id.edit_bank);
        bank.setText(cardNo);
        // Calling the listener with hasFocus false triggers the bank lookup; the field must have a
        // listener set, or this call fails.
        bank.getOnFocusChangeListener().onFocusChange(bank, false);
        ((EditText) form.findViewById(R.id.edit_phone)).setText(phone);
        // Returns only once edit_bank_name is non-empty, so callers can assert the bank right
        // away.
        await(() -> !text(form, R.id.edit_bank_name).isEmpty());
    }

    /**
     * Fills step one, accepts the agreement, then submits and returns step two; the agreement must
     * be tapped before bt_sure, as the second test shows.
     */
    private static Activity stepOne(Activity stepOne) throws InterruptedException {
        ((EditText) stepOne.findViewById(R.id.edit_name)).setText("Ada Lin");
        ((EditText) stepOne.findViewById(R.id.edit_id_card)).setText("11010119900202123X");
        card(stepOne, "6222020000001234", "13800000003");
        assertEquals("ICBC", text(stepOne, R.id.edit_bank_name));
        stepOne.findViewById(R.id.tv_agreement).performClick();
        stepOne.findViewById(R.id.bt_sure).performClick();
        return next(AccountSmBindStep2Activity.class);
    }

    @Test
    public void realNameAndTheFirstCardRunFromTheWalletThroughTheBankCodeToSigning() throws Exception {
        Activity wallet = open(signIn("13800000003"), R.id.re_more);
        // The bind label and the liner_1 panel must settle before the bind row is tapped, so the
        // tap acts on the loaded wallet.
        await(() -> "管理".equals(text(wallet, R.id.tv_bind)) && wallet.findViewById(R.id.liner_1).getVisibility() == View.VISIBLE);
        tapOn(wallet, R.id.relative_bind);
        // Confirming the dialog leads to step one of real-name binding.
        JobTestSupport.dialog(wallet, R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        Activity stepOne = next(AccountSmBindStep1Activity.class);
        Activity stepTwo = stepOne(stepOne);
        // The bank's code is six digits; a wrong one is refused and the card stays unbound.
        String code = AccountApi.sentSmsCode("13800000003", WalletApi.BIND_SMS);
        ((EditText) stepTwo.findViewById(R.id.edit_code)).setText(code.equals("111111") ? "222222" : "111111");
        stepTwo.findViewById(R.id.bt_sure).performClick();
        await(() -> toasted("验证码错误"));
        // No next screen opens after the wrong code; awaitSingleClick runs before the retry, as
        // before every repeated bt_sure tap in this file.
        assertNull(shadowOf(stepTwo).getNextStartedActivity());
        JobTestSupport.awaitSingleClick();
        ((EditText) stepTwo.findViewById(R.id.edit_code)).setText(code);
        stepTwo.findViewById(R.id.bt_sure).performClick();
        Activity stepThree = next(AccountSmBindStep3Activity.class);
        stepThree.findViewById(R.id.bt_sure).performClick();
        Activity cardPhotos = next(MerchantCardActivity.class);
        cardPhotos.findViewById(R.id.tv_sure).performClick();
        Activity signing = next(MerchantSigningActivity.class);
        signing.findViewById(R.id.bt_sure).performClick();
        next(MerchantResultActivity.class);
        // After the result screen the stub holds the card for u1003, the account signed in by
        // 13800000003.
        assertTrue(WalletApi.hasCard("u1003", "6222020000001234"));
        // The wallet now counts the card and shows the verified panel.
        Activity again = open(AccountTest.meTab(), R.id.re_more);
        await(() -> "1张".equals(text(again, R.id.tv_bind)));
    }

    @Test
    public void anAccountWithNameAndCardDoneIsSentPastTheBankCodeStep() throws Exception {
        // This account already has a name and card, so step one fills the name from the backend.
        signIn("13800000001");
        Activity stepOne = Robolectric.buildActivity(AccountSmBindStep1Activity.class).setup().get();
        await(() -> "Mia Chen".equals(text(stepOne, R.id.edit_name)));
        // Without the agreement nothing is sent.
        ((EditText) stepOne.findViewById(R.id.edit_id_card)).setText("11010119900202123X");
        card(stepOne, "6222020000009999", "13800000001");
        stepOne.findViewById(R.id.bt_sure).performClick();
        assertTrue(toasted("请仔细阅读获取须知并同意"));
        assertNull(shadowOf(stepOne).getNextStartedActivity());
        stepOne.findViewById(R.id.tv_agreement).performClick();
        JobTestSupport.awaitSingleClick();
        stepOne.findViewById(R.id.bt_sure).performClick();
        // Submitting skips step two and opens step three, and no new card is stored for the
        // account.
        next(AccountSmBindStep3Activity.class);
        assertFalse(WalletApi.hasCard("u1001", "6222020000009999"));
    }

    @Test
    public void anotherCardIsBoundByTheBankCodeThenListedAndUnbound() throws Exception {
        Activity wallet = open(signIn("13800000004"), R.id.re_more);
        await(() -> "管理".equals(text(wallet, R.id.tv_bind)) && wallet.findViewById(R.id.liner_1).getVisibility() == View.VISIBLE);
        tapOn(wallet, R.id.relative_bind);
        Activity bind = next(BindCardActivity.class);
        await(() -> "Kai Wen".equals(text(bind, R.id.edit_name)));
        card(bind, "6217000000005678", "13900000004");
        // Each card number brings its own bank from the lookup: this one CCB, step one's ICBC.
        assertEquals("CCB", text(bind, R.id.edit_bank_name));
        // The limit line is visible before the card's answer fills it.
        await(() -> "CCB cards: at most 5000 yuan a day".equals(text(bind, R.id.tv_card_cx)));
        bind.findViewById(R.id.tv_agreement).performClick();
        bind.findViewById(R.id.bt_sure).performClick();
        // This path's code screen is WithdrawalDxActivity rather than step two; it finishes itself
        // once the code is accepted.
        Activity code = next(WithdrawalDxActivity.class);
        ((EditText) code.findViewById(R.id.edit_code)).setText(AccountApi.sentSmsCode("13900000004", WalletApi.BIND_SMS));
        code.findViewById(R.id.bt_sure).performClick();
        await(code::isFinishing);
        assertTrue(toasted("绑定成功"));
        assertTrue(WalletApi.hasCard("u1004", "6217000000005678"));
        // The card list shows it; its title's right button unbinds it.
        Activity wallet2 = open(AccountTest.meTab(), R.id.re_more);
        await(() -> "1张".equals(text(wallet2, R.id.tv_bind)));
        tapOn(wallet2, R.id.relative_bind);
        Activity list = next(MyBankListActivity.class);
        // The list masks all but the last four digits.
        await(() -> "**** **** **** 5678".equals(text(list, R.id.tv_card_num)));
        assertEquals("CCB", text(list, R.id.tv_bank_name));
        ((AppActivity<?>) list).getTitleBar().getRightView().performClick();
        // The latest dialog is the unbind confirmation opened by the title bar's right view.
        Dialog ensure = ShadowDialog.getLatestDialog();
        ensure.findViewById(R.id.btn_confirm).performClick();
        // Once unbound, the empty panel shows and the stub no longer has the card.
        await(() -> list.findViewById(R.id.liner_no_have).getVisibility() == View.VISIBLE);
        assertFalse(WalletApi.hasCard("u1004", "6217000000005678"));
    }
}
