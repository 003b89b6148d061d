/*
 * Walks the hall feature from its list screen into one hall, using a new session and BackendStub
 * set up fresh for each test. The hall's album tab, its songs tab and its members screen are
 * checked in turn. The text helper forces a fixed layout so RecyclerView rows bind, and page finds
 * a tab's fragment once its view exists. Both helpers return null while data or views are not
 * ready, so awaitFrames can poll them. The PlayerManager singleton is cleared afterwards, because
 * play-all fills its queue.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.other.IntentKey;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.activity.PavilionListActivity;
import com.brimetro.newmusicTrend.ui.homepage.fragment.PavilionAlbumFragment;
import com.brimetro.newmusicTrend.ui.homepage.fragment.PavilionMusicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubs.backend.BackendStub;

/** C9: the music halls list; a hall shows its album on sale, its songs (play all plays them) and its members. */
@RunWith(RobolectricTestRunner.class)
public class MusicPavilionTest {

    @Before
    public void setUp() {
        // Shared preferences persist across tests in the same process, so stored values from an
        // earlier test would otherwise leak in.
        SPUtils.getInstance().clear();
        // A static flag keeps its value between tests; resetting it keeps the mini player off for
        // this screen.
        IntentKey.IS_SHOW_MINI_MUSIC = false;
        // Order matters: the stub starts before the app initialises and sets its OkHttp client,
        // and the session is opened last as account u1001.
        BackendStub.startForApp();
        AppApplication.initAll();
        AppApplication.setOkHttpClient();
        JobTestSupport.openSession("13800000001", "u1001");
    }

    @After
    public void tearDown() {
        // The player is a singleton, so its queue would otherwise carry into the next test.
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Measuring and laying out at 720×1200 makes RecyclerView bind rows without a real window
     * pass. Returns null for a position that is not bound, such as before data arrives.
     */
    private static String text(RecyclerView rlv, int position, int id) {
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 1200);
        RecyclerView.ViewHolder holder = rlv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment of the given type whose view is created. It returns null while
     * the tab is not yet attached.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void aHallShowsItsAlbumItsSongsAndItsMembers() throws Exception {
        // visible() attaches the window so the list can lay out and receive clicks.
        Activity halls = Robolectric.buildActivity(PavilionListActivity.class).setup().visible().get();
        RecyclerView list = halls.findViewById(R.id.rlv);
        awaitFrames(() -> "Harbour Lights".equals(text(list, 0, R.id.tv_title)));
        assertEquals(2, list.getAdapter().getItemCount());
        // Supporters: the copies of Harbour Lights sold.
        assertEquals("4", text(list, 0, R.id.tv_price));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(halls).getNextStartedActivity();
        // The hall opens from the intent the row click queued, which carries the chosen hall.
        MusicPavilionActivity hall = Robolectric.buildActivity(MusicPavilionActivity.class, open).setup().visible().get();
        assertEquals("流行音乐馆", ((TextView) hall.findViewById(R.id.tv_title)).getText().toString());

        // The hall's album on sale, from its cheapest listing.
        awaitFrames(() -> page(hall, PavilionAlbumFragment.class) != null);
        RecyclerView albums = page(hall, PavilionAlbumFragment.class).findViewById(R.id.rv_status_list);
        awaitFrames(() -> "Harbour Lights".equals(text(albums, 0, R.id.tv_title)));
        assertEquals(1, albums.getAdapter().getItemCount());

        // The songs fragment's view appears only after this tab is chosen, hence the wait on page
        // below.
        hall.findViewById(R.id.tv_music).performClick();
        awaitFrames(() -> page(hall, PavilionMusicFragment.class) != null);
        View songs = page(hall, PavilionMusicFragment.class);
        RecyclerView rlv = songs.findViewById(R.id.rlv);
        // Waiting for row 1 ensures both songs are loaded before play all, so the queue holds
        // exactly 2.
        awaitFrames(() -> "Low Tide".equals(text(rlv, 1, R.id.tv_title)));
        songs.findViewById(R.id.ll_play).performClick();
        assertEquals(2, PlayerManager.getInstance().getAlbumMusicsSize());

        hall.findViewById(R.id.rl_more).performClick();
        Intent more = shadowOf(hall).getNextStartedActivity();
        Activity members = Robolectric.buildActivity(PavilionMoreActivity.class, more).setup().visible().get();
        RecyclerView holders = members.findViewById(R.id.rlv);
        // The members load asynchronously; rows 1 and 2 are checked once all 3 are in.
        awaitFrames(() -> holders.getAdapter().getItemCount() == 3);
        assertEquals("Leo", text(holders, 1, R.id.tv_title));
        assertEquals("The Night Ferry", text(holders, 2, R.id.tv_title));
    }
}
