/*
 * Shows the wallet payment outcome with one button that moves on to AccountSmBindStep1Activity. It
 * finishes itself on that click so back does not return here; the presenter and initData add no
 * behavior.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.ui.other.presenter.PayResultPresenter;
import com.brimetro.newmusicTrend.ui.other.view.PayResultView;
import com.brimetro.newmusicTrend.ui.user.activity.AccountSmBindStep1Activity;

public class OpenWalletPayResultActivity
        extends BaseMVPActivity<PayResultPresenter, PayResultView>
        implements PayResultView {

    private TextView payResultSubmitTV;

    private static final String IS_SUBSCRIBE = "isSubscribe";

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
        return R.layout.activity_open_wallet_pay_result;
    }

    @Override
    protected void initView() {
        payResultSubmitTV = findViewById(R.id.payResultSubmitTV);
        setOnClickListener(payResultSubmitTV);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only payResultSubmitTV is registered for clicks in initView. Finishing right after
        // startActivity keeps this result page out of the back stack.
        if (view == payResultSubmitTV) {
            startActivity(new Intent(this, AccountSmBindStep1Activity.class));
            finish();
        }
    }
}
