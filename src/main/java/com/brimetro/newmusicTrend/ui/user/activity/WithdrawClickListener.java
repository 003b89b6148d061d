/*
 * Handles withdraw taps. A usable balance of zero or less shows a toast; otherwise the activity
 * runs its identity check in withdrawal mode 0.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.view.View;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.aop.SingleClick;

class WithdrawClickListener implements View.OnClickListener {

    final MyWalletActivity activity;

    @Override
    @SingleClick
    public void onClick(View v) {
        if (activity.queryAccountBalanceBean.usableAmount <= 0) {
            ToastUtils.show("可提现余额为0");
        } else {
            activity.isIdentity(0);
        }
    }

    WithdrawClickListener(MyWalletActivity activity) {

        this.activity = activity;
    }
}
