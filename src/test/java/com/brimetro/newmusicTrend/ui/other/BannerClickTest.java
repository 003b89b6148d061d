/*
 * Taps the first item of HotSelectActivity's list (type 1) with a signed-in session, then waits
 * until PlayerManager reports album 101 as playing. setUp registers a media length for the track
 * URL under the backend's base URL so Robolectric's ShadowMediaPlayer can prepare that source.
 * tearDown clears the player singleton before ending the session, so no queue or playback carries
 * into the next test.
 */
package com.brimetro.newmusicTrend.ui.other;

import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.activity.HotSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;


import stubs.backend.BackendStub;

/** C2: a signed-in tap on an album banner (jump type 11) puts the album in the player's queue and plays it. */
@RunWith(RobolectricTestRunner.class)
public class BannerClickTest {

    /**
     * Base URL returned by startForApp; the track path is appended to it, so it must match the URL
     * the app asks the player to open.
     */
    private String url;

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        url = BackendStub.startForApp();
        AppApplication.initAll();
        AppApplication.setOkHttpClient();
        JobTestSupport.openSession("13800000001", "u1001");
        // MediaInfo(1000, 0) gives a 1000 ms track with 0 ms preparation delay; a data source with
        // no registered info cannot be played by the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url + "music/m1.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    @Test
    public void anAlbumBannerQueuesTheAlbumAndPlaysIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSelectActivity.class)
                .putExtra(HotSelectActivity.TYPE, 1);
        // visible() is called after setup() so the activity's window is shown, not only created
        // and resumed.
        Activity activity = Robolectric.buildActivity(HotSelectActivity.class, intent).setup().visible().get();
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        awaitFrames(() -> rlv.getAdapter().getItemCount() > 0);
        // Exact 720 by 2000 specs followed by layout make the adapter bind position 0, so
        // findViewHolderForAdapterPosition(0) below is not null.
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 2000);
        // Harbour Lights, album 101.
        rlv.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayerManager player = PlayerManager.getInstance();
        // The wait ends only when both hold, the current id being 101 and playback having started,
        // so a queued but not yet playing album keeps it waiting.
        awaitFrames(() -> "101".equals(player.getMusicId()) && player.isPlaying());
        assertEquals("Harbour Lights", player.getCurrentPlayingMusic().getTitle());
    }
}
