/*
 * Robolectric tests of the resale market, run signed in as u1001 through
 * JobTestSupport.startSignedIn against BackendStub. openMarket starts HomeActivity on a market
 * page and searches nested fragment managers for that page, and FirstSellTest reuses it. From the
 * market list the tests go to MarketActivity, ConfirmOrderActivity and ZjOrderPayActivity, and
 * then to the PIN pad, the SMS code screen or the bank card list. After each path the tests check
 * MarketApi.listingAndOrder, so the listing's state stays what the order step made it. Other tests
 * cover box listings, reporting a seller, restoring the offer pages after a recreate, and buying
 * several listings at once.
 */
package com.brimetro.newmusicTrend.ui.home.fragment.records;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.ui.box.activity.ConfirmBoxOrderActivity;
import com.brimetro.newmusicTrend.ui.box.activity.MarketBoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.home.activity.ConfirmOrderActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity;
import com.brimetro.newmusicTrend.ui.home.activity.MarketActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalDxActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.MarketAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.MarketBean;
import com.brimetro.newmusicTrend.ui.home.fragment.MarketSellFragment;
import com.brimetro.newmusicTrend.ui.homepage.adapter.HomeListBannerDataAdapter;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean;
import com.brimetro.newmusicTrend.ui.other.activity.OneOrderResultActivity;
import com.brimetro.newmusicTrend.ui.other.activity.ZjOrderPayActivity;
import com.brimetro.newmusicTrend.ui.other.activity.ZjPayResultActivity;
import com.brimetro.newmusicTrend.ui.user.activity.ChoosePayBankListActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletSettingActivity;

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

import java.util.ArrayList;
import java.util.List;

import stubs.backend.AccountApi;
import stubs.backend.BackendStub;
import stubs.backend.MarketApi;
import stubs.backend.OrderApi;

/**
 * F1 browse the resale market and F4/F5 view and order a listing: HomeActivity as the app starts it for the
 * market (HomeActivity.start(ctx, SecondMarketFragment.class)) shows the market page with the listings of the
 * backend stand-in; its sort tabs reorder them; a listing opens MarketActivity, whose buy button leads through
 * ConfirmOrderActivity to the order and its payment screen (the balance, or a bank card with its bank's SMS code), the
 * listing held and the order left unpaid; its seller
 * can be reported; a user with an open wallet buys several listings at once with the payment PIN (F6), left unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MarketTest {

    @Before
    public void setUp() {
        // Each test starts as the signed-in user u1001, and only the offers test switches to
        // another account.
        JobTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        // The session is removed before the backend stops, so the next test starts with no user.
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    /** The home shell opened on a page of the market, as the result screens and the ad popup open it. */
    public static <F extends Fragment> F openMarket(Class<F> page) throws InterruptedException {
        // The raw Class cast passes the page class to getIntent without a generic type check.
        Intent intent = HomeActivity.getIntent(RuntimeEnvironment.getApplication(), (Class) page);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        List<F> found = new ArrayList<>();
        // The page may appear only after HomeActivity has loaded, so the test polls for it. The
        // list carries the result out of the lambda.
        await(() -> find(home.getSupportFragmentManager(), page, found));
        return found.get(0);
    }

    /**
     * Depth-first search over the fragments of this manager and, for each added fragment, over its
     * child manager, since the page may sit inside another fragment. A match must also be resumed
     * and have a view, so callers can use getView() at once. The method returns true on the first
     * match and false when none is found.
     */
    private static <F extends Fragment> boolean find(FragmentManager manager, Class<F> page, List<F> found) {
        for (Fragment f : manager.getFragments()) {
            if (page.isInstance(f) && f.isResumed() && f.getView() != null) {
                found.add(page.cast(f));
                return true;
            }
            if (f.isAdded() && find(f.getChildFragmentManager(), page, found)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each entry is written as its name and market price, so a single list string shows both the
     * order and the prices.
     */
    private static List<String> names(MarketAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (MarketBean bean : adapter.getData()) {
            names.add(bean.getName() + " " + bean.getMarketPrice());
        }
        return names;
    }

    @Test
    public void marketListsTheListingsAndSortsThemByPrice() throws Exception {
        SecondMarketFragment market = openMarket(SecondMarketFragment.class);
        RecyclerView list = market.getView().findViewById(R.id.rlv);
        MarketAdapter adapter = (MarketAdapter) list.getAdapter();
        // Three entries, not five listings: the recommended tab shows one entry per album or box.
        await(() -> adapter.getData().size() == 3);
        // Recommended: most listings first (then by name), each album or box at its cheapest listing.
        assertEquals("[Ferry at Dawn 1000.0, Harbour Lights 2400.0, Spring Box 1800.0]", names(adapter).toString());

        // The first tap on the price tab sorts the entries from highest price to lowest.
        market.getView().findViewById(R.id.tv_price).performClick();
        await(() -> names(adapter).get(0).startsWith("Harbour"));
        assertEquals("[Harbour Lights 2400.0, Spring Box 1800.0, Ferry at Dawn 1000.0]", names(adapter).toString());
        // The test waits through JobTestSupport.awaitSingleClick before tapping the same tab
        // again. That second tap puts the cheapest entry first, as the next await shows.
        JobTestSupport.awaitSingleClick();
        market.getView().findViewById(R.id.tv_price).performClick();
        await(() -> names(adapter).get(0).startsWith("Ferry"));

        // The market price of 1000.0 shows as "10" on the row, so the list divides the price by
        // 100 and drops zero decimals. The same rule gives Spring Box's 1800.0 as "¥18" on the box
        // confirm screen.
        assertEquals("10", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("#1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());

        // The newest tab lists every listing on sale, by the time it was put on sale.
        market.getView().findViewById(R.id.tv_newest).performClick();
        // The newest tab lists every listing on sale, so the count goes from three entries to five
        // listings.
        await(() -> adapter.getData().size() == 5);
        List<String> listings = new ArrayList<>();
        for (MarketBean bean : adapter.getData()) {
            listings.add(bean.getId() + " " + bean.getCdNftName() + " #" + bean.getCastNum());
        }
        assertEquals("[701 Harbour Lights #4, 702 Ferry at Dawn #2, 703 Harbour Lights #2, 704 Ferry at Dawn #1, 705 Spring Box #4]", listings.toString());

        // The hot tab ranks the halls' albums by copies sold.
        ((android.widget.RadioButton) market.getView().findViewById(R.id.rb_hot)).setChecked(true);
        // Checking rb_hot fills the separate ranking list, not rlv, so the test waits on
        // ranking_rlv.
        RecyclerView ranking = market.getView().findViewById(R.id.ranking_rlv);
        await(() -> ranking.getAdapter().getItemCount() == 2);
        assertEquals("Harbour Lights", ((HomePavilionBean) ((HomeListBannerDataAdapter) ranking.getAdapter()).getData().get(0)).cdNftName);
    }

    /** Lays a list out on a phone-sized area so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // The size is exactly 720 by 1400 px, because the test window gives lists no size. The
        // list is returned so calls can be chained.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1400);
        return list;
    }

    /** The market's first entry (Ferry at Dawn at its cheapest listing, 704) opened in MarketActivity. */
    private static Activity openFirstListing() throws InterruptedException {
        // The first row is Ferry at Dawn at its cheapest listing only while the recommended order
        // of the market is in force. A change to the seed data changes which listing opens.
        SecondMarketFragment market = openMarket(SecondMarketFragment.class);
        RecyclerView list = market.getView().findViewById(R.id.rlv);
        await(() -> list.getAdapter().getItemCount() == 3);
        // Tapping the row only records the intent, and MarketActivity is built from it by hand.
        laidOut(list).getChildAt(0).performClick();
        Intent next = shadowOf(market.getActivity()).getNextStartedActivity();
        assertEquals(MarketActivity.class.getName(), next.getComponent().getClassName());
        Activity listing = Robolectric.buildActivity(MarketActivity.class, next).setup().get();
        TextView title = listing.findViewById(R.id.tv_banner_title);
        // The title is filled once the listing has loaded, so waiting for it means the other
        // fields are ready too.
        await(() -> title.getText().length() > 0);
        return listing;
    }

    /** The first listing opened, ordered (held, left unpaid), its payment screen opened and a pay way picked. */
    private static Activity orderedFirstListing(int payWay) throws InterruptedException {
        // The method checks the listing's name, price and copy, and then orders it. It returns the
        // payment screen with the way picked by payWay: liner_choose1 for the balance,
        // liner_choose2 for a bank card.
        Activity listing = openFirstListing();
        assertEquals("Ferry at Dawn", ((TextView) listing.findViewById(R.id.tv_banner_title)).getText().toString());
        assertEquals("¥ 10.00", ((TextView) listing.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("#1", ((TextView) listing.findViewById(R.id.tv_castNum)).getText().toString());
        // On sale (status 1) the code keeps the layout's word on the buy button.
        TextView buy = listing.findViewById(R.id.tv_support);
        // A width above zero shows the button was laid out and not gone.
        assertTrue(buy.getText().length() > 0 && buy.getWidth() > 0);

        buy.performClick();
        Intent next = shadowOf(listing).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        // The confirm screen totals the single listing at ¥10.00.
        assertEquals("¥10.00", ((TextView) confirm.findViewById(R.id.tv_all_price)).getText().toString());
        confirm.findViewById(R.id.tv_support).performClick();
        // Ordering needs the confirm dialog's button. The payment screen is reached only after
        // that button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent pay = JobTestSupport.started(ZjOrderPayActivity.class);
        Activity order = Robolectric.buildActivity(ZjOrderPayActivity.class, pay).setup().get();
        assertEquals("10.00", ((TextView) order.findViewById(R.id.orderPayPriceTV)).getText().toString());
        // The order step sets this value. Every test here asserts the same value again after its
        // payment path, so no path changes it.
        assertEquals("704 3 MO100001 0", MarketApi.listingAndOrder("704"));
        // The balance line is filled from the backend, and the test waits for it so the pay way is
        // picked only after the screen has loaded.
        await(() -> ((TextView) order.findViewById(R.id.tv_y_e)).getText().length() > 0);
        order.findViewById(payWay).performClick();
        return order;
    }

    @Test
    public void listingOpensAndIsOrderedLeftUnpaid() throws Exception {
        // Paid from the balance (¥12.50 covers it) with the payment PIN; the payment is left unpaid.
        Activity order = orderedFirstListing(R.id.liner_choose1);
        // With a payment PIN set, paying from the balance opens the PIN pad.
        order.findViewById(R.id.orderPaySubmitBTN).performClick();
        Activity pinPad = JobTestSupport.next(InputPwdActivity.class);
        typePin(pinPad);
        Activity paid = JobTestSupport.next(ZjPayResultActivity.class);
        // Moves the main looper's clock 11 seconds ahead so the result screen's delayed work runs
        // before its status text is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        await(() -> "支付确认中".equals(((TextView) paid.findViewById(R.id.tv_result1)).getText().toString()));
        assertEquals("704 3 MO100001 0", MarketApi.listingAndOrder("704"));
    }

    @Test
    public void withoutAPaymentPasswordTheBalancePaymentTakesAnSmsCode() throws Exception {
        // Clearing u1001's payment password makes submit show the set-a-password dialog instead of
        // the PIN pad.
        OrderApi.setPaymentPassword("u1001", false);
        Activity order = orderedFirstListing(R.id.liner_choose1);
        // The test waits until tv_no_pwd reads "小额免密未开启", so submit is tapped only after that
        // status has loaded.
        await(() -> "小额免密未开启".equals(((TextView) order.findViewById(R.id.tv_no_pwd)).getText().toString()));
        order.findViewById(R.id.orderPaySubmitBTN).performClick();
        // No payment password: the dialog says so; 确定 goes to set one, 短信验证 pays with an SMS code.
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(JobTestSupport.showsPart(choose.getWindow().getDecorView(), "您还未设置支付密码"));
        ImageView noMore = choose.findViewById(R.id.iv_bztx);
        // getCreatedFromResId names the resource the drawable came from. icon_wxz is the clear
        // state and icon_xz the ticked state, and each tap toggles between them.
        assertEquals(R.mipmap.icon_wxz, shadowOf(noMore.getDrawable()).getCreatedFromResId());
        choose.findViewById(R.id.liner_bztx).performClick();
        assertEquals(R.mipmap.icon_xz, shadowOf(noMore.getDrawable()).getCreatedFromResId());
        // The test waits through awaitSingleClick, as before the second price tap, so the second
        // toggle is not taken for a repeated tap.
        JobTestSupport.awaitSingleClick();
        choose.findViewById(R.id.liner_bztx).performClick();
        assertEquals(R.mipmap.icon_wxz, shadowOf(noMore.getDrawable()).getCreatedFromResId());
        // The confirm button leads to MyWalletSettingActivity to set a password.
        choose.findViewById(R.id.btn_confirm).performClick();
        assertEquals(MyWalletSettingActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // 不再提醒 left clear: paying again asks again.
        order.findViewById(R.id.orderPaySubmitBTN).performClick();
        // Because the 不再提醒 option was left clear, paying again shows the dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // btn_dx takes the SMS route: the code sent for OrderApi.SMS_TYPE is typed and confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dx).performClick();
        Intent next = JobTestSupport.started(WithdrawalDxActivity.class);
        Activity sms = Robolectric.buildActivity(WithdrawalDxActivity.class, next).setup().get();
        ((EditText) sms.findViewById(R.id.edit_code)).setText(AccountApi.sentSmsCode("13800000001", OrderApi.SMS_TYPE));
        // Confirming the right code leads to the result screen.
        sms.findViewById(R.id.bt_sure).performClick();
        JobTestSupport.started(ZjPayResultActivity.class);
        assertEquals("704 3 MO100001 0", MarketApi.listingAndOrder("704"));
    }

    @Test
    public void aBankCardPaymentTakesTheBanksSmsCode() throws Exception {
        // Mia has a payment PIN; the bank card asks for the 6-digit code its bank texts anyway.
        Activity order = orderedFirstListing(R.id.liner_choose2);
        order.findViewById(R.id.orderPaySubmitBTN).performClick();
        Activity cards = JobTestSupport.next(ChoosePayBankListActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_bank);
        await(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list).getChildAt(0).performClick();
        cards.findViewById(R.id.tv_sure).performClick();
        Activity sms = JobTestSupport.next(WithdrawalDxActivity.class);
        // The test reads the code sent for MarketApi.BANK_SMS to this phone, so it can type both a
        // wrong code and the right one.
        String sent = AccountApi.sentSmsCode("13800000001", MarketApi.BANK_SMS);
        EditText code = sms.findViewById(R.id.edit_code);
        // A wrong code is refused with the server's message; the sent one hands the order on (left unpaid).
        code.setText(String.format("%06d", (Integer.parseInt(sent) + 1) % 1000000));
        // The wrong code is the sent one plus one, kept to six digits: "123456" becomes "123457",
        // and "999999" wraps to "000000". It can never equal the sent code.
        sms.findViewById(R.id.bt_sure).performClick();
        // The refusal is shown in a dialog that holds the server's "验证码错误" text.
        JobTestSupport.dialog(sms, dialog -> JobTestSupport.shows(dialog.getWindow().getDecorView(), "验证码错误"));
        // The test waits through awaitSingleClick so the next tap on bt_sure is taken.
        JobTestSupport.awaitSingleClick();
        code.setText(sent);
        sms.findViewById(R.id.bt_sure).performClick();
        JobTestSupport.started(ZjPayResultActivity.class);
        assertEquals("704 3 MO100001 0", MarketApi.listingAndOrder("704"));
    }

    /** F7: a box's listing in the market opens the box's sale page and is ordered as a record's is, left unpaid. */
    @Test
    public void boxListingOpensAndIsOrderedLeftUnpaid() throws Exception {
        // The box listing is the third recommended entry, position 2.
        SecondMarketFragment market = openMarket(SecondMarketFragment.class);
        RecyclerView list = market.getView().findViewById(R.id.rlv);
        await(() -> list.getAdapter().getItemCount() == 3);
        // findViewByPosition reaches that row after the laidOut call. It would be null without the
        // layout.
        laidOut(list).getLayoutManager().findViewByPosition(2).performClick();
        Intent next = shadowOf(market.getActivity()).getNextStartedActivity();
        assertEquals(MarketBoxDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity box = Robolectric.buildActivity(MarketBoxDetailsActivity.class, next).setup().get();
        TextView name = box.findViewById(R.id.tv_box_name);
        await(() -> "Spring Box".equals(name.getText().toString()));

        // The first tap fetches the real-name status (verified, kept from then on), the second goes on to the order.
        box.findViewById(R.id.btn).performClick();
        // The first tap only fetches the identity, which the test sees stored as
        // IdentityInfo_u1001.
        await(() -> AppDataManager.getParcelable("IdentityInfo_u1001", IdentityInfo.class) != null);
        // Any intent recorded by the first tap is cleared, so the next read returns only what the
        // second tap started.
        shadowOf(box).clearNextStartedActivities();
        box.findViewById(R.id.btn).performClick();
        next = shadowOf(box).getNextStartedActivity();
        assertEquals(ConfirmBoxOrderActivity.class.getName(), next.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(ConfirmBoxOrderActivity.class, next).setup().get();
        // The box confirm screen shows copy #4 at ¥18.
        assertEquals("#4", ((TextView) confirm.findViewById(R.id.tv_cast_num)).getText().toString());
        assertEquals("¥18", ((TextView) confirm.findViewById(R.id.tv_all_price)).getText().toString());
        confirm.findViewById(R.id.tv_support).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        JobTestSupport.started(ZjOrderPayActivity.class);
        assertEquals("705 3 MO100001 0", MarketApi.listingAndOrder("705"));
    }

    /** Types 123456 on the PIN pad. */
    private static void typePin(Activity pinPad) {
        RecyclerView keys = laidOut(pinPad.findViewById(R.id.rlv));
        // The first six keys are tapped in order, and each tap adds one digit.
        for (int key = 0; key < 6; key++) {
            keys.getChildAt(key).performClick();
        }
    }

    @Test
    public void sellerIsReported() throws Exception {
        // The listing's seller is u1002, which the report count checks.
        Activity listing = openFirstListing();
        listing.findViewById(R.id.tv_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        // One report has been counted for u1002 once the report request is answered.
        await(() -> MarketApi.reports("u1002") == 1);
    }

    @Test
    public void theSellerOfAListingThatFailedToLoadIsNotReported() throws Exception {
        // Listing 799 does not load, so the screen has no seller to report.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketActivity.class).putExtra("id", "799");
        // The test builds the screen inside awaitAnswers so it waits for the failed load's
        // answers.
        Activity listing = JobTestSupport.awaitAnswers(() -> Robolectric.buildActivity(MarketActivity.class, intent).setup().get());
        listing.findViewById(R.id.tv_account).performClick();
        // No showing dialog holds tv_report, so the report option never opens.
        assertNull(JobTestSupport.showing(listing, dialog -> dialog.findViewById(R.id.tv_report) != null));
    }

    /** Leo's wallet is closed: the listing's other offers open as two pages, which a recreated screen restores. */
    @Test
    public void theOffersPagesComeBackWhenTheListingIsRecreated() throws Exception {
        // This test replaces the session from setUp with u1002, whose wallet is closed.
        JobTestSupport.openSession("13800000002", "u1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketActivity.class).putExtra("id", "701");
        ActivityController<MarketActivity> controller = Robolectric.buildActivity(MarketActivity.class, intent).setup();
        TextView title = controller.get().findViewById(R.id.tv_banner_title);
        await(() -> title.getText().length() > 0);
        controller.get().findViewById(R.id.tv_sellNum).performClick();
        // The test takes the dialog that holds rb_ordinary and taps that button there.
        JobTestSupport.dialog(controller.get(), R.id.rb_ordinary).findViewById(R.id.rb_ordinary).performClick();
        List<String> pages = new ArrayList<>();
        // The two MarketSellFragment pages appear after frames pass, so the test polls with
        // awaitFrames.
        JobTestSupport.awaitFrames(() -> pages(controller.get(), pages).size() == 2);
        // recreate destroys the activity and builds a new one, and the check uses controller.get()
        // because the old instance is gone.
        controller.recreate();
        // The restored pages report types 0 and 1, each with 101, as they did before.
        assertEquals("[0 101, 1 101]", pages(controller.get(), pages).toString());
    }

    /**
     * The method clears the given list and fills it on each call, so a lambda can poll it and
     * still see only the current fragments. It returns the same list.
     */
    private static List<String> pages(FragmentActivity screen, List<String> pages) {
        pages.clear();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketSellFragment) {
                pages.add(((MarketSellFragment) f).getType() + " " + ((MarketSellFragment) f).getId());
            }
        }
        return pages;
    }

    @Test
    public void batchBuyIsPaidByPinAndLeftUnpaid() throws Exception {
        // u1001's wallet is open, so tv_sellNum shows the batch dialog, not the offer pages.
        Activity listing = openFirstListing();
        // Mia's wallet is open: she may buy several listings at once.
        listing.findViewById(R.id.tv_sellNum).performClick();
        // The test takes the dialog that holds tv_all_price.
        Dialog batch = JobTestSupport.dialog(listing, R.id.tv_all_price);
        RecyclerView offers = batch.findViewById(R.id.rlv);
        // The two other offers load into the dialog's list.
        await(() -> offers.getAdapter().getItemCount() == 2);
        laidOut(offers).getChildAt(0).performClick();
        laidOut(offers).getChildAt(1).performClick();
        // Picking both offers gives a total of ¥45.00: 35.00 plus 10.00.
        assertEquals("¥45.00", ((TextView) batch.findViewById(R.id.tv_all_price)).getText().toString());
        batch.findViewById(R.id.btn_confirm).performClick();

        // The batch confirm started the PIN pad, which is built from that intent.
        Activity pin = Robolectric.buildActivity(InputPwdActivity.class, shadowOf(listing).getNextStartedActivity()).setup().get();
        typePin(pin);
        Activity result = JobTestSupport.next(OneOrderResultActivity.class);
        TextView state = result.findViewById(R.id.tv_result1);
        // The result screen shows "付款中...", so the payment is left in progress.
        await(() -> "付款中...".equals(state.getText().toString()));
        assertEquals("¥ 45.00", ((TextView) result.findViewById(R.id.tv_total_money)).getText().toString());
        // MarketApi.listing reads order 102's first and second items, listings 704 and 702.
        assertEquals("704 3", MarketApi.listing("102", 1));
        assertEquals("702 3", MarketApi.listing("102", 2));
    }
}
