/*
 * Keeps the splash ad in local storage as JSON so SplashActivity can read it without waiting, and
 * refreshes it from the server. requestSplashAd only reads that cache. requestSplashAdRemote calls
 * getListByAdType and overwrites or clears the cache with the result. It then downloads the ad
 * resource into the app's cache directory.
 */
package com.brimetro.newmusicTrend.ui.splash;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.brimetro.newmusicTrend.config.AppConfig;
import com.brimetro.newmusicTrend.manager.DownloadManager;

import java.io.File;

public class SplashViewModel {

    public SplashAdBean requestSplashAd() {
        // 获取本地缓存广告
        String startAdInfo = AppDataManager.getString(AppConfig.SPConstants.APP_KYE_SPLASH_AD);
        if (!TextUtils.isEmpty(startAdInfo)) {
            return JSON.parseObject(startAdInfo, SplashAdBean.class);
        }
        return null;
    }

    public void requestSplashAdRemote() {
        getListByAdType(result -> {
            // A failed request or an empty payload clears the cache, so the next read finds no ad
            // rather than an old one.
            if (!result.getResponseStatus().isSuccess() || result.getResult() == null) {
                AppDataManager.put(AppConfig.SPConstants.APP_KYE_SPLASH_AD, "");
                return;
            }


            SplashAdBean splashAdBean = result.getResult();
            AppDataManager.put(AppConfig.SPConstants.APP_KYE_SPLASH_AD, JSON.toJSONString(splashAdBean));
            // Created on the first successful refresh and reused by later ones.
            if (downloadManager == null) {
                downloadManager = new DownloadManager();
            }
            String[] strings = splashAdBean.getResourceUrl().split("/");
            // The extension is the text after the last dot of the last URL segment, or empty if it
            // has no dot. For example, ".../ad.mp4" gives "mp4" and "a.b.mp4" gives "mp4".
            String lastSegment = strings[strings.length - 1];
            int dotIndex = lastSegment.lastIndexOf('.');
            String mimeString = dotIndex >= 0 ? lastSegment.substring(dotIndex + 1) : "";
            // Type "1" saves as kaiji1 and type "2" as kaiji2 under cache/cover, with the URL's
            // extension. For example, ".../ad.mp4" with type "1" gives kaiji1.mp4; any other type
            // leaves the path empty.
            String file = "";
            if (TextUtils.equals(splashAdBean.getType(), "1")) {
                file = Utils.getApp().getCacheDir().getAbsolutePath() + File.separator + "cover" + File.separator + "kaiji1." + mimeString;
            } else if (TextUtils.equals(splashAdBean.getType(), "2")) {
                file = Utils.getApp().getCacheDir().getAbsolutePath() + File.separator + "cover" + File.separator + "kaiji2." + mimeString;
            }
            // SPLASH_PATH is the key SplashActivity checks for a local file; while it holds an
            // empty string, the activity loads the remote URL instead.
            downloadManager.execute(splashAdBean.getResourceUrl(), file, true, () -> AppDataManager.put(AppConfig.SPConstants.SPLASH_PATH, ""));
        });
    }


    DownloadManager downloadManager;

    public static void getListByAdType(DataResult.Result<SplashAdBean> result) {
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getAdInfo())
                .subscribe(new ModelSubscriber<SplashAdBean>() {

                    @Override
                    public void onSuccess(SplashAdBean data) {
                        // Success and failure both arrive as a DataResult. A failure carries null
                        // data and a status built with false, which the caller checks before using
                        // the result.
                        result.onResult(new DataResult<>(data, new ResponseStatus()));
                    }

                    @Override
                    public void onFailure(String msg) {
                        result.onResult(new DataResult<>(null, new ResponseStatus(msg, msg, false)));
                    }
                });

    }
}
