/*
 * Wraps each music-service network call in the same shape: build the request from
 * RetrofitApiManager.getMusicService(), pass it to RetrofitApi.addSubscribe with true, hand that
 * and the calling fragment or activity to RetrofitApi.bindLifecycle, then subscribe a
 * ModelSubscriber. A success reaches the caller's DataResult.Result as DataResult(data,
 * ResponseStatus()). A failure reported through resultMsg arrives as DataResult(null,
 * ResponseStatus(msg, errorCode, false)) after the base handler has run. No state is kept between
 * calls, and each method returns Unit, so callers learn the outcome only through the callback.
 */
package com.brimetro.newmusicTrend.ui.repository

import com.brimetro.newmusicTrend.api.RetrofitApi
import com.brimetro.newmusicTrend.api.RetrofitApiManager
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.bean.SearchMusicToRecommendBean
import com.brimetro.newmusicTrend.bean.home.HolderBean
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.bean.nft.MusicBean
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.result.ResponseStatus
import com.brimetro.newmusicTrend.ui.home.bean.SearchBean
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean
import com.brimetro.newmusicTrend.ui.player.bean.UploadCoverBean
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.trello.rxlifecycle4.components.support.RxFragment
import okhttp3.MultipartBody

/**
 * Holds no instance fields or constructor logic; every entry point lives in the companion object,
 * so there is nothing to create or share between calls.
 */
class MusicServiceRepository {
    /**
     * Members are called as MusicServiceRepository.name(...), with the caller's screen passed in
     * explicitly. The repository keeps no reference to that screen once subscribe has been called.
     */
    companion object {
        /**
         *
         *  分享收藏接口
         *
         * @param result DataResult.Result<Int>
         */
        fun musicCollectOrShare(
            rxFragment: RxFragment,
            collectShareType: String,
            collection: String,
            id: String,
            result: DataResult.Result<Int>
        ) {
            // The nesting order matters: the service call is built first, addSubscribe wraps it,
            // and bindLifecycle receives the wrapped stream together with the fragment. The
            // subscribe call chained on the outcome is what attaches the success and failure
            // handlers below.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService()
                        .musicCollectOrShare(collectShareType, collection, id),
                    true
                ),
                rxFragment
            )
                .subscribe(object : ModelSubscriber<Int>() {
                    // Data is nullable here, so a success can still carry null. The caller then
                    // gets DataResult(null, ResponseStatus()), which differs from a failure only
                    // in its status, and must null-check the data even on success.
                    override fun onSuccess(data: Int?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    // Runs super.resultMsg before notifying the caller, so whatever the base
                    // ModelSubscriber does with the message happens first. The caller's callback
                    // fires only after that.
                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        // For example, resultMsg("timeout", "500") produces DataResult(null,
                        // ResponseStatus("timeout", "500", false)). The false flag and the null
                        // data are what separate this from the success path.
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         *
         *  收藏接口
         *
         * @param result DataResult.Result<Int>
         */
        fun musicCollectOrShare(
            rxFragment: RxAppCompatActivity,
            collectShareType: String,
            collection: String,
            id: String,
            result: DataResult.Result<Int>
        ) {
            // Activity overload of the collect/share call. The parameter keeps the name rxFragment
            // although it is an RxAppCompatActivity, and the same three strings are forwarded in
            // the same order.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService()
                        .musicCollectOrShare(collectShareType, collection, id),
                    true
                ),
                rxFragment
            )
                .subscribe(object : ModelSubscriber<Int>() {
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
         *
         * 音乐厅查看个人详情
         */
        fun queryMusicPlayerPersonVo(
            rxFragment: RxFragment,
            id: Int,
            result: DataResult.Result<HolderBean>
        ) {
            // The numeric id is forwarded unchanged. The HolderBean that comes back is passed to
            // the caller as-is, with no mapping or caching.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService().queryMusicPlayerPersonVo(id),
                    true
                ),
                rxFragment
            )
                .subscribe(object : ModelSubscriber<HolderBean>() {
                    override fun onSuccess(data: HolderBean?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }


        /**
         *
         * 查询歌曲列表 我喜欢
         */
        fun queryLoveMusicList(
            rxFragment: RxFragment,
            result: DataResult.Result<List<HomeMusicBean>>
        ) {
            // Takes no request arguments, so the list returned depends only on what the service
            // side resolves for the current session.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService().queryLoveMusicList(),
                    true
                ),
                rxFragment
            )
                .subscribe(object : ModelSubscriber<List<HomeMusicBean>>() {
                    override fun onSuccess(data: List<HomeMusicBean>?) {
                        result.onResult(DataResult(data, ResponseStatus()))

                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }


        /**
         *
         * 根据分类id查询歌曲列表
         * @param musicHallId 歌曲分类id
         */
        fun queryMusicListByMusicHallId(
            rxFragment: RxFragment,
            musicHallId: String,
            result: DataResult.Result<List<HomeMusicBean>>
        ) {
            // musicHallId is forwarded verbatim. An empty or unknown id is not checked here, and
            // whatever the service answers reaches the caller.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService().queryMusicListByMusicHallId(musicHallId),
                    true
                ),
                rxFragment
            )
                .subscribe(object : ModelSubscriber<List<HomeMusicBean>>() {
                    override fun onSuccess(data: List<HomeMusicBean>?) {
                        // A list can arrive null or empty. Both count as success here, so callers
                        // need to tell apart "no songs" and "no data".
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }

                })
        }


        /**
         *
         * 查询歌曲详情
         * @param musicId 歌曲id
         */
        fun queryCdNftMusicDetails(
            rxFragment: RxFragment,
            musicId: String,
            result: DataResult.Result<MusicBean>
        ) {
            // musicId goes straight to queryCdNftMusicDetails. The single MusicBean in the reply
            // is the only value delivered, with no retry on failure.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService().queryCdNftMusicDetails(musicId),
                    true
                ),
                rxFragment
            )
                .subscribe(object : ModelSubscriber<MusicBean>() {
                    override fun onSuccess(data: MusicBean?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }


        /**
         *
         * 是否查询旧曲库
         */
        fun queryListenMusicOldNew(
            rxActivity: RxAppCompatActivity,
            result: DataResult.Result<Int>
        ) {
            // The Int reply is handed over untouched. Deciding which library to use from it is
            // left to the caller.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService().queryListenMusicOldNew(),
                    true
                ),
                rxActivity
            )
                .subscribe(object : ModelSubscriber<Int>() {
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
         *
         * 上传要保持在服务器的设备标识
         */
        fun addAccountAuroraPushByRegistrationId(
            rxActivity: RxAppCompatActivity,
            platform: String,
            registrationId: String,
            result: DataResult.Result<Int>
        ) {
            // platform and registrationId are passed positionally in that order. Swapping them at
            // a call site would still compile, because both are Strings.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService().addAccountAuroraPushByRegistrationId(
                        platform,
                        registrationId
                    ),
                    true
                ),
                rxActivity
            )
                .subscribe(object : ModelSubscriber<Int>() {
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
         *
         * 搜索榜单、CDNFT、官方通知
         */
        fun searchCdNftOrMusicOrNotice(
            rxActivity: RxAppCompatActivity,
            searchValue: String, searchType: Int,
            result: DataResult.Result<SearchBean>
        ) {
            // searchValue and searchType are forwarded together, and the reply is always typed as
            // one SearchBean. Any split into separate result groups happens inside that bean, not
            // here.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService()
                        .searchCdNftOrMusicOrNotice(searchValue, searchType),
                    true
                ),
                rxActivity
            )
                .subscribe(object : ModelSubscriber<SearchBean>() {
                    override fun onSuccess(data: SearchBean?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }


        /**
         *
         * 获取向歌单推荐歌曲列表
         */
        fun searchMusicToRecommendSongList(
            rxActivity: RxAppCompatActivity,
            searchValue: String,
            songListId: String,
            result: DataResult.Result<List<SearchMusicToRecommendBean>>
        ) {
            // The service call takes searchValue first and songListId second, matching this
            // method's parameter order.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService().searchMusicToRecommendSongList(searchValue, songListId),
                    true
                ),
                rxActivity
            )
                .subscribe(object : ModelSubscriber<List<SearchMusicToRecommendBean>>() {
                    override fun onSuccess(data: List<SearchMusicToRecommendBean>?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }


        /**
         *
         * share--校验分享参数（分享歌曲认证）
         *
         * @param rxActivity RxAppCompatActivity
         * @param cdNftId String
         * @param result DataResult.Result<ShareBean>
         */
        fun queryMusicFlagVo(
            rxActivity: RxAppCompatActivity,
            cdNftId: String = "",
            musicId: String = "",
            nftMusicType: Int = 1,
            result: DataResult.Result<ShareBean>,
        ) {
            // The defaults are sent as-is. For example, queryMusicFlagVo(activity, cdNftId = "42",
            // result = r) sends ("42", "", 1). Because result follows the defaulted parameters,
            // skipping any of them requires naming the later arguments.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(
                    RetrofitApiManager.getMusicService().queryMusicFlagVo(cdNftId, musicId, nftMusicType),
                    true
                ),
                rxActivity
            )
                .subscribe(object : ModelSubscriber<ShareBean>() {
                    override fun onSuccess(data: ShareBean?) {
                        // The ShareBean is forwarded unchanged. No check on it is made in this
                        // method before the caller receives it.
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))
                    }
                })
        }

        /**
         *
         * 上传文件
         */
        fun uploadFile(
            rxActivity: RxFragment, body: MultipartBody.Part, result: DataResult.Result<UploadCoverBean>,
        ) {
            // Fragment overload of the upload. The MultipartBody.Part must be fully built by the
            // caller, since it is passed directly to uploadFile.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(RetrofitApiManager.getMusicService().uploadFile(body), true),
                rxActivity
            )
                .subscribe(object : ModelSubscriber<UploadCoverBean>() {
                    override fun onSuccess(data: UploadCoverBean?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    // Failures of the upload take the same route as every other call. The caller
                    // gets null data and a status built from the message and code.
                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))

                    }
                })
        }

        /**
         * Activity version of the upload. The body is identical to the fragment version apart from
         * the type of component handed to bindLifecycle.
         */
        fun uploadFile(
            rxActivity: RxAppCompatActivity, body: MultipartBody.Part, result: DataResult.Result<UploadCoverBean>,
        ) {
            // The parameter is named rxActivity in both overloads. Only this one actually receives
            // an activity.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(RetrofitApiManager.getMusicService().uploadFile(body), true),
                rxActivity
            )
                .subscribe(object : ModelSubscriber<UploadCoverBean>() {
                    override fun onSuccess(data: UploadCoverBean?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))

                    }
                })
        }


        /**
         *
         * 修改图片
         */
        fun editImage(
            rxActivity: RxFragment, castId: Int, imageUrl: String,
            result: DataResult.Result<UploadCoverBean>,
        ) {
            // castId and imageUrl are forwarded in that order. The reply is typed as
            // UploadCoverBean, the same type the upload calls use.
            RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(RetrofitApiManager.getMusicService().editImage(castId, imageUrl), true),
                rxActivity
            )
                .subscribe(object : ModelSubscriber<UploadCoverBean>() {
                    override fun onSuccess(data: UploadCoverBean?) {
                        result.onResult(DataResult(data, ResponseStatus()))
                    }

                    override fun resultMsg(msg: String, errorCode: String) {
                        super.resultMsg(msg, errorCode)
                        // As elsewhere, this runs after super.resultMsg, so base handling of the
                        // error message comes before the caller's callback.
                        result.onResult(DataResult(null, ResponseStatus(msg, errorCode, false)))

                    }
                })
        }

    }
}
