/*
 * Shows a digital album's web page in a WebView and drives sharing and buying of that album from
 * native code. initData fetches the album details into dataBean asynchronously, and both the share
 * button (onRightClick) and the buy button (onClick, then sellMusic) do nothing until it has
 * arrived. The page can ask for the user's access token through the JavaScript bridge, which
 * answers only while the WebView shows the album host over https. A purchase passes sale-status
 * and real-name checks, then the pay dialog and order creation behind a wait dialog, and ends on
 * the order pay screen or an error dialog or toast.
 */
package com.brimetro.newmusicTrend.ui.detail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.bar.TitleBar
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.aop.CheckLogin
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ActivityFansWebDetailBinding
import com.brimetro.newmusicTrend.http.glide.GlideApp
import com.brimetro.newmusicTrend.ui.detail.dialog.FansAlbumPayDialog
import com.brimetro.newmusicTrend.ui.detail.dialog.NewDetailShareDialog
import com.brimetro.newmusicTrend.ui.dialog.FansDialog
import com.brimetro.newmusicTrend.ui.dialog.StartingDialog
import com.brimetro.newmusicTrend.ui.dialog.WaitDialog
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity
import com.brimetro.newmusicTrend.utils.HandlerUtils
import com.brimetro.newmusicTrend.widget.BrowserView
import java.text.DecimalFormat
import java.util.HashMap

class FansWebDetailActivity : AppActivity<ActivityFansWebDetailBinding>() {

    /**
     * Album details from initData; null until that request succeeds, and share and purchase both
     * return early while it is null.
     */
    var dataBean: DetailBean? = null
    /**
     * Built once on first use in fansDialog() and reused; its listener re-enters the purchase flow
     * through sellMusic.
     */
    private var fansDialog: FansDialog.Builder? = null
    //创建订单状态弹框
    private var mDialog: BaseDialog? = null
    /**
     * Created lazily by startingDialog() and reused, so only the message text changes between
     * error codes.
     */
    private var startingbd: StartingDialog.Builder? = null
    /**
     * Drops trailing zeros: 12.5 prints as 12.5, 10.0 as 10 and 3.456 as 3.46.
     */
    private val dfs = DecimalFormat("0.##")
    companion object {
        private const val CD_NFT_ID = "cdNftId"
        // Host that getTokens() requires of the current page before it hands the token to
        // JavaScript; the album URLs in initView and onRightClick use the same host.
        private const val ALBUM_HOST = "music.example"
        // The id travels as an intent extra under CD_NFT_ID and may be null.
        fun start(context: Context, cdNftId: String?) {
            val intent = Intent(context, FansWebDetailActivity::class.java)
            intent.putExtra(CD_NFT_ID, cdNftId)
            context.startActivity(intent)
        }
    }


    /**
     * tvSupport is the view registered for clicks in initView, and a click starts the purchase
     * checks in sellMusic.
     */
    @CheckLogin
    override fun onClick(view: View) {
        sellMusic()
    }

    override fun getViewBind(): ActivityFansWebDetailBinding {
        return ActivityFansWebDetailBinding.inflate(layoutInflater)
    }

    /**
     * Returning false lets the WebView load every navigation itself, including links away from the
     * album host.
     */
    class BrowserClient : BrowserView.BrowserViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }
    }

    override fun initView() {
        // Reads the id under the same key that start() writes and puts it straight into the query
        // string below.
        val string = getString("cdNftId")
        mBD.webView.setLifecycleOwner(this)

        mBD.webView.setBrowserViewClient(BrowserClient())
        mBD.webView.loadUrl("https://music.example/digital_album?cdNftId=$string")
        // Exposes JSInterface to page scripts as pixbeJsHandler; its @JavascriptInterface methods
        // are called on a WebView background thread, not the main thread.
        mBD.webView.addJavascriptInterface(JSInterface(), "pixbeJsHandler")
        setOnClickListener(mBD.tvSupport)
    }

    override fun onRightClick(titleBar: TitleBar) {
        dataBean?.let {
            // Asks the server for the album's share flag before any bitmap work; a failed request
            // and any flag other than 1 both end in the same no-sharing toast.
            MusicServiceRepository.queryMusicFlagVo(this, it.cdNftId.toString(), "", 0) { result ->
                if (result.responseStatus.isSuccess) {
                   val shareFlag = result.result!!.shareFlag
                    if (shareFlag==1) {
                        // The wait dialog stays up while the cover bitmap loads, and each Glide
                        // callback below hides it.
                        showDialog()
                        GlideApp.with(context)
                            .asBitmap()
                            .load(dataBean?.nftCover)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    hideDialog()
                                }
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    hideDialog()
                                }
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    hideDialog()
                                    // The share link is rebuilt from the launch id rather than
                                    // from dataBean, so it matches the page loaded in initView.
                                    val shareUrl = "https://music.example/digital_album?cdNftId=" + getString("cdNftId")
                                    NewDetailShareDialog.Builder(context, dataBean, resource, shareUrl).show()
                                }
                            })
                    }else{
                        ToastUtils.show("该唱片禁止分享")
                    }
                }else{
                    ToastUtils.show("该唱片禁止分享")
                }
            }
        }
    }

    /**
     * Inner class so the page's calls can reach the activity's WebView and thread helpers.
     */
    inner class JSInterface {
        @JavascriptInterface
        fun getTokenForAndroid() {
            // Hops to the main thread because bridge calls arrive off it and WebView methods must
            // run on the UI thread.
            HandlerUtils.getInstance().postMain { getTokens() }
        }

        private fun getTokens() {
            // The token is read before the URL check but is sent only when that check passes.
            val token = Session.tryToGetAccessToken()
            runOnUiThread {
                // If the WebView has no current URL the lambda returns and nothing is sent.
                val uri = Uri.parse(mBD.webView.url ?: return@runOnUiThread)
                // Scheme and host are both compared case-insensitively: an https page on
                // ALBUM_HOST passes, while plain http on that host or https on any other host gets
                // no token.
                if ("https".equals(uri.scheme, ignoreCase = true) && ALBUM_HOST.equals(uri.host, ignoreCase = true)) {
                    // Calls the page's setToken function with the token inside a single-quoted
                    // JavaScript string.
                    mBD.webView.loadUrl("javascript:setToken('$token')")
                }
            }
        }

        @JavascriptInterface
        fun h5CallShare(url: String) {
        }
    }

    /**
     * Shows the same builder on each call; confirming it runs sellMusic again.
     */
    private fun fansDialog() {
        if (fansDialog == null) {
            fansDialog =
                FansDialog.Builder(this).setListener { sellMusic() }
        }
        fansDialog!!.show()
    }

    /**
     * A local copy of the field gives the checks below one non-null snapshot.
     */
    private fun sellMusic() {
        val dataBean = dataBean ?: return
        // saleStatus 1 and 2 each stop with a toast; any other value moves on to the real-name
        // check.
        if (dataBean.saleStatus == 1) {
            ToastUtils.show("当前唱片已售罄")
        } else if (dataBean.saleStatus == 2) {
            ToastUtils.show("当前唱片已停售")
        } else {
            // realNameBuy 0 opens the pay dialog directly, 1 opens it only when
            // showFirstCertificationDialog returns true, and any other value does nothing.
            if (dataBean.realNameBuy == 0) {
                showBuyDialog()
            } else if (dataBean.realNameBuy == 1) {
                val isShow = MyWalletActivity.showFirstCertificationDialog(context, true)
                if (isShow) {
                    showBuyDialog()
                }
            }
        }
    }

    private fun showBuyDialog() {
        val cdNftId = getString(CD_NFT_ID)
        // dataBean is non-null here because both calls to this method sit in sellMusic after its
        // null check.
        val backgroundCardDialog = FansAlbumPayDialog.Builder(this, dataBean!!)
        // The pay dialog reports the chosen count; the wait dialog goes up and the pay dialog
        // closes before the order request, whose map carries the id, count and account with fixed
        // platform, formH5 and orderType values.
        backgroundCardDialog.onItemClickListener = { count ->
            showCreateOrderDialog()
            backgroundCardDialog.dismiss()
            val param: MutableMap<String, Any> = HashMap()
            param[CD_NFT_ID] = cdNftId
            param["platform"] = 1
            param["formH5"] = 0
            param["count"] = count
            param["account"] = Session.tryToGetAccount()
            param["orderType"] = 1
            NFTServiceRepository.crateOrder(this, param) { result ->
                if (result.responseStatus.isSuccess) {
                    val detailBean = dataBean!!
                    val payBean = result.result as PayBean2
                    // The amount is divided by 100 and formatted with dfs, so 1250 is shown as
                    // 12.5 and 1000 as 10.
                    OrderPayActivity.launch(
                        this@FansWebDetailActivity,
                        detailBean.name,
                        dfs.format(payBean.amount.toFloat() / 100),
                        cdNftId,
                        count,
                        payBean,
                        payBean.orderCloseTime, false, 2
                    )
                } else {
                    // Codes 6010 and 6011 both show the starting dialog with the server message,
                    // and its confirm opens OrderActivity; any other failure only shows a toast.
                    if (result.responseStatus.responseCode == "6010") {
                        startingDialog(result.responseStatus.responseCodeOrMsg)
                    } else if (result.responseStatus.responseCode == "6011") {
                        startingDialog(result.responseStatus.responseCodeOrMsg)
                    } else {
                        ToastUtils.show(result.responseStatus.responseCodeOrMsg)
                    }
                }
                // Runs after both success and failure, so the wait dialog from
                // showCreateOrderDialog closes whatever the outcome.
                mDialog?.dismiss()
            }
        }
        backgroundCardDialog.show()
    }

    private fun startingDialog(msg: String) {
        if (startingbd == null) {
            startingbd = StartingDialog.Builder(this).setListener {
                val intent = Intent(activity, OrderActivity::class.java)
                startActivity(intent)
            }
        }
        // setContent runs on every call, so a later error shows its own message in the reused
        // dialog.
        startingbd!!.setContent(msg)
        startingbd!!.show()
    }


    private fun showCreateOrderDialog() {
        if (context == null) {
            return
        }
        if (mDialog == null) {
            mDialog = WaitDialog.Builder(context).create()
        }
        // The isShowing check keeps a second order attempt from showing the same dialog twice.
        if (!mDialog!!.isShowing) mDialog!!.show()
    }


    /**
     * Fills dataBean asynchronously; until this succeeds, share and buy do nothing.
     */
    override fun initData() {
        NFTServiceRepository.purchaseDetails(this, getString(CD_NFT_ID)) { result ->
            if (result.responseStatus.isSuccess) {
                val data = result.result
                dataBean = data
                title = data!!.name
            }
        }
    }


}
