/*
 * Checks the list screen the home tab's first entry opens, and what each song row offers.
 * openToday signs in as the given account, so the adapter's beans carry that user's likes and
 * album holdings. It then builds HomeActivity, clicks the entry, and builds MusicTodayActivity
 * from the queued intent. It returns only when the count reads (3). rows re-lays the list before
 * each use, and more taps a row's more icon, waits for the menu dialog to show the album, then
 * taps the chosen item. The tests then check likes and unlikes, adding to a sheet, sharing,
 * downloads gated by holding the album, and play-next ordering in the PlayerManager queue.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static com.brimetro.newmusicTrend.JobTestSupport.showing;
import static com.brimetro.newmusicTrend.JobTestSupport.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.other.IntentKey;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.homepage.adapter.MusicListAdapter;
import com.brimetro.newmusicTrend.ui.homepage.dialog.ChooseSheetDialog;
import com.brimetro.newmusicTrend.ui.homepage.dialog.MusicSquareDialog;
import com.brimetro.newmusicTrend.utils.DownloadMusicUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubs.backend.BackendStub;

/**
 * C6: the home tab's 今日推荐 entry opens today's list; a row's heart likes and unlikes its song, its more
 * menu adds it to a sheet of the user's, shares it where the album allows and downloads it for holders.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTodayTest {

    @Before
    public void setUp() {
        // A static flag keeps its value between tests, so it is reset before each one.
        IntentKey.IS_SHOW_MINI_MUSIC = false;
        JobTestSupport.startAgreed();
    }

    @After
    public void tearDown() {
        // The player singleton and the session are cleared in that order, and the stub stopped, so
        // no queue or account leaks into the next test.
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Fixed exact sizes let RecyclerView bind its visible rows without a real window pass.
     */
    private static void layOut(RecyclerView rlv) {
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 1200);
    }

    /** Signs in, taps the home tab's 今日推荐 entry and opens the screen it starts, with its songs in. */
    private static Activity openToday(String phone, String account) throws Exception {
        // The session must exist before HomeActivity is built, so home loads its entries as this
        // user.
        JobTestSupport.openSession(phone, account);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView entries = home.findViewById(R.id.rlv_king_kong);
        awaitFrames(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() > 0);
        layOut(entries);
        // The first entry is taken to be the today list; the class assertion below fails
        // otherwise.
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MusicTodayActivity.class.getName(), next.getComponent().getClassName());
        Activity today = Robolectric.buildActivity(MusicTodayActivity.class, next).setup().visible().get();
        TextView count = today.findViewById(R.id.tv_music_num);
        // getText returns a CharSequence, so contentEquals compares it without converting. (3)
        // means the three songs are in.
        awaitFrames(() -> "(3)".contentEquals(count.getText()));
        return today;
    }

    /**
     * Lays out again on each call, so holders reflect data changed by earlier clicks.
     */
    private static RecyclerView rows(Activity today) {
        RecyclerView rlv = today.findViewById(R.id.rv_status_list);
        layOut(rlv);
        return rlv;
    }

    /** Opens the more menu of a row once the song's album is in, and taps one of its items. */
    private static void more(Activity today, int position, int item) throws Exception {
        rows(today).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_more).performClick();
        // Assumes the latest dialog is the menu just opened; any other dialog makes this cast
        // throw.
        MusicSquareDialog menu = (MusicSquareDialog) ShadowDialog.getLatestDialog();
        TextView album = menu.findViewById(R.id.tv_album);
        // The album fills in asynchronously; tapping before then could act before the album's
        // share and download rules are known.
        awaitFrames(() -> album.getText().length() > 0);
        menu.findViewById(item).performClick();
    }

    @Test
    public void theHeartLikesASongAndUnlikesALikedOne() throws Exception {
        Activity today = openToday("13800000001", "u1001");
        // first and second are held by reference, so the waits below see loveFlag change only if
        // the click updates these same beans.
        MusicListAdapter adapter = (MusicListAdapter) rows(today).getAdapter();
        HomeMusicBean first = adapter.getData().get(0);
        HomeMusicBean second = adapter.getData().get(1);
        // Mia likes Ferry at Dawn (m3) already, not Harbour Lights (m1).
        assertEquals(0, first.loveFlag);
        assertEquals(1, second.loveFlag);
        rows(today).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.liner_liked).performClick();
        awaitFrames(() -> first.loveFlag == 1 && toastSays("已添加到喜欢"));
        rows(today).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.liner_liked).performClick();
        // Unliking needs no toast check; the flag dropping from 1 to 0 is enough.
        awaitFrames(() -> second.loveFlag == 0);
    }

    @Test
    public void theMoreMenuAddsTheSongToASheetAndSharesIt() throws Exception {
        Activity today = openToday("13800000001", "u1001");
        more(today, 0, R.id.tv_collect);
        awaitFrames(() -> showing(today, ChooseSheetDialog.class::isInstance) != null);
        RecyclerView sheets = showing(today, ChooseSheetDialog.class::isInstance).findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED both ways, and the layout then creates child views.
        // getChildAt counts laid-out children, not adapter positions.
        sheets.measure(0, 0);
        sheets.layout(0, 0, 320, 400);
        assertEquals("Morning", ((TextView) sheets.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        sheets.getChildAt(1).performClick();
        awaitFrames(() -> toastSays("添加成功"));

        more(today, 0, R.id.tv_share);
        // The share dialog is recognised only by containing a recycler_view.
        awaitFrames(() -> showing(today, dialog -> dialog.findViewById(R.id.recycler_view) != null) != null);
    }

    @Test
    public void aHolderDownloadsTheSongAndOthersAreAskedToHoldTheRecord() throws Exception {
        // Storage permissions are granted first, so the download writes the file instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Leo holds Harbour Lights (album 101) but not Paper Rain (album 103, whose songs may not be shared).
        Activity today = openToday("13800000002", "u1002");
        more(today, 0, R.id.tv_download);
        awaitFrames(() -> toastSays("下载成功，请到Download文件夹查看"));
        // The file is located through DownloadMusicUtil by the song title.
        assertTrue(DownloadMusicUtil.Companion.getFile("Harbour Lights").isFile());
        more(today, 2, R.id.tv_download);
        awaitFrames(() -> showing(today, dialog -> dialog.findViewById(R.id.tv_content) != null) != null);
        Dialog hold = showing(today, dialog -> dialog.findViewById(R.id.tv_content) != null);
        assertEquals("持有该唱片即可下载本音乐", ((TextView) hold.findViewById(R.id.tv_content)).getText().toString());
        // The hold dialog is dismissed so the later showing lookups no longer match it.
        hold.dismiss();
        more(today, 2, R.id.tv_share);
        awaitFrames(() -> toastSays("该音乐禁止分享"));
    }

    @Test
    public void playNextOnASongQueuedBeforeThePlayingOneQueuesItRightAfterIt() throws Exception {
        Activity today = openToday("13800000001", "u1001");
        MusicListAdapter adapter = (MusicListAdapter) rows(today).getAdapter();
        String first = adapter.getData().get(0).id;
        String last = adapter.getData().get(2).id;
        // Nothing plays yet, so play-next on the last song plays today's list from there.
        more(today, 2, R.id.tv_next_song);
        // Waiting for the last song to play ensures the next play-next is made while something
        // plays.
        awaitFrames(() -> last.equals(PlayerManager.getInstance().getMusicId()));
        more(today, 0, R.id.tv_next_song);
        awaitFrames(() -> toastSays("已添加到播放队列"));
        PlayerManager player = PlayerManager.getInstance();
        assertEquals(last, player.getMusicId());
        // With the last song playing at index i, the first song must now sit at i + 1 in the
        // queue.
        assertEquals(first, player.getAlbumMusics().get(player.getAlbumIndex() + 1).getMusicId());
    }
}
