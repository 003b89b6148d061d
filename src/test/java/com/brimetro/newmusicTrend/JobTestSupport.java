package com.brimetro.newmusicTrend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.AccessToken;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStub;
import stubs.backend.SocialApi;

import java.util.function.BooleanSupplier;

/** What the job tests share: waiting for the stand-in's answers to reach the screen. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** Runs the main looper until the condition holds (network answers come in between), at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** As await, with the app's clock running 50 ms a turn (frames, pagers, delayed refreshes, the player's progress). */
    public static void awaitFrames(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Starts the backend stand-in, points the app at it, reads the storage config that uploads use (as the app does
     * at start) and opens u1001's (Mia's) session.
     */
    public static void startSignedInAsMia() {
        BackendStub.startForApp();
        AppDataManager.init(RuntimeEnvironment.getApplication());
        AppApplication.setOkHttpClient();
        HomeDataRepository.getInstance().obtainObsConfig();
        Session session = new Session();
        AccessToken token = new AccessToken();
        token.accessToken = SocialApi.signIn("u1001");
        token.expiresIn = 2591999;
        session.setAccessToken(token);
        UserInfoDetail user = new UserInfoDetail();
        user.setName("u1001");
        user.setNickname("Mia");
        session.setPersonalInfo(user);
        Session.createWithAccessToken(session);
    }

    /** Opens the session of this phone's user (account: the user's name), as a sign-in leaves it. */
    public static void openSession(String phone, String account) {
        String token = BackendStub.signIn(phone);
        Session.createWithAccessToken(new Gson().fromJson("{\"tokenInfo\":{\"access_token\":\"" + token + "\",\"expires_in\":2591999},"
                + "\"personalInfo\":{\"name\":\"" + account + "\",\"phone\":\"" + phone + "\"}}", Session.class));
    }

    /** Whether the latest toast says this (the toast stand-in shows the app's own toast view). */
    public static boolean toastSays(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && says(toast.getView(), text);
    }

    private static boolean says(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (says(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
