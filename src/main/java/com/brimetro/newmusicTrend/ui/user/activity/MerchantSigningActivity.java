/*
 * Shows the merchant signing step with a 60-second resend countdown on tv_code. bt_sure opens
 * MerchantResultActivity, and a result code of 1011 coming back to this activity closes it.
 * addTimer drives the countdown from a background Timer that posts messages to handler on the main
 * looper, and onDestroy cancels any running timer.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.other.activity.MerchantResultActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MerchantSigningActivity extends AppActivity {
    private TextView tv_code;
    Timer timer;
    /**
     * Seconds left in the countdown; written on the timer thread and read by handler on the main
     * thread.
     */
    int count = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_signing;
    }

    @Override
    protected void initView() {
        tv_code = findViewById(R.id.tv_code);
        setOnClickListener(R.id.bt_sure, R.id.tv_code);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            startActivity(new Intent(this, MerchantResultActivity.class));
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MerchantSigningActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1011) {
            finish();
        }
    }

    /**
     * Resets the countdown to 60 and disables tv_code, then ticks once a second after a first
     * delay of one second. The text reads 59s after the first tick and 0s after the sixtieth, and
     * the sixty-first tick sends message 2.
     */
    private void addTimer() {
        count = 60;
        tv_code.setEnabled(false);
        tv_code.setText("重新获取" + count + "s");
        tv_code.setTextColor(ContextCompat.getColor(this, R.color.color_text_link));
        timer = null;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (count != 0) {
                    count--;
                    // Views may only be changed on the main thread, so the timer thread posts a
                    // message instead of updating tv_code itself.
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        }, 1000, 1000);
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_code.setText("重新获取" + count + "s");
                    break;
                case 2:
                    tv_code.setEnabled(true);
                    tv_code.setText("重新发送");
                    tv_code.setTextColor(ContextCompat.getColor(MerchantSigningActivity.this, R.color.color_text_link));

                    // Cancelling stops further ticks; without it the task would keep sending
                    // message 2 every second.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that it no longer posts to handler once the activity is destroyed.
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
    }
}
