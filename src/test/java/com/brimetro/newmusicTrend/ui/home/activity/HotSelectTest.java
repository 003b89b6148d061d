/*
 * Robolectric test of HotSelectActivity opened with TYPE 1, which lists the home page's popular
 * banners from BackendStub. No session is opened in setUp, so tapping a banner asks the user to
 * sign in.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendStub;

/** Picks and hot activities list the home page's banners of their place; a tap goes by the banner's jump type. */
@RunWith(RobolectricTestRunner.class)
public class HotSelectTest {

    @Before
    public void setUp() {
        BackendStub.startForApp();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    @Test
    public void hotActivitiesListThePopularBannersAndATapWithoutSessionAsksToSignIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSelectActivity.class)
                .putExtra(HotSelectActivity.TYPE, 1);
        // visible() attaches the window, so the row can take the click later in the test.
        Activity activity = Robolectric.buildActivity(HotSelectActivity.class, intent).setup().visible().get();
        RecyclerView rlv = activity.findViewById(R.id.rlv);
        await(() -> rlv.getAdapter().getItemCount() > 0);
        // The adapter's data is read directly to check the banner itself rather than the text
        // drawn on the row.
        BannerListBean first = (BannerListBean) ((BaseQuickAdapter<?, ?>) rlv.getAdapter()).getData().get(0);
        assertEquals("Harbour Lights", first.getTitle());
        assertEquals(1, rlv.getAdapter().getItemCount());
        // The list has to be laid out first, or findViewHolderForAdapterPosition returns null.
        BestFreeNewTest.layOut(rlv);
        rlv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // LoginDialogBgActivity is checked by its class name string, since that class is not
        // imported here.
        assertEquals("com.brimetro.newmusicTrend.ui.user.activity.LoginDialogBgActivity", next.getComponent().getClassName());
    }
}
