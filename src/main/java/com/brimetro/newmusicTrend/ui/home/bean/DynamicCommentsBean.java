/*
 * Holds one page of dynamic comment records, with paging totals and first and last ids.
 * TrendsRecyclerAdapter reads DataBean in three ways. It formats createTime as epoch milliseconds
 * for the day and month, uses imagesUrlList or videoUrl to pick which media view shows, and treats
 * fabulousFlag equal to 1 as the highlighted state.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.util.List;

public class DynamicCommentsBean {

    public int pageSize;
    public int totalCount;
    public int pageNum;
    public int totalPage;
    public String firstId;
    public String lastId;
    public List<DataBean> data;

    public static class DataBean {

        public long createTime;
        public int commentNumber;
        public int fabulousNumber;
        public String nickname;
        public String account;
        public Object ipAddress;
        public int currentCommentNumber;
        public String context;
        public String parentId;
        public String accountHeadUrl;
        public String addressName;
        public String id;
        public int fabulousFlag;
        public List<String> imagesUrlList;
        public String videoImageUrl;
        public String videoUrl;
        public String rootId;
        public String fatherName;
    }
}
