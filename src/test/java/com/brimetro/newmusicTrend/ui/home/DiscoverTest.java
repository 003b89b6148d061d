/*
 * Adds DiscoverFragment to a HomeActivity built under Robolectric, signed in as u1001, and checks
 * its header and feed against BackendStub. discover adds a new fragment on each call, so a second
 * call builds a fresh screen that reloads from the server. feed and artist read the
 * MyDynamicsAdapter and its header rows out of whichever fragment view they are given. The test
 * reads topics and an artist's member count and follow icon, follows that artist, confirms the
 * follow on a fresh fragment, then opens the first post.
 */
package com.brimetro.newmusicTrend.ui.home;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.DiscoverFragment;
import com.brimetro.newmusicTrend.ui.user.activity.DynamicsDetailActivity;
import com.brimetro.newmusicTrend.ui.user.adapter.MyDynamicsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendStub;

/**
 * The discover feed (DiscoverFragment, which the app hosts nowhere: the test puts it on HomeActivity, the
 * activity it is written for) against the backend stand-in, signed in as u1001: top topics, settled
 * artists with their follow state, the posts; following an artist from it is kept; a post opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Before
    public void setUp() {
        // Signs in as u1001 and starts the backend; tearDown clears the session and stops it so
        // tests share no state.
        JobTestSupport.startSignedInAsMia();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static View discover(HomeActivity home) {
        DiscoverFragment fragment = new DiscoverFragment();
        // commitNow runs the transaction at once, so the fragment's view already exists when
        // getView is called on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static MyDynamicsAdapter feed(View discover) {
        return (MyDynamicsAdapter) ((RecyclerView) discover.findViewById(R.id.rlv)).getAdapter();
    }

    /** The artist rows of the header: name -> row. */
    private static View artist(View discover, String name) {
        // Rows are matched by name text, not by position. The method returns null when no row
        // carries the name, which the test uses both to wait for loading and to check that an
        // artist is absent.
        ViewGroup rows = feed(discover).getHeaderLayout().findViewById(R.id.ll_idol);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void feedShowsTopicsArtistsAndPostsAndFollows() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View discover = discover(home);
        // Feed and header fill asynchronously, so the poll waits for three posts and for a known
        // artist row together.
        await(() -> feed(discover).getData().size() == 3 && artist(discover, "The Night Ferry") != null);
        ViewGroup topics = feed(discover).getHeaderLayout().findViewById(R.id.ll_topic);
        await(() -> topics.getChildCount() == 1);
        assertEquals("#Night songs#", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2次参与话题", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_people_num)).getText().toString());
        // Only artists the backend lists as settled get a row, so this artist has none.
        assertEquals(null, artist(discover, "Sun Yao"));
        assertEquals("128成员", ((TextView) artist(discover, "Lin Qiu").findViewById(R.id.tv_num)).getText().toString());
        // The follow state is read from the resource the add button's background was created from:
        // ic_idol_gz before following, ic_idol_follow after.
        assertEquals(R.drawable.ic_idol_gz, shadowOf(artist(discover, "Lin Qiu").findViewById(R.id.iv_add).getBackground()).getCreatedFromResId());

        artist(discover, "Lin Qiu").findViewById(R.id.iv_add).performClick();
        await(() -> shadowOf(artist(discover, "Lin Qiu").findViewById(R.id.iv_add).getBackground()).getCreatedFromResId() == R.drawable.ic_idol_follow);
        // A second fragment reloads from the server, so 129 members (128 plus this follow) shows
        // the follow was stored. The poll also waits for the row to exist before reading it.
        View again = discover(home);
        await(() -> artist(again, "Lin Qiu") != null
                && "129成员".contentEquals(((TextView) artist(again, "Lin Qiu").findViewById(R.id.tv_num)).getText()));
        assertEquals(R.drawable.ic_idol_follow, shadowOf(artist(again, "Lin Qiu").findViewById(R.id.iv_add).getBackground()).getCreatedFromResId());

        await(() -> feed(again).getData().size() == 3);
        // The item listener is called directly for position 0 instead of a touch; the detail
        // intent must carry that post's id under the extra "id".
        feed(again).getOnItemClickListener().onItemClick(feed(again), again, 0);
        Intent next = JobTestSupport.started(DynamicsDetailActivity.class);
        assertEquals(feed(again).getData().get(0).getId(), next.getStringExtra("id"));
    }
}
