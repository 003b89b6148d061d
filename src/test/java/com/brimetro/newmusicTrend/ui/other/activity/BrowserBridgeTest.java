/*
 * Each test opens a browser activity from the intent its getIntent builds and fetches the object
 * registered under pixbeJsHandler from the shadow WebView. It then calls that object's methods
 * directly, as page script would. Results are read from Robolectric's records: started intents
 * through started, shown dialogs through dialog, the WebView's last loaded URL and the clipboard.
 * They are also read from counters the backend keeps in WebApi. setUp builds the session by hand
 * around a token from BackendStub.signIn, so the token handed to the page can be compared with it.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.dialog;
import static com.brimetro.newmusicTrend.JobTestSupport.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.AccessToken;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.FusionAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InvitationActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment;
import com.brimetro.newmusicTrend.ui.synthetic.activity.SyntheticDetailActivity;
import com.brimetro.newmusicTrend.ui.user.activity.AllUserMusicListActivity;
import com.hjq.toast.ToastUtils;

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
 * The in-app browser's JS bridge ("pixbeJsHandler"), signed in as u1001: Robolectric's WebView runs no
 * script, so each test plays the page and calls the bridge object the screen registered; each call ends in
 * the app (a screen started, a dialog shown, a value handed back to the page). The browser's ad popup
 * (position 6) comes from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserBridgeTest {

    /**
     * Token returned by signIn in setUp, kept so theSessionIsHandedToThePage can compare it with
     * the setToken call loaded into the page.
     */
    private String token;

    @Before
    public void setUp() {
        // The backend is started before setOkHttpClient in this setUp.
        BackendStub.startForApp();
        AppDataManager.init(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
        AppApplication.setOkHttpClient();
        Session session = new Session();
        AccessToken accessToken = new AccessToken();
        accessToken.accessToken = token = BackendStub.signIn("13800000001");
        // 2591999 is one less than 30 × 86400 = 2592000.
        accessToken.expiresIn = 2591999;
        session.setAccessToken(accessToken);
        UserInfoDetail user = new UserInfoDetail();
        // This name is what getAccountForAndroid hands the page and what the star page's invite
        // link carries as inviteCode.
        user.setName("u1001");
        session.setPersonalInfo(user);
        // The session made here is removed by removeSessionAndCleanCache in tearDown.
        Session.createWithAccessToken(session);
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Both BrowserActivity and BrowserStarActivity are read through this one view id, so the
     * helper serves either screen.
     */
    static WebView web(Activity page) {
        return page.findViewById(R.id.wv_browser_view);
    }

    private static BrowserActivity open(String url) {
        // The third argument is passed as an empty string in every test.
        Intent intent = BrowserActivity.getIntent(RuntimeEnvironment.getApplication(), url, "");
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    private static BrowserActivity.PixBeHandleJSInterface bridge(BrowserActivity page) {
        // Returns the object the screen passed to addJavascriptInterface under pixbeJsHandler; the
        // cast fails if another type was registered.
        return (BrowserActivity.PixBeHandleJSInterface) shadowOf(web(page)).getJavascriptInterface("pixbeJsHandler");
    }

    /** The share sheet (Android's chooser) that the page started, once started. */
    private static Intent sheet() throws InterruptedException {
        // Matches on the action alone, so any chooser started by the page satisfies it.
        return started(intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
    }

    @Test
    public void pageJumpsOpenTheirScreens() throws Exception {
        BrowserActivity page = open("https://events.example/winter");
        // The first URL loaded must be the one from the intent, before any bridge call changes it.
        assertEquals("https://events.example/winter", shadowOf(web(page)).getLastLoadedUrl());
        BrowserActivity.PixBeHandleJSInterface bridge = bridge(page);

        // Each jump type carries its code in a different extra: 7 an artist account under
        // idolNameAccount, 4 a box id under id, 0 a URL under url.
        bridge.h5CallJump(7, "u2001");
        Intent artist = started(ArtistHomepageActivity.class);
        assertEquals("u2001", artist.getStringExtra("idolNameAccount"));

        bridge.h5CallJump(4, "bx1");
        Intent box = started(BoxDetailsActivity.class);
        assertEquals("bx1", box.getStringExtra("id"));

        bridge.h5CallJump(0, "https://events.example/rules");
        Intent web = started(BrowserActivity.class);
        assertEquals("https://events.example/rules", web.getStringExtra("url"));

        // gotoMyRecord takes no argument, so only the class of the started screen is checked.
        bridge.gotoMyRecord();
        started(AllUserMusicListActivity.class);

        bridge.jumpToRecordDetail("cd1");
        Intent record = started(FansWebDetailActivity.class);
        assertEquals("cd1", record.getStringExtra("cdNftId"));
    }

    @Test
    public void everyOtherJumpTypeOpensItsScreenWithTheCode() throws Exception {
        BrowserActivity page = open("https://events.example/winter");
        // The page's ad popup is let come first: answered late, it would show in the next test.
        dialog(page, R.id.iv_cover).dismiss();
        // type, screen, the extra the screen reads the code from
        Object[][] jumps = {
                {1, LotteryMainActivity.class, "id"},
                {2, FusionAlbumActivity.class, "id"},
                {3, InvitationActivity.class, "ACTIVITY_ID"},
                {5, SyntheticDetailActivity.class, "ID"},
                {8, BuyerAlbumActivity.class, "id"},
        };
        // Each jump type is sent the code "c" plus the type, for example type 3 sends c3, which
        // InvitationActivity must carry under ACTIVITY_ID.
        for (Object[] jump : jumps) {
            bridge(page).h5CallJump((Integer) jump[0], "c" + jump[0]);
            // The table holds Objects, so the class is cast unchecked to the type started() takes.
            @SuppressWarnings("unchecked")
            Intent screen = started((Class<? extends Activity>) jump[1]);
            // resolveActivity returns null for an intent naming no activity the manifest declares,
            // so this proves the target screen is registered.
            assertNotNull(page.getPackageManager().resolveActivity(screen, 0));
            assertEquals("c" + jump[0], screen.getStringExtra((String) jump[2]));
        }
    }

    @Test
    public void theSessionIsHandedToThePage() throws Exception {
        BrowserActivity page = open("https://events.example/winter");
        // The page's ad popup is let come first: answered late, it would show in the next test.
        dialog(page, R.id.iv_cover).dismiss();
        bridge(page).getTokenForAndroid();
        // Idling the main looper runs the queued work, after which the last loaded URL is the
        // javascript: call carrying the token.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:setToken('" + token + "')", shadowOf(web(page)).getLastLoadedUrl());

        bridge(page).getAccountForAndroid();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:setAccount('u1001')", shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void theSessionIsNotHandedToASiteThePageWentOnTo() throws Exception {
        BrowserActivity page = open("https://events.example/winter");
        dialog(page, R.id.iv_cover).dismiss();
        // After the WebView moves to another host, asking for the token leaves the last loaded URL
        // unchanged, showing no setToken call was loaded.
        web(page).loadUrl("https://elsewhere.example/offer");
        bridge(page).getTokenForAndroid();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://elsewhere.example/offer", shadowOf(web(page)).getLastLoadedUrl());

        // The same check is repeated on BrowserStarActivity, which has its own bridge class.
        Intent intent = BrowserStarActivity.getIntent(RuntimeEnvironment.getApplication(), "https://music.example/mining", "");
        BrowserStarActivity star = Robolectric.buildActivity(BrowserStarActivity.class, intent).setup().get();
        web(star).loadUrl("https://elsewhere.example/offer");
        ((BrowserStarActivity.PixBeHandleJSInterface) shadowOf(web(star)).getJavascriptInterface("pixbeJsHandler")).getTokenForAndroid();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://elsewhere.example/offer", shadowOf(web(star)).getLastLoadedUrl());
    }

    @Test
    public void pageSharesReachTheShareSheetAndAreReported() throws Exception {
        BrowserActivity page = open("https://events.example/winter");
        Dialog ad = dialog(page, R.id.iv_cover);
        // Read by these assertions, index 0 of popupReports counts shows and index 1 counts
        // clicks; cancelling the ad adds to the first only.
        ad.findViewById(R.id.btn_cancel).performClick();
        // Closed without a tap: reported as shown, not clicked.
        await(() -> WebApi.popupReports("bw2")[0] == 1);
        assertEquals(0, WebApi.popupReports("bw2")[1]);

        // The share dialog is found by tv_wx; copying from it closes the dialog and starts a
        // chooser whose inner intent's text is the title, description and URL joined by newlines.
        bridge(page).h5ActivityCallShare("https://events.example/winter?from=share", "501");
        Dialog share = dialog(page, R.id.tv_wx);
        share.findViewById(R.id.tv_copy).performClick();
        assertFalse(share.isShowing());
        Intent sheet = sheet();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        assertEquals("Winter festival\nVote for the song of the winter\nhttps://events.example/winter?from=share",
                sheet.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // The share of 501 is reported separately from the chooser, so its counter is awaited.
        await(() -> WebApi.shares("501") == 1);

        // The games page shares the event's picture with its name and link.
        bridge(page).h5CallUniversiadeShare();
        // The predicate skips the earlier share dialog by identity and accepts the one whose
        // window contains a TextView reading the share label.
        Dialog picture = dialog(page, shown -> shown != share && find(shown.getWindow().getDecorView(), "分享") != null);
        find(picture.getWindow().getDecorView(), "分享").performClick();
        Intent games = sheet();
        assertEquals("Summer games\nhttps://events.example/games",
                games.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Depth-first search of the view tree returning the first TextView whose text matches;
     * contentEquals also matches styled CharSequence text, and null means no match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void subscriptionPayOpensTheCheckoutWithTheAmountAndStaysUnpaid() throws Exception {
        BrowserActivity page = open("https://events.example/subscribe");
        // h5CallPay takes no arguments; the checkout screen it starts shows the amount 9.9.
        bridge(page).h5CallPay();
        Intent checkout = started(OpenWalletOrderPayActivity.class);
        assertEquals(OpenWalletOrderPayActivity.class.getName(), checkout.getComponent().getClassName());

        Activity pay = Robolectric.buildActivity(OpenWalletOrderPayActivity.class, checkout).setup().get();
        assertEquals("9.9", ((TextView) pay.findViewById(R.id.orderPayPriceTV)).getText().toString());
        ((RadioGroup) pay.findViewById(R.id.orderPayTypeLL)).check(R.id.orderPayWeChatIconIV);
        pay.findViewById(R.id.orderPaySubmitBTN).performClick();
        // Once the backend has answered the submit, the checkout stays open and starts nothing.
        JobTestSupport.awaitAnswer(pay);
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void theBrowserAdOpensItsLandingAndIsReported() throws Exception {
        BrowserActivity page = open("https://events.example/winter");
        Dialog ad = dialog(page, R.id.iv_cover);
        // Tapping the cover closes the ad, starts BrowserVoteActivity with the landing URL and
        // adds one click to the same popup's counts, giving {1, 1}.
        ad.findViewById(R.id.iv_cover).performClick();
        assertFalse(ad.isShowing());
        Intent vote = started(BrowserVoteActivity.class);
        assertEquals("https://vote.example/vote_details?id=11", vote.getStringExtra("url"));
        await(() -> WebApi.popupReports("bw2")[1] == 1);
        assertArrayEquals(new int[]{1, 1}, WebApi.popupReports("bw2"));

        // Shown once: the same popup does not come again on the next page.
        JobTestSupport.awaitAnswers(() -> open("https://events.example/rules"));
        // Dialog does not override equals, so this compares identity: the latest dialog is still
        // the first ad.
        assertEquals(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theStarPageInvitesFriendsAndGoesHome() throws Exception {
        Intent intent = BrowserStarActivity.getIntent(RuntimeEnvironment.getApplication(), "https://music.example/mining", "");
        BrowserStarActivity page = Robolectric.buildActivity(BrowserStarActivity.class, intent).setup().get();
        assertEquals("https://music.example/mining", shadowOf(web(page)).getLastLoadedUrl());
        BrowserStarActivity.PixBeHandleJSInterface bridge =
                (BrowserStarActivity.PixBeHandleJSInterface) shadowOf(web(page)).getJavascriptInterface("pixbeJsHandler");

        // The invite dialog is found by ll_share_view; its copy option puts the team link with
        // u1001 as inviteCode on the clipboard.
        bridge.h5InviteStar();
        Dialog invite = dialog(page, R.id.ll_share_view);
        invite.findViewById(R.id.tv_copy).performClick();
        assertFalse(invite.isShowing());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://music.example/team?inviteCode=u1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Type 10 ignores the empty code and opens HomeActivity with HomeFragment.class under
        // "index".
        bridge.h5CallJump(10, "");
        Intent home = started(HomeActivity.class);
        assertEquals(HomeFragment.class, home.getSerializableExtra("index"));
    }

    @Test
    public void theStarPageInvitePosterIsSharedToAnApp() throws Exception {
        Intent intent = BrowserStarActivity.getIntent(RuntimeEnvironment.getApplication(), "https://music.example/mining", "");
        BrowserStarActivity page = Robolectric.buildActivity(BrowserStarActivity.class, intent).setup().get();
        ((BrowserStarActivity.PixBeHandleJSInterface) shadowOf(web(page)).getJavascriptInterface("pixbeJsHandler")).h5InviteStar();
        Dialog invite = dialog(page, R.id.ll_share_view);
        // Choosing this share option also closes the dialog; only the start of a chooser is
        // checked after it.
        invite.findViewById(R.id.tv_wechat).performClick();
        assertFalse(invite.isShowing());
        assertNotNull(sheet());
    }
}
