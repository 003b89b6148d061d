package com.brimetro.newmusicTrend.ui.other.presenter

import android.content.Context
import com.blankj.utilcode.util.PathUtils
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.app.mvp.BasePresenter
import com.brimetro.newmusicTrend.app.mvp.BaseView
import com.brimetro.newmusicTrend.manager.DownloadManager
import com.brimetro.newmusicTrend.ui.home.activity.PortraitVideoListActivity
import java.io.File

/**
 * Presenter of DigitalReadActivity; saves a digital collectible's video into the gallery.
 */
class DigitalReadPresenter : BasePresenter<BaseView>() {

    /**
     * Downloads the video into app-specific external storage, then copies it into the shared media
     * store. The millisecond timestamp gives each download its own file name.
     */
    fun saveVideo(context: Context, url: String) {
        val saveFile = File(PathUtils.getExternalAppFilesPath() + "/video" + System.currentTimeMillis() + ".mp4")
        DownloadManager().execute(url, saveFile.absolutePath) {
            ToastUtils.show("保存成功，请到相册查看")
            PortraitVideoListActivity.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(context, saveFile)
        }
    }
}
