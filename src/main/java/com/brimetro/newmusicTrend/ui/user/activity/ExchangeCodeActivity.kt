package com.brimetro.newmusicTrend.ui.user.activity

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.mvp.BaseMVPBindActivity
import com.brimetro.newmusicTrend.ui.user.bean.ExchangeResult
import com.brimetro.newmusicTrend.ui.user.presenter.ExchangeCodePresenter
import com.brimetro.newmusicTrend.ui.user.view.ExchangeCodeView
import com.brimetro.newmusicTrend.ui.user.weight.ExchangeTipsDialog
import com.hjq.bar.TitleBar

/**
 * 兑换码: the code typed is redeemed through ExchangeCodePresenter; a redeemed code is told in
 * ExchangeTipsDialog, a refused one by the server's message.
 */
class ExchangeCodeActivity :
    BaseMVPBindActivity<ExchangeCodePresenter, ExchangeCodeView, ViewBinding>(), ExchangeCodeView {

    private lateinit var codeET: EditText

    override fun createPresenter(): ExchangeCodePresenter {
        return ExchangeCodePresenter()
    }

    override fun getUi(): ExchangeCodeView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_code
    }

    override fun initView() {
        codeET = findViewById(R.id.exchangeCodeET)
        findViewById<TitleBar>(R.id.exchangeCodeTB).leftView.setOnClickListener { finish() }
        setOnClickListener(R.id.exchangeCodeSubmitTV)
    }

    override fun initData() {
    }

    @SingleClick
    override fun onClick(view: View) {
        if (view.id == R.id.exchangeCodeSubmitTV) {
            presenter.requestConversion(this, codeET.text.toString().trim())
        }
    }

    override fun resultData(result: ExchangeResult) {
        codeET.setText("")
        val dialog = ExchangeTipsDialog()
        dialog.contentText = "兑换成功"
        dialog.isVisibleCancel = false
        dialog.show(supportFragmentManager, "exchangeTips")
    }
}
