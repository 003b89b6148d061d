/*
 * Signs in before each test, builds CommissionActivity straight from its intent and checks the
 * address its browser view loads. It then fires the page's title event on the chrome client,
 * checks the title bar's title and right-hand action, and follows that action to the records page
 * opened in BrowserActivity. Last, it calls the share method through the registered JavaScript
 * bridge and checks that the share dialog's copy button puts the invite link on the clipboard.
 * setUp and tearDown wrap each test, so no session or backend carries over.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.CommissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;

/**
 * M1 earnings pages: the commission page (CommissionActivity, launched by its intent: the first-sale tile
 * that opens it is on a page nothing hosts) in the earnings browser; the page's own title and share call
 * are played as the web page would make them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class EarningTest {

    @Before
    public void setUp() {
        // Runs before the activity is built, so the page starts with a signed-in session.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        // The session is removed first and then the backend is stopped, so the next test starts
        // signed out with a fresh backend.
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    @Test
    public void theCommissionPageOpensItsInviteRecordsAndSharesTheInviteLink() throws Exception {
        // setup() drives create, start and resume, so the browser view has already been given its
        // address when it is read below.
        CommissionActivity page = Robolectric.buildActivity(CommissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommissionActivity.class)).setup().get();
        WebView web = page.findViewById(R.id.wv_browser_view);
        assertEquals("https://music.example/commission", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads no page, so the title callback is called by hand, as the
        // page would fire it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "数字唱片佣金");
        assertEquals("数字唱片佣金", page.getTitleBar().getTitle().toString());
        assertEquals("邀请记录", page.getTitleBar().getRightView().getText().toString());
        page.getTitleBar().getRightView().performClick();
        // The click only records the intent; getNextStartedActivity reads it back without
        // launching anything.
        Intent records = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("https://music.example/invitationRecord", records.getStringExtra("url"));

        ((BrowserActivity.PixBeHandleJSInterface) shadowOf(web).getJavascriptInterface("pixbeJsHandler")).h5CallShare();
        Dialog share = JobTestSupport.dialog(page, R.id.iv_qrcode);
        assertTrue(share.isShowing());
        share.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://music.example/team?inviteCode=u1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
