/*
 * Robolectric tests of four screens: AllAlbumListActivity, SearchAnyActivity, SearchActivity and
 * SearchSongSheetAnyActivity, all served by BackendStub for the signed-in user u1001. Searches are
 * started by typing into et_search and sending the keyboard's search action. Rows are read through
 * BestFreeNewTest.layOut so their holders exist. tearDown clears the player as well as the
 * session, because the song search test fills the player's queue.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.player.PlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendStub;

/** C10: all albums page by page, the song search (tapped results play), the market search by name, songs found for a sheet. */
@RunWith(RobolectricTestRunner.class)
public class BrowseSearchTest {

    @Before
    public void setUp() {
        // The preferences are cleared first, and the session is opened last, after the app and the
        // backend are up.
        SPUtils.getInstance().clear();
        BackendStub.startForApp();
        AppApplication.initAll();
        AppApplication.setOkHttpClient();
        JobTestSupport.openSession("13800000001", "u1001");
    }

    @After
    public void tearDown() {
        PlayerManager.getInstance().clear();
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Callers pass a bare Intent that carries only their extras, and the target class is set here,
     * so each test names its screen once.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().visible().get();
    }

    /**
     * The method returns null while the row at this position is unbound, which lets await poll it.
     */
    private static String text(RecyclerView rlv, int position, int id) {
        BestFreeNewTest.layOut(rlv);
        RecyclerView.ViewHolder holder = rlv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key, which is what starts
     * the query, since typing alone does not.
     */
    private static void search(Activity activity, String text) {
        EditText et = activity.findViewById(R.id.et_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void allAlbumsListEveryAlbumWithItsSales() throws Exception {
        RecyclerView rlv = launch(AllAlbumListActivity.class, new Intent()).findViewById(R.id.rv_status_list);
        // All three albums are listed, and the first row's sales line reads "已售4/6".
        await(() -> "Harbour Lights".equals(text(rlv, 0, R.id.tv_title_name)));
        assertEquals(3, rlv.getAdapter().getItemCount());
        assertEquals("已售4/6", text(rlv, 0, R.id.iv_sell_num));
        assertEquals("Paper Rain", text(rlv, 2, R.id.tv_title_name));
    }

    @Test
    public void aSongSearchListsTheSongsFoundAndATapQueuesThem() throws Exception {
        // The activity starts with an empty list, so the item count of two is awaited after the
        // search.
        Activity activity = launch(SearchAnyActivity.class, new Intent());
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        search(activity, "harbour");
        await(() -> rlv.getAdapter().getItemCount() == 2);
        assertEquals("Low Tide", text(rlv, 1, R.id.tv_title));
        // Tapping the second result hands both results to the player, in list order, so the album
        // queue has two songs and the first is Harbour Lights.
        rlv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, PlayerManager.getInstance().getAlbumMusics().size());
        assertEquals("Harbour Lights", PlayerManager.getInstance().getAlbumMusics().get(0).getTitle());
    }

    @Test
    public void theMarketSearchShowsTheListingsOfTheAlbumNamed() throws Exception {
        // The "search" extra runs the query at launch, so no text is typed. Both listings found
        // belong to the same album.
        RecyclerView rlv = launch(SearchActivity.class, new Intent().putExtra("search", "Ferry")).findViewById(R.id.rlv);
        await(() -> rlv.getAdapter().getItemCount() == 2);
        assertEquals(2, ((com.brimetro.newmusicTrend.ui.home.adapter.MarketAdapter) rlv.getAdapter()).getData().stream()
                .filter(m -> "Ferry at Dawn".equals(m.getCdNftName())).count());
        // Oldest listing first: copy #2 at 35.00, then #1 at 10.00.
        assertEquals("Ferry at Dawn", text(rlv, 0, R.id.tv_title));
        // The price appears as "35", without decimals.
        assertEquals("35", text(rlv, 0, R.id.tv_price));
        assertEquals("#1", text(rlv, 1, R.id.tv_num));
    }

    @Test
    public void aSongFoundForASheetIsAddedAndNotOfferedAgain() throws Exception {
        // songListId names the sheet that songs are added to, and the sheet's current songs are
        // left out of the results.
        Activity activity = launch(SearchSongSheetAnyActivity.class, new Intent().putExtra("songListId", "us1"));
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        // The sheet holds Low Tide (m2) already: only Harbour Lights is offered.
        search(activity, "harbour");
        await(() -> rlv.getAdapter().getItemCount() == 1);
        assertEquals("Harbour Lights", text(rlv, 0, R.id.tv_title));
        rlv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The test waits for the reply to the add request before it searches again. Otherwise the
        // second search could run before the song was added.
        JobTestSupport.awaitAnswer(activity);
        search(activity, "harbour");
        // The same query now returns nothing, because the only song it offered is in the sheet.
        await(() -> rlv.getAdapter().getItemCount() == 0);
    }
}
