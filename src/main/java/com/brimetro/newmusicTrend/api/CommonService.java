/*
 * Declares two Retrofit endpoints, a vote-activity lookup by query and a form-posted update check,
 * both returning BaseResponseBean-wrapped Observables.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.common.UpdateBean;
import com.brimetro.newmusicTrend.bean.common.VoteRuleBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * configService
 *
 */
public interface CommonService {

    @GET("disc/api/app/vote/queryVoteActivityDetail")
    Observable<BaseResponseBean<VoteRuleBean>> queryVoteActivityDetail(@Query("activityId") String activityId);

    /**
     * Each map entry becomes one form field; Retrofit rejects a null map, key or value with an
     * exception.
     */
    @FormUrlEncoded
    @POST("user/api/nftapp-force-update")
    Observable<BaseResponseBean<UpdateBean>> forceUpdate(@FieldMap Map<String, String> params);

}
