/*
 * Turns each server call that the home, music and blind-box screens need into a Retrofit request,
 * wraps it with RetrofitApi.addSubscribe and hands the outcome to a ModelSubscriber. Most methods
 * take a DataResult.Result callback and answer in one of two shapes: the payload with a default
 * ResponseStatus on success, or null data with ResponseStatus(code, msg, false) when resultMsg
 * fires. Static methods also pass an RxFragment or RxAppCompatActivity to
 * RetrofitApi.bindLifecycle; the instance methods reached through getInstance() do not. The
 * instance state is a cached service, two volatile request flags and urlPrefixLiveData. The
 * image-prefix and storage-config requests fill that LiveData only while AppConfig has no stored
 * value.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.bean.idol.TalentScoutCardBean;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.brimetro.newmusicTrend.api.HomeService;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.bean.AddRecommendSongBean;
import com.brimetro.newmusicTrend.bean.BlindBoxByAppBean;
import com.brimetro.newmusicTrend.bean.GoldExchangeBean;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.PageInfo;
import com.brimetro.newmusicTrend.bean.RecommendSongCollectedBean;
import com.brimetro.newmusicTrend.bean.RecordsBean;
import com.brimetro.newmusicTrend.bean.SelectIssueOrderBean;
import com.brimetro.newmusicTrend.bean.home.BestSellBean;
import com.brimetro.newmusicTrend.bean.home.HomeDynamicInfo;
import com.brimetro.newmusicTrend.bean.home.HomeMusicDataBean;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean.ListBean;
import com.brimetro.newmusicTrend.bean.home.SharePictureBean;
import com.brimetro.newmusicTrend.bean.idol.IdolDetailBean;
import com.brimetro.newmusicTrend.bean.idol.SettlementVoFollowListBean;
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;
import com.brimetro.newmusicTrend.bean.nft.HomeNFTBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.brimetro.newmusicTrend.bean.user.ObsConfigDto;
import com.brimetro.newmusicTrend.bean.user.Obsconfig;
import com.brimetro.newmusicTrend.config.AppConfig;
import com.brimetro.newmusicTrend.huawei_obs.HUploadUtility;
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean;
import com.brimetro.newmusicTrend.ui.home.bean.BoxAlbumInfo;
import com.brimetro.newmusicTrend.ui.home.bean.BoxInfoBean;
import com.brimetro.newmusicTrend.ui.home.bean.BoxSupportBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeBoxFeedListBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationDetailBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationDetailInfoBean;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.AlbumDistributionBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.DialogBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomeKongoListBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionAlbumBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.IncubationBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.MarketIdBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.OriginUniverseVipBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.PavilionMasterBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.QueryAppRecommendSongList;
import com.brimetro.newmusicTrend.ui.homepage.bean.RecommendSongListBean;
import com.brimetro.newmusicTrend.ui.listenmusic.bean.GoldCoinList;
import com.brimetro.newmusicTrend.ui.listenmusic.bean.ListenIndexBean;
import com.brimetro.newmusicTrend.ui.listenmusic.bean.TodayGoldCoinTask;
import com.brimetro.newmusicTrend.ui.user.bean.MyMusicListBean;
import com.brimetro.newmusicTrend.utils.UrlSafeBase64;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.List;
import java.util.Map;

/**
 * 首页数据的请求
 * <p>
 * 首页 数据源
 *
 */
public class HomeDataRepository {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same flags and LiveData.
     */
    private static final HomeDataRepository S_REQUEST_MANAGER = new HomeDataRepository();
    /**
     * Fetched once in the constructor and read only by getHomeBanner, getHomePageDynamicInfo,
     * getHomeBannerMusicData and getNftPostsAll. Every other method asks RetrofitApiManager for a
     * service on each call instead of using this field.
     */
    private HomeService service;

    /**
     * Receives both the picture prefix from obtainImageUrlPrefix and the NFT image prefix from
     * obtainObsConfig. An observer sees whichever was posted last and cannot tell from the String
     * alone which request produced it. postValue lets the network callbacks publish from any
     * thread.
     */
    public final MutableLiveData<String> urlPrefixLiveData = new MutableLiveData<>();
    /**
     * True while the picture-prefix request is in flight, and obtainImageUrlPrefix returns early
     * while it is set. volatile makes the reset written in a response handler visible to the next
     * caller on another thread.
     */
    private volatile boolean isRequest = false;
    /**
     * Works the same way as isRequest, but only for obtainObsConfig. The prefix request and the
     * config request can therefore be outstanding at once without blocking each other.
     */
    private volatile boolean isRequestObs = false;

    /**
     * Private, so S_REQUEST_MANAGER is the only instance. The service is looked up here once
     * rather than on every call.
     */
    private HomeDataRepository() {
        service = RetrofitApiManager.getRetrofitHomeServiceUrl();
    }

    /**
     * Returns the eager singleton. The static methods below do not need it, because they keep no
     * instance state.
     */
    public static HomeDataRepository getInstance() {
        return S_REQUEST_MANAGER;
    }

    /**
     * 获取banner
     */
    public void getHomeBanner() {
        // All four service arguments are fixed at 1, 20, 1, 1, so a caller cannot change the page
        // or filters of this request.
        RetrofitApi.addSubscribe(service.musicSourceList(1, 20, 1, 1))
                .subscribe(new ModelSubscriber<List<ListBean>>() {
                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ListBean> listBeans) {

                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * 批量查询NFT交易大厅动态
     */
    public void getHomePageDynamicInfo(int pageNum, int pageSize) {
        // pageNum and pageSize go to the cached service unchanged. No bounds are checked here, so
        // zero or negative values reach the server exactly as given.
        RetrofitApi.addSubscribe(service.getHomePageDynamicInfo(pageNum, pageSize))
                .subscribe(new ModelSubscriber<HomeDynamicInfo>() {
                    @Override
                    protected void resultMsg(String code, String msg) {
                        super.resultMsg(code, msg);
                    }

                    @Override
                    public void onSuccess(HomeDynamicInfo homeDynamicInfo) {

                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                });
    }

    /**
     * 获取首页banner图
     */
    public void getHomeBannerMusicData() {
        // Unlike the two requests above, this subscriber does not override resultMsg, so server
        // result codes get only ModelSubscriber's own handling.
        RetrofitApi.addSubscribe(service.getMusicData())
                .subscribe(new ModelSubscriber<HomeMusicDataBean>() {

                    @Override
                    public void onSuccess(HomeMusicDataBean homeMusicDataBeans) {

                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }


    //是否请求了图片前缀
    public boolean isRequestUrlPrefix() {
        // True only when AppConfig already holds a non-empty picture prefix; null and empty both
        // count as not yet requested. It reads AppConfig, not isRequest, so it stays false while a
        // request is still on its way.
        return !TextUtils.isEmpty(AppConfig.getUrlPicPrefix()) && !TextUtils.isEmpty(AppConfig.getUrlPicPrefix());
    }

    /**
     * 获取图片前缀
     */
    public void obtainImageUrlPrefix() {
        // A call made while the previous one is outstanding returns at once. There is no callback,
        // so callers learn the prefix only through urlPrefixLiveData or AppConfig.
        if (isRequest) {
            return;
        }
        // Set before the request is built, so calls that arrive during the round trip hit the
        // early return above.
        isRequest = true;
        // Goes through the third home service rather than the cached one. The response body is
        // taken as a plain String prefix.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl3().obtainImageUrlPrefix())
                .subscribe(new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // The first stored value wins. If a prefix was saved some other way while this
                // request ran, the response is dropped and nothing is posted, so the LiveData only
                // announces a value that AppConfig really holds.
                if (TextUtils.isEmpty(AppConfig.getUrlPicPrefix())) {
                    AppConfig.setUrlPicPrefix(data);
                    urlPrefixLiveData.postValue(data);
                }
                // Cleared on success as well as on failure, so a later call can send a new request
                // in either case.
                isRequest = false;
            }

            @Override
            public void onFailure(String msg) {
                // A failure leaves AppConfig alone and posts nothing. Only the guard is reset, so
                // the next call retries.
                isRequest = false;
            }
        });
    }


    /**
     * Fetches the object-storage configuration and passes it to HUploadUtility. If AppConfig has
     * no NFT prefix yet, it also saves and posts the configured NFT image URL. isRequestObs guards
     * it the same way isRequest guards obtainImageUrlPrefix, so overlapping calls collapse into
     * one request.
     */
    public void obtainObsConfig() {
        if (isRequestObs) {
            return;
        }
        isRequestObs = true;
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl3().obtainObsConfig())
                .subscribe(new ModelSubscriber<Obsconfig>() {
            @Override
            public void onSuccess(Obsconfig data) {
                // The config arrives as URL-safe Base64 text. It is decoded to bytes and turned
                // into a String with the platform default charset, which is UTF-8 on Android,
                // before JSON parsing.
                String s = new String(UrlSafeBase64.decode(data.getObsConfigStr()));
                // fastjson fills ObsConfigDto by property name, and fields missing from the JSON
                // keep their defaults. So nftImageUrl can be null, and it is then stored and
                // posted as null below. The uploads (HUploadUtility) take the config's storage
                // endpoint; nftImageUrl is the only other field read.
                ObsConfigDto dto = JSON.parseObject(s, ObsConfigDto.class);
                // Runs on every successful response and before the prefix check. The upload
                // settings are therefore replaced each time, even when the NFT prefix is already
                // stored and nothing is posted.
                HUploadUtility.setObsConfig(dto);
                String nftImageUrl = dto.getNftImageUrl();
                // As in obtainImageUrlPrefix, an existing non-empty prefix is kept and no value is
                // posted. Only the first stored prefix is ever announced on urlPrefixLiveData.
                if (TextUtils.isEmpty(AppConfig.getUrlNftPrefix())) {
                    AppConfig.setUrlNftPrefix(nftImageUrl);
                    urlPrefixLiveData.postValue(nftImageUrl);
                }
                isRequestObs = false;
            }

            @Override
            public void onFailure(String msg) {
                // On failure neither HUploadUtility nor AppConfig changes. Only the guard is
                // reset, so a later call can try again.
                isRequestObs = false;
            }
        });
    }

    /**
     * 获取推荐列表
     */
    public void getNftPostsAll(int pageNo, int leixing) {
        // pageNo and leixing are forwarded to the cached service as given, and the answer is read
        // as a PageInfo of HomeNFTBean.
        RetrofitApi.addSubscribe(service.getNftPostsAll(pageNo, leixing))
                .subscribe(new ModelSubscriber<PageInfo<HomeNFTBean>>() {
            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
            }

            @Override
            public void onSuccess(PageInfo<HomeNFTBean> userPageInfo) {

            }

            @Override
            public void onFailure(String message) {
            }
        });
    }


    /**
     * 意见反馈
     *
     * @param map
     * @param result
     */
    public void addSuggestion(Map<String, String> map, DataResult.Result<Object> result) {
        // result is called only from onSuccess, so the caller hears back once the server accepts
        // the feedback. Server result codes go through super.resultMsg to ModelSubscriber's own
        // handling and never reach result.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
            }
        };
        // The map is sent exactly as the caller built it, with the same true flag that every other
        // callback-based method here passes to addSubscribe.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().addSuggestion(map), true).subscribe(subscriber);
    }

    /**
     * 获取邀请列表
     *
     * @param result
     */
    public void getMarketAccountInviteRelation(int page, int limit, String id, DataResult.Result<List<InvitationBean>> result) {
        // Only onSuccess is overridden, so result gets a DataResult only when the list arrives.
        // For any other outcome ModelSubscriber's defaults apply and the caller is not called
        // back.
        ModelSubscriber<List<InvitationBean>> subscriber = new ModelSubscriber<List<InvitationBean>>() {
            @Override
            public void onSuccess(List<InvitationBean> data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

        };
        // page, limit and id are forwarded in that order. No paging arithmetic is done here.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getMarketAccountInviteRelation(page, limit, id), true).subscribe(subscriber);
    }

    /**
     * 获取邀请好友信息
     *
     * @param result
     */
    public void getMarketActivityAccountInfo(String id, DataResult.Result<InvitationDetailBean> result) {
        // On success the bean is passed on with a default ResponseStatus. Unlike most methods,
        // errors here come through onFailure rather than resultMsg.
        ModelSubscriber<InvitationDetailBean> subscriber = new ModelSubscriber<InvitationDetailBean>() {
            @Override
            public void onSuccess(InvitationDetailBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String msg) {
                // The failure text goes in the first ResponseStatus argument, the slot that the
                // resultMsg-based methods fill with the server code. Callers reading this status
                // should look for the message there.
                result.onResult(new DataResult<>(new ResponseStatus(msg, "", false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getMarketActivityAccountInfo(id), true).subscribe(subscriber);
    }

    /**
     * 添加邀请信息
     *
     * @param result
     */
    public void getReward(String id, DataResult.Result<InvitationDetailBean> result) {
        // The reply to a reward request is read as an InvitationDetailBean, the same type that
        // getMarketActivityAccountInfo returns.
        ModelSubscriber<InvitationDetailBean> subscriber = new ModelSubscriber<InvitationDetailBean>() {
            @Override
            public void onSuccess(InvitationDetailBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                // super.resultMsg is not called here, so ModelSubscriber's own handling of the
                // code is skipped and the caller alone decides what to show. Code and message go
                // into the status in (code, msg) order.
                result.onResult(new DataResult<>(new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getReward(id), true).subscribe(subscriber);
    }

    /**
     * 查询上一场比赛总节目投票展示排行,及选手信息
     *
     * @param result
     */
    public void getMarketActivityInfoById(String id, DataResult.Result<InvitationDetailInfoBean> result) {
        // Reports success with the bean and a default status. Failures come through onFailure, and
        // server result codes are handled by the empty override below.
        ModelSubscriber<InvitationDetailInfoBean> subscriber = new ModelSubscriber<InvitationDetailInfoBean>() {
            @Override
            public void onSuccess(InvitationDetailInfoBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String msg) {
                // The failure text fills both of the first two ResponseStatus arguments, so a
                // caller reading either slot gets the message.
                result.onResult(new DataResult<>(new ResponseStatus(msg, msg, false)));
            }

            // Left empty and without a super call. Server result codes are therefore swallowed
            // here and result is not called for them; only onSuccess and onFailure report back.
            @Override
            protected void resultMsg(String code, String msg) {

            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getMarketActivityInfoById(id), true).subscribe(subscriber);
    }

    /**
     * Uses the same handler shape as getMarketActivityInfoById: success with the list, onFailure
     * with the text in both status slots, and result codes swallowed. The request goes to the home
     * music service instead of the home service, with the id as its only argument.
     */
    public void getMusicList(String id, DataResult.Result<List<HomeMusicBean>> result) {
        ModelSubscriber<List<HomeMusicBean>> subscriber = new ModelSubscriber<List<HomeMusicBean>>() {
            @Override
            public void onSuccess(List<HomeMusicBean> data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String msg) {
                result.onResult(new DataResult<>(new ResponseStatus(msg, msg, false)));
            }

            @Override
            protected void resultMsg(String code, String msg) {

            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getHomeMusicServiceUrl().getMusicList(id), true).subscribe(subscriber);
    }

    /**
     * @param musicHallId 乐派ID
     * @param type        盲盒类型，0：所有，1：付费中，2：已开启，3：筹集中
     */
    public void getBlindBoxList(String musicHallId, String type, DataResult.Result<List<BoxInfoBean>> result) {
        // From here on, almost every callback method follows this pattern. onSuccess wraps the
        // payload with a default ResponseStatus, and resultMsg first runs ModelSubscriber's own
        // handling through super, then gives the caller null data and ResponseStatus(code, msg,
        // false). For example, a server answer with code c and message m reaches result as data
        // null and status (c, m, false).
        ModelSubscriber<List<BoxInfoBean>> subscriber = new ModelSubscriber<List<BoxInfoBean>>() {
            @Override
            public void onSuccess(List<BoxInfoBean> data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        // musicHallId and type are sent as Strings exactly as passed. Nothing checks that type is
        // one of the documented values before the request goes out.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getBlindBoxList(musicHallId, type), true)
                .subscribe(subscriber);
    }

    /**
     * Asks the second NFT service, not the home service. The trailing argument 1 is the only thing
     * that sets this apart from getFansAlbumList, which sends 2. For example, getMyBlindBoxList(1,
     * 10, cb) requests getNFTCDBuy(1, 10, 1).
     */
    public void getMyBlindBoxList(int pageNo, int pageSize, DataResult.Result<MyBuyListBean> result) {
        ModelSubscriber<MyBuyListBean> subscriber = new ModelSubscriber<MyBuyListBean>() {
            @Override
            public void onSuccess(MyBuyListBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().getNFTCDBuy(pageNo, pageSize, 1), true)
                .subscribe(subscriber);
    }

    /**
     * 乐派支持的已购买列表
     */
    public void getFansAlbumList(int pageNo, int pageSize, DataResult.Result<MyBuyListBean> result) {
        // Sends the same request as getMyBlindBoxList with the trailing argument 2, so
        // getFansAlbumList(2, 10, cb) becomes getNFTCDBuy(2, 10, 2). The reply has the same
        // MyBuyListBean type, so one handler can serve both.
        ModelSubscriber<MyBuyListBean> subscriber = new ModelSubscriber<MyBuyListBean>() {
            @Override
            public void onSuccess(MyBuyListBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().getNFTCDBuy(pageNo, pageSize, 2), true)
                .subscribe(subscriber);
    }

    /**
     * 获取我购买盲盒详情
     *
     * @param musicHallId 乐派ID
     * @param type        盲盒类型，0：所有，1：付费中，2：已开启，3：筹集中
     * @param blindBoxId  盲盒ID
     */
    public void getMyBlindBoxDetailsList(String musicHallId, String type, String blindBoxId, DataResult.Result<List<BoxInfoBean>> result) {
        // Returns the same BoxInfoBean list type as getBlindBoxList, but the request is narrowed
        // by blindBoxId as well as by hall and type.
        ModelSubscriber<List<BoxInfoBean>> subscriber = new ModelSubscriber<List<BoxInfoBean>>() {
            @Override
            public void onSuccess(List<BoxInfoBean> data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        // The arguments go in the order hall id, type, box id. All three are Strings, so the
        // compiler will not catch two ids given in the wrong order.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getMyBlindBoxDetailsList(musicHallId, type, blindBoxId), true)
                .subscribe(subscriber);
    }


    /**
     * 获取盲盒详细信息
     *
     * @param musicHallId 乐派ID
     * @param blindBoxId  盲盒ID
     * @param result      请求结果
     */
    public void getBlindBoxDetail(String musicHallId, String blindBoxId, DataResult.Result<BoxInfoBean> result) {
        // Unlike the two list queries above, this returns a single BoxInfoBean. On a server error
        // result is still called, with null data.
        ModelSubscriber<BoxInfoBean> subscriber = new ModelSubscriber<BoxInfoBean>() {
            @Override
            public void onSuccess(BoxInfoBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getBlindBoxDetail(musicHallId, blindBoxId), true)
                .subscribe(subscriber);
    }

    /**
     * 添加订单
     *
     * @param musicHallBlindBoxId 盲盒ID
     * @param result              请求结果
     */
    public void payBlindBoxOrder(String musicHallBlindBoxId, DataResult.Result<HomeBoxFeedListBean> result) {
        // The reply to the order request is read as a HomeBoxFeedListBean. A failure code reaches
        // the caller as null data, so check the status before using the bean.
        ModelSubscriber<HomeBoxFeedListBean> subscriber = new ModelSubscriber<HomeBoxFeedListBean>() {
            @Override
            public void onSuccess(HomeBoxFeedListBean data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        // Only the box id is sent. Nothing else about the order is part of this request.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().payBlindBoxOrder(musicHallBlindBoxId), true)
                .subscribe(subscriber);
    }

    /**
     * Asks the server to open the given box and passes back the BoxAlbumInfo from the reply. An
     * error code reaches result with null data and the server's code and message.
     */
    public void openBlindBox(String blindBoxId, DataResult.Result<BoxAlbumInfo> result) {
        ModelSubscriber<BoxAlbumInfo> subscriber = new ModelSubscriber<BoxAlbumInfo>() {
            @Override
            public void onSuccess(BoxAlbumInfo data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().openBlindBox(blindBoxId), true)
                .subscribe(subscriber);
    }


    /**
     * 获取已开启盲盒支持总人数
     *
     * @param musicHallBlindBoxId 盲盒ID
     * @param result              请求结果
     */
    public void getBlindBoxSupportNum(String musicHallBlindBoxId, DataResult.Result<Integer> result) {
        // The count arrives boxed as an Integer. On the error path it is null, so auto-unboxing it
        // into an int without first checking the status throws NullPointerException.
        ModelSubscriber<Integer> subscriber = new ModelSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getBlindBoxSupportNum(musicHallBlindBoxId), true)
                .subscribe(subscriber);
    }

    /**
     * 获取支持盲盒列表
     *
     * @param musicHallId        乐派ID
     * @param musicHallBlindBoxId 盲盒ID
     * @param payWay             支付方式  2：ETH 1:HCM
     * @param result
     */
    public void getBlindBoxSupportList(String musicHallId, String musicHallBlindBoxId, String payWay, DataResult.Result<List<BoxSupportBean>> result) {
        // The lambda-free anonymous subscriber mirrors the others. payWay is passed as a String,
        // not a number, and goes third, after the hall id and the box id.
        ModelSubscriber<List<BoxSupportBean>> subscriber = new ModelSubscriber<List<BoxSupportBean>>() {
            @Override
            public void onSuccess(List<BoxSupportBean> data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getBlindBoxSupportList(musicHallId, musicHallBlindBoxId, payWay), true)
                .subscribe(subscriber);
    }

    /**
     * 上架查看协议
     *
     * @param id
     * @param result
     */
    public void selectIssueOrderList(String id, DataResult.Result<List<SelectIssueOrderBean>> result) {
        // The id is the only argument, and the reply is a list of SelectIssueOrderBean. Errors
        // follow the usual null-data status.
        ModelSubscriber<List<SelectIssueOrderBean>> subscriber = new ModelSubscriber<List<SelectIssueOrderBean>>() {
            @Override
            public void onSuccess(List<SelectIssueOrderBean> data) {
                result.onResult(new DataResult<>(data, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectIssueOrderList(id), true)
                .subscribe(subscriber);
    }

    /**
     * 查询乐派列表
     */
    public static void selectMusicHallPay(RxFragment rxFragment, DataResult.Result<List<HomePavilionBean>> result) {
        // From here on the methods are static and need no instance. Each also hands the wrapped
        // request to RetrofitApi.bindLifecycle with the fragment or activity passed in, so pass
        // the screen that will show the result.
        ModelSubscriber<List<HomePavilionBean>> subscriber = new ModelSubscriber<List<HomePavilionBean>>() {
            @Override
            public void onSuccess(List<HomePavilionBean> homePavilionBeans) {
                result.onResult(new DataResult<>(homePavilionBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }

        };
        // addSubscribe wraps the raw request first, and bindLifecycle wraps its output. The
        // lifecycle binding therefore applies to the already-wrapped stream, and subscribe is
        // called last on the outer result.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectMusicHallPay(), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 首页推荐艺人
     *
     * @param rxFragment
     * @param result
     */
    public static void selectMusicHallPayNumber(RxFragment rxFragment, DataResult.Result<List<HomePavilionBean>> result) {
        // This is the RxFragment overload. The RxAppCompatActivity overload further down sends the
        // same request and delivers the same list type; only the lifecycle owner differs.
        ModelSubscriber<List<HomePavilionBean>> subscriber = new ModelSubscriber<List<HomePavilionBean>>() {
            @Override
            public void onSuccess(List<HomePavilionBean> homePavilionBeans) {
                result.onResult(new DataResult<>(homePavilionBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }

        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectMusicHallPayNumber(), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 乐派支持列表
     *
     * @param activity
     * @param top  1 按价格排序 2 按支持人数排序 3 按最近价格变动排序
     * @param result
     */
    public static void effectiveShare(RxAppCompatActivity activity, String top,int pageNo,int pageSize, DataResult.Result<List<HomePavilionBean>> result) {
        // top, pageNo and pageSize go to the service in that order. top stays a String, so the
        // caller passes the sort code as text.
        ModelSubscriber<List<HomePavilionBean>> subscriber = new ModelSubscriber<List<HomePavilionBean>>() {
            @Override
            public void onSuccess(List<HomePavilionBean> homePavilionBeans) {
                result.onResult(new DataResult<>(homePavilionBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }

        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().effectiveShare(top,pageNo,pageSize), true), activity)
                .subscribe(subscriber);
    }

    /**
     * This is the activity overload of selectMusicHallPayNumber. Java picks an overload by the
     * static type of the first argument; the request, the callback shape and the error handling
     * match the fragment version.
     */
    public static void selectMusicHallPayNumber(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<List<HomePavilionBean>> result) {
        ModelSubscriber<List<HomePavilionBean>> subscriber = new ModelSubscriber<List<HomePavilionBean>>() {
            @Override
            public void onSuccess(List<HomePavilionBean> homePavilionBeans) {
                result.onResult(new DataResult<>(homePavilionBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }

        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectMusicHallPayNumber(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 根据乐派id获取主王信息
     */
    public static void getCdNftMusicCastVoList(RxAppCompatActivity rxAppCompatActivity, String id, int sortType, DataResult.Result<List<PavilionMasterBean>> result) {
        // The third service argument is fixed at "20". Callers choose the id and sortType but
        // cannot change that value.
        ModelSubscriber<List<PavilionMasterBean>> subscriber = new ModelSubscriber<List<PavilionMasterBean>>() {
            @Override
            public void onSuccess(List<PavilionMasterBean> pavilionMasterBeans) {
                result.onResult(new DataResult<>(pavilionMasterBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getCdNftMusicCastVoList(id, sortType, "20"), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 播放乐派歌曲列表
     */
    public static void queryPlayMusicList(RxFragment rxFragment, String id, DataResult.Result<MyMusicListBean> result) {
        // Besides the id, two fixed arguments are sent, 1 and "100", and a caller cannot change
        // either of them.
        ModelSubscriber<MyMusicListBean> subscriber = new ModelSubscriber<MyMusicListBean>() {
            @Override
            public void onSuccess(MyMusicListBean model) {
                result.onResult(new DataResult<>(model, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryPlayMusicList(id, 1, "100"), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 获取更多歌曲
     */
    public static void queryMusicListByType(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<List<HomeMusicBean>> result) {
        // The map is sent as the whole query. This method adds nothing to it, unlike
        // queryBulletWindowByType, which writes a key into its map.
        ModelSubscriber<List<HomeMusicBean>> subscriber = new ModelSubscriber<List<HomeMusicBean>>() {
            @Override
            public void onSuccess(List<HomeMusicBean> homeMusicBeans) {
                result.onResult(new DataResult<>(homeMusicBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryMusicListByType(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 每日歌单
     */
    public static void queryDailySongSheet(RxFragment rxFragment, DataResult.Result<MyMusicListBean> result) {
        // Takes no query arguments. The reply is one MyMusicListBean, the same type that
        // queryPlayMusicList returns.
        ModelSubscriber<MyMusicListBean> subscriber = new ModelSubscriber<MyMusicListBean>() {
            @Override
            public void onSuccess(MyMusicListBean myMusicListBean) {
                result.onResult(new DataResult<>(myMusicListBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryDailySongSheet(), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 运营推荐歌单点击
     */
    public static void clickRecommendSongList(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<Object> result) {
        // Reports a click on the list with the given id. The reply is untyped (Object) and passed
        // through as is, or as null on an error code.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().clickRecommendSongList(id), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * @param map       {id(节目ID):String}
     * @param rxFragment {@link RxAppCompatActivity}
     * @param result    {@link List<AlbumDistributionBean>}
     * @desc 查询单个节目（CDNFT）的详细信息
     */
    public static void albumDistribution(RxAppCompatActivity rxFragment, Map<String, String> map, DataResult.Result<List<AlbumDistributionBean>> result) {
        // The map is forwarded unchanged. The first parameter serves only as the lifecycle owner
        // given to bindLifecycle.
        ModelSubscriber<List<AlbumDistributionBean>> subscriber = new ModelSubscriber<List<AlbumDistributionBean>>() {
            @Override
            public void onSuccess(List<AlbumDistributionBean> list) {
                result.onResult(new DataResult<>(list, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().albumDistribution(map), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * Has the same map-in, list-out shape as albumDistribution and the same AlbumDistributionBean
     * element type, but calls a different endpoint. Callers can share one result handler between
     * the two.
     */
    public static void albumDistributionSellRankQuery(RxAppCompatActivity activity, Map<String, String> map, DataResult.Result<List<AlbumDistributionBean>> result) {
        ModelSubscriber<List<AlbumDistributionBean>> subscriber = new ModelSubscriber<List<AlbumDistributionBean>>() {
            @Override
            public void onSuccess(List<AlbumDistributionBean> list) {
                result.onResult(new DataResult<>(list, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().albumDistributionSellRankQuery(map), true), activity)
                .subscribe(subscriber);
    }




    /**
     * 星探卡
     */
    public static void talentScoutCard(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<TalentScoutCardBean> result) {
        // No query arguments besides the activity. The reply is a single TalentScoutCardBean, or
        // null data with the server's code on error.
        ModelSubscriber<TalentScoutCardBean> subscriber = new ModelSubscriber<TalentScoutCardBean>() {
            @Override
            public void onSuccess(TalentScoutCardBean talentScoutCardBean) {
                result.onResult(new DataResult<>(talentScoutCardBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }

        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().talentScoutCard(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 查询C端首页偶像（偶像委托专辑）结算榜前3
     */
    public static void queryHomePageIdolSettlementList(RxFragment rxFragment, DataResult.Result<List<IdolDetailBean>> result) {
        // Needs no query arguments. The list is passed on as the server returns it, and its length
        // is not trimmed or checked here.
        ModelSubscriber<List<IdolDetailBean>> subscriber = new ModelSubscriber<List<IdolDetailBean>>() {
            @Override
            public void onSuccess(List<IdolDetailBean> idolDetailBeans) {
                result.onResult(new DataResult<>(idolDetailBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }

        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryHomePageIdolSettlementList(), true), rxFragment)
                .subscribe(subscriber);
    }


    /**
     * 查询C端首页区块总数前3
     *
     * @param rxFragment
     * @param result
     */
    public static void queryHomePageKongoDistrictList(RxFragment rxFragment, DataResult.Result<List<HomeKongoListBean>> result) {
        // Uses the same HomeKongoListBean list type as queryCdNftKongoDistrictList below, so one
        // adapter can show either; only the endpoint differs.
        ModelSubscriber<List<HomeKongoListBean>> subscriber = new ModelSubscriber<List<HomeKongoListBean>>() {
            @Override
            public void onSuccess(List<HomeKongoListBean> homeKongoListBeans) {
                result.onResult(new DataResult<>(homeKongoListBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryHomePageKongoDistrictList(), true), rxFragment)
                .subscribe(subscriber);
    }


    /**
     * 查询C端首页专辑分销榜前3
     *
     * @param rxFragment
     * @param result
     */
    public static void queryCdNftKongoDistrictList(RxFragment rxFragment, DataResult.Result<List<HomeKongoListBean>> result) {
        // Twin of queryHomePageKongoDistrictList with a different endpoint. The same null-data
        // status is given on an error code.
        ModelSubscriber<List<HomeKongoListBean>> subscriber = new ModelSubscriber<List<HomeKongoListBean>>() {
            @Override
            public void onSuccess(List<HomeKongoListBean> homeKongoListBeans) {
                result.onResult(new DataResult<>(homeKongoListBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryCdNftKongoDistrictList(), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 查询首页Banner
     *
     * @param rxFragment
     * @param result
     */
    public static void selectBannerList(RxFragment rxFragment, DataResult.Result<List<BannerListBean>> result) {
        // This is the callback-based banner query, bound to the fragment. getHomeBanner and
        // getHomeBannerMusicData above take no callback and are not lifecycle-bound.
        ModelSubscriber<List<BannerListBean>> subscriber = new ModelSubscriber<List<BannerListBean>>() {
            @Override
            public void onSuccess(List<BannerListBean> bannerListBeans) {
                result.onResult(new DataResult<>(bannerListBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectBannerList(), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 首页推荐歌单
     * @param rxAppCompatActivity
     * @param result
     */
    public static void queryRecommendSongList(RxAppCompatActivity rxAppCompatActivity, Map<String,String> map,DataResult.Result<List<RecommendSongListBean>> result) {
        // The map is forwarded unchanged, and the reply is a list of RecommendSongListBean.
        ModelSubscriber<List<RecommendSongListBean>> subscriber = new ModelSubscriber<List<RecommendSongListBean>>() {
            @Override
            public void onSuccess(List<RecommendSongListBean> recommendSongListBeans) {
                result.onResult(new DataResult<>(recommendSongListBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryRecommendSongList(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }



    /**
     * 所有专辑
     */
    public static void marketFeed(RxFragment rxFragment, Map<String, Object> map, DataResult.Result<List<HomePavilionAlbumBean>> result) {
        // The map, typed String to Object, is forwarded as the query. The reply is a list of
        // HomePavilionAlbumBean.
        ModelSubscriber<List<HomePavilionAlbumBean>> subscriber = new ModelSubscriber<List<HomePavilionAlbumBean>>() {
            @Override
            public void onSuccess(List<HomePavilionAlbumBean> homePavilionAlbumBeans) {
                result.onResult(new DataResult<>(homePavilionAlbumBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().marketFeed(map), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 查询C端首页孵化榜前3
     */
    public static void selectMusicHatchList(RxAppCompatActivity rxAppCompatActivity, String type, DataResult.Result<List<IncubationBean>> result) {
        // type is sent as a String, exactly as given, and no value check is done here.
        ModelSubscriber<List<IncubationBean>> subscriber = new ModelSubscriber<List<IncubationBean>>() {
            @Override
            public void onSuccess(List<IncubationBean> incubationBeans) {
                result.onResult(new DataResult<>(incubationBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectMusicHatchList(type), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 获取首页创建盲盒和进行中盲盒的数量
     */
    public static void getBindBoxNumber(RxFragment rxFragment, DataResult.Result<String> result) {
        // The number arrives as a String, not as a number. Callers parse it themselves and must
        // allow for null on the error path.
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                result.onResult(new DataResult<>(s, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getBindBoxNumber(), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 综合活动层活动的数量
     */
    public static void selectCompositeActivityNumber(RxFragment rxFragment, DataResult.Result<String> result) {
        // Like getBindBoxNumber, the count comes back as a String that the caller parses, or null
        // when resultMsg fires.
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                result.onResult(new DataResult<>(s, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectCompositeActivityNumber(), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 查询投票活动层PC活动列表
     */
    public static void queryVoteActivityIsLiving(RxFragment rxFragment, DataResult.Result<String> result) {
        // The reply is read as a String and passed through without any conversion.
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                result.onResult(new DataResult<>(s, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryVoteActivityIsLiving(), true), rxFragment)
                .subscribe(subscriber);
    }
    /**
     * 查询流通数量
     */
    public static void quantity(RxFragment rxFragment, DataResult.Result<String> result) {
        // The amount comes back as a String. A caller converting it should check the status first,
        // because on error it is null.
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                result.onResult(new DataResult<>(s, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().quantity(), true), rxFragment)
                .subscribe(subscriber);
    }
    /**
     * 查询所有活动数量
     */
    public static void activityNumber(RxFragment rxFragment, DataResult.Result<String> result) {
        // Same String-count shape as the methods above. Only the endpoint differs.
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                result.onResult(new DataResult<>(s, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().activityNumber(), true), rxFragment)
                .subscribe(subscriber);
    }
    /**
     * 根据CDNFTID查询加入市场的专辑ID
     */
    public static void queryMarketFeedByCdNftId(RxFragment rxFragment, String id, DataResult.Result<MarketIdBean> result) {
        // This is the RxFragment overload. The RxAppCompatActivity overload below sends the same
        // request with the same id.
        ModelSubscriber<MarketIdBean> subscriber = new ModelSubscriber<MarketIdBean>() {
            @Override
            public void onSuccess(MarketIdBean marketIdBean) {
                result.onResult(new DataResult<>(marketIdBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryMarketFeedByCdNftId(id), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 根据CDNFTID查询加入市场的专辑ID
     */
    public static void queryMarketFeedByCdNftId(RxAppCompatActivity rxFragment, String id, DataResult.Result<MarketIdBean> result) {
        // This is the activity overload of queryMarketFeedByCdNftId. The parameter named
        // rxFragment is here an RxAppCompatActivity and is used only as the lifecycle owner.
        ModelSubscriber<MarketIdBean> subscriber = new ModelSubscriber<MarketIdBean>() {
            @Override
            public void onSuccess(MarketIdBean marketIdBean) {
                result.onResult(new DataResult<>(marketIdBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryMarketFeedByCdNftId(id), true), rxFragment)
                .subscribe(subscriber);
    }
    /**
     * 查询C端弹窗
     */
    public static void queryBulletWindowByType(RxAppCompatActivity rxAppCompatActivity, Map<String,Object> map,DataResult.Result<DialogBean> result) {
        // The subscriber is built before the map is changed, but the change below still happens
        // before the request reads the map.
        ModelSubscriber<DialogBean> subscriber = new ModelSubscriber<DialogBean>() {
            @Override
            public void onSuccess(DialogBean dialogBean) {
                result.onResult(new DataResult<>(dialogBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        // Writes platform = 1 into the caller's own map before sending, replacing any platform
        // value already there. An unmodifiable map would throw UnsupportedOperationException at
        // this put.
        map.put("platform",1);
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryBulletWindowByType(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }
    /**
     * 公告
     */
    public static void popover(RxAppCompatActivity rxAppCompatActivity, int type, DataResult.Result<List<RecordsBean>> result) {
        // type is sent as an int, and the reply is a list of RecordsBean, or null data on an error
        // code.
        ModelSubscriber<List<RecordsBean>> subscriber = new ModelSubscriber<List<RecordsBean>>() {
            @Override
            public void onSuccess(List<RecordsBean> recordsBeans) {
                result.onResult(new DataResult<>(recordsBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().popover(type), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 点击关闭按钮，记录点击次数
     *
     * @param map
     */
    public static void bulletWindowClick(Map<String, Object> map) {
        // Runs as fire-and-forget. There is no callback parameter and no lifecycle binding, and
        // the handlers only defer to ModelSubscriber, so the caller never learns the outcome.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
            }

        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().bulletWindowClick(map), true)
                .subscribe(subscriber);
    }

    /**
     * platform and position are forwarded in that order, and the reply is one BlindBoxByAppBean.
     */
    public static void blindBoxByApp(RxAppCompatActivity rxAppCompatActivity,int platform,String position, DataResult.Result<BlindBoxByAppBean> result) {
        ModelSubscriber<BlindBoxByAppBean> subscriber = new ModelSubscriber<BlindBoxByAppBean>() {
            @Override
            public void onSuccess(BlindBoxByAppBean blindBoxByAppBean) {
                result.onResult(new DataResult<>(blindBoxByAppBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().blindBoxByApp(platform,position), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //查询我的专辑价值兑换比例
    public static void getExchangeRateVoList(RxAppCompatActivity rxAppCompatActivity,DataResult.Result<List<GoldExchangeBean>> result){
        // Needs no query arguments. The reply is the whole list of GoldExchangeBean rates.
        ModelSubscriber<List<GoldExchangeBean>> subscriber = new ModelSubscriber<List<GoldExchangeBean>>() {
            @Override
            public void onSuccess(List<GoldExchangeBean> goldExchangeBeans) {
                result.onResult(new DataResult<>(goldExchangeBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getExchangeRateVoList(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //单个兑换比例查询
    public static void getExchangeRateVo(RxAppCompatActivity rxAppCompatActivity,String way,String wayName,DataResult.Result<GoldExchangeBean> result){
        // way and wayName are sent in that order. Both are Strings, so swapping them is not caught
        // at compile time.
        ModelSubscriber<GoldExchangeBean> subscriber = new ModelSubscriber<GoldExchangeBean>() {
            @Override
            public void onSuccess(GoldExchangeBean goldExchangeBean) {
                result.onResult(new DataResult<>(goldExchangeBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getExchangeRateVo(way,wayName), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //金币兑换接口
    public static void getExchange(RxAppCompatActivity rxAppCompatActivity, Map<String,Object>map, DataResult.Result<Object> result){
        // The map is the whole exchange request, sent unchanged. The reply is untyped and passed
        // through as is.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().getExchange(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }
    //听歌今日任务
    public static void queryTodayGoldCoinTask(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<List<TodayGoldCoinTask>> result){
        // Needs no query arguments. The list of TodayGoldCoinTask is handed on unchanged.
        ModelSubscriber<List<TodayGoldCoinTask>> subscriber = new ModelSubscriber<List<TodayGoldCoinTask>>() {
            @Override
            public void onSuccess(List<TodayGoldCoinTask> dailyTasks) {
                result.onResult(new DataResult<>(dailyTasks, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryTodayGoldCoinTask(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //完成今日任务
    public static void completeDailyTasks(RxAppCompatActivity rxAppCompatActivity,Map<String,Object>map, DataResult.Result<Object> result){
        // This is the RxAppCompatActivity overload. The RxFragment overload below sends the same
        // map to the same endpoint.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object dailyTasks) {
                result.onResult(new DataResult<>(dailyTasks, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().completeDailyTasks(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //完成今日任务
    public static void completeDailyTasks(RxFragment rxFragment,Map<String,Object>map, DataResult.Result<Object> result){
        // This is the fragment twin of completeDailyTasks. Only the lifecycle owner given to
        // bindLifecycle differs.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object dailyTasks) {
                result.onResult(new DataResult<>(dailyTasks, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().completeDailyTasks(map), true), rxFragment)
                .subscribe(subscriber);
    }

    /**
     * 判断今天是否可以生成 0不可以，1可以，2全部完成
     */
    public static void queryGoldCoinEnergyBallTimes(RxAppCompatActivity rxAppCompatActivity,DataResult.Result<Object>result){
        // The reply is a plain Object, so the caller converts it before comparing it with the
        // documented states. On an error code it is null.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryGoldCoinEnergyBallTimes(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 生成能量球
     */
    public static void generateGoldCoinEnergyBall(RxAppCompatActivity rxAppCompatActivity,DataResult.Result<GoldCoinList>result){
        // Returns the newly made GoldCoinList. Callers wanting the full set use
        // queryGoldCoinEnergyBallList below.
        ModelSubscriber<GoldCoinList> subscriber = new ModelSubscriber<GoldCoinList>() {
            @Override
            public void onSuccess(GoldCoinList o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().generateGoldCoinEnergyBall(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 查询能量球列表
     */
    public static void queryGoldCoinEnergyBallList(RxAppCompatActivity rxAppCompatActivity,DataResult.Result<List<GoldCoinList>>result){
        // The element type GoldCoinList matches what generateGoldCoinEnergyBall returns, so both
        // results can feed the same view.
        ModelSubscriber<List<GoldCoinList>> subscriber = new ModelSubscriber<List<GoldCoinList>>() {
            @Override
            public void onSuccess(List<GoldCoinList> o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryGoldCoinEnergyBallList(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 收集能量球
     */
    public static void CollectGoldCoinEnergyBall(RxAppCompatActivity rxAppCompatActivity,int id, DataResult.Result<Object>result){
        // id is sent as an int. The untyped reply is passed through, or null with the server's
        // code on error.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().CollectGoldCoinEnergyBall(id), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * Needs no query arguments. The reply is one ListenIndexBean, or null data when resultMsg
     * fires.
     */
    public static void listenMusicQueryIndex(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<ListenIndexBean> result){
        ModelSubscriber<ListenIndexBean> subscriber = new ModelSubscriber<ListenIndexBean>() {
            @Override
            public void onSuccess(ListenIndexBean listenIndexBean) {
                result.onResult(new DataResult<>(listenIndexBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().listenMusicQueryIndex(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }
    //账号上线后不同点击听歌报告
    public static void accountClickListenMusic(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<Object> result){
        // Sends no data besides what the service adds. The untyped reply is passed back as is.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object listenIndexBean) {
                result.onResult(new DataResult<>(listenIndexBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().accountClickListenMusic(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * 账号每日第一次点击听歌报告
     */
    public static void queryAccountClickListenMusic(RxAppCompatActivity rxAppCompatActivity,DataResult.Result<Object> result){
        // Uses the same handler shape and untyped reply as accountClickListenMusic, but a
        // different endpoint.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object listenIndexBean) {
                result.onResult(new DataResult<>(listenIndexBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryAccountClickListenMusic(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //新增C端推荐歌单
    public static void addAppRecommendSongList(RxAppCompatActivity rxAppCompatActivity, String name, DataResult.Result<AddRecommendSongBean> result){
        // Only the name is sent. The new list comes back as an AddRecommendSongBean, which callers
        // can use for later edit or delete calls by id.
        ModelSubscriber<AddRecommendSongBean> subscriber = new ModelSubscriber<AddRecommendSongBean>() {
            @Override
            public void onSuccess(AddRecommendSongBean recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().addAppRecommendSongList(name), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }
    //修改C端推荐歌单
    public static void editAppRecommendSongList(RxAppCompatActivity rxAppCompatActivity, String name, String id, DataResult.Result<Object> result){
        // The arguments are sent as name first, then id. Both are Strings, so the order must be
        // kept by hand.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().editAppRecommendSongList(name,id), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }
    //删除C端推荐歌单
    public static void deleteAppRecommendSongList(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<Object> result){
        // Deletes a single list by id. For several at once, batchDeleteAppRecommendSongList takes
        // a map instead.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().deleteAppRecommendSongList(id), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }
    //C端个人推荐歌单删除歌曲
    public static void appDeleteMusicListFromRecommendSongList(RxAppCompatActivity rxAppCompatActivity, Map<String,Object> map, DataResult.Result<Object> result){
        // The map, typed String to Object, is forwarded unchanged as the body of the song removal.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().appDeleteMusicListFromRecommendSongList(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }
    /**
     * C端收藏歌单歌曲
     */
    public static void appCollectMusicSongList(RxAppCompatActivity rxAppCompatActivity, Map<String,Object> map, DataResult.Result<Object> result){
        // Sends the map unchanged. appRemoveCollectMusicSongList below reverses this call, using
        // the same map shape.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().appCollectMusicSongList(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //C端查询歌单是否被收藏
    public static void queryRecommendSongListIsCollected(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<RecommendSongCollectedBean> result){
        // The collected state comes back as a RecommendSongCollectedBean for the given id, or as
        // null on an error code.
        ModelSubscriber<RecommendSongCollectedBean> subscriber = new ModelSubscriber<RecommendSongCollectedBean>() {
            @Override
            public void onSuccess(RecommendSongCollectedBean recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryRecommendSongListIsCollected(id), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //C端用户取消收藏歌单
    public static void appRemoveCollectMusicSongList(RxAppCompatActivity rxAppCompatActivity, Map<String,Object> map, DataResult.Result<Object> result){
        // The counterpart of appCollectMusicSongList, with the same map-in, Object-out shape.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().appRemoveCollectMusicSongList(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //查询C端个人推荐歌单列表
    public static void queryAppRecommendSongList(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<List<QueryAppRecommendSongList>> result){
        // Needs no query arguments. The list uses the same QueryAppRecommendSongList type as
        // querySongListCollect below.
        ModelSubscriber<List<QueryAppRecommendSongList>> subscriber = new ModelSubscriber<List<QueryAppRecommendSongList>>() {
            @Override
            public void onSuccess(List<QueryAppRecommendSongList> recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryAppRecommendSongList(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //查询收藏列表（登录）
    public static void querySongListCollect(RxAppCompatActivity rxAppCompatActivity, DataResult.Result<List<QueryAppRecommendSongList>> result){
        // Shares its element type with queryAppRecommendSongList, so one adapter can show either
        // the user's own lists or the collected ones.
        ModelSubscriber<List<QueryAppRecommendSongList>> subscriber = new ModelSubscriber<List<QueryAppRecommendSongList>>() {
            @Override
            public void onSuccess(List<QueryAppRecommendSongList> recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().querySongListCollect(), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //C端新增歌曲到推荐歌单
    public static void appAddMusicListToRecommendSongList(RxAppCompatActivity rxAppCompatActivity, Map<String,Object> map, DataResult.Result<Object> result){
        // Sends the map unchanged. It is the counterpart of
        // appDeleteMusicListFromRecommendSongList above.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().appAddMusicListToRecommendSongList(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //C端用户批量删除推荐歌单
    public static void batchDeleteAppRecommendSongList(RxAppCompatActivity rxAppCompatActivity, Map<String,Object> map, DataResult.Result<Object> result){
        // The map carries the whole batch, and the reply is untyped.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().batchDeleteAppRecommendSongList(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //C端收藏歌单排序
    public static void editCollectSort(RxAppCompatActivity rxAppCompatActivity, Map<String,Object> map, DataResult.Result<Object> result){
        // Sends the new order for the collected lists in the map unchanged. The reply is passed
        // back as an Object.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().editCollectSort(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //C端推荐歌单排序
    public static void editRecommendSongListSort(RxAppCompatActivity rxAppCompatActivity, Map<String,Object> map, DataResult.Result<Object> result){
        // Has the same shape as editCollectSort, but applies to the user's own recommended lists.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().editRecommendSongListSort(map), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    //C端歌单分享点击
    public static void shareSongList(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<Object> result){
        // Reports a share of the list with the given id. The untyped reply is passed back
        // unchanged.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object recommendSongBean) {
                result.onResult(new DataResult<>(recommendSongBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().shareSongList(id), true), rxAppCompatActivity)
                .subscribe(subscriber);
    }

    /**
     * pictureType is sent as an int, and the reply is one SharePictureBean, or null data with the
     * server's code on error.
     */
    public static void selectSharePicture(RxAppCompatActivity activity, int pictureType, DataResult.Result<SharePictureBean> result){
        ModelSubscriber<SharePictureBean> subscriber = new ModelSubscriber<SharePictureBean>() {
            @Override
            public void onSuccess(SharePictureBean sharePictureBean) {
                result.onResult(new DataResult<>(sharePictureBean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectSharePicture(pictureType), true), activity)
                .subscribe(subscriber);
    }

    /**
     * type is sent as an int, and the reply is a list of BestSellBean handed on unchanged.
     */
    public static void selectBestsellerList(RxAppCompatActivity activity, int type, DataResult.Result<List<BestSellBean>> result){
        ModelSubscriber<List<BestSellBean>> subscriber = new ModelSubscriber<List<BestSellBean>>() {
            @Override
            public void onSuccess(List<BestSellBean> bestSellBeans) {
                result.onResult(new DataResult<>(bestSellBeans, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().selectBestsellerList(type), true), activity)
                .subscribe(subscriber);
    }

    /**
     * 查询贵宾列表: the artist's guests ranked by contribution, with the signed-in user's own place.
     */
    public static void queryOriginUniverseVipList(RxAppCompatActivity activity, String idolAccount, int page, String pageSize, int type, boolean isHome, DataResult.Result<OriginUniverseVipBean> result) {
        // idolAccount, page, pageSize, type and isHome are forwarded in that order. page is an int
        // while pageSize is a String.
        ModelSubscriber<OriginUniverseVipBean> subscriber = new ModelSubscriber<OriginUniverseVipBean>() {
            @Override
            public void onSuccess(OriginUniverseVipBean bean) {
                result.onResult(new DataResult<>(bean, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryOriginUniverseVipList(idolAccount, page, pageSize, type, isHome), true), activity)
                .subscribe(subscriber);
    }


    /**
     * 我关注的艺人 (followed) and, below, 推荐的艺人 (recommended); both bound to the activity.
     */
    public static void queryIdolSettlementVoFollowList(RxAppCompatActivity activity, DataResult.Result<List<SettlementVoFollowListBean>> result) {
        // Both queries below use the shared settlementSubscriber, so they report success and error
        // codes the same way.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryIdolSettlementVoFollowList(), true), activity)
                .subscribe(settlementSubscriber(result));
    }

    /**
     * Uses the same handler and list type as queryIdolSettlementVoFollowList, but a different
     * endpoint. One adapter can show both lists.
     */
    public static void queryRecommendIdolSettlementVoList(RxAppCompatActivity activity, DataResult.Result<List<SettlementVoFollowListBean>> result) {
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitHomeServiceUrl().queryRecommendIdolSettlementVoList(), true), activity)
                .subscribe(settlementSubscriber(result));
    }

    /**
     * Builds a new subscriber on each call, so the two queries never share one instance. It
     * follows the usual pattern: the list with a default status on success, and null data with
     * (code, msg, false) after super.resultMsg on an error code.
     */
    private static ModelSubscriber<List<SettlementVoFollowListBean>> settlementSubscriber(DataResult.Result<List<SettlementVoFollowListBean>> result) {
        return new ModelSubscriber<List<SettlementVoFollowListBean>>() {
            @Override
            public void onSuccess(List<SettlementVoFollowListBean> list) {
                result.onResult(new DataResult<>(list, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String code, String msg) {
                super.resultMsg(code, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
            }
        };
    }
}
