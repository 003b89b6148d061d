package com.brimetro.newmusicTrend.ui.homepage.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubs.backend.BackendStub;

/** C8 the single-song sales rank, both ways round, whose row opens the album; C7 the albums in incubation, whose play button plays the row's album and pauses it. */
@RunWith(RobolectricTestRunner.class)
public class RankAndIncubationTest {

    @Before
    public void setUp() throws Exception {
        JobTestSupport.startPlayer();
    }

    @After
    public void tearDown() {
        JobTestSupport.closeScreens();
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static RecyclerView.ViewHolder row(RecyclerView rlv, int position) {
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 1200);
        return rlv.findViewHolderForAdapterPosition(position);
    }

    private static String title(RecyclerView rlv, int position) {
        RecyclerView.ViewHolder holder = row(rlv, position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theSalesRankListsTheBestSellerFirstThenTheOtherWayRound() throws Exception {
        Activity rank = Robolectric.buildActivity(SingleSongActivity.class).setup().visible().get();
        RecyclerView rlv = rank.findViewById(R.id.recyclerView);
        // Harbour Lights: four copies sold; Ferry at Dawn: three (Paper Rain is of another goods type).
        awaitFrames(() -> "Harbour Lights".equals(title(rlv, 0)));
        assertEquals(2, rlv.getAdapter().getItemCount());
        rank.findViewById(R.id.tv_new).performClick();
        awaitFrames(() -> "Ferry at Dawn".equals(title(rlv, 0)));
        // A row opens the album's page.
        row(rlv, 0).itemView.performClick();
        assertEquals(FansWebDetailActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theIncubationListPlaysAnAlbumFromItsPlayButton() throws Exception {
        // The home screen (with its player tab) stays behind the incubation list, as the market's tile opens it.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Activity incubation = Robolectric.buildActivity(IncubationActivity.class).setup().visible().get();
        RecyclerView rlv = incubation.findViewById(R.id.rlv);
        awaitFrames(() -> "Ferry at Dawn".equals(title(rlv, 0)));
        assertEquals(2, rlv.getAdapter().getItemCount());
        assertEquals("River Town Studio", ((TextView) row(rlv, 0).itemView.findViewById(R.id.tv_hatcher)).getText().toString());
        row(rlv, 0).itemView.findViewById(R.id.iv_play).performClick();
        PlayerManager player = PlayerManager.getInstance();
        awaitFrames(() -> player.isPlaying() && "m3".equals(player.getMusicId()));
        assertEquals(3, player.getAlbumMusicsSize());
        // A second tap on the album that plays pauses it.
        awaitFrames(() -> !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        row(rlv, 0).itemView.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPaused());
        // Row 2's album (one track) plays and pauses as well.
        row(rlv, 1).itemView.findViewById(R.id.iv_play).performClick();
        awaitFrames(() -> player.isPlaying() && "m6".equals(player.getMusicId())
                && !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        row(rlv, 1).itemView.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPaused());
    }
}
