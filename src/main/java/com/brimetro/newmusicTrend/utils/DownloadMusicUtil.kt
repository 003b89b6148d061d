/*
 * Downloads a track into the public Downloads folder as name.mp3, or offers to delete it when it
 * is already there. musicList holds the names currently downloading and blocks a second start for
 * the same name. A SharedPreferences boolean keyed by the name records whether that file finished.
 * Both a finished download and a successful delete post SessionEvent(1012) on EventBus.
 */
package com.brimetro.newmusicTrend.utils

import android.Manifest
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.aop.Permissions
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.manager.DownloadManager
import com.brimetro.newmusicTrend.ui.dialog.GlobalDialog
import java.io.File
import org.simple.eventbus.EventBus

class DownloadMusicUtil {


    companion object {

        val musicList: MutableList<String> = mutableListOf<String>()


        @Permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        fun downloadMusic(url: String, name: String) {
            if (musicList.contains(name)) {
                ToastUtils.show("已在下载队列")
                return
            } else {
                // A file counts as downloaded only when it exists and its flag is true. A partial
                // file left by an interrupted download still has the flag false, so it is
                // downloaded again.
                if (isFileExists(name) && SPUtils.getInstance().getBoolean(name)) {
                    musicList.remove(name)
                    showDialog(name)
                } else {
                    musicList.add(name)
                    // The flag is cleared before starting, so an unfinished file is never taken
                    // for a complete one.
                    SPUtils.getInstance().put(name, false)
                    ToastUtils.show("开始下载")
                    val mDownloadManager = DownloadManager()
                    mDownloadManager.execute(url, getFile(name).absolutePath, object : DownloadManager.Callback {

                        override fun onSuccess() {
                            // The name leaves musicList on both success and error, so the same
                            // track can be requested again.
                            musicList.remove(name)
                            ToastUtils.show("下载成功，请到Download文件夹查看")
                            EventBus.getDefault().post(SessionEvent(1012))
                            SPUtils.getInstance().put(name, true)
                        }

                        override fun onError() {
                            ToastUtils.show("下载错误")
                            musicList.remove(name)
                        }

                        override fun onProgress(progress: Int) {
                            super.onProgress(progress)
                            Log.e("下载进度", progress.toString())
                        }
                    })
                }
            }
        }

        private fun showDialog(name: String) {
            // The dialog attaches to whichever activity is on top when this runs.
            val builder: GlobalDialog.Builder = GlobalDialog.Builder(ActivityUtils.getTopActivity())
            builder.setConfirm("删除")
            builder.setContent("本地已下载此音乐，是否删除？")
            // Only the confirm button deletes. The stored flag stays true, but isFileExists then
            // fails, so the next request downloads the file again.
            builder.onCommitClickListener = {
                if (FileUtils.delete(getFile(name))) {
                    EventBus.getDefault().post(SessionEvent(1012))
                } else {
                    ToastUtils.show("删除失败")
                }
            }
            builder.show()
        }


        fun getFile(name: String): File {
            // The file goes to the shared external Downloads directory, not to app-private
            // storage.
            val downloadFolder: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            return File(downloadFolder, "$name.mp3")
        }

        private fun isFileExists(name: String): Boolean {
            return FileUtils.isFileExists(getFile(name))
        }
    }


}
