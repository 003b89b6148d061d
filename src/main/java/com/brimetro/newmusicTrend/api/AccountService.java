/*
 * Declares the account endpoints as a Retrofit interface: each method maps to one HTTP request and
 * returns an RxJava 3 Observable, so a call adapter must be installed for Retrofit to build it,
 * and the request runs only on subscription. Requests are built four ways: form fields
 * (@FormUrlEncoded with @Field), URL query parameters (@Query), a path segment (@Path), or an
 * object or map serialized as the body by the configured converter (@Body). Most replies are
 * wrapped in BaseResponseBean<T>, while the two one-click login calls decode straight into
 * OneQuickLoginResponseBean. The interface holds no state, and nothing in it forces an order
 * between calls.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.AccountAmountVoBean;
import com.brimetro.newmusicTrend.bean.AccountCxBean;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.BinCardBean;
import com.brimetro.newmusicTrend.bean.BindingCardMsgBean;
import com.brimetro.newmusicTrend.bean.BootPageListBean;
import com.brimetro.newmusicTrend.bean.CheckCardBean;
import com.brimetro.newmusicTrend.bean.OpenAccountBean;
import com.brimetro.newmusicTrend.bean.PayMenPasswordCheckBean;
import com.brimetro.newmusicTrend.bean.QueryOrderBean;
import com.brimetro.newmusicTrend.bean.SecretFreeGetBean;
import com.brimetro.newmusicTrend.bean.UserAddressBean;
import com.brimetro.newmusicTrend.bean.user.AccessToken;
import com.brimetro.newmusicTrend.bean.user.BindInviteCode;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.RegisterInfo;
import com.brimetro.newmusicTrend.bean.user.SelectWalletConfigBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfo;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.bean.user.UserInvitationCodeBean;
import com.brimetro.newmusicTrend.quicklogin.OneQuickLoginResponseBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationItemBean;
import com.brimetro.newmusicTrend.ui.home.bean.MarCiccList;
import com.brimetro.newmusicTrend.ui.home.bean.TransferRecordBean;
import com.brimetro.newmusicTrend.ui.user.bean.ChargeOrderBean;
import com.brimetro.newmusicTrend.ui.user.bean.ModifyPhoneBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 账户服务
 *
 */
@SuppressWarnings("all")
public interface AccountService {
    /**
     * 短信发送
     *
     * @param phone
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/account/send-sms")
    Observable<BaseResponseBean<String>> sendSmsCode(@Field("phone") String phone,
                                                           @Field("type") String type);

    /**
     * Same path as the two-field overload, plus ticket and randString form fields; Java overload
     * resolution at the call site picks the version, and Retrofit leaves out any field whose value
     * is null.
     */
    @FormUrlEncoded
    @POST("user/api/account/send-sms")
    Observable<BaseResponseBean<String>> sendSmsCode(@Field("phone") String phone,
                                                           @Field("type") String type,
                                                           @Field("ticket") String ticket,
                                                           @Field("randString") String randString);

    /**
     * 校验短信
     *
     * @param phone
     * @param type
     * @param smsCode
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/account/sms-verify")
    Observable<BaseResponseBean<String>> verifySmsCode(@Field("phone") String phone,
                                                             @Field("type") String type,
                                                             @Field("smsCode") String smsCode);

    /**
     * 注册
     *
     * @return
     */
    @Headers({"api-version: 2"})
    @POST("user/api/register")
    Observable<BaseResponseBean<Session>> registerAccount(@Body RegisterInfo params);

    /**
     * 登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/login")
    Observable<BaseResponseBean<Session>> loginPassword(@Field("mobile") String mobile,
                                                        @Field("password") String password,
                                                        @Field("smsCode") String smsCode,
                                                        @Field("smsCodeType") String smsCodeType,
                                                        @Field("platform") int platform
    );

    /**
     * 微信登录
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/login-by-wechat")
    Observable<BaseResponseBean<String>> loginByWeChat(@Field("code") String code);

    /**
     * 微信绑定和解绑
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/wechat")
    Observable<BaseResponseBean<UserInfoDetail>> bindWeiXin(@Field("code") String code);

    /**
     * POST whose only input is the identityType query parameter, so no form or body content is
     * sent.
     */
    @POST("user/api/unbind")
    Observable<BaseResponseBean<UserInfoDetail>> delWeiXin(@Query("identityType") String identityType);


    /**
     * 敲门登录
     *
     * @param accessToken
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/oneClickLogin")
    Observable<OneQuickLoginResponseBean> oneClickLogin(@Field("accessToken") String accessToken,
                                                        @Field("token") String token,
                                                        @Field("platform") int platform);


    /**
     * 运营商一键登录
     *
     * @param accessToken
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/onClickLogin")
    Observable<OneQuickLoginResponseBean> onClickLogin(@Field("accessToken") String accessToken,
                                                       @Field("token") String token,
                                                       @Field("platform") int platform);

    /**
     * 登出
     *
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/logout")
    Observable<BaseResponseBean<Object>> loginOut(@Field("account") String account);

    /**
     * The invite code goes in the query string; if it is null, Retrofit omits the parameter
     * entirely.
     */
    @GET("user/api/invite-account/code")
    Observable<BaseResponseBean<UserInvitationCodeBean>> getInviteAccountCode(@Query("inviteCode") String inviteCode);

    /**
     * Cursor-style paging: both values are passed as strings in the query, and the reply is
     * decoded as a list of InvitationItemBean.
     */
    @GET("user/api/invite-account/downstream/list")
    Observable<BaseResponseBean<List<InvitationItemBean>>> getInviteDownList(@Query("cursor") String cursor,
                                                                             @Query("pageSize") String pageSize);

    /**
     * 登录校验密码：应用内校验
     *
     * @return
     */

    @GET("user/api/account/check-pwd")
    Observable<BaseResponseBean<UserInfo>> checkPassword(@Query("account") String account,
                                                         @Query("password") String password);

    /**
     * 修改密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/pwd")
    Observable<BaseResponseBean<Object>> updatePassword(@Field("newPassword") String newPassword,
                                                        @Field("oldPassword") String oldPassword,
                                                        @Field("privateKey") String privateKey);

    /**
     * 校验手机号：应用内校验
     *
     * @return
     */

    @FormUrlEncoded
    @POST("user/api/verify-phone")
    Observable<BaseResponseBean<Object>> verifyPhone(@Field("phone") String num);


    /**
     * 查询用户信息
     *
     * @param account
     * @return
     */
    @GET("user/api/account/user/{account}")
    Observable<BaseResponseBean<UserInfoDetail>> getUserInfo(@Path("account") String account, @Query("version") Integer ver);

    /**
     * 修改用户信息
     *
     * @param avatar
     * @param birthday
     * @param brief
     * @param email
     * @param gender
     * @param isEmail
     * @param isPhone
     * @param location
     * @param musicLabelId
     * @param name
     * @param phone
     * @param phoneTwo
     * @param userDetailed
     * @param userLabelId
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/account/user")
    Observable<BaseResponseBean<UserInfoDetail>> modifyAccountInfo(@Field("avatar") String avatar,
                                                                   @Field("birthday") long birthday,
                                                                   @Field("brief") String brief,
                                                                   @Field("email") String email,
                                                                   @Field("gender") Integer gender,
                                                                   @Field("isEmail") Integer isEmail,
                                                                   @Field("isPhone") Integer isPhone,
                                                                   @Field("location") String location,
                                                                   @Field("musicLabelId") String musicLabelId,
                                                                   @Field("name") String name,
                                                                   @Field("phone") String phone,
                                                                   @Field("phonetow") String phoneTwo,
                                                                   @Field("userDetailed") String userDetailed,
                                                                   @Field("userLabelId") String userLabelId,
                                                                   @Field("backgroundUrl") String backgroundUrl);

    /**
     * 更新授权token
     * @param refreshToken
     * @return
     */
    @FormUrlEncoded
    @POST("api/refresh-token")
    Observable<BaseResponseBean<AccessToken>> refreshAccessToken(@Field("refreshToken") String refreshToken);

    /**
     * 绑定邀请码
     * @param bindInfo
     * @return
     */
    @POST("user/api/invite-account/bind-upstream")
    Observable<BaseResponseBean<String>> bindInviteCode(@Body BindInviteCode bindInfo);

    /**
     * 应用启动要闻页
     */
    @GET("disc/api/bootPage/judge")
    Observable<BaseResponseBean<Object>> getBootPageJudge();

    /**
     * Takes no input; the reply is decoded into BootPageListBean.
     */
    @GET("disc/api/bootPage/list")
    Observable<BaseResponseBean<BootPageListBean>> getBootPageList();

    /**
     * Despite its name this is a POST, and the whole map is serialized as the request body.
     */
    @POST("disc/api/bootPage/save")
    Observable<BaseResponseBean<Object>> getBootPageSave(@Body Map<String, Object> parameterMap);
    /**
     * 初始化个人信息
     */
    @POST("user/api/person/data/getPersonalData")
    Observable<BaseResponseBean<UserAddressBean>> getPersonalData();
    /**
     * 添加个人信息
     */
    @POST("user/api/person/data/{status}")
    Observable<BaseResponseBean<UserAddressBean>> addPersonalData(@Path("status") String status, @Body Map<String, String> parameterMap);

    /**
     * Every map entry goes into the serialized body; the reply carries an OpenAccountBean.
     */
    @POST("user/api/identity/openAccount")
    Observable<BaseResponseBean<OpenAccountBean>> getOpenAccount(@Body Map<String, Object> parameterMap);

    /**
     * Takes no parameters and returns IdentityInfo, so the caller needs no account value.
     */
    @GET("user/api/identity/status")
    Observable<BaseResponseBean<IdentityInfo>> getIdentityVerifyStatus();

    /**
     * Takes no arguments and posts an empty request to the trade path; its reply type is the same
     * as selectWalletConfig below, which uses a different path.
     */
    @POST("disc/api/trade/selectWalletConfig")
    Observable<BaseResponseBean<SelectWalletConfigBean>> getMallPayByPayNo();

    /**
     * Same reply type as getMallPayByPayNo but under the subscribe path, so the two cannot be
     * swapped without changing the server called.
     */
    @POST("disc/api/subscribe/selectWalletConfig")
    Observable<BaseResponseBean<SelectWalletConfigBean>> selectWalletConfig();

    /**
     * GET with no parameters, returning AccountAmountVoBean.
     */
    @GET("user/api/account/getAccountAmountVo")
    Observable<BaseResponseBean<AccountAmountVoBean>> getAccountAmountVo();


    /**
     * Reads the current binding as a BindingCardMsgBean and needs no arguments.
     */
    @GET("user/api/cicc/account/binding_info")
    Observable<BaseResponseBean<BindingCardMsgBean>> getAccountBindingCard();


    /**
     * The card details are posted as the map body, and the reply is a CheckCardBean.
     */
    @POST("user/api/cicc/account/binding_card")
    Observable<BaseResponseBean<CheckCardBean>> getAccountAddCard(@Body Map<String, Object> parameterMap);


    /**
     * Unbinding also sends its parameters as a map body; the typed payload is plain Object.
     */
    @POST("user/api/cicc/account/unbinding_card")
    Observable<BaseResponseBean<Object>> getAccountUnbindingCard(@Body Map<String, Object> parameterMap);

    /**
     * POST that carries its data only in the query string; platform is a primitive int, so it is
     * always sent, while a null sn is left out.
     */
    @POST("disc/api/first_launch/order/queryOrder")
    Observable<BaseResponseBean<QueryOrderBean>> getQueryOrderStatus(@Query("sn") String sn, @Query("platform") int platform);

    /**
     * The card number travels in the URL query even though the method is POST.
     */
    @POST("user/api/cicc/account/getBinCard")
    Observable<BaseResponseBean<BinCardBean>> getBinCard(@Query("card") String card);

    /**
     * All four filters are strings in the query; any that is null is omitted rather than sent
     * empty.
     */
    @GET("user/api/transfer/getAccountTransferList")
    Observable<BaseResponseBean<TransferRecordBean>> getAccountTransferList(@Query("page") String page, @Query("pageSize") String pageSize,
                                                                             @Query("type") String type, @Query("yaesData") String yaesData);


    /**
     * The charge parameters are posted as the map body; the reply payload is untyped.
     */
    @POST("user/api/user/charge")
    Observable<BaseResponseBean<Object>> getCharge(@Body Map<String, Object> parameterMap);


    /**
     * Looks up one charge by orderNo in the query string, returning ChargeOrderBean.
     */
    @POST("user/api/user/getChargeOrderStatus")
    Observable<BaseResponseBean<ChargeOrderBean>> getChargeOrderStatus(@Query("orderNo") String orderNo);


    /**
     * Same map-body style as binding_card, under the check sub-path, with an untyped reply.
     */
    @POST("user/api/cicc/account/binding_card/check")
    Observable<BaseResponseBean<Object>> getCheckCard(@Body Map<String, Object> parameterMap);

    /**
     * The card number is sent as the cardNo query parameter; the reply is decoded into
     * AccountCxBean.
     */
    @POST("user/api/cicc/account/queryBindCardLimitVo")
    Observable<BaseResponseBean<AccountCxBean>> queryBindCardLimitVo(@Query("cardNo") String cardNo);

    /**
     * The payload is a boxed Integer, so it can be null if the server leaves it out.
     */
    @POST("user/api/user/queryChargeMinPrice")
    Observable<BaseResponseBean<Integer>> queryChargeMinPrice();

    /**
     * Each payment-password call from here to modifyPaymentPasswordCheck posts a map body to a
     * path under user-secret-free.
     */
    @POST("user/api/user-secret-free/setPaymentPasswordSendSms")
    Observable<BaseResponseBean<Object>> getPaymentPasswordSendSms(@Body Map<String, Object> parameterMap);

    /**
     * Posts the map as the body; the reply payload is untyped.
     */
    @POST("user/api/user-secret-free/setPaymentPassword")
    Observable<BaseResponseBean<Object>> setPaymentPassword(@Body Map<String, Object> parameterMap);

    /**
     * Unlike the send-SMS and set calls, which return Object, this check returns a typed
     * PayMenPasswordCheckBean.
     */
    @POST("user/api/user-secret-free/setPaymentPasswordCheck")
    Observable<BaseResponseBean<PayMenPasswordCheckBean>> getPaymentPasswordCheck(@Body Map<String, Object> parameterMap);

    /**
     * The reset flow uses the same map-body form as the set flow, under its own
     * resetPaymentPassword paths.
     */
    @POST("user/api/user-secret-free/resetPaymentPasswordSendSms")
    Observable<BaseResponseBean<Object>> resetPaymentPasswordSendSms(@Body Map<String, Object> parameterMap);

    /**
     * Returns PayMenPasswordCheckBean, the same type as the set-flow check.
     */
    @POST("user/api/user-secret-free/resetPaymentPasswordCheck")
    Observable<BaseResponseBean<PayMenPasswordCheckBean>> resetPaymentPasswordCheck(@Body Map<String, Object> parameterMap);

    /**
     * Posts the reset parameters as the map body; the reply is untyped.
     */
    @POST("user/api/user-secret-free/resetPaymentPassword")
    Observable<BaseResponseBean<Object>> resetPaymentPassword(@Body Map<String, Object> parameterMap);

    /**
     * Posts the map body to modifyPaymentPassword; the payload is untyped.
     */
    @POST("user/api/user-secret-free/modifyPaymentPassword")
    Observable<BaseResponseBean<Object>> modifyPaymentPassword(@Body Map<String, Object> parameterMap);

    /**
     * The modify-flow check also returns PayMenPasswordCheckBean.
     */
    @POST("user/api/user-secret-free/modifyPaymentPasswordCheck")
    Observable<BaseResponseBean<PayMenPasswordCheckBean>> modifyPaymentPasswordCheck(@Body Map<String, Object> parameterMap);

    /**
     * GET with no parameters, decoded into SecretFreeGetBean.
     */
    @GET("user/api/user-secret-free/get")
    Observable<BaseResponseBean<SecretFreeGetBean>> getSecretFree();

    /**
     * Sends the new settings as a map body; the reply payload is untyped.
     */
    @POST("user/api/user-secret-free/set")
    Observable<BaseResponseBean<Object>> setSecretFree(@Body Map<String, Object> parameterMap);



    //查询各交易是否在弹窗白名单
    @GET("index/api/accountWhite/selectAccountWhiteListByAccount?type=5")
    Observable<BaseResponseBean<Boolean>> selectAccountWhiteListByAccount();

    /**
     * Posts a map body to the phone-change apply path and decodes a ModifyPhoneBean.
     */
    @POST("user/api/account/update/phone/apply")
    Observable<BaseResponseBean<ModifyPhoneBean>> applyCode(@Body Map<String, Object> parameterMap);

    /**
     * Overloads the form-encoded verifyPhone(String): passing a Map selects this JSON-body call to
     * a different path, so the argument type decides which endpoint is hit.
     */
    @POST("user/api/account/update/phone/verify")
    Observable<BaseResponseBean<Object>> verifyPhone(@Body Map<String, Object> parameterMap);

    //添加反馈信息
    @POST("disc/api/nftapp/addNftMessage")
    Observable<BaseResponseBean<Object>> addMsg(@Query("content") String content, @Query("phone") String phone, @Query("pictureUrl") String pictureUrl);

    /**
     * NB/R卡列表
     * @return
     */
    @GET("user/api/cicc/account/card/list")
    Observable<BaseResponseBean<List<MarCiccList>>> marCiccList();

    /**
     * The body is a String-to-String map, unlike most body calls here, which take Map<String,
     * Object>.
     */
    @POST("user/api/cancel")
    Observable<BaseResponseBean<Object>> cancel(@Body Map<String, String> params);
}
