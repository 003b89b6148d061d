/*
 * Shows the outcome of a balance recharge order. initData reads the order number and amount from
 * the launching Intent, queries the order status once, and starts two ten-second timers: one
 * counts down seconds in tv_result2, and the other repeats the status query about every 2.5
 * seconds. A successful reply with status 1 switches to the success layout, and status 2 or 3
 * switches to the failure layout with the server message. The close icon, tv_sure and the back key
 * all leave through setBack, and onDestroy cancels both timers.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.other.presenter.PayResultPresenter;
import com.brimetro.newmusicTrend.ui.other.view.PayResultView;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

public class RechargeResultActivity extends BaseMVPActivity<PayResultPresenter, PayResultView> implements PayResultView {

    private TitleBar payResultTitleBar;
    private ImageView payResultIconIV;
    private String mStatus = "";
    private boolean isMarket = false;
    private TextView tv_result1, tv_result2, tv_reson;
    private TextView tv_ck;
    private LinearLayout liner_amount;
    private TextView tv_sure;
    /**
     * Both come from Intent extras. orderNo keys every status query, and amount is shown exactly
     * as passed, with no formatting.
     */
    private String orderNo;
    /**
     * countDownTimer drives the seconds text and is cancelled when a final status arrives;
     * countDownTimer2 drives the repeated polling.
     */
    private CountDownTimer countDownTimer, countDownTimer2;
    private TextView tv_amount;
    private String amount;
    private View view_line;

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    protected PayResultView getUi() {
        return this;
    }

    @Override
    protected void initView() {
        payResultTitleBar = findViewById(R.id.payResultTitleBar);
        payResultIconIV = findViewById(R.id.payResultIconIV);
        tv_result1 = findViewById(R.id.tv_result1);
        tv_result2 = findViewById(R.id.tv_result2);
        tv_reson = findViewById(R.id.tv_reson);
        tv_ck = findViewById(R.id.tv_ck);
        liner_amount = findViewById(R.id.liner_amount);
        tv_sure = findViewById(R.id.tv_sure);
        view_line = findViewById(R.id.view_line);
        tv_amount = findViewById(R.id.tv_amount);

        payResultTitleBar.setLeftIcon(R.drawable.ic_close_white);
        // Only these two go through onClick; the title bar's left view gets its own listener in
        // initData.
        setOnClickListener(R.id.tv_ck, R.id.tv_sure);
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        amount = getIntent().getStringExtra("amount");
        tv_amount.setText(amount);
        // Queries once right away; countDownTimer2 then repeats the query while its 10 seconds
        // last.
        getPayResult();
        countDownTimer();
        countDownTimer2();
        payResultTitleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBack();
            }
        });
    }

    public void getPayResult(){
        // Views change only on a successful response; a failed request leaves the screen and both
        // timers as they are. Status 0 changes nothing, so the countdown keeps running.
        AccountServiceRepository.getChargeOrderStatus(orderNo, result -> {
            if(result.getResponseStatus().isSuccess()){
                if (result.getResult().getStatus()==0){
                }else if(result.getResult().getStatus()==1){
                    //支付成功
                    liner_amount.setVisibility(View.GONE);
                    // Success hides the amount row and the countdown line, and shows tv_ck with
                    // its divider plus tv_sure.
                    tv_result1.setText("余额充值成功");
                    tv_ck.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    tv_sure.setVisibility(View.VISIBLE);
                    tv_result2.setVisibility(View.GONE);
                    payResultIconIV.setImageResource(R.drawable.icon_pay_result_success);

                }else if(result.getResult().getStatus()==2){
                    // Statuses 2 and 3 build the same failure layout. Unlike success, the amount
                    // row stays visible.
                    tv_result1.setText("余额充值失败");
                    payResultIconIV.setImageResource(R.drawable.icon_pay_result_error);
                    tv_reson.setText(result.getResult().getMessage());
                    tv_reson.setVisibility(View.VISIBLE);
                    tv_sure.setVisibility(View.VISIBLE);
                    tv_result2.setVisibility(View.GONE);
                }else if (result.getResult().getStatus()==3){
                    //支付失败
                    tv_result1.setText("余额充值失败");
                    payResultIconIV.setImageResource(R.drawable.icon_pay_result_error);
                    tv_reson.setText(result.getResult().getMessage());
                    tv_reson.setVisibility(View.VISIBLE);
                    tv_sure.setVisibility(View.VISIBLE);
                    tv_result2.setVisibility(View.GONE);
                }
                // A successful reply with a final status (not 0) stops the 10-second countdown text.
                // The 2.5-second polling in countDownTimer2 still runs until its own 10 seconds
                // end.
                if (result.getResult().getStatus()!=0){
                    countDownTimer.cancel();
                }
            }
        });
    }

    //10秒后停止
    public void countDownTimer(){
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division, so 8,400 ms left shows 8s.
                tv_result2.setText("正在获取交易结果"+millisUntilFinished/1000+"s");
            }
            @Override
            public void onFinish() {
                // Reached only when no final status arrived in time, because a final status
                // cancels this timer. The loading icon and tv_sure give the user a way out.
                tv_result2.setText("暂未获得充值结果，请稍后刷新");
                payResultIconIV.setImageResource(R.mipmap.iv_pay_loading);
                tv_sure.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    //每隔2.5秒执行一次，10秒后关闭
    public void countDownTimer2(){
        countDownTimer2 = new CountDownTimer(10 * 1000, 2500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick sends another query with the same orderNo, and each reply re-applies
                // its layout.
                getPayResult();
            }
            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ck) {
            // Opens the home screen on NewUserLoginFragment through the application context, then
            // starts OrderActivity. It finishes without setting a result code, unlike setBack.
            HomeActivity.start(Utils.getApp(), NewUserLoginFragment.class);
            startActivity(new Intent(getActivity(), OrderActivity.class));
            finish();
        }
        if (view.getId() == R.id.tv_sure) {
            setBack();
        }
    }

    @Override
    public void onBackPressed() {
        setBack();
    }

    public void setBack(){
        // Result code 1011 is reported to the caller on every exit except tv_ck.
        setResult(1011);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching views or sending queries after the activity is gone; the null
        // checks cover destruction before initData created the timers.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(countDownTimer2!=null){
            countDownTimer2.cancel();
        }
    }
}
