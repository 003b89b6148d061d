/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app uses for market goods,
 * consignment listing, order placement and payment, order status, wallet balance, withdrawals and
 * income or bill records. Retrofit builds the implementation, and each method returns a cold
 * RxJava Observable that sends its request only when subscribed, emitting the body decoded into
 * BaseResponseBean around the declared payload type. Paths without a leading slash are resolved
 * against the configured base URL, while those starting with a slash resolve from the host root
 * and drop any path part of that base. POST calls mostly take their fields as a Map that the
 * Retrofit converter serializes as the request body.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.ui.home.bean.LogisticsorderBean;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.BillBean;
import com.brimetro.newmusicTrend.bean.ChargeOrderListBean;
import com.brimetro.newmusicTrend.bean.IncomeBean;
import com.brimetro.newmusicTrend.bean.MallPayOrderBean;
import com.brimetro.newmusicTrend.bean.NtfNameBean;
import com.brimetro.newmusicTrend.bean.OneOrderPayBean;
import com.brimetro.newmusicTrend.bean.QueryAccountBalanceBean;
import com.brimetro.newmusicTrend.bean.RefundBean;
import com.brimetro.newmusicTrend.bean.WithdrawalOrderListBean;
import com.brimetro.newmusicTrend.bean.ZhongJinOrderBean;
import com.brimetro.newmusicTrend.bean.ZjReasonBean;
import com.brimetro.newmusicTrend.bean.wallet.DeductBean;
import com.brimetro.newmusicTrend.ui.home.bean.BatchAlbumBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationItemBean;
import com.brimetro.newmusicTrend.ui.home.bean.MarketBean;
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean;
import com.brimetro.newmusicTrend.ui.home.bean.MarketNoticeConfigBean;
import com.brimetro.newmusicTrend.ui.home.bean.MarketRecordBean;
import com.brimetro.newmusicTrend.ui.home.bean.StartingListBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.ZjPayBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Method paths share one base URL but span several prefixes (market, disc, user), so one Retrofit
 * instance serves all of them.
 */
public interface MarketService {

    // 市场接口
    @POST("market/api/market/trade/orderPay")
    Observable<BaseResponseBean<ZhongJinOrderBean>> getMarketPlaceOrderPay(@Body Map<String, Object> params);

    /**
     * Paging and filter keys travel inside the map, so the keys the server expects are set by each
     * caller.
     */
    @POST("market/api/goods/list")
    Observable<BaseResponseBean<List<MarketBean>>> getMarketGoodsList(@Body Map<String, Object> params);

    @POST("market/api/marketOrder/placeOrder")
    Observable<BaseResponseBean<ZjPayBean>> getMarketPlaceOrder(@Body Map<String, Object> params);

    /**
     * A null goodsId is left out of the query string by Retrofit rather than sent as an empty
     * value.
     */
    @GET("market/api/goods/info")
    Observable<BaseResponseBean<MarketDetailBean>> getMarketGoodsInfoById(@Query("goodsId") String goodsId);

    /**
     * The order number is URL-encoded into the path; a null value makes Retrofit throw
     * IllegalArgumentException while building the request, before anything is sent.
     */
    @POST("market/api/marketOrder/queryOrderPayStatus/{orderNo}")
    Observable<BaseResponseBean<Object>> getMarketQueryOrderStatus(@Path("orderNo") String orderNo);

    /**
     * Same path rule as the status query above, with the server's pay message decoded as
     * ZjReasonBean.
     */
    @POST("market/api/marketOrder/queryOrderPayMessage/{orderNo}")
    Observable<BaseResponseBean<ZjReasonBean>> getQueryOrderPayMessage(@Path("orderNo") String orderNo);

    @POST("market/api/goods/my_publish")
    Observable<BaseResponseBean<List<MarketDetailBean>>> getMyPublishGoods(@Body Map<String, Object> params);

    /**
     * Unlike the market order calls around it, this one goes under the disc prefix.
     */
    @POST("disc/api/app/appOrder/deleteOrder")
    Observable<BaseResponseBean<String>> deleteOrder(@Body Map<String, Object> params);

    /**
     * Takes a String-valued map, so callers must convert any numeric fields to text first.
     */
    @POST("market/api/marketOrder/marketCancelOrder")
    Observable<BaseResponseBean<Object>> marketCancelOrder(@Body Map<String, String> params);

    /**
     * The caller picks the final path segment, letting one method reach several goods list
     * endpoints; the segment is encoded, so a slash in it becomes %2F and cannot add segments.
     */
    @POST("market/api/goods/{beauty}")
    Observable<BaseResponseBean<List<MarketDetailBean>>> getGoodsTransCastList(@Path("beauty") String beauty, @Body Map<String, String> params);

    @POST("market/api/goods/trans_record")
    Observable<BaseResponseBean<List<MarketRecordBean>>> getGoodsTransRecord(@Body Map<String, String> params);

    @POST("market/api/goods/notice_config")
    Observable<BaseResponseBean<MarketNoticeConfigBean>> getMarketNoticeConfig();

    /**
     * The leading slash makes this resolve from the host root; the payload is declared as Object,
     * so the caller must interpret its shape.
     */
    @POST("/market/api/marketOrder/getMournSwitch")
    Observable<BaseResponseBean<Object>> getMournSwitch();

    @POST("market/api/goods/notice_batch")
    Observable<BaseResponseBean<MarketNoticeConfigBean>> getMarketBatchConfig();

    @GET("market/api/goods/sellable_name_list")
    Observable<BaseResponseBean<List<NtfNameBean>>> getNameList();

    /**
     * The qualification result arrives as a plain String payload inside the wrapper.
     */
    @GET("market/api/marketBatchOrder/qualifications")
    Observable<BaseResponseBean<String>> getQualifications();

    @POST("market/api/marketBatchOrder/marketBatchBuy")
    Observable<BaseResponseBean<OneOrderPayBean>> getMarketBatchBuy(@Body Map<String, Object> params);

    /**
     * A null orderNo drops the parameter from the query string instead of failing.
     */
    @GET("market/api/marketBatchOrder/queryResult")
    Observable<BaseResponseBean<OneOrderPayBean>> getQueryResult(@Query("orderNo") String orderNo);

    @POST("disc/api/first_launch/order/list")
    Observable<BaseResponseBean<List<StartingListBean>>> marketStartingList(@Body Map<String, Object> body);

    /**
     * The int type is written into the query string as decimal text.
     */
    @GET("disc/api/accountIllegal/reportNikeName")
    Observable<BaseResponseBean<String>> reportNikeName(@Query("account") String account, @Query("type") int type);


    /**
     * Wallet and bank checks share one body shape and both return an untyped payload.
     */
    @POST("market/api/market/trade/checkWalletPay")
    Observable<BaseResponseBean<Object>> getCheckWalletPay(@Body Map<String, Object> body);

    @POST("market/api/market/trade/checkBankPay")
    Observable<BaseResponseBean<Object>> getCheckBankPay(@Body Map<String, Object> body);

    @POST("disc/api/feed/musicHall/marketFeed")
    Observable<BaseResponseBean<List<MarketBean>>> getMarketFeedList(@Body Map<String, Object> body);

    @POST("market/api/profit/selectCdNftProfitOrderList")
    Observable<BaseResponseBean<List<IncomeBean>>> selectCdNftProfitOrderList(@Body Map<String, String> body);

    @POST("disc/api/app/kongoDistrict/albumDistribution")
    Observable<BaseResponseBean<List<HomeFeedListBean>>> selectPreFeedList(@Body Map<String, Object> body);

    @POST("disc/api/mallPay/queryMallPayOrder")
    Observable<BaseResponseBean<List<MallPayOrderBean>>> queryMallPayOrder(@Body Map<String, Object> body);

    @GET("disc/api/nft/queryCdNftDetailById")
    Observable<BaseResponseBean<MarketDetailBean>> queryCdNftDetailById(@Query("cdNftId") String cdNftId);

    /**
     * Host-root path, unlike the relative profit list calls.
     */
    @POST("/market/api/profit/selectListenProfitOrderList")
    Observable<BaseResponseBean<List<ChargeOrderListBean>>> selectListenProfitOrderList(@Body Map<String, Object> body);

    @GET("market/api/goods/check_privilege")
    Observable<BaseResponseBean<Object>> getCheckAccountPrivilege();

    /**
     * A POST that sends only the page number in the query string, with an empty body, resolved
     * from the host root.
     */
    @POST("/market/api/rebateOrder/payOrderRecordList")
    Observable<BaseResponseBean<List<InvitationItemBean>>> payOrderRecordList(@Query("page") int page);

    /**
     * Host-root path with an empty POST body.
     */
    @POST("/market/api/marketAccountBalance/queryAccountIncome")
    Observable<BaseResponseBean<InvitationItemBean>> queryAccountIncome();

    @GET("disc/api/app/draw/accountJoinDrawLots")
    Observable<BaseResponseBean<String>> accountJoinDrawLots(@Query("cdNftId") String cdNftId);

    // 上下架
    @POST("market/api/goods/{path}")
    Observable<BaseResponseBean<BatchAlbumBean>> upOrDown(@Path("path") String path, @Body Map body);

    // 寄售
    @POST("market/api/goods/publish")
    Observable<BaseResponseBean<Object>> getPublishGoods(@Body Map<String, Object> paramsMap);

    // 寄售结束
    @POST("market/api/goods/cancel_sell")
    Observable<BaseResponseBean<Object>> getGoodsOnSellOrPull(@Body Map<String, Object> paramsMap);

    /**
     * Refund records are fetched under the disc prefix, not market.
     */
    @POST("disc/api/app/app/recommendSongList/queryRefundRecord")
    Observable<BaseResponseBean<List<RefundBean>>> queryRefundRecord(@Body Map<String, Object> params);
    /**
     * Takes a String-valued map, like the market cancel call.
     */
    @POST("disc/api/nftOrder/nftCloseOrder")
    Observable<BaseResponseBean<Object>> nftCloseOrder(@Body Map<String, String> params);


    /**
     * Both values go in the query string of the POST; the body is empty.
     */
    @POST("market/api/goodNumber/lock")
    Observable<BaseResponseBean<Object>> goodNumberLock(@Query("castId") String castId, @Query("type") int type);

    // 个人资产
    @POST("user/api/user/queryChargeOrderList")
    Observable<BaseResponseBean<List<ChargeOrderListBean>>> queryChargeOrderList(@Body Map<String, Object> params);
    /**
     * The sort key is sent as a query parameter of a bodiless POST; a null sort omits it.
     */
    @POST("market/api/cdNftOrderSum/selectCdNftOrderSumList")
    Observable<BaseResponseBean<List<IncomeBean>>> selectCdNftOrderSumList(@Query("sort") String sort);
    @POST("market/api/marketOrder/bill")
    Observable<BaseResponseBean<List<BillBean>>> getBill(@Body Map<String, Object> params);
    /**
     * Bodiless POST whose payload is decoded as DeductBean.
     */
    @POST("market/api/marketWithdrawal/getDeductRatioSetting")
    Observable<BaseResponseBean<DeductBean>> getDeductRatioSetting();
    @POST("market/api/rebateOrder/rebateOrderList")
    Observable<BaseResponseBean<List<ChargeOrderListBean>>> rebateOrderList(@Body Map<String, Object> params);
    /**
     * Bodiless POST returning the balance as a single QueryAccountBalanceBean.
     */
    @POST("market/api/marketAccountBalance/queryAccountBalance")
    Observable<BaseResponseBean<QueryAccountBalanceBean>> getQueryAccountBalance();
    /** The perks' shipping orders of one status, page by page */
    @GET("market/api/logisticsorder/list")
    Observable<BaseResponseBean<LogisticsorderBean>> logisticsorder(@Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Returns the same MarketDetailBean type used for goods detail, here as a list of orders.
     */
    @POST("market/api/marketOrder/marketOrderList")
    Observable<BaseResponseBean<List<MarketDetailBean>>> marketOrderList(@Body Map<String, Object> params);
    @POST("market/api/marketWithdrawal/withdrawalApply")
    Observable<BaseResponseBean<Object>> getWithdrawalApply(@Body Map<String, Object> params);
    @POST("market/api/marketWithdrawal/withdrawalOrderList")
    Observable<BaseResponseBean<List<WithdrawalOrderListBean>>> getWithdrawalOrderList(@Body Map<String, Object> params);
    /**
     * A null orderNo is omitted from the query rather than sent.
     */
    @GET("market/api/marketOrder/marketOrderDetail")
    Observable<BaseResponseBean<MarketDetailBean>> marketOrderDetail(@Query("orderNo") String orderNo);
    @POST("market/api/profit/selectProfitOrderList")
    Observable<BaseResponseBean<List<ChargeOrderListBean>>> getProfitOrderList(@Body Map<String, Object> params);
    /**
     * Paging for this feed is passed as query parameters, unlike the map-bodied feed call above.
     */
    @POST("disc/api/feed/musicHall/marketFeedRecommend")
    Observable<BaseResponseBean<List<MarketBean>>> marketFeedRecommend(@Query("page") int page,@Query("pageSize") int pageSize);

}
