/*
 * Robolectric tests for the my-albums list and the album search, run against BackendStub on a
 * fixed 360x740dp xhdpi screen, which is 720x1480 pixels. setUp rebuilds the app state step by
 * step: it clears stored preferences, initialises the app, starts the backend, installs the OkHttp
 * client and then opens u1001's session. Each test reads rows through row, which lays the list out
 * first, and waits with await for the asynchronous loads.
 */
package com.brimetro.newmusicTrend.ui.homepage;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.PurchasedDetailActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.MyAlbumActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.MyAlbumSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;

/**
 * D9 my albums and search: MyAlbumActivity lists the signed-in user's copies one by one (numbered) or by
 * album (with the count held), a copy opens PurchasedDetailActivity, and MyAlbumSearchActivity finds the
 * copies by album name as the user types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MyAlbumTest {

    @Before
    public void setUp() {
        // Clearing preferences first keeps any value stored by an earlier test, such as a session,
        // from reaching this one.
        SPUtils.getInstance().clear();
        AppApplication.initAll();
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
     * measure(0, 0) is an UNSPECIFIED spec, and layout to 720x1480 matches the configured screen
     * at xhdpi (360dp x 2), so the child rows exist; position is a child index, which equals the
     * adapter position only while the list is scrolled to the top.
     */
    private static String row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1480);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void copiesAreListedByCopyAndByAlbum() throws Exception {
        Activity albums = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        RecyclerView list = albums.findViewById(R.id.recyclerView);
        TextView total = albums.findViewById(R.id.tv_f_title);
        // u1001 holds copies 1 and 3 of Harbour Lights and copy 3 of Ferry at Dawn (Paper Rain is another goods type).
        await(() -> list.getAdapter().getItemCount() == 3 && "3".equals(total.getText().toString()));
        assertEquals("Harbour Lights", row(list, 0, R.id.tv_title));
        // tv_zz carries the copy number with a # prefix, so the second copy listed is number 3.
        assertEquals("#3", row(list, 1, R.id.tv_zz));

        // liner_2 switches to the by-album view: three copies group into two albums, and the total
        // in tv_f_title drops from 3 to 2.
        albums.findViewById(R.id.liner_2).performClick();
        await(() -> list.getAdapter().getItemCount() == 2 && "2".equals(total.getText().toString()));
        // In the by-album view tv_zz holds a label with the held count instead of a copy number; 2
        // here for the album with copies 1 and 3.
        assertEquals("持有 | 2", row(list, 0, R.id.tv_zz));
        assertEquals("Ferry at Dawn", row(list, 1, R.id.tv_title));

        // Robolectric only records the started intent, so the test checks its target class and the
        // objectId extra instead of a screen.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(albums).getNextStartedActivity();
        assertEquals(PurchasedDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("objectId"));
    }

    @Test
    public void searchFindsTheCopiesByAlbumName() throws Exception {
        Activity search = Robolectric.buildActivity(MyAlbumSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.tv_search)).setText("harbour");
        // Lower-case "harbour" still returns both copies of that album, so matching does not
        // depend on case.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("#1", row(list, 0, R.id.tv_zz));
        ((EditText) search.findViewById(R.id.tv_search)).setText("nothing like it");
        // Text that matches no album name empties the list.
        await(() -> list.getAdapter().getItemCount() == 0);
    }
}
