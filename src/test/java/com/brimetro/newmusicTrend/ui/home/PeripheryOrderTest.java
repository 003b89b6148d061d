/*
 * Robolectric tests of the perk shipping-order screen, each run with a signed-in session from
 * JobTestSupport.startSignedIn and ended by removing that session and stopping BackendStub. The
 * first test follows one waiting parcel from PeripheryOrderActivity into AddressActivity, saves an
 * address there, then pauses and resumes the order screen so it shows the saved address. The
 * second opens the screen for type 4002 and checks the text colour of the selected tab inside
 * PhysicalFragment. Both tests read views through shown(), which skips views that are hidden, and
 * row(), which forces a layout so list rows exist.
 */
package com.brimetro.newmusicTrend.ui.home;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.PeripheryOrderActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.PhysicalFragment;
import com.brimetro.newmusicTrend.ui.user.activity.AddressActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import stubs.backend.BackendStub;

/**
 * G4 the perks' shipping orders: PeripheryOrderActivity (launched by its intent) lists the parcels waiting to
 * be sent and asks for a shipping address while none is saved; the address saved in AddressActivity is the
 * one the waiting parcel shows on coming back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PeripheryOrderTest {

    @Before
    public void setUp() {
        // Every test here expects a signed-in user, so the session is opened before each one
        // rather than inside the tests.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        // The session is removed before the backend stops, so the next test does not start with
        // this test's user or cached data.
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /**
     * Depth-first search from the given view that returns the first view with this id whose
     * isShown() is true, meaning it and all its ancestors are visible. Unlike findViewById, it
     * passes over a hidden view that has the same id, for example in a page that is not shown. It
     * returns null when no shown match exists, which the await conditions rely on.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The test window gives the list no size, so it is measured and laid out at exactly 720 by
     * 1480 px, which is the configured 360 by 740 dp at xhdpi (2 px per dp). Without this step
     * getChildAt(0) would be null. If no RecyclerView with id rlv is shown, the cast yields null
     * and the measure call throws.
     */
    private static View row(Activity activity) {
        RecyclerView list = (RecyclerView) shown(activity.getWindow().getDecorView(), R.id.rlv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1480);
        return list.getChildAt(0);
    }

    @Test
    public void aWaitingParcelAsksForAnAddressAndGoesToTheOneSaved() throws Exception {
        // Opened with type 0, the screen lists the parcels that are waiting to be sent.
        Intent intent = PeripheryOrderActivity.getIntent(RuntimeEnvironment.getApplication(), 0);
        ActivityController<PeripheryOrderActivity> controller = Robolectric.buildActivity(PeripheryOrderActivity.class, intent).setup();
        Activity orders = controller.get();
        // The address prompt and the list load asynchronously, so the test waits for the prompt
        // first and then for the list to hold exactly one parcel.
        await(() -> shown(orders.getWindow().getDecorView(), R.id.shape_tv) != null);
        await(() -> {
            RecyclerView list = (RecyclerView) shown(orders.getWindow().getDecorView(), R.id.rlv);
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        assertEquals("支持《Harbour Lights》*2，获得Harbour Lights poster", ((TextView) row(orders).findViewById(R.id.tv_content)).getText().toString());
        // No address yet: the row's address lines are hidden, not "地址：null".
        assertFalse(row(orders).findViewById(R.id.tv_address).isShown());

        // Under Robolectric, tapping the prompt only records the intent. The test reads that
        // intent, checks that it targets AddressActivity, and builds the address screen from it by
        // hand.
        shown(orders.getWindow().getDecorView(), R.id.shape_tv).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        Activity address = Robolectric.buildActivity(AddressActivity.class, next).setup().get();
        ((EditText) address.findViewById(R.id.et_name)).setText("Mia Chen");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) address.findViewById(R.id.et_address)).setText("8 Harbour Road");
        // Saving makes the address screen finish once the save succeeds, so the test waits for
        // isFinishing before it goes back.
        address.findViewById(R.id.tv_save).performClick();
        await(address::isFinishing);

        // Pausing and resuming plays the return from AddressActivity. The await then needs the
        // prompt gone and the row's address line to show the saved address after the "地址：" prefix.
        controller.pause().resume();
        await(() -> shown(orders.getWindow().getDecorView(), R.id.shape_tv) == null
                && "地址：8 Harbour Road".equals(((TextView) row(orders).findViewById(R.id.tv_address)).getText().toString()));
    }

    /** Opened for a box order (4002), the orders page marks the tab of the page it shows. */
    @Test
    public void theOrdersTabOfTheShownPageIsMarked() throws Exception {
        // Type 4002 opens the orders page that holds PhysicalFragment. The one-slot array lets the
        // lambda keep the last PhysicalFragment that has a view, because a lambda can only capture
        // effectively final locals.
        Intent intent = PeripheryOrderActivity.getIntent(RuntimeEnvironment.getApplication(), 4002);
        PeripheryOrderActivity orders = Robolectric.buildActivity(PeripheryOrderActivity.class, intent).setup().get();
        View[] page = new View[1];
        await(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                page[0] = f instanceof PhysicalFragment ? f.getView() : page[0];
            }
            return page[0] != null;
        });
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) page[0].findViewById(R.id.magic_indicator)).getNavigator();
        ViewPager pager = page[0].findViewById(R.id.vp);
        // The tab whose index is the pager's current item must have #333333 as its current text
        // color.
        assertEquals(Color.parseColor("#333333"), ((TextView) tabs.getPagerTitleView(pager.getCurrentItem())).getCurrentTextColor());
    }
}
