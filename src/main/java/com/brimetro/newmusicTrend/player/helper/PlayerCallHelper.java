/*
 * Pauses and resumes playback through a PlayerCallHelperListener in response to incoming calls and
 * audio focus changes. It also owns a MediaSession that routes media buttons to PlayerReceiver.
 * Separate flags record whether a call or a focus loss caused the pause, so playback resumes only
 * if this class paused it. Call bindCallListener and bindRemoteController before
 * requestAudioFocus, because until then the session and audio manager fields are null and
 * requesting focus does nothing. The unbind methods release each resource and clear its field so
 * it can be bound again.
 */
package com.brimetro.newmusicTrend.player.helper;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.brimetro.newmusicTrend.player.notification.PlayerReceiver;

public class PlayerCallHelper implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager mAudioManager;
    private MediaSession remoteMediaSession;
    private final PlayerCallHelperListener mPlayerCallHelperListener;
    private PhoneStateListener phoneStateListener;
    /**
     * One-shot switch: the next focus callback is dropped and the switch resets.
     */
    private boolean ignoreAudioFocus;
    /**
     * Set only when a permanent focus loss paused playback; cleared when focus returns.
     */
    private boolean tempPause;
    /**
     * Set only when ringing paused playback; cleared when the call state returns to idle.
     */
    private boolean mIsTempPauseByPhone;

    public PlayerCallHelper(PlayerCallHelperListener listener) {
        mPlayerCallHelperListener = listener;
    }

    public void bindCallListener(Context context){
        // The null check makes repeated calls register only one listener.
        if (phoneStateListener == null){
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    if (state == TelephonyManager.CALL_STATE_IDLE) {
                        // Resumes only when the ringing branch paused playback, so a track the
                        // user paused stays paused after the call.
                        if (mIsTempPauseByPhone) {
                            if (mPlayerCallHelperListener != null) {
                                mPlayerCallHelperListener.playAudio();
                            }
                            mIsTempPauseByPhone = false;
                        }
                    } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                        // An answered call is not handled in any branch here, so the flag stays
                        // set until the state returns to idle.
                        if (mPlayerCallHelperListener != null && mPlayerCallHelperListener.isPlaying() && !mPlayerCallHelperListener.isPaused()) {
                            mPlayerCallHelperListener.pauseAudio();
                            mIsTempPauseByPhone = true;
                        }
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
            TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    public void bindRemoteController(Context context){
        // The audio manager is refreshed on every call, but the session is created only once.
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            if (remoteMediaSession == null) {
                ComponentName receiver = new ComponentName(context, PlayerReceiver.class.getName());
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.setComponent(receiver);
                PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, 0);
                remoteMediaSession = new MediaSession(context, "PlayerMediaSession");
                remoteMediaSession.setMediaButtonReceiver(mediaPendingIntent);
                // These flags tell the system that this session takes media button and transport
                // control events.
                remoteMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
                remoteMediaSession.setCallback(new MediaSession.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                        // The callback only logs the event and then falls back to the default
                        // MediaSession handling.
                        LogUtils.e("PlayerCallHelper onMediaButtonEvent " + mediaButtonIntent.toString());
                        return super.onMediaButtonEvent(mediaButtonIntent);
                    }
                });
            }
        } catch (Exception e) {
            // On failure the session stays null, so getMediaSession returns null and
            // requestAudioFocus only asks for focus.
            Log.e("tmessages", e.toString());
        }
    }

    public void unbindCallListener(Context context){
        try {
            TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }
        // Clearing the field lets a later bindCallListener register again.
        phoneStateListener = null;
    }

    public void unbindRemoteController(){
        // After this, requestAudioFocus does nothing until bindRemoteController runs again.
        if (remoteMediaSession != null){
            remoteMediaSession.release();
            remoteMediaSession = null;
        }
        if (mAudioManager != null){
            mAudioManager.abandonAudioFocus(this);
            mAudioManager = null;
        }
    }

    public void requestAudioFocus(){
        if (remoteMediaSession != null) {
            // The session is activated first, then permanent music focus is requested with this
            // object as the listener.
            remoteMediaSession.setActive(true);
        }
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(this,  AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public MediaSession getMediaSession(){
        return remoteMediaSession;
    }

    public void setIgnoreAudioFocus() {
        ignoreAudioFocus = true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (ignoreAudioFocus) {
            ignoreAudioFocus = false;
            return;
        }
        // Only a permanent loss pauses; transient loss and ducking values fall through untouched.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (mPlayerCallHelperListener != null && mPlayerCallHelperListener.isPlaying() && !mPlayerCallHelperListener.isPaused()) {
                mPlayerCallHelperListener.pauseAudio();
                tempPause = true;
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (tempPause) {
                if (mPlayerCallHelperListener != null) {
                    mPlayerCallHelperListener.playAudio();
                }
                tempPause = false;
            }
        }
    }

    /**
     * Implemented by the player so this helper can query and toggle playback without holding a
     * reference to it.
     */
    public interface PlayerCallHelperListener{
        boolean isPlaying();
        boolean isPaused();
        void pauseAudio();
        void playAudio();
    }
}
