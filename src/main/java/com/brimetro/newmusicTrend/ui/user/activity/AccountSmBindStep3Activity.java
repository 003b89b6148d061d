/*
 * Third step of the binding flow, shown once the code check succeeds. Its confirm button opens
 * MerchantCardActivity, while the "back" view and the title bar's left view both set result 1011
 * and finish. Step 2 treats 1011 as a signal to finish too, so either exit closes both screens and
 * reports 1011 to step 2's caller. If an activity this screen started for a result returns 1011,
 * it finishes as well, without setting a result of its own.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AccountSmBindStep3Activity extends AppActivity {


    private TextView tv_code;
    private TitleBar exchangeCodeTB;

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                // Started with startActivity, so this screen stays underneath and still receives
                // the 1011 exits when the user comes back.
                startActivity(new Intent(AccountSmBindStep3Activity.this, MerchantCardActivity.class));
                break;
            case R.id.tv_back:
                // The same 1011 as the title-bar exit, so step 2 handles both exits the same way.
                setResult(1011);
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSmBindStep3Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_sm_bind_step_3;
    }

    @Override
    protected void initView() {
        tv_code = findViewById(R.id.tv_code);
        exchangeCodeTB = findViewById(R.id.exchangeCodeTB);
        setOnClickListener(R.id.bt_sure, R.id.tv_back);
        // The title bar's back arrow also returns 1011, not the 1022 step 2 uses for its own title
        // bar, so it closes step 2 as well.
        exchangeCodeTB.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1011);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes without calling setResult, so the caller gets whatever result was last set
        // here.
        if (resultCode == 1011)
            finish();
    }

    Timer timer;
    int count = 60;

    private void addTimer() {
        count = 60;
        tv_code.setEnabled(false);
        tv_code.setText("重新获取" + count + "s");
        tv_code.setTextColor(ContextCompat.getColor(this, R.color.color_text_link));
        if (timer != null) {
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (count != 0) {
                    count--;
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }


            }
        }, 1000, 1000);//定时任务
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_code.setText("重新获取" + count + "s");
                    break;
                case 2:
                    tv_code.setEnabled(true);
                    tv_code.setText("重新发送");
                    tv_code.setTextColor(ContextCompat.getColor(AccountSmBindStep3Activity.this, R.color.color_text_link));
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    break;
            }
        }
    };
}
