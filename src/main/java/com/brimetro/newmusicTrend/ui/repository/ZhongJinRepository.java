/*
 * Sends identity and enterprise-verification requests and fetches a bank list through
 * ZhongJinService, forwarding each reply to a caller-supplied callback as a DataResult. Every
 * method binds its call to the activity and wraps success with a default ResponseStatus. On
 * failure each runs the base resultMsg, then reports a null payload with the server code and
 * message. Two methods use the client from getRetrofitZhongJinServiceUrl and the other four use
 * getRetrofitZhongJinServiceUrl3, so a change to one client affects only its group.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.api.ZhongJinService;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.brimetro.newmusicTrend.ui.zhongjin.bean.BankId;
import com.brimetro.newmusicTrend.ui.zhongjin.bean.NetWorkBean;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.util.List;
import java.util.Map;

public class ZhongJinRepository {
    public static void updateLivingStatus(RxAppCompatActivity activity, Map<String, String> map, DataResult.Result<Object> result) {
        // The map goes to the service as given, and the reply is treated as an untyped Object.
        ZhongJinService apiService = RetrofitApiManager.getRetrofitZhongJinServiceUrl();
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {

            @Override
            public void onSuccess(Object data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.updateLivingStatus(map), true), activity).subscribe(subscriber);
    }


    // 活体验证
    public static void livingAuthentication(RxAppCompatActivity activity, String identityId, DataResult.Result<NetWorkBean> result) {
        // Sends only identityId and reads the reply as a NetWorkBean, which is passed on
        // unchanged.
        ZhongJinService apiService = RetrofitApiManager.getRetrofitZhongJinServiceUrl();
        ModelSubscriber<NetWorkBean> subscriber = new ModelSubscriber<NetWorkBean>() {

            @Override
            public void onSuccess(NetWorkBean integer) {
                result.onResult(new DataResult<>(integer, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.livingAuthentication(identityId), true), activity).subscribe(subscriber);
    }

    /**
     * 企业认证
     */
    public static void enterpriseIdentity(RxAppCompatActivity activity,String userName, String idNum,
                                          String companyName, String creditCode, String legalName, String bankCard,
                                          String mobilePhone, String bankId, String payOnBank, String payCode, int type,
                                          DataResult.Result<Object> result) {
        // The eleven values are passed by position in declaration order, so reordering these
        // parameters changes which value lands in each slot of the service call; type is the only
        // int.
        ZhongJinService apiService = RetrofitApiManager.getRetrofitZhongJinServiceUrl3();
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {

            @Override
            public void onSuccess(Object data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.enterpriseIdentity(userName,idNum,companyName,creditCode,
                legalName,bankCard,mobilePhone,bankId,payOnBank,payCode,type), true), activity).subscribe(subscriber);
    }

    // 企业认证
    public static void companyVerify(RxAppCompatActivity activity, String userName, String idNum, String companyName, DataResult.Result<Object> result) {
        // Sends only the name, id number and company name, a smaller set than enterpriseIdentity,
        // on the same Url3 client.
        ZhongJinService apiService = RetrofitApiManager.getRetrofitZhongJinServiceUrl3();
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {

            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.companyVerify(userName, idNum, companyName), true), activity).subscribe(subscriber);
    }

    /**
     * 获取银行列表
     */
    public static void getBankIDList(RxAppCompatActivity activity,DataResult.Result<List<BankId>> result) {
        // Takes no request arguments, reads the reply as a List of BankId and wraps it without
        // changes.
        ZhongJinService apiService = RetrofitApiManager.getRetrofitZhongJinServiceUrl3();
        ModelSubscriber<List<BankId>> subscriber = new ModelSubscriber<List<BankId>>() {

            @Override
            public void onSuccess(List<BankId> integer) {
                result.onResult(new DataResult<>(integer, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.getBankIDList(), true), activity).subscribe(subscriber);
    }

    /**
     * 查询用户是否进行过认证-企业
     */
    public static void verificationEnterprise(RxAppCompatActivity activity,String userFavorId, String identityType,
                                          DataResult.Result<Object> result) {
        // userFavorId and identityType are forwarded as strings, and the reply is an untyped
        // Object, so callers must cast it to the shape they expect.
        ZhongJinService apiService = RetrofitApiManager.getRetrofitZhongJinServiceUrl3();
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {

            @Override
            public void onSuccess(Object data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.verificationEnterprise(userFavorId,identityType), true), activity).subscribe(subscriber);
    }
}
