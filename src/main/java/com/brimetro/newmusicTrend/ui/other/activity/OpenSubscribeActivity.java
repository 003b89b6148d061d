/*
 * Shows whether a subscription payment went through. initData reads the "outTradeNo" extra, shows
 * a progress dialog and asks selectMallPayByPayNo about the payment. The reply hides the dialog
 * and sets the result icon and text. tv_sure closes the page.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

/**
 * 开通订阅: after paying for a subscription, asks the server about the payment ("outTradeNo") and
 * shows whether the subscription is open. Only the server's answer counts as paid.
 */
public class OpenSubscribeActivity extends AppActivity {

    private ImageView iv_result;
    private TextView tv_result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_subscribe;
    }

    @Override
    protected void initView() {
        setTitle("开通订阅");
        iv_result = findViewById(R.id.iv_result);
        tv_result = findViewById(R.id.tv_result);
        setOnClickListener(R.id.tv_sure);
    }

    @Override
    protected void initData() {
        // A missing extra passes null to the lookup.
        String outTradeNo = getIntent().getStringExtra("outTradeNo");
        showDialog();
        NFTServiceRepository.selectMallPayByPayNo(this, outTradeNo, result -> {
            hideDialog();
            // Success needs all three of these: a successful response, a non-null result, and
            // status 1. For example, a successful response with status 0 shows 支付未完成，订阅未开通.
            if (result.getResponseStatus().isSuccess() && result.getResult() != null && result.getResult().status == 1) {
                iv_result.setImageResource(R.drawable.icon_pay_result_success);
                tv_result.setText("订阅已开通");
            } else {
                iv_result.setImageResource(R.drawable.icon_pay_result_error);
                // A failed request shows the response's code or message instead of the generic
                // text for an unpaid order.
                tv_result.setText(result.getResponseStatus().isSuccess() ? "支付未完成，订阅未开通" : result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            finish();
        }
    }
}
