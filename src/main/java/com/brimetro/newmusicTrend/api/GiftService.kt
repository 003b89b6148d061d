package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.bean.gift.GiftListBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 礼物相关接口
 */
interface GiftService {

    //盲盒开启记录
    @POST("disc/api/giveAway/blindBoxOpenRecord")
    fun blindBoxOpenRecord(
        @Query("page") page: Int
    ): Observable<BaseResponseBean<GiftListBean>>

    //查询用户盲盒
    @POST("disc/api/giveAway/blindBox")
    fun blindBox(
        @Query("page") page: Int
    ): Observable<BaseResponseBean<GiftListBean>>
}
