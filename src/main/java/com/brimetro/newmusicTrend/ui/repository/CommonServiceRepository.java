/*
 * Wraps server calls for the update check, logout, contact messages, account cancellation and rule
 * data, and hands each reply to a caller-supplied callback as a DataResult. Every method takes a
 * Retrofit service from RetrofitApiManager and builds a ModelSubscriber. Its onSuccess reports a
 * default ResponseStatus, and its resultMsg reports a failed status with a null payload. The
 * subscriber is then subscribed to the call after it passes through RetrofitApi.addSubscribe. Only
 * the update flow stores shared state, in the AppDataManager keys isUpdate and updateUrl; the
 * other methods only forward results.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.blankj.utilcode.util.ActivityUtils;
import com.brimetro.newmusicTrend.api.AccountService;
import com.brimetro.newmusicTrend.api.CommonService;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.common.UpdateBean;
import com.brimetro.newmusicTrend.bean.common.VoteRuleBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.brimetro.newmusicTrend.ui.dialog.UpdateDialog;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class CommonServiceRepository {

    /**
     * Sends a fixed parameter set: productName photon-android, type 2, and the literal unknown for
     * the three id fields. The call is bound to the given activity through
     * RetrofitApi.bindLifecycle, and the subscriber is returned so the caller keeps a handle on
     * it.
     */
    public static ModelSubscriber<UpdateBean> checkForceUpdate(RxAppCompatActivity activity, DataResult.Result<UpdateBean> result) {
        CommonService apiService = RetrofitApiManager.getRetrofitCommonServiceUrl3();
        HashMap<String, String> params = new HashMap<>();
        params.put("productName", "photon-android");
        params.put("type", "2");
        params.put("gfid", "unknown");
        params.put("idfa", "unknown");
        params.put("idfd", "unknown");
        ModelSubscriber<UpdateBean> modelSubscriber = new ModelSubscriber<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean updateBean) {
                result.onResult(new DataResult<>(updateBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                // On failure the message fills both the first and second ResponseStatus arguments
                // and the code is dropped; loginOut, contactUs and cancel follow the same rule.
                result.onResult(new DataResult<>(null, new ResponseStatus(msg, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.forceUpdate(params), true), activity)
                .subscribe(modelSubscriber);
        return modelSubscriber;
    }

    /**
     * 退出登录
     */
    public static ModelSubscriber<Object> loginOut(String accessToken, DataResult.Result<Object> result) {
        // Unlike the update check, this call is subscribed without bindLifecycle, so no activity
        // or fragment is tied to it; the returned subscriber is the caller's only handle.
        AccountService apiService = RetrofitApiManager.getRetrofitAccountServiceUrl();
        ModelSubscriber<Object> modelSubscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                result.onResult(new DataResult<>(null, new ResponseStatus(msg, msg, false)));
            }
        };

        RetrofitApi.addSubscribe(apiService.loginOut(accessToken), true)
                .subscribe(modelSubscriber);
        return modelSubscriber;
    }

    /**
     * 检查强制更新版本
     */
    public static void checkForceUpdate() {
        // Passes null as the activity, so bindLifecycle receives no activity; the outcome is kept
        // in AppDataManager for other code to read.
        CommonServiceRepository.checkForceUpdate(null, result -> {
            if (result.getResponseStatus().isSuccess()) {
                UpdateBean data = result.getResult();
                if (data.isUpdate()) {
                    AppDataManager.put("isUpdate", true);
                    AppDataManager.put("updateUrl", data.getUrl());

                    // The dialog uses whichever activity is on top when the reply arrives, and
                    // appears only if one exists and is not finishing; the stored flags are
                    // written either way.
                    if (ActivityUtils.getTopActivity() != null && !ActivityUtils.getTopActivity().isFinishing()) {
                        // getForce() becomes a boolean by comparing it with zero: a value of 1
                        // makes the dialog forced, and 0 leaves it optional.
                        new UpdateDialog.Builder(ActivityUtils.getTopActivity())
                                .setVersionName("")
                                // 是否强制更新
                                .setForceUpdate(data.getForce() != 0)
                                // 更新内容
                                .setUpdateLog(data.getUpdateContent())
                                .setDownloadUrl(data.getUrl())
                                .show();
                    }
                } else {
                    // When no update is needed, both keys are reset, which clears any url stored
                    // by an earlier check.
                    AppDataManager.put("isUpdate", false);
                    AppDataManager.put("updateUrl", "");
                }
            } else {
                // On a failed request only isUpdate is cleared; updateUrl keeps whatever an
                // earlier check stored.
                AppDataManager.put("isUpdate", false);
            }
        });


    }

    /**
     * 联系我们
     */
    public static ModelSubscriber<Object> contactUs(String name, String phone, String content, DataResult.Result<Object> result) {
        // Uses the client from getRetrofitAccountServiceUrl3, the same one cancel uses, while
        // loginOut uses getRetrofitAccountServiceUrl.
        AccountService apiService = RetrofitApiManager.getRetrofitAccountServiceUrl3();
        ModelSubscriber<Object> modelSubscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                result.onResult(new DataResult<>(null, new ResponseStatus(msg, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(apiService.addMsg(name, phone, content), true)
                .subscribe(modelSubscriber);
        return modelSubscriber;
    }

    /**
     * 注销
     */
    public static ModelSubscriber<Object> cancel(Map<String, String> map, DataResult.Result<Object> result) {
        // The map is passed to the service as given, so the caller decides which fields the
        // cancellation request carries.
        AccountService apiService = RetrofitApiManager.getRetrofitAccountServiceUrl3();
        ModelSubscriber<Object> modelSubscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                result.onResult(new DataResult<>(null, new ResponseStatus(msg, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(apiService.cancel(map), true)
                .subscribe(modelSubscriber);
        return modelSubscriber;
    }

    /**
     * 查询规则数据
     */
    public static void queryBulletWindowByType(RxAppCompatActivity activity, String type, DataResult.Result<VoteRuleBean> result) {
        // Returns nothing and binds the call to the activity, so the caller learns the outcome
        // only through result.
        CommonService apiService = RetrofitApiManager.getRetrofitCommonServiceUrl();

        ModelSubscriber<VoteRuleBean> subscriber = new ModelSubscriber<VoteRuleBean>() {
            @Override
            public void onSuccess(VoteRuleBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                // Runs the base resultMsg first, then reports the server code and message
                // separately, unlike the methods above that repeat msg.
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.queryVoteActivityDetail(type), true), activity).subscribe(subscriber);
    }
}
