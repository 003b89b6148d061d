/*
 * Signs in before each test, opens HomeActivity on its home tab and taps the entry whose id is
 * iv_password, which must start DonateActivity. The test then builds DonateActivity from that
 * started intent and waits until its list adapter holds two items. It lays the list out and reads
 * the titles of its first two rows in order.
 */
package com.brimetro.newmusicTrend.ui.send;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment;
import com.brimetro.newmusicTrend.ui.send.activity.DonateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;

/** M2 donate: the home tab's donate entry opens the albums open to donation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class DonateTest {

    @Before
    public void setUp() {
        // Runs before each test, so HomeActivity and DonateActivity start with a signed-in
        // session.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        // The session is cleared before the backend stops, so the next test starts signed out with
        // a fresh backend.
        BackendStub.stop();
    }

    @Test
    public void theHomeDonateEntryListsTheAlbumsOpenToDonation() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.getIntent(RuntimeEnvironment.getApplication(), HomeFragment.class)).setup().get();
        home.findViewById(R.id.iv_password).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), next.getComponent().getClassName());
        Activity donate = Robolectric.buildActivity(DonateActivity.class, next).setup().get();
        RecyclerView list = donate.findViewById(R.id.rlv);
        // Waits for exactly two items; the condition calls getAdapter() with no null check, so the
        // adapter must already be set once the activity is built.
        await(() -> list.getAdapter().getItemCount() == 2);
        // 720 by 1480 pixels is the 360x740dp screen from @Config at xhdpi's density of 2; an
        // exact measure and layout makes the list bind its rows, and without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1480);
        assertEquals("Paper Rain", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Harbour Lights", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
