/*
 * Shows one digital collectible full screen; the item arrives in the "details" extra. isImage
 * decides the mode. A picture loads into digitalReadPV through Glide and the player is hidden;
 * anything else hides digitalReadPV and starts digitalPlayerIV on the same url. The save button
 * hands a video to DigitalReadPresenter. A picture is decoded again as a bitmap and written to the
 * album as JPEG, with a toast for the result. The player is paused in onPause and released in
 * onDestroy.
 */
package com.brimetro.newmusicTrend.ui.other.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.aop.Permissions
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.mvp.BaseMVPBindActivity
import com.brimetro.newmusicTrend.app.mvp.BaseView
import com.brimetro.newmusicTrend.bean.music.DigitalTypeDetails
import com.brimetro.newmusicTrend.databinding.ActivityDegitalReadBinding
import com.brimetro.newmusicTrend.ui.other.presenter.DigitalReadPresenter
import com.brimetro.newmusicTrend.utils.UIUtils

/**
 * One digital collectible full screen: an image (zoomable) or a video, with a button that saves it
 * into the gallery.
 */
class DigitalReadActivity : BaseMVPBindActivity<DigitalReadPresenter, BaseView, ActivityDegitalReadBinding>() {

    private var details: DigitalTypeDetails? = null

    companion object {
        private const val DETAILS = "details"

        @JvmStatic
        fun launch(activity: Activity, details: DigitalTypeDetails) {
            val intent = Intent(activity, DigitalReadActivity::class.java)
            // DigitalTypeDetails is passed as a Serializable extra, and initView reads it back the
            // same way.
            intent.putExtra(DETAILS, details)
            activity.startActivity(intent)
        }
    }

    override fun createPresenter(): DigitalReadPresenter {
        return DigitalReadPresenter()
    }

    override fun getUi(): BaseView {
        return this
    }

    override fun getViewBind(): ActivityDegitalReadBinding {
        return ActivityDegitalReadBinding.inflate(layoutInflater)
    }

    /** An empty or null type, or "image", is a picture; any other type is a video at url. */
    private fun isImage(): Boolean {
        return TextUtils.isEmpty(details?.type) || details?.type == "image"
    }

    override fun initView() {
        val layoutParams = mBD.digitalReadNavBgView.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the navigation bar down by the status bar's height, which is measured when the
        // screen opens.
        layoutParams.topMargin = UIUtils.getStatusBarHeight(this)
        // If the extra is missing, details is null and isImage returns true, so the page takes the
        // picture path.
        details = intent.getSerializableExtra(DETAILS) as DigitalTypeDetails?
        if (isImage()) {
            mBD.digitalPlayerIV.visibility = View.GONE
            Glide.with(this).load(details?.url).into(mBD.digitalReadPV)
        } else {
            mBD.digitalReadPV.visibility = View.GONE
            mBD.digitalPlayerIV.setUrl(details?.url)
            mBD.digitalPlayerIV.start()
        }
        // Both views are routed to onClick, which tells them apart.
        setOnClickListener(mBD.digitalReadBackIV, mBD.digitalReadSaveTV)
    }

    override fun initData() {
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view) {
            mBD.digitalReadBackIV -> finish()
            mBD.digitalReadSaveTV -> save()
        }
    }

    /**
     * Declares the storage permissions needed before anything is written to the gallery.
     */
    @Permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    private fun save() {
        val url = details?.url
        // A null or empty url saves nothing and shows no message.
        if (url.isNullOrEmpty()) return
        if (!isImage()) {
            // Videos take the presenter's download path, and the bitmap code below is skipped.
            presenter.saveVideo(this, url)
            return
        }
        // The picture is loaded again as a bitmap rather than read from the view, so the saved
        // file is decoded from the url itself.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // save2Album returns null when writing to the album fails.
                if (ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG) == null) {
                    ToastUtils.show("保存失败，请重试")
                } else {
                    ToastUtils.show("保存成功，请到相册查看")
                }
            }

            // The bitmap is used only inside onResourceReady, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The player is paused even in picture mode, where it was never started.
        mBD.digitalPlayerIV.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the page is destroyed.
        mBD.digitalPlayerIV.release()
    }
}
