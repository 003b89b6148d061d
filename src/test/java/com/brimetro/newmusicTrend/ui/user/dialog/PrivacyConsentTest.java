package com.brimetro.newmusicTrend.ui.user.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.backend.BackendStub;

/**
 * The consent gate of the start: the app (AppApplication, the manifest's application) waits for
 * consent; agreeing stores it, initialises the app and goes on (declining: StartTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh install: no stored consent, and none cached from the test before
        // (AppApplication and SPUtils keep theirs in static fields).
        SPUtils.getInstance().clear();
        Field privacy = AppApplication.class.getDeclaredField("privacy");
        privacy.setAccessible(true);
        privacy.setBoolean(null, false);
        BackendStub.startForApp();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    @Test
    public void theAppStartsInItsMainProcessAndWaitsForConsent() {
        assertSame(RuntimeEnvironment.getApplication(), AppApplication.getmInstence());
        assertFalse(AppApplication.isPrivacy());
    }

    @Test
    public void agreeingStoresConsentInitialisesTheAppAndGoesOn() {
        AtomicBoolean agreed = new AtomicBoolean();
        assertTrue(PrivacyDialog.showUserProtocol(controller.get(), () -> agreed.set(true)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.view_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreed.get());
        assertTrue(AppApplication.isPrivacy());
        assertFalse(dialog.isShowing());
        assertFalse(controller.get().isFinishing());
        // With consent stored the dialog is not shown again.
        assertFalse(PrivacyDialog.showUserProtocol(controller.get(), null));
    }
}
