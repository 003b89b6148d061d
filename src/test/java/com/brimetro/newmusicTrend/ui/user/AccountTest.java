package com.brimetro.newmusicTrend.ui.user;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.shows;
import static com.brimetro.newmusicTrend.JobTestSupport.toastSays;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.TitleBarAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.QuestionsActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.message.activity.MessageActivity;
import com.brimetro.newmusicTrend.ui.other.activity.QuestionsBrowserActivity;
import com.brimetro.newmusicTrend.ui.repository.DigServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.LoginDialogBgActivity;
import com.brimetro.newmusicTrend.ui.user.activity.SettingActivity;
import com.brimetro.newmusicTrend.ui.user.activity.UserInfoEditActivity;
import com.brimetro.umeng.Platform;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;

/**
 * Account jobs from the "me" tab of HomeActivity against the backend stand-in: sign in with phone and
 * SMS code through LoginHelper.launchSignIn's dialog, the signed-in "me" page, profile edits, avatar, WeChat (declined), phone, address, tax registration, invitations, messages, help, settings, privacy,
 * log out and account cancellation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AccountTest {

    @Before
    public void setUp() {
        // No user is signed in here: tests that need one call signIn, whose first tap expects the
        // sign-in screen to start.
        JobTestSupport.startAgreed();
    }

    @After
    public void tearDown() {
        JobTestSupport.closeScreens();
        BackendStub.stop();
    }

    /** The latest home that meTab started: the screens that a tap opens over it pause it, their end resumes it. */
    private static ActivityController<HomeActivity> meTabController;

    /**
     * Builds HomeActivity on the tab holding NewUserLoginFragment and runs it to resumed through
     * setup. The controller replaces any earlier one in meTabController, so an earlier home is no
     * longer paused or resumed by signIn or backToTheOneHome.
     */
    static Activity meTab() {
        Intent intent = HomeActivity.getIntent(RuntimeEnvironment.getApplication(), NewUserLoginFragment.class);
        meTabController = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return meTabController.get();
    }

    /** From a signed-out "me" tab: the sign-in dialog, phone, the code the stand-in sent, sign in. */
    static Activity signIn(String phone) throws InterruptedException {
        return signIn(meTab(), phone);
    }

    static Activity signIn(Activity home, String phone) throws InterruptedException {
        home.findViewById(R.id.tv_message).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginDialogBgActivity.class.getName(), next.getComponent().getClassName());
        // Pauses the latest meTab controller, not the home passed in, so a caller must pass the
        // home that meTab built last.
        meTabController.pause();
        // The login form lives in a dialog that this activity shows, so the fields are looked up
        // on the latest dialog, not on the activity.
        Robolectric.buildActivity(LoginDialogBgActivity.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        dialog.findViewById(R.id.tv_get_code).performClick();
        await(() -> AccountApi.sentSmsCode(phone, "login_cy") != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(AccountApi.sentSmsCode(phone, "login_cy"));
        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        dialog.findViewById(R.id.tv_login).performClick();
        await(Session::isSessionOpend);
        // A successful login closes the dialog. The home is then resumed, as it would be once the
        // screen over it goes away.
        assertFalse(dialog.isShowing());
        meTabController.resume();
        return home;
    }

    @Test
    public void signInWithPhoneAndSmsCodeShowsTheUserBalanceAndUnreadOnTheMePage() throws Exception {
        signIn("13800000001");
        assertEquals("u1001", Session.tryToGetAccount());
        // A fresh home is built so that the signed-in page loads the user while it is created.
        Activity me = meTab();
        await(() -> "Mia".equals(((TextView) me.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("u1001", ((TextView) me.findViewById(R.id.tv_id)).getText().toString());
        await(() -> shows(me.getWindow().getDecorView(), "36.00"));
        await(() -> "2".equals(((TextView) me.findViewById(R.id.tv_message_num)).getText().toString()));
        // tapOn idles the main looper after the tap, so the clipboard is already set when it is
        // read.
        tapOn(me, R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) me.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("u1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editingNicknameAndGenderShowsOnTheProfile() throws Exception {
        // On the signed-in page, tv_name opens the profile screen, which then stays open while its
        // sub-screens come and go.
        Activity profile = open(signIn("13800000002"), R.id.tv_name);
        Activity nickname = open(profile, R.id.nickname);
        ((EditText) nickname.findViewById(R.id.et_input_nickname)).setText("Leon");
        ((TitleBarAction) nickname).getTitleBar().getRightView().performClick();
        // The save is asynchronous: the nickname screen finishes only after it, and the next
        // screen should open only then.
        await(nickname::isFinishing);
        Activity gender = open(profile, R.id.gender);
        ((RadioGroup) ((ViewGroup) gender.findViewById(R.id.container)).getChildAt(0)).check(2);
        ((TitleBarAction) gender).getTitleBar().getRightView().performClick();
        await(gender::isFinishing);
        // Neither profile is rebuilt here: it has to refresh itself once its sub-screens finish. 女
        // is the text shown for the gender picked with check(2).
        await(() -> shows(profile.findViewById(R.id.nickname), "Leon") && shows(profile.findViewById(R.id.gender), "女"));
    }

    @Test
    public void aPictureTakenFromTheGalleryBecomesTheAvatar() throws Exception {
        Activity profile = open(signIn("13800000002"), R.id.tv_name);
        // A 40×40 PNG in the cache directory stands for the photo that the gallery hands back.
        File picture = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(profile.findViewById(R.id.avatarImageTagView), picture);
        // The new avatar address ends in "_header.jpg". The byte comparison below still expects
        // the PNG bytes exactly as written.
        await(() -> Session.tryToGetUserInfo().getHeaderUrlLink().endsWith("_header.jpg"));
        String avatar = Session.tryToGetUserInfo().getHeaderUrlLink();
        assertTrue(avatar.startsWith(BackendStub.url() + "obs/avatar/u1002/"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), bytesAt(avatar));
    }

    /** What a picture loader gets from this address. */
    static byte[] bytesAt(String address) throws IOException {
        // Opens the address with no extra headers and reads the stream to its end, the same bytes
        // a loader would get.
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Waits out an upload as a user does: its waiting dialog shows after 300 ms until the upload ends. */
    private static void awaitUpload(AppActivity screen) throws InterruptedException {
        // Moves the main looper's clock past the 300 ms delay so the waiting dialog has shown.
        // Without this, the check below could pass before the dialog ever appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> !screen.isShowDialog());
    }

    /**
     * Taps what opens the picture picker, and plays the gallery (a device app) handing back the picture. The
     * picker drops a tap within 600 ms of uptime of its last one, kept across tests while the clock starts
     * again, so that mark is cleared first.
     */
    private static void pick(View trigger, File picture) throws ReflectiveOperationException {
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The field is static, hence the null receiver. Long.MIN_VALUE / 2 keeps uptime minus the
        // mark far above 600 without overflow. For example, uptime 1000 minus (−2^62) is 1000 +
        // 2^62, while subtracting Long.MIN_VALUE would wrap around to a negative number and drop
        // the tap.
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        // The tap opens the picker, which sets the listener that the next line calls.
        trigger.performClick();
        // Calls the picker's result listener directly with one LocalMedia for the file, typed
        // image/png, as the gallery's return would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(LocalMedia.generateLocalMedia(picture.getPath(), "image/png"))));
        // Runs the work that the result posted to the main thread, such as starting the upload.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void taxRegistrationWithBothCardSidesShowsTheRegisteredCard() throws Exception {
        Activity home = signIn("13800000002");
        // From the profile, ll_tax opens the card upload screen.
        Activity upload = open(open(home, R.id.tv_name), R.id.ll_tax);
        // A picture gone before its upload: the upload's error is shown.
        pick(upload.findViewById(R.id.iv_card_bg_z), new File(home.getCacheDir(), "gone.png"));
        // The file "gone.png" was never written, so this upload must fail and show its error as a
        // toast.
        await(() -> toastSays("upload failed"));
        File front = new File(home.getCacheDir(), "front.png");
        File back = new File(home.getCacheDir(), "back.png");
        for (File picture : new File[]{front, back}) {
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // The front is 80×50 and the back 50×50, so the two files differ, and a swapped
                // front and back fails the byte comparisons at the end.
                Bitmap.createBitmap(picture == front ? 80 : 50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        pick(upload.findViewById(R.id.iv_card_bg_z), front);
        // Each side's upload is waited out before the next pick starts.
        awaitUpload((AppActivity) upload);
        pick(upload.findViewById(R.id.iv_card_bg_f), back);
        awaitUpload((AppActivity) upload);
        ((EditText) upload.findViewById(R.id.et_name)).setText("Leo Wang");
        ((EditText) upload.findViewById(R.id.et_id_card)).setText("110101199001011234");
        // Submits the name, ID number and both uploaded sides. The screen finishes only when the
        // registration is accepted.
        upload.findViewById(R.id.tv_submit).performClick();
        await(upload::isFinishing);
        JobTestSupport.awaitSingleClick();
        // A new profile is opened, so it reads the registration state again.
        Activity profile = open(home, R.id.tv_name);
        await(() -> shows(profile.findViewById(R.id.tv_tax_registration), "已登记"));
        Activity card = open(profile, R.id.ll_tax);
        await(() -> shows(card.findViewById(R.id.tv_card_num), "110101199001011234"));
        // The card screen's pictures: the addresses it loads serve the picked bytes.
        String[] sides = new String[2];
        // Asks the repository for the same addresses the card screen loads, with the card screen
        // as owner. The callback stores both addresses at once.
        DigServiceRepository.Companion.queryIDCardPicture((AppActivity) card, result -> {
            sides[0] = result.getResult().getFrontUrl();
            sides[1] = result.getResult().getBackUrl();
        });
        // Both entries are written in the same callback, so waiting for the back address is
        // enough.
        await(() -> sides[1] != null);
        assertArrayEquals(Files.readAllBytes(front.toPath()), bytesAt(sides[0]));
        assertArrayEquals(Files.readAllBytes(back.toPath()), bytesAt(sides[1]));
    }

    @Test
    public void bindingWeChatIsDeclinedByTheSignInService() throws Exception {
        Activity profile = open(signIn("13800000002"), R.id.tv_name);
        // No WeChat package is installed yet, so the tap stops at the install prompt.
        tapOn(profile, R.id.wechat);
        assertTrue(shows(ShadowToast.getLatestToast().getView(), "请先安装微信"));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = Platform.WECHAT.getPackageName();
        // Installs a package under WeChat's name in the shadow package manager, so the next tap
        // gets past the install check.
        shadowOf(profile.getPackageManager()).installPackage(weChat);
        JobTestSupport.awaitSingleClick();
        tapOn(profile, R.id.wechat);
        assertTrue(shows(ShadowToast.getLatestToast().getView(), "微信登录不可用"));
        assertTrue(shows(profile.findViewById(R.id.wechat), "未绑定"));
    }

    @Test
    public void changingThePhoneWithACodeSentToTheNewNumberShowsOnTheProfile() throws Exception {
        Activity profile = open(signIn("13800000002"), R.id.tv_name);
        Activity modify = open(profile, R.id.ll_phone);
        ((EditText) modify.findViewById(R.id.et_phone)).setText("13800000009");
        modify.findViewById(R.id.tv_get_code).performClick();
        // A code sent to the new number under purpose "update_phone", not to the signed-in phone.
        await(() -> AccountApi.sentSmsCode("13800000009", "update_phone") != null);
        ((EditText) modify.findViewById(R.id.et_code)).setText(AccountApi.sentSmsCode("13800000009", "update_phone"));
        modify.findViewById(R.id.tv_submit).performClick();
        await(modify::isFinishing);
        // The profile masks the middle four digits: 13800000009 shows as 138****0009, keeping the
        // first 3 and the last 4 digits.
        await(() -> shows(profile.findViewById(R.id.phone), "138****0009"));
    }

    @Test
    public void aSavedAddressIsShownWhenTheAddressScreenOpensAgain() throws Exception {
        Activity profile = open(signIn("13800000002"), R.id.tv_name);
        Activity address = open(profile, R.id.ll_address);
        ((EditText) address.findViewById(R.id.et_name)).setText("Leo Wang");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) address.findViewById(R.id.et_address)).setText("1 Harbour Road");
        address.findViewById(R.id.tv_save).performClick();
        // Saving is asynchronous, and the screen finishes only afterwards.
        await(address::isFinishing);
        JobTestSupport.awaitSingleClick();
        Activity again = open(profile, R.id.ll_address);
        // The reopened screen fills its fields asynchronously, so the text is polled rather than
        // read at once.
        await(() -> "1 Harbour Road".equals(((EditText) again.findViewById(R.id.et_address)).getText().toString()));
    }

    @Test
    public void aPrivacySwitchTurnedOnStaysOnWhenItsScreenOpensAgain() throws Exception {
        Activity settings = open(signIn("13800000002"), R.id.iv_setting);
        Activity privacy = open(settings, R.id.sb_privacy);
        CompoundButton privacySwitch = privacy.findViewById(R.id.sw_privacy);
        // u1002's switch starts off, so turning it on is a real change.
        await(() -> !privacySwitch.isChecked());
        privacySwitch.setChecked(true);
        await(() -> AccountApi.privacySwitch("u1002", 1) == 1);
        JobTestSupport.awaitSingleClick();
        Activity again = open(settings, R.id.sb_privacy);
        await(() -> ((CompoundButton) again.findViewById(R.id.sw_privacy)).isChecked());
    }

    @Test
    public void linkingAnInviterByCodeShowsItAndTheInviterListsTheInvitee() throws Exception {
        // A user whose first sign-in made the account (it has an invite code of its own, as every user has).
        Activity invitation = open(open(signIn("13800000007"), R.id.tv_name), R.id.layout_invitation_code);
        ((EditText) invitation.findViewById(R.id.et_superior_name)).setText("MIA001001");
        // Confirming opens a dialog, and only its btn_confirm submits the inviter code.
        invitation.findViewById(R.id.ensure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> shows(invitation.findViewById(R.id.tv_superior_name), "MIA001001"));
        // Clears the local session so that signIn's new home opens signed out and takes the second
        // user.
        Session.removeSessionAndCleanCache();
        Activity mia = open(open(signIn("13800000001"), R.id.tv_name), R.id.layout_invitation_code);
        // Mia's own invitation screen lists the new invitee, and the count reads 1人.
        await(() -> shows(mia.getWindow().getDecorView(), "user0007"));
        assertTrue(shows(mia.findViewById(R.id.my_invitation_count), "1人"));
    }

    @Test
    public void theLoginPasswordChangesWithTheOldOneWhichIsThenRefused() throws Exception {
        signIn("13800000001");
        Activity edit = changePassword("harbour2026", "ferry2027x");
        await(edit::isFinishing);
        assertTrue(toastSays("修改密码成功"));
        JobTestSupport.awaitSingleClick();
        Activity again = changePassword("harbour2026", "harbour2027");
        await(() -> toastSays("原密码错误"));
        assertFalse(again.isFinishing());
    }

    /** The password mode of UserInfoEditActivity, which nothing in the app opens (launched by its intent), submitted. */
    private static Activity changePassword(String old, String password) {
        // The "type" extra picks password mode out of the screen's edit modes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoEditActivity.class)
                .putExtra("type", UserInfoEditActivity.EDIT_PASSWORD);
        Activity edit = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        // In password mode, the container's first child holds three inputs: old password, new
        // password and repeat. The same new password goes into both of the last two.
        ViewGroup fields = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.container)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(old);
        ((EditText) fields.getChildAt(1)).setText(password);
        ((EditText) fields.getChildAt(2)).setText(password);
        ((TitleBarAction) edit).getTitleBar().getRightView().performClick();
        // Returns right after submitting. The callers wait for the outcome themselves.
        return edit;
    }

    @Test
    public void messagesListTheUsersNoticesAndOpeningThemClearsTheUnreadBadge() throws Exception {
        // Signed in, tv_message opens MessageActivity. Signed out, the same view opened the login
        // screen.
        Activity messages = open(signIn("13800000001"), R.id.tv_message);
        assertTrue(messages instanceof MessageActivity);
        RecyclerView list = messages.findViewById(R.id.messageRecView);
        JobTestSupport.awaitFrames(() -> list.getAdapter().getItemCount() == 3); // the list's auto-refresh starts after a delay
        await(() -> shows(list, "Order 88 is on its way."));
        // A fresh home reloads the unread count. The badge turns INVISIBLE, not GONE.
        Activity me = meTab();
        await(() -> me.findViewById(R.id.tv_message_num).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void helpListsTheUsersOwnIssueOrdersAndOpensOne() throws Exception {
        Activity help = open(signIn("13800000001"), R.id.tv_service);
        assertTrue(help instanceof QuestionsActivity);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        await(() -> shows(list, "A track stops halfway") && shows(list, "How do I change my avatar?"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row is the issue order whose id is q1. Its page opens in
        // QuestionsBrowserActivity through a "url" extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(QuestionsBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("id=q1"));
    }

    @Test
    public void cancellingTheAccountWithReasonAndSmsCodeEndsTheSession() throws Exception {
        Activity home = signIn("13800000002");
        String token = Session.tryToGetAccessToken();
        Activity cancel = open(open(home, R.id.iv_setting), R.id.ll_zhuxiao);
        ((CheckBox) cancel.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) cancel.findViewById(R.id.et_content)).setText("Moving abroad");
        // Submitting the reason opens a dialog that asks for an SMS code under purpose "cancel".
        cancel.findViewById(R.id.tv_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_send).performClick();
        await(() -> AccountApi.sentSmsCode("13800000002", "cancel") != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(AccountApi.sentSmsCode("13800000002", "cancel"));
        dialog.findViewById(R.id.btn_confirm).performClick();
        await(() -> !Session.isSessionOpend());
        assertEquals("Moving abroad", AccountApi.cancelReason("u1002"));
        assertFalse(AccountApi.signedIn(token));
        // After the cancellation, a screen starts the home again. That intent goes to the existing
        // home before it is checked.
        backToTheOneHome();
        assertSignedOut(home);
    }

    /** The view with this id that reacts to a tap (a layout may repeat an id in nested fragments). */
    static void tap(View view, int id) {
        // Walks the tree depth first, clicks the first view with this id that has a click
        // listener, and throws Tapped to end the whole walk. Without the throw, the walk would go
        // on and could click a second view with the same id.
        if (view.getId() == id && view.hasOnClickListeners()) {
            view.performClick();
            throw new Tapped();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tap(((ViewGroup) view).getChildAt(i), id);
        }
    }

    /**
     * Carries no data. It only unwinds the recursion once a view has been clicked.
     */
    static final class Tapped extends RuntimeException {
    }

    static void tapOn(Activity from, int id) {
        try {
            tap(from.getWindow().getDecorView(), id);
            // Reached only when the walk found no clickable view with the id.
            throw new AssertionError("nothing to tap");
        } catch (Tapped tapped) {
            // Runs what the click posted to the main thread before the caller goes on.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Activity open(Activity from, int id) throws InterruptedException {
        // Returns the intent that the tap started, then builds and sets up that activity, named by
        // the intent's component.
        Intent next = JobTestSupport.startedBy(() -> tapOn(from, id));
        return Robolectric.buildActivity(loadClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> loadClass(Intent intent) {
        try {
            // The cast is unchecked. Any class that is not an activity only fails later, inside
            // buildActivity.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void logOutFromSettingsEndsTheSessionOnBothSidesAndTheMePageShowsItSignedOut() throws Exception {
        Activity home = signIn("13800000001");
        // Waits until the signed-in page has loaded, so that the cleared fields checked after
        // logout come from logging out and not from a page that never filled.
        await(() -> shows(home.getWindow().getDecorView(), "36.00") && ((TextView) home.findViewById(R.id.tv_message_num)).isShown());
        String token = Session.tryToGetAccessToken();
        assertTrue(AccountApi.signedIn(token));
        Activity settings = open(home, R.id.iv_setting);
        assertTrue(settings instanceof SettingActivity);
        settings.findViewById(R.id.tv_exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> !Session.isSessionOpend());
        await(() -> !AccountApi.signedIn(token));
        backToTheOneHome();
        assertSignedOut(home);
        // Signs a second user into the same home, which must then show Leo and u1002 in place of
        // the cleared fields.
        signIn(home, "13800000002");
        await(() -> "Leo".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("u1002", ((TextView) home.findViewById(R.id.tv_id)).getText().toString());
    }

    /** The home that a screen started comes back (singleTask): Android hands its intent to the running home and resumes it. */
    static void backToTheOneHome() throws InterruptedException {
        Intent next = JobTestSupport.started(HomeActivity.class);
        // Hands the started intent to the running home through newIntent between pause and resume,
        // instead of building a second HomeActivity.
        meTabController.pause().newIntent(next).resume();
    }

    /** The me page as a fresh start shows it: 登录 in the name's place, no ID, amounts, unread or pending-order badge. */
    static void assertSignedOut(Activity home) throws InterruptedException {
        // The badge clears asynchronously, so only it is awaited. The other fields are expected to
        // be cleared by then.
        await(() -> !((TextView) home.findViewById(R.id.tv_message_num)).isShown());
        assertEquals("登录", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) home.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("", ((TextView) home.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("", ((TextView) home.findViewById(R.id.tv_gold)).getText().toString());
        assertFalse(home.findViewById(R.id.tv_order_num).isShown());
    }

    @Test
    public void settingsUpdateCheckSaysTheAppIsTheLatest() throws Exception {
        // Runs signed out: the update check needs no user.
        Activity settings = open(meTab(), R.id.iv_setting);
        settings.findViewById(R.id.sb_setting_update).performClick();
        String latest = settings.getString(R.string.update_no_update);
        await(() -> shows(settings.findViewById(R.id.sb_setting_update), latest));
    }
}
