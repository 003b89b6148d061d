package com.brimetro.newmusicTrend.ui.box.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.box.BoxDetailsBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

/**
 * Made with a message (or none) it only tells a result, as the batch exchange does: without a message
 * success, otherwise the server's failure message.
 * Its Builder opens one of the user's boxes: the first tap asks the server to open castId and shows the
 * prize, the second closes the dialog and tells the listener.
 */
class OpenBoxDialog @JvmOverloads constructor(context: Context, msg: String? = null) : BaseDialog(context) {
    init {
        setContentView(R.layout.dialog_open_box)
        setGravity(Gravity.CENTER)
        findViewById<TextView>(R.id.tv_message)!!.text = msg ?: "合成成功"
        findViewById<TextView>(R.id.tv_ok)!!.setOnClickListener { dismiss() }
    }

    companion object {
        class Builder(private val activity: RxAppCompatActivity, private val castId: String?) :
            BaseDialog.Builder<Builder>(activity) {
            private var listener: (() -> Unit)? = null
            private var opened = false
            private val tvMessage: TextView
            private val tvOk: TextView

            init {
                setContentView(R.layout.dialog_open_box)
                setGravity(Gravity.CENTER)
                tvMessage = findViewById(R.id.tv_message)
                tvOk = findViewById(R.id.tv_ok)
                tvMessage.text = "确定开启盲盒？"
                tvOk.setOnClickListener {
                    if (opened) {
                        dismiss()
                        listener?.invoke()
                    } else {
                        openBox()
                    }
                }
            }

            fun setOnOpenBoxListener(listener: () -> Unit): Builder {
                this.listener = listener
                return this
            }

            private fun openBox() {
                RetrofitApiManager.getBoxServiceUrl().blindBoxOpen(castId ?: "").run {
                    RetrofitApi.addSubscribe(this, true)
                }.run {
                    RetrofitApi.bindLifecycle(this, activity)
                }.subscribe(object : ModelSubscriber<BoxDetailsBean.PrizeListBean>() {
                    override fun onSuccess(data: BoxDetailsBean.PrizeListBean) {
                        opened = true
                        tvMessage.text = "恭喜获得${data.prizeName}"
                    }

                    override fun onFailure(msg: String) {
                        ToastUtils.show(msg)
                    }
                })
            }
        }
    }
}
