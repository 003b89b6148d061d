/*
 * Downloads tracks as name.mp3 files into an app-specific folder and keeps a JSON list of finished
 * downloads in AppDataManager under DownLoadMusic. downloadMusic rejects tracks already queued or
 * already complete, and records a per-name completion flag in SPUtils. On success it adds the
 * track to the stored list. getList reads that list back, and delete, called directly or from
 * showDialog, removes both the file and its list entry.
 */
package com.brimetro.newmusicTrend.utils

import android.Manifest
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.aop.Permissions
import com.brimetro.newmusicTrend.app.AppDataManager
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.manager.DownloadManager
import com.brimetro.newmusicTrend.ui.dialog.GlobalDialog
import org.simple.eventbus.EventBus
import java.io.File

class DownloadMusicUtil2 {
    companion object {
        /**
         * Holds in-flight downloads. An entry is added before the request starts and removed on
         * success or error, so a track can be requested again after a failure.
         */
        val musicList = mutableListOf<NFTCDPlayerBean>()

        @Permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        fun downloadMusic(playerBean: NFTCDPlayerBean) {
            val musicName = playerBean.getMusicName()
            // The match is by nftMusicId, not object equality, so a different bean for the same
            // track is still rejected.
            for (i in musicList.indices) {
                if (playerBean.getNftMusicId() == musicList[i].getNftMusicId()) {
                    ToastUtils.show("已在下载队列")
                    return
                }
            }

            // A file counts as finished only when it exists and its flag is true. An existing file
            // whose flag is false, left by an interrupted download, is downloaded again.
            if (isFileExists(musicName)) {
                if (SPUtils.getInstance().getBoolean(musicName)) {
                    musicList.remove(playerBean)
                    showDialog(playerBean)
                    return
                }
            }

            musicList.add(playerBean)
            // The flag turns true only once the download has completed
            SPUtils.getInstance().put(musicName, false)

            ToastUtils.show("开始下载")

            val absolutePath = getFile(musicName).getAbsolutePath()
            DownloadManager().execute(playerBean.getDownloadUrl(), absolutePath, object : DownloadManager.Callback {
                override fun onSuccess() {
                    musicList.remove(playerBean)
                    ToastUtils.show("下载成功")

                    EventBus.getDefault().post(SessionEvent(1012))
                    SPUtils.getInstance().put(musicName, true)
                    // If the stored value is null or empty, a new list is started. Otherwise the
                    // stored JSON array is parsed, this track is added and the list is written
                    // back.
                    val s = AppDataManager.getString("DownLoadMusic")
                    val list: MutableList<NFTCDPlayerBean>
                    if (s == null || s.isEmpty()) {
                        list = mutableListOf()
                    } else {
                        val array: Array<NFTCDPlayerBean> = GsonUtils.fromJson(s, Array<NFTCDPlayerBean>::class.java)
                        list = array.toMutableList()
                    }
                    // The stored entry holds the local path and the file's size in place of the
                    // remote URL.
                    playerBean.setSize(FileUtils.getSize(absolutePath))
                    playerBean.setPlayUrl(absolutePath)
                    list.add(playerBean)
                    AppDataManager.put("DownLoadMusic", GsonUtils.toJson(list))
                }

                override fun onError() {
                    ToastUtils.show("下载错误")

                    musicList.remove(playerBean)
                }

                override fun onProgress(progress: Int) {
                    super.onProgress(progress)
                    Log.e("下载进度", progress.toString() + "")
                }
            })
        }

        /**
         * The dialog opens on the current top activity. Only its confirm action calls delete, so
         * dismissing it leaves the file and the list unchanged.
         */
        fun showDialog(playerBean: NFTCDPlayerBean) {
            val builder = GlobalDialog.Builder(ActivityUtils.getTopActivity())
            builder.setConfirm("删除")
            builder.setContent("本地已下载此音乐，是否删除？")
            builder.onCommitClickListener = {
                delete(playerBean)
            }

            builder.show()
        }


        private fun getFile(name: String): File {
            return File(PathUtils.getExternalAppFilesPath() + "/cy", "$name.mp3")
        }

        fun isFileExists(name: String): Boolean {
            return FileUtils.isFileExists(getFile(name))
        }

        fun getList(): List<NFTCDPlayerBean>? {
            val s = AppDataManager.getString("DownLoadMusic")
            // Returns null rather than an empty list when nothing is stored, so callers must
            // handle both cases.
            if (s == null || s.isEmpty()) {
                return null
            }
            val array: Array<NFTCDPlayerBean> = GsonUtils.fromJson(s, Array<NFTCDPlayerBean>::class.java)
            return array.toMutableList()
        }

        fun delete(playerBean: NFTCDPlayerBean): Boolean {
            // When there is no stored list, the file is left in place and the method returns
            // false.
            if (getList().isNullOrEmpty()) {
                return false
            }
            val musicName = playerBean.getMusicName()
            val delete = FileUtils.delete(getFile(musicName))
            // Removes every entry with this nftMusicId and saves the rest whether or not the file
            // was deleted. The return value reflects only the file deletion.
            val ret = getList()!!.filter { it.getNftMusicId() != playerBean.getNftMusicId() }
            AppDataManager.put("DownLoadMusic", GsonUtils.toJson(ret))
            if (delete) {
                EventBus.getDefault().post(SessionEvent(1012))
                ToastUtils.show("删除成功")
                return true
            } else {
                ToastUtils.show("删除失败")
            }
            return false
        }

    }


}
