/*
 * Holds one page of purchase records with its paging totals; the page and each record implement
 * Serializable, so both can go through Java serialization, for example into a Bundle.
 */
package com.brimetro.newmusicTrend.ui.detail;

import java.io.Serializable;
import java.util.List;

public class PurchaseBean implements Serializable {

    public int total;
    public int size;
    public int current;
    public boolean hitCount;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;

    public static class RecordsBean implements Serializable {

        public String nftCover;
        public int numbers;
        public String author;
        public String contentHash;
        public String contractAddress;

    }
}
