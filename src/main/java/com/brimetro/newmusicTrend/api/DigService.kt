/*
 * Declares the Retrofit endpoints for the dig and listening features, image file lookup and
 * privacy settings. Each returns an RxJava Observable of BaseResponseBean. Most dig calls are POST
 * requests without parameters. insertMusicMineAccount, queryMusicDigRecord and queryMyDigRecord
 * send maps as the request body. The map for queryMusicDigRecord allows nullable keys and values.
 */
package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.DigRecordBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.MusicItemBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.MusicListBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.MusicRecordBean
import com.brimetro.newmusicTrend.ui.listenmusic.bean.RuleBean
import com.brimetro.newmusicTrend.ui.user.bean.PersonBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DigService {
    /** 获取听歌榜列表
     * @return BaseResponseBean
     */
    @POST("disc/api/dig/queryDigPerson")
    fun queryDigPerson(): Observable<BaseResponseBean<MutableList<MusicItemBean>>>

    /** 查询是否存在
     * @return BaseResponseBean
     */
    @POST("disc/api/dig/judgeExistIDCard")
    fun judgeExistIDCard(): Observable<BaseResponseBean<Int>>

    /**
     * @return BaseResponseBean
     */
    @POST("disc/api/dig/queryIDCardPicture")
    fun queryIDCardPicture(): Observable<BaseResponseBean<PersonBean>>

    /** 符合参加挖矿
     * @return BaseResponseBean
     */
    @POST("disc/api/dig/insertDigRecord")
    fun insertDigRecord(): Observable<BaseResponseBean<Int>>

    /**
     * @param map Map<String, String>
     * @return BaseResponseBean<String>
     */
    @POST("disc/api/dig/insertMusicMineAccount")
    fun insertMusicMineAccount(@Body map: Map<String, String>): Observable<BaseResponseBean<String>>

    /**
     * @return BaseResponseBean<MusicRecordBean>
     */
    @POST("disc/api/dig/queryMusicDigRecord")
    fun queryMusicDigRecord(@Body map: Map<String?, Int?>): Observable<BaseResponseBean<MusicRecordBean>>

    /** 我的岗位
     * @return BaseResponseBean
     */
    @POST("disc/api/dig/queryMyDigRecord")
    fun queryMyDigRecord(@Body map: Map<String, Int>): Observable<BaseResponseBean<DigRecordBean>>

    /** 添加播放量/点击量
     *
     * @return BaseResponseBean<Int>
     */
    @POST("disc/api/dig/musicAddClick")
    fun musicAddClick(@Query("id") id: String?): Observable<BaseResponseBean<Int>>

    /** 配置数据
     *
     * @return BaseResponseBean<RuleBean>
     */
    @POST("disc/api/dig/queryMusicRule")
    fun queryMusicRule(): Observable<BaseResponseBean<RuleBean>>

    /**
     * This is a POST with no body or query, so the server decides the whole response.
     */
    @POST("disc/api/dig/queryMusicSongList")
    fun queryMusicSongList(): Observable<BaseResponseBean<MusicListBean>>

    /**
     * A null url is left out of the query, and type defaults to "2" when the caller omits it.
     */
    @POST("user/api/image/getFile")
    fun getFile(
        @Query("url") url: String?,
        @Query("type") type: String = "2"
    ): Observable<BaseResponseBean<String>>

    /**
     * privacySwitch and privacySwitchQuery both key on the same Int `type`, so a setting written
     * with one type value is read back with that same value.
     */
    @GET("user/api/privacy/privacySwitch")
    fun privacySwitch(
        @Query("state") state: Int,
        @Query("type") type: Int
    ): Observable<BaseResponseBean<Int>>

    /**
     * Only the type is sent, and the response data is an Int.
     */
    @GET("user/api/privacy/privacySwitchQuery")
    fun privacySwitchQuery(
        @Query("type") type: Int
    ): Observable<BaseResponseBean<Int>>

    /**
     * The amount is sent as text. If it is null, Retrofit leaves the parameter out.
     */
    @GET("user/api/privacy/setAmount")
    fun setAmount(
        @Query("amount") amount: String?
    ): Observable<BaseResponseBean<String>>

}
