/*
 * Declares the Retrofit endpoints for company and enterprise verification, the bank list lookup,
 * the white paper config and the living authentication steps. Every method returns an RxJava
 * Observable of BaseResponseBean, so a request is sent only when the Observable is subscribed to,
 * and the data field carries the type parameter. Paths are relative and resolve against the base
 * URL that RetrofitApiManager supplies through getRetrofitZhongJinServiceUrl. The form-encoded
 * methods send their arguments as url-encoded fields, while the last two use a query parameter and
 * a converted request body.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.ui.home.bean.WhitePaperBean;
import com.brimetro.newmusicTrend.ui.zhongjin.bean.BankId;
import com.brimetro.newmusicTrend.ui.zhongjin.bean.NetWorkBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ZhongJinService {


    /**
     * 公司身份认证
     */
    @FormUrlEncoded
    @POST("user/api/ciic/company3Verify")
    Observable<BaseResponseBean<Object>> companyVerify(
            @Field("userName") String userName,
            @Field("companyNo") String companyNo,
            @Field("companyName") String companyName);

    /**
     * 验证对公账户
     */
    @FormUrlEncoded
    @POST("user/api/ciic/verificationEnterprise")
    Observable<BaseResponseBean<Object>> verificationEnterprise(@Field("bankCode") String bankCode,
                                                                @Field("price") String price);

    /**
     * 企业认证
     */
    @FormUrlEncoded
    @POST("user/api/ciic/enterpriseIdentity")
    Observable<BaseResponseBean<Object>> enterpriseIdentity(
            @Field("bankCode") String bankCode,
            @Field("bankId") String bankId,
            @Field("branchName") String branchName,
            @Field("companyName") String companyName,
            @Field("corEmail") String corEmail,
            @Field("enterpriseProve") String enterpriseProve,
            @Field("image") String image,
            @Field("imageFront") String imageFront,
            @Field("imageReverse") String imageReverse,
            @Field("phone") String phone,
            @Field("type") int type);

    /**
     * 查询开户行列表
     */
    @GET("user/api/ciic/getBankIDList")
    Observable<BaseResponseBean<List<BankId>>> getBankIDList();

    /**
     * 获取白皮书
     */
    @GET("index/api/allConfig/getWhitePaper")
    Observable<BaseResponseBean<WhitePaperBean>> getWhitePaper();

    /**
     * Although this is a POST, dataStr travels in the URL query string, URL-encoded and subject to
     * URL length limits. The response data maps to NetWorkBean.
     */
    @POST("user/api/identity/livingAuthentication")
    Observable<BaseResponseBean<NetWorkBean>> livingAuthentication(@Query("dataStr") String dataStr);

    @POST("user/api/identity/updateLivingStatus")
    Observable<BaseResponseBean<Object>> updateLivingStatus(@Body Map<String, String> dataStr);
}
