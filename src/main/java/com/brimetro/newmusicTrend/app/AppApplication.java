/*
 * Boots the app process, but only inside the main process and only after the user's consent flag
 * "agress_privacy_deal" is stored. When both hold, onCreate runs initAll, which sets up utilities,
 * MMKV storage, session restore and the jump factory, then goes through initSdkMain to crash
 * handling, network management and initPrivacy, which queues background work and starts
 * UmengClient, JPush and a default-network callback. The static privacy flag caches a true answer;
 * while it is false, every isPrivacy call reads preferences again. isMainProcess also gates the
 * memory callbacks, the session-change handler and the process start and stop hooks, which pause
 * or resume UmengClient and PlayerManager requests. One lazily built OkHttpClient with header,
 * signature and token interceptors is shared for Retrofit; a second, interceptor-free client is
 * built per instance.
 */
package com.brimetro.newmusicTrend.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.hjq.bar.style.LightBarStyle;
import com.hjq.base.AppManager;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.api.interceptor.HeaderInterceptor;
import com.brimetro.newmusicTrend.api.interceptor.SignatureInterceptor;
import com.brimetro.newmusicTrend.api.interceptor.TokenInterceptor;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.jump.JumpUtils;
import com.brimetro.newmusicTrend.jump.JumperFactory;
import com.brimetro.newmusicTrend.manager.AccountPreferenceUtils;
import com.brimetro.newmusicTrend.other.AppConfig;
import com.brimetro.newmusicTrend.other.CrashHandler;
import com.brimetro.newmusicTrend.other.RefreshLoadHeader;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.utils.HandlerUtils;
import com.brimetro.newmusicTrend.utils.LogUtilsConfig;
import com.brimetro.newmusicTrend.utils.NetworkManager;
import com.brimetro.newmusicTrend.widget.BrowserView;
import com.brimetro.newmusicTrend.widget.ToastView;
import com.brimetro.umeng.UmengClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

import org.simple.eventbus.Subscriber;

import per.goweii.layer.core.Layers;

public final class AppApplication extends MultiDexApplication implements LifecycleObserver {

    /**
     * Set in onCreate only when the process is the main one, so getmInstence returns null in any
     * other process, and so do the static helpers that pass it on.
     */
    private static AppApplication mInstence;
    /**
     * Cache for the consent check; once it is true, nothing here resets it for the life of the
     * process.
     */
    private static boolean privacy;
    private boolean isMainProcess;

    public static AppApplication getmInstence() {
        return mInstence;
    }
    /**
     * Filled lazily by getOkHttpClient and then reused by setOkHttpClient.
     */
    public static OkHttpClient okHttpClient;
    @Override
    public void onCreate() {
        super.onCreate();
        // Computed first because secondary processes skip all initialization, and the later
        // callbacks check this field again.
        isMainProcess = shouldInit();
        if (isMainProcess) {
            mInstence = AppApplication.this;
            // Without stored consent, Layers.init and initAll are skipped here, and getmInstence
            // stays set but nothing else is initialized.
            if (isPrivacy()) {
                Layers.init(this);
                initAll();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Opens the same file and key that isPrivacy reads, since utilcode's SPUtils.getInstance()
        // uses a file named spUtils by default; this runs before onCreate.
        SharedPreferences sp = getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        boolean removed = sp.getBoolean("agress_privacy_deal", false);
    }

    /**
     * Depends on mInstence already being set by onCreate. Utils.init must come first because every
     * later step reaches the app through Utils.getApp().
     */
    public static void initAll() {
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        Utils.init(mInstence);
        try {
            // addObserver can throw, for example off the main thread; the exception is swallowed,
            // and onAppForegrounded and onAppBackgrounded then never fire.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(mInstence);
        } catch (Exception e) {
        }
        // AppDataManager accessors dereference the MMKV instance created here, so this must run
        // before any code that stores or reads through it.
        AppDataManager.init(Utils.getApp());
        LogUtilsConfig.init(false, "示例应用");
        Session.restoreSessionByStrategy();
        JumpUtils.setFactory(new JumperFactory());
        initSdkMain();
        BrowserView browserView = new BrowserView(Utils.getApp());
        browserView.loadUrl("");
        // Registered last, so AppManager tracks each activity created after initAll.
        initActivityManager(Utils.getApp());
    }

    private static void initSdkWork(){
        // Everything in this block runs when HandlerUtils executes the posted task, so a
        // SmartRefreshLayout built before then falls back to the library's default header, footer
        // and settings.
        HandlerUtils.getInstance().postWork(() -> {
            HomeDataRepository.getInstance().obtainImageUrlPrefix();
            HomeDataRepository.getInstance().obtainObsConfig();
            ToastUtils.init(Utils.getApp());
            ToastUtils.setStyle(new ToastView());
            // The header and the footer both use RefreshLoadHeader.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshLoadHeader(context));
            SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshLoadHeader(context));
            // Applied to each new SmartRefreshLayout: content moves with the header and footer,
            // the footer stays visible once there is no more data, and load-more works even when
            // the list does not fill the screen.
            SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
                layout.setEnableHeaderTranslationContent(true);
                layout.setEnableFooterTranslationContent(true)
                        .setEnableFooterFollowWhenNoMoreData(true)
                        .setEnableLoadMoreWhenContentNotFull(true);
            });
            NFTServiceRepository.queryNFTCDOrderInfo(null);
        });
    }

    /**
     * Returns the cached true at once; otherwise it reads the key, defaulting to false when the
     * key is missing. For example, before consent every call hits preferences; after consent is
     * saved, the first call stores true and later calls skip the read.
     */
    public static boolean isPrivacy() {
        if (privacy) {
            return true;
        }
        privacy = SPUtils.getInstance().getBoolean("agress_privacy_deal", false);
        return privacy;
    }

    /**
     * Repeats the consent check, so calling it without consent does nothing. It queues initSdkWork
     * first, then starts UmengClient, the network callback, JPush and the NetworkManager listener.
     */
    public static void initPrivacy() {
        if (isPrivacy()) {
            initSdkWork();
            UmengClient.init(Utils.getApp(), AppConfig.getPackageName(), AppConfig.getChannel());
            UmengClient.initPlatform(Utils.getApp(), AppConfig.getChannel());
            ConnectivityManager connectivityManager = ContextCompat.getSystemService(Utils.getApp(), ConnectivityManager.class);
            if (connectivityManager != null) {
                // registerDefaultNetworkCallback exists from API 24 (N), so older devices register
                // no callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onLost(@NonNull Network network) {
                            Activity topActivity = ActivityUtils.getTopActivity();
                            if(topActivity instanceof LifecycleOwner){
                                LifecycleOwner owner = (LifecycleOwner) topActivity;
                            }
                        }
                    };
                    connectivityManager.registerDefaultNetworkCallback(callback);
                }
            }
            JPushInterface.setDebugMode(true);
            JPushInterface.init(mInstence);
            // NetworkManager.init has already run in initSdkMain before initPrivacy reaches this
            // listener setup.
            NetworkManager.getInstance().initListener();
        }
    }

    /**
     * Of the activity callbacks, only creation and destruction do anything, keeping AppManager's
     * activity list in step with live activities.
     */
    private static void initActivityManager(Application c) {
        c.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    /**
     * The order matters: NetworkManager.init must precede initPrivacy, which calls
     * NetworkManager.initListener.
     */
    private static void initSdkMain() {
        TitleBar.setDefaultStyle(new LightBarStyle());
        CrashHandler.register(Utils.getApp());
        NetworkManager.getInstance().init(Utils.getApp());
        initPrivacy();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide trimming happens only in the main process after consent. onTrimMemory below checks
        // consent but not isMainProcess.
        if (isMainProcess && isPrivacy()) {
            GlideApp.get(this).onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (isPrivacy()) {
            GlideApp.get(this).onTrimMemory(level);
        }
    }

    // True only when running in the app's main process
    private boolean shouldInit() {
        // Matches on both pid and name. For example, a process named "<package>:remote" has this
        // pid but a different name, so it gets false; a null process list also gives false and
        // skips initialization.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        if(processInfos == null){
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the shared client under the base URL, then requests the Retrofit instance for that
     * same URL.
     */
    public static void setOkHttpClient() {
        RetrofitApi.getInstance().addClient(RetrofitApiManager.getBaseUrl() ,getOkHttpClient()) ;
        RetrofitApi.getInstance().getRetrofit(RetrofitApiManager.getBaseUrl()) ;
    }
    /**
     * Synchronized so that concurrent first calls build a single client. The timeouts are 10 *
     * 1000 ms, that is 10 s, for both connect and read, and OkHttp runs application interceptors
     * in the order they are added: header, then signature, then token.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (null == okHttpClient) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            builder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            builder.addInterceptor(headerInterceptor);
            SignatureInterceptor signatureInterceptor = new SignatureInterceptor();
            builder.addInterceptor(signatureInterceptor);
            TokenInterceptor tokenInterceptor = new TokenInterceptor();
            builder.addInterceptor(tokenInterceptor);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    private OkHttpClient okHttpClientDownload = null;
    /**
     * Uses the same 10 s timeouts without interceptors. It is an instance field, so each
     * AppApplication object builds its own client, synchronized on that object.
     */
    public synchronized OkHttpClient getOkHttpClientDownload() {
        if (null == okHttpClientDownload) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            builder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            okHttpClientDownload = builder.build();
        }
        return okHttpClientDownload;
    }

    private static void refreshToken() {
        // Refreshes only when the session has expired and the account preferences ask for it,
        // using the active session's stored refresh token.
        if (Session.isSessionExpired() && AccountPreferenceUtils.needRefreshToken(getmInstence())) {
            AccountServiceRepository.refreshToken(Session.getActiveSession().getAccessToken().refreshToken);
        }
    }

    @Subscriber
    public void onSessionChanged(SessionEvent sessionEvent) {
        // Drops null events and events in non-main processes or before consent; the user-info
        // update runs through HandlerUtils.postWork.
        if (isMainProcess && null != sessionEvent && isPrivacy()){
            HandlerUtils.getInstance().postWork(() -> {
                UmengClient.updateUserInfo(Session.tryToGetAccount());
            });
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP when the whole app leaves the foreground. The player
     * request stops whether or not there is consent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        if (isMainProcess) {
            if (isPrivacy()) {
                UmengClient.onPause(this);
            }
            PlayerManager.getInstance().stopPlayRequest();
        }
    }

    /**
     * ON_START fires when the app's first activity becomes visible again; the player request
     * restarts regardless of consent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        if (isMainProcess) {
            if (isPrivacy()) {
                UmengClient.onResume(this);
            }
            PlayerManager.getInstance().startPlayRequest();
        }
    }
}
