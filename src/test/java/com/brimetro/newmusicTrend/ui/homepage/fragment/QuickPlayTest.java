package com.brimetro.newmusicTrend.ui.homepage.fragment;

import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newnewmusicTrend.ui.home.fragment.MusicPlayerFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubs.backend.BackendStub;

/** C3: the home tab's play buttons play a recommended list or a best-selling album at once (a second tap pauses it); the player tab names it. */
@RunWith(RobolectricTestRunner.class)
public class QuickPlayTest {

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.startPlayer();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** Taps the play button of the first row of a home list once the list is in. */
    private void playFirst(int list, int button) throws Exception {
        RecyclerView rlv = home.findViewById(list);
        awaitFrames(() -> rlv.getAdapter() != null && rlv.getAdapter().getItemCount() > 0);
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 1200);
        rlv.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
    }

    private String albumName() {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MusicPlayerFragment && fragment.getView() != null) {
                return ((TextView) fragment.requireView().findViewById(R.id.tv_album_name)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aRecommendedListsPlayButtonPlaysTheList() throws Exception {
        playFirst(R.id.rlv_music, R.id.iv_play_music);
        PlayerManager player = PlayerManager.getInstance();
        awaitFrames(() -> player.isPlaying() && "m1".equals(player.getMusicId()));
        // 今日推荐: Harbour Lights, Ferry at Dawn, Paper Rain.
        assertEquals(3, player.getAlbumMusicsSize());
        assertEquals("Paper Rain", player.getAlbumMusics().get(2).getTitle());
        assertEquals("今日推荐", albumName());
    }

    @Test
    public void aBestSellersPlayButtonPlaysTheAlbum() throws Exception {
        playFirst(R.id.rlv_best, R.id.iv_play);
        PlayerManager player = PlayerManager.getInstance();
        // The best-seller of all time is Harbour Lights (album 101): four copies sold.
        awaitFrames(() -> player.isPlaying() && "m1".equals(player.getMusicId()));
        assertEquals(2, player.getAlbumMusicsSize());
        assertEquals("Low Tide", player.getAlbumMusics().get(1).getTitle());
        assertEquals("畅销榜", albumName());
        // A second tap on the album that plays pauses it.
        awaitFrames(() -> !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        playFirst(R.id.rlv_best, R.id.iv_play);
        assertTrue(player.isPaused());
    }

    @Test
    public void aPullToRefreshWhoseHomeRequestsAllFailEnds() throws Exception {
        // Every request whose answer ends a home refresh fails as it does offline (no answer the app can read); a
        // home built after that gets no answer from the set-up's loads.
        for (String path : new String[]{"feed/getBannerList", "app/kongoDistrict/queryHomePageKongoDistrictList",
                "app/kongoDistrict/queryHomePageIdolSettlementList", "app/kongoDistrict/albumDistribution",
                "app/kongoDistrict/queryRecommendSongListNew"}) {
            BackendStub.route("disc/api/" + path, request -> {
                throw new IllegalStateException("offline");
            });
        }
        HomeActivity failing = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SmartRefreshLayout refresh = failing.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof HomeFragment).findFirst().get()
                .requireView().findViewById(R.id.smartRefreshLayout);
        // The failing answers can end the refresh between two looks at its state, so the refreshing state is caught
        // as it is entered.
        RefreshState[] reached = {RefreshState.None};
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                reached[0] = newState == RefreshState.Refreshing ? newState : reached[0];
            }
        });
        refresh.autoRefresh();
        awaitFrames(() -> reached[0] == RefreshState.Refreshing && refresh.getState() == RefreshState.None);
    }
}
