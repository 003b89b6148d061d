/*
 * Retrofit interface for topics, publishing posts and followed idols, with each call returning an
 * RxJava Observable of a wrapped response.
 */
package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.DynamicIdolBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.PublishDynamicBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DynamicService {



    @POST("user/api/topic/selectTopTopicList")
    fun selectTopTopicList(@Query("number") number: String): Observable<BaseResponseBean<MutableList<TopicListBean>>>

    @POST("user/api/topic/selectTopicList")
    fun selectTopicList(@Query("title") title:String): Observable<BaseResponseBean<MutableList<TopicListBean>>>


    /**
     * Kotlin would otherwise expose the map as a wildcard type to Java, and Retrofit rejects
     * parameter types that contain wildcards.
     */
    @POST("user/api/topic/batchAddTopic")
    fun addTopic(@Body map: @JvmSuppressWildcards Map<String, List<String>>): Observable<BaseResponseBean<MutableList<TopicListBean>>>


    @POST("user/api/dynamic/publishDynamic")
    fun publishDynamic(@Body bean: PublishDynamicBean): Observable<BaseResponseBean<SelectDynamicVoBean.DataBean>>




    /**
     * Callers may pass only the account, in which case id is sent empty and the page size is 8.
     */
    @GET("disc/api/idol/app/queryIdolSettlementListIsFollowing")
    fun queryIdolSettlementListIsFollowing(@Query("account") account:String, @Query("id") id:String = "",@Query("pageSize") pageSize:Int = 8): Observable<BaseResponseBean<MutableList<DynamicIdolBean>>>
}
