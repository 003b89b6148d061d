/*
 * Holds two paged gift-service calls that share the same steps. Each call wraps its request with
 * addSubscribe(…, true), binds it to the calling activity and subscribes its own ModelSubscriber.
 * Both report a GiftListBean on success, and null data with an unsuccessful ResponseStatus on
 * failure. A caller must therefore check isSuccess before reading the result.
 */
package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.gift.GiftListBean
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

/**
 * 礼物相关接口: each call is tied to the caller's screen and answers result with the data on
 * success, or with null data and the server's code and message on failure.
 */
class GiftServiceRepository {
    companion object {

        //查询用户盲盒
        fun blindBox(activity: RxAppCompatActivity, page: Int, result: DataResult.Result<GiftListBean?>) {
            // The request is wrapped first and bound to the activity second; the subscription is
            // made on the bound stream.
            RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getGiftService().blindBox(page), true), activity)
                .subscribe(object : ModelSubscriber<GiftListBean>() {
                    override fun onSuccess(data: GiftListBean) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(code: String, msg: String) {
                        super.resultMsg(code, msg)
                        // A server error still reaches the caller, with null data, after the base
                        // class's own handling.
                        result.onResult(DataResult(null, ResponseStatus(code, msg, false)))
                    }
                })
        }

        //盲盒开启记录
        fun blindBoxOpenRecord(activity: RxAppCompatActivity, page: Int, result: DataResult.Result<GiftListBean?>) {
            // Same steps as blindBox with another endpoint; the page number is passed on
            // unchanged.
            RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getGiftService().blindBoxOpenRecord(page), true), activity)
                .subscribe(object : ModelSubscriber<GiftListBean>() {
                    override fun onSuccess(data: GiftListBean) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(code: String, msg: String) {
                        super.resultMsg(code, msg)
                        result.onResult(DataResult(null, ResponseStatus(code, msg, false)))
                    }
                })
        }
    }
}
