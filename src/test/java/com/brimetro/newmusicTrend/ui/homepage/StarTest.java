/*
 * Hosts StarFragment on a HomeActivity built by Robolectric, with a signed-in session opened by
 * JobTestSupport in setUp. The test waits for the card to load, then follows each screen the card
 * starts: the detail activity, the buy dialog and the mining browser. It finds those screens
 * through the intents Robolectric queues instead of launching. Session and BackendStub state are
 * dropped after each test, so the next test starts from a new sign-in.
 */
package com.brimetro.newmusicTrend.ui.homepage;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.StarDetailActivity;
import com.brimetro.newmusicTrend.ui.homepage.fragment.StarFragment;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserStarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendStub;

/**
 * The talent-scout card (StarFragment, which the app hosts nowhere: the test puts it on HomeActivity, the
 * activity it is written for) against the backend stand-in, signed in as u1001: the card on sale and the
 * user's scouts; its detail page; the buy sheet counts cards but buys nothing; the mining page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StarTest {

    @Before
    public void setUp() {
        // The utility library gets the Robolectric application before the sign-in helper runs, so
        // later calls into it have a context.
        Utils.init(RuntimeEnvironment.getApplication());
        JobTestSupport.startSignedInAsMia();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Throws if the id is missing or is not a TextView; no waiting is done here.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pops queued start intents and throws away each one whose class does not match, until the
     * wanted screen turns up. If none matches, getNextStartedActivity yields null and the loop
     * throws a NullPointerException instead of spinning forever.
     */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (!type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void cardDetailBuySheetAndMiningPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StarFragment fragment = new StarFragment();
        // commitNow attaches the fragment at once, so getView on the next line is not null.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View star = fragment.getView();
        // Price and scout count come from separate asynchronous loads, so both are polled together
        // before anything is read.
        await(() -> "¥19.9/张".equals(text(star, R.id.tv_price)) && "星探: x3".equals(text(star, R.id.tv_num)));
        assertEquals("Harbour Scout", text(star, R.id.tv_name));

        star.findViewById(R.id.iv_star1).performClick();
        // Robolectric only records the start, so the detail screen is built from the queued intent
        // to keep its extras.
        Activity detail = Robolectric.buildActivity(StarDetailActivity.class, next(home, StarDetailActivity.class)).setup().get();
        await(() -> "¥19.9/张".equals(text(detail.getWindow().getDecorView(), R.id.tv_price)));
        assertEquals("Harbour Scout", text(detail.getWindow().getDecorView(), R.id.tv_name));

        detail.findViewById(R.id.tv_buy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Harbour Scout", text(sheet.getWindow().getDecorView(), R.id.tv_title));
        sheet.findViewById(R.id.fl_add).performClick();
        // One tap on add takes the count from 1 to 2.
        assertEquals("2", text(sheet.getWindow().getDecorView(), R.id.tv_num));
        // The total is count times unit price: 2 × 19.9 = 39.80, shown with two decimals.
        assertEquals("¥39.80", text(sheet.getWindow().getDecorView(), R.id.tv_large));
        sheet.findViewById(R.id.tv_pay).performClick();
        assertFalse(sheet.isShowing());
        // The card's scout count is still x3 after paying, which shows the sheet closed without
        // buying anything.
        assertEquals("星探: x3", text(star, R.id.tv_num));

        star.findViewById(R.id.iv_xt).performClick();
        // next skips any screens started since the detail page, such as screens opened by the buy
        // flow.
        Intent mining = next(home, BrowserStarActivity.class);
        assertEquals("https://music.example/mining", mining.getStringExtra("url"));
    }
}
