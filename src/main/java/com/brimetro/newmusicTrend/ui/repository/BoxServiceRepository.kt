/*
 * Sends the box service's five calls through one path: each request is passed through
 * addSubscribe(call, true), then bound to the caller's lifecycle, then subscribed by the private
 * two-argument subscribe. Activity callers go through the three-argument overload, which does the
 * binding. The fragment calls bind inline and hand the stream straight to the two-argument
 * overload. Because every call ends in the same subscriber, success and failure reach result in
 * one shape for all of them.
 */
package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.box.BoxDetailsBean
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.brimetro.newmusicTrend.ui.box.bean.BoxRecordBean
import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.trello.rxlifecycle4.components.support.RxFragment
import io.reactivex.rxjava3.core.Observable

/**
 * 盲盒相关接口: each call is tied to the caller's screen and answers result with the data on
 * success, or with null data and the server's code and message on failure.
 */
class BoxServiceRepository {
    companion object {

        /**
         * 盲盒详情 by its nftCdId.
         */
        fun getHomeBanner(activity: RxAppCompatActivity, id: String, result: DataResult.Result<BoxDetailsBean?>) {
            // The id is passed unchanged to getNftCdById, and the answer is a BoxDetailsBean.
            subscribe(RetrofitApiManager.getBoxServiceUrl().getNftCdById(id), activity, result)
        }

        /**
         * 市场盲盒详情 by its goods id.
         */
        fun getMarketGoodsInfoById(activity: RxAppCompatActivity, id: String, result: DataResult.Result<BoxDetailsBean?>) {
            subscribe(RetrofitApiManager.getBoxServiceUrl().getMarketGoodsInfoById(id), activity, result)
        }

        /**
         * 盲盒开启记录, page from 1.
         */
        fun blindBoxOpenRecord(activity: RxAppCompatActivity, page: Int, result: DataResult.Result<BoxRecordBean?>) {
            subscribe(RetrofitApiManager.getBoxServiceUrl().blindBoxOpenRecord(page), activity, result)
        }

        /**
         * The user's casts of one box, page from 1.
         */
        fun getMyBuyBoxCastList(fragment: RxFragment, cdNftId: String, page: Int, result: DataResult.Result<DetailsListBean?>) {
            // Same steps as the activity overload, but bound to the fragment, so the stream is
            // built here and given to the two-argument subscribe.
            subscribe(RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getBoxServiceUrl().getMyBuyBoxCastList(cdNftId, page), true), fragment), result)
        }

        /**
         * 打开盲盒: opens one cast and answers the prize it gave.
         */
        fun blindBoxOpen(fragment: RxFragment, castId: String, result: DataResult.Result<BoxDetailsBean.PrizeListBean?>) {
            subscribe(RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getBoxServiceUrl().blindBoxOpen(castId), true), fragment), result)
        }

        /**
         * This is the activity-bound entry: it wraps and binds the call, then leaves the
         * subscription to the overload below.
         */
        private fun <T> subscribe(call: Observable<BaseResponseBean<T>>, activity: RxAppCompatActivity, result: DataResult.Result<T?>) {
            subscribe(RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(call, true), activity), result)
        }

        private fun <T> subscribe(call: Observable<BaseResponseBean<T>>, result: DataResult.Result<T?>) {
            call.subscribe(object : ModelSubscriber<T>() {
                override fun onSuccess(data: T) {
                    // Success pairs the data with a default ResponseStatus; result is typed T?, so
                    // the data may itself be null.
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(code: String, msg: String) {
                    // The base handling runs first, then the caller gets null data with a status
                    // marked unsuccessful.
                    super.resultMsg(code, msg)
                    result.onResult(DataResult(null, ResponseStatus(code, msg, false)))
                }
            })
        }
    }
}
