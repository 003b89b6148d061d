/*
 * Forwards each of the seven artist calls to IdolService and sends every one through the private
 * generic subscribe. The lifecycle binding and the shape of the answer are therefore decided in
 * one place. Arguments pass through unchanged, nullable accounts included. The one exception is
 * selectDynamicVoList, which first copies its map into a new HashMap.
 */
package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.idol.IdolDetailBean
import com.brimetro.newmusicTrend.bean.idol.IdolRecordBean
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean
import com.brimetro.newmusicTrend.bean.idol.SpuListBean
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.brimetro.newmusicTrend.ui.dynamic.bean.IdolBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Idol (artist) calls of IdolService. Each passes its request through addSubscribe and then
 * bindLifecycle, and hands the outcome to result: the data with a default ResponseStatus on
 * success, null data with the message, the code and false on failure.
 */
class IdolServiceRepository {
    companion object {

        /**
         * A null idolAccount is passed on as is; the answer is the server's string.
         */
        fun followIdol(rxAppCompatActivity: RxAppCompatActivity, idolAccount: String?, result: DataResult.Result<String>) {
            subscribe(rxAppCompatActivity, RetrofitApiManager.getIdolService().followIdol(idolAccount), result)
        }

        fun cancelFollowIdol(rxAppCompatActivity: RxAppCompatActivity, idolAccount: String?, result: DataResult.Result<String>) {
            subscribe(rxAppCompatActivity, RetrofitApiManager.getIdolService().cancelFollowIdol(idolAccount), result)
        }

        fun queryIdolSettlement(rxAppCompatActivity: RxAppCompatActivity, account: String?, result: DataResult.Result<IdolDetailBean>) {
            subscribe(rxAppCompatActivity, RetrofitApiManager.getIdolService().queryIdolSettlement(account), result)
        }

        /**
         * The result type allows a null list, so even a success may carry no list.
         */
        fun queryCdNft(rxAppCompatActivity: RxAppCompatActivity, idolAccount: String, result: DataResult.Result<MutableList<IdolRecordBean>?>) {
            subscribe(rxAppCompatActivity, RetrofitApiManager.getIdolService().queryCdNft(idolAccount), result)
        }

        fun queryIdolList(rxAppCompatActivity: RxAppCompatActivity, result: DataResult.Result<MutableList<IdolBean>>) {
            subscribe(rxAppCompatActivity, RetrofitApiManager.getIdolService().queryIdolList(), result)
        }

        /**
         * page is an Int while pageSize is a nullable String; both go to spuList unchanged.
         */
        fun spuList(rxAppCompatActivity: RxAppCompatActivity, id: String?, page: Int, pageSize: String?, result: DataResult.Result<SpuListBean>) {
            subscribe(rxAppCompatActivity, RetrofitApiManager.getIdolService().spuList(id, page, pageSize), result)
        }

        /**
         * The map is sent as the body as it is (topic, search text, artist, page number and size).
         */
        fun selectDynamicVoList(rxAppCompatActivity: RxAppCompatActivity, map: Map<out String?, Any?>, result: DataResult.Result<SelectDynamicVoBean>) {
            // HashMap(map) copies the entries into a new mutable map of the type the service
            // method takes.
            subscribe(rxAppCompatActivity, RetrofitApiManager.getIdolService().selectDynamicVoList(HashMap(map)), result)
        }

        /**
         * result is typed T, yet a failure passes null data, so a caller must check the status
         * before using the result even when T is non-null.
         */
        private fun <T> subscribe(rxAppCompatActivity: RxAppCompatActivity, observable: Observable<BaseResponseBean<T>>, result: DataResult.Result<T>) {
            RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(observable, true), rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<T>() {
                    override fun onSuccess(data: T) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        // The two strings go into ResponseStatus in the order this override
                        // receives them, followed by false.
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }
    }
}
