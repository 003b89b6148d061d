/*
 * Shows a centered image popup built from a DialogBean and sends a tap on the image to one of
 * several screens chosen by jumpType. setData loads the picture, can start a five-second
 * auto-close timer, and sets up the click handler. The cancel button, the timer and the image tap
 * all close through the overridden dismiss. That dismiss stops the timer and reports the popup to
 * HomeDataRepository.bulletWindowClick, including whether the image was tapped. clickFlag is the
 * state shared between the click handler and that report. Without setData the image has no click
 * handler, and the report carries id at its initial value.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.AdDialogBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity
import com.brimetro.newmusicTrend.ui.home.activity.FusionAlbumActivity
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.home.activity.InvitationActivity
import com.brimetro.newmusicTrend.ui.home.activity.MarketActivity
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity
import com.brimetro.newmusicTrend.ui.home.fragment.records.SecondMarketFragment
import com.brimetro.newmusicTrend.ui.homepage.bean.DialogBean
import com.brimetro.newmusicTrend.ui.homepage.bean.MarketIdBean
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity
import com.brimetro.newmusicTrend.ui.other.activity.BrowserVoteActivity
import com.brimetro.newmusicTrend.ui.other.activity.LotteryMainActivity
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.synthetic.activity.SyntheticDetailActivity
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

class AdDialog {
    class Builder(context: RxAppCompatActivity) :
        BaseDialog.Builder<Builder?>(context as Activity) {
        /**
         * Non-null only while the auto-close timer started by setData is pending. dismiss cancels
         * it and clears it, so the timer cannot finish after the dialog is closed.
         */
        var countDownTimer: CountDownTimer? = null
        /**
         * Set by an image tap and read by the next dismiss report. It lets the report tell a
         * tap-close apart from a cancel or timeout close.
         */
        private var clickFlag = false
        var context: RxAppCompatActivity = context
        private val binding: AdDialogBinding
        /**
         * Copied from the bound DialogBean in setData and sent with every dismiss report.
         */
        private var id: String = ""

        init {
            binding = AdDialogBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.getRoot())
            setGravity(Gravity.CENTER)
            // Outside taps cannot close the popup, so it closes only from the cancel button, the
            // timer or the image tap, and each of these goes through the reporting dismiss.
            setCanceledOnTouchOutside(false)
            binding.btnCancel.setOnClickListener { v: View? ->
                dismiss()
            }
        }

        fun setData(data: DialogBean): Builder {
            id = data.id
            GlideUtils.loadPicToImageViewNoCrop(
                context,
                data.pictureUrl,
                binding.ivCover
            )
            // closeWay 1 means the popup closes after 5000 ms. The 1000 ms ticks do nothing; only
            // onFinish acts.
            if (data.closeWay == 1) {
                countDownTimer = object : CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        dismiss()
                    }
                }.start()
            }
            binding.ivCover.setOnClickListener { v ->
                clickFlag = true
                // jumpType 13 needs a server lookup first. landingUrl is passed to
                // queryMarketFeedByCdNftId, and the popup closes only inside the callback, after
                // navigation.
                if (data.jumpType == 13) {
                    HomeDataRepository.queryMarketFeedByCdNftId(
                        context,
                        data.landingUrl
                    ) { result ->
                        if (result.getResponseStatus()
                                .isSuccess()
                        ) {
                            // Shadows the callback parameter. The nullable cast means a null
                            // result skips navigation, but the popup still closes below.
                            val result = result
                                .getResult() as MarketIdBean?
                            if (result != null) {
                                // TextUtils.isEmpty is true for null or an empty marketId. In that
                                // case it searches by name; otherwise it opens the market page
                                // with 0 as the third argument.
                                if (TextUtils.isEmpty(result.marketId)) {
                                    SearchActivity.startSearch(
                                        context,
                                        result.name
                                    )
                                } else {
                                    MarketActivity.start(
                                        context,
                                        result.marketId,
                                        0
                                    )
                                }
                            }
                        }
                        // Runs whether the lookup succeeded or failed, so a failed request still
                        // closes the popup and reports clickFlag true.
                        dismiss()
                    }
                } else {
                    // Types 0 and 1 open the browser. Types 2, 4, 7, 8 and 9 first require a
                    // session. Any value not listed opens nothing, but the popup still closes.
                    when (data.jumpType) {
                        12 -> {
                            HomeActivity.start(context, SecondMarketFragment::class.java)
                        }
                        0, 1 -> {
                            BrowserActivity.start(context, data.landingUrl)
                        }
                        2 -> {
                            if (checkLogin()) {
                                LotteryMainActivity.start(context, data.landingUrl)
                            }
                        }
                        3 -> {
                            FusionAlbumActivity.start(context, data.landingUrl)
                        }
                        4 -> {
                            if (checkLogin()) {
                                InvitationActivity.start(activity, data.landingUrl)
                            }
                        }
                        5 -> {
                            BuyerAlbumActivity.start(context, data.landingUrl, true)
                        }
                        6 -> {
                            BoxDetailsActivity.start(context, data.landingUrl)
                        }
                        7 -> {
                            if (checkLogin()) {
                                SyntheticDetailActivity.start(context, data.landingUrl)
                            }
                        }
                        8 -> {
                            if (checkLogin()) {
                                BrowserVoteActivity.startDetails(context, data.landingUrl)
                            }
                        }
                        9 -> {
                            if (checkLogin()) {
                                ArtistHomepageActivity.start(context, data.landingUrl)
                            }
                        }
                    }
                    // Closes after every type other than 13, including when checkLogin blocked
                    // navigation, so the report still sends clickFlag true.
                    dismiss()
                }
            }
            return this
        }

        /**
         * Returns true when a session is open. Otherwise it launches sign-in on the current top
         * activity, which may not be context, and returns false so the caller skips its screen.
         */
        private fun checkLogin(): Boolean {
            if (Session.isSessionOpend()) {
                return true
            } else {
                LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
                return false
            }
        }

        /**
         * Cancels the timer before closing, so a pending onFinish cannot call dismiss a second
         * time. The report is sent only after super.dismiss.
         */
        override fun dismiss() {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                countDownTimer = null
            }
            super.dismiss()
            bulletWindowClick()
        }

        /**
         * Sends an ordered map: displayFlag is always true, plus id and the current clickFlag. It
         * then resets clickFlag, so a tap on type 3 reports clickFlag=true, and a later cancel on
         * the same builder reports false.
         */
        private fun bulletWindowClick() {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["displayFlag"] = true
            map["id"] = id
            map["clickFlag"] = clickFlag
            clickFlag = false
            HomeDataRepository.bulletWindowClick(map)
        }
    }
}
