/*
 * Holds app-wide constants (image-quality suffixes, cipher parameters, H5 page and API addresses,
 * timeouts, storage keys) and the mutable picture and NFT URL prefixes that turn relative image
 * paths into full URLs. setUrlPicPrefix and setUrlNftPrefix store a prefix. The one-argument
 * getters pass absolute URLs through and put the current prefix in front of relative paths. The
 * no-argument getters fall back to Session.getObsconfig() or ask HomeDataRepository to load a
 * value when no prefix is set. FLOAT_VIEW_TYPE is a mutable static selector that starts at
 * FLOAT_VIEW_TYPE_2, whose value is 3.
 */
package com.brimetro.newmusicTrend.config;

import android.text.TextUtils;

import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;

public class AppConfig {

    /**
     * 图片的质量 低
     */
    public static final String PIC_QUALITY_L = "?x-image-process=style/q1";
    /**
     * 图片的质量 中
     */
    public static final String PIC_QUALITY_M = "?x-image-process=style/q2";
    /**
     * 图片的质量 高
     */
    public static final String PIC_QUALITY_H = "?x-image-process=style/q3";

    /**
     * AES对称加密用的Vector
     */
    public static final String AES_VECTOR = "pixgram4clientiv";


    /**
     * Like AES_VECTOR, this is 16 characters long, which is the AES block size that an IV must
     * match.
     */
    public final static String AES_PAY_VECTOR = "jtf0z3yq8395r97d";
    /**
     * RSA非对称加密用的公钥
     */
    public static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyOgTrYP1bcKR/pBehsGu1xrGNi59e7J86WE6XABV4cIwwg7zvsa33BL+yZC0Y2/jjZqZG3pPnIav144wmy0PwGKML69IwwJOhPwGmQdbs/deI38g0E6ccTrGNCGstxXimrx7odVSdGzsdfvhkEHV9s2nbGTOFBFI47Q/oIfJW9mmp0ILCl17nF/vnev6/ZlYP98C/tUdyW0iH1vTA2NhZCVp256kOu21rYuNPvyum3LfI3kMY4tEQmA/89oPx737hJqDo9HSNqvoAr/OS5HkPQO3sUGY2LJLLpoj9OgTy0vyAZEYKHAQ60NfjEL8+Jy4AI3vNaOsu9r8w4oxNFb4HQIDAQAB";


    /**
     * 是否展示播放上的删除按钮
     */
    public static final boolean PLAY_LIST_SHOW_REMOVE = false;

    /**
     * Starts empty and is filled by setUrlPicPrefix. The getters below treat both an empty value
     * and the literal text "null" as unset.
     */
    public static String URLPREFIX = "";

    public static String URLPREFIXNFT = "";

    public static final int REQUEST_LIMIT_30 = 30;
    public static final int REQUEST_LIMIT_21 = 21;
    public static final int REQUEST_LIMIT_12 = 12;

    /**
     * 用来表示显示哪种效果的悬浮按钮
     */
    public static int FLOAT_VIEW_TYPE=AppConfig.FLOAT_VIEW_TYPE_2;

    /**
     * 类型1：正常的流程（32的小球）
     */
    public static final int FLOAT_VIEW_TYPE_0=1;
    /**
     * 类型2：NFT专辑的效果（40的小球）
     */
    public static final int FLOAT_VIEW_TYPE_1=2;
    /**
     * 类型3：NFT音乐的效果（40的小球 加上半弧度）
     */
    public static final int FLOAT_VIEW_TYPE_2=3;

    public static void setUrlPicPrefix(String url) {
        URLPREFIX = url;
    }

    public static void setUrlNftPrefix(String url) {
        URLPREFIXNFT = url;
    }

    public static String getUrlPicPrefix() {
        // An unset prefix is not stored here. Each call either reads the session config again or
        // triggers a load, until a setter stores a real value.
        if (TextUtils.isEmpty(URLPREFIX) || TextUtils.equals("null", URLPREFIX)) {
            if (Session.getObsconfig() != null) {
                // The fallback is returned but not written into URLPREFIX, so later calls repeat
                // this lookup.
                return Session.getObsconfig().getNftImageUrl();
            } else {
                // After this request the method falls through and returns whatever URLPREFIX holds
                // at that point, which may still be empty or "null".
                HomeDataRepository.getInstance().obtainImageUrlPrefix();
            }
        }
        return URLPREFIX;
    }

    /**
     * Uses the same steps as getUrlPicPrefix(), and even falls back to the same getNftImageUrl().
     * The difference is that it asks the repository to load the OBS config instead of the image
     * prefix.
     */
    public static String getUrlNftPrefix() {
        if (TextUtils.isEmpty(URLPREFIXNFT) || TextUtils.equals("null", URLPREFIXNFT)) {
            if (Session.getObsconfig() != null) {
                return Session.getObsconfig().getNftImageUrl();
            } else {
                HomeDataRepository.getInstance().obtainObsConfig();
            }
        }
        return URLPREFIXNFT;
    }

    public static String getUrlPicPrefix(String imageUrl) {
        // Null and empty paths both give "" rather than a bare prefix.
        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        if (imageUrl.contains("http://") || imageUrl.contains("https://")) {
            return imageUrl;
        } else {
            // Plain concatenation with no separator added. For example, prefix "img/" and path
            // "a.webp" give "img/a.webp", and prefix "img" would give "imga.webp".
            return getUrlPicPrefix() + imageUrl;
        }
    }

    public static String getUrlNftPrefix(String imageUrl) {
        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        // Uses the same absolute-URL test as getUrlPicPrefix(String), so both prefix kinds treat
        // full URLs the same way.
        if (imageUrl.contains("http://") || imageUrl.contains("https://")) {
            return imageUrl;
        } else {
            return getUrlNftPrefix() + imageUrl;
        }
    }

    /**
     * Key names for stored values. Unlike most fields in this class they are not final, so they
     * can be reassigned at runtime.
     */
    public static final class SPConstants {
        /**
         * 闪屏看广告的时间
         */
        public static String APP_KYE_SPLASH_AD = "APP_KYE_SPLASH_AD";
        /**
         * APP 第一次安装
         */
        public static String APP_FIRST_INSTALL = "APP_FIRST_INSTALL";
        /**
         * 闪屏地址
         */
        public static String SPLASH_PATH = "splash_path";
        /**
         * 推送消息
         */
        public static String PLAYER_NOTIFY="player_notify";

        public static String PLAYER_WIFI_ALL_PLAY="player_wifi_all_play";
    }

    /**
     * 网络请求协议
     */
    public static final class NetWork {
        /**
         * All three base addresses currently hold the same value.
         */
        public static final String BASE_URL="https://api.tunehub.example/";
        public static final String BASE_URL2 = "https://api.tunehub.example/";
        public static final String BASE_URL3 = "https://api.tunehub.example/";

        /**
         * Not final, unlike the other addresses here, so the socket endpoint can be replaced at
         * runtime.
         */
        public static String SOCKET_URL= "wss://socket.tunehub.example/websocket/";

        // 正式环境
        public static final String H5_NFT_ALBUM = "https://h5.tunehub.example/RecordIntroduced";
        public static final String H5_NFT_ALBUM_SHARE = "https://h5.tunehub.example/NftSharePage";
        public static final String NEW_H5_NFT_ALBUM_SHARE = "https://h5.tunehub.example/album";
        public static final String NEW_H5_NFT_ALBUM_SHARE_3D = "https://h5.tunehub.example/3Ddisc";
        public static final String NEW_H5_NFT_NEWUSERNOTES = "https://h5.tunehub.example/newUserNotes";
        public static final String H5_NFT_ALBUM_BUYER_ASSETS = "https://h5.tunehub.example/assetsDetail";
        public static final String H5_NFT_ALBUM_NEW = "https://h5.tunehub.example/collectionDescription";
        public static final String H5_NFT_ALBUM_BUY_HOST = "https://h5.tunehub.example";
        public static final String H5_NFT_ALBUM_BUY_HOST2 = "https://h5.tunehub.example";
        public static final String H5_NFT_ALBUM_BUY = "https://h5.tunehub.example/Paymodel";
        public static final String H5_NFT_ALBUM_SERVE = "https://h5.tunehub.example/purchaseInformation";
        public static final String H5_MARKET_BOX_SHARE = "https://h5.tunehub.example/blindMarket";
        public static final String H5_MARKET_NFT_ALBUM_NEW = "https://h5.tunehub.example/description";
        public static final String H5_BOX_SHARE = "https://h5.tunehub.example/blindbox";
        public static final String NEW_MUSIC_SHARE= "https://h5.tunehub.example/playerSharing";
        public static final String NEW_MUSIC_SHEET_SHARE= "https://h5.tunehub.example/songList";
        public static final String H5_BOX_DETAILS = "https://h5.tunehub.example/blindboxDetails";
        public static final String H5_SERVE = "https://h5.tunehub.example/serverText";
        public static final String SYNTHETIC_SERVE = "https://h5.tunehub.example/exchangeAgreement";

        //绑卡协议
        public static final String BIND_CARD_SERVICE = "https://test-web.tunehub.example/serviceAgreement";
        public static final String H5_INFORMATION = "https://h5.tunehub.example/privacyText";



        /**
         * Download timeouts are in milliseconds: 10000 ms is 10 seconds each for connecting and
         * reading.
         */
        public static final long connectTimeoutMillsDownload = 10000;
        public static final long readTimeoutMillsDownload = 10000;

        public final static String CONTENT_TYPE = "application/x-www-form-urlencoded";
        public static final String ACCEPT = "application/json;charset=UTF-8";
        /**
         * "identity" asks the server to send the body without compression.
         */
        public static final String ACCEPT_ENCODING = "identity";


        public static final String HEADER_TAG = "header_tag";
        /**
         * 设置连接超时时间(10s)
         */
        public static final long connectTimeoutMills = 10_000L;
        /**
         * Read timeout of 10 seconds, matching the connect timeout above.
         */
        public static final long readTimeoutMills = 10_000L;

    }

    /**
     * 设备信息
     */
    public static final class Device {
        public static final String Android_ID = "";
    }


    /**
     * Resolves a fixed relative image path through getUrlPicPrefix(String), so the result depends
     * on the prefix state at call time.
     */
    public static final String getNFTInfo() {
                return getUrlPicPrefix("nft/musicz/what_nft.webp");
        }

    public static final String getNFTChainInfo() {

        // Uses the same picture prefix as getNFTInfo(), not the NFT prefix.
        return getUrlPicPrefix("nft/musicz/what_qkljs.webp");

    }


    /**
     * 联系我们 电话
     */
    public static final String CONTACT_NUMBER_PHONE="400-000-0000";


}
