package com.brimetro.newmusicTrend.utils.pay

import android.app.Activity
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean
import com.brimetro.pay.PayMessage
import com.cpcn.cpcn_pay_sdk.CPCNPay
import org.simple.eventbus.EventBus

/**
 * Hands WeChat and Alipay payments to the CPCN pay SDK. A payment that cannot be started posts
 * "payError"; the screens learn of a payment made only from the server.
 */
object PayUtils {

    fun onAliPay(sign: String?, context: Activity) {
        if (!CPCNPay.zhifubaoPay(context, sign) { }) {
            EventBus.getDefault().post(PayMessage("payError", "支付失败"))
        }
    }

    fun onWeChatPay(payBean: PayBean, context: Activity) {
        CPCNPay.weixinPay(context, payBean.appid, payBean.tn)
    }
}
