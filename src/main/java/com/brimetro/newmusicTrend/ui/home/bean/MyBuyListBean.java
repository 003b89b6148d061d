/*
 * One page of bought records: the entries plus totalPage for paging. marketSaleStatus and numbers
 * are private in each entry, so outside code reads them only through getMarketSaleStatus and
 * getNumbers. The other fields are public.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class MyBuyListBean implements Serializable {

    public List<ListBean> list;
    public int totalPage;

    /**
     * DropRecordBean reuses this entry type for its airdrop records.
     */
    public static class ListBean implements Serializable {
        public String cdNftId;
        public int goodsType;
        private int marketSaleStatus;
        public String nftCdName;
        public String nftCover;
        public String nftShow;
        private String numbers;
        public int onSale;
        public int saleable;

        public int getMarketSaleStatus() {
            return marketSaleStatus;
        }

        public String getNftCdName() {
            return nftCdName;
        }

        public String getNftCover() {
            return nftCover;
        }

        public String getNftShow() {
            return nftShow;
        }

        public String getNumbers() {
            return numbers;
        }
    }

}
