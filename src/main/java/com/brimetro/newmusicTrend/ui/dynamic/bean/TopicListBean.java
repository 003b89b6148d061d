package com.brimetro.newmusicTrend.ui.dynamic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 话题列表item实体
 */

public class TopicListBean implements Serializable {

    //type:1定义  保存数据
    //type:2热点话题
    //type:3词条

    public String id;//背景图标的id
    public String url;//展示地址
    /**
     * Primitive ints: number, heat, type and sort read 0 when never assigned.
     */
    public int number;//话题参与人数
    public int heat;//热度
    public int type;//类型 1.保存的话题。2：热点话题。3：词条
    public String title;
    public List<String> accountHeadUrl;
    public int sort;
}
