/*
 * Shows one blind box's details: initView reads the "id" and "isMyBox" extras, configures and
 * loads an embedded web page, and initData fetches the box through BoxServiceRepository. On
 * success, setData fills the header, counts, price, favourite state, prize list and sale button.
 * The loaded bean is then kept in dataBean, and a chain of balance and pay-way requests sets cb
 * for the purchase dialog. Clicks use dataBean to toggle the favourite, share a bitmap, and either
 * open an owned box or create an order that continues in OrderPayActivity. The id extra must be
 * read before initData runs, since every request uses it.
 */
package com.brimetro.newmusicTrend.ui.box.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.box.BoxDetailsBean
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.AppActivityBoxDetailBinding
import com.brimetro.newmusicTrend.http.glide.GlideApp
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.ui.box.dialog.OpenBoxDialog
import com.brimetro.newmusicTrend.ui.dialog.NewShareDialog
import com.brimetro.newmusicTrend.ui.dialog.StartingDialog
import com.brimetro.newmusicTrend.ui.dialog.WaitDialog
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity
import com.brimetro.newmusicTrend.ui.nftcd.dialog.NFTCDPayNewDialog
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity
import com.brimetro.newmusicTrend.ui.repository.BoxServiceRepository
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity
import com.brimetro.newmusicTrend.utils.CommonUtils
import com.brimetro.newmusicTrend.utils.DateTimeUtil
import com.brimetro.newmusicTrend.utils.getPrice
import com.brimetro.newmusicTrend.widget.BrowserView
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.text.DecimalFormat
import java.text.SimpleDateFormat

/**
 * 盲盒详情
 *
 */
class BoxDetailsActivity :
    AppActivity<AppActivityBoxDetailBinding?>(),
    StatusAction {
    /**
     * Last successfully loaded details; null until the first load succeeds, so the buy, favourite
     * and share handlers do nothing or show a toast before then. cdNftEnablePayWay relies on it
     * being set before getQueryAccountBalance is called.
     */
    private var dataBean: BoxDetailsBean? = null
    /**
     * Drawables for the favourite and non-favourite states; initView gives them bounds because
     * setCompoundDrawables draws with the drawable's existing bounds, not its intrinsic size.
     */
    private var drawableSc: Drawable? = null
    private var drawableUnSc: Drawable? = null
    /**
     * Local favourite flag, seeded from result.isInterest in setData and flipped in onClick as
     * soon as the request is sent, without waiting for the server's reply.
     */
    private var isCollection: Boolean = false

    /**
     * Builder kept in a field so the dialog's own click listener can dismiss it before the order
     * request starts.
     */
    var nftcdPayDialog: NFTCDPayNewDialog.Builder? = null

    /**
     * Created only for a box on sale whose saleTime is still ahead; onDestroy cancels it so onTick
     * stops writing to views.
     */
    private var timer: CountDownTimer? = null

    /**
     * Read from the intent extras; when true, setData shows hold price and hold time instead of
     * sale info, and the main button opens the box rather than buying.
     */
    private var isMyBox = false
    override fun getViewBind(): AppActivityBoxDetailBinding? {
        return AppActivityBoxDetailBinding.inflate(layoutInflater)
    }

    /**
     * The loading dialog shown here is hidden in initData's response callback.
     */
    override fun initView() {
        showDialog()
        mBD!!.homeTopView.bindLifecycle(this.getLifecycle())
        drawableSc = AppCompatResources.getDrawable(this, R.drawable.ic_box_sc)
        drawableSc?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }

        drawableUnSc = AppCompatResources.getDrawable(this, R.drawable.ic_box_unsc)
        drawableUnSc?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }

        // A missing or null "id" extra throws here; start(context, id) passes its id argument
        // through unchanged.
        id = getString("id")!!

        isMyBox = getBoolean("isMyBox")

        setOnClickListener(mBD!!.ivBack, mBD!!.listAlbum, mBD!!.btn, mBD!!.ivCollection, mBD!!.tvShare)

        setSetting()

        // The page URL carries the box id as nftCdId; setSetting has already run, so the clients
        // and JavaScript settings apply to this first load.
        mBD!!.webView.loadUrl(
            CommonUtils.addUrlParameter("https://h5.shop.example/blindboxDetails", "nftCdId", getString("id"))
        )
    }

    /**
     * Binds one row per prize with name, probability and price. The price is divided by 100 and
     * formatted with dfs, e.g. 1999 becomes "¥19.99" and 1200 becomes "¥12".
     */
    private fun initRecyclerview(prizeList: MutableList<BoxDetailsBean.PrizeListBean?>) {
        val commonAdapter: CommonAdapter<BoxDetailsBean.PrizeListBean?> = object :
            CommonAdapter<BoxDetailsBean.PrizeListBean?>(context, R.layout.item_album_info, prizeList) {
            override fun convert(holder: ViewHolder?, t: BoxDetailsBean.PrizeListBean?, position: Int) {
                holder!!.setText(R.id.tv_name, t!!.prizeName)
                holder.setText(R.id.tv_rate, t.prizeProbability)
                holder.setText(R.id.tv_price, "¥" + dfs.format(t.price.toFloat() / 100))
            }
        }

        mBD!!.listAlbum.setLayoutManager(LinearLayoutManager(this))
        mBD!!.listAlbum.setAdapter(commonAdapter)
    }

    /**
     * Created once and reused; each call to startingDialog only replaces its text.
     */
    private var startingbd: StartingDialog.Builder? = null

    /**
     * Wait dialog used only while an order is being created, separate from the base class loading
     * dialog that showDialog and hideDialog control.
     */
    private var mDialog: BaseDialog? = null

    /**
     * Creates the wait dialog lazily and shows it only if it is not already showing, so repeated
     * calls do not stack dialogs.
     */
    fun showCreateOrderDialog() {
        if (context == null) return
        if (mDialog == null) {
            mDialog = WaitDialog.Builder(context).create()
        }
        if (!mDialog!!.isShowing) {
            mDialog?.show()
        }
    }

    fun hideLoading() {
        mDialog?.dismiss()
    }

    /**
     * Also called from the countdown's onFinish to refresh the page. On failure the status layout
     * shows an error whose retry shows the loading dialog and repeats this request.
     */
    override fun initData() {
        BoxServiceRepository.getHomeBanner(this, id) { response ->
            hideDialog()
            // setData runs before dataBean is stored; getQueryAccountBalance comes last because
            // its chained pay-way request reads dataBean.
            if (response.responseStatus.isSuccess) {
                setData(response.result)
                dataBean = response.result
                getQueryAccountBalance()
            } else {
                showError { v: View? ->
                    showDialog()
                    initData()
                }
            }
        }
    }
    private var id = ""
    /**
     * Balance value passed to the pay dialog. It stays null if the balance query fails or has not
     * answered, and cdNftEnablePayWay may overwrite it with "-1".
     */
    private var cb: String? = null

    fun getQueryAccountBalance() {

        // Only a successful balance response sets cb and starts the pay-way query, so the pay-way
        // result always lands after cb has been set.
        MarketServiceRepository.getQueryAccountBalance(this) { response ->
            if (response.responseStatus.isSuccess) {
                cb = response.result!!.cb
                cdNftEnablePayWay()
            }
        }
    }

    private fun setData(result: BoxDetailsBean?) {
        if (result == null) return

        // An empty 3D link falls back to the image link, using type 0 for the image and type 3 for
        // the 3D link.
        if (TextUtils.isEmpty(result.nftThreeUrl)) {
            mBD!!.homeTopView.setTypeAndData(0, result.nftImageLink)
        } else {
            mBD!!.homeTopView.setTypeAndData(3, result.nftThreeUrl)
        }

        mBD!!.tvPublishNum.text = "发行" + result.totalNum + "份"
        mBD!!.tvNum.text = "已售" + result.sellNum + "份"

        mBD!!.tvBoxName.text = result.nftCdName
        mBD!!.tvPrice.text = "¥" + result.actualPrice

        isCollection = result.isInterest
        if (result.isInterest) {
            mBD!!.ivCollection.text = "已收藏"
            mBD!!.ivCollection.setCompoundDrawables(null, drawableSc, null, null)
        } else {
            mBD!!.ivCollection.setCompoundDrawables(null, drawableUnSc, null, null)
            mBD!!.ivCollection.text = "收藏"
        }

        // The prize list is shown only when the server sends one; a null list leaves the list view
        // unbound.
        result.prizeList?.let { initRecyclerview(it) }

        // For an owned box the sale block and price are hidden and the bottom bar shows the hold
        // price and the hold time.
        if (isMyBox) {
            mBD!!.ll.visibility = View.GONE
            mBD!!.tvPrice.visibility = View.GONE
            mBD!!.llButtom.visibility = View.VISIBLE
            mBD!!.tvFxf.text = "¥" + result.holdPrice.getPrice()
            mBD!!.tvAllnum.text =
                DateTimeUtil.format(result.holdTime, "yyyy.MM.dd HH:mm:ss")
        } else {
            // 0 leads to the buy or countdown states, 1 to "sold out", 2 to "sale stopped"; any
            // other value leaves the button as the layout defines it.
            when (result.saleStatus) {
                0 -> {
                    // When pre equals 2 the button gets its label with no sale-time check.
                    if (result.pre == 2) {
                        mBD!!.btn.text = "立即持有"
                    } else {
                        // A future saleTime locks the button and shows the blurred countdown. For
                        // example, a saleTime one hour ahead gives a difference of 3,600,000 ms,
                        // which is above 0. The timer itself runs for distanceTime as sent by the
                        // server, not for this difference.
                        if (result.saleTime - System.currentTimeMillis() > 0) {
                            mBD!!.btn.isEnabled = false
                            mBD!!.btn.setBackgroundColor(Color.parseColor("#ffb5b5b5"))
                            mBD!!.btn.text = "立即持有"
                            mBD!!.relativeBlur.visibility = View.VISIBLE

                            // DateFormat.format accepts a Number as epoch milliseconds, so the
                            // Long saleTime is formatted directly, in the device's default time
                            // zone.
                            val dateFormat = SimpleDateFormat("yyyy年MM月dd日")
                            val time = dateFormat.format(result.saleTime)
                            mBD!!.tvSaleTime.text = time + "开售"

                            timer =
                                object : CountDownTimer(result.distanceTime, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        CommonUtils.getMinuteSecond(
                                            mBD!!.tvDay,
                                            mBD!!.tvHour,
                                            mBD!!.tvM,
                                            mBD!!.tvS,
                                            millisUntilFinished,
                                        )
                                    }

                                    // When the countdown ends the details are fetched again, and
                                    // the button is unlocked here without waiting for that
                                    // response.
                                    override fun onFinish() {
                                        initData()
                                        mBD!!.relativeBlur.visibility = View.GONE
                                        mBD!!.btn.isEnabled = true
                                        mBD!!.btn.text = "立即持有"
                                        mBD!!.btn.setBackgroundColor(Color.parseColor("#FFE500"))
                                    }
                                }
                            timer!!.start()
                        } else {
                            mBD!!.btn.isEnabled = true
                            mBD!!.btn.text = "立即持有"
                        }
                    }
                }
                1 -> {
                    mBD!!.btn.isEnabled = false
                    mBD!!.btn.setBackgroundColor(Color.parseColor("#ffb5b5b5"))
                    mBD!!.btn.text = "已售罄"
                }
                2 -> {
                    mBD!!.btn.isEnabled = false
                    mBD!!.btn.setBackgroundColor(Color.parseColor("#ffb5b5b5"))
                    mBD!!.btn.text = "已停售"
                }
            }
        }
    }

    /**
     * Branches on the clicked view's id; any id without a branch is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.btn -> {
                // An owned box opens OpenBoxDialog with the "castId" extra, and the activity
                // closes once the box is opened.
                if (isMyBox) {
                    val builder = OpenBoxDialog.Companion.Builder(this, getString("castId"))
                    builder.setOnOpenBoxListener { finish() }
                    builder.show()
                    return
                }

                // The sale status is checked again here with a toast, then the pay dialog opens
                // only if showFirstCertificationDialog returns true.
                dataBean?.let {
                    if (it.saleStatus == 1) {
                        ToastUtils.show("当前唱片已售罄")
                        return
                    } else if (it.saleStatus == 2) {
                        ToastUtils.show("当前唱片已停售")
                        return
                    }

                    if (MyWalletActivity.showFirstCertificationDialog(this, true)) {
                        showNFTCDPayDialog(it)
                    }
                }
            }

            R.id.iv_collection -> {
                dataBean?.let {
                    val map = mutableMapOf<String, String>()
                    map["cdNftId"] = it.cdNftId
                    // Removing a favourite needs no session check, but adding one sends a
                    // signed-out user to sign-in first. In both branches the icon and text change
                    // right away, and a failed request does not revert them.
                    if (isCollection) {
                        NFTServiceRepository.delCollection(map, this) { }
                        isCollection = false
                        mBD!!.ivCollection.setCompoundDrawables(null, drawableUnSc, null, null)
                        mBD!!.ivCollection.text = "收藏"
                    } else {
                        if (!Session.isSessionOpend()) {
                            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
                            return
                        }
                        mBD!!.ivCollection.setCompoundDrawables(null, drawableSc, null, null)
                        NFTServiceRepository.addCollection(map, this)

                        isCollection = true
                        mBD!!.ivCollection.text = "已收藏"
                    }
                }
            }

            R.id.tv_share -> {
                if (dataBean == null) {
                    ToastUtils.show("暂无数据，请退出重试")
                    return
                }

                // Sharing needs loaded data and an open session before the image request starts.
                if (!Session.isSessionOpend()) {
                    LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
                    return
                }
                // The share dialog needs the image as a Bitmap, so it is shown only after Glide
                // delivers the image. The loading dialog is hidden on the ready, failed and
                // cleared callbacks.
                showDialog()
                GlideApp.with(context).asBitmap().load(dataBean?.nftImage).into(
                    object : CustomTarget<Bitmap?>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            hideDialog()
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            hideDialog()
                        }
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            hideDialog()
                            // The share link is built from the "id" extra, not from dataBean.
                            val url = "https://h5.shop.example/blindbox?nftCdId=" + getString("id")
                            NewShareDialog
                                .Builder(
                                    context,
                                    null,
                                    resource,
                                    url,
                                    dataBean?.nftCdName,
                                )
                                .show()
                        }
                    },
                )
            }
            else -> {}
        }
    }

    /**
     * The "0.##" pattern keeps at most two decimals and drops trailing zeros, e.g. 12.5 becomes
     * "12.5" and 12.0 becomes "12".
     */
    val dfs = DecimalFormat("0.##")

    /**
     * Joins every enabled pay type into a comma string, e.g. types 1 and 2 give "1,2,". That
     * string has no "3", so cb becomes "-1". A failed or empty response leaves cb as the balance
     * query set it.
     */
    private fun cdNftEnablePayWay() {
        NFTServiceRepository.cdNftEnablePayWay(
            dataBean!!.cdNftId,
        ) { response ->
            if (response.responseStatus.isSuccess && response.result!!.isNotEmpty()) {
                var payTypes = ""

                for (item in response.result!!) {
                    payTypes += item.payType.toString() + ","
                }
                // Without pay type 3 the balance option is disabled
                if (!payTypes.contains("3")) {
                    cb = "-1"
                }
            }
        }
    }

    /**
     * Builds the purchase dialog from the loaded details and the current value of cb, so a cb
     * still on its way from the server is not seen by this dialog.
     */
    private fun showNFTCDPayDialog(data: BoxDetailsBean) {
        nftcdPayDialog =
            NFTCDPayNewDialog.Builder(
                this,
                data.cdNftId,
                data.nftImage,
                data.nftCdName,
                data.showName,
                data.price,
                data.limitBuycount,
                cb,
                object : NFTCDPayNewDialog.ClickListener {
                    override fun showNotice() {
                        BrowserActivity.start(
                            this@BoxDetailsActivity,
                            "https://h5.shop.example/purchaseInformation",
                            "用户须知",
                        )
                    }

                    // num is the quantity chosen in the dialog. The pay dialog closes and the wait
                    // dialog shows while the order request runs; the wait dialog is dismissed
                    // after every outcome.
                    override fun click(num: Int) {
                        showCreateOrderDialog()
                        nftcdPayDialog!!.dismiss()

                        val map = mutableMapOf<String, Any>()
                        map["cdNftId"] = data.cdNftId
                        map["platform"] = 1
                        map["formH5"] = 0
                        map["count"] = num
                        // Requires an account in the session; a null account throws here before
                        // any request is sent.
                        map["account"] = Session.tryToGetAccount()!!
                        map["orderType"] = 1
                        NFTServiceRepository.crateOrder(
                            this@BoxDetailsActivity,
                            map,
                        ) { response ->
                            if (response.responseStatus.isSuccess) {
                                // The order amount is divided by 100 and formatted with dfs before
                                // it is passed on, e.g. 4990 becomes "49.9".
                                OrderPayActivity.launch(
                                    this@BoxDetailsActivity,
                                    data.nftCdName,
                                    dfs.format(response.result!!.amount.toFloat() / 100),
                                    data.cdNftId,
                                    num,
                                    response.result,
                                    response.result!!.orderCloseTime,
                                    true,
                                )
                            } else if (response.responseStatus.responseCode == "6010") {
                                // Response codes "6010" and "6011" both open the reusable starting
                                // dialog with the server message; any other failure only shows a
                                // toast.
                                startingDialog(response.responseStatus.responseCodeOrMsg)
                            } else if (response.responseStatus.responseCode == "6011") {
                                startingDialog(response.responseStatus.responseCodeOrMsg)
                            } else {
                                ToastUtils.show(response.responseStatus.responseCodeOrMsg)
                            }
                            mDialog?.dismiss()
                        }
                    }
                },
            )
        nftcdPayDialog!!.show()
    }

    /**
     * The listener is attached only when the builder is first created, so every showing opens
     * OrderActivity with the same argument.
     */
    private fun startingDialog(msg: String?) {
        if (startingbd == null) {
            startingbd =
                StartingDialog.Builder(this).setListener {
                    OrderActivity.start(this@BoxDetailsActivity, 4001)
                }
        }
        startingbd?.setContent(msg)
        startingbd?.show()
    }

    /**
     * Used by StatusAction for showError in initData.
     */
    override fun getStatusLayout(): StatusLayout? {
        return mBD!!.status
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String?) {
            // Opens the screen as a box that is not owned, with an empty castId.
            start(context, id, false, "")
        }

        @JvmStatic
        fun getIntent(context: Context, id: String?): Intent {
            val intent = Intent(context, BoxDetailsActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }

        @JvmStatic
        fun start(context: Context, id: String?, isMyBox: Boolean, castId: String?) {
            val intent = Intent(context, BoxDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("castId", castId)
            intent.putExtra("isMyBox", isMyBox)
            context.startActivity(intent)
        }
    }

    /**
     * Installs the app's browser clients and enables JavaScript, DOM storage, file access and
     * geolocation. MIXED_CONTENT_COMPATIBILITY_MODE lets the page load some insecure sub-resources
     * as the platform decides.
     */
    private fun setSetting() {
        mBD!!.webView.webViewClient = BrowserView.BrowserViewClient()
        mBD!!.webView.setWebChromeClient(BrowserView.BrowserChromeClient(mBD!!.webView))
        val webSettings = mBD!!.webView.settings
        webSettings.allowFileAccess = true
        webSettings.setGeolocationEnabled(true)

        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true

        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mBD!!.webView.isVerticalScrollBarEnabled = false
        mBD!!.webView.isHorizontalScrollBarEnabled = false
    }


    /**
     * Stops, clears and destroys the web view, then cancels any countdown so it does not tick
     * against a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBD!!.webView.stopLoading()
        mBD!!.webView.clearHistory()
        mBD!!.webView.setWebChromeClient(null)
        mBD!!.webView.removeAllViews()
        mBD!!.webView.destroy()
        if (timer != null) {
            timer!!.cancel()
        }
    }
}
