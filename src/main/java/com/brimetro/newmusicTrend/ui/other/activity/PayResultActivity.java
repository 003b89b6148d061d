/*
 * Displays a success or failure page for an order payment from intent extras and routes the user
 * onward when they leave. The launch overloads pack the title, status, price, market and box
 * flags, and optionally goodsType, into the intent; they finish the caller only when the status is
 * "0". initData turns the status into success or error styling and shows the price. setBack,
 * reached from the button and from back, opens home plus a follow-up screen after a short delay on
 * success, and otherwise just closes this page.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.ui.box.activity.MyBoxActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.home.fragment.records.FirstSellFragment;
import com.brimetro.newmusicTrend.ui.other.presenter.PayResultPresenter;
import com.brimetro.newmusicTrend.ui.other.view.PayResultView;
import com.brimetro.newmusicTrend.ui.send.activity.FansAlbumActivity;
import com.brimetro.newmusicTrend.ui.user.activity.AllUserMusicListActivity;

public class PayResultActivity extends BaseMVPActivity<PayResultPresenter, PayResultView> implements PayResultView {

    public static final String PAY_TITLE = "PayTitle";
    public static final String PAY_MONEY = "PayMoney";
    public static final String PAY_STATUS = "PayStatus";
    private TitleBar payResultTitleBar;
    private ImageView payResultIconIV;
    private TextView payResultTitleTV;
    private TextView payResultPriceTV;
    private String mStatus = "";
    private TextView payResultSubmitTV;
    private boolean isMarket = false;
    public static final String ISMARKET = "isMarket";
    public static final String ISBOX = "isBox";
    private boolean isBox = false;
    public static final String GOODS_TYPE = "goodsType";

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    protected PayResultView getUi() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        payResultTitleBar = findViewById(R.id.payResultTitleBar);
        payResultIconIV = findViewById(R.id.payResultIconIV);
        payResultTitleTV = findViewById(R.id.payResultTitleTV);
        payResultPriceTV = findViewById(R.id.payResultPriceTV);
        payResultSubmitTV = findViewById(R.id.payResultSubmitTV);
        setOnClickListener(payResultSubmitTV);
    }

    /**
     * Only the seven-argument launch writes this extra. setBack compares it with 0 to choose
     * between the music list and the fans album screen.
     */
    private int goodsType;

    @Override
    protected void initData() {
        goodsType = getInt(GOODS_TYPE);
        getIntent().getStringExtra(PAY_TITLE);
        mStatus = getIntent().getStringExtra(PAY_STATUS);
        String price = getIntent().getStringExtra(PAY_MONEY);
        isMarket = getIntent().getBooleanExtra(ISMARKET, false);
        isBox = getIntent().getBooleanExtra(ISBOX, false);
        // "0" is the single success code, and PAY_STATUS must be present because equals is called
        // on it directly. Any other string, for example "1", gives the error icon, the failure
        // title and the orange #E37F19 pair instead of green #19F7A7.
        boolean isSuccess = mStatus.equals("0");
        int iconId = isSuccess ? R.drawable.icon_pay_result_success : R.drawable.icon_pay_result_error;
        int leftId = Color.parseColor(isSuccess ? "#19F7A7" : "#E37F19");
        // Despite the names, leftId is a text color and rightId is a background drawable. Both
        // come from the same flag, so the text and the button shape always match.
        Drawable rightId = ContextCompat.getDrawable(this, isSuccess ? R.drawable.shape_solid_20dp_19f7a7 : R.drawable.shape_solid_20dp_e37f19);
        // 标题栏
        payResultTitleBar.setTitle("支付结果");
        payResultTitleTV.setText(isSuccess ? "订单支付已受理" : "支付失败");
        // The price is shown after a yuan sign exactly as passed, with no formatting.
        payResultPriceTV.setText("￥" + price);
        payResultIconIV.setImageResource(iconId);
        payResultSubmitTV.setTextColor(leftId);
        payResultSubmitTV.setBackground(rightId);
    }

    @Override
    public void onClick(View view) {
        if (view == payResultSubmitTV) {
            setBack();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before setBack, so on failure finish follows it, and on
        // success the delayed navigation is posted after it.
        super.onBackPressed();
        setBack();
    }

    public void setBack() {
        // isMarket outranks isBox, and isBox outranks goodsType. For example, with isMarket false,
        // isBox false and goodsType 0, HomeActivity opens with NewUserLoginFragment and
        // AllUserMusicListActivity opens on top of it.
        if (mStatus.equals("0")) {
            // The no-argument Handler binds to the current thread's looper, here the main thread.
            // The 50 ms delay defers both starts until the current click or back event has been
            // handled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMarket) {
                        // Home is started from the application context and the order screen from
                        // this activity, so the order list lands above home.
                        HomeActivity.start(Utils.getApp(), FirstSellFragment.class);
                        startActivity(new Intent(getActivity(), OrderActivity.class));
                    } else {
                        HomeActivity.start(Utils.getApp(), NewUserLoginFragment.class);
                        if (isBox) {
                            MyBoxActivity.start(getContext());
                        } else {
                            if (goodsType == 0) {
                                AllUserMusicListActivity.start(getContext());
                            } else {
                                startActivity(new Intent(getContext(), FansAlbumActivity.class));
                            }
                        }
                    }
                }
            }, 50);
        } else {
            // On failure nothing new is started, and closing returns to the paying screen, which
            // launch left open for any status other than "0".
            finish();
        }
    }

    /**
     * @param context     上下文
     * @param title       标题
     * @param status      状态码 0 为成功，其他为失败
     * @param price       价格
     * @param isMarketBol 上一个页面是否为市场页
     */
    public static void launch(Activity context, String title, String status, String price, boolean isMarketBol, boolean isBox) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra(PAY_TITLE, title);
        intent.putExtra(PAY_STATUS, status);
        intent.putExtra(PAY_MONEY, price);
        intent.putExtra(ISMARKET, isMarketBol);
        intent.putExtra(ISBOX, isBox);
        context.startActivity(intent);
        // The caller is finished only on success, so after a failed payment the user returns to it
        // to try again.
        if (status.equals("0")) {
            context.finish();
        }
    }

    /**
     * Same as the six-argument launch, but it also writes GOODS_TYPE, which steers setBack when
     * neither the market nor the box flag is set.
     */
    public static void launch(Activity context, String title, String status, String price, boolean isMarketBol, boolean isBox, int goodsType) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra(PAY_TITLE, title);
        intent.putExtra(PAY_STATUS, status);
        intent.putExtra(PAY_MONEY, price);
        intent.putExtra(ISMARKET, isMarketBol);
        intent.putExtra(ISBOX, isBox);
        intent.putExtra(GOODS_TYPE, goodsType);
        context.startActivity(intent);
        if (status.equals("0")) {
            context.finish();
        }
    }
}
