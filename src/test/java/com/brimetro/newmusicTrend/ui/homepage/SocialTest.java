/*
 * Robolectric tests for artist pages, posts and likes, signed in through JobTestSupport and served
 * by BackendStub. artistPage builds a fresh page for an account, and posts finds the posts tab's
 * adapter among the page's fragments. A kept change is checked by building a new activity after
 * the change: the second build loads again from the backend, so it shows what the backend now
 * holds. Each check waits with await, because the data arrives asynchronously.
 */
package com.brimetro.newmusicTrend.ui.homepage;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dynamic.activity.PublishDynamicActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.homepage.fragment.ArtistFragment1;
import com.brimetro.newmusicTrend.ui.user.activity.DynamicsDetailActivity;
import com.brimetro.newmusicTrend.ui.user.adapter.DynamicsAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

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
 * Posts and artist pages against the backend stand-in, signed in as u1001 (Mia): the artist page lists the
 * artist's posts and follows the artist; a post published from the artist page shows in its list; a like
 * on a post's page is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    @Before
    public void setUp() {
        JobTestSupport.startSignedInAsMia();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Every call builds a new activity that loads its data again, so calling it twice in a test
     * shows whether a change was stored.
     */
    private static ArtistHomepageActivity artistPage(String account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistHomepageActivity.class)
                .putExtra("idolNameAccount", account);
        return Robolectric.buildActivity(ArtistHomepageActivity.class, intent).setup().get();
    }

    /** The posts tab (ArtistFragment1) of an artist page. */
    private static DynamicsAdapter posts(FragmentActivity page) {
        // If several ArtistFragment1 instances exist, the last one wins; if none has been added,
        // tab stays null and findViewById throws NullPointerException.
        View tab = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArtistFragment1) tab = f.getView();
        }
        // The cast assumes the posts tab's list uses a DynamicsAdapter.
        return (DynamicsAdapter) ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void artistPageListsPostsAndFollows() throws Exception {
        ArtistHomepageActivity page = artistPage("u2001");
        await(() -> posts(page).getData().size() == 1);
        assertEquals("Harbour Lights on repeat tonight.", posts(page).getData().get(0).getContext());
        // Both header states show until the follow answer hides one.
        await(() -> page.findViewById(R.id.liner1).getVisibility() == View.GONE);
        // The fan count label holds the number followed by a fixed suffix, so the full string is
        // compared.
        await(() -> "128 粉丝".equals(((TextView) page.findViewById(R.id.tv_fans)).getText().toString()));

        // Clicking liner2 follows the artist, and liner2 is then hidden.
        page.findViewById(R.id.liner2).performClick();
        await(() -> page.findViewById(R.id.liner2).getVisibility() == View.GONE);

        // A new page for the same artist shows the follow stored: the follow button stays hidden
        // and the count goes from 128 to 129.
        ArtistHomepageActivity again = artistPage("u2001");
        await(() -> again.findViewById(R.id.liner2).getVisibility() == View.GONE);
        await(() -> "129 粉丝".equals(((TextView) again.findViewById(R.id.tv_fans)).getText().toString()));
    }

    @Test
    public void aPostWithoutPicturesShowsNoCoverInARowThatShowedOne() throws Exception {
        ArtistHomepageActivity page = artistPage("u2001");
        await(() -> posts(page).getData().size() == 1);
        DynamicsAdapter adapter = posts(page);
        // No pictures are set on this bean, so it is the text-only case.
        SelectDynamicVoBean.DataBean words = new SelectDynamicVoBean.DataBean();
        words.setContext("Words only tonight.");
        adapter.addData(words);
        // The row that showed the pictured post is reused for the one without pictures.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(page), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.iv_cover).getVisibility());
        adapter.onBindViewHolder(row, 1);
        // The second bind must set the cover to GONE itself; if it left the cover alone, the row
        // would still show VISIBLE from the first bind.
        assertEquals(View.GONE, row.getView(R.id.iv_cover).getVisibility());
    }

    @Test
    public void artistWithoutPicturesIsShared() throws Exception {
        // Sun Yao (u2003) has no pictures: the share card opens without one.
        ArtistHomepageActivity page = artistPage("u2003");
        // Waiting for a non-empty name ensures the artist has loaded before the share dialog
        // builds its text from it.
        await(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().length() > 0);
        page.findViewById(R.id.share).performClick();
        // getLatestDialog returns the dialog most recently shown, which here is the one the share
        // click opened.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != null && share.isShowing());
        assertEquals("大家好我是Sun Yao，我在星河元宇宙等你来听我的新歌哦！", ((TextView) share.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void postPublishedFromTheArtistPageIsListedThere() throws Exception {
        ArtistHomepageActivity page = artistPage("u2001");
        await(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().length() > 0);
        page.findViewById(R.id.shape_push).performClick();

        // A 40x30 PNG is written to the cache directory so the path handed to the publish screen
        // points to a real image file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Here the test starts the publish screen itself, passing the picture path and an empty
        // map.
        PublishDynamicActivity.Companion.start(page, picture.getPath(), new HashMap<Integer, Integer>());
        // The shape_push click may have started other activities, so intents are skipped until the
        // publish screen's intent is found.
        Intent next = shadowOf(page).getNextStartedActivity();
        while (!PublishDynamicActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(page).getNextStartedActivity();
        }
        Activity publish = Robolectric.buildActivity(PublishDynamicActivity.class, next).setup().get();
        // The publish screen names the artist of the page it was started from, the artist with
        // account u2001.
        assertEquals("Lin Qiu", ((TextView) publish.findViewById(R.id.tv_idol)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_body)).setText("Sang along at the pier");
        publish.findViewById(R.id.tv_publish).performClick();
        // Publishing finishes the activity at once, while the post request may still be pending.
        assertTrue(publish.isFinishing());

        // The stand-in holds the post: the page opened again lists it.
        await(() -> SocialApi.postTexts("u1001").contains("Sang along at the pier"));
        ArtistHomepageActivity again = artistPage("u2001");
        // Two posts now show, the new one first, ahead of the one that was there before.
        await(() -> posts(again).getData().size() == 2);
        assertEquals("Sang along at the pier", posts(again).getData().get(0).getContext());
    }

    @Test
    public void likeOnAPostIsKept() throws Exception {
        // The post to open is chosen by the id extra, p1 here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicsDetailActivity.class).putExtra("id", "p1");
        Activity post = Robolectric.buildActivity(DynamicsDetailActivity.class, intent).setup().get();
        TextView count = post.findViewById(R.id.tv_fabulous_num);
        // contentEquals compares against the CharSequence directly; the post starts with 1 like.
        await(() -> "1".contentEquals(count.getText()));
        // The like's request answered, the post opened again shows it.
        JobTestSupport.awaitAnswers(() -> post.findViewById(R.id.iv_dz).performClick());
        // Right after the answered click, the count has gone from 1 to 2.
        assertEquals("2", count.getText().toString());

        // The same intent builds a second activity for p1, which loads the count again.
        Activity again = Robolectric.buildActivity(DynamicsDetailActivity.class, intent).setup().get();
        TextView shown = again.findViewById(R.id.tv_fabulous_num);
        await(() -> "2".contentEquals(shown.getText()));
    }
}
