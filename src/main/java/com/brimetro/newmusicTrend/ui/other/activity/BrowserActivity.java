/*
 * Hosts a web page in a BrowserView with a progress bar, pull-to-refresh, a status layout and a
 * title bar, and gives the page a JavaScript bridge back into the app. The bridge is added in
 * initView, before initData loads the URL, so the page can use it from its first load. Bridge
 * calls either open other screens, show share dialogs, or call repositories and send results back
 * to the page through javascript: URLs. EventBus is registered in initData and unregistered in
 * onDestroy, and a "payH5Success" message tells the page to run its payCallback function.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.aop.CheckLogin;
import com.brimetro.newmusicTrend.aop.CheckNet;
import com.brimetro.newmusicTrend.aop.DebugLog;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.SelectWalletConfigBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.FusionAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InvitationActivity;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.synthetic.activity.SyntheticDetailActivity;
import com.brimetro.newmusicTrend.ui.user.activity.AllUserMusicListActivity;
import com.brimetro.newmusicTrend.ui.user.dialog.H5ShareDialog;
import com.brimetro.newmusicTrend.ui.user.dialog.UniversiadeDialog;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.HandlerUtils;
import com.brimetro.newmusicTrend.widget.BrowserView;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.brimetro.pay.PayMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 *    desc   : 浏览器
 */
public class BrowserActivity extends AppActivity
                             implements StatusAction, OnRefreshListener {

    /**
     * Builds the same intent that start launches, without launching it; a context that is not an
     * Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Passes an empty title, so the page's own title is shown once it arrives.
     */
    @CheckLogin
    public static void startLogin(Context context, String url) {
        start(context, url, "");
    }

    public static void start(Context context, String url) {
        start(context, url, "");
    }

    @CheckNet
    @DebugLog
    public static void start(Context context, String url, String title) {
        // A null or empty url returns without opening anything, because TextUtils.isEmpty covers
        // both.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private StatusLayout mStatusLayout;
    protected ProgressBar mProgressBar;
    private SmartRefreshLayout mRefreshLayout;
    protected BrowserView mBrowserView;
    /**
     * The title given by the caller; when it is null or empty, onReceivedTitle uses the page title
     * instead.
     */
    private String title;
    /**
     * Created in initData; the pattern "0.##" keeps at most two decimals and drops trailing zeros,
     * so 12.50 becomes "12.5" and 12.00 becomes "12".
     */
    private DecimalFormat dfs;

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        queryBulletWindowByType(6);
        mStatusLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);
        mBrowserView.setLifecycleOwner(this);
        mRefreshLayout.setOnRefreshListener(this);
        //给webview添加js接口
        mBrowserView.addJavascriptInterface(new PixBeHandleJSInterface(this), "pixbeJsHandler");
    }


    @Override
    protected void initData() {
        // Lets onPayResult receive pay messages; onDestroy unregisters it to match.
        EventBus.getDefault().register(this);
        dfs = new DecimalFormat("0.##");
        // The loading state lasts until onPageFinished calls showComplete or onReceivedError shows
        // the error layout.
        showLayoutLoading();
        mBrowserView.setBrowserViewClient(getBrowserViewClient());
        mBrowserView.setBrowserChromeClient(getClient(mBrowserView));
        mBrowserView.loadUrl(getString("url"));
        title = getString("title");
        setTitle(title);
    }

    /**
     * Protected factory, so a subclass can supply its own view client; the chrome client below
     * uses the same pattern.
     */
    protected BrowserView.BrowserViewClient getBrowserViewClient() {
        return new MyBrowserViewClient();
    }

    protected BrowserView.BrowserChromeClient getClient(BrowserView browserView) {
        return new MyBrowserChromeClient(browserView);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    /**
     * Sends load progress to the progress bar and supplies the fallback title.
     */
    protected class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        protected MyBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title is used only when no title came with the intent, for example after
            // start(context, url), which passes "".
            if ((BrowserActivity.this.title == null || BrowserActivity.this.title.isEmpty()) && title != null && !title.isEmpty()) {
                BrowserActivity.this.setTitle(title);
            }
        }

    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error layout's retry button calls reload, which goes through the same path as
            // pull-to-refresh.
            post(() -> showError(v -> reload()));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            // Ends the pull-to-refresh animation that onRefresh started; it is also called on
            // loads that were not started by a refresh.
            mRefreshLayout.finishRefresh();
            showComplete();
        }

    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history; the default handling, which can close the
        // screen, runs only when there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @CheckNet
    private void reload() {
        mBrowserView.reload();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    public void showDialog(String shareUrl) {
    }

    /**
     * 打开订阅码订单支付页面
     */
    private void callPay() {
        // The progress dialog is hidden in the callback whether or not the request succeeded; on
        // failure nothing else is shown.
        showDialog();
        AccountServiceRepository.selectWalletConfig(this, new DataResult.Result<SelectWalletConfigBean>() {
            @Override
            public void onResult(DataResult<SelectWalletConfigBean> result) {
                hideDialog();
                if(result.getResponseStatus().isSuccess()){
                    // A status of 0 means waiting: the time left is payTime plus ten minutes minus
                    // now, so a payTime three minutes ago gives about seven minutes for
                    // getMinuteSecond. Any other status opens the pay page with the amount divided
                    // by 100 and formatted by dfs, so 1250 becomes "12.5".
                    if(result.getResult().getStatus() == 0) {
                        ToastUtils.show("请" + CommonUtils.getMinuteSecond(result.getResult().getPayTime()+10*60*1000L-System.currentTimeMillis()) + "后再尝试~");
                    } else {
                        OpenWalletOrderPayActivity.start(BrowserActivity.this,dfs.format(result.getResult().getSubscribePayAmount() / 100f));
                    }
                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onPayResult(PayMessage<String> payMessage){
        // Only the "payH5Success" key is handled; it calls the page's payCallback function.
        if(Objects.equals(payMessage.key, "payH5Success")) {
            mBrowserView.loadUrl("javascript:payCallback()");
        }
    }



    public class PixBeHandleJSInterface {

        /**
         * Only the two h5CallShare overloads read this reference; the other methods use the
         * enclosing activity directly.
         */
        WeakReference<BrowserActivity> fragmentWeakReference;

        public PixBeHandleJSInterface(BrowserActivity fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @JavascriptInterface
        public void gotoMyRecord() {
            AllUserMusicListActivity.start(getContext());
        }


        @JavascriptInterface
        public void h5CallPay() { //订阅码
            // callPay shows dialogs, so it is moved to the main thread.
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    callPay();
                }
            });
        }

        @JavascriptInterface
        public void h5CallUniversiadeShare() { //大运会——分享图片

            HomeDataRepository.selectSharePicture(BrowserActivity.this, 1, result -> {
                if (result.getResponseStatus().isSuccess() && result.getResult()  != null) {
                    new UniversiadeDialog.Builder(BrowserActivity.this,  result.getResult()).show();
                }
            });
        }

        @JavascriptInterface
        public void h5ActivityCallShare(String shareUrl, String id) { //活动落地页面分享
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    // Fetches the share settings for id, then opens H5ShareDialog with shareUrl
                    // when the request succeeds.
                    getShareConfig(shareUrl, id);
                }
            });
        }


        @JavascriptInterface
        public void h5CallShare(String msg) {//H5分享
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    // msg is passed to showDialog as the share URL; the overload without arguments
                    // passes "" instead.
                    fragmentWeakReference.get().showDialog(msg);
                }
            });
        }

        @JavascriptInterface
        public void h5CallShare() {
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    fragmentWeakReference.get().showDialog("");
                }
            });
        }

        /**
         * 根据不同type跳转到不同页面
         */
        @JavascriptInterface
        public void h5CallJump(int type, String url) {
            // Each type opens a screen with url as its argument: types 0 and 6 open another
            // BrowserActivity, and type 8 also passes true. Any type outside 0 to 8 does nothing.
            switch (type) {
                case 0:
                case 6: //在浏览器中打开
                    BrowserActivity.start(BrowserActivity.this, url);
                    break;
                case 1:
                    LotteryMainActivity.start(BrowserActivity.this, url);
                    break;
                case 2:
                    FusionAlbumActivity.start(BrowserActivity.this, url);
                    break;
                case 3:
                    InvitationActivity.start(BrowserActivity.this, url);
                    break;
                case 4: //盒子详情
                    BoxDetailsActivity.start(BrowserActivity.this, url);
                    break;
                case 5: //合成详情
                    SyntheticDetailActivity.start(BrowserActivity.this, url);
                    break;
                case 7: //偶像详情
                    ArtistHomepageActivity.start(BrowserActivity.this, url);
                    break;
                case 8: //购买模式专辑详情
                    BuyerAlbumActivity.start(BrowserActivity.this, url,true);
                    break;
            }
        }

        @JavascriptInterface
        public void getTokenForAndroid() {
            // getTokens is not marked @JavascriptInterface, so the page can only reach it through
            // this method.
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    getTokens();
                }
            });
        }


        // 跳转到记录详情
        @JavascriptInterface
        public void jumpToRecordDetail(String recordId) {
            // Kotlin companion start method, which receives the record id taken from the page.
            FansWebDetailActivity.Companion.start(BrowserActivity.this,recordId);
        }
        // 显示分享框
         @JavascriptInterface
        public void h5ShareNotice(String url) {
            showDialog(url);
        }

        @JavascriptInterface
        public void clickIdolForAndroid(int idolId) {
            showDialog(idolId+ "");
        }

        @JavascriptInterface
        public void getAccountForAndroid() {
            // The account is read on the calling thread and injected on the UI thread, because
            // loadUrl has to run there; the page must define setAccount to receive it.
            String account = Session.tryToGetAccount();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBrowserView.loadUrl("javascript:setAccount('" + account + "')");
                }
            });
        }


        public void getTokens() {
            // The token is read here and then injected by calling the page's setToken function.
            String token = Session.tryToGetAccessToken();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The token goes only to the origin (scheme and host) this screen was opened on,
                    // not to a page the view has moved on to.
                    if (!mBrowserView.showsOriginOf(getString("url"))) {
                        return;
                    }
                    // 在这里调用web页面上的JavaScript函数，并传递参数
                    mBrowserView.loadUrl("javascript:setToken('" + token + "')");
                }
            });
        }

    }


    /**
     * Shared by the bridge's h5ActivityCallShare; when the request fails, no dialog and no message
     * are shown.
     */
    private void getShareConfig(String url, String id) {
        NFTServiceRepository.getShareConfig(this, id, result -> {
            if (result.getResponseStatus().isSuccess()) {
                new H5ShareDialog.Builder(this, url, result.getResult()).show();
            }
        });
    }

}
