package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.brimetro.newmusicTrend.ui.home.bean.DiscFusionRes
import com.brimetro.newmusicTrend.ui.home.bean.FusionDiscInfo
import com.brimetro.newmusicTrend.ui.synthetic.bean.MeltingSyntheticBean
import com.brimetro.newmusicTrend.ui.synthetic.bean.SyntheticDetailBean
import com.brimetro.newmusicTrend.ui.synthetic.bean.SyntheticListBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import io.reactivex.rxjava3.core.Observable

/**
 * 融合合成: each call is tied to the caller's screen and answers result with the data on success,
 * or with null data and the server's code and message on failure.
 */
class SyntheticRepository {
    companion object {

        /**
         * 合成 through the path given (composite or batchComposite), sent from the app platform (1).
         */
        fun requestDiscFusion(
            activity: RxAppCompatActivity,
            info: FusionDiscInfo,
            materialsGroup: Int,
            path: String,
            result: DataResult.Result<DiscFusionRes>
        ) {
            subscribe(RetrofitApiManager.getSyntheticService().requestDiscFusion(path, 1, materialsGroup, info), activity, result)
        }

        /**
         * 熔炼合成 through the path given (smelterComposite or batchSmelterComposite).
         */
        fun smelterComposite(
            activity: RxAppCompatActivity,
            info: MeltingSyntheticBean,
            path: String,
            result: DataResult.Result<DiscFusionRes>
        ) {
            subscribe(RetrofitApiManager.getSyntheticService().smelterComposite(path, info), activity, result)
        }

        //查询合成的唱片详情
        fun selectCompositeActivity(activity: RxAppCompatActivity, activityId: String, result: DataResult.Result<SyntheticDetailBean>) {
            subscribe(RetrofitApiManager.getSyntheticService().selectCompositeActivity(activityId), activity, result)
        }

        //正在进行中唱片合成, paged by the id of the last activity received ("" for the first page)
        fun selectCompositeActivityPage(activity: RxAppCompatActivity, sort: String, result: DataResult.Result<List<SyntheticListBean>>) {
            subscribe(RetrofitApiManager.getSyntheticService().selectCompositeActivityPage(sort), activity, result)
        }

        private fun <T> subscribe(call: Observable<out BaseResponseBean<out T?>>, activity: RxAppCompatActivity, result: DataResult.Result<T>) {
            RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(call, true), activity)
                .subscribe(object : ModelSubscriber<T?>() {
                    override fun onSuccess(data: T?) {
                        result.onResult(DataResult<T>(data, ResponseStatus()))
                    }

                    override fun resultMsg(code: String, msg: String) {
                        super.resultMsg(code, msg)
                        result.onResult(DataResult<T>(null, ResponseStatus(code, msg, false)))
                    }
                })
        }
    }
}
