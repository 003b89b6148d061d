/*
 * Wraps a paged collection result. voPage holds the paging fields and records, and a separate
 * top-level total sits beside it. Each record lists an item's numbers, cover, name, id, total and
 * isAirDrop flag as public fields.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.util.List;

public class PersonalCenterCollectionPageBean {

    public VoPageBean voPage;
    public int total;

    public static class VoPageBean {

        public int total;
        public int size;
        public int current;
        public boolean optimizeCountSql;
        public boolean hitCount;
        public Object countId;
        public Object maxLimit;
        public boolean searchCount;
        public int pages;
        public List<RecordsBean> records;
        public List<String> orders;

        public static class RecordsBean {

            public String numbers;
            public boolean isAirDrop;
            public int total;
            public String cdNftName;
            public String cdNftId;
            public String cdNftCover;
        }
    }
}
