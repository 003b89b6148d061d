/*
 * Opens the draw and invite screens the way a home banner does. Each test builds HomeActivity,
 * waits until identity info for u1001 is cached, and passes a BannerListBean with a jump type and
 * target to bannerClick. It then builds whatever activity that click started. Jump type 2 leads to
 * LotteryMainActivity and 4 to InvitationActivity, and the targets lt1, lt2, ma1 and ma0 select
 * different backend answers. The tests then click buttons and check text, dialogs and the sign-ups
 * RewardApi records. tearDown ends the session and stops the backend after each test.
 */
package com.brimetro.newmusicTrend.ui.other;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InvitationActivity;
import com.brimetro.newmusicTrend.ui.home.activity.RuleActivity;
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean;
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment;
import com.brimetro.newmusicTrend.ui.other.activity.LotteryMainActivity;
import com.google.gson.Gson;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;
import stubs.backend.RewardApi;

/**
 * L5 the lottery and L6 invite for airdrop draws, opened as a home banner of their jump type opens them
 * (BannerClickUtil), for Mia, who is verified and brought three friends to the invite activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class DrawTest {

    @Before
    public void setUp() {
        // The waits on IdentityInfo_u1001 and RewardApi.joined(..., "u1001") below rely on the
        // account this signs in being u1001.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** Home (which loads the user's verification), then the banner of this jump type and target. */
    private static <T extends Activity> T banner(int jumpType, String jumpUrl, Class<T> type) throws InterruptedException {
        Activity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.getIntent(RuntimeEnvironment.getApplication(), HomeFragment.class)).setup().get();
        // Waiting here means bannerClick runs only after HomeActivity has stored the account's
        // IdentityInfo under the key IdentityInfo_u1001.
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1001", IdentityInfo.class) != null);
        // The bean is built from JSON text, for example jumpType 2 and jumpUrl lt1 give
        // {"jumpType":2,"jumpUrl":"lt1"}; jumpUrl is placed inside quotes as is, so it must hold
        // no double quote or backslash.
        BannerListBean bean = new Gson().fromJson("{\"jumpType\":" + jumpType + ",\"jumpUrl\":\"" + jumpUrl + "\"}", BannerListBean.class);
        // bannerClick takes an RxAppCompatActivity, so HomeActivity is passed under that type.
        BannerClickUtilKt.bannerClick(bean, (RxAppCompatActivity) home);
        return follow(home, type);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Reads the oldest intent recorded on the given activity; the class-name check fails if
        // the click opened a different screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The same intent is replayed into a new activity with setup(), which runs create, start
        // and resume, so its views exist when the caller reads them.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Works for any TextView subclass found under this id, such as the join button read below.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signingUpForADrawWaitsForTheResultAndTheRulesOpen() throws Exception {
        LotteryMainActivity draw = banner(2, "lt1", LotteryMainActivity.class);
        // The title comes from the backend's answer, so it is polled rather than asserted right
        // after setup.
        await(() -> "Harbour Lights draw".equals(String.valueOf(draw.getTitleBar().getTitle())));
        assertTrue(text(draw, R.id.tv_results).startsWith("中签结果："));
        draw.findViewById(R.id.iv_join).performClick();
        // Only after the label changes is the button expected to be disabled and the sign-up for
        // lt1 by u1001 recorded by RewardApi.
        await(() -> "您已报名，请等待抽签结果".equals(text(draw, R.id.iv_join)));
        assertFalse(draw.findViewById(R.id.iv_join).isEnabled());
        assertTrue(RewardApi.joined("lt1", "u1001"));

        // The title bar's right view opens the rules; follow fails unless RuleActivity is the
        // screen started.
        draw.getTitleBar().getRightView().performClick();
        RuleActivity rule = follow(draw, RuleActivity.class);
        assertEquals("One sign-up per account; winners may buy one copy.", text(rule, R.id.tv_rule));
    }

    @Test
    public void aWinnerBuysTheDrawnAlbum() throws Exception {
        LotteryMainActivity draw = banner(2, "lt2", LotteryMainActivity.class);
        // For lt2 the join button shows a buy label, and clicking it starts BuyerAlbumActivity
        // with album id 103 instead of signing up.
        await(() -> "立即认购".equals(text(draw, R.id.iv_join)));
        draw.findViewById(R.id.iv_join).performClick();
        Intent buy = shadowOf(draw).getNextStartedActivity();
        assertEquals(BuyerAlbumActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("103", buy.getStringExtra("id"));
    }

    @Test
    public void friendsInvitedEarnADrawThatWinsTheNextReward() throws Exception {
        InvitationActivity invite = banner(4, "ma1", InvitationActivity.class);
        RecyclerView friends = invite.findViewById(R.id.rlv);
        // Both must hold in one wait: three rows in the friends list and one draw shown in
        // tv_lucky_draw.
        await(() -> friends.getAdapter().getItemCount() == 3 && "1".equals(text(invite, R.id.tv_lucky_draw)));
        // The activity's own answer (its title and rule line) comes apart from the friends and the draws.
        await(() -> "Invite for airdrops".equals(String.valueOf(((AppActivity<?>) invite).getTitleBar().getTitle())));
        assertEquals("每邀请2个新用户助力即可获得1次抽奖机会", text(invite, R.id.tv_count));
        // Exact 720 by 1480 specs and a layout pass make position 0 bound, so its row's name can
        // be read.
        friends.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        friends.layout(0, 0, 720, 1480);
        assertEquals("Ben", ((TextView) friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        invite.findViewById(R.id.tv_start).performClick();
        // null is passed because no result dialog has been shown yet, so any dialog with tv_title
        // counts.
        Dialog won = drawResult(invite, null);
        assertEquals("恭喜中奖", ((TextView) won.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("获得Paper Rain airdrop", ((TextView) won.findViewById(R.id.tv_message)).getText().toString());
        // Confirming the win closes the dialog, after which the draw count is awaited to fall from
        // 1 to 0.
        won.findViewById(R.id.btn_confirm).performClick();
        await(() -> "0".equals(text(invite, R.id.tv_lucky_draw)));

        // With no draw left the server's reason shows and nothing is won.
        JobTestSupport.awaitSingleClick();
        invite.findViewById(R.id.tv_start).performClick();
        // Passing won makes the wait skip the earlier result dialog, which is still the same
        // object, so only a new result satisfies it.
        Dialog missed = drawResult(invite, won);
        assertEquals("很遗憾", ((TextView) missed.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("暂无抽奖机会，快去邀请好友助力吧", ((TextView) missed.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("0", text(invite, R.id.tv_lucky_draw));
    }

    /** The draw's result dialog once it shows (not the loading one, nor the last result). */
    private static Dialog drawResult(Activity invite, Dialog last) throws InterruptedException {
        // A dialog qualifies only if it is not last, compared by identity, and its layout contains
        // tv_title.
        return JobTestSupport.dialog(invite, dialog -> dialog != last && dialog.findViewById(R.id.tv_title) != null);
    }

    @Test
    public void anEndedInviteActivityShowsItsStopMark() throws Exception {
        InvitationActivity invite = banner(4, "ma0", InvitationActivity.class);
        // ma0's answer makes iv_stop visible; it is polled because that answer arrives after
        // setup.
        await(() -> invite.findViewById(R.id.iv_stop).getVisibility() == View.VISIBLE);
    }
}
