/*
 * Robolectric tests of ManageSongListActivity for the user signed in by
 * JobTestSupport.startSignedIn. The "type" extra chooses the list: "zj" for the user's own sheets,
 * "collect" for the collected lists. Each test picks rows, taps delete, confirms in the latest
 * dialog and waits for the list to empty. The first test then opens a new screen to check that the
 * deletion held on the backend.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.widget.StatusLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import stubs.backend.BackendStub;

/**
 * E7 manage song sheets: ManageSongListActivity lists the user's own sheets ("zj") or the lists the
 * user collected, and deletes the chosen ones after the confirm dialog; the stand-in forgets them.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSongListTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * The method waits until the list has items and then lays it out at 320 by 400 px, so
     * getChildAt can reach the rows. It returns the RecyclerView, and a test gets the activity
     * back from its context.
     */
    private static RecyclerView open(String type) throws InterruptedException {
        Activity manage = Robolectric.buildActivity(ManageSongListActivity.class, new Intent().putExtra("type", type)).setup().get();
        RecyclerView rows = manage.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        return rows;
    }

    private static String title(RecyclerView rows, int position) {
        // getChildAt takes a child index, which equals the adapter position only while the list is
        // not scrolled.
        return ((TextView) rows.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void ownSheetsAreListedAndDeletedTogether() throws Exception {
        RecyclerView rows = open("zj");
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Night drive", title(rows, 0));
        assertEquals("2首", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_song_num)).getText().toString());
        Activity manage = (Activity) rows.getContext();
        // tv_all selects every row, so both sheets are deleted together after the confirm.
        manage.findViewById(R.id.tv_all).performClick();
        manage.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);

        // A new screen loads the list again from the backend. It shows the empty-status hint and
        // no rows, which proves that the deletion reached the backend.
        Activity again = Robolectric.buildActivity(ManageSongListActivity.class, new Intent().putExtra("type", "zj")).setup().get();
        RecyclerView none = again.findViewById(R.id.recyclerView);
        await(() -> ((StatusLayout) again.findViewById(R.id.hl_status_hint)).isShow());
        assertEquals(0, none.getAdapter().getItemCount());
    }

    @Test
    public void aCollectedListIsRemovedByItsCheckMark() throws Exception {
        RecyclerView rows = open("collect");
        assertEquals("Rainy evening", title(rows, 0));
        // Tapping a row's check mark selects only that row for deletion.
        rows.getChildAt(0).findViewById(R.id.iv_select).performClick();
        Activity manage = (Activity) rows.getContext();
        manage.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);
    }
}
