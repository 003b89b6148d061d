/*
 * Wraps the market backend's endpoints as static helpers that pass each reply to a callback
 * supplied by the caller. Each helper takes a call from
 * RetrofitApiManager.getRetrofitMarketServiceUrl() and passes it through RetrofitApi.addSubscribe
 * with the flag true. Most helpers then pass it through RetrofitApi.bindLifecycle with the calling
 * activity or fragment before subscribing a ModelSubscriber. That subscriber turns a success into
 * a DataResult holding the payload and a default ResponseStatus. A resultMsg reply becomes a
 * DataResult with null data and a ResponseStatus built from the code, the message and false. The
 * class keeps no state, so calls are independent; three helpers skip the lifecycle binding and
 * return their subscriber instead.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.ui.home.bean.LogisticsorderBean;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.bean.BillBean;
import com.brimetro.newmusicTrend.bean.ChargeOrderListBean;
import com.brimetro.newmusicTrend.bean.IncomeBean;
import com.brimetro.newmusicTrend.bean.MallPayOrderBean;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.NtfNameBean;
import com.brimetro.newmusicTrend.bean.OneOrderPayBean;
import com.brimetro.newmusicTrend.bean.QueryAccountBalanceBean;
import com.brimetro.newmusicTrend.bean.RefundBean;
import com.brimetro.newmusicTrend.bean.WithdrawalOrderListBean;
import com.brimetro.newmusicTrend.bean.ZhongJinOrderBean;
import com.brimetro.newmusicTrend.bean.ZjReasonBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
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
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.List;
import java.util.Map;

/**
 * 市场相关接口
 */
public class MarketServiceRepository {

    /**
     * Loads one market goods item by its id and reports it as a MarketDetailBean. The id string is
     * passed to the service unchanged, and an empty or null id is not checked here. The activity
     * is the lifecycle owner given to bindLifecycle, so it must be an RxAppCompatActivity;
     * fragments have no overload of this helper.
     */
    public static void getMarketGoodsInfoById(RxAppCompatActivity activity, String id, DataResult.Result<MarketDetailBean> resultCallBack) {
        // The order is fixed: build the service call, wrap it with addSubscribe(…, true), bind it
        // to the activity, then subscribe. Every lifecycle-bound helper below repeats this chain.
        // A change to how requests are wrapped or bound must therefore be made in each helper or
        // inside RetrofitApi itself.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketGoodsInfoById(id), true), activity)
                .subscribe(new ModelSubscriber<MarketDetailBean>() {
                    // A success reports the bean as it arrives, together with a freshly built
                    // default ResponseStatus. Callers should tell success from failure by that
                    // status, because a failure carries null data but a success passes along
                    // whatever the subscriber received.
                    @Override
                    public void onSuccess(MarketDetailBean bean) {
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    // Called with the server's code and message. Here it is the only place this
                    // subscriber reports a failure, because onFailure is not overridden in this
                    // helper.
                    @Override
                    protected void resultMsg(String code, String msg) {
                        // super.resultMsg runs before the caller's callback, so any handling the
                        // base ModelSubscriber applies to a server message happens first. Dropping
                        // this call would skip that handling for this request only.
                        super.resultMsg(code, msg);
                        // The failure result holds null data and a status made of the raw code,
                        // the raw message and false. The caller sees exactly what the server sent,
                        // with no translation in this class.
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 艺术品详情
     */
    public static void queryCdNftDetailById(RxAppCompatActivity activity, String id, DataResult.Result<MarketDetailBean> resultCallBack) {
        // Same chain and result type as getMarketGoodsInfoById, but it calls queryCdNftDetailById.
        // Both endpoints fill a MarketDetailBean, so one detail screen can read either reply with
        // the same type.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().queryCdNftDetailById(id), true), activity)
                .subscribe(new ModelSubscriber<MarketDetailBean>() {
                    @Override
                    public void onSuccess(MarketDetailBean bean) {
                        // As in the other helpers, the default ResponseStatus marks success, and
                        // the bean is forwarded without any null check.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        // Base handling runs first, then the callback receives null data with a
                        // status carrying the code, the message and false.
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 首页推荐
     *
     * @param page           当前第几页
     */
    public static void marketFeedRecommend(RxFragment fragment, int page, DataResult.Result<List<MarketBean>> resultCallBack) {
        // The page size is passed as the constant 10, and only the page number comes from the
        // caller. A caller that needs a different page size cannot get it through this helper. The
        // call is bound to a fragment rather than an activity.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().marketFeedRecommend(page, 10), true), fragment)
                .subscribe(new ModelSubscriber<List<MarketBean>>() {
                    @Override
                    public void onSuccess(List<MarketBean> list) {
                        // The list is forwarded as received. This helper neither copies nor
                        // filters it, and does not replace null with an empty list.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        // Runs the base message handling before reporting failure, the same as in
                        // the non-list helpers.
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }

                    // Unlike most helpers here, this subscriber also reports some failures that
                    // arrive through onFailure. The base onFailure runs first in every case. A
                    // callback follows only when the code is "1000"; any other code goes through
                    // base handling and produces no callback from this method.
                    @Override
                    protected void onFailure(String code) {
                        super.onFailure(code);
                        // Writing "1000".equals(code) instead of code.equals("1000") makes a null
                        // code compare as false instead of throwing. The status then uses the code
                        // as both its code and its message. For example, code "1000" yields
                        // ResponseStatus("1000", "1000", false) with null data.
                        if ("1000".equals(code)) {
                            resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, code, false)));
                        }
                    }
                });
    }


    /**
     * 首页列表
     *
     * @param params         pageNum block  及 传入是首页列表还是我的市场列表type
     */
    public static void getMarketFeedList(RxFragment fragment, Map<String, Object> params, DataResult.Result<List<MarketBean>> resultCallBack) {
        // The params map is passed to the service unchanged, and this helper adds no keys. The
        // caller must therefore fill pageNum, block and the list type itself, as the Javadoc
        // lists. Missing keys are sent as missing, with no default supplied here.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketFeedList(params), true), fragment)
                .subscribe(new ModelSubscriber<List<MarketBean>>() {
                    @Override
                    public void onSuccess(List<MarketBean> list) {
                        // The list from the service goes straight into the DataResult with a
                        // default success status.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }

                    // Same "1000"-only failure rule as marketFeedRecommend: the base onFailure
                    // always runs, but only code "1000" reaches the caller.
                    @Override
                    protected void onFailure(String code) {
                        super.onFailure(code);
                        // The null-safe comparison and the code-as-message status match
                        // marketFeedRecommend. A caller can therefore handle "1000" the same way
                        // for both feed helpers.
                        if ("1000".equals(code)) {
                            resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, code, false)));
                        }
                    }
                });

    }

    /**
     * 我的市场和首页商品列表
     */
    public static void getMarketGoodsList(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<MarketBean>> resultCallBack) {
        // Takes the same kind of params map as getMarketFeedList but is bound to an activity. It
        // has no onFailure override, so an onFailure with code "1000" is not reported to the
        // caller here, unlike the two fragment feed helpers.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketGoodsList(params), true), activity)
                .subscribe(new ModelSubscriber<List<MarketBean>>() {
                    @Override
                    public void onSuccess(List<MarketBean> list) {
                        // On success the list is wrapped with a default ResponseStatus.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        // Failure is reported with null data and a status built from the code, the
                        // message and false.
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 哀悼开关
     */
    public static void getMournSwitch(RxAppCompatActivity activity, DataResult.Result<Object> resultCallBack) {
        // Takes no request parameters. The payload is typed Object, so the caller must inspect or
        // cast whatever the service returns; this helper does not interpret it.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMournSwitch(), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // The untyped payload is forwarded unchanged with a default success
                        // status.
                        resultCallBack.onResult(new DataResult<>(object, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 朋友还拥有 接口
     */
    public static void getGoodsTransCastList(RxAppCompatActivity activity, String distributeFeedId, Map<String, String> params, DataResult.Result<List<MarketDetailBean>> resultCallBack) {
        // The distributeFeedId travels as its own argument, separate from the params map. The map
        // is String-to-String, so numeric values such as page numbers must be turned into strings
        // by the caller before the call.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getGoodsTransCastList(distributeFeedId, params), true), activity)
                .subscribe(new ModelSubscriber<List<MarketDetailBean>>() {
                    @Override
                    public void onSuccess(List<MarketDetailBean> bean) {
                        // The received list of MarketDetailBean is reported as is.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 最近购买记录
     */
    public static void marketOrderList(RxFragment fragment, Map<String, Object> params, DataResult.Result<List<MarketDetailBean>> resultCallBack) {
        // Fragment-bound helper that takes an Object-valued params map and returns a list of
        // MarketDetailBean. The result type matches getGoodsTransCastList, but the endpoint
        // differs.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().marketOrderList(params), true), fragment)
                .subscribe(new ModelSubscriber<List<MarketDetailBean>>() {
                    @Override
                    public void onSuccess(List<MarketDetailBean> list) {
                        // Forwards the list with a default success status.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 实物订单: one page of the shipping orders in a status
     */
    public static void logisticsorder(RxFragment fragment, int status, int page, int pageSize, DataResult.Result<LogisticsorderBean> resultCallBack) {
        // status, page and pageSize are passed to the service in that order, without range checks.
        // A zero or negative value reaches the server unchanged. Unlike marketFeedRecommend, the
        // page size here is chosen by the caller.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().logisticsorder(status, page, pageSize), true), fragment)
                .subscribe(new ModelSubscriber<LogisticsorderBean>() {
                    @Override
                    public void onSuccess(LogisticsorderBean bean) {
                        // The reply is a single LogisticsorderBean rather than a list, and it is
                        // forwarded unchanged.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 开售倒计时和即将开售的商品
     */
    public static void marketStartingList(RxFragment fragment, Map<String, Object> params, DataResult.Result<List<StartingListBean>> resultCallBack) {
        // Fragment-bound helper whose result is a list of StartingListBean. The params map is sent
        // as given, and nothing is added or removed.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().marketStartingList(params), true), fragment)
                .subscribe(new ModelSubscriber<List<StartingListBean>>() {
                    @Override
                    public void onSuccess(List<StartingListBean> list) {
                        // Reports the list with a default success status.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 最新市场交易信息，历史价格
     *
     * @param params         pageNum pageSize distributeFeedId marketPriceType
     */
    public static void getGoodsTransRecord(RxAppCompatActivity activity, Map<String, String> params, DataResult.Result<List<MarketRecordBean>> resultCallBack) {
        // The params map is String-to-String. Keys such as pageNum, pageSize, distributeFeedId and
        // marketPriceType must therefore all be passed as strings, for example "1" rather than 1.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getGoodsTransRecord(params), true), activity)
                .subscribe(new ModelSubscriber<List<MarketRecordBean>>() {
                    @Override
                    public void onSuccess(List<MarketRecordBean> list) {
                        // The list of MarketRecordBean is forwarded without sorting or filtering.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 取消订单
     */
    public static void marketCancelOrder(RxFragment fragment, Map<String, String> params, DataResult.Result<Object> resultCallBack) {
        // Fragment overload of marketCancelOrder. The activity overload calls the same service
        // method with the same map type, and the only difference is the lifecycle owner passed to
        // bindLifecycle.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().marketCancelOrder(params), true), fragment)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // The payload is an untyped Object, so callers usually only check the
                        // status to learn whether the cancel succeeded.
                        resultCallBack.onResult(new DataResult<>(object, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 取消订单
     */
    public static void nftCloseOrder(RxFragment fragment, Map<String, String> params, DataResult.Result<Object> resultCallBack) {
        // Fragment overload of nftCloseOrder. It calls a different service method from
        // marketCancelOrder, although both take the same String-to-String params and return
        // Object.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().nftCloseOrder(params), true), fragment)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // Success is reported with whatever Object the service returned.
                        resultCallBack.onResult(new DataResult<>(object, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 取消订单
     */
    public static void nftCloseOrder(RxAppCompatActivity activity, Map<String, String> params, DataResult.Result<Object> resultCallBack) {
        // Activity overload of nftCloseOrder. Its request and callbacks are identical to the
        // fragment version; only the binding target differs.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().nftCloseOrder(params), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // Same success reporting as the fragment overload.
                        resultCallBack.onResult(new DataResult<>(object, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 取消订单
     */
    public static void marketCancelOrder(RxAppCompatActivity activity, Map<String, String> params, DataResult.Result<Object> resultCallBack) {
        // Activity overload of marketCancelOrder. Choose this one when the caller is an
        // RxAppCompatActivity, and the other when it is an RxFragment.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().marketCancelOrder(params), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // Success reporting matches the fragment overload.
                        resultCallBack.onResult(new DataResult<>(object, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 通告banner配置
     */
    public static void getMarketNoticeConfig(RxAppCompatActivity activity, DataResult.Result<MarketNoticeConfigBean> resultCallBack) {
        // Takes no parameters and yields a MarketNoticeConfigBean. getMarketBatchConfig returns
        // the same bean type from a different endpoint, so callers must not mix the two replies.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketNoticeConfig(), true), activity)
                .subscribe(new ModelSubscriber<MarketNoticeConfigBean>() {
                    @Override
                    public void onSuccess(MarketNoticeConfigBean bean) {
                        // The config bean is forwarded with a default success status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 批量配置
     */
    public static void getMarketBatchConfig(RxAppCompatActivity activity, DataResult.Result<MarketNoticeConfigBean> resultCallBack) {
        // Shares the MarketNoticeConfigBean result type with getMarketNoticeConfig but calls
        // getMarketBatchConfig on the service.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketBatchConfig(), true), activity)
                .subscribe(new ModelSubscriber<MarketNoticeConfigBean>() {
                    @Override
                    public void onSuccess(MarketNoticeConfigBean bean) {
                        // Reports the batch config bean as received.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 获取买入权限
     */
    public static ModelSubscriber getCheckAccountPrivilege(DataResult.Result<Object> resultCallBack) {
        // The subscriber is created before the request so the same object can be subscribed and
        // also returned. It is declared with the raw ModelSubscriber type, so the returned value
        // carries no generic type.
        ModelSubscriber subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The callback fires from this subscriber whenever the reply arrives, whatever the
                // caller later does with the returned object.
                resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        // No bindLifecycle step is applied, so the request is not tied to any activity or
        // fragment. The returned subscriber is the only reference the caller gets to it.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getCheckAccountPrivilege(), true)
                .subscribe(subscriber);
        // subscribe has already been called by this point, so the request has been started before
        // the caller receives the subscriber.
        return subscriber;
    }

    /**
     * 设置商品在售下架
     */
    public static ModelSubscriber getGoodsOnSellOrPull(Map<String, Object> params, DataResult.Result<Object> resultCallBack) {
        // Built in the same way as getCheckAccountPrivilege: a raw-typed subscriber created first,
        // then subscribed and returned. The params map decides what the service changes, and it is
        // sent without checks.
        ModelSubscriber subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object object) {
                // Success reports the untyped payload with a default status.
                resultCallBack.onResult(new DataResult<>(object, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        // Like the other two returning helpers, this call skips bindLifecycle. The callback can
        // therefore still run after the screen that started it has finished.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getGoodsOnSellOrPull(params), true)
                .subscribe(subscriber);
        // Hands back the already-subscribed subscriber to the caller.
        return subscriber;
    }

    /**
     * 获取我发布的商品
     */
    public static ModelSubscriber getMyPublishGoods(Map<String, Object> params, DataResult.Result<List<MarketDetailBean>> resultCallBack) {
        // Third helper that returns its subscriber instead of binding a lifecycle. Its result type
        // is a list of MarketDetailBean, although the declared return type is raw.
        ModelSubscriber subscriber = new ModelSubscriber<List<MarketDetailBean>>() {
            @Override
            public void onSuccess(List<MarketDetailBean> bean) {
                // The list is reported unchanged with a default success status.
                resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        // The request starts here, unbound, using the caller's params map as given.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMyPublishGoods(params), true)
                .subscribe(subscriber);
        // Returned after subscription, matching the other two returning helpers.
        return subscriber;
    }

    /**
     * 设置定价
     */
    public static void getPublishGoods(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<Object> resultCallBack) {
        // Activity-bound helper that sends the caller's params map to getPublishGoods and reports
        // an untyped Object on success.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getPublishGoods(params), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // Forwards the untyped reply with a default status.
                        resultCallBack.onResult(new DataResult<>(object, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 获取中金支付订单
     */
    public static void getMarketPlaceOrder(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<ZjPayBean> resultCallBack) {
        // Creates a payment order from the params map and reports a ZjPayBean. The map is sent
        // unchanged, so all order fields must be set by the caller.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketPlaceOrder(params), true), activity)
                .subscribe(new ModelSubscriber<ZjPayBean>() {
                    @Override
                    public void onSuccess(ZjPayBean bean) {
                        // The ZjPayBean is passed on as received.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 获取中金打包支付订单
     */
    public static void getMarketBatchBuy(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<OneOrderPayBean> resultCallBack) {
        // Like getMarketPlaceOrder but calls getMarketBatchBuy and yields a OneOrderPayBean.
        // getQueryResult uses the same type, so the bean from creation and the bean from the
        // result query can be read the same way.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketBatchBuy(params), true), activity)
                .subscribe(new ModelSubscriber<OneOrderPayBean>() {
                    @Override
                    public void onSuccess(OneOrderPayBean bean) {
                        // Reports the OneOrderPayBean with a default success status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 查询支付结果（打包）中金返回
     */
    public static void getQueryResult(RxAppCompatActivity activity, String orderId, DataResult.Result<OneOrderPayBean> resultCallBack) {
        // Looks up the result for one orderId and reports it as a OneOrderPayBean. The id string
        // is passed unchanged.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getQueryResult(orderId), true), activity)
                .subscribe(new ModelSubscriber<OneOrderPayBean>() {
                    @Override
                    public void onSuccess(OneOrderPayBean bean) {
                        // The result bean is forwarded without inspecting its fields.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 获取资质文件
     */
    public static void getQualifications(RxAppCompatActivity activity, DataResult.Result<String> resultCallBack) {
        // No parameters; the service reply is typed as a String and passed to the caller as the
        // DataResult data.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getQualifications(), true), activity)
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // The String payload is forwarded unchanged with a default status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


    /**
     * 支付保证金
     *
     * @param params         ntfsId 商品市场ID, distributeFeedId 藏品市场ID
     */
    public static void getMarketPlaceOrderPay(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<ZhongJinOrderBean> resultCallBack) {
        // Sends the params map, which holds ntfsId and distributeFeedId according to the Javadoc,
        // and reports a ZhongJinOrderBean. The helper adds neither key, so both must be in the
        // map.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketPlaceOrderPay(params), true), activity)
                .subscribe(new ModelSubscriber<ZhongJinOrderBean>() {
                    @Override
                    public void onSuccess(ZhongJinOrderBean bean) {
                        // Forwards the order bean with a default success status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 查询订单状态
     *
     * @param orderId 商品订单ID
     */
    public static void getMarketQueryOrderStatus(RxAppCompatActivity activity, String orderId, DataResult.Result<Object> resultCallBack) {
        // Queries the status of one order by orderId. The reply is an untyped Object, so callers
        // must interpret it themselves.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getMarketQueryOrderStatus(orderId), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // The untyped status payload is reported unchanged.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    //查询支付后返回信息
    public static void getQueryOrderPayMessage(RxAppCompatActivity activity, String leaseOutOrderId, DataResult.Result<ZjReasonBean> resultCallBack) {
        // Uses leaseOutOrderId as the only request argument and reports a ZjReasonBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getQueryOrderPayMessage(leaseOutOrderId), true), activity)
                .subscribe(new ModelSubscriber<ZjReasonBean>() {
                    @Override
                    public void onSuccess(ZjReasonBean bean) {
                        // The ZjReasonBean is forwarded with a default status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 提现申请（减去扣税后账户余额）
     *
     * @param params         amount bankCard businessLicenseNo AuthFileNames
     */
    public static void getWithdrawalApply(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<Object> resultCallBack) {
        // Sends the withdrawal fields listed in the Javadoc inside the params map and reports an
        // untyped Object. The amount and other values are passed as the caller put them, without
        // any checks here.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getWithdrawalApply(params), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Success carries whatever Object the service returned.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 帐户余额查询
     */
    public static void getQueryAccountBalance(RxAppCompatActivity activity, DataResult.Result<QueryAccountBalanceBean> resultCallBack) {
        // Activity overload of getQueryAccountBalance. It takes no request parameters and yields a
        // QueryAccountBalanceBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getQueryAccountBalance(), true), activity)
                .subscribe(new ModelSubscriber<QueryAccountBalanceBean>() {
                    @Override
                    public void onSuccess(QueryAccountBalanceBean bean) {
                        // Reports the balance bean with a default success status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 收益统计
     */
    public static void selectCdNftOrderSumList(RxAppCompatActivity activity, String distributeFeedId, DataResult.Result<List<IncomeBean>> resultCallBack) {
        // Sends only the distributeFeedId and reports a list of IncomeBean.
        // selectCdNftProfitOrderList uses the same list type, but it takes a map of parameters.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().selectCdNftOrderSumList(distributeFeedId), true), activity)
                .subscribe(new ModelSubscriber<List<IncomeBean>>() {
                    @Override
                    public void onSuccess(List<IncomeBean> bean) {
                        // The IncomeBean list is forwarded as received.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


    /**
     * Fragment overload of getQueryAccountBalance. Its service call and callbacks are the same as
     * the activity version; only the bindLifecycle target differs.
     */
    public static void getQueryAccountBalance(RxFragment fragment, DataResult.Result<QueryAccountBalanceBean> resultCallBack) {
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getQueryAccountBalance(), true), fragment)
                .subscribe(new ModelSubscriber<QueryAccountBalanceBean>() {
                    @Override
                    public void onSuccess(QueryAccountBalanceBean bean) {
                        // Same success reporting as the activity overload.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 提现记录
     */
    public static void getWithdrawalOrderList(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<WithdrawalOrderListBean>> resultCallBack) {
        // Sends the params map and reports a list of WithdrawalOrderListBean. Paging keys, if any,
        // must come from the caller.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getWithdrawalOrderList(params), true), activity)
                .subscribe(new ModelSubscriber<List<WithdrawalOrderListBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawalOrderListBean> list) {
                        // The list is forwarded unchanged.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 余额充值 购买记录
     */
    public static void queryMallPayOrder(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<MallPayOrderBean>> resultCallBack) {

        // Activity-bound helper whose result is a list of MallPayOrderBean. The params map is
        // passed through without changes.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().queryMallPayOrder(params), true), activity)
                .subscribe(new ModelSubscriber<List<MallPayOrderBean>>() {
                    @Override
                    public void onSuccess(List<MallPayOrderBean> list) {
                        // Reports the list with a default success status.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


    /**
     * 余额充值记录
     */
    public static void queryChargeOrderList(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<ChargeOrderListBean>> resultCallBack) {
        // queryChargeOrderList, getProfitOrderList, selectListenProfitOrderList and
        // rebateOrderList all report a list of ChargeOrderListBean. Each calls a different service
        // method, so the same bean type carries different records depending on the helper.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().queryChargeOrderList(params), true), activity)
                .subscribe(new ModelSubscriber<List<ChargeOrderListBean>>() {
                    @Override
                    public void onSuccess(List<ChargeOrderListBean> list) {
                        // Forwards the charge order list with a default status.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });

    }

    /**
     * 收益记录
     */
    public static void getProfitOrderList(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<ChargeOrderListBean>> resultCallBack) {
        // Same ChargeOrderListBean list type as queryChargeOrderList, but it calls
        // getProfitOrderList.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getProfitOrderList(params), true), activity)
                .subscribe(new ModelSubscriber<List<ChargeOrderListBean>>() {
                    @Override
                    public void onSuccess(List<ChargeOrderListBean> list) {
                        // The list is reported as received.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 分成记录
     */
    public static void selectListenProfitOrderList(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<ChargeOrderListBean>> resultCallBack) {
        // Third helper returning a ChargeOrderListBean list, this time through
        // selectListenProfitOrderList.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().selectListenProfitOrderList(params), true), activity)
                .subscribe(new ModelSubscriber<List<ChargeOrderListBean>>() {
                    @Override
                    public void onSuccess(List<ChargeOrderListBean> list) {
                        // Reports the list with a default success status.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


    /**
     * 返利订单
     */
    public static void rebateOrderList(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<ChargeOrderListBean>> resultCallBack) {
        // Fourth helper sharing the ChargeOrderListBean list type, calling rebateOrderList.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().rebateOrderList(params), true), activity)
                .subscribe(new ModelSubscriber<List<ChargeOrderListBean>>() {
                    @Override
                    public void onSuccess(List<ChargeOrderListBean> list) {
                        // The list is forwarded unchanged.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });

    }

    /**
     * 获取账户流水
     */
    public static void getBill(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<BillBean>> resultCallBack) {
        // Sends the params map and reports a list of BillBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getBill(params), true), activity)
                .subscribe(new ModelSubscriber<List<BillBean>>() {
                    @Override
                    public void onSuccess(List<BillBean> list) {
                        // Reports the BillBean list with a default status.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


    /**
     * 订单详情
     */
    public static void marketOrderDetail(RxAppCompatActivity activity, String orderId, DataResult.Result<MarketDetailBean> resultCallBack) {
        // Fetches one order by orderId and reports it as a MarketDetailBean, the same type used
        // for goods details above.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().marketOrderDetail(orderId), true), activity)
                .subscribe(new ModelSubscriber<MarketDetailBean>() {
                    @Override
                    public void onSuccess(MarketDetailBean bean) {
                        // The detail bean is forwarded as received.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });

    }

    /**
     * 查询此企业公对公是否已收款
     */
    public static void getCheckBankPay(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<Object> resultCallBack) {
        // Sends the params map and reports an untyped Object. getCheckWalletPay has the same shape
        // but calls a different endpoint.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getCheckBankPay(params), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Success forwards the untyped payload.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 查询此商品是否已用钱包支付
     */
    public static void getCheckWalletPay(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<Object> resultCallBack) {
        // Same shape as getCheckBankPay, calling getCheckWalletPay instead. The caller reads the
        // Object result or the status.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getCheckWalletPay(params), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // Reports the untyped payload with a default status.
                        resultCallBack.onResult(new DataResult<>(object, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 获取名称列表
     */
    public static void getNameList(RxAppCompatActivity activity, DataResult.Result<List<NtfNameBean>> resultCallBack) {
        // Takes no parameters and reports a list of NtfNameBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getNameList(), true), activity)
                .subscribe(new ModelSubscriber<List<NtfNameBean>>() {
                    @Override
                    public void onSuccess(List<NtfNameBean> list) {
                        // The name list is forwarded unchanged.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


    /**
     * 钱包获取扣费后的Ratio信息
     */
    public static void getDeductRatioSetting(RxAppCompatActivity activity, DataResult.Result<DeductBean> resultCallBack) {
        // Takes no parameters and reports a DeductBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().getDeductRatioSetting(), true), activity)
                .subscribe(new ModelSubscriber<DeductBean>() {
                    @Override
                    public void onSuccess(DeductBean bean) {
                        // Forwards the DeductBean with a default success status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * Its argument order differs from the other helpers: type, then the map, then the activity,
     * then the callback. The map is a raw Map, so the compiler does not check the types of its
     * keys or values.
     */
    public static void upOrDown(String type, Map map, RxAppCompatActivity activity, DataResult.Result<BatchAlbumBean> resultCallBack) {
        // The type string and the raw map are passed to the service as given, and the reply is
        // typed as BatchAlbumBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().upOrDown(type, map), true), activity)
                .subscribe(new ModelSubscriber<BatchAlbumBean>() {
                    @Override
                    public void onSuccess(BatchAlbumBean t) {
                        // Reports the BatchAlbumBean with a default status.
                        resultCallBack.onResult(new DataResult<>(t, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 支付订单记录
     */
    public static void payOrderRecordList(int pageNum, RxFragment fragment, DataResult.Result<List<InvitationItemBean>> resultCallBack) {
        // The page number comes first in the argument list and is the only request value. No page
        // size is sent from here. The call is bound to a fragment.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().payOrderRecordList(pageNum), true), fragment)
                .subscribe(new ModelSubscriber<List<InvitationItemBean>>() {
                    @Override
                    public void onSuccess(List<InvitationItemBean> list) {
                        // Forwards the list of InvitationItemBean as received.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 查询账户收益
     */
    public static void queryAccountIncome(RxAppCompatActivity activity, DataResult.Result<InvitationItemBean> resultCallBack) {
        // Takes no parameters and reports a single InvitationItemBean, while payOrderRecordList
        // reports a list of the same type.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().queryAccountIncome(), true), activity)
                .subscribe(new ModelSubscriber<InvitationItemBean>() {
                    @Override
                    public void onSuccess(InvitationItemBean bean) {
                        // The bean is forwarded with a default success status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 首页举报昵称
     *
     * @param nickName       用户昵称
     */
    public static void reportNikeName(RxAppCompatActivity activity, String nickName, DataResult.Result<String> resultCallBack) {
        // Sends the nickname together with the constant 1 as the second argument. Callers cannot
        // change that value through this helper.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().reportNikeName(nickName, 1), true), activity)
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // On success the String from the service becomes the DataResult data. The
                        // parameter name msg here shadows nothing, because resultMsg is a separate
                        // method.
                        resultCallBack.onResult(new DataResult<>(msg, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


    /**
     * 首页NFT预览
     */
    public static void selectPreFeedList(RxFragment fragment, Map<String, Object> params, DataResult.Result<List<HomeFeedListBean>> resultCallBack) {
        // Fragment-bound helper that sends the params map and reports a list of HomeFeedListBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().selectPreFeedList(params), true), fragment)
                .subscribe(new ModelSubscriber<List<HomeFeedListBean>>() {
                    @Override
                    public void onSuccess(List<HomeFeedListBean> bean) {
                        // Forwards the feed list unchanged with a default status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


    /**
     * 锁号(创建订单)
     *
     * @param type           fastType type
     * @param price          money
     */
    public static void goodNumberLock(RxAppCompatActivity activity, String type, int price, DataResult.Result<Object> resultCallBack) {
        // Sends the type string and an int price to goodNumberLock. Because price is an int,
        // fractional amounts cannot be expressed, and zero or negative values are passed without
        // checks.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().goodNumberLock(type, price), true), activity)
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Success carries the untyped Object from the service.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });

    }

    /**
     * 退款记录
     *
     * @param params         pageNum pageSize
     */
    public static void queryRefundRecord(RxAppCompatActivity activity, Map<String, Object> params, DataResult.Result<List<RefundBean>> resultCallBack) {
        // Sends the params map, holding pageNum and pageSize according to the Javadoc, and reports
        // a list of RefundBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().queryRefundRecord(params), true), activity)
                .subscribe(new ModelSubscriber<List<RefundBean>>() {
                    @Override
                    public void onSuccess(List<RefundBean> list) {
                        // Reports the refund list as received.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 删除订单
     *
     * @param params         leaseOutProductOrderId type
     */
    public static void deleteOrder(RxFragment fragment, Map<String, Object> params, DataResult.Result<String> resultCallBack) {
        // Fragment-bound helper that sends leaseOutProductOrderId and type inside the params map,
        // according to the Javadoc, and reports the String reply.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().deleteOrder(params), true), fragment)
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        // Forwards the String payload with a default success status.
                        resultCallBack.onResult(new DataResult<>(bean, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 收益记录，艺术品销售记录
     */
    public static void selectCdNftProfitOrderList(RxAppCompatActivity activity, Map<String, String> id, DataResult.Result<List<IncomeBean>> resultCallBack) {
        // The map argument is named id but is sent as the full String-to-String parameter set for
        // selectCdNftProfitOrderList. The reply is a list of IncomeBean.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().selectCdNftProfitOrderList(id), true), activity)
                .subscribe(new ModelSubscriber<List<IncomeBean>>() {
                    @Override
                    public void onSuccess(List<IncomeBean> list) {
                        // Reports the IncomeBean list unchanged.
                        resultCallBack.onResult(new DataResult<>(list, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }

    /**
     * 抽签
     *
     * @param activityId 抽签id
     */
    public static void accountJoinDrawLots(RxFragment fragment, String activityId, DataResult.Result<String> resultCallBack) {
        // Fragment-bound helper that sends only activityId and reports the String reply.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitMarketServiceUrl().accountJoinDrawLots(activityId), true), fragment)
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // The String from the service becomes the data of a successful DataResult.
                        resultCallBack.onResult(new DataResult<>(msg, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        // Base handling runs first, then the caller receives null data with the
                        // code, the message and false.
                        super.resultMsg(code, msg);
                        resultCallBack.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }
                });
    }


}
