package com.brimetro.newmusicTrend.bean.nft;

import java.io.Serializable;

public class NFTCDPlayerBean implements Serializable {

    private String downloadUrl;
    private boolean lyric;
    private String musicName;
    private String nftMusicId;
    private PlayCdInfoVO playCdInfoVO;
    private String playUrl;
    private String publisher;
    private String singerName;
    private String size;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean getLyric() {
        return lyric;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getNftMusicId() {
        return nftMusicId;
    }

    public PlayCdInfoVO getPlayCdInfoVO() {
        return playCdInfoVO;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public static class PlayCdInfoVO implements Serializable {
        private String cdNftId;
        private String nftCdName;
        private String nftImage;

        public String getCdNftId() {
            return cdNftId;
        }

        public String getNftCdName() {
            return nftCdName;
        }

        public String getNftImage() {
            return nftImage;
        }
    }

}
