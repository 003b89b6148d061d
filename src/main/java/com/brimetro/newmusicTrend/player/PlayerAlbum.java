package com.brimetro.newmusicTrend.player;

import com.brimetro.player.bean.base.BaseAlbumItem;
import com.brimetro.player.bean.base.BaseArtistItem;
import com.brimetro.player.bean.base.BaseMusicItem;

import java.util.List;

/**
 * The app's play list for the player: tracks of albums with what the player screens show of
 * each (lyrics, album id, cast id, whether the base picture may change, like and share counts).
 */
public class PlayerAlbum extends BaseAlbumItem<PlayerAlbum.TestMusic, PlayerAlbum.TestArtist> {

    public PlayerAlbum(String albumId, String title, String summary, TestArtist artist, String coverImg, List<TestMusic> musics) {
        super(albumId, title, summary, artist, coverImg, musics);
    }

    public static class TestMusic extends BaseMusicItem<TestArtist> {

        /** The track's play information as JSON, kept once fetched. */
        private String expand;

        /** A blank track, held until a page is given its own. */
        public TestMusic() {
            super(null, null, null, null, null);
        }

        public TestMusic(String musicId, String coverImg, String url, String title, TestArtist artist) {
            super(musicId, coverImg, url, title, artist);
        }

        public String getExpand() {
            return expand;
        }

        public void setExpand(String expand) {
            this.expand = expand;
        }
    }

    public static class TestArtist extends BaseArtistItem {

        private String lry;
        private int cdNftId;
        private boolean canChangeCover;
        private int castId;
        private int collectCount;
        private int shareCount;
        private boolean love;

        public String getLry() {
            return lry;
        }

        public void setLry(String lry) {
            this.lry = lry;
        }

        public int getCdNftId() {
            return cdNftId;
        }

        public void setCdNftId(int cdNftId) {
            this.cdNftId = cdNftId;
        }

        public boolean isCanChangeCover() {
            return canChangeCover;
        }

        public void setCanChangeCover(boolean canChangeCover) {
            this.canChangeCover = canChangeCover;
        }

        public int getCastId() {
            return castId;
        }

        public void setCastId(int castId) {
            this.castId = castId;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public boolean isLove() {
            return love;
        }

        public void setLove(boolean love) {
            this.love = love;
        }
    }
}
