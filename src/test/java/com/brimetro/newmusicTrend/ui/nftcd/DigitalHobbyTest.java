/*
 * Checks the perk list of album 101 for the signed-in account u1001. setUp clears saved
 * preferences, initialises the app, starts the local backend, sets the HTTP client and opens a
 * session. The test then opens DigitalHobbyActivity, waits for the list and lays it out to read
 * its first row. It finally taps a banner page and inspects the intent that tap started. tearDown
 * ends the session before stopping the backend.
 */
package com.brimetro.newmusicTrend.ui.nftcd;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.music.DigitalTypeDetails;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.nftcd.activity.DigitalHobbyActivity;
import com.brimetro.newmusicTrend.ui.other.activity.DigitalReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;

/**
 * D7 open perks: DigitalHobbyActivity of an album lists the picture and video perks its holder's copies
 * unlock (a perk that needs more copies stays out), and a page of the banner opens DigitalReadActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class DigitalHobbyTest {

    @Before
    public void setUp() {
        // Clearing preferences first keeps values written by an earlier test in the same run from
        // changing what this one sees.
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

    @Test
    public void holderSeesTheUnlockedPerksAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalHobbyActivity.class).putExtra("cdID", "101");
        DigitalHobbyActivity perks = Robolectric.buildActivity(DigitalHobbyActivity.class, intent).setup().get();
        RecyclerView groups = perks.findViewById(R.id.digitalHobbyRecView);
        // u1001 holds two copies of Harbour Lights: the photo book (one copy) is open, the video (three) is not.
        await(() -> groups.getAdapter().getItemCount() == 1);
        // Measuring with 0 passes UNSPECIFIED specs, and the 720 by 1480 pixel layout matches 360
        // by 740 dp at xhdpi's factor of 2; without a layout pass the RecyclerView has no children
        // and getChildAt(0) returns null.
        groups.measure(0, 0);
        groups.layout(0, 0, 720, 1480);
        assertEquals("专属写真", ((TextView) groups.getChildAt(0).findViewById(R.id.digital_hobby_content_t_v)).getText().toString());

        // Position 1 is the second banner page, so the started intent must carry that page's
        // DigitalTypeDetails under "details", whose URL ends in cd1-photo2.png.
        perks.onPageClick(null, 1);
        // Returns and removes the oldest start recorded for this activity, so exactly the intent
        // from the page click is read here.
        Intent read = shadowOf(perks).getNextStartedActivity();
        assertEquals(DigitalReadActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(((DigitalTypeDetails) read.getSerializableExtra("details")).getUrl().endsWith("img/cd1-photo2.png"));
    }
}
