/*
 * One page of items for sale: entries with an image, a name and show text, plus totalPage for
 * paging.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class SellListBean implements Serializable {

    public List<ListBean> list;
    public int totalPage;

    public static class ListBean implements Serializable {
        public String nftImage;
        public String name;
        public String show;
    }

}
