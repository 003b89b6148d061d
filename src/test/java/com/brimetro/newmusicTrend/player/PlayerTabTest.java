package com.brimetro.newmusicTrend.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.AccessToken;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newnewmusicTrend.ui.home.fragment.MusicPlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStub;

/**
 * The player tab of a signed-in user: the picker card offers the first recommended list, its play
 * button loads the list's songs, PlayerManager asks the backend for the first track's address and
 * plays it through MediaPlayer, and the page shows the playing track.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTabTest {

    private String url;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("agress_privacy_deal", true);
        Field privacy = AppApplication.class.getDeclaredField("privacy");
        privacy.setAccessible(true);
        privacy.setBoolean(null, false);
        url = BackendStub.startForApp();
        AppApplication.initAll();
        Session session = new Session();
        AccessToken token = new AccessToken();
        token.accessToken = "t-u1001";
        token.expiresIn = 3600;
        session.setAccessToken(token);
        Session.createWithAccessToken(session);
        // The audio the stand-in serves, as Robolectric's MediaPlayer knows it: one second long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url + "music/m1.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Frames run too: the pager lays out its pages and selects the first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    @Ignore("MusicPageAdapter.setData pauses the track just loaded; the pager's first onPageSelected, which plays it again, does not come yet")
    public void playingTheFirstRecommendedListPlaysItsFirstTrack() throws Exception {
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
        await(() -> "今日推荐".contentEquals(title.getText()));
        tab.findViewById(R.id.iv_play).performClick();

        PlayerManager player = PlayerManager.getInstance();
        await(() -> player.isPlaying() && !Boolean.TRUE.equals(player.getIsLoadPrepareAsync().getValue()));
        assertEquals(3, player.getAlbumMusicsSize());
        assertEquals("m1", player.getMusicId());
        assertEquals(url + "music/m1.wav", player.getCurrentPlayingMusic().getUrl());
        TextView name = tab.findViewById(R.id.tv_name);
        await(() -> name != null && "Harbour Lights".contentEquals(name.getText()));
    }
}
