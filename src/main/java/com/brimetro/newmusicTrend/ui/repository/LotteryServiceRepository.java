/*
 * Two lottery requests share one pattern. Each takes the LotteryService from getLotteryServiceUrl,
 * binds the call to the activity, and forwards the reply to the caller as a DataResult. Success
 * wraps the typed payload with a default ResponseStatus. Failure runs the base resultMsg first,
 * then reports a null payload with the server code and message.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.api.LotteryService;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.brimetro.newmusicTrend.ui.home.bean.LotteryBean;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

public class LotteryServiceRepository {

    // 摇号接口
    public static void getLottery(RxAppCompatActivity activity, String stockId, String userId, DataResult.Result<LotteryBean> result) {
        // Calls the two-argument lottery overload with stockId and userId, and the payload arrives
        // as a LotteryBean.
        LotteryService apiService = RetrofitApiManager.getLotteryServiceUrl();
        ModelSubscriber<LotteryBean> subscriber = new ModelSubscriber<LotteryBean>() {
            @Override
            public void onSuccess(LotteryBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.lottery(stockId, userId), true), activity).subscribe(subscriber);
    }

    // 摇号接口
    public static void getJoinLottery(RxAppCompatActivity activity, String activityId, DataResult.Result<String> result) {
        // Uses the one-argument lottery overload with activityId, and reads the reply payload as a
        // plain String, not a LotteryBean.
        LotteryService apiService = RetrofitApiManager.getLotteryServiceUrl();
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(apiService.lottery(activityId), true), activity).subscribe(subscriber);
    }
}
