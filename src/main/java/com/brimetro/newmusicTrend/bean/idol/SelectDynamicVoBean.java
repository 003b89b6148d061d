/*
 * Serializable page of posts: a list of DataBean entries and an int totalCount. The count is held
 * apart from the list, so it can differ from the number of entries on this page. This level has
 * getters only, but each DataBean is mutable, so callers can edit a post in place after it
 * arrives.
 */
package com.brimetro.newmusicTrend.bean.idol;

import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicVoBean;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SelectDynamicVoBean implements Serializable {

    private List<DataBean> data;
    private int totalCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Static nested, so it can be created without an outer page object. Most fields are private
     * with a getter and a setter. imagesUrlList and indexMap are public: imagesUrlList has a
     * getter but no setter, and indexMap has no accessor at all.
     */
    public static class DataBean implements Serializable {
        private String accountHeadUrl;
        private String addressName;
        private String artistAccount;
        private String artistHeadUrl;
        private String artistName;
        private String context;
        private long createTime;
        /**
         * Int flag kept next to fabulousNumber. Each setter changes only its own field, so code
         * that flips the flag must adjust the count itself.
         */
        private int fabulousFlag;
        private int fabulousNumber;
        private String id;
        private String idolId;
        /**
         * Public field with a getter but no setter, so code that replaces the list assigns the
         * field directly.
         */
        public List<DynamicVoBean.ImagesUrlListBean> imagesUrlList;
        /**
         * Public map with no getter or setter; it stays null until some code assigns it.
         */
        public Map<Integer, Integer> indexMap;
        private String nickName;
        /**
         * LocalMedia items from the picture library, kept apart from imagesUrlList. Nothing in
         * this class converts between the two lists.
         */
        private List<LocalMedia> saveDataList;
        private int sort;
        private String title;
        private List<TopicListBean> topicListBeans;

        public String getAccountHeadUrl() {
            return accountHeadUrl;
        }

        public void setAccountHeadUrl(String accountHeadUrl) {
            this.accountHeadUrl = accountHeadUrl;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getArtistAccount() {
            return artistAccount;
        }

        public void setArtistAccount(String artistAccount) {
            this.artistAccount = artistAccount;
        }

        public String getArtistHeadUrl() {
            return artistHeadUrl;
        }

        public void setArtistHeadUrl(String artistHeadUrl) {
            this.artistHeadUrl = artistHeadUrl;
        }

        public String getArtistName() {
            return artistName;
        }

        public void setArtistName(String artistName) {
            this.artistName = artistName;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getFabulousFlag() {
            return fabulousFlag;
        }

        public void setFabulousFlag(int fabulousFlag) {
            this.fabulousFlag = fabulousFlag;
        }

        public int getFabulousNumber() {
            return fabulousNumber;
        }

        public void setFabulousNumber(int fabulousNumber) {
            this.fabulousNumber = fabulousNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdolId() {
            return idolId;
        }

        public void setIdolId(String idolId) {
            this.idolId = idolId;
        }

        public List<DynamicVoBean.ImagesUrlListBean> getImagesUrlList() {
            return imagesUrlList;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public List<LocalMedia> getSaveDataList() {
            return saveDataList;
        }

        /**
         * Stores the reference it is given, not a copy, so later edits to the caller's list show
         * up here.
         */
        public void setSaveDataList(List<LocalMedia> saveDataList) {
            this.saveDataList = saveDataList;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Int ordering value stored as given; this class sorts nothing by it.
         */
        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TopicListBean> getTopicListBeans() {
            return topicListBeans;
        }

        public void setTopicListBeans(List<TopicListBean> topicListBeans) {
            this.topicListBeans = topicListBeans;
        }
    }

}
