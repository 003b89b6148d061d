package com.brimetro.newmusicTrend.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dialog.BottomSheetMusicListDialog;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.MusicPageAdapter;
import com.brimetro.newnewmusicTrend.ui.home.fragment.MusicPlayerFragment;
import com.brimetro.player.PlayingInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import stubs.backend.BackendStub;

/**
 * E4 the playlist sheet of the player tab: the track page's list button opens it with the queued songs,
 * the playing one marked by the running GIF; tapping a song plays it, the play-mode row switches the
 * repeat mode, and a row's delete button takes the song out of the queue.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayListSheetTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.startPlayer();
    }

    @After
    public void tearDown() {
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** Taps the page's list button and returns the sheet's song rows, laid out. */
    private static RecyclerView openSheet(View page) {
        page.findViewById(R.id.iv_music_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = sheet();
        assertTrue(sheet.isShowing());
        RecyclerView rows = sheet.findViewById(R.id.music_rlv);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 600);
        return rows;
    }

    /** The playlist sheet (HomeActivity makes one and shows it again). */
    private static Dialog sheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BottomSheetMusicListDialog) {
                return dialog;
            }
        }
        return null;
    }

    private static String name(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().split(" - ")[0];
    }

    @Test
    public void theSheetListsTheQueuePlaysATappedSongSwitchesModeAndDeletes() throws Exception {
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
        JobTestSupport.awaitFrames(() -> "今日推荐".contentEquals(title.getText()));
        tab.findViewById(R.id.iv_play).performClick();
        PlayerManager player = PlayerManager.getInstance();
        JobTestSupport.awaitFrames(() -> player.isPlaying() && !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        ViewPager2 pager = tab.findViewById(R.id.vp);
        View page = ((MusicPageAdapter) pager.getAdapter()).getFragments().get(0).requireView();

        RecyclerView rows = openSheet(page);
        assertEquals("Harbour Lights", name(rows, 0));
        assertEquals("Ferry at Dawn", name(rows, 1));
        assertEquals("Paper Rain", name(rows, 2));
        // The playing song's row shows the running GIF; the others hide it.
        GifImageView gif = rows.getChildAt(0).findViewById(R.id.gif_play);
        assertEquals(View.VISIBLE, gif.getVisibility());
        assertTrue(((GifDrawable) gif.getDrawable()).isRunning());
        assertEquals(View.GONE, ((ImageView) rows.getChildAt(1).findViewById(R.id.gif_play)).getVisibility());

        // The play-mode row switches to single and back, its text following.
        Dialog sheet = sheet();
        TextView mode = sheet.findViewById(R.id.tv_play_mode);
        assertEquals("顺序播放", mode.getText().toString());
        sheet.findViewById(R.id.ll_play_mode).performClick();
        assertEquals(PlayingInfoManager.RepeatMode.SINGLE_CYCLE, player.getRepeatMode());
        assertEquals("单曲播放", mode.getText().toString());
        sheet.findViewById(R.id.ll_play_mode).performClick();
        assertEquals(PlayingInfoManager.RepeatMode.LIST_CYCLE, player.getRepeatMode());
        assertEquals("顺序播放", mode.getText().toString());

        // Tapping the second song closes the sheet and plays it.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!sheet.isShowing());
        JobTestSupport.awaitFrames(() -> "m3".equals(player.getMusicId()) && player.isPlaying()
                && !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        assertEquals(1, pager.getCurrentItem());

        // Deleting the first song leaves the playing one first in the queue.
        rows = openSheet(page);
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 600);
        assertEquals(2, player.getAlbumMusicsSize());
        assertEquals(0, player.getAlbumIndex());
        assertEquals("m3", player.getMusicId());
        assertEquals("Ferry at Dawn", name(rows, 0));
        assertEquals("Paper Rain", name(rows, 1));
    }
}
