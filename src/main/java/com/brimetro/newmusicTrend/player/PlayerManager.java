/*
 * A single shared instance owns at most one MediaPlayer and a PlayingInfoManager that holds the
 * list, the current index and the repeat mode. Playing always goes through playCurrent. It
 * releases the old player and publishes the track change. It then prepares from the track's url,
 * or first fetches the url from the server and stores it on the track. Listeners installed by
 * prepare return at once for any MediaPlayer that is no longer the current one, so a released
 * player's late callbacks change nothing. The paused flag, not MediaPlayer.isPlaying, is the state
 * screens see, and setPaused keeps it, pauseLiveData and the one-second progress loop in step.
 * init must run before calls and remote controls are bound.
 */
package com.brimetro.newmusicTrend.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean;
import com.brimetro.newmusicTrend.player.helper.PlayerCallHelper;
import com.brimetro.newmusicTrend.player.helper.PlayerHttpHelper;
import com.brimetro.player.PlayingInfoManager;
import com.brimetro.player.bean.dto.ChangeMusic;
import com.brimetro.player.bean.dto.PlayingMusic;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's music player: plays the tracks of a {@link PlayerAlbum} one after the other through
 * Android's MediaPlayer. A track without an audio address gets its play information from the
 * server first. Progress, track changes, pause state, play information and loading state are
 * published as live data.
 */
public class PlayerManager implements PlayerCallHelper.PlayerCallHelperListener {

    public interface PlayerCompleteListener {
        void onComplete();
    }

    public interface PlayerPrepareListener {
        void onPrepared();
    }

    private static final PlayerManager INSTANCE = new PlayerManager();

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    private final PlayingInfoManager<PlayerAlbum, PlayerAlbum.TestMusic> playingInfo = new PlayingInfoManager<>();
    private final MutableLiveData<PlayingMusic> playingMusicLiveData = new MutableLiveData<>();
    private final MutableLiveData<ChangeMusic> changeMusicLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pauseLiveData = new MutableLiveData<>();
    private final MutableLiveData<Object> playDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoadPrepareAsync = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Context context;
    private PlayerCallHelper callHelper;
    private MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until the next release; seek, resume and progress reads check it
     * so those MediaPlayer calls are made only on a prepared player.
     */
    private boolean prepared;
    /**
     * Starts true so the first playAudio() goes to playCurrent. It is the wanted state rather than
     * the sounding one: it turns false as soon as a track is chosen, before the player is ready,
     * and onPrepared starts sound only while it is still false.
     */
    private boolean paused = true;
    /**
     * Starts true, so progress ticks until stopPlayRequest is called.
     */
    private boolean progressRequested = true;
    private PlayerCompleteListener completeListener;
    private PlayerPrepareListener prepareListener;

    /**
     * Reposts itself only while progress is requested and play is wanted, so setPaused(true) or
     * stopPlayRequest ends the loop. While the player is still loading it publishes nothing but
     * keeps ticking, and the first tick after prepare carries the real duration.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                playingMusicLiveData.setValue(new PlayingMusic<>(getCurrentPlayingMusic(),
                        mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration()));
            }
            if (progressRequested && !paused) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private PlayerManager() {
    }

    /**
     * Only the first call takes effect; later calls return at once, even with another context.
     * Keeping the application context stops the singleton from holding an activity.
     */
    public void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        callHelper = new PlayerCallHelper(this);
        callHelper.bindCallListener(this.context);
        callHelper.bindRemoteController(this.context);
    }

    public boolean isInit() {
        return context != null;
    }

    /** Replaces the play list at its first track; the caller says what plays (playAudio, event 1002). */
    public void loadAlbum(PlayerAlbum album) {
        // Index 0 is set without releasing the old player, so whatever plays keeps playing until
        // the caller starts a track.
        playingInfo.setAlbum(album, 0);
    }

    /** Replaces the play list and plays the track at index. */
    public void loadAlbum(PlayerAlbum album, int index) {
        playingInfo.setAlbum(album, index);
        playCurrent();
    }

    /** Takes the new list in place of the old, going on with the track that plays. */
    public void nextPlay(PlayerAlbum album) {
        // The index number is kept, not the track: if the new list has other tracks before that
        // position, the same index names a different track.
        playingInfo.setAlbum(album, playingInfo.getAlbumIndex());
    }

    /** Adds tracks to the end of the list without changing what plays. */
    public void addPlayItemList(List<PlayerAlbum.TestMusic> musics) {
        // With no list yet, an untitled empty album is made for the tracks to join, and index 0
        // then names the first added track.
        if (playingInfo.getAlbum() == null) {
            playingInfo.setAlbum(new PlayerAlbum("", "", "", null, null, new ArrayList<>()), 0);
        }
        // Appends to the list object the album holds, so the album itself grows.
        playingInfo.getMusics().addAll(musics);
    }

    /** Goes on with the paused track, or plays the current one. */
    @Override
    public void playAudio() {
        // A prepared, paused player resumes where it stopped. When paused with nothing prepared,
        // the current track starts from the beginning, fetching its address if needed. When not
        // paused nothing happens, so a second tap while a track loads does not restart it.
        if (mediaPlayer != null && prepared && paused) {
            mediaPlayer.start();
            setPaused(false);
        } else if (paused) {
            playCurrent();
        }
    }

    public void playAudio(int index) {
        // Out-of-range indexes are ignored: with 3 tracks, index 3 or -1 returns without change.
        // playNext's value passes through this same check.
        if (playingInfo.getMusics() == null || index < 0 || index >= playingInfo.getMusics().size()) {
            return;
        }
        playingInfo.setAlbumIndex(index);
        playCurrent();
    }

    /** Pauses the track that plays; a track still being fetched or prepared stays paused when ready. */
    @Override
    public void pauseAudio() {
        // The player is paused only when it is prepared and sounding. paused is set either way, so
        // a track still being fetched or prepared sees it in its callback and does not start.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (!paused) {
            setPaused(true);
        }
    }

    public void playNext() {
        playAudio(playingInfo.nextIndex());
    }

    /**
     * Seeks made before prepare completes are dropped, not queued; MediaPlayer takes the position
     * in milliseconds.
     */
    public void setSeek(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /** Stops and empties the play list. */
    public void clear() {
        // The player is released before the list is cleared, and paused is set last, so pause
        // observers see a state with no track.
        releasePlayer();
        playingInfo.setAlbum(null, 0);
        setPaused(true);
    }

    public void changeMode() {
        playingInfo.changeMode();
    }

    public PlayingInfoManager.RepeatMode getRepeatMode() {
        return playingInfo.getRepeatMode();
    }

    @Override
    public boolean isPlaying() {
        // True while a chosen track is still loading, before any sound, because only the wanted
        // state is checked.
        return getCurrentPlayingMusic() != null && !paused;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    public PlayerAlbum getAlbum() {
        return playingInfo.getAlbum();
    }

    /** The play list itself (changes to it change the list), or an empty list when none. */
    public List<PlayerAlbum.TestMusic> getAlbumMusics() {
        List<PlayerAlbum.TestMusic> musics = playingInfo.getMusics();
        return musics == null ? new ArrayList<>() : musics;
    }

    public int getAlbumMusicsSize() {
        return getAlbumMusics().size();
    }

    public int getAlbumIndex() {
        return playingInfo.getAlbumIndex();
    }

    /** Moves the current-track index without playing (the caller keeps it on the same track). */
    public void setAlbumIndex(int index) {
        playingInfo.setAlbumIndex(index);
    }

    /** Takes one track off the play list; the caller decides what plays next. */
    public void removeItemMusic(int position) {
        List<PlayerAlbum.TestMusic> musics = playingInfo.getMusics();
        if (musics != null && position >= 0 && position < musics.size()) {
            musics.remove(position);
        }
    }

    public PlayerAlbum.TestMusic getCurrentPlayingMusic() {
        return playingInfo.getCurrentMusic();
    }

    /** The id of the current track, "" when there is none. */
    public String getMusicId() {
        PlayerAlbum.TestMusic music = getCurrentPlayingMusic();
        return music == null ? "" : music.getMusicId();
    }

    /** Whether the current track has this id. */
    public boolean isPlayerIdKey(String musicId) {
        // An empty id never matches, so with no current track nothing is reported as this one.
        return !TextUtils.isEmpty(musicId) && TextUtils.equals(musicId, getMusicId());
    }

    public MutableLiveData<PlayingMusic> getPlayingMusicLiveData() {
        return playingMusicLiveData;
    }

    public MutableLiveData<ChangeMusic> getChangeMusicLiveData() {
        return changeMusicLiveData;
    }

    public MutableLiveData<Boolean> getPauseLiveData() {
        return pauseLiveData;
    }

    public MutableLiveData<Object> getPlayDataLiveData() {
        return playDataLiveData;
    }

    public MutableLiveData<Boolean> getIsLoadPrepareAsync() {
        return isLoadPrepareAsync;
    }

    public void setPlayerCompleteListener(PlayerCompleteListener listener) {
        completeListener = listener;
    }

    public void setPlayerPrepareListener(PlayerPrepareListener listener) {
        prepareListener = listener;
    }

    /** The app came to the foreground: progress is published again. */
    public void startPlayRequest() {
        // Any pending tick is removed before posting, so two loops never run at once.
        progressRequested = true;
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    /** The app went to the background: progress is no longer published. */
    public void stopPlayRequest() {
        progressRequested = false;
        handler.removeCallbacks(progress);
    }

    /**
     * Every change of play state passes through here. The value is published even when unchanged,
     * and a pending tick is removed before a fresh one is posted for play.
     */
    private void setPaused(boolean paused) {
        this.paused = paused;
        pauseLiveData.setValue(paused);
        handler.removeCallbacks(progress);
        if (!paused && progressRequested) {
            handler.post(progress);
        }
    }

    private void playCurrent() {
        PlayerAlbum.TestMusic music = getCurrentPlayingMusic();
        // Releasing first stops the old sound and turns its late callbacks into no-ops.
        releasePlayer();
        if (music == null) {
            setPaused(true);
            return;
        }
        // Published before any loading so screens switch to the new track at once.
        changeMusicLiveData.setValue(new ChangeMusic<>(music, music.getArtist()));
        // Marks play as wanted before loading, so a later pause can cancel the start.
        setPaused(false);
        if (!TextUtils.isEmpty(music.getUrl())) {
            prepare(music);
            return;
        }
        // Loading stays shown through the fetch and into prepare, which sets it again.
        isLoadPrepareAsync.setValue(true);
        PlayerHttpHelper.getMusicNftAlbumPlayInfo(music.getMusicId(), new PlayerHttpHelper.UpViewDataListener() {
            @Override
            public void upData(Object object, boolean isCdData) {
                // Only an NFTCDPlayerBean carries a play address; any other reply counts as no
                // address.
                String url = object instanceof NFTCDPlayerBean ? ((NFTCDPlayerBean) object).getPlayUrl() : null;
                // The reply is dropped if another track became current meanwhile (compared by
                // object identity with the captured track). Loading is cleared but paused is left
                // as it is.
                if (music != getCurrentPlayingMusic() || TextUtils.isEmpty(url)) {
                    isLoadPrepareAsync.setValue(false);
                    return;
                }
                // Stored on the track, so a replay of it skips the fetch.
                music.setUrl(url);
                // Prepares only if play is still wanted; after a pause during the fetch the stored
                // address is used by the next playAudio.
                if (!paused) {
                    prepare(music);
                } else {
                    isLoadPrepareAsync.setValue(false);
                }
            }

            @Override
            public void upError(String msg) {
                // Errors for a track that is no longer current are ignored.
                if (music == getCurrentPlayingMusic()) {
                    isLoadPrepareAsync.setValue(false);
                    setPaused(true);
                }
            }
        });
    }

    private void prepare(PlayerAlbum.TestMusic music) {
        // Releases again so at most one MediaPlayer exists whatever path led here.
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        // Assigned before the listeners are set, so their identity checks tell this player from
        // released ones.
        mediaPlayer = player;
        prepared = false;
        isLoadPrepareAsync.setValue(true);
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // Audio focus is requested first, then sound starts only if play is still wanted.
        // setPaused(false) restarts the tick so duration is published at once. The prepare
        // listener is told in both cases.
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            isLoadPrepareAsync.setValue(false);
            if (callHelper != null) {
                callHelper.requestAudioFocus();
            }
            if (!paused) {
                mp.start();
                setPaused(false);
            }
            if (prepareListener != null) {
                prepareListener.onPrepared();
            }
        });
        // In SINGLE_CYCLE the same player rewinds and plays again with no new fetch. Any other
        // mode moves through playAudio with nextIndex, which builds a new player. The complete
        // listener is told after either.
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            if (getRepeatMode() == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
                mp.seekTo(0);
                mp.start();
            } else {
                playAudio(playingInfo.nextIndex());
            }
            if (completeListener != null) {
                completeListener.onComplete();
            }
        });
        // Returning true marks the error handled, so MediaPlayer does not call the completion
        // listener and no next track starts.
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                isLoadPrepareAsync.setValue(false);
                releasePlayer();
                setPaused(true);
            }
            return true;
        });
        // A bad address or a player-state failure ends as paused with nothing loaded, the same as
        // an error callback.
        try {
            player.setDataSource(music.getUrl());
            player.prepareAsync();
        } catch (Exception e) {
            isLoadPrepareAsync.setValue(false);
            releasePlayer();
            setPaused(true);
        }
    }

    /**
     * The field is cleared before release, so any callback that still arrives sees another
     * mediaPlayer and returns.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            prepared = false;
            player.release();
        }
    }
}
