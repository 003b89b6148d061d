/*
 * Declares Retrofit calls that register or unbind a push token and that read or clear unread
 * message state; each returns an RxJava 3 Observable, so nothing is sent until subscription.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.BaseResponseBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PushService {

    @FormUrlEncoded
    @POST("user/api/push/tokens/register")
    Observable<BaseResponseBean<String>> obtainRegistPush(@Field("pushToken") String pushToken,
                                                          @Field("gfid") String gfid,
                                                          @Field("idfa") String idfa,
                                                          @Field("idfd") String idfd,
                                                          @Field("uid") String UId,
                                                          @Field("pushTokenType") Integer pushTokenType);

    @FormUrlEncoded
    @POST("user/api/push/tokens/unbind")
    Observable<BaseResponseBean<Object>> unbindPush(@Field("account") String account);

    /**
     * Unlike the form calls, this map is written by the converter as the request body.
     */
    @POST("disc/api/statistics/unRedNumber")
    Observable<BaseResponseBean<Integer>> unRedNumber(@Body Map<String, Object> req);


    //点击获得已读数据
    @POST("disc/api/statistics/readAndClick/plus")
    Observable<BaseResponseBean<Object>> clickOrRead(@Query("id") String id, @Query("messageId") String messageId);

    @POST("disc/api/statistics/oneKeyRead")
    Observable<BaseResponseBean<Object>> oneKeyRead();
}
