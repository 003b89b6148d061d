/*
 * A serializable holder of three values, displayTime, resourceUrl and type. Each is kept in a
 * private field and reached only through its getter and setter. Unset values are Java's defaults:
 * 0 and null.
 */
package com.brimetro.newmusicTrend.ui.splash;

import java.io.Serializable;

public class SplashAdBean implements Serializable {

    private long displayTime;
    private String resourceUrl;
    private String type;

    public long getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
