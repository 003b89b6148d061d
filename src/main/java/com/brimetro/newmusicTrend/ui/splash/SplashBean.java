/*
 * Holds a splash ad's title, type, cover, display time and target as strings. Two getters derive
 * values: the cover is passed through AppConfig.getUrlPicPrefix, and the display time is parsed
 * into seconds.
 */
package com.brimetro.newmusicTrend.ui.splash;

import android.text.TextUtils;

import com.brimetro.newmusicTrend.config.AppConfig;

public class SplashBean {

    /**
     * title	广告标题
     */
    private String title;

    /**
     * adType	广告类型
     */
    private String adType;

    /**
     * cover	启动页封面图
     */
    private String cover;

    /**
     * displayTime	广告停留时间。单位：秒
     */
    private String displayTime;

    /**
     * target	跳转的目标地址
     */
    private String target;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getCover() {
        return AppConfig.getUrlPicPrefix(cover);
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Defaults to 3 seconds: null or empty gives 3 and "5" gives 5. A non-integer such as "2.5" or
     * "abc" makes parseLong throw, which also gives 3.
     */
    public long getDisplayTime() {
        // 处理默认值
        if (TextUtils.isEmpty(displayTime)) {
            return 3;
        }
        try {
            return Long.parseLong(displayTime);
        } catch (Exception e) {
        }
        return 3;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
