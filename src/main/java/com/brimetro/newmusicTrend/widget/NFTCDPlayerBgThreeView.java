package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays an album's 3D video or a splash video full size, without controls, through Android's
 * MediaPlayer.
 */
public class NFTCDPlayerBgThreeView extends VideoView {

    public NFTCDPlayerBgThreeView(Context context) {
        this(context, null);
    }

    public NFTCDPlayerBgThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScreenScaleType(SCREEN_SCALE_CENTER_CROP);
    }

    /**
     * @param url   a web address, or a file path when {@code local}
     * @param local the video is a file on the device
     */
    public void setData(String url, boolean looping, boolean mute, boolean local) {
        release();
        setUrl(local ? "file://" + url : url);
        setLooping(looping);
        setMute(mute);
        start();
    }

    public void setData(AssetFileDescriptor fileDescriptor, boolean looping, boolean mute) {
        release();
        setAssetFileDescriptor(fileDescriptor);
        setLooping(looping);
        setMute(mute);
        start();
    }
}
