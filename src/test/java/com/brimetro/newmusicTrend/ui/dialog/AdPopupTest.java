/*
 * Robolectric tests of the ad popup, AdDialog, run with no session except in the last test. setUp
 * starts BackendStub for the app and initializes the utilities, the data store and the HTTP client
 * the way the application's startup would. The first two tests let a screen fetch its own popup,
 * wait for the dialog holding iv_cover, tap the cover, and check the screen that starts and the
 * popup counters that WebApi records. The last test builds AdDialog directly from one DialogBean
 * for each landing type and checks the activity each type starts, the extra that activity reads,
 * and that the manifest resolves it.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.FusionAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InvitationActivity;
import com.brimetro.newmusicTrend.ui.home.activity.MarketActivity;
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.records.SecondMarketFragment;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.homepage.bean.DialogBean;
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.other.activity.LotteryMainActivity;
import com.brimetro.newmusicTrend.ui.synthetic.activity.SyntheticDetailActivity;
import com.brimetro.newmusicTrend.ui.user.activity.LoginDialogBgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubs.backend.BackendStub;
import stubs.backend.WebApi;

/**
 * Ad popups from the backend stand-in, signed out: the home tab's (position 0) opens its landing page on a
 * tap, closing reports it, and it is shown once; a landing that needs a session asks to sign in instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPopupTest {

    @Before
    public void setUp() {
        // The stub starts before anything builds an HTTP client, so the app's requests reach it.
        BackendStub.startForApp();
        // As AppApplication.initAll does at the start: the top activity is tracked on this run's application.
        Utils.init(RuntimeEnvironment.getApplication());
        // No session is opened here, so the home and browser screens ask for their popups as a
        // signed-out user.
        AppDataManager.init(RuntimeEnvironment.getApplication());
        // Sets up the app's HTTP client the way the application's startup would, since these tests
        // do not go through that startup.
        AppApplication.setOkHttpClient();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static Activity home() {
        // HomeFragment is the home tab at position 0, whose popup this test expects.
        Intent intent = HomeActivity.getIntent(RuntimeEnvironment.getApplication(), HomeFragment.class);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void theHomePopupOpensItsLandingPageOnce() throws Exception {
        Activity home = home();
        // Waits for the dialog of this screen that holds the ad cover view.
        Dialog ad = JobTestSupport.dialog(home, R.id.iv_cover);
        ad.findViewById(R.id.iv_cover).performClick();
        // Tapping the cover closes the popup before the landing page starts.
        assertFalse(ad.isShowing());
        Intent landing = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("https://events.example/spring", landing.getStringExtra("url"));
        // The wait on the second counter lets the report reach the stub before the whole pair is
        // compared.
        await(() -> WebApi.popupReports("bw1")[1] == 1);
        assertArrayEquals(new int[]{1, 1}, WebApi.popupReports("bw1"));

        // The next home's popup request answered, no popup came.
        JobTestSupport.awaitAnswers(AdPopupTest::home);
        // The newest dialog is still the first ad, so the second home showed no popup.
        assertEquals(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLandingThatNeedsASessionAsksToSignIn() throws Exception {
        // The browser's popup lands on a vote, which needs a session; no one is signed in.
        Intent intent = BrowserActivity.getIntent(RuntimeEnvironment.getApplication(), "https://events.example/spring", "");
        // The browser screen fetches its own popup, bw2, whose landing is a vote.
        Activity page = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        Dialog ad = JobTestSupport.dialog(page, R.id.iv_cover);
        ad.findViewById(R.id.iv_cover).performClick();
        assertFalse(ad.isShowing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginDialogBgActivity.class.getName(), next.getComponent().getClassName());
        // Only the sign-in screen started; the vote page is not opened without a session.
        assertNull(shadowOf(page).getNextStartedActivity());
        await(() -> WebApi.popupReports("bw2")[1] == 1);
    }

    @Test
    public void everyOtherLandingTypeOpensItsScreen() throws Exception {
        // Signs in so that landings needing a session open their screens instead of asking to sign
        // in.
        JobTestSupport.startSignedInAsMia();
        Intent intent = BrowserActivity.getIntent(RuntimeEnvironment.getApplication(), "https://events.example/spring", "");
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // type, landing, screen, the extra the screen reads, its value (13 looks the album's cheapest listing up)
        Object[][] landings = {
                {2, "l2", LotteryMainActivity.class, "id", "l2"},
                {3, "l3", FusionAlbumActivity.class, "id", "l3"},
                {4, "l4", InvitationActivity.class, "ACTIVITY_ID", "l4"},
                {5, "l5", BuyerAlbumActivity.class, "id", "l5"},
                {6, "l6", BoxDetailsActivity.class, "id", "l6"},
                {7, "l7", SyntheticDetailActivity.class, "ID", "l7"},
                {9, "u2001", ArtistHomepageActivity.class, "idolNameAccount", "u2001"},
                {12, "", HomeActivity.class, null, null},
                {13, "101", MarketActivity.class, "id", "703"},
                {13, "103", SearchActivity.class, "search", "Paper Rain"},
        };
        for (Object[] landing : landings) {
            DialogBean bean = new DialogBean();
            // Every row reuses popup id bw1; only the jump type and landing value change.
            bean.id = "bw1";
            bean.jumpType = (Integer) landing[0];
            bean.landingUrl = (String) landing[1];
            AdDialog.Builder ad = new AdDialog.Builder(page).setData(bean);
            ad.show();
            // Each row shows a new dialog and taps its cover, so its started intent is the next
            // one read.
            ad.findViewById(R.id.iv_cover).performClick();
            @SuppressWarnings("unchecked")
            Intent screen = JobTestSupport.started((Class<? extends Activity>) landing[2]);
            // Fails if the manifest declares no activity for the intent, which the shadow's start
            // record alone would not reveal.
            assertNotNull(page.getPackageManager().resolveActivity(screen, 0));
            if (landing[3] != null) {
                assertEquals(landing[4], screen.getStringExtra((String) landing[3]));
            } else {
                // Type 12 carries no string extra; it opens HomeActivity with the
                // SecondMarketFragment class as its index extra.
                assertEquals(SecondMarketFragment.class, screen.getSerializableExtra("index"));
            }
        }
    }
}
