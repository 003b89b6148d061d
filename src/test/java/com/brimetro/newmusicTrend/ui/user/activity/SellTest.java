/*
 * Drives selling and taking down album copies. It picks a held copy and publishes it at a price,
 * and it publishes several copies or takes down several listings at once. setUp clears SPUtils,
 * sets the app up, starts BackendStub for it, sets the OkHttp client and opens a session for
 * u1001; tearDown removes the session and stops the stub. Robolectric does not launch the
 * activities that a screen starts, so each test builds the next screen from the started intent and
 * passes picker results back by hand. The listings are then read back from MarketApi.listing by
 * album id and copy number.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static com.brimetro.newmusicTrend.JobTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.ChooseNftItemListActivity;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendStub;
import stubs.backend.MarketApi;

/**
 * F8 sell an item: from the user's records (AllUserMusicListActivity) the publish screen picks an album the
 * user holds and one of its copies, and puts it on sale at the price typed in; a price over the album's
 * maximum shows the maximum the server answers (4501) and publishes nothing; copies are put on sale together
 * (batch publish) and a seller's listings taken down together (batch take-down).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SellTest {

    @Before
    public void setUp() {
        // Clearing stored preferences first means no session or setting from an earlier test
        // carries over.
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

    private static RecyclerView loaded(Activity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_status_list);
        await(() -> list.getAdapter().getItemCount() == count);
        // A RecyclerView makes row views only in a layout pass, so measuring and laying it out at
        // a fixed 720×1400 is what lets getChildAt return the rows tapped afterwards.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1400);
        return list;
    }

    @Test
    public void heldCopyIsPublishedAtAPriceUpToTheMaximum() throws Exception {
        Activity records = Robolectric.buildActivity(AllUserMusicListActivity.class).setup().get();
        // tv_publish starts the publish screen, which is built from the recorded intent.
        records.findViewById(R.id.tv_publish).performClick();
        Activity publish = Robolectric.buildActivity(PublishListEditActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();

        publish.findViewById(R.id.re_choose_nft).performClick();
        Activity albums = Robolectric.buildActivity(ChooseNftListActivity.class, shadowOf(publish).getNextStartedActivity()).setup().get();
        // Mia holds copies of three albums, none on sale.
        loaded(albums, 3).getChildAt(0).performClick();
        Activity copies = Robolectric.buildActivity(ChooseNftItemListActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        RecyclerView copyList = loaded(copies, 2);
        // Row 1 is copy #3, the copy whose listing is checked at the end.
        assertEquals("#3", ((TextView) copyList.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
        copyList.getChildAt(1).performClick();
        copies.findViewById(R.id.iv_zhuanyi).performClick();
        // Each picker hands the copy back to the screen that opened it.
        Intent picked = shadowOf(copies).getResultIntent();
        // Confirming with iv_zhuanyi finishes the copy picker with result code 10001.
        assertEquals(10001, shadowOf(copies).getResultCode());
        // Results go back one level at a time: the copy to the album picker, then the album
        // picker's own result to the publish screen.
        shadowOf(albums).receiveResult(shadowOf(albums).getNextStartedActivityForResult().intent, 10001, picked);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, 10001, shadowOf(albums).getResultIntent());
        assertEquals("Harbour Lights", ((TextView) publish.findViewById(R.id.tv_nft_name)).getText().toString());

        EditText price = publish.findViewById(R.id.edit_sale);
        price.setText("120");
        publish.findViewById(R.id.tv_go_push).performClick();
        // 120 is over the album's 99.50 maximum, so after the confirmation the limit dialog
        // appears and nothing is published.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Dialog limit = JobTestSupport.dialog(publish, R.id.tv_content);
        assertEquals("该唱片最高售价为¥99.50\n请重新输入", ((TextView) limit.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("我知道了", ((TextView) limit.findViewById(R.id.btn_confirm)).getText().toString());
        limit.findViewById(R.id.btn_confirm).performClick();

        price.setText("60");
        JobTestSupport.awaitSingleClick();
        publish.findViewById(R.id.tv_go_push).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // 60 is under the maximum, so the publish succeeds and the screen finishes.
        await(publish::isFinishing);
        // Copy 3 of album 101 now reads "706 1".
        assertEquals("706 1", MarketApi.listing("101", 3));
    }

    @Test
    public void heldAlbumsThatFailedToLoadShowOnARetry() throws Exception {
        // Signed out the albums fail to load; signed in again, the error's retry loads them.
        Session.removeSessionAndCleanCache();
        // A bare Activity serves as the caller, so start has a context and its started intent can
        // be read.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMyAlbumActivity.start(caller, true);
        Activity select = Robolectric.buildActivity(SelectMyAlbumActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        StatusLayout status = select.findViewById(R.id.hl_status_hint);
        SmartRefreshLayout refresh = select.findViewById(R.id.rl_status_refresh);
        // The wait needs both the error layout shown and the refresh settled before the retry tap.
        awaitFrames(() -> status.isShow() && refresh.getState() == RefreshState.None);
        JobTestSupport.openSession("13800000001", "u1001");
        // With the session open again, tapping the error layout retries the load; the list fills
        // and the error layout hides.
        status.performClick();
        RecyclerView list = select.findViewById(R.id.rv_status_list);
        awaitFrames(() -> list.getAdapter().getItemCount() > 0);
        assertFalse(status.isShow());
    }

    @Test
    public void copiesArePublishedTogether() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The batch picker for album 101 opens with the same arguments the next test uses.
        BatchSelectAlbumActivity.start(caller, "101", 2, 0);
        Activity select = Robolectric.buildActivity(BatchSelectAlbumActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView copies = loaded(select, 2);
        copies.getChildAt(0).performClick();
        // Both listed copies are selected, so one submit publishes two.
        copies.getChildAt(1).performClick();
        select.findViewById(R.id.tv_submit).performClick();
        Activity edit = Robolectric.buildActivity(BatchPublishListEditActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edit_sale)).setText("30");
        edit.findViewById(R.id.tv_go_push).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        JobTestSupport.dialog(edit, dialog -> shows(dialog.getWindow().getDecorView(), "成功上架2份唱片，失败0份"));
        // Copies 1 and 3 of album 101 are listed after the batch publish.
        assertEquals("706 1", MarketApi.listing("101", 1));
        assertEquals("707 1", MarketApi.listing("101", 3));
    }

    @Test
    public void aBatchOverTheMaximumIsPublishedAtALowerPriceWithoutLeavingTheScreen() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BatchSelectAlbumActivity.start(caller, "101", 2, 0);
        Activity select = Robolectric.buildActivity(BatchSelectAlbumActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        loaded(select, 2).getChildAt(0).performClick();
        select.findViewById(R.id.tv_submit).performClick();
        Activity edit = Robolectric.buildActivity(BatchPublishListEditActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        EditText price = edit.findViewById(R.id.edit_sale);
        price.setText("120");
        edit.findViewById(R.id.tv_go_push).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The over-maximum dialog is dismissed, and nothing is published at 120.
        JobTestSupport.dialog(edit, R.id.tv_content).findViewById(R.id.btn_confirm).performClick();

        price.setText("30");
        JobTestSupport.awaitSingleClick();
        edit.findViewById(R.id.tv_go_push).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        JobTestSupport.dialog(edit, dialog -> shows(dialog.getWindow().getDecorView(), "成功上架1份唱片，失败0份"));
        // Unlike the single publish screen, the batch screen stays open after success.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void listingsAreTakenDownTogether() throws Exception {
        // Leo sells copy #2 of Harbour Lights (703); his batch take-down screen lists it.
        Session.removeSessionAndCleanCache();
        // The session switches to u1002, whose listing is the one taken down.
        JobTestSupport.openSession("13800000002", "u1002");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BatchSelectAlbumDownActivity.start(caller, "101", 1, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity down = Robolectric.buildActivity(BatchSelectAlbumDownActivity.class, intent).setup().get();
        RecyclerView list = loaded(down, 1);
        list.getChildAt(0).performClick();
        // Before the take-down, copy 2 of album 101 reads "703 1".
        assertEquals("703 1", MarketApi.listing("101", 2));
        down.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The take-down changes copy 2's listing from "703 1" to "703 2".
        await(() -> "703 2".equals(MarketApi.listing("101", 2)));
        JobTestSupport.dialog(down, dialog -> shows(dialog.getWindow().getDecorView(), "成功下架1份唱片，失败0份"));
    }
}
