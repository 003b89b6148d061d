/*
 * Keeps one process-wide player made on first use and reports its events to a single registered
 * callback. The listeners are attached only when the player is created. After release, the next
 * play builds and wires a fresh player.
 */
package com.brimetro.player.helper;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Plays one voice clip at a time from its URL on a MediaPlayer shared by the screens that show
 * clips. A new play stops the clip before it; release frees the player until the next play.
 */
public class VoicePlayerHelper {

    public enum CallBackState {
        PREPARED, COMPLETE, ERROR
    }

    public interface MediaPlayerHelperCallBack {
        void onCallBack(CallBackState type, VoicePlayerHelper playerHelper, Object... objects);
    }

    private static VoicePlayerHelper instance;

    private MediaPlayer mediaPlayer;
    private MediaPlayerHelperCallBack callBack;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized VoicePlayerHelper getInstance() {
        if (instance == null) {
            instance = new VoicePlayerHelper();
        }
        return instance;
    }

    public void setMediaPlayerHelperCallBack(MediaPlayerHelperCallBack callBack) {
        this.callBack = callBack;
    }

    public void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                onCallBack(CallBackState.PREPARED);
            });
            mediaPlayer.setOnCompletionListener(mp -> onCallBack(CallBackState.COMPLETE));
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener as well. The what and extra codes are passed to the callback.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onCallBack(CallBackState.ERROR, what, extra);
                return true;
            });
        }
        try {
            // Reset puts the player back to idle, which lets setDataSource run even while an
            // earlier clip is loaded or playing. This reset is what stops the previous clip.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Failures thrown by setDataSource or prepareAsync reach the callback with the
            // exception as its only extra argument.
            onCallBack(CallBackState.ERROR, e);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * With no callback registered, events are dropped.
     */
    private void onCallBack(CallBackState type, Object... objects) {
        if (callBack != null) {
            callBack.onCallBack(type, this, objects);
        }
    }
}
