/*
 * Builds Retrofit service proxies that all point at the same backend base URL. Each getter asks
 * the RetrofitApi singleton for a Retrofit bound to getBaseUrl() and has it create a proxy for one
 * service interface, so every service shares whatever client setup RetrofitApi applies. The URL is
 * read on every call, so changing the system property affects proxies made afterwards. Proxies
 * made earlier keep the base they were built with. Getters with a 2 or 3 suffix take the same path
 * as their unsuffixed partners and yield equivalent proxies.
 */
package com.brimetro.newmusicTrend.api;

import retrofit2.Retrofit;

public class RetrofitApiManager {

    /**
     * Not read by getRetrofitUrl; every getter below uses getBaseUrl.
     */
    public static String debugUrl = "https://apiserver-test.backend.example/";

    /**
     * Every service getter goes through here. Whether a new Retrofit is built or one is reused for
     * the same URL is decided by RetrofitApi.getRetrofit.
     */
    public static Retrofit getRetrofitUrl() {
        return RetrofitApi.getInstance().getRetrofit(getBaseUrl());
    }

    /**
     * The system property newmusictrend.api.url when it is set (runs and tests point it at the
     * backend stand-in), else the production URL.
     */
    public static String getBaseUrl() {
        // The value is not cached, so each getter call re-reads the property.
        return System.getProperty("newmusictrend.api.url", "https://apiserver.backend.example/");
    }

    /**
     * Retrofit.create returns a new proxy per call, turning each annotated interface method into
     * an HTTP call resolved against the base URL.
     */
    public static AccountService getRetrofitAccountServiceUrl() {
        return getRetrofitUrl().create(AccountService.class);
    }

    /**
     * Identical to getRetrofitAccountServiceUrl; the suffix changes neither the base URL nor the
     * interface.
     */
    public static AccountService getRetrofitAccountServiceUrl3() {
        return getRetrofitUrl().create(AccountService.class);
    }

    public static CommonService getRetrofitCommonServiceUrl() {
        return getRetrofitUrl().create(CommonService.class);
    }

    public static CommonService getRetrofitCommonServiceUrl3() {
        return getRetrofitUrl().create(CommonService.class);
    }

    public static HomeService getRetrofitHomeServiceUrl() {
        return getRetrofitUrl().create(HomeService.class);
    }

    public static HomeService getRetrofitHomeServiceUrl3() {
        return getRetrofitUrl().create(HomeService.class);
    }

    public static PlayService getRetrofitPlayServiceUrl() {
        return getRetrofitUrl().create(PlayService.class);
    }

    /**
     * Same base URL and interface as getRetrofitPlayServiceUrl.
     */
    public static PlayService getRetrofitPlayServiceUrl2() {
        return getRetrofitUrl().create(PlayService.class);
    }

    public static PushService getRetrofitPushServiceUrl() {
        return getRetrofitUrl().create(PushService.class);
    }

    /**
     * The 3 and 2 variants build the same NFTService proxy.
     */
    public static NFTService getRetrofitNFTServiceUrl3() {
        return getRetrofitUrl().create(NFTService.class);
    }

    public static NFTService getRetrofitNFTServiceUrl2() {
        return getRetrofitUrl().create(NFTService.class);
    }

    public static ZhongJinService getRetrofitZhongJinServiceUrl() {
        return getRetrofitUrl().create(ZhongJinService.class);
    }

    public static ZhongJinService getRetrofitZhongJinServiceUrl3() {
        return getRetrofitUrl().create(ZhongJinService.class);
    }

    public static GhostService getRetrofitGhostServiceUrl() {
        return getRetrofitUrl().create(GhostService.class);
    }

    public static MarketService getRetrofitMarketServiceUrl() {
        return getRetrofitUrl().create(MarketService.class);
    }
    public static LotteryService getLotteryServiceUrl() {
        return getRetrofitUrl().create(LotteryService.class);
    }
    public static HomeMusicService getHomeMusicServiceUrl() {
        return getRetrofitUrl().create(HomeMusicService.class);
    }

    public static BoxService getBoxServiceUrl() {
        return getRetrofitUrl().create(BoxService.class);
    }

    public static DigService getDigServiceUrl() {
        return getRetrofitUrl().create(DigService.class);
    }

    /**
     * Follows the same pattern: one proxy per call on the shared base URL.
     */
    public static SyntheticService getSyntheticService() { return getRetrofitUrl().create(SyntheticService.class); }

    public static IdolService getIdolService() {
        return getRetrofitUrl().create(IdolService.class);
    }

    public static GiftService getGiftService() {
        return getRetrofitUrl().create(GiftService.class);
    }

    public static MusicService getMusicService() { return getRetrofitUrl().create(MusicService.class); }
    public static CommissionService getCommissionService() { return getRetrofitUrl().create(CommissionService.class); }
    public static DynamicService getDynamicService() { return getRetrofitUrl().create(DynamicService.class); }
    /**
     * Like every getter above, this resolves paths against getBaseUrl().
     */
    public static CouponService getCouponService() { return getRetrofitUrl().create(CouponService.class); }

}
