/*
 * Carries a hint text, preset to a Chinese no-data message.
 */
package com.brimetro.newmusicTrend.bean.home;

public class HomeEmptyBean {
    public String hintText = "暂无数据";
}
