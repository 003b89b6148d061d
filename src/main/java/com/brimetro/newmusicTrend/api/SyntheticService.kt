package com.brimetro.newmusicTrend.api

import com.brimetro.newmusicTrend.bean.BaseResponseBean
import com.brimetro.newmusicTrend.ui.home.bean.DiscFusionRes
import com.brimetro.newmusicTrend.ui.home.bean.FusionDiscInfo
import com.brimetro.newmusicTrend.ui.synthetic.bean.MeltingSyntheticBean
import com.brimetro.newmusicTrend.ui.synthetic.bean.SyntheticDetailBean
import com.brimetro.newmusicTrend.ui.synthetic.bean.SyntheticListBean
import com.brimetro.newmusicTrend.ui.synthetic.bean.SyntheticRecordBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 融合合成接口
 */
interface SyntheticService {
    //合成接口
    @POST("disc/api/compositeActivity/{composite}")
    fun requestDiscFusion(
        @Path("composite") path: String,
        @Query("platform") platform: Long,
        @Query("materialsGroup") materialsGroup: Int,
        @Body compositeRequest: FusionDiscInfo
    ): Observable<BaseResponseBean<DiscFusionRes>>

    //批量合成接口
    @POST("disc/api/compositeActivity/{smelterComposite}")
    fun smelterComposite(
        @Path("smelterComposite") smelterComposite: String,
        @Body smelterCompositeListRequest: MeltingSyntheticBean
    ): Observable<BaseResponseBean<DiscFusionRes>>

    // 批量合成
    @POST("disc/api/compositeActivity/batchSmelterComposite")
    fun batchSmelterComposite(
        @Body smelterCompositeListRequest: MeltingSyntheticBean
    ): Observable<BaseResponseBean<DiscFusionRes?>>

    //查询合成的唱片详情
    @POST("disc/api/compositeActivity/selectCompositeActivity")
    fun selectCompositeActivity(@Query("activityId") activityId: String): Observable<BaseResponseBean<SyntheticDetailBean?>>

    //正在进行中唱片合成
    @POST("disc/api/compositeActivity/selectCompositeActivityPage")
    fun selectCompositeActivityPage(
        @Query("sort") sort: String
    ): Observable<BaseResponseBean<List<SyntheticListBean>>>

    //获取个人唱片合成记录
    @POST("disc/api/compositeActivity/selectCompositeOrderPage")
    fun selectCompositeOrderPage(@Query("sort") sort: String): Observable<BaseResponseBean<List<SyntheticRecordBean>>>

    //赎回详情
    @POST("disc/api/compositeActivity/selectNftRecoverPage")
    fun selectNftRecoverPage(
        @Query("sort") sort: String,
        @Query("orderNo") orderNo: String,
        @Query("pageSize") pageSize: Int = 30
    ): Observable<BaseResponseBean<MutableList<SyntheticRecordBean>>>
}
