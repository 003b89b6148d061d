/*
 * Holds one page of a paged result: page size and number, totals, first and last ids, and the list
 * of DataBean records. Each record is a set of public fields, such as name, publisher, cover
 * image, ids and flags, with no behavior of its own.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.util.List;

public class CDInterestPage {

    public int pageSize;
    public int totalCount;
    public int pageNum;
    public int totalPage;
    public String firstId;
    public String lastId;
    public List<DataBean> data;

    public static class DataBean {

        public String createDate;
        public String account;
        public int cdNftId;
        public String show;
        public int goodsType;
        public String name;
        public String publisher;
        public String id;
        public String topImg;
        public boolean collectEnable;
        public boolean deleted;
        public int pre;
        public Object source;
        public Object mpUrl;
        public Object lastModifiedDate;
        public Object lastModifiedUser;
        public Object createUser;
    }
}
