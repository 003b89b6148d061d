/*
 * Declares Retrofit endpoints for music features: cover image upload and edit, push registration
 * binding, song and record search, share and collect flags, liked and song-list tracks, song
 * details and holder info. Each method returns an RxJava Observable of BaseResponseBean, and
 * Retrofit builds the request from the method's annotations. The methods share no state, and the
 * shown code requires no order between calls. When a Kotlin caller omits type, searchType,
 * pageSize-like defaults such as musicFlagType, the default value is still sent as a query
 * parameter.
 */
package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.bean.SearchMusicToRecommendBean
import com.brimetro.newmusicTrend.bean.home.HolderBean
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.bean.nft.MusicBean
import com.brimetro.newmusicTrend.ui.home.bean.SearchBean
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean
import com.brimetro.newmusicTrend.ui.player.bean.UploadCoverBean

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 音乐相关接口
 */
interface MusicService {

    /**
     * 图片存储接口
     */

    @Multipart
    @POST("user/api/image/uploadFile")
    fun uploadFile(
        @Part file: MultipartBody.Part,
        @Query("type") type: Int = 56
    ): Observable<BaseResponseBean<UploadCoverBean>>

    /**
     * 修改图片
     */
    @GET("index/api/universityImage/editImage")
    fun editImage(
        @Query("castId") cdNftId: Int,
        @Query("imageUrl") imageUrl: String
    ): Observable<BaseResponseBean<UploadCoverBean>>

    /**
     * 绑定推送registrationId
     */
    @GET("disc/api/accountAuroraPush/addAccountAuroraPushByRegistrationId")
    fun addAccountAuroraPushByRegistrationId(
        @Query("platform") platform: String,
        @Query("registrationId") registrationId: String
    ): Observable<BaseResponseBean<Int>>

    /**
     * 搜索推荐歌单歌曲
     */
    @GET("disc/api/app/app/recommendSongList/searchMusicToRecommendSongList")
    fun searchMusicToRecommendSongList(
        @Query("searchValue") searchValue: String,
        @Query("songListId") songListId: String
    ): Observable<BaseResponseBean<List<SearchMusicToRecommendBean>>>

    /**
     * Sends both search fields as URL query parameters on a GET and parses the reply into
     * SearchBean. A caller that omits searchType sends 2, so searchCdNftOrMusicOrNotice("abc")
     * requests searchCdNftOrMusicOrNotice?searchValue=abc&searchType=2. Retrofit URL-encodes
     * searchValue, so spaces and non-ASCII search text can be passed as is.
     */
    @GET("disc/api/app/app/recommendSongList/searchCdNftOrMusicOrNotice")
    fun searchCdNftOrMusicOrNotice(
        @Query("searchValue") searchValue: String,
        @Query("searchType") searchType: Int = 2
    ): Observable<BaseResponseBean<SearchBean>>

    /**
     * 是否check分享 是否有红点
     */
    @GET("disc/api/app/kongoDistrict/queryMusicFlagVo")
    fun queryMusicFlagVo(
        @Query("cdNftId") cdNftId: String,
        @Query("musicId") musicId: String,
        @Query("nftMusicType") nftMusicType: Int,
        @Query("musicFlagType") musicFlagType: String = "2"
    ): Observable<BaseResponseBean<ShareBean?>>

    /**
     * 是否check分享
     */
    @GET("disc/api/guide/musicCollectOrShare")
    fun musicCollectOrShare(
        @Query("collectShareType") collectShareType: String,
        @Query("collection") collection: String,
        @Query("musicId") musicId: String
    ): Observable<BaseResponseBean<Int>>

    /**
     * 购买唱片后是否更改提示
     */
    @GET("disc/api/guide/queryListenMusicOldNew")
    fun queryListenMusicOldNew(): Observable<BaseResponseBean<Int>>

    // 获取喜欢的音乐
    @GET("disc/api/guide/queryLoveMusicList")
    fun queryLoveMusicList(): Observable<BaseResponseBean<MutableList<HomeMusicBean>>>

    // 获得歌单歌曲接口
    @GET("disc/api/guide/queryMusicListByMusicHallId")
    fun queryMusicListByMusicHallId(
        @Query("musicHallId") musicHallId: String
    ): Observable<BaseResponseBean<MutableList<HomeMusicBean>>>

    //歌曲详情
    @GET("disc/api/guide/queryCdNftMusicDetails")
    fun queryCdNftMusicDetails(@Query("musicId") musicId: String): Observable<BaseResponseBean<MusicBean?>>

    //获取Player、Idol、区块链
    @GET("disc/api/guide/queryMusicPlayerPersonVo")
    fun queryMusicPlayerPersonVo(@Query("cdNftId") cdNftId: Int): Observable<BaseResponseBean<HolderBean?>>
}
