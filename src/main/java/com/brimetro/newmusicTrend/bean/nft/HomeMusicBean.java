/*
 * Serializable song record with public fields read directly; only singer also has a getter.
 * SearchMusicToRecommendBean extends it without adding fields.
 */
package com.brimetro.newmusicTrend.bean.nft;

import java.io.Serializable;

public class HomeMusicBean implements Serializable {

    public int cdNftId;
    public String id;
    public int loveFlag;
    public String lyric;
    public String musicEncodeUrl;
    public String name;
    public String nftCover;
    public String sign;
    public String singer;

    public String getSinger() {
        return singer;
    }

}
