/*
 * Turns screen-level requests into calls on the NFT, account and white-paper service interfaces
 * and hands each answer back through a DataResult.Result callback. Nearly every method follows one
 * path: build a ModelSubscriber whose onSuccess wraps the payload with a no-argument
 * ResponseStatus, and whose resultMsg first runs the base handling and then delivers null data
 * with the server's code, message and false. The Retrofit observable then goes through
 * RetrofitApi.addSubscribe with true, is optionally bound to an RxFragment or RxAppCompatActivity,
 * and is subscribed. Methods that return their ModelSubscriber give the caller a handle on the
 * running request. The only shared state is two order keys in AppDataManager, which
 * queryNFTCDOrderInfo reads and resets.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.bean.home.PurchaseRankingBean;
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.CdNfrEnablePayWayBean;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.PageInfo;
import com.brimetro.newmusicTrend.bean.WebQueryRecommendSongListByIdBean;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.message.MessageDataBean;
import com.brimetro.newmusicTrend.bean.message.MessageDetailsBean;
import com.brimetro.newmusicTrend.bean.music.DigitalCDBean;
import com.brimetro.newmusicTrend.bean.music.MusicAreaBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.bean.nft.NFTPlayerInfo;
import com.brimetro.newmusicTrend.bean.nft.NFTPurchasersBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.brimetro.newmusicTrend.bean.user.ExchangeCode;
import com.brimetro.newmusicTrend.bean.user.ExclusiveSphereBean;
import com.brimetro.newmusicTrend.bean.user.UserCollectionBean;
import com.brimetro.newmusicTrend.ui.detail.PurchaseBean;
import com.brimetro.newmusicTrend.ui.home.bean.BoxInfoBean;
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.bean.DiscActivityFusion;
import com.brimetro.newmusicTrend.ui.home.bean.DiscFusionRes;
import com.brimetro.newmusicTrend.ui.home.bean.DonateCastBean;
import com.brimetro.newmusicTrend.ui.home.bean.DropRecordBean;
import com.brimetro.newmusicTrend.ui.home.bean.FusionDiscInfo;
import com.brimetro.newmusicTrend.ui.home.bean.HomeBannerBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeEarningsBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeProfitBean;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.brimetro.newmusicTrend.ui.home.bean.CDInterestPage;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicCommentsBean;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicVoBean;
import com.brimetro.newmusicTrend.ui.home.bean.PersonalCenterCollectionPageBean;
import com.brimetro.newmusicTrend.ui.other.bean.NoticeBean;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeBean;
import com.brimetro.newmusicTrend.ui.home.bean.SellListBean;
import com.brimetro.newmusicTrend.ui.home.bean.SendRecordBean;
import com.brimetro.newmusicTrend.ui.home.bean.TransferRecordBean;
import com.brimetro.newmusicTrend.ui.home.bean.UniversiadeInfoBean;
import com.brimetro.newmusicTrend.ui.home.bean.UniversiadeListBean;
import com.brimetro.newmusicTrend.ui.home.bean.WhitePaperBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayResultBean;
import com.brimetro.newmusicTrend.ui.user.bean.ExchangeResult;
import com.brimetro.newmusicTrend.ui.user.bean.MyMusicListBean;
import com.brimetro.newmusicTrend.ui.user.bean.OrderBean;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, and every method is static. Callers pass in the lifecycle owner and the
 * callback on each call, so nothing here carries over from one request to the next except the
 * AppDataManager keys used by queryNFTCDOrderInfo.
 */
public class NFTServiceRepository {


    /**
     * Fragment-bound request with no arguments sent to the server. The NoticeBean from the answer
     * is forwarded unchanged, and getShareConfig delivers the same model.
     */
    public static void selectNotice(RxFragment rxAppCompatActivity, DataResult.Result<NoticeBean> result){
        // Declared with the raw ModelSubscriber type. The anonymous subclass's type argument still
        // fixes what onSuccess receives, but the compiler no longer checks it against the
        // observable's payload type at the subscribe call.
        ModelSubscriber subscriber = new ModelSubscriber<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean o) {
                // The no-argument ResponseStatus marks the success case. Every failure status
                // built in this class passes false as its third argument, so callers can tell the
                // two apart by status.
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                // The base handling runs before the caller's callback. Whatever ModelSubscriber
                // does with the server's code and message has already happened by the time the
                // screen reacts to the null data.
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // Reads from the inside out: the service call builds the observable, addSubscribe wraps
        // it, bindLifecycle ties it to the fragment, and subscribe starts the Retrofit request.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().selectNotice(),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Forwards the caller's string map to getNftCdBanner2 exactly as given, with no keys added or
     * checked here. The request is bound to a fragment.
     */
    public static void getNftCdBanner2(RxFragment rxAppCompatActivity, Map<String,String> map , DataResult.Result<List<HomeFeedListBean>> result){
        ModelSubscriber subscriber = new ModelSubscriber<List<HomeFeedListBean>>() {
            @Override
            public void onSuccess(List<HomeFeedListBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };

        // Uses the same service call and map handling as getNftCdBanner3. The two methods differ
        // only in the kind of lifecycle owner they bind to.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNftCdBanner2(map),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Unlike the methods around it, this one goes to the getRetrofitNFTServiceUrl2 root. The id is
     * passed through untouched, and the result arrives as a DetailBean; purchaseDetailsNew returns
     * the same model.
     */
    public static void purchaseDetails(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<DetailBean> result){
        ModelSubscriber subscriber = new ModelSubscriber<DetailBean>() {
            @Override
            public void onSuccess(DetailBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };

      RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().purchaseDetails(id),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Forwards userId, cdNftId, type and leavel in that order, without validation. A caller that
     * swaps the two ints sends them in swapped positions without any error on this side.
     */
    public static void castingDetails(RxAppCompatActivity rxAppCompatActivity,String userId, String cdNftId,int type, int leavel, DataResult.Result<PurchaseBean> result){
        ModelSubscriber subscriber = new ModelSubscriber<PurchaseBean>() {
            @Override
            public void onSuccess(PurchaseBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().castingDetails(userId,cdNftId,type,leavel),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Activity-bound twin of getNftCdBanner2. It calls the very same getNftCdBanner2 service
     * method, so both produce identical requests for the same map.
     */
    public static void getNftCdBanner3(RxAppCompatActivity rxAppCompatActivity, Map<String, String> map, DataResult.Result<List<HomeFeedListBean>> result) {
        ModelSubscriber subscriber = new ModelSubscriber<List<HomeFeedListBean>>() {
            @Override
            public void onSuccess(List<HomeFeedListBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNftCdBanner2(map),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Besides resultMsg, this method also overrides onError. A transport or parsing failure
     * therefore reaches the caller as well, instead of ending in the base class.
     */
    public static void getHomeBanner(RxAppCompatActivity rxAppCompatActivity,DataResult.Result<HomeBannerBean> result){

        ModelSubscriber subscriber = new ModelSubscriber<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }

            @Override
            public void onError(Throwable e) {
                // Calls super first so the base error handling still runs, then reports the
                // failure with an empty code. e.getMessage() can be null for some exceptions, and
                // the status message is null in that case.
                super.onError(e);
                result.onResult(new DataResult<>(null,new ResponseStatus("",e.getMessage(),false)));
            }
        };


        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getHomeBanner(),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * pageNo and pageSize go to getNftCdHotList unchanged, so the caller owns the paging counter.
     * For example, loading the third page of 20 means passing 3 and 20.
     */
    public static void getNftCdHotList(RxFragment rxAppCompatActivity,int pageNo, int pageSize, DataResult.Result<NFTAlbumListBean> result) {
        ModelSubscriber subscriber= new ModelSubscriber<NFTAlbumListBean>() {
            @Override
            public void onSuccess(NFTAlbumListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNftCdHotList(pageNo,pageSize),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Same paging arguments as getNftCdHotList, but it calls the getNftCdList service method and
     * binds to an activity instead of a fragment.
     */
    public static void getNftCdList(RxAppCompatActivity rxAppCompatActivity, int pageNo, int pageSize, DataResult.Result<NFTAlbumListBean> result){
        ModelSubscriber subscriber = new ModelSubscriber<NFTAlbumListBean>() {
            @Override
            public void onSuccess(NFTAlbumListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNftCdList(pageNo,pageSize),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Success and failure both reach the caller through result. A failure delivers null data.
     */
    public static void getCollectionList(RxAppCompatActivity context, Map<String, String> map,
                                         DataResult.Result<List<UserCollectionBean>> result) {
        // Adds a third override for onError. Exceptions reach the callback too, with an empty code
        // and the exception's message, alongside the server-reported failures handled in
        // resultMsg.
        ModelSubscriber subscriber= new ModelSubscriber<List<UserCollectionBean>>() {

            @Override
            public void onSuccess(List<UserCollectionBean> userCollectionBeans) {
                result.onResult(new DataResult<>(userCollectionBeans,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                result.onResult(new DataResult<>(null,new ResponseStatus("",e.getMessage(),false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getCollectionList(map),true),context).subscribe(subscriber);

    }


    /**
     * The answer is typed as the nested NFTAlbumListBean.ListBean, the same element type the list
     * calls carry. A single item fetched by cdNftId can therefore be handled like a list entry.
     */
    public static void getNftCdById(RxAppCompatActivity rxAppCompatActivity, String cdNftId , DataResult.Result<NFTAlbumListBean.ListBean> result){
        ModelSubscriber subscriber = new ModelSubscriber<NFTAlbumListBean.ListBean>() {
            @Override
            public void onSuccess(NFTAlbumListBean.ListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };


        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNftCdById(cdNftId),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Calls getTest with no arguments and forwards a Boolean. On failure the callback gets null
     * rather than false, so callers must not unbox it blindly.
     */
    public static void getTest(RxAppCompatActivity rxAppCompatActivity,DataResult.Result<Boolean> result){
        ModelSubscriber subscriber = new ModelSubscriber<Boolean>() {

            @Override
            public void onSuccess(Boolean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getTest(),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Sends albumId and forwards the whole List<NFTAlbumBean>. An empty list from the server
     * arrives as an empty list, not as a failure.
     */
    public static void getNftMusicList(RxAppCompatActivity rxAppCompatActivity, String albumId , DataResult.Result<List<NFTAlbumBean>> result){
        ModelSubscriber subscriber = new ModelSubscriber<List<NFTAlbumBean>>() {
            @Override
            public void onSuccess(List<NFTAlbumBean> albumBeans) {
                result.onResult(new DataResult<>(albumBeans,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNftMusicList(albumId),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * isBuyPage travels as a String, not a boolean. Whatever text the caller passes goes to
     * getNftInfoDeatils as is, after nftId and userId.
     */
    public static void getNftInfoDeatils(RxAppCompatActivity rxAppCompatActivity, String nftId, String userId, String isBuyPage , DataResult.Result<NFTPlayerInfo> result){
        ModelSubscriber  subscriber = new ModelSubscriber<NFTPlayerInfo>() {
            @Override
            public void onSuccess(NFTPlayerInfo nftAlbumBean) {
                result.onResult(new DataResult<>(nftAlbumBean,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNftInfoDeatils(nftId,userId,isBuyPage),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 获取收益分红买入的用户信息
     * @param rxAppCompatActivity
     * @param nftId
     * @param pageNo
     * @param pageSize
     * @param result
     */
    public static void getNFTPurchasers(RxAppCompatActivity rxAppCompatActivity,String nftId,int pageNo,int pageSize, DataResult.Result<PageInfo<NFTPurchasersBean>> result){
        // The answer arrives wrapped in PageInfo and is passed to the caller whole. Unwrapping the
        // NFTPurchasersBean items is left to the screen.
        ModelSubscriber  subscriber = new ModelSubscriber<PageInfo<NFTPurchasersBean>>() {
            @Override
            public void onSuccess(PageInfo<NFTPurchasersBean> nftPurchasersBeans) {
                result.onResult(new DataResult<>(nftPurchasersBeans,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNFTPurchasers(nftId,pageNo,pageSize),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 参与申请
     * @param rxAppCompatActivity
     * @param nftCdId
     * @param code
     * @param phone
     * @param result
     */
    public static void nftApply(RxAppCompatActivity rxAppCompatActivity,String nftCdId,String code,String phone, DataResult.Result<Object> result){
        // Typed ModelSubscriber<Object>. The success payload is passed on without being read, so
        // the status is what carries the outcome of the apply request built from nftCdId, code and
        // phone.
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {

            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(errorCode, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().nftApply(nftCdId, code, phone), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Sends the auth map, with its Object values, to the aliPayNftAlbum call on the Url2 root. The
     * answer is a PayBean2, whereas the other payment calls in this class answer with PayBean.
     */
    public static void crateOrder(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> auth, DataResult.Result<PayBean2> result){
        ModelSubscriber<PayBean2> subscriber = new ModelSubscriber<PayBean2>() {
            @Override
            public void onSuccess(PayBean2 o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };


        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().aliPayNftAlbum(auth),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 创建有余额的订单
     * @param rxAppCompatActivity
     * @param auth
     * @param result
     */
    public static void cratePay(RxAppCompatActivity rxAppCompatActivity,Map<String, Object> auth, DataResult.Result<PayBean> result){
        // Goes to getNftPayOrder on the Url2 root. The auth map is forwarded without any keys
        // being added or checked.
        ModelSubscriber<PayBean> subscriber = new ModelSubscriber<PayBean>() {

            @Override
            public void onSuccess(PayBean payBean) {
                result.onResult(new DataResult<>(payBean,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().getNftPayOrder(auth),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Sends the auth map to checkBalancePay and forwards an untyped payload. Callers judge the
     * check by the ResponseStatus, since the data is never inspected here.
     */
    public static void checkBalancePay(RxAppCompatActivity rxAppCompatActivity,Map<String, Object> auth, DataResult.Result<Object> result){
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {

            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().checkBalancePay(auth),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Same shape as cratePay, with the same map and the same PayBean answer, but it targets the
     * getWalletPay service method.
     */
    public static void getWalletPay(RxAppCompatActivity rxAppCompatActivity,Map<String, Object> auth, DataResult.Result<PayBean> result){
        ModelSubscriber<PayBean> subscriber = new ModelSubscriber<PayBean>() {

            @Override
            public void onSuccess(PayBean payBean) {
                result.onResult(new DataResult<>(payBean,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().getWalletPay(auth),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Looks up a payment by payNo on the Url2 root and delivers a PayResultBean. An empty payNo is
     * still sent, because nothing here checks it.
     */
    public static void selectMallPayByPayNo(RxAppCompatActivity rxAppCompatActivity,String payNo, DataResult.Result<PayResultBean> result){
        ModelSubscriber<PayResultBean> subscriber = new ModelSubscriber<PayResultBean>() {

            @Override
            public void onSuccess(PayResultBean payResultBean) {
                result.onResult(new DataResult<>(payResultBean,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().selectMallPayByPayNo(payNo),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Forwards auth to subscribePay and delivers a PayBean, in the same order of steps as the
     * other payment methods bound to an activity.
     */
    public static void subscribePay(RxAppCompatActivity rxAppCompatActivity,Map<String, Object> auth, DataResult.Result<PayBean> result){
        ModelSubscriber<PayBean> subscriber = new ModelSubscriber<PayBean>() {

            @Override
            public void onSuccess(PayBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().subscribePay(auth),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * The parameter named rxFragment is really an activity, and the raw Map goes to transferData
     * on the Url2 root. transferData in this class targets the Url3 root instead.
     */
    public static void crateOrderTransfer(RxAppCompatActivity rxFragment,Map objectMap, DataResult.Result<PayBean> result) {
        ModelSubscriber<PayBean> subscriber = new ModelSubscriber<PayBean>() {
            @Override
            public void onSuccess(PayBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().transferData(objectMap),true),rxFragment).subscribe(subscriber);

    }

    /**
     * No lifecycle binding is applied, so the request is not tied to any screen by this code. The
     * subscriber is returned as the caller's only handle on it.
     */
    public static ModelSubscriber transferData(Map map, DataResult.Result<PayBean> result) {
        ModelSubscriber<PayBean> subscriber = new ModelSubscriber<PayBean>() {
            @Override
            public void onSuccess(PayBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // Uses the Url3 root, while crateOrderTransfer sends its map to a service method of the
        // same name on Url2.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().transferData(map),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * The second argument to the service is fixed at 1, so callers can only choose the id. The
     * price arrives as a String and is forwarded without parsing.
     */
    public static ModelSubscriber getTransferPrice(String id, DataResult.Result<String> result) {
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getTransferPrice(id,1),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Takes no request parameters. The subscriber is returned and not bound, so the caller decides
     * when, if ever, to stop listening.
     */
    public static ModelSubscriber getNFTAppAccountInfo(DataResult.Result<HomeEarningsBean> result) {
        ModelSubscriber<HomeEarningsBean> subscriber = new ModelSubscriber<HomeEarningsBean>() {
            @Override
            public void onSuccess(HomeEarningsBean homeEarningsBean) {
                result.onResult(new DataResult<>(homeEarningsBean,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNFTAppAccountInfo(),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * The callback comes first in this signature, unlike most methods here. pageNo, pageSize and
     * type are forwarded in that order to getNFTAppMoneyList.
     */
    public static ModelSubscriber getNFTAppMoneyList(DataResult.Result<HomeProfitBean> result, int pageNo,int pageSize,int type) {
        ModelSubscriber<HomeProfitBean> subscriber = new ModelSubscriber<HomeProfitBean>() {
            @Override
            public void onSuccess(HomeProfitBean homeEarningsBean) {
                result.onResult(new DataResult<>(homeEarningsBean,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNFTAppMoneyList(pageNo,pageSize,type),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * No arguments, no lifecycle binding, and the subscriber is returned. The ExclusiveSphereBean
     * is passed through as delivered.
     */
    public static ModelSubscriber getPrivateSphereList(DataResult.Result<ExclusiveSphereBean> result) {
        ModelSubscriber<ExclusiveSphereBean> subscriber = new ModelSubscriber<ExclusiveSphereBean>() {
            @Override
            public void onSuccess(ExclusiveSphereBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getPrivateSphereList(),true).subscribe(subscriber);
        return subscriber;
    }

    /***
     * 系统通知列表
     * @param rxFragment
     * @param map
     * @param result
     * @return
     */
    public static ModelSubscriber messageList(RxFragment rxFragment,Map<String, String> map, DataResult.Result<List<MessageDataBean>> result) {
        // One of the few methods that both binds to a lifecycle (a fragment here) and returns its
        // subscriber. The map goes to messageList unchanged.
        ModelSubscriber<List<MessageDataBean>> subscriber = new ModelSubscriber<List<MessageDataBean>>() {
            @Override
            public void onSuccess(List<MessageDataBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().messageList(map),true),rxFragment).subscribe(subscriber);
        return subscriber;
    }

    /***
     * 系统通知详情
     * @param id
     * @param type
     * @param result
     * @return
     */
    public static ModelSubscriber messageDetail(String id,String type, DataResult.Result<MessageDetailsBean> result) {
        // Both id and type travel as strings. The request is not bound to any lifecycle, and the
        // subscriber is returned to the caller.
        ModelSubscriber<MessageDetailsBean> subscriber = new ModelSubscriber<MessageDetailsBean>() {
            @Override
            public void onSuccess(MessageDetailsBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().messageDetail(id,type),true).subscribe(subscriber);
        return subscriber;
    }


    /*****
     * 获取兑换结果
     * @param connectCode
     * @param i
     * @param result
     * @return
     */
    public static ModelSubscriber getConversion(String connectCode, int i,DataResult.Result<ExchangeResult> result) {
        ModelSubscriber<ExchangeResult> subscriber = new ModelSubscriber<ExchangeResult>() {
            @Override
            public void onSuccess(ExchangeResult o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // The code is sent in an ExchangeCode body rather than as a plain parameter. Only its code
        // field is set before the object is handed to getConversion.
        ExchangeCode price = new ExchangeCode();
        price.code = connectCode;
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getConversion(price),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * 数字cd详情
     * @param nftId
     * @param result
     * @return
     */
    public static ModelSubscriber getDigitalDetailDataByCdNftId(int nftId, DataResult.Result<ArrayList<DigitalCDBean>> result) {
        // Takes an int id, while getDigitalDataByCdNftId takes a String id for a different service
        // method. Both deliver an ArrayList<DigitalCDBean>.
        ModelSubscriber<ArrayList<DigitalCDBean>> subscriber = new ModelSubscriber<ArrayList<DigitalCDBean>>() {
            @Override
            public void onSuccess(ArrayList<DigitalCDBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getDigitalDetailDataByCdNftId(nftId),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * 数字cd
     * @param cdNftId
     * @param result
     * @return
     */
    public static ModelSubscriber getDigitalDataByCdNftId(String cdNftId, DataResult.Result<ArrayList<DigitalCDBean>> result) {
        // String-id counterpart of getDigitalDetailDataByCdNftId. cdNftId is forwarded as is, so
        // an empty string is still sent.
        ModelSubscriber<ArrayList<DigitalCDBean>> subscriber = new ModelSubscriber<ArrayList<DigitalCDBean>>() {
            @Override
            public void onSuccess(ArrayList<DigitalCDBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getDigitalDataByCdNftId(cdNftId),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Fetches the area list with no parameters. The concrete ArrayList type from the service is
     * kept all the way to the callback.
     */
    public static ModelSubscriber getCdArea(DataResult.Result<ArrayList<MusicAreaBean>> result) {
        ModelSubscriber<ArrayList<MusicAreaBean>> subscriber = new ModelSubscriber<ArrayList<MusicAreaBean>>() {
            @Override
            public void onSuccess(ArrayList<MusicAreaBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));

            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getCdArea(),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Overload choice depends on the third argument. getNFTCDBuy(1, 20, 0, cb) lands here and
     * sends (1, 20, 0), while getNFTCDBuy(1, 20, "7", cb) picks the String overload further down.
     */
    public static ModelSubscriber getNFTCDBuy(int pageNo, int pageSize,int type, DataResult.Result<MyBuyListBean> result) {
        ModelSubscriber<MyBuyListBean> subscriber = new ModelSubscriber<MyBuyListBean>() {

            @Override
            public void onSuccess(MyBuyListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNFTCDBuy(pageNo,pageSize,type),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Mirrors the int-type getNFTCDBuy argument for argument, but targets getNFTCDSell.
     */
    public static ModelSubscriber getNFTCDSell(int pageNo, int pageSize,int type, DataResult.Result<MyBuyListBean> result) {
        ModelSubscriber<MyBuyListBean> subscriber = new ModelSubscriber<MyBuyListBean>() {

            @Override
            public void onSuccess(MyBuyListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNFTCDSell(pageNo,pageSize,type),true).subscribe(subscriber);
        return subscriber;
    }

    public static ModelSubscriber getNFTCDBuy(int pageNo, int pageSize,String id, DataResult.Result<MyBuyListBean> result) {
        ModelSubscriber<MyBuyListBean> subscriber = new ModelSubscriber<MyBuyListBean>() {
            @Override
            public void onSuccess(MyBuyListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // The String overload always sends type 0 together with the id, so with this signature a
        // caller cannot pick another type.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNFTCDBuy(pageNo,pageSize,0,id),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Page size is fixed at 21 and type at 2. For example, pageNo 3 for user "u" sends (3, 21, 2,
     * "u"), and callers must step pageNo themselves.
     */
    public static void getFansNFTCDBuy(RxFragment rxFragment,int pageNo,String userId, DataResult.Result<MyBuyListBean> result){

        ModelSubscriber<MyBuyListBean> subscriber = new ModelSubscriber<MyBuyListBean>() {
            @Override
            public void onSuccess(MyBuyListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getNFTCDBuy(pageNo,21,2,userId),true),rxFragment).subscribe(subscriber);
    }

    public static void selectCdNftRecordPage(RxFragment rxFragment, int pageNo, DataResult.Result<SendRecordBean> result) {
        ModelSubscriber<SendRecordBean> subscriber = new ModelSubscriber<SendRecordBean>() {
            @Override
            public void onSuccess(SendRecordBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // Page size is fixed at 21 here as well. Only pageNo comes from the caller, and the
        // request is bound to a fragment.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().selectCdNftRecordPage(pageNo,21),true),rxFragment).subscribe(subscriber);
    }

    /**
     * Activity-bound and also returns its subscriber. userId, offset and limit go to the
     * three-argument form of getMyBuyCdNdtCastList.
     */
    public static ModelSubscriber getMyBuyCdNdtCastList(RxAppCompatActivity rxAppCompatActivity,String userId, int offset, int limit, DataResult.Result<DetailsListBean> result) {
        ModelSubscriber<DetailsListBean> subscriber = new ModelSubscriber<DetailsListBean>() {
            @Override
            public void onSuccess(DetailsListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getMyBuyCdNdtCastList(userId,offset,limit),true),rxAppCompatActivity).subscribe(subscriber);
        return subscriber;

    }

    public static ModelSubscriber getCdNftMuiscCastListByIdList(RxAppCompatActivity rxAppCompatActivity,String cdNftId, int offset, int limit, DataResult.Result<DetailsListBean> result) {
        ModelSubscriber<DetailsListBean> subscriber = new ModelSubscriber<DetailsListBean>() {
            @Override
            public void onSuccess(DetailsListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // Adds a fixed trailing 1 after cdNftId, offset and limit, so callers cannot change that
        // last argument.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getCdNftMuiscCastListByIdList(cdNftId,offset,limit,1),true),rxAppCompatActivity).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Overload without a lifecycle owner that adds type as the fourth argument. The subscriber is
     * returned, and nothing binds it to a screen.
     */
    public static ModelSubscriber getMyBuyCdNdtCastList(String userId, int offset, int limit, int type, DataResult.Result<DetailsListBean> result) {
        ModelSubscriber<DetailsListBean> subscriber = new ModelSubscriber<DetailsListBean>() {
            @Override
            public void onSuccess(DetailsListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getMyBuyCdNdtCastList(userId,offset,limit,type),true).subscribe(subscriber);
        return subscriber;
    }

    public static ModelSubscriber getMyBuyCdNdtCastList(String userId, int offset, int limit, int type, DataResult.Result<DetailsListBean> result, int json) {
        ModelSubscriber<DetailsListBean> subscriber = new ModelSubscriber<DetailsListBean>() {
            @Override
            public void onSuccess(DetailsListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // The service gets json before type, the reverse of this method's parameter order. For
        // example, (u, 0, 10, 2, cb, 1) sends (u, 0, 10, 1, 2).
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getMyBuyCdNdtCastList(userId,offset,limit,json,type),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Despite its name, this method calls getCdNftMuiscCastVo with userId and cdNftId, and
     * delivers a List<DonateCastBean>.
     */
    public static void getMyFansCdNdtCastList(RxAppCompatActivity rxAppCompatActivity,String userId, String cdNftId, DataResult.Result<List<DonateCastBean>> result) {
        ModelSubscriber<List<DonateCastBean>> subscriber = new ModelSubscriber<List<DonateCastBean>>() {
            @Override
            public void onSuccess(List<DonateCastBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getCdNftMuiscCastVo(userId,cdNftId),true),rxAppCompatActivity).subscribe(subscriber);


    }

    /**
     * Plain paged request with no lifecycle binding. pageNo and pageSize are passed exactly as
     * given.
     */
    public static ModelSubscriber getSellList(int pageNo, int pageSize, DataResult.Result<SellListBean> result ) {
        ModelSubscriber<SellListBean> subscriber = new ModelSubscriber<SellListBean>() {
            @Override
            public void onSuccess(SellListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };

        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getSellList(pageNo,pageSize),true).subscribe(subscriber);
        return subscriber;
    }

    public static void queryNFTCDOrderInfo(DataResult.Result<Object> result){
        // Both keys default to the empty string when absent, so a missing entry behaves the same
        // as one that was cleared.
        String nftcd_save_current_pay_orderNo = AppDataManager.getString("nftcd_save_current_pay_orderNo", "");
        String nftcd_save_current_pay_orderNo_type = AppDataManager.getString("nftcd_save_current_pay_orderNo_type", "");
        // TextUtils.isEmpty is true for null or "". When no order number is stored, the call ends
        // here without a network request, and a null result is simply skipped.
        if (TextUtils.isEmpty(nftcd_save_current_pay_orderNo)) {
            if (result != null) {
                // Reports failure with an empty code and message, so the caller can tell there was
                // nothing to query only by those empty fields.
                result.onResult(new DataResult<>(null, new ResponseStatus("","",false)));
            }
            return;
        }

        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object object) {
                // result may be null in this method, unlike most others in this class. Both
                // callbacks check it before use.
                if(result != null){
                    result.onResult(new DataResult<>(object, new ResponseStatus()));
                }

                //清除缓存
                AppDataManager.saveString("nftcd_save_current_pay_orderNo", "");
                AppDataManager.saveString("nftcd_save_current_pay_orderNo_type", "");
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                if(result != null){
                    result.onResult(new DataResult<>(null, new ResponseStatus(errorCode, msg, false)));
                }

                //清除缓存
                AppDataManager.saveString("nftcd_save_current_pay_orderNo", "");
                AppDataManager.saveString("nftcd_save_current_pay_orderNo_type", "");
            }
        };
        // Sends the stored number and type plus two fixed 1 arguments. The request is not bound to
        // any lifecycle, so leaving the screen does not detach it here.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().queryNFTCDOrderInfo(nftcd_save_current_pay_orderNo, nftcd_save_current_pay_orderNo_type,1,1),true).subscribe(subscriber);
    }

    /**
     * Toast-only variant with the map first and no callback. It overrides onFailure and onError
     * rather than resultMsg, so feedback reaches the user only as a toast.
     */
    public static void addCollection(Map map, RxAppCompatActivity rxAppCompatActivity) {
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show("收藏成功");
            }

            @Override
            protected void onFailure(String result) {
                super.onFailure(result);
                // Shows the failure text exactly as the base class passes it to onFailure.
                ToastUtils.show(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the exception's message. Throwable.getMessage can return null for some
                // exceptions.
                ToastUtils.show(e.getMessage());
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().addCollection(map), true), rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Activity first: success and failure both reach the callback.
     */
    public static void addCollection(RxAppCompatActivity rxAppCompatActivity, Map<String, String> map, DataResult.Result<Object> result) {
        // Builds the addCollection observable and hands it to collection. Adding and removing
        // share one subscriber shape and differ only in the service call used.
        collection(RetrofitApiManager.getRetrofitNFTServiceUrl3().addCollection(map), rxAppCompatActivity, result);
    }

    public static void delCollection(RxAppCompatActivity rxAppCompatActivity, Map<String, String> map, DataResult.Result<Object> result) {
        // The activity-first overload goes through collection with a callback. The map-first
        // overload below shows toasts instead.
        collection(RetrofitApiManager.getRetrofitNFTServiceUrl3().delCollection(map), rxAppCompatActivity, result);
    }

    /**
     * Takes a ready-built observable, so callers pick the endpoint and this method only adds the
     * subscriber and the activity binding. The payload stays Object and is passed through unread.
     */
    private static void collection(Observable<BaseResponseBean<Object>> request, RxAppCompatActivity rxAppCompatActivity, DataResult.Result<Object> result) {
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(errorCode, msg, false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(request, true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * On success, shows a toast and then calls result with null data, discarding whatever the
     * server returned. The failure paths only toast and never invoke the callback.
     */
    public static void delCollection(Map<String, String> map, RxAppCompatActivity rxAppCompatActivity, DataResult.Result<Object> result) {
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show("取消收藏成功");
                result.onResult(new DataResult<>(null, new ResponseStatus()));
            }

            @Override
            protected void onFailure(String result) {
                super.onFailure(result);
                ToastUtils.show(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().delCollection(map), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * 获取白皮书或创富宝典
     * @param result
     * @return
     */
    public static ModelSubscriber getWhitePaper(DataResult.Result<WhitePaperBean> result) {
        // The only call in this class on the getRetrofitZhongJinServiceUrl root. It takes no
        // arguments and returns the subscriber without binding it to a lifecycle.
        ModelSubscriber<WhitePaperBean> subscriber = new ModelSubscriber<WhitePaperBean>() {
            @Override
            public void onSuccess(WhitePaperBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitZhongJinServiceUrl().getWhitePaper(),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Uses the getRetrofitAccountServiceUrl root. accountId, the time range and type are strings
     * passed in whatever format the caller supplies.
     */
    public static ModelSubscriber getAccountTransferList(String accountId,String startTime, String endTime,String type, DataResult.Result<TransferRecordBean> result) {
        ModelSubscriber<TransferRecordBean> subscriber = new ModelSubscriber<TransferRecordBean>() {
            @Override
            public void onSuccess(TransferRecordBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitAccountServiceUrl().getAccountTransferList(accountId,startTime,endTime,type),true).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Fragment-bound lookup of one activity by cysdId. The answer is forwarded as a
     * UniversiadeInfoBean.
     */
    public static void getCysdActivityInfo(RxFragment rxFragment, String cysdId, DataResult.Result<UniversiadeInfoBean> result) {
        ModelSubscriber<UniversiadeInfoBean> subscriber = new ModelSubscriber<UniversiadeInfoBean>() {
            @Override
            public void onSuccess(UniversiadeInfoBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getCysdActivityInfo(cysdId),true),rxFragment).subscribe(subscriber);

    }

    /**
     * Forwards userId, id and code in that order. The success payload is untyped, so callers judge
     * the outcome by the status.
     */
    public static void getAirDropInApp(RxFragment rxFragment, String userId, String id, String code,DataResult.Result<Object> result ) {
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getAirDropInApp(userId,id,code),true),rxFragment).subscribe(subscriber);

    }

    /**
     * Sends id and then userId, and delivers a list of UniversiadeListBean. Note that the id comes
     * before the user here, unlike getAirDropInApp.
     */
    public static void getCysdActivityCdList(RxFragment rxFragment, String id, String userId, DataResult.Result<List<UniversiadeListBean>> result) {
        ModelSubscriber<List<UniversiadeListBean>> subscriber = new ModelSubscriber<List<UniversiadeListBean>>() {
            @Override
            public void onSuccess(List<UniversiadeListBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getCysdActivityCdList(id,userId),true),rxFragment).subscribe(subscriber);

    }

    /**
     * Forwards all six values in their declared order. activityId and userId are boxed Integers,
     * while cdNftUnitSubId is a primitive int.
     */
    public static void getAddActivityCastImage(RxAppCompatActivity rxAppCompatActivity, Integer activityId, Integer userId, String cdNftId, int cdNftUnitSubId, String pin, String imageUrl, DataResult.Result<Object> result) {
        ModelSubscriber<Object> subscriber = new ModelSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getAddActivityCastImage(activityId,userId,cdNftId,cdNftUnitSubId,pin,imageUrl),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * count and mode are strings sent to crateBlindBoxOrder on the Url2 root. Success delivers the
     * list of BoxInfoBean.
     */
    public static void crateBlindBoxOrder(RxAppCompatActivity rxAppCompatActivity, String count, String mode , DataResult.Result<List<BoxInfoBean>> result) {
        ModelSubscriber<List<BoxInfoBean>> subscriber = new ModelSubscriber<List<BoxInfoBean>>() {
            @Override
            public void onSuccess(List<BoxInfoBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().crateBlindBoxOrder(count, mode),true),rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Not bound to any lifecycle and returns nothing. Once started, this code keeps no handle on
     * the request.
     */
    public static void getActivityFusion(String id, DataResult.Result<DiscActivityFusion> result) {
        ModelSubscriber<DiscActivityFusion> subscriber = new ModelSubscriber<DiscActivityFusion>() {
            @Override
            public void onSuccess(DiscActivityFusion o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().getActivityFusion(id),true).subscribe(subscriber);
    }

    public static void requestDiscFusion(FusionDiscInfo discInfoList, DataResult.Result<DiscFusionRes> result) {
        ModelSubscriber<DiscFusionRes> subscriber = new ModelSubscriber<DiscFusionRes>() {
            @Override
            public void onSuccess(DiscFusionRes o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // The first argument is a fixed 1L. Only the FusionDiscInfo body comes from the caller.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().requestDiscFusion(1L,discInfoList),true).subscribe(subscriber);
    }

    /**
     * Fetches the allowed pay methods for one id from the Url2 root. The request is neither bound
     * to a lifecycle nor returned.
     */
    public static void cdNftEnablePayWay(String id, DataResult.Result<List<CdNfrEnablePayWayBean>> result) {
        ModelSubscriber<List<CdNfrEnablePayWayBean>> subscriber = new ModelSubscriber<List<CdNfrEnablePayWayBean>>() {
            @Override
            public void onSuccess(List<CdNfrEnablePayWayBean> o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().cdNftEnablePayWay(id),true).subscribe(subscriber);
    }

    /**
     * Fragment-bound call on the Url2 root for an id, answering with an OrderBean.
     */
    public static void cdNftWaitToPay(RxFragment rxFragment, String id, DataResult.Result<OrderBean> result) {
        ModelSubscriber<OrderBean> subscriber = new ModelSubscriber<OrderBean>() {
            @Override
            public void onSuccess(OrderBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().cdNftWaitToPay(id),true),rxFragment).subscribe(subscriber);
    }

    public static void getMyCdMusicList(DataResult.Result<MyMusicListBean> result) {
        ModelSubscriber<MyMusicListBean> subscriber = new ModelSubscriber<MyMusicListBean>() {
            @Override
            public void onSuccess(MyMusicListBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // Passes 0 and Integer.MAX_VALUE, so the second bound does not limit the count from this
        // side. The whole list comes back in one answer.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().myCdMusicList(0,Integer.MAX_VALUE),true).subscribe(subscriber);
    }

    public static void myAirDropRecordList(int page, DataResult.Result<DropRecordBean> result) {
        ModelSubscriber<DropRecordBean> subscriber = new ModelSubscriber<DropRecordBean>() {
            @Override
            public void onSuccess(DropRecordBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        // Page size is fixed at 10, and the caller supplies only the page. The request is not
        // bound to a lifecycle.
        RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().myAirDropRecordList(page,10),true).subscribe(subscriber);
    }


    /**
     * cdNftId is an int and cdId a String, forwarded in that order to getCdNftPrize on the Url2
     * root.
     */
    public static void getCdNftPrize(RxAppCompatActivity rxAppCompatActivity, int cdNftId, String cdId, DataResult.Result<PrizeBean> result){
        ModelSubscriber<PrizeBean> subscriber = new ModelSubscriber<PrizeBean>() {
            @Override
            public void onSuccess(PrizeBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };

        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().getCdNftPrize(cdNftId,cdId),true),rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Sends the map with its Object values and delivers the same PrizeBean model that
     * getCdNftPrize uses.
     */
    public static void exchangePrice(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<PrizeBean> result) {
        ModelSubscriber<PrizeBean> subscriber = new ModelSubscriber<PrizeBean>() {
            @Override
            public void onSuccess(PrizeBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().exchangePrice(map), true), rxAppCompatActivity).subscribe(subscriber);

    }

    /**
     * Activity-bound lookup on the Url2 root of one song list by songListId.
     */
    public static void webQueryRecommendSongListById(RxAppCompatActivity rxAppCompatActivity, String songListId, DataResult.Result<WebQueryRecommendSongListByIdBean> result) {
        ModelSubscriber<WebQueryRecommendSongListByIdBean> subscriber = new ModelSubscriber<WebQueryRecommendSongListByIdBean>() {
            @Override
            public void onSuccess(WebQueryRecommendSongListByIdBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl2().webQueryRecommendSongListById(songListId), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Sends the id and the text content. The server's String answer is forwarded as the data.
     */
    public static void addDanmaku(RxAppCompatActivity rxAppCompatActivity, String id, String content, DataResult.Result<String> result) {
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().addDanmaku(id, content), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * Returns the same NoticeBean model as selectNotice, but fetched by id through getShareConfig
     * and bound to an activity.
     */
    public static void getShareConfig(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<NoticeBean> result) {
        ModelSubscriber<NoticeBean> subscriber = new ModelSubscriber<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean o) {
                result.onResult(new DataResult<>(o,new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null,new ResponseStatus(errorCode,msg,false)));
            }
        };
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(RetrofitApiManager.getRetrofitNFTServiceUrl3().getShareConfig(id), true), rxAppCompatActivity).subscribe(subscriber);
    }

    /**
     * From here on, each method only picks a service call and delegates to request. Success and
     * failure reach the callback in the same form as the methods above.
     */
    public static void getDynamicVo(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<DynamicVoBean> result) {
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().getDynamicVo(id), rxAppCompatActivity, result);
    }

    /**
     * flag 1 likes the post, 2 takes the like back.
     */
    public static void upvote(RxAppCompatActivity rxAppCompatActivity, String id, int flag, DataResult.Result<Object> result) {
        // flag is forwarded without a range check, so a value other than 1 or 2 reaches the server
        // unchanged.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().upvote(id, flag), rxAppCompatActivity, result);
    }

    public static void reportDynamic(RxAppCompatActivity rxAppCompatActivity, String id, String reportReason, DataResult.Result<Object> result) {
        // Sends the id and the free-text reason. The payload is passed on unread.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().reportDynamic(id, reportReason), rxAppCompatActivity, result);
    }

    public static void queryFansDynamicCommentsList(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<DynamicCommentsBean> result) {
        // Same DynamicCommentsBean answer as queryDynamicCommentsList, but from the
        // queryFansDynamicCommentsList service call.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().queryFansDynamicCommentsList(map), rxAppCompatActivity, result);
    }

    /**
     * type 1 likes the comment, 2 takes the like back; the answer carries its new count and flag.
     */
    public static void addDynamicCommentsFabulousNumber(RxAppCompatActivity rxAppCompatActivity, String id, int type, DataResult.Result<DynamicCommentsBean.DataBean> result) {
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().addDynamicCommentsFabulousNumber(id, type), rxAppCompatActivity, result);
    }

    public static void purchaseDetailsNew(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<DetailBean> result) {
        // Returns the same DetailBean as purchaseDetails, from the purchaseDetailsNew call on the
        // Url2 root, with delivery handled by request.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl2().purchaseDetailsNew(id), rxAppCompatActivity, result);
    }

    public static void purchaseRanking(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<PurchaseRankingBean> result) {
        // Delivers the PurchaseRankingBean for one id from the Url2 root.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl2().purchaseRanking(id), rxAppCompatActivity, result);
    }

    public static void queryDynamicCommentsList(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<DynamicCommentsBean> result) {
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().queryDynamicCommentsList(map), rxAppCompatActivity, result);
    }

    public static void insertDynamicComments(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<DynamicCommentsBean.DataBean> result) {
        // The answer is a single DynamicCommentsBean.DataBean, the same element type that the
        // comment-list calls carry.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().insertDynamicComments(map), rxAppCompatActivity, result);
    }

    public static void shareDynamic(RxAppCompatActivity rxAppCompatActivity, String id, DataResult.Result<Object> result) {
        // Sends only the id, and the untyped answer is passed on unread.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().shareDynamic(id), rxAppCompatActivity, result);
    }

    /**
     * 0 when the user does not follow the account.
     */
    public static void queryUserFollowIdolAccount(RxAppCompatActivity rxAppCompatActivity, String idolAccount, DataResult.Result<Integer> result) {
        // On failure the Integer is null, not 0. Unboxing it without a check would throw.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().queryUserFollowIdolAccount(idolAccount), rxAppCompatActivity, result);
    }

    /**
     * The banners an artist shows on the artist page.
     */
    public static void selectIdolBannerList(RxAppCompatActivity rxAppCompatActivity, String idolAccount, DataResult.Result<List<BannerListBean>> result) {
        // The idolAccount string goes straight to selectIdolBannerList, and the list is forwarded
        // as delivered.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().selectIdolBannerList(idolAccount), rxAppCompatActivity, result);
    }

    public static void queryCDInterestPage(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<CDInterestPage> result) {
        // The map with Object values is forwarded whole to queryCDInterestPage.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().queryCDInterestPage(map), rxAppCompatActivity, result);
    }

    public static void queryPersonalCenterCollectionPage(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<PersonalCenterCollectionPageBean> result) {
        // Shares PersonalCenterCollectionPageBean with queryPersonalCenterCollectionNoGroup. The
        // two differ only in the service call.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().queryPersonalCenterCollectionPage(map), rxAppCompatActivity, result);
    }

    public static void queryPersonalCenterCollectionNoGroup(RxAppCompatActivity rxAppCompatActivity, Map<String, Object> map, DataResult.Result<PersonalCenterCollectionPageBean> result) {
        // Same map and result type as queryPersonalCenterCollectionPage, but routed to the
        // queryPersonalCenterCollectionNoGroup call.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl3().queryPersonalCenterCollectionNoGroup(map), rxAppCompatActivity, result);
    }

    /**
     * The common pattern above for an activity-bound request: data with a default status, or null
     * data with the server's code and message.
     */
    private static <T> void request(Observable<BaseResponseBean<T>> call, RxAppCompatActivity rxAppCompatActivity, DataResult.Result<T> result) {
        // The type parameter T links the observable's payload to the callback's data type at
        // compile time, which the raw-typed subscribers above do not. The subscriber is created
        // inline and not returned.
        RetrofitApi.bindLifecycle(RetrofitApi.addSubscribe(call, true), rxAppCompatActivity).subscribe(new ModelSubscriber<T>() {
            @Override
            public void onSuccess(T o) {
                // The payload is wrapped as is. A null body from the server arrives as null data
                // with a success status.
                result.onResult(new DataResult<>(o, new ResponseStatus()));
            }

            @Override
            protected void resultMsg(String errorCode, String msg) {
                // Base handling runs first, then the caller gets null data with the server's code
                // and message and false.
                super.resultMsg(errorCode, msg);
                result.onResult(new DataResult<>(null, new ResponseStatus(errorCode, msg, false)));
            }
        });
    }

}
