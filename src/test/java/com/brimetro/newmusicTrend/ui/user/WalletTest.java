/*
 * Checks the wallet page reached from the me tab for two accounts. A verified account shows its
 * balance, its bound-card count and its bills, newest first. An account without an opened wallet
 * is asked for the opening fee, and its payment ends with the wallet still unopened. Screens are
 * opened with AccountTest helpers and the test waits for texts that backend answers fill in. setUp
 * and tearDown start JobTestSupport, then close the screens and stop BackendStub around each test.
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
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.other.activity.OpenWalletOrderPayActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyBillActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;

/** Wallet jobs from the "me" tab's wallet link against the backend stand-in: balance and bills, opening the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalletTest {

    @Before
    public void setUp() {
        JobTestSupport.startAgreed();
    }

    @After
    public void tearDown() {
        JobTestSupport.closeScreens();
        BackendStub.stop();
    }

    @Test
    public void theWalletShowsBalanceAndCardsAndItsBillsNewestFirst() throws Exception {
        Activity wallet = open(signIn("13800000001"), R.id.re_more);
        assertTrue(wallet instanceof MyWalletActivity);
        await(() -> "12.5".equals(((TextView) wallet.findViewById(R.id.tv_account_balance)).getText().toString()));
        await(() -> "1张".equals(((TextView) wallet.findViewById(R.id.tv_bind)).getText().toString()));
        // The real-name answer (bills open only for a verified user) hides the unverified panel.
        await(() -> wallet.findViewById(R.id.liner_2).getVisibility() == View.GONE);
        // liner_1 is the panel shown once liner_2 is hidden.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.liner_1).getVisibility());
        Activity bills = open(wallet, R.id.relative_bill);
        assertTrue(bills instanceof MyBillActivity);
        RecyclerView list = bills.findViewById(R.id.rv_bill);
        // awaitFrames waits for three items and for a bound holder at position 2, since an unbound
        // position has no holder to read.
        awaitFrames(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Newest first: the -25.00 withdrawal is at the top, and +50.00 is the last of the three.
        assertTrue(shows(first, "Withdrawal") && shows(first, "-25.00"));
        assertTrue(shows(list.findViewHolderForAdapterPosition(2).itemView, "+50.00"));
    }

    @Test
    public void openingTheWalletAsksTheFeeAndItsPaymentLeavesTheWalletUnopened() throws Exception {
        // For this account liner_2 stays visible, and its message names the 9.9-yuan fee.
        Activity wallet = open(signIn("13800000002"), R.id.re_more);
        await(() -> wallet.findViewById(R.id.liner_2).getVisibility() == View.VISIBLE);
        await(() -> ((TextView) wallet.findViewById(R.id.tv_wallet_msg)).getText().toString().contains("9.9元"));
        // The open button asks the wallet config again before it starts the payment.
        AccountTest.tapOn(wallet, R.id.tv_open);
        // Robolectric records a started activity without launching it, so the pay screen is built
        // from the intent that was started.
        Intent next = JobTestSupport.started(OpenWalletOrderPayActivity.class);
        Activity pay = Robolectric.buildActivity(OpenWalletOrderPayActivity.class, next).setup().get();
        assertEquals("9.9", ((TextView) pay.findViewById(R.id.orderPayPriceTV)).getText().toString());
        ((RadioGroup) pay.findViewById(R.id.orderPayTypeLL)).check(R.id.orderPayWeChatIconIV);
        pay.findViewById(R.id.orderPaySubmitBTN).performClick();
        // Billing answers unpaid (the screen calls off its pending loading dialog): no pay app is handed an order,
        // the pay screen stays, the wallet stays unopened.
        JobTestSupport.awaitAnswer(pay);
        // The pay screen is still open and has started nothing.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        Activity again = open(AccountTest.meTab(), R.id.re_more);
        // The reloaded wallet page still shows liner_2, so the wallet is not opened.
        await(() -> again.findViewById(R.id.liner_2).getVisibility() == View.VISIBLE);
    }
}
