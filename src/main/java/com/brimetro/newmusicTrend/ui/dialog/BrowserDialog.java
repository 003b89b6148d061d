/*
 * Hosts a payment web page in a centered dialog and links it to native code. The constructor hides
 * the web view, shows a wait dialog, registers this builder as a script object and loads the URL
 * with a Referer header. The view client keeps navigations in the view with that header, passes
 * URLs that AlipayUtil or WeChatUtil recognise to the matching app, and shows the page when
 * loading finishes. Page script reports progress through payInfor and closes the dialog through
 * payReturn.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.config.HttpConstants;
import com.brimetro.newmusicTrend.other.AppConfig;
import com.brimetro.newmusicTrend.utils.AlipayUtil;
import com.brimetro.newmusicTrend.utils.WeChatUtil;
import com.brimetro.newmusicTrend.widget.BrowserView;

import java.util.HashMap;
import java.util.Map;

public final class BrowserDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private BrowserView mBrowserView;
        private BaseDialog mDialog;
        /**
         * Stays true until the first page finishes; while it is true, each page start keeps the
         * web view invisible behind the wait dialog.
         */
        private boolean isFirst = true;

        public Builder(Context context, String url) {
            super(context);
            setContentView(R.layout.browser_dialog);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.CENTER);

            mBrowserView = findViewById(R.id.wv_browser_view);
            //添加浏览器特征
            String settingUserAgent = mBrowserView.getSettings().getUserAgentString();
            // Appends the app's marker to the default user agent instead of replacing it, so the
            // page still receives the standard WebView string.
            mBrowserView.getSettings().setUserAgentString(settingUserAgent + ";" + HttpConstants.buildUserAgent());
            //隐藏
            mBrowserView.setVisibility(View.INVISIBLE);
            showDialog();
            //设置对象
            mBrowserView.addJavascriptInterface(this, JS_HANDLER_OBJECT_NAME);
            //设置cliennt
            mBrowserView.setBrowserViewClient(new MyBrowserViewClient());
            mBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBrowserView));
            //设置url
            Map<String, String> params = new HashMap<>();
            params.put("Referer", "https://music.example");
            mBrowserView.loadUrl(url, params);
            isFirst = true;

            LogUtils.d("BrowserDialog  new" + " url  = " + url);
        }

        //客户端通过pixbeJsHandler.payReturn()返回支付结果
        @JavascriptInterface
        public void payReturn(Object o) {
            // Any call from page script closes the dialog; the argument is ignored.
            dismiss();
        }

        //当前支付过程信息
        @JavascriptInterface
        public void payInfor(String o) {
            LogUtils.e("o:" + o);
            playResultSave(o);
        }

        public void onDestroy() {
            if (mBrowserView != null) {
                mBrowserView.onDestroy();
            }
        }

        /**
         * Creates the wait dialog once and reuses it; back press and outside touch cancel it only
         * in debug builds, and show is skipped when it is already visible.
         */
        public void showDialog() {
            if (mDialog == null) {
                mDialog = new WaitDialog.Builder(getContext())
                        .setCancelable(AppConfig.isDebug())
                        .setCanceledOnTouchOutside(AppConfig.isDebug())
                        .create();
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

        public void hideDialog() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isFirst) {
                    mBrowserView.setVisibility(View.INVISIBLE);
                }
                showDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load shows the page, hides the wait dialog and clears isFirst, so
                // later navigations keep the current page visible while waiting.
                mBrowserView.setVisibility(View.VISIBLE);
                hideDialog();
                isFirst = false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Payment URLs are never loaded in the view; the dialog closes only if the jump to
                // the app succeeded, and otherwise it stays on the current page.
                if (AlipayUtil.isAlipay(url)) {

                    // 跳转支付宝
                    boolean result = AlipayUtil.goAlipays(getActivity(), url);
                    LogUtils.e("跳转支付宝");
                    if (result) {
                        dismiss();
                    }
                    return true;
                }
                //拦截微信
                if (WeChatUtil.isWeChat(url)) {
                    //跳转微信
                    boolean b = WeChatUtil.goWeChat(getActivity(), url);
                    LogUtils.e("跳转微信");
                    if (b) {
                        dismiss();
                    }
                    return true;
                }

                //当前没有支付
                Map<String, String> params = new HashMap<>();
                params.put("Referer", "https://music.example");
                view.loadUrl(url, params);
                return true;
            }
        }

        private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

            private MyBrowserChromeClient(BrowserView view) {
                super(view);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        }

    }

    public static final String JS_HANDLER_OBJECT_NAME =
            "pixbeJsHandler";

    /**
     * With successOrfail equal to 1, for example
     * {"successOrfail":1,"AlipayOrWeixin":2,"orderNo":"N1"}, it saves "N1" and "2" under the two
     * keys. Any other value, including a missing field that reads as 0, clears both keys to empty
     * strings.
     */
    public static void playResultSave(String str) {

        JSONObject jsonObject = JSON.parseObject(str);
        int state = jsonObject.getIntValue("successOrfail");
        if (state == 1) {
            int type = jsonObject.getIntValue("AlipayOrWeixin");
            AppDataManager.saveString("nftcd_save_current_pay_orderNo", jsonObject.getString("orderNo"));
            AppDataManager.saveString("nftcd_save_current_pay_orderNo_type", String.valueOf(type));
        } else {
            jsonObject.getString("msg");
            AppDataManager.saveString("nftcd_save_current_pay_orderNo", "");
            AppDataManager.saveString("nftcd_save_current_pay_orderNo_type", "");
        }
    }

}
