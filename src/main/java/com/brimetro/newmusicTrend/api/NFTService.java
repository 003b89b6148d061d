/*
 * Declares the Retrofit endpoints the app uses for albums, collectibles, payments, transfers,
 * messages and posts, and Retrofit builds the implementation from these annotations. Every method
 * returns an RxJava 3 Observable of BaseResponseBean, so a request is sent only when a caller
 * subscribes, and each method fixes its own payload type. Relative paths resolve against the
 * Retrofit base URL. Paths that start with a slash resolve from the host root. The interface holds
 * no state, so any ordering between calls is up to the callers.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.home.PurchaseRankingBean;
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.CdNfrEnablePayWayBean;
import com.brimetro.newmusicTrend.bean.PageInfo;
import com.brimetro.newmusicTrend.bean.WebQueryRecommendSongListByIdBean;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.message.MessageDataBean;
import com.brimetro.newmusicTrend.bean.message.MessageDetailsBean;
import com.brimetro.newmusicTrend.bean.message.MsgDataParent;
import com.brimetro.newmusicTrend.bean.message.MsgSettingBean;
import com.brimetro.newmusicTrend.bean.music.DigitalCDBean;
import com.brimetro.newmusicTrend.bean.music.MusicAreaBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean;
import com.brimetro.newmusicTrend.bean.nft.NFTPlayerInfo;
import com.brimetro.newmusicTrend.bean.nft.NFTPurchasersBean;
import com.brimetro.newmusicTrend.bean.user.ExchangeCode;
import com.brimetro.newmusicTrend.bean.user.ExclusiveSphereBean;
import com.brimetro.newmusicTrend.bean.user.UserCollectionBean;
import com.brimetro.newmusicTrend.ui.detail.PurchaseBean;
import com.brimetro.newmusicTrend.ui.home.bean.BoxInfoBean;
import com.brimetro.newmusicTrend.ui.home.bean.CDInterestPage;
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.bean.DiscActivityFusion;
import com.brimetro.newmusicTrend.ui.home.bean.DiscFusionRes;
import com.brimetro.newmusicTrend.ui.home.bean.DonateCastBean;
import com.brimetro.newmusicTrend.ui.home.bean.DropRecordBean;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicCommentsBean;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicVoBean;
import com.brimetro.newmusicTrend.ui.home.bean.FusionDiscInfo;
import com.brimetro.newmusicTrend.ui.home.bean.HomeBannerBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeEarningsBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeMusicBanner;
import com.brimetro.newmusicTrend.ui.home.bean.HomeProfitBean;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.brimetro.newmusicTrend.ui.home.bean.PersonalCenterCollectionPageBean;
import com.brimetro.newmusicTrend.ui.other.bean.NoticeBean;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeBean;
import com.brimetro.newmusicTrend.ui.home.bean.SellListBean;
import com.brimetro.newmusicTrend.ui.home.bean.SendRecordBean;
import com.brimetro.newmusicTrend.ui.home.bean.UniversiadeInfoBean;
import com.brimetro.newmusicTrend.ui.home.bean.UniversiadeListBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayResultBean;
import com.brimetro.newmusicTrend.ui.user.bean.ExchangeResult;
import com.brimetro.newmusicTrend.ui.user.bean.MyMusicListBean;
import com.brimetro.newmusicTrend.ui.user.bean.OrderBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each route string is used literally, so spellings such as Deatils, Muisc and Ndt must stay as
 * written or the request goes to another URL. Paging parameters are named per route (page in most,
 * pageIndex in some), so callers must use the name the method declares.
 */
public interface NFTService {

    /**
     * cdNftIds is sent as one query value and Retrofit does not split it. The three int parameters
     * cannot be null, so they are always sent, even when zero.
     */
    @GET("disc/api/nftapp/getCdNftMuiscCastListByIdList")
    Observable<BaseResponseBean<DetailsListBean>> getCdNftMuiscCastListByIdList(@Query("cdNftIds") String cdNftIds, @Query("page") int page, @Query("pageSize") int pageSize, @Query("compound") int compound);

    /**
     * Three overloads share this route and differ only in the query parameters they add: this one
     * sends cdNftId, page and pageSize, the next adds goodsType, and the third adds status before
     * goodsType.
     */
    @GET("disc/api/nftapp/getMyBuyCdNdtCastList")
    Observable<BaseResponseBean<DetailsListBean>> getMyBuyCdNdtCastList(@Query("cdNftId")String cdNftId,@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * goodsType is an int, so it is always present, including a value of 0; use the three-argument
     * overload to leave it out of the URL.
     */
    @GET("disc/api/nftapp/getMyBuyCdNdtCastList")
    Observable<BaseResponseBean<DetailsListBean>> getMyBuyCdNdtCastList(@Query("cdNftId")String cdNftId,@Query("page") int page,@Query("pageSize") int pageSize,@Query("goodsType") int goodsType);

    /**
     * Java picks this overload only when five arguments are passed; status and goodsType are both
     * always sent.
     */
    @GET("disc/api/nftapp/getMyBuyCdNdtCastList")
    Observable<BaseResponseBean<DetailsListBean>> getMyBuyCdNdtCastList(@Query("cdNftId")String cdNftId,@Query("page") int page,@Query("pageSize") int pageSize,@Query("status") int status,@Query("goodsType") int goodsType);

    /**
     * The danmaku text travels in the URL query, not in a body; Retrofit percent-encodes it, and
     * the reply payload is a plain string.
     */
    @GET("disc/api/app/digital/addDanmaku")
    Observable<BaseResponseBean<String>> addDanmaku(@Query("cdNftId") String cdNftId, @Query("content") String content);

    /**
     * The item is identified by three query strings; Retrofit drops any null argument from the URL
     * rather than sending it empty.
     */
    @GET("disc/api/nft/getNftInfoDeatils")
    Observable<BaseResponseBean<NFTPlayerInfo>> getNftInfoDeatils(@Query("castId") String castId, @Query("castNum") String castNum, @Query("cdNftId") String cdNftId);

    /**
     * Returns the same NFTPlayerInfo type as getNftInfoDeatils but looks it up by a single nftCdId
     * on a different route.
     */
    @GET("disc/api/nftapp/getNFTDetailById")
    Observable<BaseResponseBean<NFTPlayerInfo>> getNftInfoDeatilsByNftCdId(@Query("nftCdId") String nftCdId);

    /**
     * The payload is a bare list, not a paged bean.
     */
    @GET("disc/api/nft/getNftMusicList")
    Observable<BaseResponseBean<List<NFTAlbumBean>>> getNftMusicList(@Query("nftCdId") String nftCdId);

    /**
     * The first argument is sent as an HTTP header named header_tag, not as a query parameter; a
     * null value leaves the header out.
     */
    @GET("disc/api/nft/playerGetMusicInfo")
    Observable<BaseResponseBean<NFTCDPlayerBean>> getNftPlayInfo(@Header("header_tag") String cloud, @Query("nftMusicId") String nftMusicId);

    /**
     * The Java parameter is named castId, but its value is sent as the cdNftId query parameter.
     */
    @GET("disc/api/app/digital/purchaseDetails")
    Observable<BaseResponseBean<DetailBean>> purchaseDetails(@Query("cdNftId") String castId);

    @GET("index/api/privateSphereManage/getPrivateSphereList")
    Observable<BaseResponseBean<ExclusiveSphereBean>> getPrivateSphereList();

    /**
     * The user/api/track/cd/interest routes (list, add, del and the paged query further down) take
     * their input as a map body that the Retrofit converter serializes.
     */
    @POST("user/api/track/cd/interest/list")
    Observable<BaseResponseBean<List<UserCollectionBean>>> getCollectionList(@Body Map<String, String> req);

    /**
     * Declared with a raw Map, so any key and value types compile here; the converter decides how
     * they are written.
     */
    @POST("user/api/track/cd/interest/add")
    Observable<BaseResponseBean<Object>> addCollection(@Body Map req);

    @POST("user/api/track/cd/interest/del")
    Observable<BaseResponseBean<Object>> delCollection(@Body Map<String, String> req);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path
     * segment of the base URL; the same holds for the other slash-prefixed routes below.
     */
    @GET("/disc/api/first_launch/order/waitToPayNew")
    Observable<BaseResponseBean<OrderBean>> cdNftWaitToPay(@Query("type") String type);

    /**
     * The redemption input is a typed ExchangeCode body rather than a map or query parameters.
     */
    @POST("disc/api/redemption-code/submit")
    Observable<BaseResponseBean<ExchangeResult>> getConversion(@Body ExchangeCode body);

    /**
     * A POST with no body: castId and cdNftId go into the URL, and castId is an int, so it is
     * always sent.
     */
    @POST("disc/api/cdNft/prize/getCdNftPrize")
    Observable<BaseResponseBean<PrizeBean>> getCdNftPrize(@Query("castId") int castId, @Query("cdNftId") String cdNftId);

    /**
     * Shares the PrizeBean reply type with getCdNftPrize but takes its input as a body map.
     */
    @POST("disc/api/cdNft/prize/exchangePrice")
    Observable<BaseResponseBean<PrizeBean>> exchangePrice(@Body Map<String, Object> req);

    /**
     * Pages with pageIndex instead of page; the air-drop record list below uses the same naming.
     */
    @GET("disc/api/nft/myCdMusicList")
    Observable<BaseResponseBean<MyMusicListBean>> myCdMusicList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //空投记录
    @GET("disc/api/nft/myAirDropRecordList")
    Observable<BaseResponseBean<DropRecordBean>> myAirDropRecordList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //专辑
    @GET("disc/api/nftapp/getNFTAppCdList")
    Observable<BaseResponseBean<NFTAlbumListBean>> getNftCdList(@Query("page") int page, @Query("pageSize") int pageSize);
    //热播专辑
    @GET("disc/api/nft/getNftCdHotList")
    Observable<BaseResponseBean<NFTAlbumListBean>> getNftCdHotList(@Query("page") int page, @Query("pageSize") int pageSize);

    //获取NFT黑胶分区数据
    @GET("disc/api/nft/getCdArea")
    Observable<BaseResponseBean<ArrayList<MusicAreaBean>>> getCdArea();

    //获取NFT黑胶分区下的专辑
    @GET("disc/api/nft/getCdAreaDetails")
    Observable<BaseResponseBean<List<HomeMusicBanner>>> getCdAreaDetails(@Query("id")int id);

    //登录用户非HOT专辑信息
    @GET("api/nft/getNftCdList")
    Observable<BaseResponseBean<Object>> getNftCdUserList(@Query("id") String id, @Query("page") int page, @Query("pageSize") int pageSize);

    //获取CD黑胶首页的banner
    @GET("disc/api/nft/getNftCdBanner")
    Observable<BaseResponseBean<List<NFTAlbumListBean.ListBean>>> getNftCdBanner();

    /**
     * Returns a single ListBean, the element type that getNftCdBanner returns as a list.
     */
    @GET("disc/api/nft/getNftCdById")
    Observable<BaseResponseBean<NFTAlbumListBean.ListBean>> getNftCdById(@Query("nftCdId") String nftCdId);

    //获取专辑CD作品数据
    @GET("disc/api/nft/getDigitalDataByCdNftId")
    Observable<BaseResponseBean<ArrayList<DigitalCDBean>>> getDigitalDataByCdNftId(@Query("cdNftId") String cdNftId);


    //获取NFT黑胶专辑下的数字黑胶CD列表
    @GET("disc/api/nft/getDigitalDetailDataByCdNftId")
    Observable<BaseResponseBean<ArrayList<DigitalCDBean>>> getDigitalDetailDataByCdNftId(@Query("cdNftId") int cdNftId);

    /**
     * Takes no arguments and yields only a Boolean payload.
     */
    @GET("disc/api/nft/getTest")
    Observable<BaseResponseBean<Boolean>> getTest();

    @GET("disc/api/app/kongoDistrict/webQueryRecommendSongListById")
    Observable<BaseResponseBean<WebQueryRecommendSongListByIdBean>> webQueryRecommendSongListById(@Query("songListId") String songListId);

    //歌曲播放点击记录
    @GET("disc/api/app/kongoDistrict/playSongClickRecord")
    Observable<BaseResponseBean<Object>> playSongClickRecord(@Header("header_tag") String cloud, @Query("musicId") String musicId);

    //    获取支付信息
    @POST("disc/api/trade/pay")
    Observable<BaseResponseBean<PayBean>> getNftPayOrder(@Body Map<String, Object> req);

    //    钱包支付接口
    @POST("disc/api/trade/walletPay")
    Observable<BaseResponseBean<PayBean>> getWalletPay(@Body Map<String, Object> req);

    //    订阅商品支付
    @POST("disc/api/subscribe/subscribePay")
    Observable<BaseResponseBean<PayBean>> subscribePay(@Body Map<String, Object> req);

    /**
     * The payload is an untyped Object, so the caller must inspect or cast any result data itself.
     */
    @POST("disc/api/trade/checkBalancePay")
    Observable<BaseResponseBean<Object>> checkBalancePay(@Body Map<String, Object> req);

    //根据支付单号查询支付结果
    @POST("disc/api/trade/selectMallPayByPayNo")
    Observable<BaseResponseBean<PayResultBean>> selectMallPayByPayNo(@Query("payNo") String payNo);

    /**
     * castIds is one string value, and platform is an int that is always sent; the price comes
     * back as a string, not a number.
     */
    @GET("disc/api/nft/trans/getTransferPrice")
    Observable<BaseResponseBean<String>> getTransferPrice(@Query("castIds") String castIds, @Query("platform") int platform);

    /**
     * Two overloads post to insideTrans: this one sends a raw map body and expects a PayBean, and
     * the next sends castIds and toAccount as query parameters and gets an untyped reply.
     */
    @POST("disc/api/nft/trans/insideTrans")
    Observable<BaseResponseBean<PayBean>> transferData(@Body Map req);

    @POST("disc/api/nft/trans/insideTrans")
    Observable<BaseResponseBean<Object>> transferData(@Query("castIds") String castIds, @Query("toAccount") String toAccount);

    /**
     * The Zfb and Wx variants take identical arguments and differ only in route; both return a
     * PayBean.
     */
    @POST("disc/api/nft/trans/makeOutsideTransOrderZfb")
    Observable<BaseResponseBean<PayBean>> transferZfbData(@Query("castIds") String castIds, @Query("toAddress") String toAddress, @Query("platform") int platform);

    @POST("disc/api/nft/trans/makeOutsideTransOrderWx")
    Observable<BaseResponseBean<PayBean>> transferWxData(@Query("castIds") String castIds, @Query("toAddress") String toAddress, @Query("platform") int platform);

    /**
     * All three strings are sent in the URL query of a POST that has no body.
     */
    @POST("disc/api/nftPay/apply")
    Observable<BaseResponseBean<Object>> nftApply(@Query("encrypt") String encrypt, @Query("platform") String platform, @Query("secretKey") String secretKey);

    //获取消息中心列表，比如登录等
    @GET("disc/api/message/getMessageInfoPage")
    Observable<BaseResponseBean<MsgDataParent>> getMessageInfoPage(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type);

    //获取消息中心不同账号的列表消息，比如系统消息和平台理由等
    @GET("disc/api/message/getMessageAccountPage")
    Observable<BaseResponseBean<MsgDataParent>> getMessageAccountPage(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * getMsgSwitch reads the MsgSettingBean, and onSwitch below sets one entry, chosen by type, to
     * an int value; both use GET.
     */
    @GET("disc/api/message/getSwitch")
    Observable<BaseResponseBean<MsgSettingBean>> getMsgSwitch();

    @GET("disc/api/message/switch")
    Observable<BaseResponseBean<Object>> onSwitch(@Query("type") String type, @Query("value") int value);


    @GET("disc/api/nftapp/getMoney")
    Observable<BaseResponseBean<HomeEarningsBean>> getNFTAppAccountInfo();

    /**
     * Pages with page and pageSize and filters by an int type, all three always present in the
     * query.
     */
    @GET("disc/api/nftapp/getMoneyList")
    Observable<BaseResponseBean<HomeProfitBean>> getNFTAppMoneyList(@Query("type")int type, @Query("page")int page,@Query("pageSize") int pageSize);

    /**
     * The second overload adds nftName; Retrofit omits it when it is null, so passing null gives
     * the same URL as this overload.
     */
    @GET("disc/api/nftapp/getMyBuyListNew")
    Observable<BaseResponseBean<MyBuyListBean>> getNFTCDBuy(@Query("page") int page, @Query("pageSize") int pageSize, @Query("goodsType") int goodsType);

    @GET("disc/api/nftapp/getMyBuyListNew")
    Observable<BaseResponseBean<MyBuyListBean>> getNFTCDBuy(@Query("page") int page, @Query("pageSize") int pageSize, @Query("goodsType") int goodsType, @Query("nftName") String nftName);

    /**
     * A different route that returns the same MyBuyListBean shape as getNFTCDBuy.
     */
    @GET("disc/api/nftapp/getBuyListMarketCanSell")
    Observable<BaseResponseBean<MyBuyListBean>> getNFTCDSell(@Query("page") int page, @Query("pageSize") int pageSize, @Query("goodsType") int goodsType);


    @GET("disc/api/nftapp/getSellList")
    Observable<BaseResponseBean<SellListBean>> getSellList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * A POST with neither parameters nor a body, and an untyped reply.
     */
    @POST("disc/api/nftapp/nftTransferMoney")
    Observable<BaseResponseBean<Object>> nftTransferMoney();


    /**
     * The payload is wrapped in a generic PageInfo of purchasers, while the other paged routes
     * here use dedicated list beans.
     */
    @GET("disc/api/nftapp/getNFTPurchasers")
    Observable<BaseResponseBean<PageInfo<NFTPurchasersBean>>> getNFTPurchasers(@Query("nftCdId") String nftCdId, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * Issued as a POST with no body and no parameters.
     */
    @POST("disc/api/feed/getBannerList")
    Observable<BaseResponseBean<HomeBannerBean>> getHomeBanner();

    /**
     * Despite the name, this posts a string map to feed/new_list and returns a list of
     * HomeFeedListBean, not banner items.
     */
    @POST("disc/api/feed/new_list")
    Observable<BaseResponseBean<List<HomeFeedListBean>>> getNftCdBanner2(@Body Map<String, String> req);

    //公告
    @POST("disc/api/feed/selectNotice")
    Observable<BaseResponseBean<NoticeBean>> selectNotice();

    //分享配置
    @POST("index/api/sharePictureApi/getShareConfig")
    Observable<BaseResponseBean<NoticeBean>> getShareConfig(@Query("cdNftId") String cdNftId);

    /**
     * GET and POST share this slash-prefixed route: the GET reads an activity by id, and
     * requestDiscFusion below posts a FusionDiscInfo body with platform as a long query value.
     */
    @GET("/disc/api/activity-fusion")
    Observable<BaseResponseBean<DiscActivityFusion>> getActivityFusion(@Query("activityId") String activityId);

    //合成场景活动页面，提交nft信息到服务器进行合成
    @POST("/disc/api/activity-fusion")
    Observable<BaseResponseBean<DiscFusionRes>> requestDiscFusion(@Query("platform") long platform, @Body FusionDiscInfo discFusionInfo);

    //应用内空投
    @POST("disc/api/nftPay/airDropInApp")
    Observable<BaseResponseBean<Object>> getAirDropInApp(@Query("platform") String platform, @Query("account") String account, @Query("airId") String airId);

    //获取可打赏的藏品
    @POST("disc/api/cdNft/donate/getCdNftMuiscCastVo")
    Observable<BaseResponseBean<List<DonateCastBean>>> getCdNftMuiscCastVo(@Query("cdNftId") String cdNftId, @Query("number") String number);

    //打赏记录
    @POST("disc/api/cdNft/donate/selectCdNftRecordPage")
    Observable<BaseResponseBean<SendRecordBean>> selectCdNftRecordPage(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The filter goes in a string-to-string body map; messageDetail below fetches one entry by id
     * and messageId over GET.
     */
    @POST("disc/api/statistics/messageList")
    Observable<BaseResponseBean<List<MessageDataBean>>> messageList(@Body Map<String, String> map);

    @GET("disc/api/statistics/messageDetail")
    Observable<BaseResponseBean<MessageDetailsBean>> messageDetail(@Query("id") String id, @Query("messageId") String messageId);

    //获取高校活动信息
    @GET("index/api/cysdActivity/getCysdActivityInfo")
    Observable<BaseResponseBean<UniversiadeInfoBean>> getCysdActivityInfo(@Query("activityId")String activityId);

    //获取高校活动CD列表
    @GET("index/api/cysdActivity/getCysdActivityCdList")
    Observable<BaseResponseBean<List<UniversiadeListBean>>> getCysdActivityCdList(@Query("account") String account, @Query("activityId") String activityId);

    //生成高校分享图片
    @POST("index/api/cysdActivity/addActivityCastImage")
    Observable<BaseResponseBean<Object>> getAddActivityCastImage(@Query("castId")Integer castId, @Query("castNum")Integer castNum , @Query("cdNftId")String cdNftId  , @Query("imageSwitch")int imageSwitch  , @Query("account")String account , @Query("imgUrl")String imgUrl);

    /**
     * platform and fromH5 are ints, so they are always present in the query, even at 0, while null
     * strings are dropped.
     */
    @GET("disc/api/nftPay/queryOrderInfo")
    Observable<BaseResponseBean<Object>> queryNFTCDOrderInfo(@Query("orderNo") String orderNo, @Query("payType") String payType, @Query("platform") int platform, @Query("fromH5") int fromH5);


    //创建盲盒模拟订单
    @GET("/blindbox/api/blindBoxPay/mock-order-create")
    Observable<BaseResponseBean<List<BoxInfoBean>>> crateBlindBoxOrder(@Query("blindBoxId") String blindBoxId, @Query("buyCount") String count);

    /**
     * Slash-prefixed, so it is resolved from the host root; its only input is the cdNftId query
     * value of a bodiless POST.
     */
    @POST("/disc/api/nftPay/cdNftEnablePayWay")
    Observable<BaseResponseBean<List<CdNfrEnablePayWayBean>>> cdNftEnablePayWay(@Query("cdNftId") String cdNftId);

    /**
     * The other trade and subscription payment calls here return PayBean, but this one returns
     * PayBean2.
     */
    @POST("disc/api/nftOrder/nftPlaceOrder")
    Observable<BaseResponseBean<PayBean2>> aliPayNftAlbum(@Body Map<String, Object> body);

    /**
     * Null account or cdNftId values are omitted from the URL, while page and pageSize are always
     * sent.
     */
    @GET("disc/api/app/digital/castingDetails")
    Observable<BaseResponseBean<PurchaseBean>> castingDetails(@Query("account") String account, @Query("cdNftId") String cdNftId, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("user/api/dynamic/getDynamicVo")
    Observable<BaseResponseBean<DynamicVoBean>> getDynamicVo(@Query("id") String id);

    @GET("user/api/dynamic/upvote")
    Observable<BaseResponseBean<Object>> upvote(@Query("id") String id, @Query("flag") int flag);

    /**
     * reportDynamic and shareDynamic are bodiless POSTs that carry their data in the URL query.
     */
    @POST("user/api/dynamic/reportDynamic")
    Observable<BaseResponseBean<Object>> reportDynamic(@Query("id") String id, @Query("reportReason") String reportReason);

    @POST("user/api/dynamic/shareDynamic")
    Observable<BaseResponseBean<Object>> shareDynamic(@Query("id") String id);

    /** 动态评论列表 (parentId, pageNum, pageSize) */
    @GET("user/api/dynamic/queryFansDynamicCommentsList")
    Observable<BaseResponseBean<DynamicCommentsBean>> queryFansDynamicCommentsList(@QueryMap Map<String, Object> map);

    /** 评论点赞/取消点赞, type 1 点赞 2 取消 */
    @POST("user/api/dynamic/addDynamicCommentsFabulousNumber")
    Observable<BaseResponseBean<DynamicCommentsBean.DataBean>> addDynamicCommentsFabulousNumber(@Query("id") String id, @Query("type") int type);

    /** The fans album's details (same bean as purchaseDetails). */
    @GET("disc/api/app/digital/purchaseDetailsNew")
    Observable<BaseResponseBean<DetailBean>> purchaseDetailsNew(@Query("cdNftId") String cdNftId);

    /** The album's supporters, ranked by copies bought. */
    @GET("disc/api/app/digital/purchaseRanking")
    Observable<BaseResponseBean<PurchaseRankingBean>> purchaseRanking(@Query("cdNftId") String cdNftId);

    /** An artist's posts (artistAccount, pageNum, pageSize) */
    @GET("user/api/dynamic/queryDynamicCommentsList")
    Observable<BaseResponseBean<DynamicCommentsBean>> queryDynamicCommentsList(@QueryMap Map<String, Object> map);

    /** 评论动态 (parentId, context); the answer is the new comment with the post's comment count */
    @POST("user/api/dynamic/insertDynamicComments")
    Observable<BaseResponseBean<DynamicCommentsBean.DataBean>> insertDynamicComments(@Body Map<String, Object> map);

    /**
     * Returns a bare Integer payload for the given idol account.
     */
    @GET("disc/api/idol/app/queryUserFollowIdolAccount")
    Observable<BaseResponseBean<Integer>> queryUserFollowIdolAccount(@Query("idolAccount") String idolAccount);

    @GET("disc/api/idol/app/selectIdolBannerList")
    Observable<BaseResponseBean<List<BannerListBean>>> selectIdolBannerList(@Query("idolAccount") String idolAccount);

    /**
     * Paged variant of the interest routes above; its body map holds Object values, so they need
     * not be strings as in getCollectionList.
     */
    @POST("user/api/track/cd/interest/page")
    Observable<BaseResponseBean<CDInterestPage>> queryCDInterestPage(@Body Map<String, Object> body);

    /**
     * The grouped and no-group collection queries share the body type and the reply bean and
     * differ only in route.
     */
    @POST("disc/api/app/personalCenter/queryCollectionPage")
    Observable<BaseResponseBean<PersonalCenterCollectionPageBean>> queryPersonalCenterCollectionPage(@Body Map<String, Object> body);

    @POST("disc/api/app/personalCenter/queryCollectionNoGroup")
    Observable<BaseResponseBean<PersonalCenterCollectionPageBean>> queryPersonalCenterCollectionNoGroup(@Body Map<String, Object> body);

}
