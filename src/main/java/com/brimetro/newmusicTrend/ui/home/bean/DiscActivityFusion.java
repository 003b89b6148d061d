package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class DiscActivityFusion implements Serializable {

    public String activityName;
    public String activityCover;
    public String activityNotice;
    /**
     * The records the fusion takes, one each: castNum is the caller's copy that would go in, 0 when the
     * caller holds none.
     */
    public List<DetailsListBean.ListBean> material;
}
