/*
 * Turns media-button broadcasts into calls on the shared PlayerManager, acting only on key
 * releases and ignoring other actions and keys.
 */
package com.brimetro.newmusicTrend.player.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.brimetro.newmusicTrend.player.PlayerManager;

/**
 * Media buttons (headset, lock screen): play/pause toggles, next skips to the next track.
 */
public class PlayerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // One press sends a down and an up event; acting on the up alone makes it toggle once.
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        PlayerManager player = PlayerManager.getInstance();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // isPlaying is also true while a track loads, so a press during loading pauses it.
                if (player.isPlaying()) {
                    player.pauseAudio();
                } else {
                    player.playAudio();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.playAudio();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pauseAudio();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.playNext();
                break;
            default:
                break;
        }
    }
}
