/*
 * Drives OneAlbumListActivity2 under Robolectric against BackendStub to check two things: that a
 * copy's lock icon sets and clears the lock on the server, and that tapping a copy opens it as
 * bought. Every opening of the copy list goes through openCopies, which waits for the two copies
 * to load and lays the list out so their rows exist as children. lockAlpha lays the list out again
 * before each read, so a row rebound after a click is read fresh.
 */
package com.brimetro.newmusicTrend.ui.home;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OneAlbumListActivity2;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;

/**
 * D10 lock and unlock numbered copies: OneAlbumListActivity2 lists the user's copies of an album, the lock
 * icon of a copy locks it on the server (kept when the list is opened again) and unlocks it, and a copy
 * opens the album as bought (BuyerAlbumActivity type 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class CopyLockTest {

    @Before
    public void setUp() {
        // Signs in and starts the backend before each test; tearDown clears the session and stops
        // the backend so no served state reaches the next test.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** The copies of Harbour Lights (u1001 holds #1 and #3), once listed. */
    private static RecyclerView openCopies() throws Exception {
        // The bean is filled by hand as the DATA extra the screen reads; cdNftId 101 selects the
        // album whose copies the backend holds for u1001.
        MyBuyListBean.ListBean album = new MyBuyListBean.ListBean();
        album.cdNftId = "101";
        album.nftCdName = "Harbour Lights";
        album.goodsType = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneAlbumListActivity2.class)
                .putExtra(OneAlbumListActivity2.DATA, album);
        Activity copies = Robolectric.buildActivity(OneAlbumListActivity2.class, intent).setup().get();
        RecyclerView list = copies.findViewById(R.id.rv_status_list);
        // Copies load asynchronously, so the poll waits for both rows. The 720x1480 box is the
        // xhdpi 360x740dp screen doubled, which leaves both rows laid out as children.
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1480);
        return list;
    }

    /**
     * Child index matches adapter position only while both rows fit and the list is scrolled to
     * the top.
     */
    private static float lockAlpha(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1480);
        return list.getChildAt(position).findViewById(R.id.iv_lock).getAlpha();
    }

    @Test
    public void copyLocksAndUnlocks() throws Exception {
        RecyclerView list = openCopies();
        assertEquals("#3", ((TextView) list.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
        // An unlocked copy's icon is drawn at 0.3 alpha and a locked one at full alpha, so alpha
        // is the lock state the test reads.
        assertEquals(0.3f, lockAlpha(list, 1), 0.01f);
        list.getChildAt(1).findViewById(R.id.iv_lock).performClick();
        await(() -> lockAlpha(list, 1) == 1f);

        // A new activity reloads from the server, so full alpha here shows the lock was stored,
        // while copy #1 stays unlocked.
        RecyclerView again = openCopies();
        assertEquals(1f, lockAlpha(again, 1), 0.01f);
        assertEquals(0.3f, lockAlpha(again, 0), 0.01f);
        again.getChildAt(1).findViewById(R.id.iv_lock).performClick();
        // The poll checks below 0.5 rather than exactly 0.3; the exact value is checked on a
        // third, fresh opening.
        await(() -> lockAlpha(again, 1) < 0.5f);
        assertEquals(0.3f, lockAlpha(openCopies(), 1), 0.01f);

        again.getChildAt(0).performClick();
        Intent album = shadowOf((Activity) again.getContext()).getNextStartedActivity();
        assertEquals(BuyerAlbumActivity.class.getName(), album.getComponent().getClassName());
        // 0 is the default when the extra is missing, so the check fails unless type 2 was
        // actually sent.
        assertEquals(2, album.getIntExtra(BuyerAlbumActivity.TYPE, 0));
    }
}
