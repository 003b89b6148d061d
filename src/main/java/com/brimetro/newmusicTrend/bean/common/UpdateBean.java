/*
 * Carries app update data: a new-version flag, a store link, a download link, the change notes and
 * a force value, each behind a getter and setter.
 */
package com.brimetro.newmusicTrend.bean.common;

/**
 * @description:更新
 */
public class UpdateBean {
    /**
     * 应用商店的更新地址
     */
    private String appstoreUrl = "";

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    /**
     * Defaults to 0 until set; the class gives no meaning to other values.
     */
    private int force;
    /**
     * 下载更新连接
     */
    private String url = "";
    /**
     * 是否有新版本
     */
    private boolean isUpdate;

    public String getAppstoreUrl() {
        return appstoreUrl;
    }

    public void setAppstoreUrl(String appstoreUrl) {
        this.appstoreUrl = appstoreUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The getter and setter drop the is prefix from isUpdate, so the bean property is named
     * update.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * 新版本更改内容
     */
    private String updateContent;
}
