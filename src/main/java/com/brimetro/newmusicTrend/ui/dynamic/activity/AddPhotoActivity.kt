/*
 * Shows the device's images in a four-column grid and a horizontal strip of previews for the ones
 * picked, and lets the user pick up to maxNum of them. Every pick or unpick goes through setData,
 * which keeps the grid's check marks and numbers, the preview strip, pathList and map (grid
 * position to pick order, counting from 1) in step. loadPic replays the caller's earlier picks
 * through the same path once the images arrive. On next, pathList and map go back to the caller as
 * the activity result.
 */
package com.brimetro.newmusicTrend.ui.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelectionQueryModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityAddPhotoBinding
import com.brimetro.newmusicTrend.ui.dynamic.adapter.AddPicAdapter
import com.brimetro.newmusicTrend.ui.dynamic.adapter.PictureAdapter
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 *    desc   : Picks up to maxNum photos from the gallery and returns them with their selection order
 */
class AddPhotoActivity : AppActivity<ActivityAddPhotoBinding>(), OnItemClickListener {
    companion object {
        /**
         * Opens the picker for a result with request code 10002; map is the caller's earlier
         * position-to-order map, which loadPic replays to restore those picks.
         */
        fun start(context: Activity, map : MutableMap<Int,Int>) {
            val intent = Intent(context, AddPhotoActivity::class.java)
            intent.putExtra("map",map as Serializable)
            context.startActivityForResult(intent,10002)
        }
    }

    override fun getViewBind(): ActivityAddPhotoBinding {
        return ActivityAddPhotoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBD.tvNext.setOnClickListener {
            putPhoto()
        }
        mBD.ivClose1.setOnClickListener {
            finish()
        }
        mBD.rlv.layoutManager = GridLayoutManager(this,4)
        mBD.rlv.adapter = pictureAdapter
        pictureAdapter.setOnItemClickListener(this)
        loadPic()

        mBD.rlv1.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        mBD.rlv1.adapter = addPicAdapter
        // Tapping a preview child unpicks its picture, except that the last remaining preview
        // cannot be removed.
        addPicAdapter.setOnItemChildClickListener{ _, _, position ->
            if (addPicAdapter.data.size == 1){
                ToastUtils.show("最少保留一张")
            }else{
                remove(position)
            }
        }
    }
    /**
     * Previews are appended in pick order and dropped on unpick, so the preview at index i belongs
     * to the picture whose order is i + 1; e.g. index 0 finds the map entry with value 1, and
     * setData unpicks that grid position.
     */
    fun remove(index : Int){
        // find the picture whose selection order matches the removed preview item and toggle it off
        for (x in map.entries){
            if (index + 1 == x.value){
                setData(x.key)
                break
            }
        }
    }
    private fun putPhoto() {
        var intent = Intent()
        intent.putExtra("list2", pathList as Serializable)
        intent.putExtra("map",map as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initData() { }
    /**
     * Image-only query with a page strategy, built on first use in loadPic.
     */
    private val pictureLoader: PictureSelectionQueryModel by lazy {
        PictureSelector.create(this)
            .dataSource(SelectMimeType.ofImage())
            .isPageStrategy(true, 100)
    }

    private fun loadPic() {
        var map1 : MutableMap<Int, Int> = getSerializable("map") as MutableMap<Int, Int>
        // Asks for one page of size Int.MAX_VALUE, so the whole image list arrives in a single
        // onComplete call.
        pictureLoader.buildMediaLoader()
            .loadPageMediaData(
                -1,
                1,
                Int.MAX_VALUE,
                object : OnQueryDataResultListener<LocalMedia>() {
                    override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                        pictureAdapter.setList(result)
                        // restore the previous selection
                        for (x in map1.keys){
                            // Each earlier position is replayed through setData in map1's key
                            // order, so positions refer to the list just loaded and orders are
                            // handed out afresh from 1.
                            setData(x)
                        }
                    }
                }
            )
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        setData(position)
    }
    /**
     * Number of pictures picked right now, which is also the order given to the next pick.
     */
    private var index = 0
    fun setData(position: Int){
        val selectData: LocalMedia = pictureAdapter.data[position]
        val path =
            if (PictureMimeType.isContent(selectData.path)) { Uri.parse(selectData.path)
                .toString() } else { selectData.path }
        // The flag is flipped first and then decides whether this tap is a pick or an unpick.
        selectData.isChecked = !selectData.isChecked
        if (selectData.isChecked) {
            // At the limit the flip is undone and nothing else changes.
            if(index == maxNum){
                ToastUtils.show("最多选择"+maxNum+"张")
                selectData.isChecked = false
                return
            }
            index ++
            selectData.num = index
            pictureAdapter.notifyItemChanged(position,"select")
            map[position] = index
            addPicAdapter.addData(path)
            pathList.add(selectData)
        } else {
            index --
            // shift down the order of every picture selected after this one
            for (x in map.entries){
                LogUtils.eTag("asdasfasd", "${x.value} > ${selectData.num}")
                if(x.value > selectData.num){
                    map[x.key] = x.value - 1
                    pictureAdapter.data[x.key].num = x.value -1
                }
                pictureAdapter.notifyItemChanged(x.key,"select")
            }
            map.remove(position)
            addPicAdapter.remove(path)
            pathList.remove(selectData)
        }
    }
    private val addPicAdapter by lazy { AddPicAdapter() }
    private val pictureAdapter by lazy { PictureAdapter() }
    private val maxNum = 6
    /**
     * Picked media in pick order, returned to the caller as list2.
     */
    private val pathList: MutableList<LocalMedia> = ArrayList()
    /**
     * Grid position to pick order, kept in insertion order; read by remove and returned to the
     * caller.
     */
    private val map: MutableMap<Int, Int> = LinkedHashMap()
}
