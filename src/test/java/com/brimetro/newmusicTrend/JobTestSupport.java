package com.brimetro.newmusicTrend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.aop.SingleClickAspect;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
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

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.backend.BackendStub;
import stubs.backend.SocialApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Stream;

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
     * Runs this (what sends requests: a screen's start, a page's call) and then the main looper until every request the
     * app sent meanwhile, and from those answers, is answered and the answer handled (its ModelSubscriber has had it).
     * Returns what this returned.
     */
    public static <T> T awaitAnswers(Callable<T> sending) throws Exception {
        AtomicInteger open = new AtomicInteger();
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> observer instanceof ModelSubscriber ? new Answer(observer, open) : observer);
        T sent;
        try {
            sent = sending.call();
            shadowOf(Looper.getMainLooper()).idle();
            await(() -> open.get() == 0);
        } finally {
            RxJavaPlugins.setOnObservableSubscribe(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    /** A request's observer, counted open until its answer (or failure, or cancelling) has been handled. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class Answer implements Observer, Disposable {
        private final Observer observer;
        private final AtomicInteger open;
        private Disposable upstream;
        private boolean ended;

        Answer(Observer observer, AtomicInteger open) {
            this.observer = observer;
            this.open = open;
            open.incrementAndGet();
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            observer.onSubscribe(this);
        }

        @Override
        public void onNext(Object answer) {
            observer.onNext(answer);
        }

        @Override
        public void onError(Throwable e) {
            try {
                observer.onError(e);
            } finally {
                end();
            }
        }

        @Override
        public void onComplete() {
            try {
                observer.onComplete();
            } finally {
                end();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            end();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        private synchronized void end() {
            if (!ended) {
                ended = true;
                open.decrementAndGet();
            }
        }
    }

    /**
     * Waits out the interval of @SingleClick after the last tap it let through (that tap's method's interval, by the wall
     * clock that SingleClickAspect reads), so that the same tap again is not dropped.
     */
    public static void awaitSingleClick() throws InterruptedException {
        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        if (aspect.mLastTag == null) {
            return;
        }
        // The aspect's tag of a tap: "<declaring class>.<method>(<arguments>)".
        String tapped = aspect.mLastTag.substring(0, aspect.mLastTag.indexOf('('));
        long interval = 0;
        try {
            for (Method method : Class.forName(tapped.substring(0, tapped.lastIndexOf('.'))).getDeclaredMethods()) {
                if (tapped.endsWith("." + method.getName()) && method.isAnnotationPresent(SingleClick.class)) {
                    interval = Math.max(interval, method.getAnnotation(SingleClick.class).value());
                }
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        while (System.currentTimeMillis() - aspect.mLastTime < interval) {
            Thread.sleep(10);
        }
    }

    /** Robolectric's one list of started screens, whichever screen started them (newest last). */
    @SuppressWarnings("unchecked")
    private static List<Intent> starts() {
        try {
            Field starts = ShadowInstrumentation.class.getDeclaredField("startedActivities");
            starts.setAccessible(true);
            return (List<Intent>) starts.get(Shadow.extract(InstrumentationRegistry.getInstrumentation()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a screen of this class is started and takes the newest such start off the list (other starts stay). */
    public static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        return started(intent -> intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName()));
    }

    /** The screen of this class, once one is started, built and shown. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Waits until a start that this accepts is made and takes the newest such off the list (other starts stay). */
    public static Intent started(Predicate<Intent> which) throws InterruptedException {
        List<Intent> starts = starts();
        await(() -> starts.stream().anyMatch(which));
        for (int i = starts.size() - 1; ; i--) {
            if (which.test(starts.get(i))) {
                return starts.remove(i);
            }
        }
    }

    /** Taps and takes the first start made from then on, the one the tap makes (later starts, other screens', stay). */
    public static Intent startedBy(Runnable tap) throws InterruptedException {
        List<Intent> starts = starts();
        int before = starts.size();
        tap.run();
        await(() -> starts.size() > before);
        return starts.remove(before);
    }

    /** Waits until this screen shows a dialog that holds a view with this id and returns the newest such. */
    public static Dialog dialog(Activity screen, int id) throws InterruptedException {
        return dialog(screen, dialog -> dialog.findViewById(id) != null);
    }

    /** Waits until this screen shows a dialog that this accepts and returns the newest such (as showing). */
    public static Dialog dialog(Activity screen, Predicate<Dialog> which) throws InterruptedException {
        await(() -> showing(screen, which) != null);
        return showing(screen, which);
    }

    /**
     * The newest dialog showing on this screen that this accepts, or null: other screens' dialogs and popups, this
     * screen's other ones and those already closed are passed over.
     */
    public static Dialog showing(Activity screen, Predicate<Dialog> which) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == screen && shown.get(i).isShowing() && which.test(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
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

    /** Whether a toast shown in this test says this (the toast stand-in shows the app's own toast view; a later one does not hide it). */
    public static boolean toastSays(String text) {
        return toasts().anyMatch(toast -> holds(toast.getView(), t -> t.contains(text), false));
    }

    /** The toasts shown in this test, oldest first. */
    public static Stream<Toast> toasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream();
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
