/*
 * Drives a post's detail page, its share sheet, the report screen and the picture-posting path
 * through Robolectric activities, checking each result both on screen and in what the SocialApi
 * stub recorded. Every test starts from the signed-in session made in setUp. Every test ends by
 * clearing that session and stopping BackendStub, so no session or stub data carries over to the
 * next test. openPost builds the detail activity and returns once the like count reads 1, which
 * later steps treat as the sign that the post has loaded. Gallery serves the MediaStore rows the
 * picker lists, reading files that postWithPicturesFromTheArtistPage writes before it registers
 * the provider.
 */
package com.brimetro.newmusicTrend.ui.user;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static com.brimetro.newmusicTrend.JobTestSupport.showsPart;
import static com.brimetro.newmusicTrend.JobTestSupport.toastSays;
import static com.brimetro.newmusicTrend.ui.user.AccountTest.bytesAt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dynamic.activity.EditorPicActivity;
import com.brimetro.newmusicTrend.ui.dynamic.activity.PublishDynamicActivity;
import com.brimetro.newmusicTrend.ui.dynamic.activity.TakePhotoActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.user.activity.DynamicsDetailActivity;
import com.brimetro.newmusicTrend.ui.user.activity.ReportDynamicsActivity;
import com.brimetro.newmusicTrend.ui.user.adapter.DynamicsDetailAdapter;
import com.brimetro.newmusicTrend.widget.ToastView;
import com.hjq.toast.ToastUtils;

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
import java.nio.file.Files;
import java.util.List;

import stubs.backend.BackendStub;
import stubs.backend.SocialApi;

/**
 * A post's page against the backend stand-in, signed in as u1001 (Mia): a comment sent from it is listed
 * under the post; the share sheet records the share and copies the link; its report button opens the
 * report screen, whose chosen reason reaches the stand-in. A post with two pictures, made from an artist's page
 * through the picture picker (MediaStore) and the editor, is stored with both pictures uploaded (the addresses
 * it keeps serve the picked bytes).
 */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedInAsMia();
    }

    @After
    public void tearDown() {
        // The session is cleared before the stub stops, after every test, so the next test signs
        // in afresh.
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Passes the post id under the "id" extra and returns only once tv_fabulous_num shows "1", so
     * callers read a loaded page; a post whose like count is not 1 would never satisfy the wait.
     */
    private static DynamicsDetailActivity openPost(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicsDetailActivity.class).putExtra("id", id);
        DynamicsDetailActivity post = Robolectric.buildActivity(DynamicsDetailActivity.class, intent).setup().get();
        await(() -> "1".contentEquals(((TextView) post.findViewById(R.id.tv_fabulous_num)).getText()));
        return post;
    }

    /**
     * Looks the adapter up on every call instead of holding it; the cast requires the list's
     * adapter to be a DynamicsDetailAdapter.
     */
    private static DynamicsDetailAdapter comments(Activity post) {
        return (DynamicsDetailAdapter) ((RecyclerView) post.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void commentIsListedUnderThePost() throws Exception {
        DynamicsDetailActivity post = openPost("p1");
        // The empty-comments block must become visible before its text is checked, since the first
        // load may still be in flight.
        await(() -> post.findViewById(R.id.liner_kong).getVisibility() == android.view.View.VISIBLE);
        assertTrue(showsPart(post.findViewById(R.id.liner_kong), "暂无评论"));
        // No comments yet: the post itself stays on screen.
        assertTrue(showsPart(post.findViewById(R.id.tv_content), "Harbour Lights on repeat") && post.findViewById(R.id.tv_content).getHeight() > 0);
        // iv_pl opens the comment input dialog; taking the latest dialog assumes no other dialog
        // opened in between.
        post.findViewById(R.id.iv_pl).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.sessionInputEd)).setText("Lovely set");
        input.findViewById(R.id.tv_sure).performClick();
        // The comment is read back through the adapter, where getContext holds the item's text, as
        // the comparison with the typed text shows.
        await(() -> comments(post).getItemCount() == 1);
        assertEquals("Lovely set", comments(post).getItem(0).getContext());
        await(() -> post.findViewById(R.id.recyclerView).getHeight() > 0);
        assertEquals("1", ((TextView) post.findViewById(R.id.tv_comment_num)).getText().toString());

        // A second page on the same post loads again from the stub, proving the comment was stored
        // with the signed-in user's nickname and not only added to the first page's list.
        DynamicsDetailActivity again = openPost("p1");
        await(() -> comments(again).getItemCount() == 1);
        assertEquals("Mia", comments(again).getItem(0).getNickName());
        assertEquals("1条评论", ((TextView) again.findViewById(R.id.tv_comment_num2)).getText().toString());
    }

    @Test
    public void shareCopiesTheLinkAndIsCounted() throws Exception {
        DynamicsDetailActivity post = openPost("p1");
        // iv_gd opens the share sheet; its list needs frames to lay out before the five targets
        // exist as child views.
        post.findViewById(R.id.iv_gd).performClick();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_list);
        awaitFrames(() -> targets.getChildCount() == 5);
        assertEquals(5, targets.getAdapter().getItemCount());
        // The fifth target (index 4) copies the link; the clipboard is checked at once, while the
        // share count reaches the stub later, hence the await.
        targets.getChildAt(4).performClick();
        ClipboardManager clipboard = post.getSystemService(ClipboardManager.class);
        assertEquals("https://share.example/dynamicSharing?id=p1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        await(() -> SocialApi.shares("p1") == 1);
    }

    @Test
    public void reportFromTheShareSheetReachesTheStandIn() throws Exception {
        DynamicsDetailActivity post = openPost("p1");
        post.findViewById(R.id.iv_gd).performClick();
        // The report entry on the share sheet starts the report screen; the started intent is
        // captured and built into a real activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent next = shadowOf(post).getNextStartedActivity();
        assertEquals(ReportDynamicsActivity.class.getName(), next.getComponent().getClassName());

        ReportDynamicsActivity report = Robolectric.buildActivity(ReportDynamicsActivity.class, next).setup().get();
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Tapping report before any reason is chosen sends nothing, so the stub's report list for
        // p1 is still empty.
        report.findViewById(R.id.tv_report).performClick();
        assertTrue(SocialApi.reports("p1").isEmpty());
        awaitFrames(() -> reasons.getChildCount() > 2);
        // The third reason row (index 2) is picked; the next tap submits it and the screen
        // finishes, after which the stub holds exactly that one reason.
        reasons.getChildAt(2).performClick();
        report.findViewById(R.id.tv_report).performClick();
        await(report::isFinishing);
        assertEquals("[诈骗信息]", SocialApi.reports("p1").toString());
    }

    /** The device's MediaStore as the picture picker reads it: two pictures, the camera's shot (id 2) newest. */
    public static class Gallery extends ContentProvider {
        /**
         * Indexed by picture id, so slot 0 stays unused; slots 1 and 2 must be filled before any
         * query, because query reads FILES[id] without a null check.
         */
        static final File[] FILES = new File[3];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns come from the caller's projection; RowBuilder.add by column name ignores
            // names the projection lacks, so one row builder serves any projection.
            MatrixCursor rows = new MatrixCursor(projection);
            // Ids run from 2 down to 1 so the newer picture (date_added 2) is the first row, the
            // order the picker's grid shows.
            for (int id = 2; id >= 1; id--) {
                // A uri ending in digits asks for one picture and every other id is skipped: for
                // .../media/2 only id 2 is returned, while a collection uri gets both rows.
                if (uri.getLastPathSegment().matches("\\d+") && !uri.getLastPathSegment().equals("" + id)) continue;
                MatrixCursor.RowBuilder row = rows.newRow();
                // Sizes match the bitmaps the test writes: id 1 is 40x30 and id 2 is 40x60;
                // date_added equals the id.
                row.add("_id", id).add("_data", FILES[id].getPath()).add("mime_type", "image/png").add("width", 40)
                        .add("height", 30 * id).add("_size", FILES[id].length()).add("_display_name", FILES[id].getName())
                        .add("bucket_id", 1).add("bucket_display_name", "Camera").add("date_added", id).add("orientation", 0);
            }
            return rows;
        }

        /**
         * The picker only reads, so these operations change nothing and return null, 0 or true.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void postWithPicturesFromTheArtistPage() throws Exception {
        // Writes two PNGs into the cache dir, 40 wide and 30 or 60 high; the final assertions
        // compare the uploaded pictures with these bytes.
        for (int id = 1; id <= 2; id++) {
            Gallery.FILES[id] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_" + id + ".png");
            try (FileOutputStream out = new FileOutputStream(Gallery.FILES[id])) {
                Bitmap.createBitmap(40, 30 * id, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistHomepageActivity.class).putExtra("idolNameAccount", "u2001");
        ArtistHomepageActivity page = Robolectric.buildActivity(ArtistHomepageActivity.class, intent).setup().get();
        await(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().length() > 0);
        // shape_push starts the take-photo screen; its picker tab is fragment "f1", whose grid
        // must show both Gallery rows.
        page.findViewById(R.id.shape_push).performClick();
        TakePhotoActivity take = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView grid = take.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rlv);
        awaitFrames(() -> grid.getChildCount() == 2);

        // The camera tab: the camera stand-in has no camera, so the shutter gets the code's failure toast.
        ToastUtils.init(RuntimeEnvironment.getApplication());
        ToastUtils.setStyle(new ToastView());
        take.findViewById(R.id.camera).performClick();
        awaitFrames(() -> take.getSupportFragmentManager().findFragmentByTag("f0") != null
                && take.getSupportFragmentManager().findFragmentByTag("f0").isResumed());
        // Idling the main looper runs work queued while the camera fragment resumed, before its
        // start button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        take.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.start).performClick();
        awaitFrames(() -> toastSays("拍摄失败"));
        // photo switches back to the picker tab.
        take.findViewById(R.id.photo).performClick();

        // So the shot is put in MediaStore (id 2) and handed to the editor as CameraFragment's saved-picture
        // callback does; the editor's "add more" goes back to the picker with it picked.
        EditorPicActivity.Companion.start(take, "content://media/external/images/media/2");
        // The editor is built from the intent start placed on the take-photo activity's shadow.
        EditorPicActivity editor = Robolectric.buildActivity(EditorPicActivity.class, shadowOf(take).getNextStartedActivity()).setup().get();
        // iv_add finishes the editor at once; the picker then marks the shot, grid position 0,
        // with number 1.
        editor.findViewById(R.id.iv_add).performClick();
        assertTrue(editor.isFinishing());
        awaitFrames(() -> "1".contentEquals(((TextView) grid.getChildAt(0).findViewById(R.id.tv_num)).getText()));
        // Tapping the second row picks id 1 as number 2, giving the order id 2 then id 1.
        grid.getChildAt(1).performClick();
        awaitFrames(() -> "2".contentEquals(((TextView) grid.getChildAt(1).findViewById(R.id.tv_num)).getText()));
        assertEquals(2, ((RecyclerView) take.findViewById(R.id.rlv)).getAdapter().getItemCount());

        take.findViewById(R.id.tv_next).performClick();
        // tv_next hands the picks to the publish screen, which names the artist whose page started
        // the flow.
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, shadowOf(take).getNextStartedActivity()).setup().get();
        assertEquals("Lin Qiu", ((TextView) publish.findViewById(R.id.tv_idol)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_body)).setText("Two from the pier");
        publish.findViewById(R.id.tv_publish).performClick();
        // Publishing completes asynchronously, so the text is awaited on the stub before its
        // pictures are read.
        await(() -> SocialApi.postTexts("u1001").contains("Two from the pier"));
        // The post keeps the uploaded pictures' addresses, which serve the picked bytes, in the picked order.
        List<String> pictures = SocialApi.latestPostPictures("u1001");
        assertEquals(2, pictures.size());
        // Picture 0 must carry id 2's bytes and picture 1 id 1's, the order they were picked in.
        assertArrayEquals(Files.readAllBytes(Gallery.FILES[2].toPath()), bytesAt(pictures.get(0)));
        assertArrayEquals(Files.readAllBytes(Gallery.FILES[1].toPath()), bytesAt(pictures.get(1)));
    }
}
