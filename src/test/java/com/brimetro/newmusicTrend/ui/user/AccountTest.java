package com.brimetro.newmusicTrend.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.user.activity.LoginDialogBgActivity;
import com.brimetro.newmusicTrend.ui.user.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;

/**
 * Account jobs from the "me" tab of HomeActivity against the backend stand-in: sign in with phone and
 * SMS code through LoginHelper.launchSignIn's dialog, the signed-in "me" page, settings and log out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AccountTest {

    @Before
    public void setUp() {
        // An install whose user agreed at the start (SureClickListener), signed out.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("agress_privacy_deal", true);
        BackendStub.startForApp();
        AppApplication.initAll();
        AppApplication.initPrivacy();
        AppApplication.setOkHttpClient();
        Session.removeSessionAndCleanCache();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Activity meTab() {
        Intent intent = HomeActivity.getIntent(RuntimeEnvironment.getApplication(), NewUserLoginFragment.class);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** From a signed-out "me" tab: the sign-in dialog, phone, the code the stand-in sent, sign in. */
    static Activity signIn(String phone) throws InterruptedException {
        Activity home = meTab();
        home.findViewById(R.id.tv_message).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginDialogBgActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LoginDialogBgActivity.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        dialog.findViewById(R.id.tv_get_code).performClick();
        await(() -> AccountApi.sentSmsCode(phone, "login_cy") != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(AccountApi.sentSmsCode(phone, "login_cy"));
        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        dialog.findViewById(R.id.tv_login).performClick();
        await(Session::isSessionOpend);
        assertFalse(dialog.isShowing());
        return home;
    }

    @Test
    public void signInWithPhoneAndSmsCodeShowsTheUserBalanceAndUnreadOnTheMePage() throws Exception {
        signIn("13800000001");
        assertEquals("u1001", Session.tryToGetAccount());
        Activity me = meTab();
        await(() -> "Mia".equals(((TextView) me.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("u1001", ((TextView) me.findViewById(R.id.tv_id)).getText().toString());
        await(() -> shows(me.getWindow().getDecorView(), "36.00"));
        await(() -> "2".equals(((TextView) me.findViewById(R.id.tv_message_num)).getText().toString()));
    }

    /** The view with this id that reacts to a tap (a layout may repeat an id in nested fragments). */
    static void tap(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) {
            view.performClick();
            throw new Tapped();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tap(((ViewGroup) view).getChildAt(i), id);
        }
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static final class Tapped extends RuntimeException {
    }

    static Activity open(Activity from, int id) {
        try {
            tap(from.getWindow().getDecorView(), id);
            throw new AssertionError("nothing to tap");
        } catch (Tapped tapped) {
            Intent next = shadowOf(from).getNextStartedActivity();
            assertNotNull(next);
            return Robolectric.buildActivity(loadClass(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> loadClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logOutFromSettingsEndsTheSessionOnBothSides() throws Exception {
        Activity home = signIn("13800000002");
        String token = Session.tryToGetAccessToken();
        assertTrue(AccountApi.signedIn(token));
        Activity settings = open(home, R.id.iv_setting);
        assertTrue(settings instanceof SettingActivity);
        settings.findViewById(R.id.tv_exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> !Session.isSessionOpend());
        await(() -> !AccountApi.signedIn(token));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsUpdateCheckSaysTheAppIsTheLatest() throws Exception {
        Activity settings = open(meTab(), R.id.iv_setting);
        settings.findViewById(R.id.sb_setting_update).performClick();
        String latest = settings.getString(R.string.update_no_update);
        await(() -> shows(settings.findViewById(R.id.sb_setting_update), latest));
    }
}
