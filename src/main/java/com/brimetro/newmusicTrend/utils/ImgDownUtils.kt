package com.brimetro.newmusicTrend.utils

import android.app.Activity
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.hjq.toast.ToastUtils

/**
 * Saves share pictures to the phone's album.
 */
object ImgDownUtils {

    /**
     * Writes bitmap to the album as JPEG and tells the user whether it worked; recycle frees the
     * bitmap afterwards.
     */
    fun saveImage(bitmap: Bitmap?, activity: Activity?, recycle: Boolean) {
        if (bitmap == null || activity == null) {
            return
        }
        val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, recycle)
        ToastUtils.show(if (file != null) "已保存到相册" else "保存失败")
    }
}
