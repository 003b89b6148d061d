/*
 * Groups four lists of BannerListBean for the home page: the banner carousel, featured
 * recommendations, notices and popular activities. Only getters exist, and a list that was never
 * assigned stays null, so callers must check it before iterating.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerBean implements Serializable {

    private List<BannerListBean> bannerList;
    private List<BannerListBean> featuredRecommendationList;
    private List<BannerListBean> noticeList;
    private List<BannerListBean> popularActivityList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<BannerListBean> getFeaturedRecommendationList() {
        return featuredRecommendationList;
    }

    public List<BannerListBean> getNoticeList() {
        return noticeList;
    }

    public List<BannerListBean> getPopularActivityList() {
        return popularActivityList;
    }

}
