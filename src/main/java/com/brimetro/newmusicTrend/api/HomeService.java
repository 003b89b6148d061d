package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.idol.TalentScoutCardBean;
import com.brimetro.newmusicTrend.bean.AddRecommendSongBean;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.BlindBoxByAppBean;
import com.brimetro.newmusicTrend.bean.GoldExchangeBean;
import com.brimetro.newmusicTrend.bean.PageInfo;
import com.brimetro.newmusicTrend.bean.RecommendSongCollectedBean;
import com.brimetro.newmusicTrend.bean.RecordsBean;
import com.brimetro.newmusicTrend.bean.SelectIssueOrderBean;
import com.brimetro.newmusicTrend.bean.home.AdvertisementBean;
import com.brimetro.newmusicTrend.bean.home.BestSellBean;
import com.brimetro.newmusicTrend.bean.home.HomeDynamicInfo;
import com.brimetro.newmusicTrend.bean.home.HomeMusicDataBean;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean.ListBean;
import com.brimetro.newmusicTrend.bean.home.MusicLabelResponseBean;
import com.brimetro.newmusicTrend.bean.home.MusicLibBean;
import com.brimetro.newmusicTrend.bean.home.SharePictureBean;
import com.brimetro.newmusicTrend.bean.idol.IdolDetailBean;
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;
import com.brimetro.newmusicTrend.bean.nft.HomeNFTBean;
import com.brimetro.newmusicTrend.bean.user.Obsconfig;
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean;
import com.brimetro.newmusicTrend.ui.home.bean.BoxAlbumInfo;
import com.brimetro.newmusicTrend.ui.home.bean.BoxInfoBean;
import com.brimetro.newmusicTrend.ui.home.bean.BoxSupportBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeBoxFeedListBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationDetailBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationDetailInfoBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.AlbumDistributionBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.DialogBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomeKongoListBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionAlbumBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.IncubationBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.MarketIdBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.PavilionMasterBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.QueryAppRecommendSongList;
import com.brimetro.newmusicTrend.ui.homepage.bean.RecommendSongListBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.OriginUniverseVipBean;
import com.brimetro.newmusicTrend.ui.listenmusic.bean.GoldCoinList;
import com.brimetro.newmusicTrend.ui.listenmusic.bean.ListenIndexBean;
import com.brimetro.newmusicTrend.ui.listenmusic.bean.TodayGoldCoinTask;
import com.brimetro.newmusicTrend.ui.splash.SplashAdBean;
import com.brimetro.newmusicTrend.ui.user.bean.MyMusicListBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @ClassName HomeService
 * @Description 首页
 */
public interface HomeService {

    /**
     * Each call returns a cold Observable: nothing is sent until subscribe, and every new
     * subscription or retry sends a fresh HTTP request. Paths starting with "/" resolve against
     * the host root, dropping any path in the base URL, while relative paths keep it. Retrofit
     * leaves null query values out of the URL.
     */
    @GET("/blindbox/api/blindBoxInfoByApp/getBlindBoxInfoPage")
    Observable<BaseResponseBean<List<BoxInfoBean>>> getBlindBoxList(@Query("cursor") String cursor, @Query("pageSize") String pageSize);

    /**
     * Uses the same cursor and pageSize pair as getBlindBoxList. Both are strings, so callers must
     * format numbers themselves.
     */
    @GET("/blindbox/api/blindBoxInfoByApp/get-blind-box-purchase-info")
    Observable<BaseResponseBean<List<BoxSupportBean>>> getBlindBoxSupportList(@Query("blindBoxId") String blindBoxId, @Query("cursor") String cursor, @Query("pageSize")  String pageSize);

    /**
     * Passing null for myBlindBoxId sends only blindBoxId, since null query values are dropped.
     */
    @GET("/blindbox/api/blindBoxInfoByApp/getBlindBoxInfoById")
    Observable<BaseResponseBean<BoxInfoBean>> getBlindBoxDetail(@Query("blindBoxId") String blindBoxId, @Query("myBlindBoxId") String myBlindBoxId);

    /**
     * This call is paged by page number, unlike the blind-box calls that use a cursor. The list
     * comes back inside PageInfo, not as a bare List.
     */
    @GET("api/nft/getNftPostsAll")
    Observable<BaseResponseBean<PageInfo<HomeNFTBean>>> getNftPostsAll(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Sent as POST, but both arguments travel in the query string with no body. page is a String
     * while rows is an int. The response type is MusicLabelResponseBean itself, not wrapped in
     * BaseResponseBean.
     */
    @POST("api/musicLabel/musicLabelList")
    Observable<MusicLabelResponseBean> getMusicLabel(@Query("page") String page, @Query("rows") int rows);

    /**
     * The ad type is sent twice: path fills the {adType} segment and adType goes in the query. For
     * example, path "home" with adType "1" requests api/ad/home?adType=1. The path value is
     * URL-encoded, so a "/" inside it becomes %2F rather than a new segment.
     */
    @POST("api/ad/{adType}")
    Observable<BaseResponseBean<AdvertisementBean>> getListByAdType(@Path("adType") String path, @Query("adType") String adType);

    @POST("index/api/sharePictureApi/selectSharePicture")
    Observable<BaseResponseBean<SharePictureBean>> selectSharePicture(@Query("type") int type);

    /**
     * The server reads the query names, not the Java names, so keys such as conf_type_id and the
     * endpoint text must stay exactly as written.
     */
    @GET("api/search/post-by-tile")
    Observable<BaseResponseBean<MusicLibBean>> postByTitle(@Query("colligate") boolean colligate, @Query("conf_type_id") int conf_type_id,
                                                           @Query("genreList") String genreList, @Query("isShare") int isShare,
                                                           @Query("orderType") int orderType, @Query("page") int page, @Query("pageSize") int pageSize);


    @GET("api/data/getHomePageDynamicInfo")
    Observable<BaseResponseBean<HomeDynamicInfo>> getHomePageDynamicInfo(@Query("page") int page, @Query("pageSize") int pageSize);

    @POST("api/data/getMusicData")
    Observable<BaseResponseBean<HomeMusicDataBean>> getMusicData();

    @GET("disc/api/gold_coin_energy_ball/queryGoldCoinEnergyBallTimes")
    Observable<BaseResponseBean<Object>> queryGoldCoinEnergyBallTimes();

    /**
     * The ball id goes in the query of a GET. A retry or second subscription sends the collect
     * request again.
     */
    @GET("disc/api/gold_coin_energy_ball/CollectGoldCoinEnergyBall")
    Observable<BaseResponseBean<Object>> CollectGoldCoinEnergyBall(@Query("id") int id);

    /**
     * These marketActivity calls are all scoped by the same activityId string. The invite list is
     * paged by page number.
     */
    @GET("/index/api/marketActivity/getMarketAccountInviteRelation")
    Observable<BaseResponseBean<List<InvitationBean>>> getMarketAccountInviteRelation(@Query("page") int page, @Query("pageSize") int pageSize, @Query("activityId") String activityId);

    @GET("/index/api/marketActivity/getMarketActivityAccountInfo")
    Observable<BaseResponseBean<InvitationDetailBean>> getMarketActivityAccountInfo(@Query("activityId") String activityId);

    @GET("/index/api/marketActivity/getMarketActivityInfoById")
    Observable<BaseResponseBean<InvitationDetailInfoBean>> getMarketActivityInfoById(@Query("activityId") String activityId);

    /**
     * getReward uses POST with no body. Its reply uses the same type as
     * getMarketActivityAccountInfo.
     */
    @POST("/index/api/marketActivity/getReward")
    Observable<BaseResponseBean<InvitationDetailBean>> getReward(@Query("activityId") String activityId);


    @GET("index/api/ads/creen/info")
    Observable<BaseResponseBean<SplashAdBean>> getAdInfo();

    @POST("user/api/exchangeRecord/exchange")
    Observable<BaseResponseBean<Object>> getExchange(@Body Map<String, Object> map);

    /**
     * The parameter named type fills the query key exchange. exchangeBe fills its own key of the
     * same name.
     */
    @POST("user/api/exchangeRecord/getExchangeRateVo")
    Observable<BaseResponseBean<GoldExchangeBean>> getExchangeRateVo(@Query("exchange") String type, @Query("exchangeBe") String exchangeBe);

    @POST("user/api/exchangeRecord/getExchangeRateVoList")
    Observable<BaseResponseBean<List<GoldExchangeBean>>> getExchangeRateVoList();

    @POST("disc/api/feed/selectBestsellerList")
    Observable<BaseResponseBean<List<BestSellBean>>> selectBestsellerList(@Query("type") int type);

    @POST("index/api/cdSuggestion/addSuggestion")
    Observable<BaseResponseBean<Object>> addSuggestion(@Body Map<String, String> map);

    @GET("user/api/config/getObsConfig")
    Observable<BaseResponseBean<Obsconfig>> obtainObsConfig();

    @GET("user/api/config/getImageUrl")
    Observable<BaseResponseBean<String>> obtainImageUrlPrefix();

    /**
     * The order id travels in the query of a POST. Resubscribing repeats the payment request.
     */
    @POST("/blindbox/api/blindBoxTrading/payBlindBoxOrder")
    Observable<BaseResponseBean<HomeBoxFeedListBean>> payBlindBoxOrder(@Query("id") String id);

    /**
     * Opening is a GET keyed only by myBlindBoxId. A retry sends the open request again.
     */
    @GET("/blindbox/api/blindBoxInfoByApp/open-my-blind-box")
    Observable<BaseResponseBean<BoxAlbumInfo>> openBlindBox(@Query("myBlindBoxId") String myBlindBoxId);

    /**
     * This call and blindBoxByApp use the relative disc/api prefix, not the root /blindbox prefix
     * of the other blind-box calls.
     */
    @POST("disc/api/blindBoxByApp/getBindBoxNumber")
    Observable<BaseResponseBean<String>> getBindBoxNumber();

    @POST("disc/api/blindBoxByApp/list")
    Observable<BaseResponseBean<BlindBoxByAppBean>> blindBoxByApp(@Query("page") int page, @Query("platform") String platform);

    /**
     * Uses the same cursor paging as getBlindBoxList, limited to one blindBoxId.
     */
    @GET("/blindbox/api/blindBoxInfoByApp/get-my-blind-box-tradings")
    Observable<BaseResponseBean<List<BoxInfoBean>>> getMyBlindBoxDetailsList(@Query("blindBoxId") String blindBoxId, @Query("cursor") String cursor, @Query("pageSize") String pageSize);

    @GET("/blindbox/api/blindBoxInfoByApp/get-my-blind-box-records")
    Observable<BaseResponseBean<List<BoxInfoBean>>> getMyBlindBoxList(@Query("cursor") String cursor,@Query("pageSize") String pageSize);

    @GET("/blindbox/api/blindBoxInfoByApp/get-blind-box-purchase-count")
    Observable<BaseResponseBean<Integer>> getBlindBoxSupportNum(@Query("blindBoxId") String blindBoxId);

    @GET("disc/api/gold_coin_energy_ball/generateGoldCoinEnergyBall")
    Observable<BaseResponseBean<GoldCoinList>> generateGoldCoinEnergyBall();

    @GET("disc/api/gold_coin_energy_ball/queryGoldCoinEnergyBallList")
    Observable<BaseResponseBean<List<GoldCoinList>>> queryGoldCoinEnergyBallList();

    /**
     * page is an int but pageSize is a String. getCdNftMusicCastVoList mixes the types the same
     * way.
     */
    @GET("disc/api/musicHall/queryPlayMusicList")
    Observable<BaseResponseBean<MyMusicListBean>> queryPlayMusicList(@Query("musicHallId") String musicHallId, @Query("page") int page,
                                                                     @Query("pageSize") String pageSize);

    @GET("disc/api/app/kongoDistrict/queryDailySongSheet")
    Observable<BaseResponseBean<MyMusicListBean>> queryDailySongSheet();

    @POST("disc/api/giveAway/popover")
    Observable<BaseResponseBean<List<RecordsBean>>> popover(@Query("type") int type);

    @POST("disc/api/giveAway/quantity")
    Observable<BaseResponseBean<String>> quantity();

    @GET("disc/api/guide/accountClickListenMusic")
    Observable<BaseResponseBean<Object>> accountClickListenMusic();

    @GET("disc/api/guide/listenMusicQueryIndex")
    Observable<BaseResponseBean<ListenIndexBean>> listenMusicQueryIndex();

    @GET("disc/api/guide/queryAccountClickListenMusic")
    Observable<BaseResponseBean<Object>> queryAccountClickListenMusic();

    @POST("disc/api/app/kongoDistrict/queryCdNftKongoDistrictList")
    Observable<BaseResponseBean<List<HomeKongoListBean>>> queryCdNftKongoDistrictList();

    @POST("disc/api/app/kongoDistrict/queryHomePageKongoDistrictList")
    Observable<BaseResponseBean<List<HomeKongoListBean>>> queryHomePageKongoDistrictList();

    /**
     * Single delete and edit take the id as a query on GET. The batch and sort calls below send a
     * body map instead.
     */
    @GET("disc/api/app/app/recommendSongList/deleteAppRecommendSongList")
    Observable<BaseResponseBean<Object>> deleteAppRecommendSongList(@Query("id") String id);

    @GET("disc/api/app/app/recommendSongList/editAppRecommendSongList")
    Observable<BaseResponseBean<Object>> editAppRecommendSongList(@Query("id") String id, @Query("recommendSongName") String recommendSongName);

    @POST("disc/api/app/app/recommendSongList/batchDeleteAppRecommendSongList")
    Observable<BaseResponseBean<Object>> batchDeleteAppRecommendSongList(@Body Map<String, Object> body);

    @POST("disc/api/app/app/recommendSongList/editCollectSort")
    Observable<BaseResponseBean<Object>> editCollectSort(@Body Map<String, Object> body);

    @POST("disc/api/app/app/recommendSongList/editRecommendSongListSort")
    Observable<BaseResponseBean<Object>> editRecommendSongListSort(@Body Map<String, Object> body);

    @GET("disc/api/app/kongoDistrict/queryHomePageIdolSettlementList")
    Observable<BaseResponseBean<List<IdolDetailBean>>> queryHomePageIdolSettlementList();

    @GET("disc/api/talentScoutCard/queryTalentScoutCard")
    Observable<BaseResponseBean<TalentScoutCardBean>> talentScoutCard();

    @POST("disc/api/app/app/recommendSongList/queryAppRecommendSongList")
    Observable<BaseResponseBean<List<QueryAppRecommendSongList>>> queryAppRecommendSongList();

    @GET("disc/api/app/app/recommendSongList/querySongListCollect")
    Observable<BaseResponseBean<List<QueryAppRecommendSongList>>> querySongListCollect();

    @GET("disc/api/app/app/recommendSongList/queryRecommendSongListIsCollected")
    Observable<BaseResponseBean<RecommendSongCollectedBean>> queryRecommendSongListIsCollected(@Query("id") String id);

    @POST("disc/api/app/app/recommendSongList/appAddMusicListToRecommendSongList")
    Observable<BaseResponseBean<Object>> appAddMusicListToRecommendSongList(@Body Map<String, Object> body);

    @POST("disc/api/app/app/recommendSongList/appCollectMusicSongList")
    Observable<BaseResponseBean<Object>> appCollectMusicSongList(@Body Map<String, Object> body);

    @POST("disc/api/app/app/recommendSongList/appDeleteMusicListFromRecommendSongList")
    Observable<BaseResponseBean<Object>> appDeleteMusicListFromRecommendSongList(@Body Map<String, Object> body);

    @POST("disc/api/app/app/recommendSongList/appRemoveCollectMusicSongList")
    Observable<BaseResponseBean<Object>> appRemoveCollectMusicSongList(@Body Map<String, Object> body);

    @GET("disc/api/app/app/recommendSongList/shareSongList")
    Observable<BaseResponseBean<Object>> shareSongList(@Query("songListId") String songListId);

    @GET("disc/api/app/vote/queryVoteActivityIsLiving")
    Observable<BaseResponseBean<String>> queryVoteActivityIsLiving();

    @GET("disc/api/app/app/recommendSongList/addAppRecommendSongList")
    Observable<BaseResponseBean<AddRecommendSongBean>> addAppRecommendSongList(@Query("recommendSongName") String recommendSongName);

    @GET("disc/api/app/kongoDistrict/clickRecommendSongList")
    Observable<BaseResponseBean<Object>> clickRecommendSongList(@Query("songListId") String songListId);

    /**
     * The method name differs from its endpoint, which is getLiveBanner. Paging uses limit rather
     * than pageSize.
     */
    @GET("api/musicLive/getLiveBanner")
    Observable<BaseResponseBean<List<ListBean>>> musicSourceList(@Query("belongto") int belongto, @Query("limit") int limit,
                                                                 @Query("orderBy") int orderBy, @Query("page") int page);
    @POST("disc/api/app/bulletWindow/queryBulletWindowByType")
    Observable<BaseResponseBean<DialogBean>> queryBulletWindowByType(@Body Map<String, Object> body);

    @POST("disc/api/app/bulletWindow/bulletWindowClick")
    Observable<BaseResponseBean<Object>> bulletWindowClick(@Body Map<String, Object> body);

    @POST("disc/api/app/gold_coin_task/completeDailyTasks")
    Observable<BaseResponseBean<Object>> completeDailyTasks(@Body Map<String, Object> body);

    @GET("disc/api/app/gold_coin_task/queryTodayGoldCoinTask")
    Observable<BaseResponseBean<List<TodayGoldCoinTask>>> queryTodayGoldCoinTask();

    /**
     * Two overloads share this name and Java picks one by argument type. A String goes to
     * queryRecommendSongList as a type query, and a Map goes to queryRecommendSongListNew as a
     * body.
     */
    @POST("disc/api/app/kongoDistrict/queryRecommendSongList")
    Observable<BaseResponseBean<List<RecommendSongListBean>>> queryRecommendSongList(@Query("type") String type);

    @POST("disc/api/app/kongoDistrict/queryRecommendSongListNew")
    Observable<BaseResponseBean<List<RecommendSongListBean>>> queryRecommendSongList(@Body Map<String, String> map);

    @POST("disc/api/app/kongoDistrict/albumDistribution")
    Observable<BaseResponseBean<List<AlbumDistributionBean>>> albumDistribution(@Body Map<String, String> map);

    @POST("disc/api/app/kongoDistrict/albumDistributionSellRankQuery")
    Observable<BaseResponseBean<List<AlbumDistributionBean>>> albumDistributionSellRankQuery(@Body Map<String, String> map);

    @POST("disc/api/app/kongoDistrict/queryMusicListByType")
    Observable<BaseResponseBean<List<HomeMusicBean>>> queryMusicListByType(@Body Map<String, Object> body);

    @GET("disc/api/feed/queryMarketFeedByCdNftId")
    Observable<BaseResponseBean<MarketIdBean>> queryMarketFeedByCdNftId(@Query("cdNftId") String cdNftId);

    @POST("disc/api/feed/musicHall/marketFeed")
    Observable<BaseResponseBean<List<HomePavilionAlbumBean>>> marketFeed(@Body Map<String, Object> body);

    @POST("disc/api/pageHome/selectMusicHallPay")
    Observable<BaseResponseBean<List<HomePavilionBean>>> selectMusicHallPay();

    @POST("disc/api/pageHome/selectMusicHallPayNumber")
    Observable<BaseResponseBean<List<HomePavilionBean>>> selectMusicHallPayNumber();

    @POST("disc/api/pageHome/selectMusicHatchList")
    Observable<BaseResponseBean<List<IncubationBean>>> selectMusicHatchList(@Query("sort") String sort);

    @POST("disc/api/pageHome/getCdNftMusicCastVoList")
    Observable<BaseResponseBean<List<PavilionMasterBean>>> getCdNftMusicCastVoList(@Query("cdNftId") String cdNftId, @Query("page") int page,
                                                                                   @Query("pageSize") String pageSize);

    /**
     * cdNftId is an int here, but a String in the other calls that take a cdNftId.
     */
    @GET("disc/api/lotteryActivity/app/effectiveShare")
    Observable<BaseResponseBean<List<HomePavilionBean>>> effectiveShare(@Query("accountP") String accountP,
                                                                        @Query("cdNftId") int cdNftId,
                                                                        @Query("type") int type);

    @POST("disc/api/feed/selectBannerList")
    Observable<BaseResponseBean<List<BannerListBean>>> selectBannerList();

    @POST("disc/api/compositeActivity/selectCompositeActivityNumber")
    Observable<BaseResponseBean<String>> selectCompositeActivityNumber();

    @GET("disc/api/lotteryActivity/app/activityNumber")
    Observable<BaseResponseBean<String>> activityNumber();

    /**
     * sort is a free string passed through to the query unchanged, as in selectMusicHatchList.
     */
    @POST("user/api/issue/issueOrder/selectIssueOrderList")
    Observable<BaseResponseBean<List<SelectIssueOrderBean>>> selectIssueOrderList(@Query("sort") String sort);

    /**
     * type: 0 day, 2 month, 3 all-time ranking of an artist's guests.
     */
    @GET("disc/api/idol/app/queryOriginUniverseVipList")
    Observable<BaseResponseBean<OriginUniverseVipBean>> queryOriginUniverseVipList(@Query("idolAccount") String idolAccount, @Query("page") int page, @Query("pageSize") String pageSize, @Query("type") int type, @Query("isHome") boolean isHome);

}
