/*
 * Shows the withdrawn amount, which GoldWithdrawalActivity passes in as the formatted "amount"
 * string extra; the screen does no other setup or loading.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityGoldWithdrawalReslutBinding

/**
 * @description 提现成功结果页 activity_gold_withdrawal_reslut
 */
class GoldWithdrawalResultActivity :
    AppActivity<ActivityGoldWithdrawalReslutBinding>() {
    override fun initView() {
    }

    override fun initData() {
        // If the extra is missing, the text is set to null.
        mBD.tvAmount.text = (intent.getStringExtra("amount"))
    }

    override fun getViewBind(): ActivityGoldWithdrawalReslutBinding {
        return ActivityGoldWithdrawalReslutBinding.inflate(layoutInflater)
    }
}
