/*
 * Holds a resource link, a video link and an isEnable flag.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

public class PortrayBean {

    public String linkedResources;
    public String videoLink;
    public boolean isEnable;
}
