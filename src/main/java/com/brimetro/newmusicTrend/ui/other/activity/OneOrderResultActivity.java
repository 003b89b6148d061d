/*
 * Shows payment progress for the order number passed in the intent. It queries the result once,
 * then repeats the query about every 2.5 seconds for ten seconds. Status 1 shows a paying state
 * and status 2 shows a finished state, both with totals and amounts, and status 2 also stops the
 * polling. tv_ck opens the home screen and an order list whose code depends on isBox. The close
 * icon and the back key both leave with result code 1012.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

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

public class OneOrderResultActivity extends BaseMVPActivity<PayResultPresenter, PayResultView> implements PayResultView {

    private TitleBar payResultTitleBar;
    private ImageView payResultIconIV;
    private CountDownTimer countDownTimer2;
    private TextView tv_result1;
    private TextView tv_total_number;
    private TextView tv_total_money;
    private TextView tv_success_number;
    private TextView tv_success_pay;
    private String orderNo;
    private boolean isBox ;

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    protected void initView() {
        // orderNo may be null if the extra is missing; isBox defaults to false when its extra is
        // absent.
        orderNo = getIntent().getStringExtra("orderNo");
        isBox = getIntent().getBooleanExtra("isBox",false);
        payResultTitleBar = findViewById(R.id.payResultTitleBar);
        tv_result1 = findViewById(R.id.tv_result1);
        payResultIconIV = findViewById(R.id.payResultIconIV);
        tv_total_number = findViewById(R.id.tv_total_number);
        tv_total_money = findViewById(R.id.tv_total_money);
        tv_success_number = findViewById(R.id.tv_success_number);
        tv_success_pay = findViewById(R.id.tv_success_pay);

        payResultTitleBar.setLeftIcon(R.drawable.ic_close_white);

        setOnClickListener(R.id.tv_ck);

    }

    @Override
    protected void initData() {
        payResultTitleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });
        // The first query is sent before the polling timer exists, so the result shows without
        // waiting for a tick.
        getPayResult();
        countDownTimer2();
        payResultTitleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });
    }

    public void getPayResult() {
        // Only successful responses with status 1 or 2 change the screen; failures and other
        // statuses leave the last display as it was.
        MarketServiceRepository.getQueryResult(this, orderNo, data -> {
            if (data.getResponseStatus().isSuccess()) {
                if (data.getResult().getStatus() == 1) {
                    payResultIconIV.setImageResource(R.drawable.iv_fkz);
                    tv_result1.setText("付款中...");
                    // Counts are shown through string concatenation and prices get a "¥ " prefix,
                    // so an actual price of 99.9 reads "¥ 99.9".
                    tv_total_number.setText(data.getResult().getTotalNumber()+"");
                    tv_total_money.setText("¥ "+data.getResult().getActualPrice());
                    tv_success_number.setText(data.getResult().getSuccessNumber()+"");
                    tv_success_pay.setText("¥ "+data.getResult().getActualPrice2());
                } else if (data.getResult().getStatus() == 2) {
                    // Polling stops at the first completed status; this depends on countDownTimer2
                    // having been created by initData by the time the response arrives.
                    countDownTimer2.cancel();
                    tv_result1.setText("已完成");
                    payResultIconIV.setImageResource(R.drawable.icon_pay_result_success);
                    tv_total_number.setText(data.getResult().getTotalNumber()+"");
                    tv_total_money.setText("¥ "+data.getResult().getActualPrice());
                    tv_success_number.setText(data.getResult().getSuccessNumber()+"");
                    tv_success_pay.setText("¥ "+data.getResult().getActualPrice2());

                }
            }
        });

    }

    public void countDownTimer2() {
        // Ticks arrive at about 10, 7.5, 5 and 2.5 s remaining. If status 2 never comes, polling
        // ends after ten seconds and the screen keeps the last state shown.
        countDownTimer2 = new CountDownTimer(1000 * 10, 2500) {
            //参数：总时间，间隔时间
            @Override
            public void onTick(long millisUntilFinished) {
                getPayResult();

            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer2.start();//启动倒计时
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_order_result;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ck) {
            HomeActivity.start(Utils.getApp(), FirstSellFragment.class);
            // The box flag picks which of two codes is passed to OrderActivity.start: 4002 when it
            // is set, 3002 otherwise.
            if (isBox){
                OrderActivity.start(this, 4002);

            }else {

            OrderActivity.start(this, 3002);
            }
            finish();
        }
    }

    @Override
    protected PayResultView getUi() {
        return this;
    }

    @Override
    public void onBackPressed() {
        setBack();
    }

    /**
     * The close icon and the back key both end here, so every way back returns result code 1012.
     */
    public void setBack() {
        setResult(1012);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the timer.
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
    }
}
