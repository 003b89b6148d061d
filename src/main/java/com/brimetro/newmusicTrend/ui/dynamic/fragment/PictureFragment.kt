/*
 * Lists device images in a four-column grid and lets the user pick up to six, numbering each pick
 * in the order it was made. setData toggles a tapped item and keeps three records in step: index
 * counts the picks, map ties each picked adapter position to its number, and pathList holds the
 * picked items in pick order. The attached activity is told each path that is added or removed.
 * Deselecting renumbers later picks so the numbers run 1..index without gaps, and the next button
 * hands pathList and map to the publish screen.
 */
package com.brimetro.newmusicTrend.ui.dynamic.fragment

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentPictureBinding
import com.brimetro.newmusicTrend.ui.dynamic.activity.PublishDynamicActivity
import com.brimetro.newmusicTrend.ui.dynamic.activity.TakePhotoActivity
import com.brimetro.newmusicTrend.ui.dynamic.adapter.PictureAdapter
import java.util.ArrayList

/**
 * des：图片列表
 */
class PictureFragment : BindViewFragment<TakePhotoActivity, FragmentPictureBinding>(),
    OnItemClickListener {
    private val pictureAdapter: PictureAdapter by lazy { PictureAdapter() }
    private val pictureLoader by lazy {
        PictureSelector.create(this)
            .dataSource(SelectMimeType.ofImage())
            .isPageStrategy(true, 100)
    }
    private val pathList = mutableListOf<LocalMedia>()
    /**
     * Count of current picks, which is also the number given to the newest pick; it never exceeds
     * maxNum.
     */
    private var index: Int = 0
    /**
     * Maps an adapter position to its 1-based pick number.
     */
    private val map = mutableMapOf<Int, Int>()
    private val maxNum: Int = 6
    override fun getViewBind(view: View): FragmentPictureBinding {
        return FragmentPictureBinding.bind(view)
    }

    override fun initBindView() {
        mBD.tvNext.setOnClickListener {
            if (pathList.isEmpty()) {
                ToastUtils.show("请选择图片")
            } else {
                // Reached only with at least one pick; this screen's activity is closed after the
                // hand-off.
                PublishDynamicActivity.start(getAttachActivity(), pathList, map)
                getAttachActivity().finish()
            }

        }
        mBD.ivClose1.setOnClickListener {
            finish()
        }
        mBD.rlv.apply {
            layoutManager = GridLayoutManager(getAttachActivity(), 4)
            adapter = pictureAdapter
            pictureAdapter.setOnItemClickListener(this@PictureFragment)
        }

        loadPic()
    }

    private fun loadPic() {
        pictureLoader
            .buildMediaLoader()
            .loadPageMediaData(
                -1,
                1,
                Int.MAX_VALUE,
                object : OnQueryDataResultListener<LocalMedia?>() {
                    override fun onComplete(result: ArrayList<LocalMedia?>, isHasMore: Boolean) {
                        // Replaces the grid's whole list with the query result.
                        pictureAdapter.setList(result as MutableList<LocalMedia>?)
                    }
                }
            )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        setData(position)
    }

    fun setData(position: Int) {
        var data = pictureAdapter.data[position]
        var path = ""
        // Content URIs are parsed and turned back into a string; any other path is used as it is.
        path = if (PictureMimeType.isContent(data.path)) {
            val uri = Uri.parse(data.path)
            uri.toString()
        } else {
            data.path
        }
        // Flipped before the limit check, so the check below must flip it back when the limit is
        // hit.
        data.isChecked = !data.isChecked
        if (data.isChecked) {
            if (index == maxNum) {
                ToastUtils.show("最多选择${maxNum}张")
                data.setChecked(false)
                return
            }
            index++

            data.num = index

            pictureAdapter.notifyItemChanged(position, "select")
            map.put(position, index)
            getAttachActivity().add(path)
            pathList.add(data)
        } else {
            // Example: picks at positions 3, 7 and 9 are numbered 1, 2 and 3. Deselecting position
            // 7 (number 2) drops index to 2 and renumbers position 9 to 2, while position 3 keeps
            // 1.
            index--
            for (entry in map) {
                val (key, value) = entry
                LogUtils.eTag("asdasfasd", "$value > ${data.num}")
                if (value > data.num) {
                    var new = value
                    new -= 1
                    // Putting a key that already exists only replaces its value in the
                    // LinkedHashMap behind mutableMapOf, so updating during iteration leaves the
                    // map's structure unchanged.
                    map.put(key, new)
                    pictureAdapter.data[key].num = new
                }
                // Every picked item is refreshed, including the one being deselected, because it
                // stays in map until after the loop.
                pictureAdapter.notifyItemChanged(key, "select")
            }
            map.remove(position)
            getAttachActivity().remove(path)
            pathList.remove(data)
        }
    }

    /**
     * index is a zero-based pick order: remove(0) finds the entry numbered 1 and deselects that
     * position through setData, which then renumbers the rest.
     */
    fun remove(index: Int) {
        for (entry in map) {
            val (key, value) = entry
            LogUtils.eTag("asdfasda", "${index + 1}---${value}")
            if (index + 1 == value) {
                setData(key)
                break
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_picture
    }

}
