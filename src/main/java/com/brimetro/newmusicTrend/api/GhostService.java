/*
 * Declares one Retrofit POST that sends an account in the query and ignores the typed payload.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.BaseResponseBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 上报的接口
 *
 */
public interface GhostService {

    @POST("disc/api/nftPay/activity/air")
    Observable<BaseResponseBean<Object>> shareReport(@Query("account") String account);

}
