/*
 * Declares two lottery endpoints that return Observables of BaseResponseBean, both keyed by an id
 * query parameter.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.ui.home.bean.LotteryBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LotteryService {
    @GET("/index/api/lottery/activity/join")
    Observable<BaseResponseBean<String>> lottery(@Query("id") String id);

    /**
     * The two-argument overload fills the {info} path segment, so info chooses the endpoint.
     */
    @GET("/index/api/lottery/activity/{info}")
    Observable<BaseResponseBean<LotteryBean>> lottery(@Path("info") String info, @Query("id") String id);
}
