/*
 * Serializable pop-up dialog settings held as public fields, so the whole object can be passed
 * through Java serialization.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

import java.io.Serializable;

public class DialogBean implements Serializable {

    public String activityName;
    public int bulletFrequency; //弹出频率
    public int closeWay; //关闭方式
    public String id;
    public int jumpType;
    public String landingUrl;
    public String lowerShelfTime;
    public String pictureUrl;
    public int showDate; //是否显示下架时间

}
