package com.brimetro.newmusicTrend.ui.user;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.user.activity.DynamicsDetailActivity;
import com.brimetro.newmusicTrend.ui.user.activity.ReportDynamicsActivity;
import com.brimetro.newmusicTrend.ui.user.adapter.DynamicsDetailAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendStub;
import stubs.backend.SocialApi;

/**
 * A post's page against the backend stand-in, signed in as u1001 (Mia): a comment sent from it is listed
 * under the post; the share sheet records the share and copies the link; its report button opens the
 * report screen, whose chosen reason reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedInAsMia();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static DynamicsDetailActivity openPost(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicsDetailActivity.class).putExtra("id", id);
        DynamicsDetailActivity post = Robolectric.buildActivity(DynamicsDetailActivity.class, intent).setup().get();
        await(() -> "1".contentEquals(((TextView) post.findViewById(R.id.tv_fabulous_num)).getText()));
        return post;
    }

    private static DynamicsDetailAdapter comments(Activity post) {
        return (DynamicsDetailAdapter) ((RecyclerView) post.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void commentIsListedUnderThePost() throws Exception {
        DynamicsDetailActivity post = openPost("p1");
        await(() -> post.findViewById(R.id.liner_kong).getVisibility() == android.view.View.VISIBLE);
        post.findViewById(R.id.iv_pl).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.sessionInputEd)).setText("Lovely set");
        input.findViewById(R.id.tv_sure).performClick();
        await(() -> comments(post).getItemCount() == 1);
        assertEquals("Lovely set", comments(post).getItem(0).getContext());
        assertEquals("1", ((TextView) post.findViewById(R.id.tv_comment_num)).getText().toString());

        DynamicsDetailActivity again = openPost("p1");
        await(() -> comments(again).getItemCount() == 1);
        assertEquals("Mia", comments(again).getItem(0).getNickName());
        assertEquals("1条评论", ((TextView) again.findViewById(R.id.tv_comment_num2)).getText().toString());
    }

    @Test
    public void shareCopiesTheLinkAndIsCounted() throws Exception {
        DynamicsDetailActivity post = openPost("p1");
        post.findViewById(R.id.iv_gd).performClick();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, targets.getAdapter().getItemCount());
        targets.getChildAt(4).performClick();
        ClipboardManager clipboard = post.getSystemService(ClipboardManager.class);
        assertEquals("https://share.example/dynamicSharing?id=p1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        await(() -> SocialApi.shares("p1") == 1);
    }

    @Test
    public void reportFromTheShareSheetReachesTheStandIn() throws Exception {
        DynamicsDetailActivity post = openPost("p1");
        post.findViewById(R.id.iv_gd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent next = shadowOf(post).getNextStartedActivity();
        assertEquals(ReportDynamicsActivity.class.getName(), next.getComponent().getClassName());

        ReportDynamicsActivity report = Robolectric.buildActivity(ReportDynamicsActivity.class, next).setup().get();
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        report.findViewById(R.id.tv_report).performClick();
        assertTrue(SocialApi.reports("p1").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        reasons.getChildAt(2).performClick();
        report.findViewById(R.id.tv_report).performClick();
        await(report::isFinishing);
        assertEquals("[诈骗信息]", SocialApi.reports("p1").toString());
    }
}
