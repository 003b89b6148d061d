/*
 * Browser screen for official notices that offers a share action only while a specific notice page
 * is showing. ChromeClient turns the 分享 right title and the isClick flag on or off from each
 * received page title. While the flag is set, tapping the title runs the page's getUrl() script.
 * showDialog parses a JSON string into NoticeBean, picks a logo from its type and opens a
 * ShareDialog on the main thread.
 */
package com.brimetro.newmusicTrend.ui.other.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebView

import com.google.gson.Gson
import com.hjq.bar.TitleBar
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.CheckNet
import com.brimetro.newmusicTrend.aop.DebugLog
import com.brimetro.newmusicTrend.ui.dialog.ShareDialog
import com.brimetro.newmusicTrend.ui.other.bean.NoticeBean
import com.brimetro.newmusicTrend.utils.HandlerUtils
import com.brimetro.newmusicTrend.widget.BrowserView

class BrowserNoticeActivity : BrowserActivity() {

    /**
     * Set only by ChromeClient from the page title. It keeps onRightClick from running the script
     * on other pages.
     */
    private var isClick = false

    override fun initData() {
        super.initData()
        title = "示例平台官方公告"
    }

    override fun onRightClick(titleBar: TitleBar?) {
        if (isClick) {
            // Runs the page's own getUrl() function inside the web view; nothing happens if the
            // page does not define it.
            mBrowserView.loadUrl("javascript:getUrl()")
        }
    }

    override fun getClient(mBrowserView: BrowserView): BrowserView.BrowserChromeClient {
        return ChromeClient(mBrowserView)
    }

    override fun showDialog(url: String) {
        // Assumes url holds NoticeBean JSON. Malformed input makes Gson throw before any dialog is
        // built.
        val bean = Gson().fromJson(url, NoticeBean::class.java)
        val logo: Int
        // Types 1 to 4 each get their own logo. Any other value, such as 0 or 7, falls back to
        // ic_notice_log5.
        when (bean.type) {
            1 -> logo = R.drawable.ic_notice_log1
            2 -> logo = R.drawable.ic_notice_log2
            3 -> logo = R.drawable.ic_notice_log3
            4 -> logo = R.drawable.ic_notice_log4
            else -> logo = R.drawable.ic_notice_log5
        }

        // The dialog is built on the main thread, whichever thread calls showDialog.
        HandlerUtils.getInstance().postMain { //公告分享不显示保存图片
            val builder = ShareDialog.Builder(this)
            builder.setSavePicShow(false)
            builder.setShareTitle(bean.title)
            builder.setShareDescription(" ")
            builder.setShareLogo(logo)
            builder.setShareUrl(bean.url)
            builder.show()
        }
    }

    inner class ChromeClient(view: BrowserView) : BrowserView.BrowserChromeClient(view) {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            // Only an exact title match enables sharing. Any other title clears the right title
            // and disables the click.
            isClick = if (title == "巢宇音乐公告") {
                setRightTitle("分享")
                true
            } else {
                setRightTitle("")
                false
            }
        }
    }

    companion object {
        /**
         * 启动这个Activity
         */
        @CheckNet
        @DebugLog
        fun start(context: Context, url: String) {
            // An empty url returns without starting anything.
            if (TextUtils.isEmpty(url)) {
                return
            }
            context.startActivity(getIntent(context, url))
        }

        @JvmStatic
        fun getIntent(context: Context, url: String): Intent {
            val intent = Intent(context, BrowserNoticeActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }
}
