package com.brimetro.newmusicTrend.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendStub;
import stubs.backend.WebApi;

/**
 * The home tab's ad popup (position 0) from the backend stand-in: a tap on the picture opens its landing
 * page and closing reports it; a popup is shown once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPopupTest {

    @Before
    public void setUp() {
        BackendStub.startForApp();
        AppDataManager.init(RuntimeEnvironment.getApplication());
        AppApplication.setOkHttpClient();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Activity home() {
        Intent intent = HomeActivity.getIntent(RuntimeEnvironment.getApplication(), HomeFragment.class);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void theHomePopupOpensItsLandingPageOnce() throws Exception {
        Activity home = home();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_cover) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.iv_cover).performClick();
        assertFalse(ad.isShowing());
        Intent landing = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("https://events.example/spring", landing.getStringExtra("url"));
        await(() -> WebApi.popupReports("bw1")[1] == 1);
        assertArrayEquals(new int[]{1, 1}, WebApi.popupReports("bw1"));

        home();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(ad, ShadowDialog.getLatestDialog());
    }
}
