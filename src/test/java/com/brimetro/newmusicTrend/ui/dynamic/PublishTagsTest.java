/*
 * Drives a post from the publish screen through two screens that return results, then checks that
 * the published post is found under the topic it was tagged with. Each screen is built by
 * Robolectric from the intent the previous one started. Each result is handed back by feeding the
 * child's result intent to the publisher's shadow, so the steps must run in order: topic, artist,
 * publish, list. Every wait goes through JobTestSupport.await because the screens load from the
 * backend stub asynchronously, and tearDown clears the session and stops the stub so tests share
 * no state.
 */
package com.brimetro.newmusicTrend.ui.dynamic;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dynamic.activity.PublishDynamicActivity;
import com.brimetro.newmusicTrend.ui.dynamic.activity.SearchTopicListActivity;
import com.brimetro.newmusicTrend.ui.dynamic.activity.SelectIdolActivity;
import com.brimetro.newmusicTrend.ui.dynamic.activity.TopicActivity;
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean;
import com.brimetro.newmusicTrend.ui.user.adapter.MyDynamicsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import stubs.backend.BackendStub;
import stubs.backend.SocialApi;

/**
 * Tagging a post while publishing it, against the backend stand-in, signed in as u1001: a new topic typed
 * in TopicActivity is added and put in the text, an artist is picked in SelectIdolActivity; the published
 * post is listed under the new topic.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTagsTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen below is created with a session already open.
        JobTestSupport.startSignedInAsMia();
    }

    @After
    public void tearDown() {
        // Clears the session and its cache before the stub stops, so the next test starts signed
        // out.
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * All three screens used here keep their list under the same rlv id, so one helper serves them
     * all; a missing view gives a NullPointerException at getAdapter.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity screen) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rlv)).getAdapter();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newTopicAndArtistTagThePublishedPost() throws Exception {
        // Writes a real 40×30 PNG into the app cache, so the publish screen's "list" extra points
        // at an existing image file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class)
                .putExtra("list", picture.getPath()).putExtra("map", new HashMap<Integer, Integer>());
        // setup() runs create, start and resume, so the screen is laid out and clickable at once.
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();

        // The click only records the started intent on the shadow; the test then builds
        // TopicActivity itself from that intent.
        publish.findViewById(R.id.tv_topic).performClick();
        Intent asked = shadowOf(publish).getNextStartedActivity();
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, asked).setup().get();
        // Waits for the single listed topic before typing, so the typed text does not race the
        // list load.
        await(() -> adapter(topics).getData().size() == 1);
        ((EditText) topics.findViewById(R.id.et_body)).setText("#Pier");
        topics.findViewById(R.id.tv_complete).performClick();
        // The result intent is read only after the screen is finishing, since the complete action
        // sets it as the screen closes.
        await(topics::isFinishing);
        Intent topicResult = shadowOf(topics).getResultIntent();
        // Delivers the result as onActivityResult would; the body then holds the new topic
        // followed by one space.
        shadowOf(publish).receiveResult(asked, Activity.RESULT_OK, topicResult);
        assertEquals("#Pier ", ((EditText) publish.findViewById(R.id.et_body)).getText().toString());

        publish.findViewById(R.id.ll_idol).performClick();
        asked = shadowOf(publish).getNextStartedActivity();
        SelectIdolActivity artists = Robolectric.buildActivity(SelectIdolActivity.class, asked).setup().get();
        // Two artists load, and position 1 is clicked through the adapter's listener directly,
        // with no touch handling involved.
        await(() -> adapter(artists).getData().size() == 2);
        adapter(artists).getOnItemClickListener().onItemClick(adapter(artists), artists.findViewById(R.id.rlv), 1);
        // The title bar's right action confirms the choice and produces the result intent read on
        // the next line.
        artists.onRightClick(null);
        shadowOf(publish).receiveResult(asked, Activity.RESULT_OK, shadowOf(artists).getResultIntent());
        assertEquals("The Night Ferry", ((TextView) publish.findViewById(R.id.tv_idol)).getText().toString());

        publish.findViewById(R.id.tv_publish).performClick();
        // Publishing is asynchronous, so success is judged on the stub's record of u1001's post
        // texts containing the topic.
        await(() -> SocialApi.postTexts("u1001").contains("#Pier"));
        // The topic result carries a list of TopicListBean under "topicId"; its first element is
        // the topic added above, reused to open that topic's posts.
        TopicListBean pier = ((List<TopicListBean>) topicResult.getSerializableExtra("topicId")).get(0);
        // Companion.start only queues the intent on publish's shadow, so the list screen is built
        // from getNextStartedActivity.
        SearchTopicListActivity.Companion.start(publish, pier);
        SearchTopicListActivity listed = Robolectric.buildActivity(SearchTopicListActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        // Exactly one post is listed under the new topic, and it carries the artist picked
        // earlier.
        await(() -> adapter(listed).getData().size() == 1);
        assertEquals("The Night Ferry", ((MyDynamicsAdapter) adapter(listed)).getData().get(0).getArtistName());
    }
}
