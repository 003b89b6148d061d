/*
 * Wraps the dynamic service's topic, publishing and followed-idol requests as callback-style
 * calls. Each method sends its request through RetrofitApi.addSubscribe with true and, except in
 * one publishDynamic overload, through RetrofitApi.bindLifecycle with the given activity. It then
 * subscribes a ModelSubscriber that overrides only onSuccess and resultMsg. Callers always receive
 * a DataResult from either of those two paths: on success it carries the data and a default
 * ResponseStatus, and on failure it carries null data and a status flagged false.
 */
package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.ui.dynamic.bean.DynamicIdolBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.PublishDynamicBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

class DynamicRepository {
    companion object {
        /**
         * The title is passed to the service as given, and the matching topic list is returned
         * through result.
         */
        fun selectTopicList(rxAppCompatActivity: RxAppCompatActivity, title: String, result: DataResult.Result<List<TopicListBean>>) {
            RetrofitApiManager.getDynamicService().selectTopicList(title).run {
                // run returns its block's result, so whatever addSubscribe returns is what
                // bindLifecycle receives, and bindLifecycle's return is the object that gets
                // subscribed. Swapping the two run blocks changes the order in which these
                // wrappers are applied.
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxAppCompatActivity)
            }.subscribe(object : ModelSubscriber<MutableList<TopicListBean>>() {
                override fun onSuccess(data: MutableList<TopicListBean>) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    // Calling super first keeps the base ModelSubscriber handling, and then the
                    // caller gets null data with msg, errorCode and false.
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                }
            })
        }

        /**
         * number is a String that defaults to "6". Because it comes before result, callers who
         * leave it at the default must pass result by name or as a trailing lambda.
         */
        fun selectTopTopicList(rxAppCompatActivity: RxAppCompatActivity, number:String = "6",result: DataResult.Result<List<TopicListBean>>) {
            RetrofitApiManager.getDynamicService().selectTopTopicList(number).run {
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxAppCompatActivity)
            }.subscribe(object : ModelSubscriber<MutableList<TopicListBean>>() {
                override fun onSuccess(data: MutableList<TopicListBean>) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                }
            })
        }

        /**
         * Sends the PublishDynamicBean and returns the created entry as
         * SelectDynamicVoBean.DataBean. This overload binds the request to the activity.
         */
        fun publishDynamic(rxAppCompatActivity: RxAppCompatActivity,bean: PublishDynamicBean, result: DataResult.Result<SelectDynamicVoBean.DataBean>) {
            RetrofitApiManager.getDynamicService().publishDynamic(bean).run {
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxAppCompatActivity)
            }.subscribe(object : ModelSubscriber<SelectDynamicVoBean.DataBean>() {
                override fun onSuccess(data: SelectDynamicVoBean.DataBean) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                }
            })
        }
        /**
         * This overload takes no activity, so the chain skips bindLifecycle and subscribes
         * directly to what addSubscribe returns. The callbacks are not tied to any screen's
         * lifecycle through this path.
         */
        fun publishDynamic(bean: PublishDynamicBean, result: DataResult.Result<SelectDynamicVoBean.DataBean>) {
            RetrofitApiManager.getDynamicService().publishDynamic(bean).run {
                RetrofitApi.addSubscribe(this, true)
            }.subscribe(object : ModelSubscriber<SelectDynamicVoBean.DataBean>() {
                override fun onSuccess(data: SelectDynamicVoBean.DataBean) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                }
            })
        }

        /**
         * The map of string lists is sent as the request body, and the service's topic list comes
         * back through result.
         */
        fun addTopic(rxAppCompatActivity: RxAppCompatActivity,bean: Map<String, List<String>>, result: DataResult.Result<List<TopicListBean>>) {
            RetrofitApiManager.getDynamicService().addTopic(bean).run {
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxAppCompatActivity)
            }.subscribe(object : ModelSubscriber<MutableList<TopicListBean>>() {
                override fun onSuccess(data: MutableList<TopicListBean>) {
                    result.onResult(DataResult(data, ResponseStatus()))
                }

                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                    result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                }
            })
        }

        fun queryIdolSettlementListIsFollowing(rxAppCompatActivity: RxAppCompatActivity, result: DataResult.Result<List<DynamicIdolBean>>) {
            // When no account is available the request still goes out, with an empty string as the
            // account. It does not fail locally.
            val account = Session.tryToGetAccount() ?: ""
            RetrofitApiManager.getDynamicService().queryIdolSettlementListIsFollowing(
                account
            ).run {
                RetrofitApi.addSubscribe(this, true)
            }.run {
                RetrofitApi.bindLifecycle(this, rxAppCompatActivity)
            }.subscribe(object : ModelSubscriber<MutableList<DynamicIdolBean>>() {
                // MutableList is handed over where the callback expects List, so the caller
                // receives the same list object the subscriber was given.
                override fun onSuccess(data: MutableList<DynamicIdolBean>) {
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
