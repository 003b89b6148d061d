package com.brimetro.newmusicTrend.ui.detail;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.toastSays;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.detail.activity.DetailActivity;
import com.brimetro.newmusicTrend.ui.detail.activity.PurchaseMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AlbumApi;
import stubs.backend.BackendStub;

/**
 * D5 the digital album page: DetailActivity (as DetailActivity.start opens it) shows the holder's copies count,
 * tracks, perks (unlocked pictures open in DigitalHobbyDialog, the rest locked below the copies they need) and
 * copies (all of them in PurchaseMoreActivity); where the danmaku perk is unlocked a danmaku sent is kept by the album.
 * Nothing in the app opens this page now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class DigitalAlbumTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static Activity open(String id, String name) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DetailActivity.start(host, id, name, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1480);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int count(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void holderSeesTracksPerksAndCopies() throws Exception {
        // Mia holds copies #1 and #3 of Harbour Lights; its photo book needs one copy.
        Activity album = open("101", "Harbour Lights");
        await(() -> count(album, R.id.rlv_purchase) == 2 && count(album, R.id.rlv_digital) == 2);
        assertEquals("已购2张", ((TextView) album.findViewById(R.id.tv_sell_num)).getText().toString());
        // The other perks are rows: the certificate (one copy) open, the video (three copies) locked.
        ViewGroup others = album.findViewById(R.id.ll_welfare);
        assertEquals(2, others.getChildCount());
        assertEquals(View.GONE, others.getChildAt(0).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, others.getChildAt(1).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(2, count(album, R.id.rlv_music));
        assertEquals("（共2张）", ((TextView) album.findViewById(R.id.tv_digital_num)).getText().toString());
        assertEquals(View.GONE, album.findViewById(R.id.ll_barrage).getVisibility()); // no danmaku perk
        RecyclerView copies = album.findViewById(R.id.rlv_purchase);
        assertEquals("#3", ((TextView) row(copies, 1).findViewById(R.id.tv_num)).getText().toString());

        row(album.findViewById(R.id.rlv_digital), 0).performClick();
        Dialog picture = ShadowDialog.getLatestDialog();
        assertEquals("1/1", ((TextView) picture.findViewById(R.id.tv_num)).getText().toString());
        picture.dismiss();

        // Two copies fit the page: no "more" link; the full list (as the link opens it) has both.
        assertEquals(View.GONE, album.findViewById(R.id.tv_purchase_more).getVisibility());
        PurchaseMoreActivity.Companion.start(album, "101", "Harbour Lights");
        Intent more = shadowOf(album).getNextStartedActivity();
        assertEquals(PurchaseMoreActivity.class.getName(), more.getComponent().getClassName());
        Activity all = Robolectric.buildActivity(PurchaseMoreActivity.class, more).setup().get();
        await(() -> count(all, R.id.rlv) == 2);
    }

    @Test
    public void danmakuPerkSendsAndLockedPicturesStayShut() throws Exception {
        // Mia holds one copy of Ferry at Dawn: the danmaku (one copy) is open, the photo book (two) is not.
        Activity album = open("102", "Ferry at Dawn");
        await(() -> album.findViewById(R.id.ll_barrage).getVisibility() == View.VISIBLE && count(album, R.id.rlv_digital) == 1);
        Dialog before = ShadowDialog.getLatestDialog();
        row(album.findViewById(R.id.rlv_digital), 0).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());

        ((EditText) album.findViewById(R.id.et_barrage)).setText("Lanterns next!");
        album.findViewById(R.id.tv_send).performClick();
        await(() -> toastSays("发送成功"));
        assertEquals("", ((EditText) album.findViewById(R.id.et_barrage)).getText().toString());
        assertEquals("[Lanterns next!]", AlbumApi.danmaku("102").toString());
    }
}
