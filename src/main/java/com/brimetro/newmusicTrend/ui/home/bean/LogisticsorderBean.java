/*
 * Holds one page of logistics order records, together with paging fields such as total, size,
 * current and pages. Each RecordsBean has public fields for the recipient, address and phone,
 * tracking and express details, item names and ids, status and type codes, and create and update
 * times stored as long values.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.util.List;

public class LogisticsorderBean {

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
    public List<?> orders;

    public static class RecordsBean {

        public String account;
        public String cargoName;
        public int type;
        public String trackingNumber;
        public String address;
        public int peripheralId;
        public String peripheralName;
        public int id;
        public String expressCompany;
        public int unlockQuantity;
        public String phone;
        public String logisticsOrderNumber;
        public int status;
        public long updateTime;
        public String cdNftName;
        public String name;
        public long createTime;
        public String peripheralUrl;
        public int peripheralType;
    }
}
