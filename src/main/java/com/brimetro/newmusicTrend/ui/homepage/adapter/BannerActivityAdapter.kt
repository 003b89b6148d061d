/*
 * Supplies a two-page banner. The first page is a full-size image that opens PlanetActivity or
 * sign-in. The second is an invite panel whose contents depend on the session. The two zeros in
 * the data list are never read, and the view type comes from the position alone. Listeners are
 * attached on every bind, and setInviteCode rereads Session each time, so a later bind after login
 * or logout shows the matching state. The share dialog builder is kept across binds in
 * shareBuilder and shareUrl.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.ui.idol.activity.PlanetActivity
import com.brimetro.newmusicTrend.ui.user.dialog.EarningsShareDialog
import com.brimetro.newmusicTrend.utils.CommonUtils
import com.youth.banner.adapter.BannerAdapter

/**
 * context is used to inflate views, start PlanetActivity, copy text and build the share dialog.
 */
class BannerActivityAdapter(var context: Context) : BannerAdapter<Int, BaseViewHolder>(mutableListOf(0, 0)) {
    private var shareBuilder: EarningsShareDialog.Builder? = null
    private var shareUrl: String? = null
    /**
     * Only position 0 gives type 0; every other position gives type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {

        // The inflater is used only for the type-1 page.
        val inflater = LayoutInflater.from(context)

        return if (viewType == 0) {
            val view = ImageView(context)
            // The banner image is set as a background on an ImageView that fills its parent.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.setBackgroundResource(R.drawable.ic_home_activity_banner_idol)
            BaseViewHolder(view)
        } else {
            // attachToRoot is false because the banner's RecyclerView adds the holder view itself.
            val layout = inflater.inflate(R.layout.home_activity_banner_personal, parent, false)
            BaseViewHolder(layout)
        }
    }

    override fun onBindView(holder: BaseViewHolder, data: Int, position: Int, size: Int) {
        if (holder.itemViewType == 0) {
            holder.itemView.setOnClickListener {
                // With no session and no top activity the condition fails, so PlanetActivity is
                // started from context instead.
                if (!Session.isSessionOpend() && ActivityUtils.getTopActivity() != null) {
                    LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
                } else {
                    context.startActivity(Intent(context, PlanetActivity::class.java))
                }
            }
        } else {
            setInviteCode(holder)
        }
    }

    private fun setInviteCode(viewHolder: BaseViewHolder) {
        //邀请码
        val tvInviteCode = viewHolder.getView<TextView>(R.id.tv_invite_code)
        val tvCopy = viewHolder.getView<TextView>(R.id.tv_copy)
        val applyText = viewHolder.getView<TextView>(R.id.tv_invite_btn)
        if (Session.isSessionOpend()) {
            val account = Session.tryToGetAccount()
            if (account != null) {
                // The account string serves as the invite code, and the copy button copies that
                // same string.
                tvInviteCode.text = account
                tvCopy.setOnClickListener {
                    CommonUtils.copy(context, account)
                    ToastUtils.show("已复制")
                }

                applyText.setOnClickListener {
                    // The account is appended as the inviteCode value, so a different account
                    // gives a different URL and a new builder.
                    val approveUrl = "https://invite.example/team?inviteCode=" + account
                    // The dialog builder is made once per invite URL and reused while the URL
                    // stays the same.
                    if (shareBuilder == null || shareUrl != approveUrl) {
                        shareBuilder = EarningsShareDialog.Builder(context, approveUrl)
                        shareUrl = approveUrl
                    }
                    shareBuilder?.show()
                }
            }
            // The copy button is shown whenever a session is open, even if no account was found.
            tvCopy.visibility = View.VISIBLE
            applyText.text = "马上抢"
        } else {
            // Logged out, the code line shows a login prompt and the button starts sign-in.
            tvCopy.visibility = View.GONE
            tvInviteCode.text = "立即登录，解锁更多功能"
            applyText.setOnClickListener {
                LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
            }
            applyText.text = "登录"
        }
    }
}
