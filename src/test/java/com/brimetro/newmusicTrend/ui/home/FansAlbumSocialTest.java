/*
 * Walks from a purchased album to its AlbumDetailActivity under Robolectric against BackendStub,
 * signed in as u1001. It checks coupon count, supporters and follow text, then toggles collect and
 * follow, sends a danmaku through the first perk and opens the second perk locked. Finally it
 * posts a comment on the artist's trend. Screens are chained by reusing the intents each click
 * starts: shadowOf(...).clearNextStartedActivities runs before a click so that
 * getNextStartedActivity returns only what that click started. row lays a list out at the screen
 * size before fetching a row by adapter position.
 */
package com.brimetro.newmusicTrend.ui.home;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static com.brimetro.newmusicTrend.JobTestSupport.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.AlbumDetailActivity;
import com.brimetro.newmusicTrend.ui.home.activity.PortraitListActivity;
import com.brimetro.newmusicTrend.ui.home.activity.PurchasedDetailActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.TrendsRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AlbumApi;
import stubs.backend.BackendStub;

/**
 * D4 the fans album page: "buy more" on my purchased album opens AlbumDetailActivity, which shows the
 * usable coupons, the supporters and the artist's fan trends; collect and follow toggle, the danmaku perk
 * sends a danmaku the album keeps, a perk that needs more copies opens locked, and a comment posted on a
 * trend shows in its comment list and count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class FansAlbumSocialTest {

    @Before
    public void setUp() {
        // Signs in and starts the backend; tearDown undoes both after each test.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static View row(RecyclerView list, int position) {
        // 720x1480 exact is the xhdpi 360x740dp screen. findViewByPosition looks a row up by
        // adapter position and returns null if that row was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1480);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsSupportersTogglesDanmakuPerksAndComments() throws Exception {
        // Mia holds copy #3 of Ferry at Dawn; its page offers to buy more.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), PurchasedDetailActivity.class)
                .putExtra("objectId", "102").putExtra("isAirDrop", 0).putExtra("numbers", "3");
        Activity purchased = Robolectric.buildActivity(PurchasedDetailActivity.class, mine).setup().get();
        // Waits for the album name so the purchase details are loaded before the buy button is
        // clicked.
        await(() -> "Ferry at Dawn".equals(text(purchased, R.id.tv_name)));
        shadowOf(purchased).clearNextStartedActivities();
        purchased.findViewById(R.id.tv_go_buy).performClick();
        Intent open = shadowOf(purchased).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), open.getComponent().getClassName());

        // The intent the buy click started is used as is, so the album page gets exactly the
        // extras the purchased page sent.
        Activity album = Robolectric.buildActivity(AlbumDetailActivity.class, open).setup().get();
        // Name, supporter text and coupon count are polled together, since each is set when its
        // data arrives.
        await(() -> "Ferry at Dawn".equals(text(album, R.id.tv_name)) && text(album, R.id.tv_hold).startsWith("支持者")
                && album.findViewById(R.id.tv_coupon_num).getVisibility() == View.VISIBLE);
        assertEquals("（2张优惠券可用）", text(album, R.id.tv_coupon_num)); // the expired one is not offered
        assertEquals("支持者3人/", text(album, R.id.tv_hold));
        assertEquals("已加入", text(album, R.id.tv_follow)); // Mia follows The Night Ferry

        ImageView like = album.findViewById(R.id.iv_like);
        like.performClick();
        // The collected state is read from the resource the like icon's drawable was created from.
        await(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.ysc);
        album.findViewById(R.id.tv_follow).performClick();
        await(() -> "加入".equals(text(album, R.id.tv_follow)));
        // Waits before clicking the same button again, so the second click is not dropped as a
        // repeat.
        JobTestSupport.awaitSingleClick();
        album.findViewById(R.id.tv_follow).performClick();
        await(() -> "已加入".equals(text(album, R.id.tv_follow)));

        // Perks: the danmaku (one copy) sends; the photo book (two copies) opens locked.
        RecyclerView perks = album.findViewById(R.id.table_recyclerview);
        await(() -> perks.getAdapter().getItemCount() == 2);
        // Row 0 is the one-copy danmaku perk; its dialog sends the text on an Enter key-down in
        // its input field.
        row(perks, 0).performClick();
        EditText danmaku = ShadowDialog.getLatestDialog().findViewById(R.id.sessionInputEd);
        danmaku.setText("See you at the pier");
        danmaku.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> toastSays("发送成功"));
        // AlbumApi.danmaku reads what the backend stored for album 102: exactly the one sent
        // entry.
        assertEquals("[See you at the pier]", AlbumApi.danmaku("102").toString());
        shadowOf(album).clearNextStartedActivities();
        row(perks, 1).performClick();
        Intent photos = shadowOf(album).getNextStartedActivity();
        assertEquals(PortraitListActivity.class.getName(), photos.getComponent().getClassName());
        // The default of true makes a missing extra fail the check, so only an explicit false
        // passes as opened locked.
        assertFalse(photos.getBooleanExtra("isEnable", true));

        // The artist's fan trend gets a comment.
        RecyclerView trends = album.findViewById(R.id.trends_recyclerview);
        TrendsRecyclerAdapter trendList = (TrendsRecyclerAdapter) trends.getAdapter();
        await(() -> trendList.getData().size() == 1);
        assertEquals("Soundcheck at the pier.", trendList.getData().get(0).context);
        // liner_pl on the trend row opens the comment dialog, which starts at zero comments.
        row(trends, 0).findViewById(R.id.liner_pl).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        assertEquals("0条评论", ((TextView) comments.findViewById(R.id.tv_num)).getText().toString());
        comments.findViewById(R.id.tv_kf).performClick();
        // The input dialog opens on top, so getLatestDialog now returns it while comments still
        // refers to the list dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.sessionInputEd)).setText("Great show");
        input.findViewById(R.id.tv_sure).performClick();
        RecyclerView commentList = comments.findViewById(R.id.rv_album_list);
        // The new comment must show in the list dialog's list and count, and the trend bean's
        // commentNumber goes from 0 to 1.
        awaitFrames(() -> commentList.getAdapter().getItemCount() == 1);
        assertEquals("1条评论", ((TextView) comments.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, trendList.getData().get(0).commentNumber);
    }
}
