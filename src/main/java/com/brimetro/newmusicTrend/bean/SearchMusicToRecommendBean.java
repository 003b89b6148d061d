package com.brimetro.newmusicTrend.bean;

import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;

/**
 * A song found for a recommended song list: the song fields of HomeMusicBean.
 */
public class SearchMusicToRecommendBean extends HomeMusicBean {

}
