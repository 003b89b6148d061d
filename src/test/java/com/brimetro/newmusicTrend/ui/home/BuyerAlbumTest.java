/*
 * Tests the album details screen opened the way the home lists open it, with the id and isHome
 * extras, along with the favourites screens and the page's player controls. Each test builds
 * screens with Robolectric and polls with JobTestSupport until the backend stub's answers are
 * shown, then lays lists out by hand so their rows exist as child views. The player tests share
 * the PlayerManager singleton: it is started through JobTestSupport.startPlayer and cleared in
 * finally. Two clicks on the same button are separated by awaitSingleClick.
 */
package com.brimetro.newmusicTrend.ui.home;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.CollectionActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.MyCollectActivity;
import com.brimetro.newmusicTrend.ui.nftcd.activity.BuyerListActivity;
import com.brimetro.player.PlayingInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import stubs.backend.AlbumApi;
import stubs.backend.BackendStub;

/**
 * D1 view an album and D8 collect it: BuyerAlbumActivity as the home lists open it (id, isHome) shows the
 * album's details, tracks, perks strip and buyers from the backend stand-in, and its collect button adds and removes the album
 * from the signed-in user's favourites; an unknown album shows the server's message instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class BuyerAlbumTest {

    @Before
    public void setUp() {
        // Signs in before each test; the collect checks read the favourites of account u1001.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static Activity openAlbum(String id) {
        Intent intent = new Intent().putExtra("id", id).putExtra("isHome", true);
        // Returns without waiting, so each test waits only for what it reads, including the error
        // case whose title never fills.
        return Robolectric.buildActivity(BuyerAlbumActivity.class, intent).setup().get();
    }

    @Test
    public void albumShowsItsDetailsAndTracks() throws Exception {
        Activity album = openAlbum("102");
        TextView title = album.findViewById(R.id.tv_banner_title);
        RecyclerView tracks = album.findViewById(R.id.recycler_view);
        // Waits on both the track count and the title, because the tracks and the details may
        // arrive separately.
        await(() -> tracks.getAdapter().getItemCount() == 3 && title.getText().length() > 0);
        assertEquals("Ferry at Dawn", title.getText().toString());
        assertEquals("The Night Ferry", ((TextView) album.findViewById(R.id.tv_singer_name)).getText().toString());
        // The counts and the price are formatted from the data: three tracks, three sold, and the
        // price with two decimals.
        assertEquals("共3首", ((TextView) album.findViewById(R.id.tv_music_num)).getText().toString());
        assertEquals("已售3份", ((TextView) album.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("¥29.90", ((TextView) album.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("Recorded on the first ferry of the day between the river towns.",
                ((TextView) album.findViewById(R.id.tv_content)).getText().toString());
        // The strip of the album's perks (one with pictures) shows to anyone; the buyers open from the page.
        TextView perks = album.findViewById(R.id.buyerAlbumDigitalHobbyTitleTV);
        // The perks strip fills separately, so its title is awaited before the strip's visibility
        // is checked.
        await(() -> "本期唱片包含1款周边".equals(perks.getText().toString()));
        assertEquals(View.VISIBLE, album.findViewById(R.id.buyerAlbumDigitalHobbyLL).getVisibility());
        album.findViewById(R.id.tv_buyer_num).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(BuyerListActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView buyers = Robolectric.buildActivity(BuyerListActivity.class, next).setup().get().findViewById(R.id.rv_status_list);
        await(() -> buyers.getAdapter().getItemCount() == 3);
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 720×1480 layout then creates the
        // row views read through getChildAt.
        buyers.measure(0, 0);
        buyers.layout(0, 0, 720, 1480);
        // Row 0 shows the first buyer and the quantity that buyer bought.
        assertEquals("Leo", ((TextView) buyers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("购买1份", ((TextView) buyers.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void unknownAlbumShowsTheServersMessage() throws Exception {
        Activity album = openAlbum("109");
        // The server's error text is searched in the whole window, and the title stays empty
        // because no details arrived.
        await(() -> shows(album.getWindow().getDecorView(), "no such album: 109"));
        assertEquals("", ((TextView) album.findViewById(R.id.tv_banner_title)).getText().toString());
    }

    @Test
    public void collectedAlbumIsListedInFavouritesUntilRemoved() throws Exception {
        Activity album = openAlbum("101");
        TextView title = album.findViewById(R.id.tv_banner_title);
        await(() -> title.getText().length() > 0);
        album.findViewById(R.id.iv_collection).performClick();
        // Collecting is confirmed on the stub's record rather than on the icon.
        await(() -> AlbumApi.collected("u1001").contains("101"));

        // A fresh favourites screen loads the collection, so it lists the album just added.
        Activity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rlv);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1480);
        // Tapping the row leads back to the album page.
        list.getChildAt(0).performClick();
        assertEquals(BuyerAlbumActivity.class.getName(),
                shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());

        // The favourites page (MyCollectActivity, which nothing in the app opens: launched by its intent) lists it too.
        Activity collected = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView grid = collected.findViewById(R.id.recyclerView);
        await(() -> grid.getAdapter().getItemCount() == 1);
        // The header shows the number of collected items, one here.
        assertEquals("1", ((TextView) collected.findViewById(R.id.tv_f_title)).getText().toString());

        // Waits before the second tap on the same collect button, which removes the album again.
        JobTestSupport.awaitSingleClick();
        album.findViewById(R.id.iv_collection).performClick();
        await(() -> AlbumApi.collected("u1001").isEmpty());
        Activity none = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // With nothing collected, the screen shows the no-data status and an empty list.
        await(() -> shows(none.getWindow().getDecorView(), none.getString(R.string.status_layout_no_data)));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rlv)).getAdapter().getItemCount());
    }

    /** Taps the first of album 102's tracks once the page shows them and waits until it plays. */
    private static PlayerManager playFirstTrack(Activity album) throws InterruptedException {
        RecyclerView tracks = album.findViewById(R.id.recycler_view);
        TextView title = album.findViewById(R.id.tv_banner_title);
        // Waits until the page shows both its tracks and its details, then lays the list out so
        // row views exist to tap.
        await(() -> tracks.getAdapter().getItemCount() == 3 && title.getText().length() > 0);
        tracks.measure(0, 0);
        tracks.layout(0, 0, 720, 1480);
        tracks.getChildAt(0).findViewById(R.id.tv_shape_bg).performClick();
        PlayerManager player = PlayerManager.getInstance();
        // Done only when the player is playing music id m3, so another track reporting as playing
        // does not end the wait.
        JobTestSupport.awaitFrames(() -> player.isPlaying() && "m3".equals(player.getMusicId()));
        return player;
    }

    /** A track played from the page and paused with the page's play button plays on from the same button. */
    @Test
    public void aPausedTrackPlaysOnFromThePlayButton() throws Exception {
        JobTestSupport.startPlayer();
        try {
            Activity album = openAlbum("102");
            PlayerManager player = playFirstTrack(album);
            // The same play button pauses and then resumes, with the state read from the shared
            // player.
            album.findViewById(R.id.iv_play_button).performClick();
            assertTrue(player.isPaused());
            JobTestSupport.awaitSingleClick();
            album.findViewById(R.id.iv_play_button).performClick();
            assertTrue(player.isPlaying());
        } finally {
            // Clears the singleton player even when an assertion fails, so no playing track
            // carries into later tests.
            PlayerManager.getInstance().clear();
        }
    }

    /** The bar's list button opens the queue: its mode button switches single and sequential play, a tapped row plays. */
    @Test
    public void theListButtonSwitchesTheModeAndPlaysATappedTrack() throws Exception {
        JobTestSupport.startPlayer();
        try {
            // The album is opened from the home, which sets up the player.
            Robolectric.buildActivity(HomeActivity.class).setup();
            Activity album = openAlbum("102");
            PlayerManager player = playFirstTrack(album);
            album.findViewById(R.id.iv_play_list).performClick();
            // Waits for the dialog holding the mode button, which is the play queue sheet.
            Dialog sheet = JobTestSupport.dialog(album, R.id.iv_clear_play_list);
            RecyclerView queue = sheet.findViewById(R.id.recycler_view);
            queue.measure(0, 0);
            queue.layout(0, 0, 720, 1480);
            // Row 1 of the queue is the album's second track.
            assertEquals("Second Crossing", ((TextView) queue.getChildAt(1).findViewById(R.id.tv_song_name)).getText().toString());
            TextView mode = sheet.findViewById(R.id.tv_play_num);
            assertEquals("顺序播放", mode.getText().toString());
            // The mode button toggles from list cycle to single cycle, and its label follows the
            // player's mode.
            sheet.findViewById(R.id.iv_clear_play_list).performClick();
            assertEquals(PlayingInfoManager.RepeatMode.SINGLE_CYCLE, player.getRepeatMode());
            assertEquals("单曲播放", mode.getText().toString());
            JobTestSupport.awaitSingleClick();
            // A second tap returns the player to list cycle.
            sheet.findViewById(R.id.iv_clear_play_list).performClick();
            assertEquals(PlayingInfoManager.RepeatMode.LIST_CYCLE, player.getRepeatMode());
            assertEquals("顺序播放", mode.getText().toString());
            // Tapping row 1 plays it, which shows as album index 1.
            queue.getChildAt(1).performClick();
            JobTestSupport.awaitFrames(() -> player.isPlaying() && player.getAlbumIndex() == 1);
        } finally {
            PlayerManager.getInstance().clear();
        }
    }
}
