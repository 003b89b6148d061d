/*
 * Shows the outcome of an opening request while waiting for a result. initData makes one
 * getPayResult call and then starts two ten-second CountDownTimers. The first shows the seconds
 * left and, when it ends, switches to a "no result yet" state with the error icon and the tv_ck
 * button. The second calls getPayResult about every 2.5 seconds. The close icon and the back key
 * both leave through setBack, and onDestroy cancels both timers so they stop ticking after the
 * screen is gone.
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

public class MerchantResultActivity extends BaseMVPActivity<PayResultPresenter, PayResultView> implements PayResultView {

    private TitleBar payResultTitleBar;
    private String mStatus = "";
    private ImageView payResultIconIV;
    /**
     * Drives the visible countdown and the final timeout state; countDownTimer2 drives the
     * repeated getPayResult calls.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimer2;
    private boolean isMarket = false;
    private TextView tv_result1;
    private TextView tv_result2;
    private View view_line;
    private TextView tv_ck;

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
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

    }

    public void countDownTimer() {
        // The seconds come from integer division of the time left, so 9,980 ms remaining shows
        // "倒计时9s".
        countDownTimer = new CountDownTimer(1000 * 10, 1000) {
            //参数：总时间，间隔时间
            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished   当前剩余时间，10s--1s直至0s结束
                tv_result2.setText("倒计时" +
                        millisUntilFinished / 1000 + "s");

            }

            // Once the ten seconds run out, the screen switches to the timeout state: the text
            // says to watch for later notice, the countdown is hidden and tv_ck appears.
            @Override
            public void onFinish() {
                //当整个倒计时执行完毕后
                tv_result1.setText("暂未获取到开通结果，请关注后续通知");
                tv_ck.setVisibility(View.VISIBLE);
                tv_result2.setVisibility(View.GONE);
                payResultIconIV.setImageResource(R.drawable.icon_pay_result_error);

            }
        };
        countDownTimer.start();//启动倒计时
    }

    public void countDownTimer2() {
        // The first tick fires at start and later ticks follow every 2.5 s, so getPayResult runs
        // about four times within the ten seconds.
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
        return R.layout.activity_merchant_result;
    }

    @Override
    public void onClick(View v) {
        // The home screen opens first with FirstSellFragment through the application context, then
        // the order list; this screen then closes.
        if (v.getId() == R.id.tv_ck) {
            HomeActivity.start(Utils.getApp(), FirstSellFragment.class);
            startActivity(new Intent(getActivity(), OrderActivity.class));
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

    public void setBack() {
        // Result code 1012 is the same one OneOrderResultActivity returns, so a caller sees the
        // same code from both screens.
        setResult(1012);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initData has created the timers.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
    }
}
