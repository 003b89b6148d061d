/*
 * Plays one video named by an extra and ties the player to the screen's lifecycle: it pauses in
 * onPause, resumes in onResume and is released in onDestroy.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays the video whose address arrives in the "videoUrl" extra, full screen.
 */
public class VideoActivity extends AppActivity {

    private VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.video_view);
    }

    @Override
    protected void initData() {
        // The URL is set before start; a missing extra passes null to setUrl.
        videoView.setUrl(getString("videoUrl"));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player after the screen is torn down; it is not used after this.
        videoView.release();
    }
}
