package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.brimetro.newmusicTrend.ui.send.bean.DonateDetailBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

/**
 * Commission service requests wired to the caller's screen; every outcome reaches result, with data
 * on success or null data and the server message and code on failure.
 */
class CommissionRepository {
    companion object {

        /**
         * Sends a share link's query (key "encryption") and hands back the server's ciphertext that
         * replaces it.
         */
        fun encryption(rxAppCompatActivity: RxAppCompatActivity, map: Map<String, String>, result: DataResult.Result<String>) {
            RetrofitApiManager.getCommissionService().encryption(map).run {
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxAppCompatActivity)
            }.subscribe(object : ModelSubscriber<String>() {
                override fun onSuccess(data: String) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                }
            })
        }

        /**
         * 捐赠列表, paged by the id of the last donation loaded ("" for the first page).
         */
        fun getCdNftDonateVoList(rxAppCompatActivity: RxAppCompatActivity, id: String, result: DataResult.Result<MutableList<DonateDetailBean>>) {
            RetrofitApiManager.getCommissionService().getCdNftDonateVoList(id).run {
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxAppCompatActivity)
            }.subscribe(object : ModelSubscriber<MutableList<DonateDetailBean>>() {
                override fun onSuccess(data: MutableList<DonateDetailBean>) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                }
            })
        }
    }
}
