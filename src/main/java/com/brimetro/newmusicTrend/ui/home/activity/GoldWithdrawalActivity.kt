/*
 * Lets the user withdraw a cash balance by picking one of two preset amounts and confirming.
 * initData chains two requests. The balance is fetched first, and only on success does the
 * exchange-rate request run, because it compares that balance with the offered amount. The rate
 * response fills goldExchangeBean and the selected amount, and the two choice buttons then switch
 * between its values. Confirming must pass the certification dialog check before the exchange
 * request is sent; on success the formatted amount goes to GoldWithdrawalResultActivity and this
 * screen closes. All amounts arrive in hundredths and are divided by 100 for display.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.content.Intent
import android.view.View
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.GoldExchangeBean
import com.brimetro.newmusicTrend.databinding.ActivityGoldWithdrawalBinding
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity
import java.text.DecimalFormat

/**
 * @description 现金红包提现
 */
class GoldWithdrawalActivity : AppActivity<ActivityGoldWithdrawalBinding>() {

    // 余额
    private var usableCashAmount: Double? = null

    /**
     * Holds the last successful exchange-rate response. It stays null until that response arrives,
     * so taps on either choice button do nothing before then.
     */
    private var goldExchangeBean: GoldExchangeBean? = null

    /**
     * Formats with up to two decimals and drops trailing zeros, so 1250 hundredths shows as 12.5.
     * It is created in initData before any request starts, so the callbacks always find it set.
     */
    private var dfs: DecimalFormat? = null

    override fun initView() {
        setOnClickListener(
            R.id.tv_with_choose1, R.id.tv_with_choose2, R.id.tv_sure
        )
    }

    /**
     * Amount to withdraw, in hundredths, and sent as-is in the exchange request. It is set to the
     * larger preset when rates arrive and then follows whichever choice button was tapped last.
     */
    private var amount = 0L
    override fun initData() {
        dfs = DecimalFormat("0.##")
        // Only the balance request starts here; the rate request is started from its callback.
        getQueryAccountBalance()
    }

    /**
     * 现金币种兑换信息
     */
    private fun getExchangeRateVo() {
        HomeDataRepository.getExchangeRateVo(
            this, "CA", "AB"
        ) { result ->
            if (result.responseStatus.isSuccess) {
                goldExchangeBean = result.result as GoldExchangeBean
                amount = goldExchangeBean!!.amount
                mBD.tvAmount.text = dfs?.format(result.result!!.amount.toFloat() / 100)
                // Both sides are in hundredths: a balance of 500 against an amount of 500 enables
                // the button, while 499 disables it. Only the larger preset is checked, and the
                // result does not change when the user switches choices.
                if (usableCashAmount!! >= result.result!!.amount.toFloat()) {
                    mBD.tvSure.isEnabled = true
                    mBD.tvSure.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.color_yellow)).intoBackground()
                    mBD.tvSure.setTextColor(resources.getColor(R.color.black))
                } else {
                    mBD.tvSure.isEnabled = false
                    mBD.tvSure.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.color_bg_hint)).intoBackground()
                    mBD.tvSure.setTextColor(resources.getColor(R.color.text_hint))
                }
                //填充提现金额数据
                mBD.tvWithChoose1.text = "¥" + dfs?.format(result.result!!.amount.toFloat() / 100)
                // The second option shows minAmount instead of amount.
                mBD.tvWithChoose2.text = "¥" + dfs?.format(result.result!!.minAmount.toFloat() / 100)
                mBD.tvWa2.text = "每个用户每日可提现${goldExchangeBean!!.number}次"
                mBD.tvWa1.text =
                    "提现额度会随着您的连续登录天数上涨，现金红包超过${dfs?.format(result.result!!.minAmount.toFloat() / 100)}元可直接全部提现。"
            }
        }
    }

    /**
     * 查询账户余额
     */
    private fun getQueryAccountBalance() {
        MarketServiceRepository.getQueryAccountBalance(this) { result ->
            if (result.responseStatus.isSuccess) {
                usableCashAmount = result.result!!.usableCashAmount.toDouble()
                mBD.tvRed.text = dfs?.format(result.result!!.usableCashAmount.toFloat() / 100)
                // Called only after usableCashAmount is set, which keeps the non-null assertion in
                // the rate callback from failing.
                getExchangeRateVo()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_with_choose1 -> {
                if (goldExchangeBean == null) {
                    return
                }
                // Highlights the larger option and greys the other, then selects its amount.
                mBD.tvWithChoose1.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.color_yellow))
                    .intoBackground()
                mBD.tvWithChoose2.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.color_bg_hint))
                    .intoBackground()
                mBD.tvWithChoose1.setTextColor(resources.getColor(R.color.black))
                mBD.tvWithChoose2.setTextColor(resources.getColor(R.color.text_hint))
                amount = goldExchangeBean!!.amount
            }
            R.id.tv_with_choose2 -> {
                if (goldExchangeBean == null) {
                    return
                }
                // Mirror of the first option: highlights the smaller option and selects minAmount.
                mBD.tvWithChoose1.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.color_bg_hint))
                    .intoBackground()
                mBD.tvWithChoose2.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.color_yellow))
                    .intoBackground()
                mBD.tvWithChoose1.setTextColor(resources.getColor(R.color.text_hint))
                mBD.tvWithChoose2.setTextColor(resources.getColor(R.color.black))
                amount = goldExchangeBean!!.minAmount
            }
            R.id.tv_sure -> {
                // The withdrawal proceeds only when this returns true; otherwise no request is
                // sent.
                val first = MyWalletActivity.showFirstCertificationDialog(
                    this, true
                )
                if (first) {
                    getExchange()
                }
            }
        }
    }

    //闪兑接口
    private fun getExchange() {
        showDialog()
        // Request body: the amount in hundredths, plus the same currency codes used for the rate
        // lookup and a fixed platform value.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["amount"] = amount
        map["exchange"] = "CA"
        map["exchangeBe"] = "AB"
        map["platform"] = "1"

        // The loading dialog shown above is hidden before either outcome is handled.
        HomeDataRepository.getExchange(this, map) { result ->
            hideDialog()
            if (result.responseStatus.isSuccess) {
                // The amount is passed as an already formatted string, so 1000 hundredths arrives
                // as "10".
                GoldWithdrawalActivity@ startActivity(
                    Intent(
                        getActivity(), GoldWithdrawalResultActivity::class.java
                    ).putExtra("amount", dfs?.format(amount.toFloat() / 100))
                )
                // Closes this screen so that going back from the result page skips it.
                finish()
            } else {
                // On failure the server message is shown and the user stays on this screen to
                // retry.
                ToastUtils.show(result.responseStatus.responseCodeOrMsg)
            }
        }
    }


    override fun getViewBind(): ActivityGoldWithdrawalBinding {
        return ActivityGoldWithdrawalBinding.inflate(layoutInflater)
    }
}
