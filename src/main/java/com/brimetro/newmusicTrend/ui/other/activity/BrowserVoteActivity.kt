/*
 * A browser screen for vote pages that watches the web view's requests for a vote-detail call,
 * takes the vote id from that URL and fetches the vote's rules to show in a dialog. The web client
 * catches the id on whatever thread the WebView calls shouldInterceptRequest on. showRuleDialog
 * then checks a stored flag and a pending set, so only one automatic fetch per id runs at a time.
 * The chrome client sets the title and the right-button label from the page title, and
 * onRightClick reads that label to choose its action. Companion helpers build the start intent.
 */
package com.brimetro.newmusicTrend.ui.other.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.bar.TitleBar
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppDataManager
import com.brimetro.newmusicTrend.ui.repository.CommonServiceRepository
import com.brimetro.newmusicTrend.ui.user.dialog.EarningsRuleDialog
import com.brimetro.newmusicTrend.ui.user.dialog.EarningsShareDialog
import com.brimetro.newmusicTrend.widget.BrowserView

class BrowserVoteActivity : BrowserActivity() {

    /**
     * Replaces the parent's share dialog with one that uses the vote share layout for the given
     * url.
     */
    override fun showDialog(url: String) {
        val dialog = EarningsShareDialog.Builder(
            this,
            url,
            R.layout.dialog_vote_share,
            72
        )
        dialog.show()
    }

    override fun getClient(view: BrowserView): BrowserView.BrowserChromeClient {
        return VoteBrowserChromeClient(view)
    }

    /**
     * Last vote id taken from an intercepted request. A later request overwrites it, so a manual
     * rule click fetches the rules for the most recently seen id.
     */
    private var id = ""

    /**
     * Ids whose automatic rule fetch is in flight. add returns false for a duplicate, so a second
     * detail request for the same id before the response arrives starts no second fetch.
     */
    private val pendingRuleIds = HashSet<String>()

    override fun getBrowserViewClient(): BrowserView.BrowserViewClient {
        return MyBrowserViewClient()
    }

    inner class MyBrowserViewClient : BrowserView.BrowserViewClient() {
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // A null request gives the string "null", which never matches, so nothing is read.
            val url = request?.url.toString()
            if (url.contains("queryVoteActivityDetail")) {
                // The text after the first "=" up to any "&" becomes the id, so "...?id=42" and
                // "...?id=42&x=1" both give "42".
                val split = url.split("=")
                if (split.size >= 2) {
                    // Locking on the activity keeps the id write and the rule check together when
                    // several resource requests arrive at once.
                    synchronized(this@BrowserVoteActivity) {
                        id = split[1].substringBefore("&")
                        showRuleDialog()
                    }
                }
            }
            // The request is only observed, and loading goes on through the parent client.
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            mProgressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            mProgressBar.visibility = View.GONE
            showComplete()
        }
    }

    override fun onRightClick(view: TitleBar) {
        // The label set by VoteBrowserChromeClient decides the action: the record label opens the
        // record page in a new browser screen, and any other label fetches the rules with isClick
        // true.
        if (rightTitle.contentEquals("投票记录"))
            start(this, "https://vote.example/vote_record", "投票记录")
        else
            getRule(true)
    }

    // The rule dialog is shown automatically only once per vote id
    private fun showRuleDialog() {
        val aBoolean = AppDataManager.getBoolean(id)
        // The stored flag stays false until a rule has been shown for this id. If the flag is
        // already true, the add is never reached.
        if (!aBoolean && synchronized(pendingRuleIds) { pendingRuleIds.add(id) }) {
            getRule()
        }
    }

    private fun getRule(isClick: Boolean = false) {
        // The id is copied so the callback clears and flags the id it started with, even if id
        // changes before the response.
        val ruleId = id
        CommonServiceRepository.queryBulletWindowByType(
            this,
            ruleId
        ) {
            // Only automatic fetches added the id, so only they remove it. Removing it lets a
            // failed or empty result be fetched again on the next detail request.
            if (!isClick) synchronized(pendingRuleIds) { pendingRuleIds.remove(ruleId) }
            if (it.responseStatus.isSuccess()) {
                if (it.result != null) {
                    if (it.result!!.voteRule.isNullOrEmpty()) {
                        // A click with no rule shows a placeholder dialog. An automatic fetch
                        // shows nothing and sets no flag.
                        if (isClick) {
                            EarningsRuleDialog.Builder(
                                this,
                                "暂无规则"
                            ).show()
                        }
                        return@queryBulletWindowByType
                    }
                    val builder = EarningsRuleDialog.Builder(
                        this,
                        "",
                        R.layout.dialog_vote_rule
                    )
                    builder.show()
                    builder.setImage(it.result!!.voteRule)
                    // From here on, showRuleDialog skips this id. A manual click sets the flag
                    // too.
                    AppDataManager.put(ruleId, true)
                }
            }
        }
    }

    inner class VoteBrowserChromeClient(view: BrowserView) :
        BrowserView.BrowserChromeClient(view) {
        override fun onReceivedTitle(view: WebView, title: String) {
            // Only an exact match with the vote title picks the rules label. Any other title picks
            // the record label.
            if ("投票" == title) {
                setTitle("投票")
                rightTitle = "投票规则"
            } else {
                setTitle("投票活动")
                rightTitle = "投票记录"
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            mProgressBar.progress = newProgress
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, BrowserVoteActivity::class.java)
                .putExtra("url", "${base_url}/vote_list")
            // A context that is not an Activity has no task to launch into, so the new-task flag
            // is needed.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }

        @JvmStatic
        fun startDetails(context: Context, id: String) {
            val starter = Intent(context, BrowserVoteActivity::class.java)
                .putExtra("url", "${base_url}/vote_details?id=$id")
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }


        @JvmStatic
        fun getIntent(context: Context): Intent {
            var starter = Intent(context, BrowserVoteActivity::class.java)
                .putExtra("url", "${base_url}/vote_list")
            if (context !is Activity) {
                starter = starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return starter
        }

        private const val base_url = "https://vote.example"
    }
}
