/*
 * Downloads tracks as .mp3 files into the app's external files folder and keeps a JSON record of
 * finished downloads. downloadMusic first checks the in-memory queue and then the file plus a
 * SPUtils flag keyed by music name. It then either offers deletion or starts DownloadManager. On
 * success the bean is rewritten to point at the local file and appended to the "DownLoadMusic"
 * list in AppDataManager, which getList and delete read back.
 */
package com.brimetro.musicTrend.utils

import android.Manifest
import android.app.Activity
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

import java.io.File

import org.simple.eventbus.EventBus

class DownloadMusicUtil2 {
    companion object {

        //添加一个集合  （用于判断音乐是否正在下载）
        val musicList = mutableListOf<NFTCDPlayerBean>()

        @Permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        fun downloadMusic(playerBean: NFTCDPlayerBean) {
            val musicName = playerBean.musicName
            // Matches on nftMusicId, not object identity, so a fresh bean for a track that is
            // already queued is still turned away with a toast.
            for (i in musicList.indices) {
                if (playerBean.nftMusicId == musicList[i].nftMusicId) {
                    ToastUtils.show("已在下载队列")
                    return
                }
            }
            // Both tests must pass. A file left by an attempt that never reached onSuccess still
            // has its flag false, so it falls to the else branch and is downloaded again.
            if (isFileExists(musicName) && SPUtils.getInstance().getBoolean(musicName)) {
                musicList.remove(playerBean)
                //提示音乐已存在 要不要删了
                showDialog(playerBean)

            } else {
                musicList.add(playerBean)
                // The flag is set to false before the transfer starts and only becomes true in
                // onSuccess. Until then, the file that appears on disk does not count as a
                // finished download.
                SPUtils.getInstance().put(musicName, false)
                ToastUtils.show("开始下载")
                val file = getFile(musicName)
                val path = file.absolutePath
                DownloadManager().execute(playerBean.downloadUrl, path, object : DownloadManager.Callback {
                    override fun onSuccess() {
                        musicList.remove(playerBean)
                        ToastUtils.show("下载成功")
                        // delete posts the same SessionEvent code, so listeners hear the same
                        // event after a download and after a removal.
                        EventBus.getDefault().post(SessionEvent(1012))
                        SPUtils.getInstance().put(musicName, true)
                        // This is a read-modify-write of the stored list: a missing or empty value
                        // starts a new list, otherwise the JSON array is parsed and the bean is
                        // appended.
                        val json = AppDataManager.getString("DownLoadMusic")
                        val list = if (json.isNullOrEmpty()) {
                            mutableListOf<NFTCDPlayerBean>()
                        } else {
                            GsonUtils.fromJson(json, Array<NFTCDPlayerBean>::class.java).toMutableList()
                        }
                        // size and playUrl are set on the caller's own bean, so the saved record
                        // plays from the local path instead of the remote URL.
                        playerBean.size = FileUtils.getSize(path)
                        playerBean.playUrl = path
                        list.add(playerBean)
                        AppDataManager.put("DownLoadMusic", GsonUtils.toJson(list))
                    }

                    override fun onError() {
                        ToastUtils.show("下载错误")
                        musicList.remove(playerBean)
                    }

                    override fun onProgress(progress: Int) {
                        super.onProgress(progress)
                        Log.e("下载进度",progress.toString())
                    }
                })
            }
        }

        /**
         * The dialog's confirm action calls delete with the same bean.
         */
        fun showDialog(playerBean: NFTCDPlayerBean) {
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            val builder = GlobalDialog.Builder(topActivity!!)
            builder.setConfirm("删除")
            builder.setContent("本地已下载此音乐，是否删除？")
            builder.onCommitClickListener = { delete(playerBean) }
            builder.show()
        }

        //新的获取名称 path + musicName 进行下载
        private fun getFile(name: String): File {
            val fileName = name.replace('/', '_').replace('\\', '_')
            return File(PathUtils.getExternalAppFilesPath() + "/cy", "$fileName.mp3")
        }

        //查询文件是否存在
        fun isFileExists(name: String): Boolean {
            val file = getFile(name)
            return FileUtils.isFileExists(file)
        }

        //查询列表
        fun getList(): MutableList<NFTCDPlayerBean>? {
            val json = AppDataManager.getString("DownLoadMusic")
            return if (json.isNullOrEmpty()) {
                null
            } else {
                GsonUtils.fromJson(json, Array<NFTCDPlayerBean>::class.java).toMutableList()
            }
        }

        //删除文件
        fun delete(playerBean: NFTCDPlayerBean): Boolean {
            // If no record is stored, it returns false at once and leaves the file on disk
            // untouched.
            val listTemp = getList()
            if (listTemp == null || listTemp.isEmpty()) return false
            val name = playerBean.musicName
            val delete = FileUtils.delete(getFile(name))
            val list = getList()
            // Keeps every entry whose nftMusicId differs. Any duplicate entries for the track are
            // all dropped, and the record is rewritten even when the file deletion below fails.
            val newList = mutableListOf<NFTCDPlayerBean>()
            list!!.forEach { item ->
                if (item.nftMusicId != playerBean.nftMusicId) {
                    newList.add(item)
                }
            }
            AppDataManager.put("DownLoadMusic", GsonUtils.toJson(newList))
            //本地删除文件
            if (delete) {
                EventBus.getDefault().post(SessionEvent(1012))
                ToastUtils.show("删除成功")
                return true
            }
            ToastUtils.show("删除失败")
            return false
        }
    }
}
