/*
 * Decides whether the splash should run at all, then shows a cached splash ad (image or video)
 * with a skip countdown before opening the home screen. initActivity finishes early for a
 * duplicate launcher start, an intent JumpUtils handles, or a brought-to-front launch. Otherwise
 * initData waits on the privacy dialog if it is shown, and yes() resumes the same steps. The
 * countdown, a tap, video completion or a missing ad each post skipHomeRunnable, which opens
 * HomeActivity. The back key is ignored.
 */
package com.brimetro.newmusicTrend.ui.splash;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.config.AppConfig;
import com.brimetro.newmusicTrend.jump.JumpUtils;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.user.dialog.PrivacyDialog;
import com.brimetro.newmusicTrend.utils.HandlerUtils;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgThreeView;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView;

import me.jessyan.autosize.internal.CancelAdapt;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 启动
 */
public final class SplashActivity extends AppActivity implements CancelAdapt, PrivacyDialog.YesClickListener {

    private TextView skipBtn;
    private NFTCDPlayerBgView splashAdvertisementView;


    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView() {
        skipBtn = findViewById(R.id.skip_btn);
        splashAdvertisementView = findViewById(R.id.splash_advertisement_view);
        setOnClickListener(R.id.skip_btn);
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 全屏
                .fullScreen(true)
                .transparentBar();                //透明状态栏和导航栏
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ivew);
    }

    private SplashViewModel splashViewModel;

    /**
     * Seconds left on the skip label; showAd sets it from the ad's display time for images, or to
     * 5 for video.
     */
    private long skipCurrentTime = 5;

    /**
     * 0 for image ads and 1 for video ads. A video ad does not leave when the countdown ends but
     * waits for playback to finish or a tap.
     */
    private int type = 0;

    @Override
    protected void initData() {
        initD();
    }



    private void initD() {
        // If the privacy dialog is shown, setup stops here and yes() runs it once the user
        // accepts.
        if (PrivacyDialog.showUserProtocol(this, this)) return;
        // Drops and rebuilds the shared OkHttp client through the worker queue.
        HandlerUtils.getInstance().postWork(() -> {
            AppApplication.okHttpClient = null;
            AppApplication.setOkHttpClient();
        });
        init();
        getMournSwitch();
    }

    private void init() {
        splashViewModel = new SplashViewModel();
        // Reads only the locally cached ad, so this screen never waits on the network; with no
        // cache the user goes straight home.
        SplashAdBean splashAdBean = splashViewModel.requestSplashAd();
        if (splashAdBean != null) {
            boolean show = showAd(splashAdBean);
            // The player manager is set up only when more than one second remains.
            if (show) {
                PlayerManager.getInstance().init(Utils.getApp());
            }
        } else {
            HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);
        }
    }

    private void getMournSwitch() {
        // 是否打开哀悼模式开关
        MarketServiceRepository.getMournSwitch(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                // The value is stored only on success, so a failed request keeps the previous one.
                SPUtils.getInstance().put("MOURNSWITCH", (boolean) result.getResult());
            }

        });
    }

    @Override
    protected void initActivity() {

        // A launcher MAIN intent reaching an activity that is not the task root means the app is
        // already running. This extra splash closes so the existing task shows.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                    finish();
                    return;
                }
            }
        }
        if (JumpUtils.handleIntent(this, getIntent(), false)) {
            finish();
            return;
        }
        // Likewise finishes when the launch only brought an existing task to the front; each early
        // return skips super.initActivity.
        if (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        super.initActivity();
    }

    @Override
    @Deprecated
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtils.getInstance().getMainHander().removeCallbacks(skipSecond);
        HandlerUtils.getInstance().getMainHander().removeCallbacks(skipHomeRunnable);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one from jumpNextPage, ends with a fade transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.skip_btn) {
            // Removing both first stops the countdown and any queued jump, so a tap leaves exactly
            // one jump pending from this path.
            HandlerUtils.getInstance().getMainHander().removeCallbacks(skipSecond);
            HandlerUtils.getInstance().getMainHander().removeCallbacks(skipHomeRunnable);
            HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);
        }
    }

    Runnable skipSecond = new Runnable() {
        @Override
        public void run() {
            // For an image ad with display time 3, the labels read 跳过2s and then 跳过1s. At zero the
            // label reads 跳过 and the jump is posted, about three seconds after showAd.
            skipCurrentTime -= 1;
            upStatusTextValue();
            if (skipCurrentTime <= 0) {
                if (type == 0) {
                    HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);
                } else {
                    // A video ad stays on the bare 跳过 label with no further tick; leaving then
                    // depends on playback completion or the skip button.
                    upStatusTextValue();
                }
            } else {
                HandlerUtils.getInstance().getMainHander().postDelayed(skipSecond, 1000);
            }
        }
    };

    Runnable skipHomeRunnable = this::jumpNextPage;

    /**
     * 显示广告，返回剩余时间是否大于 1 秒
     */
    boolean showAd(SplashAdBean startAdInfo) {
        // Cancels a jump already queued, so an earlier post does not cut short the ad now on
        // screen.
        HandlerUtils.getInstance().getMainHander().removeCallbacks(skipHomeRunnable);
        if (startAdInfo == null) {
            HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);
            return false;
        }
        if (TextUtils.equals(startAdInfo.getType(), "0")) {
            type = 0;
            String path = AppDataManager.getString(AppConfig.SPConstants.SPLASH_PATH, "");
            // Prefers the downloaded file stored under SPLASH_PATH and falls back to the remote
            // resource URL when the path is empty or no longer a file.
            if (TextUtils.isEmpty(path) || !FileUtils.isFile(path)) {
                splashAdvertisementView.setTypeAndData(0, startAdInfo.getResourceUrl());
            } else {
                splashAdvertisementView.setTypeAndData(0, path);
            }
            skipCurrentTime = startAdInfo.getDisplayTime();
            upStatusTextValue();
        } else if (TextUtils.equals(startAdInfo.getType(), "1")) {
            type = 1;
            NFTCDPlayerBgThreeView nFTCDPlayerBgThreeView;
            String path = AppDataManager.getString(AppConfig.SPConstants.SPLASH_PATH, "");
            if (TextUtils.isEmpty(path) || !FileUtils.isFile(path)) {
                // The video variant is selected with 3, and the returned view is cast to the video
                // player type. The last argument differs between a remote URL (false) and a local
                // file (true).
                nFTCDPlayerBgThreeView = (NFTCDPlayerBgThreeView) splashAdvertisementView.setTypeAndData(3, startAdInfo.getResourceUrl(), false, false, false);
            } else {
                nFTCDPlayerBgThreeView = (NFTCDPlayerBgThreeView) splashAdvertisementView.setTypeAndData(3, path, false, false, true);
            }
            nFTCDPlayerBgThreeView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                        HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);
                    }
                }
            });
            // A type other than "0" or "1" changes neither type nor skipCurrentTime, yet the
            // countdown below still starts. It then runs from the value already held, with image
            // behaviour.
            skipCurrentTime = 5;
        }
        HandlerUtils.getInstance().getMainHander().postDelayed(skipSecond, 1000);
        // A display time of 3 returns true; a display time of 1 returns false.
        return skipCurrentTime > 1;
    }

    void upStatusTextValue() {
        if (skipCurrentTime <= 0) {
            skipBtn.setText("跳过");
        } else {
            skipBtn.setText("跳过" + skipCurrentTime + "s");
        }
        skipBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The jump goes through the worker handler's queue and back to the main thread, so it runs
     * after work already queued on the worker.
     */
    void jumpNextPage() {
        HandlerUtils.getInstance().getWorkHander().post(() -> HandlerUtils.getInstance().getMainHander().post(() -> {
            HomeActivity.start(getContext());
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void yes() {
        AppApplication.setOkHttpClient();
        init();
        getMournSwitch();
    }
}
