/*
 * Mutable serializable record for one playable track: download and play addresses, lyric text,
 * names, an id and a size string. It also holds a nested PlayCdInfoVO with an id, a name and an
 * image string. Every field has a getter and a setter, so the same instance can be filled by
 * deserialization or edited in code.
 */
package com.brimetro.newmusicTrend.bean.nft;

import java.io.Serializable;

public class NFTCDPlayerBean implements Serializable {

    private String downloadUrl;
    /**
     * Whole lyric as one string; this class does not split it into timed LyricBean lines.
     */
    private String lyric;
    private String musicName;
    private String nftMusicId;
    /**
     * Null until it is set or deserialized, so callers of getPlayCdInfoVO() need a null check
     * before reading its fields.
     */
    private PlayCdInfoVO playCdInfoVO;
    private String playUrl;
    private String publisher;
    private String singerName;
    /**
     * Kept as a string, so any numeric use needs parsing by the caller.
     */
    private String size;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getNftMusicId() {
        return nftMusicId;
    }

    public void setNftMusicId(String nftMusicId) {
        this.nftMusicId = nftMusicId;
    }

    public PlayCdInfoVO getPlayCdInfoVO() {
        return playCdInfoVO;
    }

    public void setPlayCdInfoVO(PlayCdInfoVO playCdInfoVO) {
        this.playCdInfoVO = playCdInfoVO;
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

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Static nested, so it can be created without an outer instance. It is serializable because
     * Java serialization of the outer bean needs every non-transient field, including
     * playCdInfoVO, to be serializable too.
     */
    public static class PlayCdInfoVO implements Serializable {
        private String cdNftId;
        private String nftCdName;
        private String nftImage;

        public String getCdNftId() {
            return cdNftId;
        }

        public void setCdNftId(String cdNftId) {
            this.cdNftId = cdNftId;
        }

        public String getNftCdName() {
            return nftCdName;
        }

        public void setNftCdName(String nftCdName) {
            this.nftCdName = nftCdName;
        }

        public String getNftImage() {
            return nftImage;
        }

        public void setNftImage(String nftImage) {
            this.nftImage = nftImage;
        }
    }

}
