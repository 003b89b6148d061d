/*
 * Declares the Retrofit endpoints for blind boxes, collection details, owner lists and community
 * lists. Each method maps to one HTTP request and returns an RxJava Observable wrapping
 * BaseResponseBean, so no request is sent until it is subscribed. Kotlin default values fill the
 * paging and goodsType parameters that callers leave out.
 */
package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.bean.box.BoxDetailsBean
import com.brimetro.newmusicTrend.ui.box.bean.BoxRecordBean
import com.brimetro.newmusicTrend.ui.home.bean.CommunityBean
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Query parameters set to null are left out of the URL by Retrofit.
 */
interface BoxService {

    /**
     * 通过藏品Id查询盲盒详情
     */
    @GET("market/api/goods/info")
    fun getMarketGoodsInfoById(@Query("goodsId") goodsId: String, @Query(
        "goodsType") goodsType: Int = 1
    ): Observable<BaseResponseBean<BoxDetailsBean>>

    /**
     * 打开盲盒
     */
    @GET("disc/api/blindBoxByApp/blindBoxOpen")
    fun blindBoxOpen(@Query("id") id: String): Observable<BaseResponseBean<BoxDetailsBean.PrizeListBean>>

    /**
     * The response data is a plain String, not a bean.
     */
    @GET("disc/api/blindBoxByApp/blindBoxOpenListUser")
    fun blindBoxOpenListUser(@Query("id") id: String): Observable<BaseResponseBean<String>>

    /**
     * The Kotlin parameter named pageSize fills the "page" query, and the one named id fills
     * "pageSize", which defaults to 10. A null page is omitted from the request.
     */
    @GET("disc/api/blindBoxByApp/blindBoxOpenRecord")
    fun blindBoxOpenRecord(@Query("page") pageSize: Int?, @Query("pageSize") id: Int = 10): Observable<BaseResponseBean<BoxRecordBean>>

    /**
     * 查询用户
     */
    @GET("disc/api/blindBoxByApp/blindBoxListUser")
    fun blindBoxListUser(
        @Query("cdNftId") cdNftId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Observable<BaseResponseBean<DetailsListBean>>

    /**
     * 查询用户
     * 条件：cdId
     */
    @GET("disc/api/nftapp/getMyBuyCdNdtCastList")
    fun getMyBuyBoxCastList(
        @Query(
            "cdNftId") cdNftId: String, @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 20, @Query("goodsType") goodsType: Int = 1
    ):
    Observable<BaseResponseBean<DetailsListBean>>

    /**
     * goodsType is a String "1" here, while other methods use Int 1. Both produce the same query
     * text.
     */
    @GET("disc/api/nft/getNftCdById")
    fun getNftCdById(
        @Query("nftCdId") nftCdId: String,
        @Query("goodsType") goodsType: String = "1"
    ): Observable<BaseResponseBean<BoxDetailsBean>>


    /**
     * Both community list calls are POST requests with no body or query parameters.
     */
    @POST("disc/api/communityCode/app/queryBrandList")
    fun queryBrandList(): Observable<BaseResponseBean<MutableList<CommunityBean>>>

    @POST("disc/api/communityCode/app/queryCommunityCodeList")
    fun queryCommunityCodeList(): Observable<BaseResponseBean<MutableList<CommunityBean>>>
}
