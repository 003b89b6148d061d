/*
 * Browser screen for commission pages that changes its title bar colour and right-hand action to
 * match the loaded page title. EarningBrowserChromeClient sets rightTitle to 邀请记录 with a yellow
 * bar on invitation-reward or commission pages, and clears it with a white bar on any other page.
 * onRightClick opens the invitation record page only while that label is set. showDialog builds a
 * share dialog once and reuses it on later calls.
 */
package com.brimetro.newmusicTrend.ui.other.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView

import com.hjq.bar.TitleBar
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.ui.user.dialog.EarningsShareDialog
import com.brimetro.newmusicTrend.widget.BrowserView

open class BrowserEarningActivity : BrowserActivity() {

    /**
     * Created on the first showDialog call and reused afterwards, so the invite link keeps the
     * account read at that first call.
     */
    private var shareBuilder: EarningsShareDialog.Builder? = null

    override fun onRightClick(view: TitleBar) {
        if (rightTitle == "邀请记录") {
            BrowserActivity.start(this, "https://music.example/invitationRecord", "示例平台 | 邀请记录")
        }
    }

    /**
     * The url argument is ignored; the shared link is the team page followed by the session
     * account as inviteCode.
     */
    override fun showDialog(url: String?) {
        if (shareBuilder == null) {
            var url = "https://music.example/team?inviteCode="
            url+=Session.tryToGetAccount()
            shareBuilder =
                EarningsShareDialog.Builder(context, url)
        }
        shareBuilder?.show()

    }


    override fun getClient(view: BrowserView): BrowserView.BrowserChromeClient {
        return EarningBrowserChromeClient(view)
    }

    inner class EarningBrowserChromeClient(view: BrowserView) :
        BrowserView.BrowserChromeClient(view) {
        override fun onReceivedTitle(view: WebView, title: String) {
            setTitle(title)
            // Either keyword is enough. A title such as "数字唱片佣金明细" gives a yellow bar and the 邀请记录
            // action.
            rightTitle = if (title.contains("邀请奖励") || title.contains("数字唱片佣金")) {
                titleBar?.setBackgroundResource(R.color.color_yellow)
                "邀请记录"
            } else {
                titleBar?.setBackgroundResource(R.color.white)
                ""
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Feeds the 0 to 100 value reported by WebChromeClient straight into mProgressBar.
            mProgressBar.progress = newProgress
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Always opens the fixed commission page. FLAG_ACTIVITY_NEW_TASK is added only for
            // non-Activity contexts, which Android requires when starting an activity from them.
            val intent = Intent(context, BrowserEarningActivity::class.java)
            intent.putExtra("url", "https://music.example/commission")
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
