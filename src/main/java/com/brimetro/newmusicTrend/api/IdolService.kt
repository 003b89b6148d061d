package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.bean.idol.IdolAlbumBean
import com.brimetro.newmusicTrend.bean.idol.IdolDetailBean
import com.brimetro.newmusicTrend.bean.idol.IdolDynamicBean
import com.brimetro.newmusicTrend.bean.idol.IdolFansBean
import com.brimetro.newmusicTrend.bean.idol.IdolIsFansBean
import com.brimetro.newmusicTrend.bean.idol.IdolRecordBean
import com.brimetro.newmusicTrend.bean.idol.IdolVoteBean
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean
import com.brimetro.newmusicTrend.bean.idol.SpuListBean
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.IdolBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Idol相关接口
 */
interface IdolService {
    //获取收藏
    @POST("disc/api/feed/selectPreFeedList")
    fun selectPreFeedList(@Body params: Map<String, String>): Observable<BaseResponseBean<MutableList<IdolAlbumBean>>>

    // Idol基地详情信息
    @GET("disc/api/idol/app/queryIdolSettlement")
    fun queryIdolSettlement(
        @Query("account") account: String?
    ): Observable<BaseResponseBean<IdolDetailBean>>

    // 投票类型
    @GET("disc/api/app/vote/queryVoteActivityAppList")
    fun queryVoteActivityAppList(
        @Query("idolAccount") account: String?
    ): Observable<BaseResponseBean<List<IdolVoteBean>>>

    //粉丝数
    @GET("disc/api/idol/app/idolKnightsFansVo")
    fun idolKnightsFansVo(@Query("idolAccount") idolAccount: String?): Observable<BaseResponseBean<IdolIsFansBean?>>

    //关注
    @GET("disc/api/idol/app/followIdol")
    fun followIdol(@Query("idolAccount") idolAccount: String?): Observable<BaseResponseBean<String>>

    //粉丝列表
    @GET("disc/api/idol/app/{path}")
    fun queryIdolFansList(
        @Path("path") path: String,
        @Query("idolAccount") idolAccount: String?
    ): Observable<BaseResponseBean<List<IdolFansBean>?>>

    // nft记录
    @GET("disc/api/idol/app/queryCdNft")
    fun queryCdNft(@Query("idolAccount") account: String): Observable<BaseResponseBean<MutableList<IdolRecordBean>?>>

    // 单曲
    @GET("disc/api/idol/app/queryMusicList")
    fun queryMusicList(@Query("idolAccount") account: String?): Observable<BaseResponseBean<MutableList<HomeMusicBean>>>

    // 首页基地接口
    @GET("disc/api/idol/app/queryIdolSettlementVoList")
    fun queryIdolSettlementList(): Observable<BaseResponseBean<List<IdolDetailBean>>>

    /**
     * 查询用户的【动态】
     */
    @POST("disc/api/pageHome/selectMusicHatchCourse")
    fun selectMusicHatchCourse(
        @Query("account") account: String?,
        @Query("sort") sort: String?
    ): Observable<BaseResponseBean<IdolDynamicBean?>>

    //取消关注
    @GET("disc/api/idol/app/cancelFollowIdol")
    fun cancelFollowIdol(@Query("idolAccount") idolAccount: String?): Observable<BaseResponseBean<String>>

    // 可选的偶像列表（发布动态时选择）
    @GET("disc/api/idol/app/queryIdolList")
    fun queryIdolList(): Observable<BaseResponseBean<MutableList<IdolBean>>>

    // 商城商品（分页）
    @GET("disc/api/idol/app/spuList")
    fun spuList(
        @Query("id") id: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: String?
    ): Observable<BaseResponseBean<SpuListBean>>

    /**
     * 动态列表：话题、搜索、偶像、分页条件都在 body 里
     */
    @POST("user/api/dynamic/selectDynamicVoList")
    fun selectDynamicVoList(@Body params: @JvmSuppressWildcards Map<String?, Any?>): Observable<BaseResponseBean<SelectDynamicVoBean>>
}
