/*
 * Reports a share event for a hash and turns the reply into a DataResult for the caller. A flatMap
 * rebuilds the raw response so that its msg also becomes the data payload. The ModelSubscriber
 * then delivers that payload through onSuccess. Failures go through resultMsg with the code and
 * message.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.api.GhostService;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.core.Observable;

public class GhostServiceRepository {
    // 热度分享
    public static void shareReport(RxAppCompatActivity activity, String hash, DataResult.Result<Object> result) {
        GhostService apiService = RetrofitApiManager.getRetrofitGhostServiceUrl();

        // Uses the single-argument addSubscribe, not the form with true used elsewhere, and binds
        // to the activity before the flatMap runs.
        RetrofitApi.bindLifecycle(
                RetrofitApi.addSubscribe(apiService.shareReport(hash)),
                activity).flatMap(response -> {
            System.out.println("======");
            System.out.println(response.toString());
            // 重新封装响应，msg 同时作为 data
            BaseResponseBean<Object> newResponse = new BaseResponseBean<>();
            newResponse.setCode(response.getCode());
            newResponse.setData(response.getMsg());
            newResponse.setMsg(response.getMsg());
            newResponse.setMessage(response.getMessage());
            newResponse.setStatus(response.isStatus());
            System.out.println(newResponse.toString());
            return Observable.just(newResponse);
        }).subscribe(new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                System.out.println("-----");
                System.out.println(o.toString());
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                // Sends a null payload with the server code and message, marked unsuccessful.
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        });
    }
}
