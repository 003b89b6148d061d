package com.brimetro.newmusicTrend.ui.user;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dynamic.activity.PublishDynamicActivity;
import com.brimetro.newmusicTrend.ui.user.activity.DraftDynamicsActivity;
import com.brimetro.newmusicTrend.ui.user.adapter.DraftDynamicsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import stubs.backend.BackendStub;
import stubs.backend.SocialApi;

/**
 * Drafts of posts, signed in as u1001: a post left by the back key and kept (SaveDraftsDialog) is listed
 * in the drafts, opens with its texts and, published from there, leaves the drafts; a draft deleted in
 * the list (DeleteDraftsDialog) is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedInAsMia();
        // Removes the disk cache entry "DYNAMICLIST" before each test, so the draft counts
        // asserted below are not raised by entries left from an earlier test.
        CacheDiskUtils.getInstance().remove("DYNAMICLIST");
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** The publish screen with one picture, as the camera or gallery opens it, with its texts typed. */
    private static PublishDynamicActivity newPost(String title, String body) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class)
                .putExtra("list", picture.getPath()).putExtra("map", new HashMap<Integer, Integer>());
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.et_title)).setText(title);
        ((EditText) publish.findViewById(R.id.et_body)).setText(body);
        return publish;
    }

    private static DraftDynamicsActivity drafts() {
        DraftDynamicsActivity drafts = Robolectric.buildActivity(DraftDynamicsActivity.class).setup().get();
        // Idles the main looper so the list has loaded when the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return drafts;
    }

    private static DraftDynamicsAdapter list(Activity drafts) {
        return (DraftDynamicsAdapter) ((RecyclerView) drafts.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void keptDraftReopensAndLeavesTheDraftsWhenPublished() throws Exception {
        PublishDynamicActivity publish = newPost("Pier", "Evening at the pier");
        publish.onBackPressed();
        // The back key opens SaveDraftsDialog, and tv_confirm keeps the draft and finishes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(publish.isFinishing());

        DraftDynamicsActivity drafts = drafts();
        assertEquals(1, list(drafts).getData().size());
        assertEquals("Evening at the pier", list(drafts).getData().get(0).getContext());
        // Dated by when it was kept.
        RecyclerView rows = drafts.findViewById(R.id.recyclerView);
        // Kept a moment ago, so the row shows 刚刚 or a count of seconds, such as 5秒前.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_account_name)).getText().toString().matches("刚刚|\\d+秒前"));
        // Calls the adapter's item click listener directly for position 0, which starts
        // PublishDynamicActivity for that draft.
        list(drafts).getOnItemClickListener().onItemClick(list(drafts), drafts.findViewById(R.id.recyclerView), 0);
        Intent next = shadowOf(drafts).getNextStartedActivity();
        Activity again = Robolectric.buildActivity(PublishDynamicActivity.class, next).setup().get();
        assertEquals("Pier", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        assertEquals("Evening at the pier", ((EditText) again.findViewById(R.id.et_body)).getText().toString());

        again.findViewById(R.id.tv_publish).performClick();
        await(() -> SocialApi.postTexts("u1001").contains("Evening at the pier"));
        // Builds a fresh drafts screen on each poll. relat_flag shows only once the list is empty,
        // meaning the published draft left it.
        await(() -> drafts().findViewById(R.id.relat_flag).getVisibility() == View.VISIBLE);
    }

    @Test
    public void keepingAReopenedDraftKeepsTheOtherDraft() throws Exception {
        newPost("", "First thoughts").findViewById(R.id.tv_draft).performClick();
        // Lets the click guard pass before the next tap on a new screen.
        JobTestSupport.awaitSingleClick();
        newPost("", "Second thoughts").findViewById(R.id.tv_draft).performClick();
        JobTestSupport.awaitSingleClick();
        DraftDynamicsActivity drafts = drafts();
        list(drafts).getOnItemClickListener().onItemClick(list(drafts), drafts.findViewById(R.id.recyclerView), 0);
        Intent next = shadowOf(drafts).getNextStartedActivity();
        // Keeps the reopened draft again. The test expects this not to replace or drop the other
        // one, so two drafts remain.
        Robolectric.buildActivity(PublishDynamicActivity.class, next).setup().get().findViewById(R.id.tv_draft).performClick();

        DraftDynamicsAdapter kept = list(drafts());
        assertEquals(2, kept.getData().size());
        assertTrue(kept.getData().stream().anyMatch(d -> "First thoughts".equals(d.getContext())));
        assertTrue(kept.getData().stream().anyMatch(d -> "Second thoughts".equals(d.getContext())));
    }

    @Test
    public void deletedDraftIsGone() throws Exception {
        newPost("", "Not sure yet").findViewById(R.id.tv_draft).performClick();
        DraftDynamicsActivity drafts = drafts();
        assertEquals(1, list(drafts).getData().size());

        RecyclerView rows = drafts.findViewById(R.id.recyclerView);
        // Waits for a row view to be laid out, since the delete button is inside it.
        JobTestSupport.awaitFrames(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Deleting the only draft shows the empty flag at once.
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.relat_flag).getVisibility());
        // A freshly built drafts screen also has no data, so the delete was stored and not only
        // shown.
        assertEquals(0, list(drafts()).getData().size());
    }
}
