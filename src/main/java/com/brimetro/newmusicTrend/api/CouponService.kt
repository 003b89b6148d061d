/*
 * Retrofit interface for coupon lookups: both calls POST their single argument as a query
 * parameter and emit, through an RxJava Observable, a wrapped mutable list of coupon beans.
 */
package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.ui.coupon.bean.CouponBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponService {

    @POST("user/api/coupon/getCouponList")
    fun getCouponList(@Query("sort") sort: String): Observable<BaseResponseBean<MutableList<CouponBean>>>


    @POST("user/api/coupon/getUseCouponList")
    fun getUseCouponList(@Query("cdNftId") cdNftId: String): Observable<BaseResponseBean<MutableList<CouponBean>>>
}
