/*
 * Drives the wallet's money screens under Robolectric: a card top-up, a withdrawal, the
 * gold-to-bean exchange and moving the cash red packet into the balance. Each test signs in with
 * AccountTest helpers, taps views by id, and checks two things: what the screens show, and what
 * WalletApi and AccountApi recorded for the user. Amounts shown in yuan are recorded in
 * hundredths, so 20 becomes 2000. setUp starts JobTestSupport before every test, and tearDown
 * closes its screens and stops BackendStub, so no screen or backend state reaches the next test.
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
import static org.junit.Assert.assertNotEquals;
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
import com.brimetro.newmusicTrend.ui.home.activity.GoldExchangeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.GoldWithdrawalActivity;
import com.brimetro.newmusicTrend.ui.home.activity.GoldWithdrawalResultActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalDxActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalSuccessActivity;
import com.brimetro.newmusicTrend.ui.user.activity.BalanceRechargeActivity;
import com.brimetro.newmusicTrend.ui.user.activity.RechargeActivity;
import com.brimetro.newmusicTrend.ui.user.activity.RechargeResultActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;
import stubs.backend.WalletApi;

/** Top-up, withdrawal and the gold exchange against the backend stand-in: the checks and SMS steps run, no money moves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalletMoneyTest {

    @Before
    public void setUp() {
        JobTestSupport.startAgreed();
    }

    @After
    public void tearDown() {
        // Screens are closed before the backend stops, so nothing still open can answer against a
        // stopped backend.
        JobTestSupport.closeScreens();
        BackendStub.stop();
    }

    @Test
    public void aTopUpByCardAsksTheCodeAndEndsUnpaidOnTheResultPage() throws Exception {
        // The account signed in here is the one whose orders are read under user id u1001 further
        // down.
        Activity wallet = open(signIn("13800000001"), R.id.re_more);
        Activity recharge = open(wallet, R.id.tv_rechage);
        assertTrue(recharge instanceof RechargeActivity);
        // Both waits make sure the minimum amount and the card are loaded before any amount is
        // typed and checked against them.
        await(() -> "最低充值金额为1元".equals(text(recharge, R.id.tv_min_money)));
        await(() -> "ICBC Harbour Road（ICBC）".equals(text(recharge, R.id.tv_choose_bank)));
        ((EditText) recharge.findViewById(R.id.edit_amount)).setText("0.5");
        // 0.5 is under the 1-yuan minimum, so the toast appears and no screen is started.
        recharge.findViewById(R.id.tv_sure).performClick();
        assertTrue(toasted("不能低于最小充值金额"));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        // UnionPay needs its app, which is not installed: nothing is charged.
        JobTestSupport.awaitSingleClick();
        ((EditText) recharge.findViewById(R.id.edit_amount)).setText("20");
        // relative_2 is the pay way that needs the missing app; the toast ends it, and WalletApi
        // holds no charge order for u1001.
        recharge.findViewById(R.id.relative_2).performClick();
        recharge.findViewById(R.id.tv_sure).performClick();
        assertTrue(toasted("当前手机未安装云闪付"));
        assertTrue(WalletApi.orders("chargeOrders", "u1001").isEmpty());
        JobTestSupport.awaitSingleClick();
        // relative_1 is the card way, which leads to the SMS code screen instead.
        recharge.findViewById(R.id.relative_1).performClick();
        recharge.findViewById(R.id.tv_sure).performClick();
        Activity code = next(BalanceRechargeActivity.class);
        // The code is read back from AccountApi by phone and by the purpose "charge", so the test
        // types exactly what was sent.
        await(() -> AccountApi.sentSmsCode("13800000001", "charge") != null);
        ((EditText) code.findViewById(R.id.edit_code)).setText(AccountApi.sentSmsCode("13800000001", "charge"));
        code.findViewById(R.id.tv_sure).performClick();
        // Billing answers unpaid: the page polls (all its polls answered here) and stays waiting, never reporting a top-up made.
        Activity result = JobTestSupport.awaitAnswers(() -> {
            Activity page = next(RechargeResultActivity.class);
            // Advancing the main looper by 11 seconds inside awaitAnswers lets the result page's
            // timed steps run before the page is returned.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            return page;
        });
        // The "20" shown matches the stored amount of 2000: 20 × 100.
        assertEquals("20", text(result, R.id.tv_amount));
        List<JsonObject> orders = WalletApi.orders("chargeOrders", "u1001");
        assertEquals(1, orders.size());
        assertEquals(2000, orders.get(0).get("amount").getAsInt());
        // A slow first answer lets the countdown end ("暂未获得充值结果"); either way the wait line stays.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_result2).getVisibility());
        assertNotEquals("余额充值成功", text(result, R.id.tv_result1));
        // The order keeps status 0, the same value the freshly applied withdrawal carries below.
        assertEquals(0, WalletApi.orders("chargeOrders", "u1001").get(0).get("status").getAsInt());
    }

    @Test
    public void aLonePointAsTheTopUpAmountIsRefused() throws Exception {
        Activity recharge = open(open(signIn("13800000001"), R.id.re_more), R.id.tv_rechage);
        ((EditText) recharge.findViewById(R.id.edit_amount)).setText(".");
        recharge.findViewById(R.id.tv_sure).performClick();
        // A lone point counts as no amount at all, so this is the "enter an amount" toast and not
        // the minimum-amount one.
        assertTrue(toasted("请输入充值金额"));
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void aWithdrawalChecksTheBalanceShowsTheFeeAndIsAppliedForAfterTheCode() throws Exception {
        Activity wallet = open(signIn("13800000001"), R.id.re_more);
        // The withdrawal check compares against the loaded balance, so the test waits until the
        // 12.5 balance and the one bound card are on screen.
        await(() -> "12.5".equals(text(wallet, R.id.tv_account_balance)) && "1张".equals(text(wallet, R.id.tv_bind)));
        tapOn(wallet, R.id.tv_go_tx);
        Activity withdraw = next(WithdrawalActivity.class);
        await(() -> text(withdraw, R.id.tv_bank).startsWith("ICBC Harbour Road"));
        ((EditText) withdraw.findViewById(R.id.edit_amount)).setText("20");
        // 20 is more than the 12.5 balance, so the insufficient-funds toast appears.
        withdraw.findViewById(R.id.tv_sure).performClick();
        assertTrue(toasted("可提现金额不足"));
        JobTestSupport.awaitSingleClick();
        ((EditText) withdraw.findViewById(R.id.edit_amount)).setText("10");
        withdraw.findViewById(R.id.tv_sure).performClick();
        // For 10 yuan the fee reads 1.00, and the success page shows 10 − 1.00 = 9.00.
        assertEquals("手续费：1.00元", text(withdraw, R.id.tv_sxf));
        Activity code = next(WithdrawalDxActivity.class);
        await(() -> AccountApi.sentSmsCode("13800000001", "withdrawal") != null);
        ((EditText) code.findViewById(R.id.edit_code)).setText(AccountApi.sentSmsCode("13800000001", "withdrawal"));
        code.findViewById(R.id.bt_sure).performClick();
        Activity done = next(WithdrawalSuccessActivity.class);
        assertEquals("实际到账：9.00元", text(done, R.id.tv_real_money));
        List<JsonObject> applied = WalletApi.orders("withdrawals", "u1001");
        // 1000 is the full 10 yuan in hundredths; the fee is not taken off the recorded amount.
        assertEquals(1000, applied.get(0).get("amount").getAsInt());
        assertEquals(0, applied.get(0).get("status").getAsInt());
        // No money moved: the balance is what it was.
        Activity again = open(AccountTest.meTab(), R.id.re_more);
        await(() -> "12.5".equals(text(again, R.id.tv_account_balance)));
    }

    @Test
    public void goldCoinsAreExchangedForBeansAtTheListedRateAndNotBeyondTheCoinsHeld() throws Exception {
        signIn("13800000001");
        // Nothing in the app opens the exchange; it is launched by its intent.
        Activity gold = Robolectric.buildActivity(GoldExchangeActivity.class).setup().get();
        // The starting holdings of 500 coins and 3 beans are what the later numbers are worked
        // from.
        await(() -> "500".equals(text(gold, R.id.tv_use_gold)) && "3".equals(text(gold, R.id.tv_use_cd)));
        // The swap reads the target's word: beans (CB) unless it says otherwise.
        assertEquals("巢豆", text(gold, R.id.tv_exchange_choose));
        RecyclerView rates = gold.findViewById(R.id.recyclerView);
        // The rate list has five rows; the amount is only converted once they are in.
        await(() -> rates.getAdapter().getItemCount() == 5);
        EditText coins = gold.findViewById(R.id.edit_gold1);
        // 10 coins buy one bean; the amount waits for the rate to arrive.
        await(() -> {
            // The amount is typed inside the check itself, so every run of the check types it
            // again; 25 coins at 10 per bean give 2, and the half bean is dropped.
            coins.setText("25");
            return "2".equals(text(gold, R.id.edit_gold2));
        });
        assertTrue(gold.findViewById(R.id.tv_dh).isEnabled());
        // 600 is more than the 500 coins held, so the exchange button is disabled.
        coins.setText("600");
        assertFalse(gold.findViewById(R.id.tv_dh).isEnabled());
        coins.setText("25");
        // After exchanging 25 coins the holdings become 500 − 20 = 480 and 3 + 2 = 5: only the 20
        // coins that buy whole beans are spent.
        gold.findViewById(R.id.tv_dh).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> toasted("兑换成功"));
        await(() -> "480".equals(text(gold, R.id.tv_use_gold)) && "5".equals(text(gold, R.id.tv_use_cd)));
    }

    @Test
    public void amountsTypedWithoutTheBalancesStillConvertInBothDirections() throws Exception {
        signIn("13800000001");
        // Every balance query now fails with an error, so the held coins and beans never load.
        BackendStub.route("market/api/marketAccountBalance/queryAccountBalance", r -> {
            throw new BackendStub.ApiError("19999", "busy");
        });
        Activity gold = Robolectric.buildActivity(GoldExchangeActivity.class).setup().get();
        EditText coins = gold.findViewById(R.id.edit_gold1);
        EditText beans = gold.findViewById(R.id.edit_gold2);
        await(() -> {
            coins.setText("25");
            return "2".equals(text(gold, R.id.edit_gold2));
        });
        // iv_change swaps the direction; 3 beans then convert to 30 coins, the same rate of 10 run
        // backwards.
        gold.findViewById(R.id.iv_change).performClick();
        await(() -> {
            beans.setText("3");
            return "30".equals(text(gold, R.id.edit_gold1));
        });
    }

    @Test
    public void anAmountTypedBeforeTheSwappedRatesArriveIsNotExchangedAsAnEarlierOne() throws Exception {
        signIn("13800000001");
        Activity gold = Robolectric.buildActivity(GoldExchangeActivity.class).setup().get();
        await(() -> "500".equals(text(gold, R.id.tv_use_gold)) && "3".equals(text(gold, R.id.tv_use_cd)));
        EditText coins = gold.findViewById(R.id.edit_gold1);
        View swap = gold.findViewById(R.id.iv_change);
        await(() -> {
            coins.setText("25");
            return "2".equals(text(gold, R.id.edit_gold2));
        });
        swap.performClick();
        // The test waits until the swap button is enabled again before tapping it a second time.
        await(swap::isEnabled);
        // Typed at once after swapping back: the beans-to-coins rates are still set.
        swap.performClick();
        coins.setText("100");
        gold.findViewById(R.id.tv_dh).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The amount typed before the swapped rates arrive is refused with the bad-quantity toast,
        // and no success toast appears.
        await(() -> toasted("兑换数量不正确"));
        assertFalse(toasted("兑换成功"));
        await(swap::isEnabled);
        // This third tap leaves the direction swapped once more.
        swap.performClick();
        ((EditText) gold.findViewById(R.id.edit_gold2)).setText("1");
        // 1 in the second field gives 0 in the first, and a zero amount leaves the exchange button
        // disabled.
        assertEquals("0", text(gold, R.id.edit_gold1));
        assertFalse(gold.findViewById(R.id.tv_dh).isEnabled());
    }

    @Test
    public void theCashRedPacketIsMovedToTheBalance() throws Exception {
        Activity wallet = open(signIn("13800000001"), R.id.re_more);
        // The wait needs the 12.5 balance and the visible liner_1 panel before the red packet
        // screen is built.
        await(() -> "12.5".equals(text(wallet, R.id.tv_account_balance)) && wallet.findViewById(R.id.liner_1).getVisibility() == View.VISIBLE);
        // Nothing in the app opens it either; it is launched by its intent.
        Activity red = Robolectric.buildActivity(GoldWithdrawalActivity.class).setup().get();
        // The first choice reads ¥5, and that is the sum moved.
        await(() -> "¥5".equals(text(red, R.id.tv_with_choose1)));
        assertEquals("8", text(red, R.id.tv_red));
        assertTrue(red.findViewById(R.id.tv_sure).isEnabled());
        red.findViewById(R.id.tv_sure).performClick();
        next(GoldWithdrawalResultActivity.class);
        Activity again = open(AccountTest.meTab(), R.id.re_more);
        // The balance reloads as 12.5 + 5 = 17.5.
        await(() -> "17.5".equals(text(again, R.id.tv_account_balance)));
    }
}
