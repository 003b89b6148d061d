/*
 * Robolectric test of PurchasedDetailActivity, opened with the objectId, isAirDrop and numbers
 * extras that a my-albums screen passes. It waits for the three perks, checks the album name and
 * the copy number, and checks that the music player was started. It then taps each perk and reads
 * the intent that was started: two checks use the isEnable extra and the certificate is built to
 * show its copy and contract. Finally it switches to the other held copy through the holdings
 * dialog. setUp resets the preferences, the app, BackendStub and the HTTP client before it opens
 * the session for u1001, and tearDown removes the session and stops the backend.
 */
package com.brimetro.newmusicTrend.ui.home;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.BlockchainShareActivity;
import com.brimetro.newmusicTrend.ui.home.activity.PortraitListActivity;
import com.brimetro.newmusicTrend.ui.home.activity.PortraitVideoListActivity;
import com.brimetro.newmusicTrend.ui.home.activity.PurchasedDetailActivity;
import com.brimetro.newmusicTrend.ui.player.activity.MusicPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendStub;

/**
 * D6 my purchased album and perks: PurchasedDetailActivity as my albums open it shows the album with the
 * copy's number, plays its tracks, lists its perks (open where the copies held reach the perk's count,
 * locked otherwise) and switches to another held copy through the holdings dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PurchasedAlbumTest {

    @Before
    public void setUp() {
        // The preferences are cleared first so that values stored by an earlier test in the same
        // process cannot reach this one.
        SPUtils.getInstance().clear();
        AppApplication.initAll();
        Utils.init(RuntimeEnvironment.getApplication());
        BackendStub.startForApp();
        AppApplication.setOkHttpClient();
        JobTestSupport.openSession("13800000001", "u1001");
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * measure(0, 0) measures the list as UNSPECIFIED in both directions, and layout then gives it
     * 720 by 1480 px so the layout manager binds rows. findViewByPosition returns null for a
     * position that is not laid out, and the caller's click would then throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1480);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a perk and returns the screen it started. */
    private static Intent openPerk(Activity detail, RecyclerView perks, int position, Class<?> expected) {
        // getNextStartedActivity also removes the intent it returns. Each call therefore sees the
        // screen that this tap started, and the intent is returned so the caller can read its
        // extras.
        row(perks, position).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void perksOpenByCopiesHeldAndAnotherCopyCanBeShown() throws Exception {
        // As MyAlbumActivity opens copy #1 of Harbour Lights (u1001 holds #1 and #3).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchasedDetailActivity.class)
                .putExtra("objectId", "101").putExtra("isAirDrop", 0).putExtra("numbers", "1");
        // setup() takes the activity through create, start and resume, so loading starts at once.
        Activity detail = Robolectric.buildActivity(PurchasedDetailActivity.class, intent).setup().get();
        RecyclerView perks = detail.findViewById(R.id.table_recyclerview);
        // The perks arrive from the backend, so the test waits until all three are in the adapter
        // before it reads anything.
        await(() -> perks.getAdapter().getItemCount() == 3);
        assertEquals("Harbour Lights", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("#1", ((TextView) detail.findViewById(R.id.tv_cast_num)).getText().toString());
        // Opening the detail starts MusicPlayerActivity for the album's tracks, and
        // JobTestSupport.started checks that this happened.
        JobTestSupport.started(MusicPlayerActivity.class);

        // The photo book needs one copy: open, with its two pictures and the save button.
        Intent photos = openPerk(detail, perks, 0, PortraitListActivity.class);
        // The isEnable extra is true because the one copy this perk needs is held.
        assertTrue(photos.getBooleanExtra("isEnable", false));
        Activity photoList = Robolectric.buildActivity(PortraitListActivity.class, photos).setup().get();
        // The photo list shows two pictures, and ic_xz is the save button, which must be visible.
        assertEquals(2, ((RecyclerView) photoList.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, photoList.findViewById(R.id.ic_xz).getVisibility());
        // The video needs three copies: shown locked.
        assertFalse(openPerk(detail, perks, 2, PortraitVideoListActivity.class).getBooleanExtra("isEnable", true));
        // The certificate names the copy shown.
        Intent certificate = openPerk(detail, perks, 1, BlockchainShareActivity.class);
        // The certificate screen is built from the intent of the tap, so it shows the copy number
        // that the detail passed.
        Activity card = Robolectric.buildActivity(BlockchainShareActivity.class, certificate).setup().get();
        assertEquals("#1", ((TextView) card.findViewById(R.id.tv_numbers)).getText().toString());
        assertEquals("contract-101", ((TextView) card.findViewById(R.id.tv_blockchain)).getText().toString());

        // Tapping the copy number opens the holdings dialog, and ShadowDialog.getLatestDialog
        // returns that dialog.
        detail.findViewById(R.id.relative_num).performClick();
        Dialog holdings = ShadowDialog.getLatestDialog();
        RecyclerView copies = holdings.findViewById(R.id.rv_album_list);
        // u1001 holds two copies, so the dialog's list must reach two items before a row can be
        // tapped.
        awaitFrames(() -> copies.getAdapter() != null && copies.getAdapter().getItemCount() == 2); // the list's auto-refresh starts after a delay
        // Tapping the second row (position 1) switches the detail to copy #3 without a network
        // wait, so the text is checked right away.
        row(copies, 1).findViewById(R.id.relative_item).performClick();
        assertEquals("#3", ((TextView) detail.findViewById(R.id.tv_cast_num)).getText().toString());
    }
}
