/*
 * Exercises the post search screen and the topic post list against the backend stub. Each test
 * builds fresh screens with Robolectric and polls until the asynchronous loads fill the lists.
 * Searches are started by sending IME_ACTION_SEARCH to the text field, as the keyboard's search
 * key would. The two helpers read a list adapter by view id and the text of its first post, which
 * is how every check reaches the shown results. tearDown clears the session and stops the stub so
 * data written by one test does not reach the next.
 */
package com.brimetro.newmusicTrend.ui.dynamic;

import com.brimetro.newmusicTrend.JobTestSupport;
import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dynamic.activity.SearchDynamicActivity;
import com.brimetro.newmusicTrend.ui.dynamic.activity.SearchTopicListActivity;
import com.brimetro.newmusicTrend.ui.dynamic.bean.PublishDynamicBean;
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean;
import com.brimetro.newmusicTrend.ui.repository.DynamicRepository;
import com.brimetro.newmusicTrend.ui.user.adapter.MyDynamicsAdapter;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubs.backend.BackendStub;
import stubs.backend.SocialApi;

/**
 * Searching posts and topics against the backend stand-in, signed in as u1001: a word finds the posts
 * holding it and is kept in the history; a top topic opens its posts, most liked or newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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
     * Takes the list's view id because the search screen holds several lists: results, history and
     * topics.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity screen, int list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter();
    }

    /**
     * getContext() here is the post bean's text, not an Android Context; it throws on an empty
     * list, so call it only after a size wait.
     */
    private static String firstPost(Activity screen, int list) {
        return ((MyDynamicsAdapter) adapter(screen, list)).getData().get(0).getContext();
    }

    @Test
    public void wordFindsPostsAndIsKept() throws Exception {
        SearchDynamicActivity search = Robolectric.buildActivity(SearchDynamicActivity.class).setup().get();
        EditText field = search.findViewById(R.id.tv_search);
        field.setText("ferry");
        // Sending the search action starts the query; the result list is then polled because it
        // fills asynchronously.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> adapter(search, R.id.rlv_result).getData().size() == 1);
        assertEquals("Night ferry, new chords.", firstPost(search, R.id.rlv_result));

        // A second instance of the screen shows the word saved by the first search, so the history
        // outlives the screen that wrote it.
        SearchDynamicActivity again = Robolectric.buildActivity(SearchDynamicActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.history).getVisibility());
        // The adapter data prints as "[ferry]", meaning exactly one history entry, holding the
        // searched word.
        assertEquals("[ferry]", adapter(again, R.id.rlv_history).getData().toString());
        again.findViewById(R.id.iv_delete).performClick();
        // Deleting clears the history, and the list is checked as no longer shown once pending
        // frames have run.
        awaitFrames(() -> !again.findViewById(R.id.rlv_history).isShown());
    }

    @Test
    public void topTopicListsItsPosts() throws Exception {
        SearchDynamicActivity search = Robolectric.buildActivity(SearchDynamicActivity.class).setup().get();
        // The top-topics list loads on open with one topic, and position 0 is clicked through the
        // adapter's listener.
        await(() -> adapter(search, R.id.rlv_topic).getData().size() == 1);
        adapter(search, R.id.rlv_topic).getOnItemClickListener().onItemClick(adapter(search, R.id.rlv_topic), search.findViewById(R.id.rlv_topic), 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchTopicListActivity.class.getName(), next.getComponent().getClassName());

        // The queued intent itself builds the topic screen, so its extras arrive exactly as the
        // search screen sent them.
        SearchTopicListActivity topic = Robolectric.buildActivity(SearchTopicListActivity.class, next).setup().get();
        assertEquals("#Night songs", ((TextView) topic.findViewById(R.id.tv_topic)).getText().toString());
        await(() -> adapter(topic, R.id.rlv).getData().size() == 2);
        // The default order puts the more liked of the topic's two posts first.
        assertEquals("Harbour Lights on repeat tonight.", firstPost(topic, R.id.rlv));
        topic.findViewById(R.id.rb_new).performClick();
        // Switching to newest reloads the list; the wait ends when the other post moves to the
        // top, because the size stays two.
        await(() -> "Night ferry, new chords.".equals(firstPost(topic, R.id.rlv)));
    }

    @Test
    public void aWordWithPostsShowsThemAfterAWordWithNone() throws Exception {
        // A search with no hits shows the empty status layout, and a later search with hits must
        // hide it again.
        SearchDynamicActivity search = Robolectric.buildActivity(SearchDynamicActivity.class).setup().get();
        StatusLayout status = search.findViewById(R.id.status);
        EditText field = search.findViewById(R.id.tv_search);
        field.setText("lighthouse");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The status layout showing is the sign that the first word matched nothing.
        await(status::isShow);
        field.setText("ferry");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> adapter(search, R.id.rlv_result).getData().size() == 1);
        assertFalse(status.isShow());
    }

    @Test
    public void anEmptyTopicsFirstPostShowsWhenItIsSortedAgain() throws Exception {
        // A topic built in the test with id tp9 and no posts yet, so the screen opens on its empty
        // status.
        TopicListBean pier = new TopicListBean();
        pier.id = "tp9";
        pier.title = "Pier";
        SearchTopicListActivity topic = Robolectric.buildActivity(SearchTopicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchTopicListActivity.class).putExtra("bean", pier)).setup().get();
        StatusLayout status = topic.findViewById(R.id.status);
        await(status::isShow);
        PublishDynamicBean post = new PublishDynamicBean();
        post.context = "First night on the pier.";
        post.topicList = Collections.singletonList("tp9");
        // Publishes straight through the repository with an empty callback; the open screen is not
        // told, so the test waits on the stub's record instead.
        DynamicRepository.Companion.publishDynamic(post, result -> { });
        await(() -> SocialApi.postTexts("u1001").contains("First night on the pier."));
        // Sorting again triggers a fresh load that picks up the new post, after which the empty
        // status must be hidden.
        topic.findViewById(R.id.rb_new).performClick();
        await(() -> adapter(topic, R.id.rlv).getData().size() == 1);
        assertFalse(status.isShow());
    }
}
