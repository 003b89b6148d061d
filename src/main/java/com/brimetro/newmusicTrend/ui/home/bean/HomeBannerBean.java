package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerBean implements Serializable {

    private List<Object> bannerList;
    private List<BannerListBean> featuredRecommendationList;
    private List<Object> noticeList;
    private List<BannerListBean> popularActivityList;

    public List<Object> getBannerList() {
        return bannerList;
    }

    public List<BannerListBean> getFeaturedRecommendationList() {
        return featuredRecommendationList;
    }

    public List<Object> getNoticeList() {
        return noticeList;
    }

    public List<BannerListBean> getPopularActivityList() {
        return popularActivityList;
    }

}
