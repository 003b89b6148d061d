package com.brimetro.newmusicTrend.ui.home.fragment.records;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.ui.home.fragment.records.MarketTest.openMarket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.adapter.FirstSellAdapter;
import com.brimetro.newmusicTrend.ui.home.adapter.RegionAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomeKongoListBean;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserNoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;

/**
 * F2 first-sale calendar and tiles, F3 sign up for a draw: the market's first-sale page (HomeActivity.start(ctx,
 * FirstSellFragment.class), as the result screens open it) shows the tiles with their badge counts, the notices and the
 * first-sale list from the backend stand-in; a verified user's draw button signs up for the album's draw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class FirstSellTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    @Test
    public void firstSalePageShowsTilesBadgesAndTheCalendar() throws Exception {
        FirstSellFragment page = openMarket(FirstSellFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.rlv);
        FirstSellAdapter sales = (FirstSellAdapter) list.getAdapter();
        await(() -> sales.getData().size() == 3);
        List<String> names = new ArrayList<>();
        for (HomeFeedListBean item : sales.getData()) {
            names.add(item.getName() + " ¥" + item.getPrice());
        }
        assertEquals("[Ferry at Dawn ¥29.90, Harbour Lights ¥19.90, Paper Rain ¥9.90]", names.toString());

        RegionAdapter tiles = (RegionAdapter) ((RecyclerView) sales.getHeaderLayout().findViewById(R.id.rlv_region)).getAdapter();
        await(() -> badges(tiles).contains("好友赠礼 1") && badges(tiles).contains("唱片交换 2"));
        assertEquals("[唱片孵化 null, 唱片交换 2, 道具商城 null, 好友赠礼 1, 邀请好友 null, 空投奖励 null, 社区投票 null, 音乐馆 null]",
                badges(tiles).toString());

        // The notices run in the marquee, two a line; a tap opens the notice.
        ViewGroup notices = sales.getHeaderLayout().findViewById(R.id.marquee_view);
        await(() -> notices.getChildCount() == 1);
        TextView first = notices.getChildAt(0).findViewById(R.id.textView1);
        assertEquals("Ferry at Dawn: first sale of five copies", first.getText().toString());
        assertEquals("Paper Rain draw: the winners are drawn",
                ((TextView) notices.getChildAt(0).findViewById(R.id.tv_join_master)).getText().toString());
        first.performClick();
        Intent notice = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(BrowserNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getStringExtra("url").endsWith("?id=nt1"));
    }

    /** Titles and badges of the tiles in their order of the server (the grid shows them row by row). */
    private static List<String> badges(RegionAdapter tiles) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tiles.getData().size(); i++) {
            out.add("");
        }
        // rearrange puts tile x + y * 4 at slot x * 2 + y of the two-row grid.
        for (int slot = 0; slot < tiles.getData().size(); slot++) {
            HomeKongoListBean tile = tiles.getData().get(slot);
            out.set(slot / 2 + slot % 2 * 4, tile.title + " " + tile.msgNum);
        }
        return out;
    }

    @Test
    public void drawButtonSignsUpForTheAlbumsDraw() throws Exception {
        FirstSellFragment page = openMarket(FirstSellFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.rlv);
        FirstSellAdapter sales = (FirstSellAdapter) list.getAdapter();
        await(() -> sales.getData().size() == 3);
        assertEquals(-1, sales.getData().get(0).getDrawLotsResult());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // The button signs up a user whose verification the home has loaded. Adapter position 1: the header is position 0.
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1001", IdentityInfo.class) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_draw).performClick();
        await(() -> sales.getData().get(0).getDrawLotsResult() == 0);

        FirstSellFragment again = openMarket(FirstSellFragment.class);
        FirstSellAdapter reloaded = (FirstSellAdapter) ((RecyclerView) again.getView().findViewById(R.id.rlv)).getAdapter();
        await(() -> reloaded.getData().size() == 3);
        assertEquals(0, reloaded.getData().get(0).getDrawLotsResult());
    }
}
