package com.brimetro.newmusicTrend.ui.home.bean;

import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the search over records, songs and notices; the songs come in musicList.
 */
public class SearchBean implements Serializable {

    public List<HomeMusicBean> musicList;

}
