/*
 * Holds a record's detail: identity and cover, price fields, blockchain data, the idol behind it,
 * its songs and collected music, and several int switches. Most fields are public. actualPrice,
 * ownRanking and universityFlag are private with getters only, so code outside the class can only
 * read them.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import java.io.Serializable;
import java.util.List;

public class DetailBean implements Serializable {

    private String actualPrice;
    public String blockchain;
    public long blockchainTime;
    public int cdNftId;
    public List<NFTAlbumBean> cdNftMusicLists;
    public List<CollectMusicBean> collectMusic;
    public boolean follow;
    public int haveCount;
    public String idolHeadUrl;
    public String idolName;
    public String idolNameAccount;
    public String introduceInfo;
    public boolean IsInterest;
    public String name;
    public String nftCover;
    public String numbers;
    private String ownRanking;
    /**
     * price is a double while actualPrice is a String. They are separate fields, and nothing here
     * keeps them in step.
     */
    public double price;
    public String prizeInKind;
    public int realNameBuy;
    public int saleStatus;
    public String sellNum;
    public String show;
    public int threeDimensionsSwitch;
    private int universityFlag;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getOwnRanking() {
        return ownRanking;
    }

    public int getUniversityFlag() {
        return universityFlag;
    }

    /**
     * Entry type for collectMusic; it carries only the singer's name.
     */
    public static class CollectMusicBean implements Serializable {
        public String singerName;
    }

}
