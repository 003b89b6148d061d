/*
 * Plays a bundled guide video full screen and then opens the home screen. Once the player reports
 * it is prepared, a once-a-second countdown on the shared main handler swaps the skip button for
 * an enter button. A tap on either button, the end of playback, or a failure to open the asset
 * each post the same runnable. That runnable clears the first-install flag, starts HomeActivity
 * and finishes. onDestroy removes the pending countdown and jump runnables from the handler.
 */
package com.brimetro.newmusicTrend.ui.splash;

import android.content.res.AssetFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.config.AppConfig;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.utils.HandlerUtils;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgThreeView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * desc : 欢迎界面
 */
public final class GuideActivity extends AppActivity {


    /**
     * Countdown in seconds, lowered by one on each tick of skipSecond; the skip button gives way
     * to the enter button when it reaches 14.
     */
    private long skipCurrentTime = 24;
    NFTCDPlayerBgThreeView nFTCDPlayerBgThreeView;
    ImageView iv_tiaoguo;
    ImageView iv_enter;

    @Override
    protected int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    protected void initView() {
        nFTCDPlayerBgThreeView = findViewById(R.id.nFTCDPlayerBgThreeView);
        iv_tiaoguo = findViewById(R.id.iv_tiaoguo);
        iv_enter = findViewById(R.id.iv_enter);
        setOnClickListener(iv_tiaoguo);
        setOnClickListener(iv_enter);
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 隐藏状态栏和导航栏
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .transparentBar();
    }

    @Override
    protected void initData() {
        AssetFileDescriptor fileDescriptor = null;
        try {
            // If the asset cannot be opened, the catch block goes straight to home, so a missing
            // video does not hold the user on this screen.
            fileDescriptor = getResources().getAssets().openFd("guide.mp4");
            nFTCDPlayerBgThreeView.setData(fileDescriptor, false, false);
            nFTCDPlayerBgThreeView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                        HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);
                    } else if (playState == BaseVideoView.STATE_PREPARED) {
                        // The countdown starts one second after the video is ready, so the ticks
                        // follow playback rather than activity start.
                        HandlerUtils.getInstance().getMainHander().postDelayed(skipSecond, 1000);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);

        }
    }

    Runnable skipSecond = new Runnable() {
        @Override
        public void run() {
            // Starting from 24, the tenth tick brings the value to 14. At that point the enter
            // button is shown and no further tick is posted, so from then on only a tap or the end
            // of playback leaves the screen.
            skipCurrentTime -= 1;
            if (skipCurrentTime <= 0) {
                HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);
            } else if (skipCurrentTime <= 14) {
                iv_tiaoguo.setVisibility(View.GONE);
                iv_enter.setVisibility(View.VISIBLE);
            } else {
                HandlerUtils.getInstance().getMainHander().postDelayed(skipSecond, 1000);
            }
        }
    };

    Runnable skipHomeRunnable = this::jumpNextPage;

    void jumpNextPage() {
        // Marks first install as done before starting HomeActivity, then finishes this activity on
        // the main thread.
        HandlerUtils.getInstance().getMainHander().post(() -> {
            AppDataManager.saveBoolean(AppConfig.SPConstants.APP_FIRST_INSTALL, false);
            HomeActivity.start(getContext());
            finish();
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Both buttons lead to the same jump, whether the countdown has swapped them yet or not.
        if (view == iv_tiaoguo || view == iv_enter) {
            HandlerUtils.getInstance().getMainHander().post(skipHomeRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only mutes on pause; the player itself is left running.
        nFTCDPlayerBgThreeView.setMute(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without these removals, a tick or jump still queued on the shared main handler could run
        // after the activity is destroyed.
        HandlerUtils.getInstance().getMainHander().removeCallbacks(skipSecond);
        HandlerUtils.getInstance().getMainHander().removeCallbacks(skipHomeRunnable);
    }

    /**
     * Formats today with the same pattern used to parse the fixed date, so the two are compared at
     * day precision and the time of day is ignored. A parse failure returns false.
     */
    private boolean isStartDate() {
        // 指定日期
        String dateString = "2022-6-1";
        // 当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        String nowDate = sdf.format(new Date(System.currentTimeMillis()));
        Date date = null;
        Date date1 = null;
        try {
            date = sdf.parse(dateString);
            date1 = sdf.parse(nowDate);
            return date1.before(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
