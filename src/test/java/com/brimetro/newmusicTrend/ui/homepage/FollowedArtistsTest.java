/*
 * Robolectric tests that drive the artist page, its fan ranking and perks screens, and the
 * followed-artists screen against BackendStub. Each test builds real activities through
 * Robolectric and follows the intents they start with next. It then polls with await until the
 * asynchronous answers reach the adapters, and only after that asserts on adapter data or view
 * state. setUp signs in through JobTestSupport, and tearDown clears that session and stops the
 * backend, so each test starts from the same data.
 */
package com.brimetro.newmusicTrend.ui.homepage;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.idol.SettlementVoFollowListBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.adapter.GuestRecyclerAdapter;
import com.brimetro.newmusicTrend.ui.home.adapter.MyMetaAdapter;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.GuestActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.MetaEquityActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyMetaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;

/**
 * An artist's fans and the artists one follows, against the backend stand-in, signed in as u1001 (Mia, a
 * follower of The Night Ferry, u2002, as Leo is): the artist page opens the fan ranking (by board) and the
 * perks page; my followed artists list them apart from the recommended ones, and joining moves one over.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowedArtistsTest {

    @Before
    public void setUp() {
        // Activities are only built after this sign-in, so every screen in a test loads its data
        // for the same account.
        JobTestSupport.startSignedInAsMia();
    }

    @After
    public void tearDown() {
        // Both calls undo what setUp began, so a session or served data cannot leak into the next
        // test.
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the screen has no such view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Ranking rows as "nickname contribution". */
    private static List<String> ranking(Activity guest) {
        // Reads the adapter's data rather than laid-out rows, so no measuring is needed; a fan
        // with nickname X and contribution 0 gives the row "X 0", in adapter order.
        List<String> rows = new ArrayList<>();
        GuestRecyclerAdapter adapter = (GuestRecyclerAdapter) ((RecyclerView) guest.findViewById(R.id.recyclerView)).getAdapter();
        adapter.getData().forEach(fan -> rows.add(fan.getNickname() + " " + fan.getContributionValue()));
        return rows;
    }

    private static List<String> names(Activity meta, int list) {
        List<String> names = new ArrayList<>();
        // The list argument picks the RecyclerView, so callers read either recyclerView (the
        // followed artists) or recyclerView2 (the recommended ones) with the same code.
        for (SettlementVoFollowListBean artist : ((MyMetaAdapter) ((RecyclerView) meta.findViewById(list)).getAdapter()).getData()) {
            names.add(artist.idolName);
        }
        return names;
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        // A click may start several activities, so intents are drained until one names the wanted
        // class; if none does, next becomes null and the loop throws NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (!type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        // The matching intent is passed to the build, so its extras reach the new activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void artistPageOpensFanRankingByBoardAndPerks() throws Exception {
        // The artist page takes the artist's account from this extra; u2002 is the artist both
        // fans follow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistHomepageActivity.class)
                .putExtra("idolNameAccount", "u2002");
        ArtistHomepageActivity page = Robolectric.buildActivity(ArtistHomepageActivity.class, intent).setup().get();
        page.findViewById(R.id.tv_guest).performClick();
        Activity guest = next(page, GuestActivity.class);
        // The default board gives both fans 0, so their order is the order the data arrives in,
        // and tv_ranking shows the signed-in user's place, 1.
        await(() -> ranking(guest).size() == 2);
        assertEquals("[Mia 0, Leo 0]", ranking(guest).toString());
        assertEquals("1", text(guest, R.id.tv_ranking));

        // On the all-time board the other fan has 1 against 0, so that fan moves to the top and
        // the signed-in user's place becomes 2.
        guest.findViewById(R.id.tv_all).performClick();
        await(() -> "[Leo 1, Mia 0]".equals(ranking(guest).toString()));
        assertEquals("2", text(guest, R.id.tv_ranking));

        page.findViewById(R.id.tv_equity).performClick();
        Activity perks = next(page, MetaEquityActivity.class);
        // A month tab shows that it is selected by a bold typeface, so the style check stands for
        // the selection.
        perks.findViewById(R.id.tv_month).performClick();
        assertEquals(Typeface.BOLD, ((TextView) perks.findViewById(R.id.tv_month)).getTypeface().getStyle());
    }

    @Test
    public void joiningARecommendedArtistMovesItToMyArtists() throws Exception {
        MyMetaActivity meta = Robolectric.buildActivity(MyMetaActivity.class).setup().get();
        // Both lists load on their own, so the test waits for each to hold its single artist
        // before it compares names.
        await(() -> names(meta, R.id.recyclerView).size() == 1 && names(meta, R.id.recyclerView2).size() == 1);
        assertEquals("[The Night Ferry]", names(meta, R.id.recyclerView).toString());
        assertEquals("[Lin Qiu]", names(meta, R.id.recyclerView2).toString());

        // The rows are laid out here: on the screen my artists' list may push this one out of sight.
        RecyclerView recommended = meta.findViewById(R.id.recyclerView2);
        // Before layout the RecyclerView has no child views and getChildAt(0) returns null; the
        // EXACTLY specs give it a fixed 720x1480 area.
        recommended.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        recommended.layout(0, 0, 720, 1480);
        recommended.getChildAt(0).findViewById(R.id.tv_join).performClick();
        // Joining adds the artist to the followed list, placed ahead of the one already there.
        await(() -> names(meta, R.id.recyclerView).size() == 2);
        assertEquals("[Lin Qiu, The Night Ferry]", names(meta, R.id.recyclerView).toString());
        // With its only entry joined, the recommended section liner_tj ends up GONE.
        await(() -> meta.findViewById(R.id.liner_tj).getVisibility() == View.GONE);
    }
}
