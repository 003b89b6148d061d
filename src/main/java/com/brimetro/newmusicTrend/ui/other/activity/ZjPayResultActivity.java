/*
 * Shows the outcome of paying for the order whose number arrives in the intent, polling the
 * payment query until the order reaches a final status or ten seconds pass. initData queries once
 * and then starts two 10-second timers. One timer counts down seconds in tv_result2 and, when it
 * ends, switches to a "confirming" state. The other re-runs the query every 2.5 seconds. A status
 * of 30 or 40 cancels the countdown and shows success or failure. The view-orders button opens
 * home and then the order list, while the close icon and the back key both return result code
 * 1012.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.records.FirstSellFragment;
import com.brimetro.newmusicTrend.ui.other.presenter.PayResultPresenter;
import com.brimetro.newmusicTrend.ui.other.view.PayResultView;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;

public class ZjPayResultActivity extends BaseMVPActivity<PayResultPresenter, PayResultView> implements PayResultView {
    private ImageView payResultIconIV;
    private TitleBar payResultTitleBar;
    private TextView tv_result1, tv_result2;
    private TextView tv_ck;
    private View view_line;
    private String orderNo;
    private CountDownTimer countDownTimer, countDownTimer2;
    private String mStatus = "";
    private boolean isMarket = false;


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
        return R.layout.activity_zj_pay_result;
    }

    @Override
    protected void initView() {
        payResultTitleBar = findViewById(R.id.payResultTitleBar);
        payResultIconIV = findViewById(R.id.payResultIconIV);
        tv_result1 = findViewById(R.id.tv_result1);
        tv_result2 = findViewById(R.id.tv_result2);
        tv_ck = findViewById(R.id.tv_ck);
        view_line = findViewById(R.id.view_line);
        payResultTitleBar.setLeftIcon(R.drawable.ic_close_white);
        setOnClickListener(R.id.tv_ck);
    }

    @Override
    protected void initData() {
        // A missing extra leaves orderNo null, and that null is passed on to every query.
        orderNo = getIntent().getStringExtra("orderNo");
        getPayResult();
        countDownTimer();
        countDownTimer2();
        payResultTitleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });
    }


    public void getPayResult() {
        MarketServiceRepository.getQueryOrderPayMessage(this, orderNo, result -> {
            if (result.getResponseStatus().isSuccess()) {
                // Only 30 (success) and 40 (failure) change the screen; any other status, or a
                // failed response, leaves the countdown running so a later poll or onFinish
                // decides.
                if (result.getResult().getStatus() == 30) {
                    countDownTimer.cancel();
                    tv_result1.setText("支付成功");
                    tv_ck.setVisibility(View.VISIBLE);
                    tv_result2.setVisibility(View.GONE);
                    payResultIconIV.setImageResource(R.drawable.icon_pay_result_success);
                } else if (result.getResult().getStatus() == 40) {
                    countDownTimer.cancel();
                    tv_result1.setText("支付失败");
                    tv_ck.setVisibility(View.VISIBLE);
                    tv_result2.setText(result.getResult().getMessage());
                    tv_result2.setVisibility(View.VISIBLE);
                    payResultIconIV.setImageResource(R.drawable.icon_pay_result_error);
                }
            }
        });
    }


    public void countDownTimer() {
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 7400 ms remaining shows as "倒计时7s".
                tv_result2.setText("倒计时" + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // This runs only if neither final status arrived within 10 s, because both final
                // branches cancel this timer.
                tv_result1.setText("支付确认中");
                tv_ck.setVisibility(View.VISIBLE);
                tv_result2.setText("暂未获得支付结果，请稍后刷新订单列表查看订单状态！");
                tv_result2.setVisibility(View.VISIBLE);
                payResultIconIV.setImageResource(R.mipmap.iv_pay_loading);
            }
        }.start();
    }

    public void countDownTimer2() {
        // With a 10000 ms span and a 2500 ms interval, onTick fires about every 2.5 s, giving a
        // few queries on top of the one from initData.
        countDownTimer2 = new CountDownTimer(10000, 2500) {
            @Override
            public void onTick(long millisUntilFinished) {
                getPayResult();
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ck) {
            // Home is started before OrderActivity, which opens with currentItem 1, and then this
            // screen finishes.
            HomeActivity.start(Utils.getApp(), FirstSellFragment.class);
            startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("currentItem", 1));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setBack();
    }

    public void setBack() {
        // Both the close icon and the back key come here, so the caller gets 1012 whichever way
        // the user leaves.
        setResult(1012);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the timers from updating views or sending queries after the activity is
        // gone; the null checks cover a destroy before initData created them.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }

    }
}
