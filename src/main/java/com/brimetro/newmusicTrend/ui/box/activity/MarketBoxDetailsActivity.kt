/*
 * Shows the detail page of one blind box. It reads the box id from the intent, loads a web page
 * for that id, fetches the box data from BoxServiceRepository and fills the header, prize list and
 * buy button from it. initData relies on the id that initView reads. The fetched bean is kept in
 * dataBean, which the buy, share, sell and collection handlers need and which stays null until the
 * fetch succeeds. Before a sale opens, a CountDownTimer drives the buy button, and onDestroy
 * cancels it; selling first asks MarketServiceRepository whether the user qualifies, then opens
 * one of two dialogs.
 */
package com.brimetro.newmusicTrend.ui.box.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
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
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ActivityMarketBoxDetailBinding
import com.brimetro.newmusicTrend.http.glide.GlideApp
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.ui.dialog.MarketBoxDialog
import com.brimetro.newmusicTrend.ui.dialog.NewShareDialog
import com.brimetro.newmusicTrend.ui.dialog.OneOrderDialog
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean
import com.brimetro.newmusicTrend.ui.repository.BoxServiceRepository
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity
import com.brimetro.newmusicTrend.utils.CommonUtils
import com.brimetro.newmusicTrend.widget.BrowserView
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.text.DecimalFormat
import java.util.HashMap

class MarketBoxDetailsActivity : AppActivity<ActivityMarketBoxDetailBinding>(), StatusAction {

    private var builder: MarketBoxDialog.Builder? = null
    private var oneBuilder: OneOrderDialog.Builder? = null
    /**
     * Kept so onDestroy can cancel a running sale countdown; it is set only when the sale time is
     * still ahead.
     */
    private var timer: CountDownTimer? = null
    private var id = ""
    private var mDialog: BaseDialog? = null
    private var isMyBox = false
    /**
     * Null until the detail request succeeds, so the click handlers test it before use; its
     * goodsId is overwritten with the id from the intent.
     */
    private var dataBean: BoxDetailsBean? = null
    /**
     * Local flag that starts false and is flipped at once on each tap of the collection icon,
     * without waiting for the server reply.
     */
    private var isCollection = false
    /**
     * Filled and sized in initView, because setCompoundDrawables draws a drawable at its own
     * bounds, and without setBounds it would have no size.
     */
    private var drawableSc: Drawable? = null
    private var drawableUnSc: Drawable? = null
    /**
     * Prices are divided by 100 and formatted here with at most two decimals and no trailing
     * zeros, so 1999 shows as 19.99, 1050 as 10.5 and 1000 as 10.
     */
    val dfs = DecimalFormat("0.##")

    companion object {
        // Puts id, castId and isMyBox into the intent; the other two builders set only the id
        // extra.
        fun start(context: Context, id: String?, isMyBox: Boolean, castId: String?) {
            val intent = Intent(context, MarketBoxDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("castId", castId)
            intent.putExtra("isMyBox", isMyBox)
            context.startActivity(intent)
        }


        @JvmStatic
        fun start(context: Context, id: String?) {
            val intent = Intent(context, MarketBoxDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getIntent(context: Context, id: String?): Intent {
            val intent = Intent(context, MarketBoxDetailsActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }

    override fun getViewBind(): ActivityMarketBoxDetailBinding {
        return ActivityMarketBoxDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        drawableSc = AppCompatResources.getDrawable(this, R.drawable.ic_box_sc)
        drawableSc?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
        drawableUnSc = AppCompatResources.getDrawable(this, R.drawable.ic_box_unsc)
        drawableUnSc?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
        // The id is read once here for initData and the collection and sell paths; the web page
        // and share link read the extra again.
        id = getString("id")
        isMyBox = getBoolean("isMyBox")
        setOnClickListener(
            mBD.ivBack,
            mBD.listAlbum,
            mBD.btn,
            mBD.ivCollection,
            mBD.tvShare,
            mBD.llSell
        )
        // Clients and settings are applied before loadUrl, so the first page load already runs
        // with JavaScript and DOM storage enabled.
        setSetting()
        mBD.webView.loadUrl(
            CommonUtils.addUrlParameter(
                "https://web.boxshop.example/blindboxDetails",
                "nftCdId",
                getString("id")
            )
        )
    }

    /**
     * Binds each prize to a row showing its name, its probability text as given and its price
     * divided by 100; every call replaces the adapter and layout manager.
     */
    private fun initRecyclerview(prizeList: List<BoxDetailsBean.PrizeListBean>) {
        val adapter =
            object :
                CommonAdapter<BoxDetailsBean.PrizeListBean>(
                    getContext(),
                    R.layout.item_album_info,
                    prizeList
                ) {
                override fun convert(
                    holder: ViewHolder,
                    info: BoxDetailsBean.PrizeListBean,
                    position: Int
                ) {
                    holder.setText(R.id.tv_name, info.prizeName)
                    holder.setText(R.id.tv_rate, info.prizeProbability)
                    holder.setText(
                        R.id.tv_price,
                        "¥" + dfs.format(info.price.toFloat() / 100)
                    )
                }
            }
        mBD.listAlbum.layoutManager = LinearLayoutManager(this)
        mBD.listAlbum.adapter = adapter
    }

    /**
     * Shows the loading dialog and requests the box by id. On success it renders the box and
     * stores it in dataBean; on failure the status layout shows an error whose retry calls
     * initData again.
     */
    override fun initData() {
        showDialog()
        BoxServiceRepository.getMarketGoodsInfoById(
            this,
            id
        ) { result: DataResult<BoxDetailsBean?> ->
            hideDialog()
            if (result.responseStatus.isSuccess) {
                setData(result.result)
                // Stored after setData, so dataBean is still null while the views are being
                // filled.
                dataBean = result.result
                dataBean?.goodsId = id
            } else {
                showError { initData() }
            }
        }
    }

    /**
     * A null result leaves every view as it was.
     */
    private fun setData(result: BoxDetailsBean?) {
        if (result != null) {
            GlideUtils.loadPicToImageView(this, result.nftImage, mBD.homeTopView)
            mBD.tvBoxName.text = result.cdNftName
            mBD.tvPrice.text = "¥" + dfs.format(result.price.toFloat() / 100)
            result.prizeList?.let {
                initRecyclerview(it)
            }

            mBD.tvAllnum.text = result.num
            mBD.tvFxf.text = result.publisher
            mBD.tvSellNum.text = result.sellNum.toString() + "份"

            // Status 0 leaves the button usable or counting down, 1 and 2 disable it with a grey
            // background and a final label, and any other value changes nothing.
            when (result.saleStatus) {
                0 -> {
                    // A pre of 2 sets the buy label at once and skips the sale-time check.
                    // Otherwise a sale time still in the future starts the countdown, and a past
                    // one enables the button.
                    if (result.pre == 2) {
                        mBD.btn.text = "立即持有"
                    } else if (result.saleTime - System.currentTimeMillis() > 0) {
                        mBD.btn.isEnabled = false
                        // Counts down distanceTime in one-second steps: 65000 gives about 65
                        // ticks, each hiding the price and showing the remaining time, and
                        // onFinish re-enables the button.
                        timer =
                            object :
                                CountDownTimer(result.distanceTime, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    mBD.tvPrice.visibility = View.GONE
                                    mBD.btn.text =
                                        "开售倒计时" + CommonUtils
                                            .formatCountDown(millisUntilFinished)
                                }

                                override fun onFinish() {
                                    mBD.btn.isEnabled = true
                                    mBD.btn.text = "立即持有"
                                }
                            }
                        timer?.start()
                    } else {
                        mBD.btn.isEnabled = true
                        mBD.btn.text = "立即持有"
                    }
                }
                1 -> {
                    mBD.btn.isEnabled = false
                    mBD.btn.setBackgroundColor(Color.parseColor("#ffb5b5b5"))
                    mBD.btn.text = "已售罄"
                }
                2 -> {
                    mBD.btn.isEnabled = false
                    mBD.btn.setBackgroundColor(Color.parseColor("#ffb5b5b5"))
                    mBD.btn.text = "已停售"
                }
                else -> {
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn -> {
                // Opens the order screen only when the certification check returns true and the
                // box data has loaded.
                if (MyWalletActivity.showFirstCertificationDialog(getContext(), true) && dataBean != null) {
                    ConfirmBoxOrderActivity.start(this, dataBean!!)
                }
            }
            R.id.ll_sell -> {
                getQualifications()
            }
            R.id.tv_share -> {
                if (dataBean == null) {
                    ToastUtils.show("暂无数据，请退出重试")
                    return
                }
                // Sharing needs a signed-in session; without one, this opens sign-in instead.
                if (!Session.isSessionOpend()) {
                    LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
                    return
                }
                showDialog()
                // The box image is loaded as a bitmap because the share dialog takes one. Every
                // outcome of the load hides the loading dialog, and only a ready bitmap opens the
                // share dialog.
                GlideApp.with(getContext()).asBitmap().load(
                    dataBean?.nftImage
                ).into(
                    object :
                        CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            hideDialog()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            hideDialog()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            hideDialog()
                            // The share link puts the id extra straight into the query, not
                            // through the parameter helper used for the web view.
                            val text =
                                "https://web.boxshop.example/blindMarket?nftCdId=${getString("id")}"
                            val builder =
                                NewShareDialog.Builder(
                                    getContext(),
                                    null,
                                    resource,
                                    text,
                                    dataBean?.cdNftName
                                )
                            builder.show()
                        }
                    }
                )
            }
            R.id.iv_collection -> {
                // Taps made before the data has loaded are ignored.
                dataBean?.let {
                    val param: MutableMap<String, String> = HashMap()
                    param["cdNftId"] = it.cdNftId
                    if (isCollection) {
                        // Removal sends the request and ignores its result, then shows the empty
                        // icon at once.
                        NFTServiceRepository.delCollection(
                            param,
                            this
                        ) { }
                        isCollection = false
                        mBD.ivCollection.setCompoundDrawables(
                            null, drawableUnSc,
                            null, null
                        )
                    } else {
                        // Adding requires a signed-in session, which is checked before the flag
                        // and icon change.
                        if (!Session.isSessionOpend()) {
                            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
                            return
                        }
                        isCollection = true
                        mBD.ivCollection.setCompoundDrawables(
                            null, drawableSc,
                            null, null
                        )
                        NFTServiceRepository.addCollection(
                            param,
                            this
                        )
                    }
                }
            }
        }
    }

    fun hideLoading() {
        mDialog?.dismiss()
    }

    override fun onDestroy() {
        // Cancelling stops further onTick calls that would touch the views of a destroyed
        // activity.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }

    private fun setSetting() {
        //设置WebView的客户端
        mBD.webView.webViewClient = BrowserView.BrowserViewClient()
        mBD.webView.webChromeClient =
            BrowserView.BrowserChromeClient(mBD.webView)

        //配置WebSettings
        mBD.webView.settings.apply {
            //允许访问文件
            allowFileAccess = true
            //启用地理定位
            setGeolocationEnabled(true)
            //允许javascript
            javaScriptEnabled = true
            //是否自动加载图片
            loadsImagesAutomatically = true
            //启用DOM存储
            domStorageEnabled = true
            //默认缓存策略
            cacheMode = WebSettings.LOAD_DEFAULT
            // Compatibility mode lets the WebView allow some insecure content on a secure page, as
            // modern browsers do.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //隐藏滚动轴
        mBD.webView.isVerticalScrollBarEnabled = false
        mBD.webView.isHorizontalScrollBarEnabled = false
    }

    /**
     * Asks the server whether the user may sell; the loading dialog shown first is hidden in the
     * callback.
     */
    private fun getQualifications() {
        showDialog()
        MarketServiceRepository.getQualifications(
            this
        ) { result ->
            hideDialog()
            if (result.responseStatus.isSuccess) {
                // The result string is parsed as a Boolean. Only "true", in any case, opens the
                // one-order dialog filled from dataBean; anything else, null included, opens the
                // box dialog for the cdNftId.
                if (java.lang.Boolean.parseBoolean(result.result)) {
                    val bean = MarketDetailBean()
                    bean.cdNftName = dataBean?.cdNftName
                    bean.sellNum = dataBean?.sellNum?.toString()
                    bean.nftImage = dataBean?.nftImage
                    bean.cdNftId = dataBean?.cdNftId
                    oneBuilder = OneOrderDialog.Builder(this, bean, true)
                    oneBuilder?.show()
                } else {
                    builder = MarketBoxDialog.Builder(this, "${dataBean?.cdNftId}")
                    builder?.show()
                }
            } else {
                // On failure, the response code or message is shown as a toast.
                ToastUtils.show(
                    result.responseStatus.responseCodeOrMsg
                )
            }
        }
    }
}
