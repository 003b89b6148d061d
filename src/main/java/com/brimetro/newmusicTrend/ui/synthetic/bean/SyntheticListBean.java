/*
 * Serializable row for a list of composite activities, holding id, name, covers, time window,
 * progress code and type.
 */
package com.brimetro.newmusicTrend.ui.synthetic.bean;

import java.io.Serializable;
import java.util.List;

public class SyntheticListBean implements Serializable {
    public String id;
    public String activityName;
    /**
     * A list of strings here, unlike the single cover string in SyntheticDetailBean.
     */
    public List<String> activityCover;
    public long activityEndTime;
    public long activityStartTime;
    public int activityProgress;
    public long updateTime;

    public String createTime;
    public int compositeType;
}
