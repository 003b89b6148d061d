/*
 * Public-field holder for one page of a paged list. The int fields describe the page, and records
 * holds its rows as RecordsBean items.
 */
package com.brimetro.newmusicTrend.bean.idol;

import java.util.List;

public class SpuListBean {

    public int total;
    public int size;
    public int current;
    public boolean optimizeCountSql;
    public boolean hitCount;
    public Object countId;
    public Object maxLimit;
    public boolean searchCount;
    public int pages;
    /**
     * Stays null unless assigned, so check it before iterating.
     */
    public List<RecordsBean> records;
    public List<?> orders;

    /**
     * One row of records. createTime and updateTime are kept as strings, so callers must parse
     * them to compare times.
     */
    public static class RecordsBean {

        public int id;
        public long productId;
        public String title;
        public String subTitle;
        public int minPrice;
        public String headImgs;
        public String url;
        public int status;
        public int type;
        public String createTime;
        public String updateTime;
        public String idolName;
        public int statusCy;
        public String sellingPointLabel;
        public int editStatus;
    }
}
