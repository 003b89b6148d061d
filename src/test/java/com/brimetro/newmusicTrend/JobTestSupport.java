package com.brimetro.newmusicTrend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Environment;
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
import com.brimetro.newmusicTrend.other.IntentKey;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.view.floatingview.EasyFloat;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.base.action.HandlerAction;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.backend.BackendStub;
import stubs.backend.SocialApi;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** What the job tests share: waiting for the stand-in's answers to reach the screen. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** Runs the main looper until the condition holds (network answers come in between), at most thirty seconds (a busy machine). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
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

    /** Waits until the screen's request is answered: the answer calls off the loading dialog the request posted (AppActivity). */
    public static void awaitAnswer(Activity screen) throws InterruptedException {
        await(() -> !((HandlerAction) screen).getHandler().hasMessages(0, screen));
    }

    /**
     * An install whose user agreed to the consent at an earlier start, on a phone whose external storage is mounted
     * (the app's own folders there, as PathUtils.getExternalAppFilesPath() finds them): the backend stand-in runs, the
     * app initialises all as its start does and talks to the stand-in; signed out.
     */
    public static void startAgreed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("agress_privacy_deal", true);
        BackendStub.startForApp();
        AppApplication.initAll();
        AppApplication.setOkHttpClient();
        Session.removeSessionAndCleanCache();
    }

    /** As startAgreed, signed in as u1001 (Mia, phone 13800000001). */
    public static void startSignedIn() {
        startAgreed();
        openSession("13800000001", "u1001");
    }

    /**
     * As startSignedIn, for the player: the player as in a fresh process (HomeActivity's PlayerManager.init binds its
     * helpers anew), no mini player shown yet, and the stand-in's songs (m1-m6) one second long for Robolectric's
     * MediaPlayer. Returns the stand-in's URL.
     */
    public static String startPlayer() throws ReflectiveOperationException {
        IntentKey.IS_SHOW_MINI_MUSIC = false;
        EasyFloat.INSTANCE.dismiss(null);
        Field context = PlayerManager.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(PlayerManager.getInstance(), null);
        startSignedIn();
        String url = BackendStub.url();
        for (int i = 1; i <= 6; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url + "music/m" + i + ".wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        return url;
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

    /**
     * Closes the screens still open (paused, stopped, destroyed), as the end of the app's process does. A screen left
     * open stays on the event bus in the next test of this JVM and answers its sign-in (the home tab reloads its song
     * lists under its waiting dialog) on windows whose pending frame Robolectric's reset between tests dropped: that
     * dialog's dismissal then fails and its next show adds its window twice.
     */
    public static void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : ActivityUtils.getActivityList()) {
            instrumentation.callActivityOnPause(screen);
            instrumentation.callActivityOnStop(screen);
            instrumentation.callActivityOnDestroy(screen);
        }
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
        return toast != null && holds(toast.getView(), t -> t.contains(text), false);
    }

    /** Whether the view, or a view inside it, is a TextView whose whole text is this. */
    public static boolean shows(View view, String text) {
        return holds(view, text::equals, false);
    }

    /** Whether the view, or a view inside it, is a TextView on screen (shown) with this in its text. */
    public static boolean showsPart(View view, String text) {
        return holds(view, t -> t.contains(text), true);
    }

    private static boolean holds(View view, Predicate<String> text, boolean shownOnly) {
        if (view instanceof TextView && (!shownOnly || view.isShown()) && text.test(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text, shownOnly)) {
                return true;
            }
        }
        return false;
    }
}
