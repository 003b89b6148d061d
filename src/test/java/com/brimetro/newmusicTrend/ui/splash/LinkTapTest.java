package com.brimetro.newmusicTrend.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendStub;

/**
 * A tapped notification or deep link reaches the launcher SplashActivity with its link (the push
 * service itself is a stand-in that gives no id); past consent, the link's screen opens instead of the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkTapTest {

    @Before
    public void setUp() {
        BackendStub.startForApp();
        // Consent was given on an earlier start, which initialised the app.
        SPUtils.getInstance().put("agress_privacy_deal", true);
        AppApplication.initAll();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    @Test
    public void aTappedWebLinkOpensInTheBrowser() {
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("https://events.example/spring?from=push"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://events.example/spring?from=push", next.getStringExtra("url"));
    }
}
