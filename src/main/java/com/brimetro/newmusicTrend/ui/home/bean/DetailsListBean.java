package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsListBean implements Serializable {

    public List<ListBean> list;
    public int totalPage;
    public int totalRecord;

    public static class ListBean implements Serializable {
        public int castId;
        public int castNum;
        public String cdNftId;
        public boolean check;
        public String contractAddress;
        public int fancyNumberType;
        public int marketStatus;
        public String nftCdName;
        public String nftImage;
        public String nftShow;
        public String num;
        public String pid;
        public int purchasePrice;
        /** 0 open, 1 locked (a locked copy cannot be exchanged). */
        public int lockType;
        /** 0 a plain copy; any other value a copy that carries a prize. */
        public int prizeType;
    }

}
