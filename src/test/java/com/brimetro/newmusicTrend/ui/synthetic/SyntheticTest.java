package com.brimetro.newmusicTrend.ui.synthetic;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.showsPart;
import static com.brimetro.newmusicTrend.JobTestSupport.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.FusionAlbumActivity;
import com.brimetro.newmusicTrend.ui.synthetic.activity.ChoiceAlbumActivity;
import com.brimetro.newmusicTrend.ui.synthetic.activity.SyntheticActivity;
import com.brimetro.newmusicTrend.ui.synthetic.activity.SyntheticDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


import stubs.backend.BackendStub;

/**
 * K1 exchange records for a new one: SyntheticActivity's list opens SyntheticDetailActivity (activity 401: one
 * Harbour Lights and one Paper Rain for a Ferry at Dawn), materials picked in ChoiceAlbumActivity from
 * u1001's copies, the exchange shows the record obtained and uses the copies up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SyntheticTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1480);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the material slot at this grid position and picks the first copy offered; answers how many were offered. */
    private static int pick(Activity detail, int position) throws Exception {
        RecyclerView grid = detail.findViewById(R.id.rlv);
        row(grid, position).performClick();
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ChoiceAlbumActivity.class.getName(), next.intent.getComponent().getClassName());
        Activity choice = Robolectric.buildActivity(ChoiceAlbumActivity.class, next.intent).setup().get();
        RecyclerView copies = choice.findViewById(R.id.rv_status_list);
        await(() -> copies.getAdapter() != null && copies.getAdapter().getItemCount() > 0
                || choice.findViewById(R.id.layout_no_album).getVisibility() == View.VISIBLE);
        int offered = copies.getAdapter().getItemCount();
        if (offered > 0) {
            row(copies, 0).findViewById(R.id.layout_root).performClick();
            choice.findViewById(R.id.btn).performClick();
            assertTrue(choice.isFinishing());
            shadowOf(detail).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        }
        return offered;
    }

    @Test
    public void exchangeGivesTheTargetAndUsesTheMaterialsUp() throws Exception {
        // The exchange list (as the first-sale tab opens it) leads to the activity's page.
        Activity activities = Robolectric.buildActivity(SyntheticActivity.class).setup().get();
        RecyclerView list = activities.findViewById(R.id.rv_status_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent intent = shadowOf(activities).getNextStartedActivity();
        assertEquals(SyntheticDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(SyntheticDetailActivity.class, intent).setup().get();
        RecyclerView grid = detail.findViewById(R.id.rlv);
        // Two materials lie on the five-column grid as blank, material, placeholder, material, blank.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        assertEquals("Harbour Lights", ((TextView) row(grid, 1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Paper Rain", ((TextView) row(grid, 3).findViewById(R.id.tv_title)).getText().toString());

        assertEquals(2, pick(detail, 1));
        assertEquals(1, pick(detail, 3));
        detail.findViewById(R.id.check_text).performClick();
        RecyclerView.Adapter<?> before = grid.getAdapter();
        detail.findViewById(R.id.btn).performClick();
        JobTestSupport.dialog(detail, dialog -> showsPart(dialog.getWindow().getDecorView(), "Ferry at Dawn"));
        // The only Paper Rain went into the exchange: none is left to pick.
        await(() -> grid.getAdapter() != before && grid.getAdapter().getItemCount() == 5);
        assertEquals(0, pick(detail, 3));
        assertEquals(1, pick(detail, 1));
    }

    /** An activity taken off the list (an ad may still link it by its id) shows its page and exchanges nothing. */
    @Test
    public void anActivityTakenOffRefusesTheExchange() throws Exception {
        Activity detail = Robolectric.buildActivity(SyntheticDetailActivity.class, new Intent().putExtra("ID", "402")).setup().get();
        RecyclerView grid = detail.findViewById(R.id.rlv);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        detail.findViewById(R.id.check_text).performClick();
        detail.findViewById(R.id.btn).performClick();
        await(() -> toastSays("暂停开放"));
    }

    /** K2 the older fusion, as an ad or a web page opens it with the activity's id: it takes one of each record. */
    @Test
    public void olderFusionTakesTheCallersCopiesOnce() throws Exception {
        Intent intent = new Intent().putExtra("id", "401");
        Activity fusion = Robolectric.buildActivity(FusionAlbumActivity.class, intent).setup().get();
        TextView materials = fusion.findViewById(R.id.tv_materials);
        await(() -> materials.getText().toString().contains("Paper Rain #"));
        fusion.findViewById(R.id.btn_fusion).performClick();
        JobTestSupport.dialog(fusion, dialog -> showsPart(dialog.getWindow().getDecorView(), "Ferry at Dawn"));
        // The only Paper Rain is gone, so a second fusion is refused.
        await(() -> materials.getText().toString().contains("Paper Rain 未持有"));
        fusion.findViewById(R.id.btn_fusion).performClick();
        await(() -> toastSays("材料不可用：Paper Rain"));
    }
}
