package com.brimetro.newmusicTrend.player;

import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PathUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.player.notification.PlayerReceiver;
import com.brimetro.newmusicTrend.ui.home.activity.DownLoadListActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.ManageSongListActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.MusicPageAdapter;
import com.brimetro.newmusicTrend.ui.home.fragment.MarketFragment;
import com.brimetro.newmusicTrend.ui.homepage.dialog.ChooseSheetDialog;
import com.brimetro.newmusicTrend.ui.other.activity.ZjPayResultActivity;
import com.brimetro.newmusicTrend.ui.player.activity.MusicPlayerActivity;
import com.brimetro.newmusicTrend.ui.player.dialog.MusicIntroduceDialog;
import com.brimetro.newmusicTrend.view.floatingview.FloatingView;
import com.brimetro.player.PlayingInfoManager;
import com.brimetro.newnewmusicTrend.ui.home.fragment.MusicPlayerFragment;
import com.hjq.base.FragmentPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;


import java.util.function.Predicate;

import stubs.backend.BackendStub;

/**
 * E1 the player tab of a signed-in user: the picker card offers the first recommended list, its play
 * button loads the list's songs, PlayerManager asks the backend for the first track's address and
 * plays it through MediaPlayer, and the page shows the playing track; a later page plays its track
 * and offers its download to holders only, its share only where the album allows. E2 the track's page
 * likes the track, adds it to one of the user's song sheets and shares it through the more menu. E6 a holder downloads the track from its page and
 * finds it in DownLoadListActivity, which plays it (E5 with the mini player shown on the home tab before, whose tap pauses) and
 * deletes it again. E3 the full-screen player shows the track, skips to the next, switches the repeat
 * mode and pauses. E8 a ringing call pauses the track until the call ends; the media button toggles, and a pause right after next holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTabTest {

    private String url;

    @Before
    public void setUp() throws Exception {
        url = JobTestSupport.startPlayer();
    }

    @After
    public void tearDown() {
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** Whether a toast shown in this test (the app's own toast view) says this. */
    private static boolean toasted(String text) {
        return JobTestSupport.toasts().map(Toast::getView).anyMatch(view -> {
            TextView message = view instanceof TextView ? (TextView) view : view == null ? null : view.findViewById(android.R.id.message);
            return message != null && text.contentEquals(message.getText());
        });
    }

    /** Opens the player tab, plays the first recommended list and returns the tab's view. */
    private static View playFirstList() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bv_home_navigation)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MusicPlayerFragment) {
                tab = fragment.requireView();
            }
        }
        TextView title = tab.findViewById(R.id.tv_title);
        awaitFrames(() -> "今日推荐".contentEquals(title.getText()));
        tab.findViewById(R.id.iv_play).performClick();
        PlayerManager player = PlayerManager.getInstance();
        awaitFrames(() -> player.isPlaying() && !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        return tab;
    }

    @Test
    public void playingTheFirstRecommendedListPlaysItsFirstTrack() throws Exception {
        View tab = playFirstList();
        PlayerManager player = PlayerManager.getInstance();
        assertEquals(3, player.getAlbumMusicsSize());
        assertEquals("m1", player.getMusicId());
        assertEquals(url + "music/m1.wav", player.getCurrentPlayingMusic().getUrl());
        TextView name = tab.findViewById(R.id.tv_name);
        awaitFrames(() -> name != null && "Harbour Lights".contentEquals(name.getText()));
    }

    /** Opens the more menu of the page once the track's album details are in. */
    private static MusicIntroduceDialog more(View page) throws Exception {
        awaitFrames(() -> {
            page.findViewById(R.id.iv_more).performClick();
            return shown(page, MusicIntroduceDialog.class::isInstance) != null;
        });
        return (MusicIntroduceDialog) shown(page, MusicIntroduceDialog.class::isInstance);
    }

    /** The newest dialog of this kind showing on the page's screen, or null. */
    private static Dialog shown(View page, Predicate<Dialog> which) {
        return JobTestSupport.showing(ActivityUtils.getActivityByContext(page.getContext()), which);
    }

    @Test
    public void swipingToALaterPagePlaysItsTrackWhichOnlyHoldersMayDownload() throws Exception {
        // Leo holds no copy of Paper Rain, the third track of the list.
        JobTestSupport.openSession("13800000002", "u1002");
        ViewPager2 pager = playFirstList().findViewById(R.id.vp);
        pager.setCurrentItem(2);
        PlayerManager player = PlayerManager.getInstance();
        awaitFrames(() -> "m6".equals(player.getMusicId()) && player.isPlaying());
        MusicPageAdapter pages = (MusicPageAdapter) pager.getAdapter();
        awaitFrames(() -> pages.getFragments().get(2).getView() != null);
        View page = pages.getFragments().get(2).requireView();
        assertEquals("Paper Rain", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        more(page).findViewById(R.id.tv_download).performClick();
        awaitFrames(() -> shown(page, dialog -> dialog.findViewById(R.id.tv_content) != null) != null);
        Dialog hold = shown(page, dialog -> dialog.findViewById(R.id.tv_content) != null);
        assertEquals("持有该唱片即可下载本音乐", ((TextView) hold.findViewById(R.id.tv_content)).getText().toString());
        // Its album forbids sharing.
        hold.dismiss();
        more(page).findViewById(R.id.tv_share).performClick();
        awaitFrames(() -> toasted("该音乐禁止分享"));
    }

    @Test
    public void theTrackPageLikesTheTrackAndAddsItToASheet() throws Exception {
        ViewPager2 pager = playFirstList().findViewById(R.id.vp);
        View page = ((MusicPageAdapter) pager.getAdapter()).getFragments().get(0).requireView();
        TextView likes = page.findViewById(R.id.tv_like);
        page.findViewById(R.id.iv_like).performClick();
        awaitFrames(() -> "1".contentEquals(likes.getText()));

        // The more menu's collect item offers the user's sheets.
        more(page).findViewById(R.id.tv_collect).performClick();
        awaitFrames(() -> shown(page, ChooseSheetDialog.class::isInstance) != null);
        RecyclerView sheets = shown(page, ChooseSheetDialog.class::isInstance).findViewById(R.id.recyclerView);
        sheets.measure(0, 0);
        sheets.layout(0, 0, 320, 400);
        assertEquals("Morning", ((TextView) sheets.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        sheets.getChildAt(1).performClick();
        awaitFrames(() -> toasted("添加成功"));

        // Sharing is allowed for this track: the share sheet's copy-link entry copies the track's page address.
        more(page).findViewById(R.id.tv_share).performClick();
        awaitFrames(() -> shown(page, dialog -> dialog.findViewById(R.id.recycler_view) != null) != null);
        RecyclerView targets = shown(page, dialog -> dialog.findViewById(R.id.recycler_view) != null).findViewById(R.id.recycler_view);
        targets.measure(0, 0);
        targets.layout(0, 0, 320, 200);
        targets.getChildAt(0).findViewById(R.id.text_share).performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("&musicId=m1"));

        Activity manage = Robolectric.buildActivity(ManageSongListActivity.class,
                new Intent().putExtra("type", "zj")).setup().get();
        RecyclerView rows = manage.findViewById(R.id.recyclerView);
        awaitFrames(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        View morning = rows.getChildAt(1);
        assertEquals("Morning", ((TextView) morning.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1首", ((TextView) morning.findViewById(R.id.tv_song_num)).getText().toString());
    }

    @Test
    public void aHolderDownloadsTheTrackPlaysItFromDownloadsAndDeletesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ViewPager2 pager = playFirstList().findViewById(R.id.vp);
        View page = ((MusicPageAdapter) pager.getAdapter()).getFragments().get(0).requireView();
        // The user holds a copy of the album of the first track (Harbour Lights), so it may be downloaded.
        more(page).findViewById(R.id.tv_download).performClick();
        awaitFrames(() -> toasted("下载成功"));

        // Back on the home tab the mini player shows there; the downloads screen in front then has it.
        ((ViewGroup) pager.getRootView().findViewById(R.id.bv_home_navigation)).getChildAt(0).performClick();
        Activity downloads = Robolectric.buildActivity(DownLoadListActivity.class).setup().get();
        RecyclerView rows = downloads.findViewById(R.id.rv_status_list);
        TextView count = downloads.findViewById(R.id.tv_music_num);
        assertEquals("(1)", count.getText().toString());
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        assertEquals("Harbour Lights", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Play all plays the downloaded file and shows the mini player, whose tap pauses.
        String file = PathUtils.getExternalAppFilesPath() + "/cy/Harbour Lights.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayerManager player = PlayerManager.getInstance();
        downloads.findViewById(R.id.ll_play).performClick();
        awaitFrames(() -> player.isPlaying() && file.equals(player.getCurrentPlayingMusic().getUrl())
                && !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        View mini = FloatingView.get().getView();
        assertEquals(downloads.findViewById(android.R.id.content), mini.getParent());
        mini.performClick();
        assertTrue(player.isPaused());

        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        awaitFrames(() -> "(0)".contentEquals(count.getText()));
    }

    @Test
    public void theFullScreenPlayerSkipsSwitchesModeAndPauses() throws Exception {
        playFirstList();
        PlayerManager player = PlayerManager.getInstance();
        Activity full = Robolectric.buildActivity(MusicPlayerActivity.class).setup().get();
        awaitFrames(() -> "Harbour Lights".equals(text(full, R.id.tv_title)));
        full.findViewById(R.id.iv_next).performClick();
        awaitFrames(() -> "Ferry at Dawn".equals(text(full, R.id.tv_title)) && player.isPlaying()
                && !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        assertEquals("m3", player.getMusicId());
        full.findViewById(R.id.iv_play_mode).performClick();
        assertEquals(PlayingInfoManager.RepeatMode.SINGLE_CYCLE, player.getRepeatMode());
        full.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPaused());
        full.findViewById(R.id.iv_play_mode).performClick();
        assertEquals(PlayingInfoManager.RepeatMode.LIST_CYCLE, player.getRepeatMode());
    }

    @Test
    public void aCallPausesUntilItEndsAndTheMediaButtonToggles() throws Exception {
        playFirstList();
        PlayerManager player = PlayerManager.getInstance();
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "10000");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPaused());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        awaitFrames(player::isPlaying);

        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(RuntimeEnvironment.getApplication(), PlayerReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        RuntimeEnvironment.getApplication().sendBroadcast(button);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPaused());

        // A pause right after next, while the next track still loads, holds.
        for (int key : new int[]{KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PAUSE}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(button).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, key)));
        }
        awaitFrames(() -> "m3".equals(player.getMusicId()) && Boolean.FALSE.equals(player.getIsLoadPrepareAsync().getValue()));
        assertTrue(player.isPaused());
    }

    /** 歌词 shows the track's lyrics in place of its cover in the next frames; a tap on the lyrics, paused, gives the cover back. */
    @Test
    public void lyricsTakeThePlaceOfTheCoverAndGiveItBack() throws Exception {
        ViewPager2 pager = playFirstList().findViewById(R.id.vp);
        View page = ((MusicPageAdapter) pager.getAdapter()).getFragments().get(0).requireView();
        View cover = page.findViewById(R.id.ll_cover);
        View lyrics = page.findViewById(R.id.ll_lyric);
        page.findViewById(R.id.lr_view).performClick();
        awaitFrames(() -> lyrics.isShown() && cover.getVisibility() == View.INVISIBLE);
        PlayerManager.getInstance().pauseAudio();
        page.findViewById(R.id.lry).performClick();
        awaitFrames(() -> cover.isShown() && lyrics.getVisibility() == View.INVISIBLE);
    }

    /**
     * A pay result's 查看 opens the market on the running home, which its launch mode hands the intent (as Android
     * does), with the order list above it; the song plays on with its list.
     */
    @Test
    public void thePayResultOpensTheMarketOnTheOneHomeAndTheSongPlaysOn() throws Exception {
        View tab = playFirstList();
        HomeActivity home = (HomeActivity) ActivityUtils.getActivityByContext(tab.getContext());
        PlayerManager player = PlayerManager.getInstance();
        Object queue = player.getAlbumMusics();
        Activity result = Robolectric.buildActivity(ZjPayResultActivity.class, new Intent().putExtra("orderNo", "MO100001")).setup().get();
        result.findViewById(R.id.tv_ck).performClick();
        // Robolectric hands the started screens back last first: the order list, then the home.
        assertEquals(OrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, next);
        ViewPager pages = home.findViewById(R.id.vp_home_pager);
        assertTrue(((FragmentPagerAdapter<?>) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof MarketFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals("m1", player.getMusicId());
        assertTrue(queue == player.getAlbumMusics());
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
