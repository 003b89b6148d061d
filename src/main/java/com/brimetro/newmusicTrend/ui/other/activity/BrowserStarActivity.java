/*
 * Hosts a web page in a BrowserView and lets that page drive native screens through a JavaScript
 * bridge. Callers pass a url and an optional title as intent extras. initData installs the view
 * and chrome clients and loads the url, and those clients drive the progress bar, pull-to-refresh
 * and status layout as loads start, finish or fail. Scripts in the page call methods of
 * PixBeHandleJSInterface, registered as "pixbeJsHandler"; several of them hop to the main thread
 * before touching views, and some answer by loading javascript: URLs into the same view. EventBus
 * registration spans initData to onDestroy, so a pay result can reach the page while the screen is
 * alive.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.aop.CheckLogin;
import com.brimetro.newmusicTrend.aop.CheckNet;
import com.brimetro.newmusicTrend.aop.DebugLog;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.home.activity.AlbumDetailActivity;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.FusionAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InvitationActivity;
import com.brimetro.newmusicTrend.ui.home.dialog.InviteFriendDialog;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment;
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

public class BrowserStarActivity extends AppActivity
        implements StatusAction, OnRefreshListener {
    /**
     * Formats wallet amounts with up to two decimals and no trailing zeros, e.g. 12.5 stays "12.5"
     * and 10.0 becomes "10"; created in initData, so callPay relies on initData having run.
     */
    private DecimalFormat dfs;

    /**
     * Builds the same intent as start(Context, String, String) but returns it instead of
     * launching, and does not skip an empty url.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserStarActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Opens the page with an empty title, so the title later reported by the page is shown in
     * tv_title.
     */
    public static void start(Context context, String url) {
        start(context, url, "");
    }

    @CheckLogin
    public static void startLogin(Context context, String url) {
        start(context, url, "");
    }

    @CheckNet
    @DebugLog
    public static void start(Context context, String url, String title) {
        // A null or empty url returns silently and opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(context, BrowserStarActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 状态布局 */
    private StatusLayout mStatusLayout;
    /** 进度条 */
    protected ProgressBar mProgressBar;
    /** 刷新布局 */
    private SmartRefreshLayout mRefreshLayout;
    /** 浏览器 */
    protected BrowserView mBrowserView;

    protected RelativeLayout relative_star;
    protected ImageView iv_close;
    protected ImageView iv_back;
    protected TextView tv_title;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.browser_star_activity;
    }

    @Override
    protected void initView() {
        mStatusLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);
        relative_star = findViewById(R.id.relative_star);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        // Binding the view to this lifecycle lets BrowserView follow the activity's pause, resume
        // and destroy.
        mBrowserView.setLifecycleOwner(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Page scripts reach the bridge methods under the name "pixbeJsHandler"; only methods
        // marked @JavascriptInterface are callable.
        mBrowserView.addJavascriptInterface(new PixBeHandleJSInterface(this), "pixbeJsHandler");
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; onPayResult only receives messages
        // between the two.
        EventBus.getDefault().register(this);
        dfs = new DecimalFormat("0.##");
        // The loading layout stays up until onPageFinished calls showComplete or onReceivedError
        // swaps in the error layout.
        showLayoutLoading();
        // Both clients are set before the first load so the progress, finish and error callbacks
        // of that load are received.
        mBrowserView.setBrowserViewClient(getBrowserViewClient());
        mBrowserView.setBrowserChromeClient(getClient(mBrowserView));

        mBrowserView.loadEncryptUrl(getString("url"), this);
        // Read after loading starts, but before any title callback can run on this thread; an
        // empty value lets onReceivedTitle take over the header.
        title = getString("title");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header back icon only steps back through page history; at the first page it does
        // nothing, and iv_close is the way out.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBrowserView.canGoBack()) {
                    mBrowserView.goBack();
                }
            }
        });
        setTitle(title);
    }

    /** BrowserViewClient */
    protected BrowserView.BrowserViewClient getBrowserViewClient() {
        return new MyBrowserViewClient();
    }

    /** BrowserChromeClient */
    protected BrowserView.BrowserChromeClient getClient(BrowserView browserView) {
        return new MyBrowserChromeClient(browserView);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks the page history first and only leaves the screen when there is no
        // earlier page.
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
        // Pull-to-refresh reloads the current page; the spinner is stopped by finishRefresh in
        // onPageFinished.
        reload();
    }

    /**
     * 浏览器视图客户端辅助类
     */
    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        /**
         * The error layout's click handler calls reload, so a tap retries the same page.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 显示错误布局，点击后重新加载
            post(() -> showError(v -> reload()));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 显示进度条
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 关闭进度条
            mProgressBar.setVisibility(View.GONE);
            // 隐藏下拉刷新视图
            mRefreshLayout.finishRefresh();
            // Dismisses the loading or error layout once any page load finishes.
            showComplete();
        }
    }

    /**
     * 浏览器视图 Chrome 辅助类
     */
    protected class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        protected MyBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title is applied only when the caller passed no title and the page reports
            // a non-empty one.
            if ((BrowserStarActivity.this.title == null || BrowserStarActivity.this.title.isEmpty()) && title != null && !title.isEmpty()) {
                // For this one page title the header switches to a black back icon and black text;
                // every other title gets the white variants.
                if (title.equals("玩法介绍")) {
                    iv_back.setImageResource(R.mipmap.icon_star_back_black);
                    tv_title.setTextColor(getResources().getColor(R.color.black));
                } else {
                    iv_back.setImageResource(R.mipmap.icon_star_back);
                    tv_title.setTextColor(getResources().getColor(R.color.white));
                }
                // A title containing "http" hides both the title text and back icon; any other
                // title makes them visible again.
                if (title.contains("http")) {
                    tv_title.setVisibility(View.GONE);
                    iv_back.setVisibility(View.GONE);
                } else {
                    tv_title.setVisibility(View.VISIBLE);
                    iv_back.setVisibility(View.VISIBLE);
                }
                tv_title.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs 0 to 100 and is copied straight into the bar.
            mProgressBar.setProgress(newProgress);
        }

    }

    public void showDialog(String url) {
    }

    /**
     * Opens the invite dialog; h5InviteStar passes an empty invite code.
     */
    private void InviteFriendDialog(String inviteCode) {

        InviteFriendDialog inviteFriendDialog = new InviteFriendDialog(this, inviteCode);
        inviteFriendDialog.create();
        inviteFriendDialog.show();

    }

    /**
     * Shows the wait dialog, fetches the wallet config and hides the dialog when the result
     * arrives, whether or not it succeeded.
     */
    private void callPay() {
        showDialog();
        AccountServiceRepository.selectWalletConfig(this,result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                // Status 0 means a payment was made recently. The wait is payTime plus ten minutes
                // minus now; e.g. a payment three minutes ago leaves seven minutes, which
                // CommonUtils formats into the toast.
                if(result.getResult().getStatus() == 0){
                    ToastUtils.show("请" + CommonUtils.getMinuteSecond(result.getResult().getPayTime() + (10 * 60 * 1000) - System.currentTimeMillis()) + "后再尝试~");
                }else{
                    // Otherwise opens the wallet order pay screen with the subscribe amount
                    // converted from hundredths, e.g. 1999 becomes 19.99 and 1000 becomes "10".
                    OpenWalletOrderPayActivity.start(BrowserStarActivity.this, dfs.format(result.getResult().getSubscribePayAmount()/100F));
                }
            }
        });
    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread, which is why
     * the view and dialog work is posted to the main thread.
     */
    public class PixBeHandleJSInterface {
        /**
         * Holds the activity weakly; the share methods read it through get() when their posted
         * runnable runs.
         */
        WeakReference<BrowserStarActivity> fragmentWeakReference;

        //定义一个构造函数
        public PixBeHandleJSInterface(BrowserStarActivity fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        //跳转到我的唱片
        @JavascriptInterface
        public void gotoMyRecord() {
            // Runs directly on the bridge thread and starts the user's record list screen.
            AllUserMusicListActivity.start(getContext());
        }

        //调起支付
        @JavascriptInterface
        public void h5CallPay() {
            // callPay shows dialogs and uses the activity, so it is posted to the main thread.
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    callPay();
                }
            });
        }

        //邀请好友弹窗
        @JavascriptInterface
        public void h5InviteStar() {
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    InviteFriendDialog("");
                }
            });
        }

        //简易分享
        @JavascriptInterface
        public void h5CallUniversiadeShare(){
            // The share picture request is started from the bridge thread; the dialog is built in
            // the callback only when the call succeeds and carries a result.
            HomeDataRepository.selectSharePicture(BrowserStarActivity.this,1,result -> {
                if(result.getResponseStatus().isSuccess()){
                    if(result.getResult() != null){
                        new UniversiadeDialog.Builder(BrowserStarActivity.this,result.getResult()).show();
                    }
                }
            });
        }


        //从活动配置分享
        @JavascriptInterface
        public void h5ActivityCallShare(String url,String activityCode) {
            // Both arguments are passed on unchanged; activityCode selects the share config and
            // url is handed to H5ShareDialog.
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    getShareConfig(url,activityCode);
                }
            });
        }

        //普通分享
        @JavascriptInterface
        public void h5CallShare(String url) {
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    fragmentWeakReference.get().showDialog(url);
                }
            });
        }

        //H5调起分享
        @JavascriptInterface
        public void h5CallShare() {
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    fragmentWeakReference.get().showDialog("");
                }
            });
        }

        //H5调安卓的跳转界面
        @JavascriptInterface
        public void h5CallJump(int jumpPageCode, String code) {
            // jumpPageCode picks the native screen and code is passed as that screen's argument;
            // unknown codes fall through the switch and nothing opens.
            switch (jumpPageCode) {
                // Codes 0 and 6 both reopen this browser on the url given in code, which start
                // ignores when empty.
                case 0: //网页
                case 6:
                    BrowserStarActivity.start(BrowserStarActivity.this, code);
                    break;
                case 1: //抽奖
                    LotteryMainActivity.start(BrowserStarActivity.this,code);
                    break;
                case 2: //融合专辑
                    FusionAlbumActivity.start(BrowserStarActivity.this,code);
                    break;
                case 3: //邀请
                    InvitationActivity.start(BrowserStarActivity.this, code);
                    break;
                case 4: //盲盒
                    BoxDetailsActivity.start(BrowserStarActivity.this, code);
                    break;
                case 5: //合成详情
                    SyntheticDetailActivity.start(BrowserStarActivity.this, code);
                    break;
                case 7: //艺人首页
                    ArtistHomepageActivity.start(BrowserStarActivity.this, code);
                    break;
                case 8: //唱片
                    BuyerAlbumActivity.start(BrowserStarActivity.this, code, true);
                    break;
                // Code 9 is accepted but opens nothing.
                case 9: //不处理
                    break;
                // code is not used for this target.
                case 10: //首页
                    HomeActivity.start(BrowserStarActivity.this, HomeFragment.class);
                    break;
            }
        }

        //安卓将Token值传给H5
        @JavascriptInterface
        public void getTokenForAndroid() {
            // The token is read and sent back from a main-thread runnable rather than on the
            // bridge thread.
            HandlerUtils.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    getTokens();
                }
            });
        }

        //安卓将Token值传给H5
        public void getTokens() {
            // The token is read before the UI-thread hop, so the value sent is the one current at
            // this moment.
            final String token = Session.tryToGetAccessToken();
            // 注意调用的JS方法名要对应上
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The token goes only to the origin (scheme and host) this screen was opened on,
                    // not to a page the view has moved on to.
                    if (!mBrowserView.showsOriginOf(getString("url"))) {
                        return;
                    }
                    // Calls the page's own setToken function; the page must define it under that
                    // exact name.
                    mBrowserView.loadUrl("javascript:setToken('" + token + "')");
                }
            });
        }

        //跳转到唱片详情
        @JavascriptInterface
        public void jumpToRecordDetail(String recode) {
            // Opens the album detail screen with the given id as the objectId extra.
            startActivity(new Intent(BrowserStarActivity.this, AlbumDetailActivity.class).putExtra("objectId", recode));
        }

        //分享弹窗
        @JavascriptInterface
        public void h5ShareNotice(String url) {
            BrowserStarActivity.this.showDialog(url);
        }

        /**
         * 获取点击
         */
        @JavascriptInterface
        public void clickIdolForAndroid(int str) {
            BrowserStarActivity.this.showDialog(str + "");
        }

        //account传给H5
        @JavascriptInterface
        public void getAccountForAndroid() {
            // Unlike getTokens, the account is sent to whatever page is currently shown, through
            // the page's setAccount function.
            final String account = Session.tryToGetAccount();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBrowserView.loadUrl("javascript:setAccount('" + account + "')");
                }
            });
        }
    }

    @Subscriber
    public void onPayResult(PayMessage<String> message) {
        // Only messages keyed "payH5Success" are handled; any other PayMessage is ignored.
        if (Objects.equals(message.key, "payH5Success")) {
            // Tells the loaded page that payment succeeded by calling its payCallback function.
            mBrowserView.loadUrl("javascript:payCallback()");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the share settings for activityCode and shows the share dialog only on success; a
     * failed request shows nothing.
     */
    private void getShareConfig(String url,String activityCode) {
        NFTServiceRepository.getShareConfig(this, activityCode, (result) -> {
            if (result.getResponseStatus().isSuccess()) {
                new H5ShareDialog.Builder(this,url,result.getResult()).show();
            }
        });
    }
}
