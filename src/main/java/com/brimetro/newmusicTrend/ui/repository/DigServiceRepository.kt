/*
 * Wraps each remote call of the dig service in a small function that turns its reply into a
 * DataResult and hands it to a callback supplied by the caller. Every function gets its request
 * from RetrofitApiManager.getDigServiceUrl() and passes it through RetrofitApi.addSubscribe with
 * true. Most functions then tie the request to an RxFragment or RxAppCompatActivity with
 * RetrofitApi.bindLifecycle before subscribing. A ModelSubscriber splits the outcome: onSuccess
 * gives the data with a default ResponseStatus, and resultMsg gives null data with the message,
 * the error code and a false flag. The class holds no state, so the calls can be made in any
 * order.
 */
package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.brimetro.newmusicTrend.ui.listenmusic.bean.DigRecordBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.MusicItemBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.MusicListBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.MusicRecordBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.RuleBean
import com.brimetro.newmusicTrend.ui.user.bean.PersonBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.trello.rxlifecycle4.components.support.RxFragment

/**
 * The class has no instance members. All behaviour lives in the companion object, so it is used
 * without being constructed.
 */
class DigServiceRepository {

    /**
     * Where both kinds of screen need the same request, a function comes in a fragment form and an
     * activity form. The two forms differ only in which lifecycle owner the call is bound to.
     */
    companion object {

        /**
         * The result type is Int? because the failure path passes null data. Callers should check
         * the status before reading the number.
         */
        fun judgeExistIDCard(rxFragment: RxFragment, result: DataResult.Result<Int?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().judgeExistIDCard(), true)
            RetrofitApi.bindLifecycle(call, rxFragment)
                .subscribe(object : ModelSubscriber<Int>() {
                    override fun onSuccess(data: Int) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    // super.resultMsg runs before the callback, so the base subscriber's error
                    // handling is kept. The caller then receives null data and a status with
                    // success set to false.
                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * This is the activity form of the fragment overload above. It builds the same request and
         * maps the result the same way, but binds to the activity's lifecycle instead.
         */
        fun judgeExistIDCard(rxAppCompatActivity: RxAppCompatActivity, result: DataResult.Result<Int?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().judgeExistIDCard(), true)
            RetrofitApi.bindLifecycle(call, rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<Int>() {
                    override fun onSuccess(data: Int) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * This call is fire-and-forget. It is not passed through bindLifecycle and takes no
         * callback, so nothing here disposes it when a screen closes. Its outcome, success or
         * error, reaches only ModelSubscriber's own handling.
         */
        fun insertDigRecord() {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().insertDigRecord(), true)
            // Subscribing directly, without bindLifecycle, is what starts the request. The empty
            // onSuccess discards the returned Int.
            call.subscribe(object : ModelSubscriber<Int>() {
                override fun onSuccess(data: Int) {}
                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                }
            })
        }

        /**
         * This follows the same fire-and-forget pattern as insertDigRecord. The id is forwarded
         * unchecked, so a null id is passed to the service call as null.
         */
        fun musicAddClick(id: String?) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().musicAddClick(id), true)
            call.subscribe(object : ModelSubscriber<Int>() {
                override fun onSuccess(data: Int) {}
                override fun resultMsg(msg: String, errorCode: String) {
                    super.resultMsg(msg, errorCode)
                }
            })
        }

        /**
         * The caller's map is sent as the request parameters. The callback is declared with a
         * non-null String, yet the failure path passes null data, so the DataResult constructor
         * evidently accepts a null payload.
         */
        fun insertMusicMineAccount(rxAppCompatActivity: RxAppCompatActivity, map: Map<String, String>, result: DataResult.Result<String>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().insertMusicMineAccount(map), true)
            RetrofitApi.bindLifecycle(call, rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<String>() {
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
         * This returns the list from the service, with null data in place of a list on failure.
         */
        fun queryDigPerson(rxFragment: RxFragment, result: DataResult.Result<List<MusicItemBean?>?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().queryDigPerson(), true)
            RetrofitApi.bindLifecycle(call, rxFragment)
                .subscribe(object : ModelSubscriber<List<MusicItemBean>>() {
                    override fun onSuccess(data: List<MusicItemBean>) {
                        // The subscriber's List<MusicItemBean> is passed to a callback typed
                        // List<MusicItemBean?>?. Kotlin's read-only List is covariant, so no cast
                        // or conversion is needed.
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        fun queryMyDigRecord(rxFragment: RxFragment, result: DataResult.Result<DigRecordBean?>) {
            // The map is created empty and nothing is added before the call, so it supplies no
            // entries to the request. Any parameter meant to be sent must be put into it before
            // addSubscribe runs.
            val map: MutableMap<String, Int> = LinkedHashMap()
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().queryMyDigRecord(map), true)
            RetrofitApi.bindLifecycle(call, rxFragment)
                .subscribe(object : ModelSubscriber<DigRecordBean>() {
                    override fun onSuccess(data: DigRecordBean) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * Unlike queryMyDigRecord, the caller supplies the parameter map. Its keys and values are
         * nullable, matching what the service method takes.
         */
        fun queryMusicDigRecord(rxFragment: RxFragment, map: Map<String?, Int?>, result: DataResult.Result<MusicRecordBean?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().queryMusicDigRecord(map), true)
            RetrofitApi.bindLifecycle(call, rxFragment)
                .subscribe(object : ModelSubscriber<MusicRecordBean>() {
                    override fun onSuccess(data: MusicRecordBean) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * This is the fragment form. The activity overload below builds the same request.
         */
        fun queryMusicSongList(rxFragment: RxFragment, result: DataResult.Result<MusicListBean?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().queryMusicSongList(), true)
            RetrofitApi.bindLifecycle(call, rxFragment)
                .subscribe(object : ModelSubscriber<MusicListBean>() {
                    override fun onSuccess(data: MusicListBean) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        @JvmStatic
        fun queryMusicSongList(rxAppCompatActivity: RxAppCompatActivity, result: DataResult.Result<MusicListBean?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().queryMusicSongList(), true)
            RetrofitApi.bindLifecycle(call, rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<MusicListBean>() {
                    override fun onSuccess(data: MusicListBean) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * This fetches the rule data. On failure the callback gets null data together with the
         * server's message and code.
         */
        fun queryMusicRule(rxFragment: RxFragment, result: DataResult.Result<RuleBean?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().queryMusicRule(), true)
            RetrofitApi.bindLifecycle(call, rxFragment)
                .subscribe(object : ModelSubscriber<RuleBean>() {
                    override fun onSuccess(data: RuleBean) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * The type parameter defaults to 1, but it comes before result. To rely on the default, a
         * Kotlin caller must pass result by name, or as a trailing lambda if Result is a fun
         * interface.
         */
        fun privacySwitchQuery(rxAppCompatActivity: RxAppCompatActivity, type: Int = 1, result: DataResult.Result<Int?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().privacySwitchQuery(type), true)
            RetrofitApi.bindLifecycle(call, rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<Int?>() {
                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }

                    // This unwrapped overload does nothing here. On success, anything the caller
                    // sees comes from the full-response overload below.
                    override fun onSuccess(data: Int?) {

                    }

                    // The full response is used so the server message reaches the caller
                    override fun onSuccess(data: BaseResponseBean<Int?>) {
                        // Success is reported with the server's msg, an empty error code and true,
                        // even when data.data is null. Callers must not treat null data as a
                        // failure here.
                        result.onResult(DataResult(data.data, ResponseStatus(data.msg, "", true)))
                    }
                })
        }

        /**
         * This sends the state to set, with the same type selector as privacySwitchQuery (default
         * 1). Unlike the query, the result comes from the unwrapped onSuccess with a default
         * status, so no server message reaches the caller on success.
         */
        fun privacySwitch(rxAppCompatActivity: RxAppCompatActivity, state: Int, type: Int = 1, result: DataResult.Result<Int?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().privacySwitch(state, type), true)
            RetrofitApi.bindLifecycle(call, rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<Int?>() {
                    override fun onSuccess(data: Int?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * The amount is forwarded as the String it was given. Nothing here parses it or checks its
         * range before the request.
         */
        fun setAmount(rxAppCompatActivity: RxAppCompatActivity, amount: String, result: DataResult.Result<String?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().setAmount(amount), true)
            RetrofitApi.bindLifecycle(call, rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<String?>() {
                    override fun onSuccess(data: String?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * The subscriber is typed PersonBean?, so a success with null data is passed on as null
         * with a default status. In the data alone that looks like a failure, so only the status
         * tells the two apart.
         */
        fun queryIDCardPicture(rxAppCompatActivity: RxAppCompatActivity, result: DataResult.Result<PersonBean?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().queryIDCardPicture(), true)
            RetrofitApi.bindLifecycle(call, rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<PersonBean?>() {
                    override fun onSuccess(data: PersonBean?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         * The url is forwarded to the service call, and the reply string becomes the data. As in
         * the other functions, a failure gives null data with the server's message and code.
         */
        fun getFile(rxAppCompatActivity: RxAppCompatActivity, url: String, result: DataResult.Result<String?>) {
            val call = RetrofitApi.addSubscribe(RetrofitApiManager.getDigServiceUrl().getFile(url), true)
            RetrofitApi.bindLifecycle(call, rxAppCompatActivity)
                .subscribe(object : ModelSubscriber<String?>() {
                    override fun onSuccess(data: String?) {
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
