package com.brimetro.newmusicTrend.ui.splash;

import java.io.Serializable;

public class SplashAdBean implements Serializable {

    private long displayTime;
    private String resourceUrl;
    private String type;

    public long getDisplayTime() {
        return displayTime;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getType() {
        return type;
    }

}
