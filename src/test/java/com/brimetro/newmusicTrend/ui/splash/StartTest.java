package com.brimetro.newmusicTrend.ui.splash;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.config.AppConfig;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.records.FirstSellFragment;
import com.brimetro.newmusicTrend.ui.user.activity.LoginDialogBgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;

/**
 * The start as Android runs it: AppApplication, the launcher SplashActivity with its consent dialog, then
 * HomeActivity with the home tab loaded from the backend stand-in, and its four pages laid out at 360x740dp. Run with
 * -Dstart.png=FILE it is also the README's start command: it prints the texts each page shows and saves its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // A fresh install: no stored consent, none cached in AppApplication's static field.
        SPUtils.getInstance().clear();
        Field privacy = AppApplication.class.getDeclaredField("privacy");
        privacy.setAccessible(true);
        privacy.setBoolean(null, false);
        BackendStub.startForApp();
    }

    @After
    public void tearDown() {
        JobTestSupport.closeScreens();
        BackendStub.stop();
    }

    private static Activity launchSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Agrees to the launcher's consent dialog; the splash goes on to HomeActivity (its intent). */
    private static Intent agree() throws InterruptedException {
        launchSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_sure).performClick();
        Intent next = JobTestSupport.started(HomeActivity.class);
        return next;
    }

    /**
     * Agreeing reaches HomeActivity with its lists loaded; then its four pages (home, me signed in, music, market) each
     * lay out every shown view that the layouts name (those the code binds) with a height, lists without items aside.
     */
    @Test
    public void agreeingReachesHomeAndEachPageShowsItsViews() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, agree()).setup();
        Activity home = controller.get();
        RecyclerView best = home.findViewById(R.id.rlv_best);
        assertNotNull(best);
        await(() -> best.getAdapter() != null && best.getAdapter().getItemCount() > 0);
        await(() -> !home.isFinishing());
        showPage(home, "");  // the home tab
        signInFromTheMeTab(controller);
        showPage(home, "-me");
        // Home and me again: the pages leaving and coming back as the pager moves (the market's beside the me tab).
        showTab(home, 0, R.id.rlv_best, "-home-again");
        showTab(home, 2, R.id.tv_name, "-me-again");
        TextView songList = home.findViewById(R.id.tv_album_name);
        await(() -> songList.getText().length() > 0);
        showTab(home, 1, R.id.tv_album_name, "-music");
        HomeActivity.start(home, FirstSellFragment.class);
        Activity market = Robolectric.buildActivity(HomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView sales = market.findViewById(R.id.rlv);
        await(() -> sales.getAdapter() != null && sales.getAdapter().getItemCount() > 1);
        showPage(market, "-market");
        showTab(market, 0, R.id.rlv_best, "-market-home");
    }

    /** Taps the bottom bar's tab at this position; the pager's page that holds this view comes to stand in it, and shows (showPage). */
    private static void showTab(Activity activity, int position, int shownId, String suffix) throws Exception {
        ((ViewGroup) activity.findViewById(R.id.bv_home_navigation)).getChildAt(position).performClick();
        ViewPager pages = activity.findViewById(R.id.vp_home_pager);
        // Robolectric draws no frames, and a pager's smooth scroll moves on as the window is drawn.
        Canvas frame = new Canvas(Bitmap.createBitmap(720, 1480, Bitmap.Config.ARGB_8888));
        awaitFrames(() -> {
            activity.getWindow().getDecorView().draw(frame);
            View page = activity.findViewById(shownId);
            while (page != null && page.getParent() != pages) page = (View) page.getParent();
            return page != null && page.getLeft() == pages.getScrollX();
        });
        showPage(activity, suffix);
    }

    /**
     * Fails on a shown view that a layout names and that has no height; with -Dstart.png=FILE prints the page's texts
     * and saves its picture (FILE for the home page, FILE with the suffix before ".png" for the others).
     */
    private static void showPage(Activity activity, String suffix) throws Exception {
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        Set<Integer> bound = new HashSet<>();
        for (File layout : new File("src/main/res/layout").listFiles()) {
            Matcher id = Pattern.compile("@\\+id/(\\w+)").matcher(new String(Files.readAllBytes(layout.toPath()), StandardCharsets.UTF_8));
            while (id.find()) bound.add(activity.getResources().getIdentifier(id.group(1), "id", activity.getPackageName()));
        }
        List<String> noHeight = new ArrayList<>();
        collectNoHeight(root, bound, noHeight);
        assertEquals("views without height on page" + suffix, "[]", noHeight.toString());
        String png = System.getProperty("start.png");
        if (png != null) {
            png = png.replaceFirst("\\.png$", "") + suffix + ".png";
            System.out.println("== " + png);
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png);
        }
    }

    private static void collectNoHeight(View view, Set<Integer> bound, List<String> noHeight) {
        if (view.getVisibility() != View.VISIBLE || view instanceof ConstraintHelper) return;
        if (view instanceof RecyclerView && (((RecyclerView) view).getAdapter() == null || ((RecyclerView) view).getAdapter().getItemCount() == 0)) return;
        if (view.getHeight() == 0 && bound.contains(view.getId())) noHeight.add(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectNoHeight(((ViewGroup) view).getChildAt(i), bound, noHeight);
        }
    }

    /** The me tab, its sign-in dialog over the paused home screen, the code the stand-in logged; home resumes signed in. */
    private static void signInFromTheMeTab(ActivityController<HomeActivity> controller) throws InterruptedException {
        Activity home = controller.get();
        ((ViewGroup) home.findViewById(R.id.bv_home_navigation)).getChildAt(2).performClick();
        await(() -> home.findViewById(R.id.tv_message) != null);
        home.findViewById(R.id.tv_message).performClick();
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginDialogBgActivity.class.getName(), signIn.getComponent().getClassName());
        controller.pause();
        Robolectric.buildActivity(LoginDialogBgActivity.class, signIn).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800000001");
        dialog.findViewById(R.id.tv_get_code).performClick();
        await(() -> AccountApi.sentSmsCode("13800000001", "login_cy") != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(AccountApi.sentSmsCode("13800000001", "login_cy"));
        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        dialog.findViewById(R.id.tv_login).performClick();
        await(Session::isSessionOpend);
        controller.resume();
        await(() -> "Mia".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("u1001", ((TextView) home.findViewById(R.id.tv_id)).getText().toString());
        await(() -> "36.00".equals(((TextView) home.findViewById(R.id.tv_gold)).getText().toString()));
    }

    @Test
    public void theNextStartShowsTheSplashAdPictureForItsDisplayTime() throws Exception {
        // The home screen fetches the ad of the next start.
        Robolectric.buildActivity(HomeActivity.class, agree()).setup();
        await(() -> !AppDataManager.getString(AppConfig.SPConstants.APP_KYE_SPLASH_AD, "").isEmpty());
        Activity again = launchSplash();
        // A picture counts down its own display time (a video always five seconds).
        assertEquals("跳过3s", ((TextView) again.findViewById(R.id.skip_btn)).getText().toString());
    }

    @Test
    public void decliningClosesTheApp() {
        Activity splash = launchSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(AppApplication.isPrivacy());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
