/*
 * Builds the share link once, when the dialog is constructed, and both the QR code and the copy
 * button use that same string. Sharing turns the poster view into a bitmap when the button is
 * tapped and looks for an Activity behind the dialog's context. It hands both to UmengClient and
 * then closes the dialog.
 */
package com.brimetro.newmusicTrend.ui.home.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.DialogInviteFriendBinding
import com.brimetro.newmusicTrend.utils.CommonUtils
import com.brimetro.umeng.Platform
import com.brimetro.umeng.UmengClient
import com.brimetro.umeng.UmengShare
import com.yzq.zxinglibrary.encode.CodeCreator

/**
 * Invitation poster: the user's avatar and name with a QR code of the team link. An empty
 * inviteCode falls back to the user's account. The poster is shared as a picture; copy puts the
 * link on the clipboard.
 */
class InviteFriendDialog(context: Context, inviteCode: String?) : Dialog(context) {

    private val mBD = DialogInviteFriendBinding.inflate(layoutInflater)
    /**
     * A null inviteCode and an empty one both fall back to the account. The value is fixed at
     * construction, so a later change of account does not reach an open dialog.
     */
    private val shareUrl = "https://music.example/team?inviteCode=" +
            if (inviteCode.isNullOrEmpty()) Session.tryToGetAccount() else inviteCode

    init {
        setContentView(mBD.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With no user info, the avatar and name keep whatever the layout shows by default.
        Session.tryToGetUserInfo()?.let {
            mBD.avatarImageTagView.loadPic(it.headerUrlLink)
            mBD.tvName.text = it.nickname
        }
        // The QR code is 80dp square in pixels. On a screen with density 3 that is 240×240 px.
        val size = SizeUtils.dp2px(80f)
        mBD.ivQrcode.setImageBitmap(CodeCreator.createQRCode(shareUrl, size, size, null))
        mBD.ivCancel.setOnClickListener { dismiss() }
        mBD.tvWechat.setOnClickListener { share(Platform.WECHAT) }
        mBD.tvQyq.setOnClickListener { share(Platform.CIRCLE) }
        mBD.tvQq.setOnClickListener { share(Platform.QQ) }
        mBD.tvCopy.setOnClickListener {
            CommonUtils.copy(context, shareUrl)
            ToastUtils.show(R.string.share_platform_copy_hint)
            dismiss()
        }
    }

    private fun share(platform: Platform) {
        val shareData = UmengShare.ShareData(context)
        // The bitmap is taken at the moment of the tap. It holds whatever the avatar has loaded by
        // then.
        shareData.setShareBitmap(ImageUtils.view2Bitmap(mBD.llShareView))
        shareData.setSharePic(true)
        // Without an Activity the method returns before sharing and before dismissing, so the
        // dialog stays open.
        val activity = findActivity() ?: return
        UmengClient.share(activity, platform, shareData, null)
        dismiss()
    }

    private fun findActivity(): Activity? {
        var c: Context = context
        // Peels off ContextWrapper layers until it reaches an Activity or a context that wraps
        // nothing. For example, a ContextThemeWrapper around an Activity yields that Activity
        // after one step.
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        return c as? Activity
    }
}
