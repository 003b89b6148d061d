/*
 * Holds one page of blind-box records together with its paging data: total count, page size,
 * current page and page count, the sort orders applied and the page's records. Every field is
 * public and is set directly, and the names match the keys in the sample shown below.
 */
package com.brimetro.newmusicTrend.ui.box.bean;

import java.util.List;

public class BoxRecordBean {

    /**
     * total : 4
     * size : 5
     * current : 1
     * orders : [{"column":"createTime","asc":false}]
     * optimizeCountSql : true
     * searchCount : true
     * countId :
     * maxLimit :
     * pages : 1
     */

    public int total;
    public int size;
    public int current;
    public boolean hitCount;
    public boolean optimizeCountSql;
    public boolean searchCount;
    public String countId;
    public int maxLimit;
    public int pages;
    public List<RecordsBean> records;
    public List<OrdersBean> orders;

    /**
     * One blind-box record: the account, the box and prize with their ids and names, a cover
     * image, and create and update times.
     */
    public static class RecordsBean {

        public long createTime;
        public String account;
        public String blindBoxName;
        public String prizeName;
        public String nftCover;
        public int id;
        public int blindBoxId;
        public int state;
        public int updateTime;
        public int whitelist;
        public int prizeId;
    }

    public static class OrdersBean {
        /**
         * column : createTime
         * asc : false
         */

        public String column;
        public boolean asc;
    }
}
