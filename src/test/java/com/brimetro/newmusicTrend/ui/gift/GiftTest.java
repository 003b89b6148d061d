/*
 * Checks the friend-gift list, its share dialog and the home tab's gift popups for account u1002.
 * The list test walks a full loop: open a box from the list, confirm twice in the box screen's
 * dialog, pause and resume the list so its row reads as opened, then follow to the open records.
 * Each next screen is built by follow from the intent its predecessor queued, and dialogs are
 * reached through ShadowDialog. The popup test finds each popup by its title and dismisses it
 * before waiting for the next.
 */
package com.brimetro.newmusicTrend.ui.gift;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.dialog.GiftDialog;
import com.brimetro.newmusicTrend.ui.gift.activity.GiftActivity;
import com.brimetro.newmusicTrend.ui.gift.activity.GiftRecordActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendStub;

/**
 * L3 friend gifts (GiftActivity, launched by its intent: the first-sale tile that opens it is on a page
 * nothing hosts) and L4 the gift popups of the home tab, for Leo, to whom Mia gave two boxes (one opened)
 * and 50 gold coins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class GiftTest {

    @Before
    public void setUp() {
        JobTestSupport.startAgreed();
        // Opens the session for account u1002, so every screen below loads that account's gifts.
        JobTestSupport.openSession("13800000002", "u1002");
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    private static String text(RecyclerView list, int row, int id) {
        // Lays the list out at 720×1480 px, which is the configured 360×740 dp screen at xhdpi's
        // factor of 2; without layout, findViewHolderForAdapterPosition returns null and the
        // lookup throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1480);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // If nothing was started, next is null and the next line throws; a wrong target fails on
        // the class name before any screen is built.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void aGiftBoxOpensFromTheListAndThenShowsInTheOpenRecords() throws Exception {
        ActivityController<GiftActivity> controller = Robolectric.buildActivity(GiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)).setup();
        GiftActivity gifts = controller.get();
        RecyclerView list = gifts.findViewById(R.id.rlv);
        // Waits until all four rows are present before reading any text, because the list loads
        // asynchronously.
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Mia", text(list, 0, R.id.tv_name));
        assertEquals("送给你一个惊喜盲盒", text(list, 0, R.id.tv_content));
        assertEquals("送给你50金币", text(list, 2, R.id.tv_content));
        assertEquals("已打开", text(list, 3, R.id.tv_open));
        assertEquals("打开", text(list, 0, R.id.tv_open));

        // Row 0 is the unopened box, so its open label leads to the box details screen carrying
        // that box's castId.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_open).performClick();
        BoxDetailsActivity box = follow(gifts, BoxDetailsActivity.class);
        assertEquals("3101", box.getIntent().getStringExtra("castId"));
        TextView open = box.findViewById(R.id.btn);
        // The open label appears only once the box details have loaded, which is when the click
        // can act.
        await(() -> "开启盲盒".equals(open.getText().toString()));
        open.performClick();
        Dialog opening = ShadowDialog.getLatestDialog();
        opening.findViewById(R.id.tv_ok).performClick();
        // After the first confirm the same dialog shows the prize text, found by walking its
        // window's view tree.
        await(() -> dialogShows(opening.getWindow().getDecorView(), "恭喜获得Paper Rain"));
        // The second confirm closes the dialog and finishes the box screen.
        opening.findViewById(R.id.tv_ok).performClick();
        assertTrue(box.isFinishing());

        // Pausing and resuming the list screen reloads it, after which row 0 reads as opened.
        controller.pause().resume();
        await(() -> "已打开".equals(text(list, 0, R.id.tv_open)));

        // The title bar's right view leads to the records of opened boxes, which now hold two
        // entries.
        gifts.getTitleBar().getRightView().performClick();
        GiftRecordActivity records = follow(gifts, GiftRecordActivity.class);
        RecyclerView opened = records.findViewById(R.id.rv_status_list);
        await(() -> opened.getAdapter().getItemCount() == 2);
        assertEquals("2026-12-10 09:30:00", text(opened, 0, R.id.tv_time));
    }

    /**
     * Depth-first search for any TextView whose text contains the given text; a null view fails
     * every instanceof and yields false.
     */
    private static boolean dialogShows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (dialogShows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theShareQrCarriesTheInviteLink() {
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)).setup().get();
        gifts.findViewById(R.id.tv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Copying puts the invite link, ending in the signed-in account id, on the clipboard and
        // also dismisses the share dialog.
        share.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) gifts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://music.example/team?inviteCode=u1002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(share.isShowing());
    }

    @Test
    public void theHomeTabPopsUpEachNewGiftOnceInTurn() throws Exception {
        // Opening home with HomeFragment triggers the gift requests; each popup is then awaited by
        // its title.
        Activity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.getIntent(RuntimeEnvironment.getApplication(), HomeFragment.class)).setup().get();
        Dialog first = gift(home, "Mia送给你一个惊喜盲盒！");
        first.findViewById(R.id.btn_cancel).performClick();
        Dialog second = gift(home, "您的好友Mia进入示例应用！");
        // Cancelling the first popup lets the next one show, and it must be a different dialog
        // instance.
        assertNotEquals(first, second);
        second.findViewById(R.id.btn_cancel).performClick();
        Dialog third = gift(home, "Mia送给你50金币！");
        // The last popup's button closes it without starting any screen.
        third.findViewById(R.id.iv_btn).performClick();
        assertFalse(third.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // The next home's gift requests answered, no gift popup came again.
        JobTestSupport.awaitAnswers(() -> Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.getIntent(RuntimeEnvironment.getApplication(), HomeFragment.class)).setup());
        // title() gives null when no gift popup shows, and String.valueOf turns that into "null",
        // so the check passes both with no popup and with one of another title.
        assertFalse(String.valueOf(title()).startsWith("Mia"));
    }

    /** The gift popup (GiftDialog) of this screen with this title, once it shows. */
    private static Dialog gift(Activity home, String title) throws InterruptedException {
        // contentEquals compares with any CharSequence, so a styled title still matches the plain
        // string.
        return JobTestSupport.dialog(home, dialog -> dialog instanceof GiftDialog
                && title.contentEquals(((TextView) dialog.findViewById(R.id.tv_title)).getText()));
    }

    /** The title of the gift popup (GiftDialog) showing now, or null. */
    private static String title() {
        // Walks shown dialogs newest first and returns the latest one still showing; the isShowing
        // check skips dialogs that have already been dismissed.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog instanceof GiftDialog && dialog.isShowing()) {
                return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
            }
        }
        return null;
    }
}
