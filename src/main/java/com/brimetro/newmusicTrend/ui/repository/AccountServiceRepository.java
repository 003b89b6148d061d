/*
 * Wraps the account service's remote calls in static helpers that turn each response into a
 * DataResult for a callback the caller passes in. Each method builds a ModelSubscriber, or a raw
 * DisposableObserver for WeChat login. It then takes an Observable from a RetrofitApiManager
 * service and passes it through RetrofitApi.addSubscribe. Some methods also tie the stream to an
 * activity or fragment with bindLifecycle before subscribing. Success arrives as a DataResult with
 * a default ResponseStatus, and failure as a null payload with a ResponseStatus whose last flag is
 * false. Shared state lives outside the class: Session holds the token and profile, AppDataManager
 * caches identity info, and token refresh is announced on the EventBus.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.bean.AccountAmountVoBean;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.AccountCxBean;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.BinCardBean;
import com.brimetro.newmusicTrend.bean.BindingCardMsgBean;
import com.brimetro.newmusicTrend.bean.BootPageListBean;
import com.brimetro.newmusicTrend.bean.CheckCardBean;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.OpenAccountBean;
import com.brimetro.newmusicTrend.bean.PayMenPasswordCheckBean;
import com.brimetro.newmusicTrend.bean.QueryOrderBean;
import com.brimetro.newmusicTrend.bean.ResponseCode;
import com.brimetro.newmusicTrend.bean.SecretFreeGetBean;
import com.brimetro.newmusicTrend.bean.UserAddressBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.brimetro.newmusicTrend.bean.user.AccessToken;
import com.brimetro.newmusicTrend.bean.user.BindInviteCode;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.RegisterInfo;
import com.brimetro.newmusicTrend.bean.user.SelectWalletConfigBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfo;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.bean.user.UserInvitationCodeBean;
import com.brimetro.newmusicTrend.bean.user.WXLoginBean;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.manager.AccountPreferenceUtils;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationItemBean;
import com.brimetro.newmusicTrend.ui.home.bean.MarCiccList;
import com.brimetro.newmusicTrend.ui.user.bean.ChargeOrderBean;
import com.brimetro.newmusicTrend.ui.user.bean.ModifyPhoneBean;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * The class has no fields and every method is static, so calls from different screens share only
 * what Session, AppDataManager and AccountPreferenceUtils hold.
 */
public class AccountServiceRepository {

    /**
     * 没有已保存的session时，使用内置的session
     */
    public static void setLocalToken() {
        // A stored session string that is not empty wins, so the embedded session below is used
        // only when AppDataManager has no "session" value. TextUtils.isEmpty counts both null and
        // "" as missing.
        if (!TextUtils.isEmpty(AppDataManager.getString("session"))) {
            return;
        }
        // The literal is a whole response envelope with status, msg, data and code. Only its data
        // object, which holds tokenInfo, personalInfo and obsConfigStr, is mapped onto Session
        // below.
        String sessionStr = "{\"status\":true,\"msg\":null,\"data\":{\"tokenInfo\":{\"access_token\":\"ACCESS_TOKEN_PLACEHOLDER\",\"token_type\":\"bearer\",\"expires_in\":2591999,\"refresh_token\":\"REFRESH_TOKEN_PLACEHOLDER\",\"scope\":\"read write\",\"productName\":\"pixbe-android\"},\"personalInfo\":{\"name\":\"demouser01\",\"nickname\":\"demo\",\"headerUrl\":\"\",\"phone\":\"86:00000000000\",\"email\":null,\"location\":null,\"language\":\"zh\",\"brief\":null,\"createTime\":1612762648176,\"updateTime\":0,\"nameAa\":\"demouser01\",\"gender\":3,\"wechatNickName\":null,\"wechatHeaderUrl\":null,\"fansCount\":0,\"followCount\":1,\"identityVerifyStatus\":-1,\"identityVerifyType\":-1,\"identityAdult\":0,\"money\":0.0,\"unionid\":null,\"postCount\":0,\"join_time\":0,\"groupCount\":0,\"permission\":0,\"followingRemark\":null,\"inviteCode\":null,\"weiboId\":null,\"weiboNickName\":null,\"userGradeId\":0,\"vibration\":1,\"publishVideo\":0,\"copyright\":0,\"videoCopyright\":0,\"entryAgreement\":0,\"accountExtend\":null,\"userLabelId\":null,\"musicLabelId\":null,\"nftStatus\":0,\"trusteeship\":true,\"follow\":false,\"isFollow\":false},\"obsConfigStr\":\"eyJhayI6IlJYSzcwNVlDUlAxSFlQT1FQRVFZIiwiYnVja2V0TmFtZSI6ImxsLXRlc3Qtb2JzLW11c2ljYmVlIiwiYnVja2V0TmFtZURvYyI6ImxsLXRlc3QtZG9jc2VydmVyIiwiYnVja2V0TmFtZU9uSW1hZ2UiOiJsbC10ZXN0LW11c2ljYmVlLWltYWdlIiwiaW1hZ2VVcmwiOiJodHRwczovL2xsLXRlc3QtbXVzaWNiZWUtaW1hZ2Uub2JzLmNuLW5vcnRoLTQubXlodWF3ZWljbG91ZC5jb20vIiwibWFsbERvY1VybCI6Imh0dHBzOi8vbGwtdGVzdC1kb2NzZXJ2ZXIub2JzLmNuLW5vcnRoLTQubXlodWF3ZWljbG91ZC5jb20vIiwibXVzaWNVcmwiOiJodHRwczovL2xsLXRlc3Qtb2JzLW11c2ljYmVlLm9icy5jbi1ub3J0aC00Lm15aHVhd2VpY2xvdWQuY29tLyIsIm5mdEFrIjoiQ0xPRlZVWFNNQVc0S0NBTEZTRkEiLCJuZnRCdWNrZXRJbWFnZU5hbWUiOiJ0ZXN0LW5mdC1jZC1pbWFnZSIsIm5mdEJ1Y2tldE5hbWUiOiJ0ZXN0LW5mdC1jZCIsIm5mdEltYWdlVXJsIjoiaHR0cHM6Ly90ZXN0LW5mdC1jZC1pbWFnZS5vYnMuY24tbm9ydGgtNC5teWh1YXdlaWNsb3VkLmNvbS8iLCJuZnRPYnNFbmRQb2ludCI6Im9icy5jbi1ub3J0aC00Lm15aHVhd2VpY2xvdWQuY29tIiwibmZ0U2siOiJVT1UxR0I2dkl5UlF3cnh0Y0tlb0c0bml6ajM3YVVYc0dvcGc5OUxoIiwibmZ0Y2RVcmwiOiJodHRwczovL3Rlc3QtbmZ0LWNkLm9icy5jbi1ub3J0aC00Lm15aHVhd2VpY2xvdWQuY29tLyIsIm9ic19lbmRQb2ludCI6Im9icy5jbi1ub3J0aC00Lm15aHVhd2VpY2xvdWQuY29tIiwicGRmU2VydmVyVXJsIjoiaHR0cDovLzExNC4xMTYuMjQ0LjIzMS8iLCJzayI6IjU1WXFFRkxvVG1rOHZ3TEJ0RlF4NDFtTDNUTzdLUU0yUDJJWlJ2U3UifQ==\"},\"code\":\"000\"}";
        JSONObject jsonObject = JSON.parseObject(sessionStr);
        // Taking data out as a string and parsing it a second time lets fastjson map it straight
        // onto Session, with no wrapper type for the envelope.
        String dataStr = jsonObject.getString("data");

        Session session = JSON.parseObject(dataStr, Session.class);

        // The parsed Session is handed to Session.createWithAccessToken. That call is the method's
        // only effect: nothing is returned and no event is posted.
        Session.createWithAccessToken(session);

    }

    /**
     * 刷新token
     *
     * @param refreshToken
     */
    public static void refreshToken(String refreshToken) {

        // No callback is taken. The outcome shows only through the active Session,
        // AccountPreferenceUtils and a SessionEvent. The request is not bound to any activity or
        // fragment lifecycle.
        ModelSubscriber<AccessToken> subscriber = new ModelSubscriber<AccessToken>() {
            @Override
            public void onSuccess(AccessToken token) {
                Session session = Session.getActiveSession();
                // Both checks matter. A null token leaves the current token untouched, and if no
                // session is active when the answer arrives there is nothing to update. In either
                // case no event is posted, so listeners waiting for SessionEvent 2 hear nothing.
                if (token != null && session != null) {

                    // refreshDate is stamped with the device clock in milliseconds before the
                    // token is stored. Anything that computes token age from refreshDate therefore
                    // measures from the moment this reply was handled.
                    token.refreshDate = System.currentTimeMillis();
                    session.setAccessToken(token);

                    AccountPreferenceUtils.refreshTokenSuccess(Utils.getApp());

                    // Code 2 is posted last, after the session and preferences are updated, so
                    // subscribers reacting to the event already read the new token.
                    EventBus.getDefault().post(new SessionEvent(2));
                }

            }

            // This override only delegates to the base class, so a refresh failure is not reported
            // to any caller from here.
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
            }
        };

        // Uses the first account service rather than getRetrofitAccountServiceUrl3, and calls
        // addSubscribe without the extra boolean that most methods below pass.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().refreshAccessToken(refreshToken)).subscribe(subscriber);
    }

    /**
     * 获取用户信息
     *
     * @param userAccount
     * @param result
     */
    public static ModelSubscriber<UserInfoDetail> getUserInfo(String userAccount, DataResult.Result<UserInfoDetail> result) {
        // Returns the subscriber so the caller keeps a handle on the request, because nothing here
        // ties it to a lifecycle.
        ModelSubscriber<UserInfoDetail> subscriber = new ModelSubscriber<UserInfoDetail>() {
            @Override
            public void onSuccess(UserInfoDetail user) {
                // The profile is written into Session before the callback runs, so code inside the
                // callback that calls Session.tryToGetUserInfo already sees the fresh data. A null
                // body becomes a failure with code "-1".
                if (user != null) {
                    Session.setUserInfoDetail(user);
                    result.onResult(new DataResult<>(user, new ResponseStatus()));
                } else {
                    result.onResult(new DataResult<>(null, new ResponseStatus("-1", "", false)));
                }
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                // Both ResponseStatus text fields get value here. Most methods below pass type and
                // then value, so the first field holds the message text here but the type string
                // elsewhere.
                result.onResult(new DataResult<>(null, new ResponseStatus(value, value, false)));
            }
        };

        // The literal 2 goes to the service unchanged alongside the account string.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().getUserInfo(userAccount, 2), true).subscribe(subscriber);

        return subscriber;
    }


    /**
     * @des查看支付
     **/
    public static void getMallPayByPayNo(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<SelectWalletConfigBean> result) {
        // The request carries no arguments. Failures that come through onFailure reach the
        // callback with the message in both status fields. The resultMsg override adds nothing to
        // the base class.
        ModelSubscriber<SelectWalletConfigBean> subscriber = new ModelSubscriber<SelectWalletConfigBean>() {
            @Override
            public void onSuccess(SelectWalletConfigBean userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                result.onResult(new DataResult<>(null, new ResponseStatus(message, message, false)));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
            }
        };

        // Bound to the activity through bindLifecycle, so the subscription follows that
        // RxAppCompatActivity's lifecycle instead of running on its own.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().getMallPayByPayNo(), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 查询支持渠道列表
     *
     * @param rxAppCompatActivity
     * @param result
     */
    public static void selectWalletConfig(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<SelectWalletConfigBean> result) {
        // Same shape and bean type as getMallPayByPayNo, but a different endpoint answers. Errors
        // reach the callback only through onFailure.
        ModelSubscriber<SelectWalletConfigBean> subscriber = new ModelSubscriber<SelectWalletConfigBean>() {
            @Override
            public void onSuccess(SelectWalletConfigBean userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                result.onResult(new DataResult<>(null, new ResponseStatus(message, message, false)));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().selectWalletConfig(), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * The user's talent-scout and star-diamond amounts. Not bound to any lifecycle.
     */
    public static void getAccountAmountVo(DataResult.Result<AccountAmountVoBean> result) {
        // Server errors reach the callback through resultMsg, with value in both status fields.
        // There is no onFailure override, so failures routed to onFailure get only the base
        // class's handling.
        ModelSubscriber<AccountAmountVoBean> subscriber = new ModelSubscriber<AccountAmountVoBean>() {
            @Override
            public void onSuccess(AccountAmountVoBean accountAmountVoBean) {
                result.onResult(new DataResult<>(accountAmountVoBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(value, value, false)));
            }
        };

        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().getAccountAmountVo(), true).subscribe(subscriber);
    }

    public static void getBootPageJudge(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<Object> result) {
        // The payload type is Object, so the callback receives whatever the converter produced for
        // the data field and has to inspect it itself.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                result.onResult(new DataResult<>(null, new ResponseStatus(message, message, false)));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().getBootPageJudge(), true), rxAppCompatActivity).subscribe(subscriber);
    }


    /**
     * Delivers a BootPageListBean as it arrives, null included. Errors come through onFailure,
     * with the message in both status fields.
     */
    public static void getBootPageList(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<BootPageListBean> result) {
        ModelSubscriber<BootPageListBean> subscriber = new ModelSubscriber<BootPageListBean>() {
            @Override
            public void onSuccess(BootPageListBean userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                result.onResult(new DataResult<>(null, new ResponseStatus(message, message, false)));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().getBootPageList(), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * @des保存首次启动选择条案
     **/
    public static void getBootPageSave(RxFragment rxAppCompatFragment, Map<String, Object> map, DataResult.Result<Object> result) {
        // Bound to an RxFragment rather than an activity. The map is sent as it is, so the caller
        // owns its keys and values.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                result.onResult(new DataResult<>(null, new ResponseStatus(message, message, false)));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().getBootPageSave(map), true), rxAppCompatFragment).subscribe(subscriber);
    }

    /**
     * 实名验证状态查询
     */
    public static ModelSubscriber getIdentityVerifyStatus(boolean fromNet, DataResult.Result<IdentityInfo> result) {
        // Without a signed-in profile no request is made. A callback, if given, gets a failure
        // with two empty strings, and the method returns null, so callers must not assume a
        // subscriber comes back.
        UserInfoDetail personalInfo = Session.tryToGetUserInfo();
        if (personalInfo == null) {
            if (result != null)
                result.onResult(new DataResult<>(null, new ResponseStatus("", "", false)));
            return null;
        }

        // When fromNet is true, the cached IdentityInfo for this user goes out first with a
        // success status and the network answer follows later, so the callback can fire twice.
        // When fromNet is false, only the network answer arrives.
        if (personalInfo != null && fromNet) {
            if (result != null) {
                // The cache key is the prefix plus the user's name: the name "u1" gives
                // "IdentityInfo_u1". The same key is written in both onSuccess handlers, so
                // changing it in one place alone leaves the read side looking at a key nothing
                // writes.
                IdentityInfo info = AppDataManager.getParcelable("IdentityInfo_" + personalInfo.getName(), IdentityInfo.class);
                result.onResult(new DataResult<>(info, new ResponseStatus()));
            }
        }

        ModelSubscriber<IdentityInfo> subscriber = new ModelSubscriber<IdentityInfo>() {
            @Override
            public void onSuccess(IdentityInfo identityInfo) {
                // The profile is read again rather than captured, because the signed-in user may
                // change while the request runs. The result is cached under whoever is signed in
                // when it completes.
                UserInfoDetail personalInfo = Session.tryToGetUserInfo();
                // A null body or a missing profile both end as failure "-1", and nothing is cached
                // in either case.
                if (identityInfo != null && personalInfo != null) {
                    AppDataManager.saveParcelable("IdentityInfo_" + personalInfo.getName(), identityInfo);
                    if (result != null) {
                        result.onResult(new DataResult<>(identityInfo, new ResponseStatus()));
                    }
                } else {
                    if (result != null) {
                        result.onResult(new DataResult<>(null, new ResponseStatus("-1", "", false)));
                    }
                }
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                if (result != null) {
                    result.onResult(new DataResult<>(null, new ResponseStatus(value, value, false)));
                }
            }
        };

        // Not bound to a lifecycle. The returned subscriber is the caller's only handle on this
        // request.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().getIdentityVerifyStatus(), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 实名验证状态查询
     */
    public static void getIdentityVerifyStatus(RxFragment rxAppCompatActivity, DataResult.Result<IdentityInfo> result) {

        // Unlike the boolean overload, this one does no profile check and reads no cache up front:
        // the request is always sent. The cache is written only if a profile exists when it
        // completes.
        ModelSubscriber<IdentityInfo> subscriber = new ModelSubscriber<IdentityInfo>() {
            @Override
            public void onSuccess(IdentityInfo identityInfo) {
                UserInfoDetail personalInfo = Session.tryToGetUserInfo();
                if (identityInfo != null && personalInfo != null) {
                    AppDataManager.saveParcelable("IdentityInfo_" + personalInfo.getName(), identityInfo);
                    if (result != null) {
                        result.onResult(new DataResult<>(identityInfo, new ResponseStatus()));
                    }
                } else {
                    if (result != null) {
                        result.onResult(new DataResult<>(null, new ResponseStatus("-1", "", false)));
                    }
                }
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                if (result != null) {
                    result.onResult(new DataResult<>(null, new ResponseStatus(value, value, false)));
                }
            }
        };

        // Bound to the fragment, so the subscription follows that RxFragment's lifecycle.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl3().getIdentityVerifyStatus(), true), rxAppCompatActivity).subscribe(subscriber);
    }


    /**
     * 验证手机号是否已被注册
     *
     * @param rxAppCompatActivity
     * @param phone
     * @param result
     */
    public static void verifyPhone(RxAppCompatActivity rxAppCompatActivity, String phone, DataResult.Result<Object> result) {
        // Checks a phone number and passes an untyped Object payload through. Errors reach the
        // callback only through onFailure, with the message in both status fields.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                result.onResult(new DataResult<>(null, new ResponseStatus(message, message, false)));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().verifyPhone(phone), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 发送短信验证码
     *
     * @param rxAppCompatActivity
     * @param phone
     * @param areaCode
     * @param result
     */
    public static void sendSmsCode(RxAppCompatActivity rxAppCompatActivity, String phone, String areaCode, String
            captcha, String captchaId, DataResult.Result<String> result) {
        // Both captcha and captchaId must be non-empty for the captcha variant. If only one is
        // supplied, the request falls back to the two-argument call and the supplied value is not
        // sent.
        if (!TextUtils.isEmpty(captcha) && !TextUtils.isEmpty(captchaId)) {
            ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
                @Override
                public void onSuccess(String userAddressBean) {
                    result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
                }

                @Override
                protected void resultMsg(String type, String value) {
                    super.resultMsg(type, value);
                    // Failures put the type string first and the message second in ResponseStatus,
                    // unlike getUserInfo, which uses value twice.
                    result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
                }
            };

            RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                    getRetrofitAccountServiceUrl3().sendSmsCode(phone, areaCode, captcha, captchaId), true), rxAppCompatActivity).subscribe(subscriber);
        } else {
            // The two branches differ only in which service method they call. The subscriber
            // bodies are the same, so a change to one should be mirrored in the other.
            ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
                @Override
                public void onSuccess(String userAddressBean) {
                    result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
                }

                @Override
                protected void resultMsg(String type, String value) {
                    super.resultMsg(type, value);
                    result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
                }
            };

            RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                    getRetrofitAccountServiceUrl3().sendSmsCode(phone, areaCode), true), rxAppCompatActivity).subscribe(subscriber);
        }
    }

    /**
     * 校验短信验证码
     *
     * @param rxAppCompatActivity
     * @param phone
     * @param smsCode
     * @param type
     * @param result
     */
    public static void verifySmsCode(RxAppCompatActivity rxAppCompatActivity, String phone, String smsCode, String type, DataResult.Result<String> result) {

        // Passes the service's string answer straight through, with type and value on failure.
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        // Arguments reach the service in the order phone, type, smsCode, which is not the order of
        // this method's own parameters. Keep that mapping when editing either signature.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().verifySmsCode(phone, type, smsCode), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 新用户注册
     *
     * @param rxAppCompatActivity
     * @param registerInfo
     * @param result
     */
    public static void registerAccount(RxAppCompatActivity rxAppCompatActivity, RegisterInfo registerInfo, DataResult.Result<Session> result) {
        // The Session returned by registration is only handed to the callback. Nothing here stores
        // it, so storing it is left to the caller.
        ModelSubscriber<Session> subscriber = new ModelSubscriber<Session>() {
            @Override
            public void onSuccess(Session userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().registerAccount(registerInfo), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 账户名密码登陆
     *
     * @param rxAppCompatActivity
     * @param username
     * @param password
     * @param result
     */
    public static void loginPassword(RxAppCompatActivity rxAppCompatActivity,
                                     String username, String password, String captcha, String captchaId, DataResult.Result<Session> result) {

        ModelSubscriber<Session> subscriber = new ModelSubscriber<Session>() {
            @Override
            public void onSuccess(Session userAddressBean) {
                // A success carrying a null Session is turned into a failure. The first status
                // field holds a fixed retry-later message and the second is empty, so the screen
                // can show it like any server error.
                if (userAddressBean != null) {
                    result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
                } else {
                    result.onResult(new DataResult<>(null, new ResponseStatus("当前排队人数过多，请重试", "", false)));
                }

            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        // The trailing 1 is sent unchanged with the credentials and captcha. As with registration,
        // the resulting Session is only handed to the callback.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().loginPassword(username, password, captcha, captchaId, 1), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 微信授权登录
     *
     * @param rxAppCompatActivity
     * @param code
     * @param result
     */
    public static void loginByWeChat(RxAppCompatActivity rxAppCompatActivity, String code, DataResult.Result<Object> result) {
        // Subscribes a raw DisposableObserver instead of a ModelSubscriber, because the response
        // code decides what the data holds: a Session, or a WXLoginBean for an unregistered WeChat
        // user. The callback is typed Object, so callers tell the two apart by instanceof.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().loginByWeChat(code), true), rxAppCompatActivity).
                subscribe(new DisposableObserver<BaseResponseBean<String>>() {
                    @Override
                    public void onNext(BaseResponseBean<String> baseResponseBean) {
                        String responseCode = baseResponseBean.getCode();
                        // The success branch and the not-registered branch both report a success
                        // status. The status alone does not show whether the user is now logged
                        // in.
                        if (ResponseCode.isRequestSuccess(responseCode)) {
                            // The data field arrives as a JSON string and fastjson parses it here
                            // into each branch's own type.
                            Session session = JSON.parseObject(baseResponseBean.getData(), Session.class);
                            result.onResult(new DataResult<>(session, new ResponseStatus()));

                        } else if (ResponseCode.wechatIsNotRegister(responseCode)) {
                            WXLoginBean wxLoginBean = JSON.parseObject(baseResponseBean.getData(), WXLoginBean.class);
                            result.onResult(new DataResult<>(wxLoginBean, new ResponseStatus()));
                        } else {
                            // The error text prefers message over msg and falls back to a
                            // localized string looked up by response code only when both are
                            // empty. For example, msg "bad" with message "" gives "bad"; both set
                            // gives message; both empty gives the code's string.
                            String errorMsg = TextUtils.isEmpty(baseResponseBean.getMsg()) && TextUtils.isEmpty(baseResponseBean.getMessage()) ?
                                    Utils.getApp().getString(ResponseCode.getStringResIdByCode(Utils.getApp(), baseResponseBean.getCode()))
                                    : TextUtils.isEmpty(baseResponseBean.getMessage()) ? baseResponseBean.getMsg() : baseResponseBean.getMessage();

                            result.onResult(new DataResult<>(null,
                                    new ResponseStatus(errorMsg, "", false)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors pass the Throwable's message, which may be null, as the
                        // first status field.
                        result.onResult(new DataResult<>(null, new ResponseStatus(e.getMessage(), "", false)));
                    }

                    // Every outcome has already been delivered in onNext or onError, so completion
                    // has nothing left to do.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     *  @param rxAppCompatActivity
     * @param headerUrl
     * @param result
     */
    public static void modifyAccountAvatar(RxAppCompatActivity rxAppCompatActivity, String headerUrl, DataResult.Result<UserInfoDetail> result) {
        // Sends only the new avatar. Every other text field is "" and every number 0, so the full
        // overload refills the fields it can from the current profile.
        modifyAccountAvatar(rxAppCompatActivity, headerUrl, 0, "", "", 0, 0, 0, "", "", "", "", "", "", "", "", result);
    }

    /**
     * Changes only the nickname, through the full overload's fallback logic.
     */
    public static void modifyAccountNickName(RxAppCompatActivity rxAppCompatActivity, String nickName, DataResult.Result<UserInfoDetail> result) {
        modifyAccountAvatar(rxAppCompatActivity, "", 0, "", "", 0, 0, 0, "", "", nickName, "", "", "", "", "", result);
    }

    /**
     * Changes only the email; the other blank fields are refilled from the current profile.
     */
    public static void modifyAccountEmail(RxAppCompatActivity rxAppCompatActivity, String email, DataResult.Result<UserInfoDetail> result) {
        modifyAccountAvatar(rxAppCompatActivity, "", 0, "", email, 0, 0, 0, "", "", "", "", "", "", "", "", result);
    }

    /**
     * Changes only the gender. Passing 0 here sends the stored gender again, because 0 marks
     * "unchanged" below.
     */
    public static void modifyAccountGender(RxAppCompatActivity rxAppCompatActivity, int gender, DataResult.Result<UserInfoDetail> result) {
        modifyAccountAvatar(rxAppCompatActivity, "", 0, "", "", gender, 0, 0, "", "", "", "", "", "", "", "", result);
    }

    /**
     * 修改账户信息
     *
     * @param rxAppCompatActivity
     * @param headerUrl
     * @param joinTime
     * @param brief
     * @param email
     * @param gender
     * @param identityVerifyStatus
     * @param identityVerifyType
     * @param location
     * @param musicLabelId
     * @param nickname
     * @param phone
     * @param userGradeId
     * @param wechatHeaderUrl
     * @param userLabelId
     * @param weiboNickName
     * @param result
     */
    public static void modifyAccountAvatar(RxAppCompatActivity rxAppCompatActivity, String headerUrl, long joinTime, String brief, String email, int gender, int identityVerifyStatus, int identityVerifyType,
                                           String location, String musicLabelId, String nickname, String phone, String userGradeId, String wechatHeaderUrl, String userLabelId, String weiboNickName, DataResult.Result<UserInfoDetail> result) {
        // Without a signed-in profile the request is never sent, and the callback gets a fixed
        // profile-missing message instead.
        UserInfoDetail personalInfo = Session.tryToGetUserInfo();
        if (personalInfo == null) {
            result.onResult(new DataResult<>(null, new ResponseStatus("用户资料不存在", "", false)));
        } else {
            // A null profile in the reply becomes the same retry-later failure used by the login
            // methods. The updated profile goes only to the callback and is not written into
            // Session.
            ModelSubscriber<UserInfoDetail> subscriber = new ModelSubscriber<UserInfoDetail>() {
                @Override
                public void onSuccess(UserInfoDetail userAddressBean) {
                    if (userAddressBean != null) {
                        result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
                    } else {
                        result.onResult(new DataResult<>(null, new ResponseStatus("当前排队人数过多，请重试", "", false)));
                    }
                }

                @Override
                protected void resultMsg(String type, String value) {
                    super.resultMsg(type, value);
                    result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
                }
            };
            // Each blank field falls back to its value in the current profile, so a caller can
            // change one field without wiping the rest. TextUtils.isEmpty treats null and ""
            // alike, so a field cannot be cleared to empty here. The avatar falls back to
            // getBase64HeaderUrl. Example: a nickname change to "Ann" sends the stored header,
            // brief, email, gender, location, labels and phone, with nickname "Ann".
            String hURL = TextUtils.isEmpty(headerUrl) ? personalInfo.getBase64HeaderUrl() : headerUrl;
            String bf = TextUtils.isEmpty(brief) ? personalInfo.getBrief() : brief;
            String e = TextUtils.isEmpty(email) ? personalInfo.getEmail() : email;
            // Gender uses 0 as its "unchanged" marker, so 0 can never be sent as a new gender
            // value.
            int gd = gender == 0 ? personalInfo.getGender() : gender;
            String loc = TextUtils.isEmpty(location) ? personalInfo.getLocation() : location;
            String mlid = TextUtils.isEmpty(musicLabelId) ? personalInfo.getMusicLabelId() : musicLabelId;
            String name = TextUtils.isEmpty(nickname) ? personalInfo.getNickname() : nickname;
            String pho = TextUtils.isEmpty(phone) ? personalInfo.getPhone() : phone;
            String ulid = TextUtils.isEmpty(userLabelId) ? personalInfo.getUserLabelId() : userLabelId;

            // joinTime, identityVerifyStatus, identityVerifyType, userGradeId, wechatHeaderUrl and
            // weiboNickName get no fallback and go out exactly as passed. The one-field wrappers
            // above send 0 or "" for each of them.
            RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                    getRetrofitAccountServiceUrl3().modifyAccountInfo(hURL, joinTime, bf, e, gd,
                    identityVerifyStatus, identityVerifyType, loc, mlid, name,
                    pho, userGradeId, wechatHeaderUrl, ulid,
                    weiboNickName), true), rxAppCompatActivity).subscribe(subscriber);
        }
    }

    /**
     * Sends only a captcha id and captcha and expects a UserInfo back. A null body becomes the
     * retry-later failure.
     */
    public static void checkPassword(RxAppCompatActivity rxAppCompatActivity, String captchaId, String captcha, DataResult.Result<UserInfo> result) {
        ModelSubscriber<UserInfo> subscriber = new ModelSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userAddressBean) {
                if (userAddressBean != null) {
                    result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
                } else {
                    result.onResult(new DataResult<>(null, new ResponseStatus("当前排队人数过多，请重试", "", false)));
                }
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().checkPassword(captchaId, captcha), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * The new and confirm passwords are forwarded unchanged. This method does not check that they
     * match.
     */
    public static void updatePassword(RxAppCompatActivity rxAppCompatActivity, String userId, String newPassword, String confirmPassword, DataResult.Result<Object> result) {
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().updatePassword(userId, newPassword, confirmPassword), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * @param rxAppCompatActivity
     * @param result
     */
    public static void delWeiXin(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<UserInfoDetail> result) {

        ModelSubscriber<UserInfoDetail> subscriber = new ModelSubscriber<UserInfoDetail>() {
            @Override
            public void onSuccess(UserInfoDetail userAddressBean) {
                if (userAddressBean != null) {
                    // The returned profile has its WeChat nickname blanked before delivery, so the
                    // screen shows the account as unbound even if the response still carried a
                    // nickname.
                    userAddressBean.setWechatNickName("");
                    result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
                } else {
                    result.onResult(new DataResult<>(null, new ResponseStatus("当前排队人数过多，请重试", "", false)));
                }
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        // The binding type sent for removal is the literal "wechat".
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().delWeiXin("wechat"), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * @param rxAppCompatActivity
     * @param code
     * @param result
     */
    public static void bindWeiXin(RxAppCompatActivity rxAppCompatActivity, String code, DataResult.Result<UserInfoDetail> result) {

        // The authorization code is forwarded to bind the account. The updated profile goes to the
        // callback but, unlike in getUserInfo, is not written into Session.
        ModelSubscriber<UserInfoDetail> subscriber = new ModelSubscriber<UserInfoDetail>() {
            @Override
            public void onSuccess(UserInfoDetail userAddressBean) {
                if (userAddressBean != null) {
                    result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
                } else {
                    result.onResult(new DataResult<>(null, new ResponseStatus("当前排队人数过多，请重试", "", false)));
                }
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().bindWeiXin(code), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 用户绑卡信息
     */
    public static void getAccountBindingCard(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<BindingCardMsgBean> result) {

        // Reads the user's card binding data. A null body becomes the retry-later failure, so
        // callers always get a bean or an error status.
        ModelSubscriber<BindingCardMsgBean> subscriber = new ModelSubscriber<BindingCardMsgBean>() {
            @Override
            public void onSuccess(BindingCardMsgBean bokBean) {
                if (bokBean != null) {
                    result.onResult(new DataResult<>(bokBean, new ResponseStatus()));
                } else {
                    result.onResult(new DataResult<>(null, new ResponseStatus("当前排队人数过多，请重试", "", false)));
                }
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().getAccountBindingCard(), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * @des用户添加银行卡
     **/
    public static void getAccountAddCard(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<CheckCardBean> result) {

        // The map is sent as it is, with no keys checked here, so the caller owns the field names.
        // The CheckCardBean is passed through even when null.
        ModelSubscriber<CheckCardBean> subscriber = new ModelSubscriber<CheckCardBean>() {
            @Override
            public void onSuccess(CheckCardBean checkCardBean) {
                result.onResult(new DataResult<>(checkCardBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().getAccountAddCard(map), true), rxAppCompatActivity).subscribe(subscriber);
    }


    public static void queryBindCardLimitVo(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<AccountCxBean> result) {

        // The id is forwarded as the only argument, and the AccountCxBean is delivered without a
        // null check.
        ModelSubscriber<AccountCxBean> subscriber = new ModelSubscriber<AccountCxBean>() {
            @Override
            public void onSuccess(AccountCxBean checkCardBean) {
                result.onResult(new DataResult<>(checkCardBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().queryBindCardLimitVo(id), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * @des验证验证码
     **/
    public static void getCheckCard(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<Object> result) {

        // Submits the verification map and passes back an untyped Object. Failures carry type and
        // then value.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object object) {
                result.onResult(new DataResult<>(object, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().getCheckCard(map), true), rxAppCompatActivity).subscribe(subscriber);
    }


    /**
     * @des解绑银行卡
     **/
    public static void getAccountUnbindingCard(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<Object> result) {

        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object mallSentPc) {
                result.onResult(new DataResult<>(mallSentPc, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                // Goes straight to the callback without calling super.resultMsg, so the base
                // class's error handling does not run for card unbinding.
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().getAccountUnbindingCard(map), true), rxAppCompatActivity).subscribe(subscriber);
    }

    public static void getMarCiccList(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<List<MarCiccList>> result) {

        ModelSubscriber<List<MarCiccList>> subscriber = new ModelSubscriber<List<MarCiccList>>() {
            @Override
            public void onSuccess(List<MarCiccList> mallSentPc) {
                result.onResult(new DataResult<>(mallSentPc, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                // Like card unbinding, this error path bypasses super.resultMsg and reports type
                // and value directly. The list may arrive null on success.
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().marCiccList(), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 查询用户邀请列表
     */
    public static ModelSubscriber getInvitationItemList(String parentId, String pageIndex, DataResult.Result<List<InvitationItemBean>> result) {
        // Uses the first account service and no lifecycle binding, and returns the subscriber.
        // parentId and pageIndex are Strings passed through unchanged, so any page counting is the
        // caller's job.
        ModelSubscriber<List<InvitationItemBean>> subscriber = new ModelSubscriber<List<InvitationItemBean>>() {
            @Override
            public void onSuccess(List<InvitationItemBean> invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };

        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getInviteDownList(parentId, pageIndex), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 查询用户邀请码
     */
    public static ModelSubscriber getInviteAccountCode(String userParam, DataResult.Result<UserInvitationCodeBean> result) {
        // Looks up the invitation code for userParam. A UserInvitationCodeBean, possibly null, is
        // forwarded on success.
        ModelSubscriber<UserInvitationCodeBean> subscriber = new ModelSubscriber<UserInvitationCodeBean>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(UserInvitationCodeBean invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getInviteAccountCode(userParam), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 绑定邀请码
     */
    public static ModelSubscriber bindInviteCode(String upstreamInviteCode, DataResult.Result<String> result) {
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(String invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        // The code is wrapped in a BindInviteCode body with only upstreamInviteCode set. Any other
        // fields of that bean keep their defaults.
        BindInviteCode bindInviteCode = new BindInviteCode();
        bindInviteCode.upstreamInviteCode = upstreamInviteCode;
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().bindInviteCode(bindInviteCode), true).subscribe(subscriber);

        return subscriber;
    }


    /**
     * Sends the account-opening map unchanged and passes back the OpenAccountBean. The request is
     * bound to the activity.
     */
    public static void getOpenAccount(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<OpenAccountBean> result) {
        ModelSubscriber<OpenAccountBean> subscriber = new ModelSubscriber<OpenAccountBean>() {
            @Override
            public void onSuccess(OpenAccountBean contract) {
                result.onResult(new DataResult<>(contract, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().getOpenAccount(map), true), rxAppCompatActivity).subscribe(subscriber);
    }


    /**
     * @des银行卡bin接口
     **/
    public static void getBinCard(RxAppCompatActivity rxAppCompatActivity, String map, DataResult.Result<BinCardBean> result) {

        // The String parameter named map is forwarded as the only argument of the bin lookup.
        ModelSubscriber<BinCardBean> subscriber = new ModelSubscriber<BinCardBean>() {
            @Override
            public void onSuccess(BinCardBean mallSentPc) {
                result.onResult(new DataResult<>(mallSentPc, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl3().getBinCard(map), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 免密支付设置
     */
    public static ModelSubscriber setSecretFree(Map<String, Object> map, DataResult.Result<Object> result) {
        // Sends the settings map to the first account service without lifecycle binding, and
        // returns the subscriber to the caller.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Object invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().setSecretFree(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 查询免密设置
     */
    public static ModelSubscriber getSecretFree(DataResult.Result<SecretFreeGetBean> result) {
        // Reads the current settings into a SecretFreeGetBean. The call has no arguments, and the
        // bean is forwarded without a null check.
        ModelSubscriber<SecretFreeGetBean> subscriber = new ModelSubscriber<SecretFreeGetBean>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(SecretFreeGetBean invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getSecretFree(), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 查询支付渠道订单支付状态
     */
    public static ModelSubscriber getQueryOrderStatus(String orderId, int orderType, DataResult.Result<QueryOrderBean> result) {
        // orderId and the integer orderType go out unchanged. The QueryOrderBean is handed back as
        // it is, so deciding paid or unpaid is up to the caller.
        ModelSubscriber<QueryOrderBean> subscriber = new ModelSubscriber<QueryOrderBean>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(QueryOrderBean invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getQueryOrderStatus(orderId, orderType), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 充值接口
     */
    public static ModelSubscriber getCharge(Map<String, Object> map, DataResult.Result<Object> result) {
        // Sends the charge map and passes back an untyped Object. The caller interprets it,
        // possibly alongside getChargeOrderStatus.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Object invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getCharge(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 根据渠道订单号查询充值订单信息
     */
    public static ModelSubscriber getChargeOrderStatus(String orderId, DataResult.Result<ChargeOrderBean> result) {
        // Looks up a charge order by the channel's order id and passes back the ChargeOrderBean
        // unchanged.
        ModelSubscriber<ChargeOrderBean> subscriber = new ModelSubscriber<ChargeOrderBean>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(ChargeOrderBean invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getChargeOrderStatus(orderId), true).subscribe(subscriber);

        return subscriber;
    }


    /**
     * 查询充值最小金额
     */
    public static ModelSubscriber queryChargeMinPrice(DataResult.Result<Integer> result) {
        // The minimum arrives as an Integer and is forwarded without a null check, so a caller
        // that unboxes it should allow for null.
        ModelSubscriber<Integer> subscriber = new ModelSubscriber<Integer>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Integer invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().queryChargeMinPrice(), true).subscribe(subscriber);

        return subscriber;
    }


    /**
     * 设置支付密码短信注册
     **/
    public static ModelSubscriber getPaymentPasswordSendSms(Map<String, Object> map, DataResult.Result<Object> result) {
        // Sends the SMS request for setting a payment password. The map goes out unchanged and an
        // untyped Object comes back.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Object invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getPaymentPasswordSendSms(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 设置支付密码验证短信验证码
     **/
    public static ModelSubscriber getPaymentPasswordCheck(Map<String, Object> map, DataResult.Result<PayMenPasswordCheckBean> result) {
        // The verification step returns a PayMenPasswordCheckBean, the same type used by the
        // modify and reset check calls below.
        ModelSubscriber<PayMenPasswordCheckBean> subscriber = new ModelSubscriber<PayMenPasswordCheckBean>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(PayMenPasswordCheckBean invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getPaymentPasswordCheck(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 设置支付密码
     **/
    public static ModelSubscriber setPaymentPassword(Map<String, Object> map, DataResult.Result<Object> result) {
        // Submits the new payment password map. Its shape, like every map here, is defined by the
        // caller.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Object invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().setPaymentPassword(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 修改支付密码之验证短信验证码
     **/
    public static ModelSubscriber modifyPaymentPasswordCheck(Map<String, Object> map, DataResult.Result<PayMenPasswordCheckBean> result) {
        // Check step of the modify flow; it shares its bean type and error shape with the set and
        // reset checks.
        ModelSubscriber<PayMenPasswordCheckBean> subscriber = new ModelSubscriber<PayMenPasswordCheckBean>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(PayMenPasswordCheckBean invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().modifyPaymentPasswordCheck(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 修改支付密码
     **/
    public static ModelSubscriber modifyPaymentPassword(Map<String, Object> map, DataResult.Result<Object> result) {
        // Final modify call. Errors carry type and then value, like the other payment password
        // methods.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Object invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().modifyPaymentPassword(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 重置支付密码短信重置
     **/
    public static ModelSubscriber resetPaymentPasswordSendSms(Map<String, Object> map, DataResult.Result<Object> result) {
        // Sends the SMS request for a reset. Unbound and returns the subscriber, like the rest of
        // this group.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Object invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().resetPaymentPasswordSendSms(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 重置支付密码,验证验证码
     **/
    public static ModelSubscriber resetPaymentPasswordCheck(Map<String, Object> map, DataResult.Result<PayMenPasswordCheckBean> result) {
        // Verifies the reset code and returns a PayMenPasswordCheckBean.
        ModelSubscriber<PayMenPasswordCheckBean> subscriber = new ModelSubscriber<PayMenPasswordCheckBean>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(PayMenPasswordCheckBean invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().resetPaymentPasswordCheck(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 重置支付密码
     **/
    public static ModelSubscriber resetPaymentPassword(Map<String, Object> map, DataResult.Result<Object> result) {
        // Submits the reset map and passes back an untyped Object.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Object invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().resetPaymentPassword(map), true).subscribe(subscriber);

        return subscriber;
    }


    /**
     * 实名认证发送验证码
     **/
    public static ModelSubscriber modifyPhone(Map<String, Object> map, DataResult.Result<ModifyPhoneBean> result) {
        // Overrides the three-argument resultMsg, which also hands over a ModifyPhoneBean. On
        // failure the callback still gets that bean as its payload next to the message, and no
        // super call is made. The request goes to applyCode.
        ModelSubscriber<ModifyPhoneBean> subscriber = new ModelSubscriber<ModifyPhoneBean>() {
            @Override
            protected void resultMsg(ModifyPhoneBean type, String msg, String value) {
                result.onResult(new DataResult<>(type, new ResponseStatus(msg, value, false)));
            }

            @Override
            public void onSuccess(ModifyPhoneBean invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().applyCode(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * 实名认证发送实名认证
     **/
    public static ModelSubscriber verifyPhone(Map<String, Object> map, DataResult.Result<Object> result) {
        // A separate overload of verifyPhone that takes a map, uses the first account service, is
        // not lifecycle bound and returns the subscriber.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }

            @Override
            public void onSuccess(Object invitationItemBeans) {
                result.onResult(new DataResult<>(invitationItemBeans, new ResponseStatus()));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().verifyPhone(map), true).subscribe(subscriber);

        return subscriber;
    }

    /**
     * @desc详细地址管理
     */
    public static void getPersonalData(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<UserAddressBean> result) {
        // Reads the address data from the first account service, bound to the activity.
        ModelSubscriber<UserAddressBean> subscriber = new ModelSubscriber<UserAddressBean>() {
            @Override
            public void onSuccess(UserAddressBean userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl().getPersonalData(), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * @desc详细地址管理
     */
    public static void addPersonalData(RxAppCompatActivity rxAppCompatActivity, String json, Map<String, String> map, DataResult.Result<UserAddressBean> result) {
        // Sends both a JSON string and a String map in one request. The caller builds both, and
        // nothing here checks that they agree.
        ModelSubscriber<UserAddressBean> subscriber = new ModelSubscriber<UserAddressBean>() {
            @Override
            public void onSuccess(UserAddressBean userAddressBean) {
                result.onResult(new DataResult<>(userAddressBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl().addPersonalData(json, map), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 是否被列入了交易白名单
     * @param rxAppCompatActivity
     * @param result
     */
    public static void selectAccountWhiteListByAccount(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<Boolean> result) {
        // The Boolean is forwarded without a null check, so a caller that unboxes it should handle
        // null before testing it.
        ModelSubscriber<Boolean> subscriber = new ModelSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                result.onResult(new DataResult<>(bool, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String type, String value) {
                super.resultMsg(type, value);
                result.onResult(new DataResult<>(null, new ResponseStatus(type, value, false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.
                getRetrofitAccountServiceUrl().selectAccountWhiteListByAccount(), true), rxAppCompatActivity).subscribe(subscriber);
    }

}
