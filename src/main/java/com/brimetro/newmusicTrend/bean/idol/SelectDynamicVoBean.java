package com.brimetro.newmusicTrend.bean.idol;

import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicVoBean;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.Serializable;
import java.util.List;

public class SelectDynamicVoBean implements Serializable {

    private List<DataBean> data;
    private int totalCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class DataBean implements Serializable {
        private String accountHeadUrl;
        private String addressName;
        private String artistAccount;
        private String artistHeadUrl;
        private String artistName;
        private String context;
        private String createTime;
        private int fabulousFlag;
        private String fabulousNumber;
        private String id;
        private String idolId;
        public List<DynamicVoBean.ImagesUrlListBean> imagesUrlList;
        public String indexMap;
        private String nickName;
        private List<LocalMedia> saveDataList;
        private int sort;
        private String title;
        private List<TopicListBean> topicListBeans;

        public String getAccountHeadUrl() {
            return accountHeadUrl;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getArtistAccount() {
            return artistAccount;
        }

        public String getArtistHeadUrl() {
            return artistHeadUrl;
        }

        public String getArtistName() {
            return artistName;
        }

        public String getContext() {
            return context;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFabulousFlag() {
            return fabulousFlag;
        }

        public String getFabulousNumber() {
            return fabulousNumber;
        }

        public String getId() {
            return id;
        }

        public String getIdolId() {
            return idolId;
        }

        public List<DynamicVoBean.ImagesUrlListBean> getImagesUrlList() {
            return imagesUrlList;
        }

        public String getNickName() {
            return nickName;
        }

        public List<LocalMedia> getSaveDataList() {
            return saveDataList;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public List<TopicListBean> getTopicListBeans() {
            return topicListBeans;
        }
    }

}
