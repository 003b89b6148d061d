/*
 * Drives BrowserNoticeActivity and BrowserVoteActivity with a session that setUp builds by hand,
 * using a token the backend issues for a fixed phone number. Each page is built from its own
 * intent and its ad dialog is closed first. The web side is played by calling the chrome client's
 * title callback, the web client's request interception and the methods of the registered
 * JavaScript bridge. The notice test checks when the title bar's button asks the page for its
 * notice and how that notice is shared. The vote tests check the rules dialog, that it appears
 * only once, sharing, and how the title bar switches between rules and records.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.dialog;
import static com.brimetro.newmusicTrend.ui.other.activity.BrowserBridgeTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.AccessToken;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import stubs.backend.BackendStub;

/**
 * Official notices and community votes: the pages play their part by calling the bridge and by the
 * requests the vote page makes; the vote rules come from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeVoteTest {

    /**
     * Application context, used here for the package manager and the clipboard service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The backend must be running before signIn below asks it for a token.
        BackendStub.startForApp();
        AppDataManager.init(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
        AppApplication.setOkHttpClient();
        Session session = new Session();
        AccessToken token = new AccessToken();
        token.accessToken = BackendStub.signIn("13800000001");
        token.expiresIn = 2591999;
        session.setAccessToken(token);
        UserInfoDetail user = new UserInfoDetail();
        user.setName("u1001");
        session.setPersonalInfo(user);
        // Installs the hand-built session; removeSessionAndCleanCache in tearDown clears it so
        // tests never share a signed-in user.
        Session.createWithAccessToken(session);
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** The browser's own ad popup (position 6) comes first; it is closed. */
    private static void closeAd(Activity page) throws InterruptedException {
        dialog(page, R.id.iv_cover).findViewById(R.id.btn_cancel).performClick();
    }

    private static TitleBar titleBar(Activity page) {
        // Both page types are known here only as Activity; the cast to AppActivity throws
        // ClassCastException for any other activity.
        return ((com.brimetro.newmusicTrend.app.AppActivity<?>) page).getTitleBar();
    }

    @Test
    public void theShareButtonAsksThePageForItsNoticeAndSharesIt() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager makes it count as installed;
        // this happens before the activity is built so the share dialog made later can see it.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Intent intent = BrowserNoticeActivity.getIntent(app, "https://music.app.example/notice");
        BrowserNoticeActivity page = Robolectric.buildActivity(BrowserNoticeActivity.class, intent).setup().get();
        assertEquals("示例平台官方公告", titleBar(page).getTitle().toString());
        closeAd(page);
        WebView view = web(page);
        // Another page's title gives no share button.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Help");
        // With the flag still off, the click loads nothing new, so the last loaded address stays
        // the notice page's own.
        titleBar(page).getRightView().performClick();
        assertEquals("https://music.app.example/notice", shadowOf(view).getLastLoadedUrl());
        // The notices' own page title turns it on (played here by the flag that title sets).
        Field shareOn = BrowserNoticeActivity.class.getDeclaredField("isClick");
        shareOn.setAccessible(true);
        shareOn.setBoolean(page, true);
        titleBar(page).getRightView().performClick();
        // Once the flag is on, the click runs getUrl() in the page, which is expected to answer
        // through the bridge call below.
        assertEquals("javascript:getUrl()", shadowOf(view).getLastLoadedUrl());

        // The page answers with its notice; sharing it to WeChat hands title and link on, the link can be copied.
        ((BrowserActivity.PixBeHandleJSInterface) shadowOf(view).getJavascriptInterface("pixbeJsHandler"))
                .h5ShareNotice("{\"title\":\"Spring maintenance\",\"url\":\"https://music.app.example/notice/7\",\"type\":2}");
        Dialog share = dialog(page, R.id.recycler_view);
        RecyclerView targets = share.findViewById(R.id.recycler_view);
        // Robolectric lays out no dialog content on its own; without this measure and layout the
        // list has no children and getChildAt returns null. 1000 by 1000 pixels leaves room for
        // the targets at positions 0 and 2.
        targets.measure(0, 0);
        targets.layout(0, 0, 1000, 1000);
        targets.getChildAt(0).findViewById(R.id.text_share).performClick();
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; its text is the title, a line break,
        // a space, another line break, then the link.
        assertEquals("Spring maintenance\n \nhttps://music.app.example/notice/7",
                sheet.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        targets.getChildAt(2).findViewById(R.id.text_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://music.app.example/notice/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static BrowserVoteActivity voteDetails(String id) throws InterruptedException {
        // startDetails gets the application context, so its intent is read from the application's
        // shadow, and the page is built from that same intent.
        BrowserVoteActivity.startDetails(RuntimeEnvironment.getApplication(), id);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://vote.example/vote_details?id=" + id, intent.getStringExtra("url"));
        BrowserVoteActivity page = Robolectric.buildActivity(BrowserVoteActivity.class, intent).setup().get();
        closeAd(page);
        return page;
    }

    /** The page asks for its activity's details, as the vote page does when it loads. */
    private static void pageRequests(BrowserVoteActivity page, String url) {
        WebView view = web(page);
        // Gives the web client a request that carries only this address: a GET with no headers,
        // not for the main frame, no redirect and no gesture.
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    @Test
    public void aVoteShowsItsRulesOnceAndSharesItsPage() throws Exception {
        BrowserVoteActivity page = voteDetails("11");
        pageRequests(page, "https://api.example/disc/api/app/vote/queryVoteActivityDetail?activityId=11");
        Dialog rules = dialog(page, R.id.iv_rule);
        // Activity 11 has rules, shown as a picture: the image view is visible and the text view
        // is gone.
        assertEquals(View.VISIBLE, rules.findViewById(R.id.iv_rule).getVisibility());
        assertEquals(View.GONE, rules.findViewById(R.id.tv_des).getVisibility());
        rules.findViewById(R.id.iv_close).performClick();

        // The rules of an activity come up by themselves once only.
        JobTestSupport.awaitAnswers(() -> {
            pageRequests(page, "https://api.example/disc/api/app/vote/queryVoteActivityDetail?activityId=11");
            return page;
        });
        // The request is repeated, yet the latest dialog is still the rules dialog closed above,
        // so no second rules dialog was shown.
        assertSame(rules, ShadowDialog.getLatestDialog());

        ((BrowserActivity.PixBeHandleJSInterface) shadowOf(web(page)).getJavascriptInterface("pixbeJsHandler"))
                .h5CallShare("https://vote.example/vote_details?id=11");
        // This share call takes the address to share; copying closes the dialog and leaves exactly
        // that address on the clipboard.
        Dialog share = dialog(page, R.id.iv_qrcode);
        share.findViewById(R.id.tv_copy).performClick();
        assertFalse(share.isShowing());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://vote.example/vote_details?id=11", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theTitleBarOpensTheRulesOrTheRecords() throws Exception {
        BrowserVoteActivity page = voteDetails("12");
        pageRequests(page, "https://api.example/disc/api/app/vote/queryVoteActivityDetail?activityId=12");
        WebView view = web(page);

        // This title switches the right-hand action to the rules label, and a click then opens the
        // rules dialog.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "投票");
        assertEquals("投票规则", titleBar(page).getRightTitle().toString());
        titleBar(page).getRightView().performClick();
        // 12 has no rules: asked from the title bar, the dialog says so.
        Dialog none = dialog(page, R.id.tv_des);
        // Activity 12 has no rules, so the dialog's text view carries the fixed no-rules message
        // instead of a picture.
        assertEquals("暂无规则", ((TextView) none.findViewById(R.id.tv_des)).getText().toString());

        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Vote list");
        // A different title gives the bar its own fixed title, and the right-hand action then
        // opens the records page in BrowserActivity.
        assertEquals("投票活动", titleBar(page).getTitle().toString());
        titleBar(page).getRightView().performClick();
        Intent records = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("https://vote.example/vote_record", records.getStringExtra("url"));
    }
}
