/*
 * This is the contract the exchange-code screen implements: the loading toggles and toast from
 * BaseView, plus resultData, which receives a successful ExchangeResult.
 */
package com.brimetro.newmusicTrend.ui.user.view

import com.brimetro.newmusicTrend.app.mvp.BaseView
import com.brimetro.newmusicTrend.ui.user.bean.ExchangeResult

interface ExchangeCodeView : BaseView {
    override fun hideLoading()

    fun resultData(result: ExchangeResult)

    override fun showLoading()

    override fun showToastTip(s: CharSequence?)
}
