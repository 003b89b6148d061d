/*
 * Robolectric tests of BestFreeNewActivity, which is launched with TYPE 1 for the best-seller list
 * and TYPE 2 for the free song lists, against BackendStub's data. Each test waits until the title
 * of the first row matches, because the lists load asynchronously. The play test also starts the
 * player and cleans it up in finally. layOut is package-visible because BrowseSearchTest and
 * HotSelectTest use it too.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.player.PlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubs.backend.BackendStub;

/** The home tab's "more" lists: best-sellers by week or month, and the free song lists. */
@RunWith(RobolectricTestRunner.class)
public class BestFreeNewTest {

    @Before
    public void setUp() {
        BackendStub.startForApp();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    /**
     * setup() runs create through resume, and visible() attaches the window, so views count as
     * shown and can take clicks.
     */
    private static Activity launch(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BestFreeNewActivity.class)
                .putExtra(BestFreeNewActivity.TYPE, type);
        return Robolectric.buildActivity(BestFreeNewActivity.class, intent).setup().visible().get();
    }

    /** Lays the list out: the test window has no size of its own. */
    static void layOut(RecyclerView rlv) {
        // The size is exactly 720 by 2000 px. Tests in BrowseSearchTest and HotSelectTest call
        // this method, so changing the size changes which of their rows get bound.
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 2000);
    }

    /**
     * The method returns null until row 0 is bound, so it can be polled inside await without
     * throwing while the data is still loading.
     */
    private static String firstTitle(RecyclerView rlv) {
        layOut(rlv);
        RecyclerView.ViewHolder holder = rlv.findViewHolderForAdapterPosition(0);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void bestSellersRankByTheWeekThenByTheMonth() throws Exception {
        Activity activity = launch(1);
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        // Type 1 opens on the weekly ranking, which the first title and the count of two show.
        await(() -> "Ferry at Dawn".equals(firstTitle(rlv)));
        assertEquals(2, rlv.getAdapter().getItemCount());
        // Tapping the month button reloads the list, so the test waits for the first title to
        // change instead of checking it at once.
        activity.findViewById(R.id.rb_month).performClick();
        await(() -> "Harbour Lights".equals(firstTitle(rlv)));
    }

    @Test
    public void aLowerBestSellersPlayButtonPlaysItsAlbumFromTheFirstSong() throws Exception {
        // The try/finally clears the player and removes the session even when an assertion fails,
        // because tearDown here only stops the backend.
        JobTestSupport.startPlayer();
        try {
            RecyclerView rlv = launch(1).findViewById(R.id.rlv);
            await(() -> "Ferry at Dawn".equals(firstTitle(rlv)));
            // The earlier firstTitle call laid the list out, so the holder at position 1 exists
            // when its play button is tapped.
            rlv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_play).performClick();
            PlayerManager player = PlayerManager.getInstance();
            JobTestSupport.awaitFrames(() -> player.isPlaying());
            // Album index 0 means playback started from the album's first song.
            assertEquals(0, player.getAlbumIndex());
        } finally {
            PlayerManager.getInstance().clear();
            Session.removeSessionAndCleanCache();
        }
    }

    @Test
    public void theFreeListShowsTheRecommendedSongLists() throws Exception {
        RecyclerView rlv = launch(2).findViewById(R.id.rlv);
        // Type 2 shows the recommended song lists, three rows in all.
        await(() -> "今日推荐".equals(firstTitle(rlv)));
        assertEquals(3, rlv.getAdapter().getItemCount());
    }
}
