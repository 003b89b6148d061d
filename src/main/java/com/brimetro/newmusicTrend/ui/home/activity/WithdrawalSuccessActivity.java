/*
 * Reads the extras once in initData and writes them into four labels; nothing is fetched. The back
 * key gives the caller the same result as the done button, so leaving either way ends the flow.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;

/**
 * The withdrawal application was accepted: card, amount, fee and what arrives (extras "bankCode",
 * "branchName", "money", "sxf", "real_money", in yuan). Done answers 1011, which closes the
 * withdrawal screens.
 */
public class WithdrawalSuccessActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_success;
    }

    @Override
    protected void initView() {
        setTitle("提现");
        setOnClickListener(R.id.tv_sure);
    }

    @Override
    protected void initData() {
        String bankCode = getIntent().getStringExtra("bankCode");
        // A missing bankCode shows an empty tail; a code shorter than four characters shows in
        // full.
        String tail = bankCode == null ? "" : bankCode.substring(Math.max(0, bankCode.length() - 4));
        ((TextView) findViewById(R.id.tv_bank)).setText("到账银行卡：" + getIntent().getStringExtra("branchName") + "（" + tail + "）");
        ((TextView) findViewById(R.id.tv_money)).setText("提现金额：" + getIntent().getStringExtra("money") + "元");
        ((TextView) findViewById(R.id.tv_sxf)).setText("手续费：" + getIntent().getStringExtra("sxf") + "元");
        ((TextView) findViewById(R.id.tv_real_money)).setText("实际到账：" + getIntent().getStringExtra("real_money") + "元");
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            setResult(1011);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the result goes with it.
        setResult(1011);
        super.onBackPressed();
    }
}
