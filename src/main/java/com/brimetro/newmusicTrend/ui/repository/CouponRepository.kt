/*
 * Fetches coupon lists from the coupon service and passes each outcome to a DataResult.Result
 * callback. Both methods build the same chain: the service call goes through
 * RetrofitApi.addSubscribe with true, then through RetrofitApi.bindLifecycle with the calling
 * screen, and the result of that is what gets subscribed. Success and failure both end in one
 * onResult call.
 */
package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.brimetro.newmusicTrend.ui.coupon.bean.CouponBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.trello.rxlifecycle4.components.support.RxFragment

class CouponRepository {
    companion object {


        /**
         * The sort value goes to the service unchanged. On success the callback gets the returned
         * list with a default ResponseStatus. On failure it gets null data with a status built
         * from msg and errorCode and flagged false.
         */
        fun getCouponList(rxFragment: RxFragment, sort : String, result: DataResult.Result<List<CouponBean>>) {
            RetrofitApiManager.getCouponService().getCouponList(sort).run {
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxFragment)
            }.subscribe(object : ModelSubscriber<MutableList<CouponBean>>() {
                override fun onSuccess(data: MutableList<CouponBean>) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    // super.resultMsg runs first, so the base subscriber's own handling happens
                    // before the caller sees the failure.
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null,  ResponseStatus(msg, errorCode, false)))
                }
            })
        }
        /**
         * Follows the same flow as getCouponList, but the request is keyed by cdNftId and bound to
         * an activity instead of a fragment.
         */
        fun getUseCouponList(rxAppCompatActivity: RxAppCompatActivity, cdNftId: String, result: DataResult.Result<List<CouponBean>>) {
            RetrofitApiManager.getCouponService().getUseCouponList(cdNftId).run {
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxAppCompatActivity)
            }.subscribe(object : ModelSubscriber<MutableList<CouponBean>>() {
                override fun onSuccess(data: MutableList<CouponBean>) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null,  ResponseStatus(msg, errorCode, false)))
                }
            })
        }

    }
}
