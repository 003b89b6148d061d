/*
 * Sends notification actions and fetches an unread count through PushService. Each call is bound
 * to an activity or, in one overload, to a fragment. clickOrRead and oneKeyRead take no callback
 * and do nothing on success, so the caller cannot observe their outcome. unRedNumber passes only
 * successes to its callback; on failure just the base resultMsg runs.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.api.PushService;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.Map;

public class PushServiceRepository {

    // 点击或阅读通知
    public static void clickOrRead(RxAppCompatActivity activity, String messageId, String platName) {
        // messageId and platName go to the service unchanged, and no result reaches the caller.
        PushService apiService = RetrofitApiManager.getRetrofitPushServiceUrl();

        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.clickOrRead(messageId, platName), true), activity).subscribe(subscriber);
    }

    // 一键读
    public static void oneKeyRead(RxAppCompatActivity activity) {
        // Sends a request with no parameters, and the empty onSuccess discards any reply payload.
        PushService apiService = RetrofitApiManager.getRetrofitPushServiceUrl();

        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.oneKeyRead(), true), activity).subscribe(subscriber);
    }

    //消息数
    public static void unRedNumber(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<Integer> result) {
        // The params map is forwarded as given, and the count arrives as an Integer wrapped with a
        // default ResponseStatus.
        PushService apiService = RetrofitApiManager.getRetrofitPushServiceUrl();

        ModelSubscriber<Integer> subscriber = new ModelSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                // Only the base handling runs here, so result is never called when the request
                // fails; callers cannot wait on it to learn of an error.
                super.resultMsg(code, msg);
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.unRedNumber(params), true), activity).subscribe(subscriber);
    }

    /**
     * Works like the activity overload, except that the call is bound to the given RxFragment
     * through bindLifecycle.
     */
    public static void unRedNumber(RxFragment fragment, Map<String, Object> params, DataResult.Result<Integer> result) {
        PushService apiService = RetrofitApiManager.getRetrofitPushServiceUrl();

        ModelSubscriber<Integer> subscriber = new ModelSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.unRedNumber(params), true), fragment).subscribe(subscriber);
    }
}
