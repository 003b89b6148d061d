/*
 * Holds a duration, a resource link and an isPlay flag.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

public class VoiceBean {

    public double duration;
    public String linkedResources;
    public boolean isPlay;
}
