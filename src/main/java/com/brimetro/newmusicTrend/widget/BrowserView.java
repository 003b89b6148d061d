package com.brimetro.newmusicTrend.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brimetro.newmusicTrend.ui.repository.CommissionRepository;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's WebView: JavaScript and DOM storage on, active mixed content blocked; pauses, resumes and
 * is destroyed with the lifecycle owner it is given.
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Loads url with its query swapped for the server's ciphertext of it, as the share links do:
     * "host/p?abc" loads "host/p?" followed by the result. A URL without "?", or a failed request,
     * loads unchanged.
     */
    public void loadEncryptUrl(String url, RxAppCompatActivity activity) {
        String[] split = url.split("\\?");
        if (split.length < 2) {
            loadUrl(url);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("encryption", split[1]);
        CommissionRepository.Companion.encryption(activity, map, result -> {
            if (result.getResponseStatus().isSuccess()) {
                loadUrl(split[0] + "?" + result.getResult());
            } else {
                loadUrl(url);
            }
        });
    }

    /** Whether the page shown has the origin (scheme and host) of url. */
    public boolean showsOriginOf(String url) {
        Uri page = Uri.parse(String.valueOf(getUrl()));
        Uri origin = Uri.parse(url);
        return String.valueOf(page.getScheme()).equalsIgnoreCase(origin.getScheme())
                && String.valueOf(page.getHost()).equalsIgnoreCase(origin.getHost());
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /** Detaches from its parent and frees the page. */
    public void onDestroy() {
        stopLoading();
        clearHistory();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /** Loads every link inside this view. */
    public static class BrowserViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public static class BrowserChromeClient extends WebChromeClient {

        protected final WebView mWebView;

        public BrowserChromeClient(WebView view) {
            mWebView = view;
        }
    }
}
