/*
 * The listing arrives as a serializable extra put by start, and initData fills the shared
 * confirm-order layout from it. The support button opens the notice dialog, and its confirm button
 * runs placeOrder. placeOrder sends the listing's fields to the market order call. On success the
 * returned payment bean, named after the box, goes to the payment screen and this screen closes.
 * On failure the server's code or message is shown.
 */
package com.brimetro.newmusicTrend.ui.box.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.box.BoxDetailsBean
import com.brimetro.newmusicTrend.databinding.ActivityConfirmOrderBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.dialog.OrderNoticeDialog
import com.brimetro.newmusicTrend.ui.other.activity.ZjOrderPayActivity
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository

/**
 * Shows a market box listing before ordering, like ConfirmOrderActivity does for a record:
 * confirming the notice places the order (goodsType 1) and opens the payment screen.
 */
class ConfirmBoxOrderActivity : AppActivity<ActivityConfirmOrderBinding>() {
    private lateinit var bean: BoxDetailsBean
    private var builder: OrderNoticeDialog.Builder? = null

    override fun getViewBind(): ActivityConfirmOrderBinding {
        return ActivityConfirmOrderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setOnClickListener(mBD.tvSupport)
    }

    override fun initData() {
        // Throws if the activity was started without this extra; start is what supplies it.
        bean = getSerializable(BEAN)!!
        mBD.tvAccount.text = bean.accountName
        mBD.tvAddress.text = bean.contractAddress
        mBD.tvTitle.text = bean.cdNftName
        // One string fills all three price fields: actualPrice 9.9 shows "¥9.9" in each.
        val price = "¥" + bean.actualPrice
        mBD.tvPrice.text = price
        mBD.tvAllPrice.text = price
        mBD.tvPriceCover.text = price
        GlideUtils.loadPicToImageView(this, bean.nftImage, mBD.ivCover)
        // Hidden because this screen shows a box, not a record.
        mBD.ivBeauty.visibility = View.GONE
        // castNum 3 with num 100 shows "#3" and "/100".
        mBD.tvCastNum.text = "#" + bean.castNum
        mBD.tvNum.text = "/" + bean.num
    }

    @SingleClick
    override fun onClick(view: View) {
        if (view.id != R.id.tv_support) return
        // One dialog builder is kept across taps; each tap sets its confirm listener again before
        // showing it.
        if (builder == null) {
            builder = OrderNoticeDialog.Builder(this)
        }
        // The notice is dismissed before the order request starts, so it cannot be confirmed twice
        // for one showing.
        builder!!.setOnClickListener(R.id.btn_confirm, BaseDialog.OnClickListener<View> { dialog, _ ->
            dialog.dismiss()
            placeOrder()
        })
        builder!!.show()
    }

    private fun placeOrder() {
        showDialog()
        // goodsType, orderType and platform are fixed at 1; every other value comes from the
        // listing bean.
        val params: MutableMap<String, Any> = HashMap()
        params["account"] = bean.account
        params["blockchainIdentify"] = bean.blockchainIdentify
        params["castId"] = bean.castId
        params["castNum"] = bean.castNum
        params["cdNftId"] = bean.cdNftId
        params["cdNftName"] = bean.cdNftName
        params["contractAddress"] = bean.contractAddress
        params["goodsId"] = bean.goodsId
        params["goodsType"] = 1
        params["nftImage"] = bean.nftImage
        params["num"] = bean.num
        params["orderType"] = 1
        params["platform"] = 1
        params["price"] = bean.price
        params["status"] = bean.status
        // The progress dialog is hidden first, on success and failure alike.
        MarketServiceRepository.getMarketPlaceOrder(this, params) { result ->
            hideDialog()
            if (result.responseStatus.isSuccess) {
                val zjPayBean = result.result
                zjPayBean.setNftName(bean.cdNftName)
                startActivity(Intent(this, ZjOrderPayActivity::class.java).putExtra("ZjPayBean", zjPayBean))
                // Closing here means backing out of payment does not return to this confirmation.
                finish()
            } else {
                ToastUtils.show(result.responseStatus.responseCodeOrMsg)
            }
        }
    }

    companion object {
        /**
         * The extra key shared by start and initData.
         */
        private const val BEAN = "bean"

        @JvmStatic
        fun start(context: Context, bean: BoxDetailsBean) {
            val intent = Intent(context, ConfirmBoxOrderActivity::class.java)
            intent.putExtra(BEAN, bean)
            context.startActivity(intent)
        }
    }
}
