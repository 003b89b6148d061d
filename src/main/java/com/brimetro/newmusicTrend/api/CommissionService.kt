/*
 * Declares the Retrofit endpoints for commission and recharge queries, donation and locking
 * records, link encryption and content checks. Each returns an RxJava Observable of
 * BaseResponseBean. Arguments travel in four ways: @Body maps are sent as the request body, @Query
 * values go into the URL, @QueryMap entries each become a query parameter, and @Path values
 * replace a path segment. Paging values are Strings with defaults: queryCastDeposit pages with
 * "numbers" and 40 rows, and queryChargeList uses "id" with 18 rows.
 */
package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.ui.home.bean.ChargeListBean
import com.brimetro.newmusicTrend.ui.home.bean.CommissionBean
import com.brimetro.newmusicTrend.ui.home.bean.CommissionListBean
import com.brimetro.newmusicTrend.ui.send.bean.DonateBean
import com.brimetro.newmusicTrend.ui.send.bean.DonateDetailBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Two methods are named donate. The three-argument overload puts `record` into the path and sends
 * cdNftId and id as queries. The two-argument one posts id and donateId to a fixed path. Kotlin
 * picks the overload by argument list. check and checkImage share the "index/api/check/{...}"
 * pattern. checkImage defaults its segment to "checkImage" and adds imageUrl and text, so it is
 * check("checkImage", ...) with those two entries.
 */
interface CommissionService {

    /**
     * 获取佣金
     */
    @POST("disc/api/accountAuroraPush/cdNftDeposit")
    fun cdNftDeposit(@Body map: Map<String, Any>): Observable<BaseResponseBean<String>>

    /** 获取佣金列表
     *
     * @param numbers 页码
     * @param pageSize 每页大小
     * @return BaseResponseBean<CommissionListBean>
     */
    @GET("disc/api/accountAuroraPush/queryCastDeposit")
    fun queryCastDeposit(
        @Query("numbers") numbers: String, @Query("cdNftId") cdNftId: String, @Query("pageSize") pageSize: String = "40",
    ): Observable<BaseResponseBean<CommissionListBean>>

    /**
     * @return BaseResponseBean<String>
     */
    @GET("disc/api/accountAuroraPush/queryChargeByAccount")
    fun queryChargeByAccount(): Observable<BaseResponseBean<String>>

    /** 获取充值列表
     */
    @GET("disc/api/accountAuroraPush/queryChargeList")
    fun queryChargeList(
        @Query("id") id: String, @Query("pageSize") pageSize: String = "18",
    ): Observable<BaseResponseBean<MutableList<ChargeListBean>>>

    /**
     * 获取佣金
     * @return CommissionBean
     */
    @GET("disc/api/accountAuroraPush/queryRetrench")
    fun queryRetrench(): Observable<BaseResponseBean<CommissionBean>>

    /**
     * 锁仓美圆转NFT
     *
     */
    @POST("disc/api/cdNft/donate/{record}")
    fun donate(
        @Path("record") record: String, @Query("cdNftId") cdNftId: String, @Query("id") id: String
    ): Observable<BaseResponseBean<DonateBean>>

    /**
     * 获取转赠详情
     * @return DonateBean
     */
    @POST("disc/api/cdNft/donate/selectCdNftDonateReceivedRecordVoList")
    fun selectCdNftDonateReceivedRecordVoList(@Query("id") id: String): Observable<BaseResponseBean<DonateBean>>

    /**
     * 获取捐赠详情
     * @return DonateDetailBean
     */
    @POST("disc/api/cdNft/donate/selectCdNftDonateVo")
    fun selectCdNftDonateVo(@Query("cdNftId") cdNftId: String): Observable<BaseResponseBean<DonateDetailBean>>

    /**
     * 获取转赠列表
     * @return DonateBean
     */
    @POST("disc/api/cdNft/donate/selectCdNftDonateRecordVoListByDonateId")
    fun donate(@Query("id") id: String, @Query("donateId") donateId: String): Observable<BaseResponseBean<DonateBean>>

    /**
     * 获取捐赠列表
     * @return DonateDetailBean
     */
    @POST("disc/api/cdNft/donate/getCdNftDonateVoList")
    fun getCdNftDonateVoList(@Query("id") id: String): Observable<BaseResponseBean<MutableList<DonateDetailBean>>>

    /**
     * 添加锁仓美圆转NFT
     *
     */
    @POST("disc/api/cdNft/donate/lockAddCdNftDonate")
    fun lockAddCdNftDonate(@Body map: Map<String, Any>): Observable<BaseResponseBean<String>>

    /**
     * 撤销锁仓美圆转NFT
     *
     */
    @POST("disc/api/cdNft/donate/lockFailureCdNftDonate")
    fun lockFailureCdNftDonate(@Query("id") id: String): Observable<BaseResponseBean<String>>

    /**
     * 查询锁仓美圆转NFT
     *
     */
    @POST("disc/api/cdNft/donate/lockGetCdNftDonate")
    fun lockGetCdNftDonate(
        @Query("id") id: String, @Query("watchword") watchword: String
    ): Observable<BaseResponseBean<String>>

    /**
     * 分享链接参数加密, map: encryption = the link's query
     */
    @POST("disc/api/accountAuroraPush/encryption")
    fun encryption(@QueryMap map: Map<String, String>): Observable<BaseResponseBean<String>>

    /**
     * 文字审核接口
     */
    @POST("index/api/check/{path}")
    fun check(
        @Path("path") path: String, @QueryMap map: Map<String, String>
    ): Observable<BaseResponseBean<String>>

    /**
     * 图片审核接口
     */
    @POST("index/api/check/{checkImage}")
    fun checkImage(
        @Path("checkImage") checkImage: String = "checkImage", @Query("imageUrl") imageUrl: String,
        @Query("text") text: String,
    ): Observable<BaseResponseBean<String>>
}
