/*
 * Collects string constants. Most are keys for stored preferences, such as the session, privacy
 * consent, push id, player state, update info, NFT payment cache and wallet flags. The CONTACT_
 * entries are display values, not keys. CONTACT_NUMBER_PHONE repeats AppConfig's constant of the
 * same name separately, so changing one leaves the other as it was.
 */
package com.brimetro.newmusicTrend.config;

public class PreferenceConstants {
    /**
     * SharedPreferences中获取登录状态的key
     */
    public static final String SESSION_KEY="session";
    /**
     * 是否同意隐私协议
     */
    public static final String AGRESS_PRIVACY_DEAL="agress_privacy_deal";
    /**
     * jpush registerId 的key
     */
    public static final String JPUSH_ID="jpushid";
    public static final String LAST_ACCOUNT = "last_account";
    public static final String LISTEN_CUT_DOWN = "listen_cut_down";

    /**
     * Stored entries are found by the exact key text, including its case. Changing a value here
     * leaves data saved under the old key out of reach.
     */
    public static final String UPDATENFTCDPLAYERBEAN="updateNFTCDPlayerBean";
    public static final String UPDATAPROGREESSBEAN="updataProgreessBean";
    public static final String UPDATAPLAYSTATE="updataPlayState";

    public static final String PLAYER_ALBUM="PLAYER_ALBUM";
    public static final String PLAYER_ALBUM_TITLE="PLAYER_ALBUM_TITLE";

    public static final String PLAYER_STEP_01="player_step_01";
    public static final String PLAYER_STEP_02="player_step_02";
    /**
     * 私钥文件的名称
     */
    public static final String PRIVATE_KEYSTORE="privateKeystore";
    /**
     * 服务器下载升级包的地址
     */
    public static final String UPDATEURL="updateUrl";
    /**
     * 是否需要更新
     */
    public static final String ISUPDATE="isUpdate";

    /**
     * 缓存购买NFT关联的订单
     */
    public static final String NFTCDSAVECURRENTPAYORDERNO ="nftcd_save_current_pay_orderNo";

    /**
     * 缓存购买NFT的支付方式
     */
    public static final String NFTCDSAVECURRENTPAYWAY ="nftcd_save_current_pay_way";

    public static final String WALLETOPEN="WALLETOPEN";

    /**
     * 缓存购买NFT关联的订单
     */
    public static final String NFTCD_SAVE_CURRENT_PAY_ORDERNO = "nftcd_save_current_pay_orderNo";
    /**
     * Pairs with the NFTCD_SAVE_CURRENT_PAY_ORDERNO key above. That key holds the same string as
     * NFTCDSAVECURRENTPAYORDERNO, so both names read and write one stored entry.
     */
    public static final String NFTCD_SAVE_CURRENT_PAY_ORDERNO_TYPE = "nftcd_save_current_pay_orderNo_type";

    /**
     * Like WALLETOPEN, the key text matches the constant name, so a rename that also changes the
     * text moves the stored flag to a new key.
     */
    public static final String WALLETSTATUS="WALLETSTATUS";
    public static final String IS_ZHONGJIN_WX_ALI_PAY="is_zhongjin_wx_ali_pay";

    /**
     * 联系我们 qq
     */
    public static final String CONTACT_NUMBER_QQ="100000001";
    /**
     * 联系我们 wx
     */
    public static final String CONTACT_NUMBER_WX="sample_service";
    /**
     * 联系我们 email
     */
    public static final String CONTACT_NUMBER_EMAIL="support@tunehub.example";

    public static final String MOURNSWITCH="MOURNSWITCH";
    /**
     * 联系我们 电话
     */
    public static final String CONTACT_NUMBER_PHONE="400-000-0000";




}
