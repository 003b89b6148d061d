/*
 * Lets the user compose a post from pictures, a title, body text, topics and an optional idol, and
 * then either publishes it or keeps it as a draft in the disk cache under "DYNAMICLIST". initView
 * fills the screen from cached idol and topic entries, then loads pictures from the launch extras
 * or from a saved draft. The picture list always ends with an empty-path slot that opens the photo
 * picker. An ItemTouchHelper lets users reorder pictures by dragging, or drop one on the delete
 * area. Publishing compresses and uploads each picture, collecting results in imageList until
 * their count reaches imageSize, then save() builds the post and DynamicRepository sends it.
 */
package com.brimetro.newmusicTrend.ui.dynamic.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.UriUtils
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ActivityPublishDynamicBinding
import com.brimetro.newmusicTrend.huawei_obs.HUploadUtility
import com.brimetro.newmusicTrend.ui.dynamic.adapter.PublishPicAdapter
import com.brimetro.newmusicTrend.ui.dynamic.bean.IdolBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.ImageSizeBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.PublishDynamicBean
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean
import com.brimetro.newmusicTrend.ui.dynamic.dialog.SaveDraftsDialog
import com.brimetro.newmusicTrend.ui.dynamic.listener.DragListener
import com.brimetro.newmusicTrend.ui.dynamic.listener.OnItemClickListener
import com.brimetro.newmusicTrend.ui.dynamic.other.AutoCaseTransformationMethod
import com.brimetro.newmusicTrend.ui.repository.DynamicRepository
import java.io.File
import java.io.Serializable
import java.util.Collections
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * desc   : 发布动态
 */
class PublishDynamicActivity : AppActivity<ActivityPublishDynamicBinding>(),
    View.OnFocusChangeListener, OnItemClickListener {
    //当前获取焦点的视图
    private var hasFocusView = 0
    /**
     * Replaced on every updateImage call, so it only refers to the most recently started upload.
     */
    private var hupload: HUploadUtility? = null
    /**
     * Set from the cache, from a restored draft, or from the idol picker result; save() copies its
     * fields into the post, leaving them null when no idol is chosen.
     */
    private var idolDetailBean: IdolBean? = null
    /**
     * Number of real pictures, which is the adapter size minus the trailing add slot; the draft
     * and upload paths both finish once imageList reaches this count.
     */
    private var imageSize = 0
    /**
     * Set by getAnimationDuration, which ItemTouchHelper queries when a released item starts
     * animating back; onChildDraw deletes only while this is true, so hovering over the delete
     * area alone removes nothing.
     */
    private var isHasLiftDelete = false
    /**
     * Filled in initData from the "map" extra and replaced by the picker result; it is passed back
     * to AddPhotoActivity and stored in the post as indexMap.
     */
    private lateinit var map: MutableMap<Int, Int>

    /**
     * Its data list is the single source of pictures, and it always keeps the empty-path add slot
     * as its last item.
     */
    private val psa: PublishPicAdapter by lazy { PublishPicAdapter(this) }
    /**
     * Index of the draft being edited within the cached "DYNAMICLIST" array, or -1 for a new post;
     * remove() uses it to drop the original draft.
     */
    private var position = -1


    override fun getViewBind(): ActivityPublishDynamicBinding {
        return ActivityPublishDynamicBinding.inflate(layoutInflater)

    }

    override fun initView() {
        //获取偶像信息
        val idolDetailBean: IdolBean? = CacheDiskUtils.getInstance()
            .getParcelable("IDOL", IdolBean.CREATOR)
        // The cache entry is removed after it is read, so a cached idol prefills only one opened
        // screen.
        if (idolDetailBean != null) {
            this.idolDetailBean = idolDetailBean
            mBD.tvIdol.text = this.idolDetailBean!!.idolName
            CacheDiskUtils.getInstance().remove("IDOL")
        }
        //获取话题信息
        val topicListBean: Any? = CacheDiskUtils.getInstance().getSerializable("TOPIC")
        // A cached topic becomes the only selected topic, and the body is prefilled with "#" plus
        // its title and a space; title "abc" gives "#abc ".
        if (topicListBean != null) {
            val bean = topicListBean as TopicListBean
            val topList = ArrayList<TopicListBean>()
            topList.add(bean)
            topicListResult = topList
            initTopList()
            mBD.etBody.setText("#" + bean.title + " ")
            CacheDiskUtils.getInstance().remove("TOPIC")
        }
        val data :MutableList<LocalMedia>
        // Without a "position" extra the default -1 marks a new post, and the pictures come from
        // "list" or "list1".
        position = getInt("position",-1)
        if (position == -1) {
            val list: String? = getString("list")
            // A single path string becomes one LocalMedia with num 0.
            if (list != null) {
                val localMedia = LocalMedia()
                localMedia.num = 0
                localMedia.path = list
                data = ArrayList()
                data.add(localMedia)
            } else {
                // The list is cast to a mutable list so that the add slot can be appended below.
                val list1: List<LocalMedia> = intent.getSerializableExtra("list1") as List<LocalMedia>
                data = list1 as MutableList<LocalMedia>
            }
        } else {//从草稿列表恢复
            // Restores a draft by parsing the cached JSON array and taking the entry at position;
            // the IdolBean is rebuilt only when the saved idolId is non-empty.
            val dynamicList = JSON.parseArray(
                CacheDiskUtils.getInstance().getString("DYNAMICLIST"),
                SelectDynamicVoBean.DataBean::class.java
            )
            val publishDynamicBean = dynamicList[position]
            data = publishDynamicBean.saveDataList
            if (!publishDynamicBean.idolId.isNullOrEmpty()) {
                val idolBean = IdolBean()
                idolBean.account = publishDynamicBean.artistAccount
                idolBean.idolUrl = publishDynamicBean.artistHeadUrl
                idolBean.idolName = publishDynamicBean.artistName
                idolBean.id = publishDynamicBean.idolId
                mBD.tvIdol.text = idolBean.idolName
                this.idolDetailBean = idolBean
            }
            mBD.etBody.setText(publishDynamicBean.context)
            mBD.etTitle.setText(publishDynamicBean.title)
            topicListResult = publishDynamicBean.topicListBeans
            initTopList()
        }
        // The empty-path entry must stay last, because publish() drops the final item and
        // onActivityResult appends a new one after each picker result.
        val lastData = LocalMedia()
        lastData.path = ""
        data.add(lastData)
        mBD.rlv.layoutManager =
            LinearLayoutManager(this@PublishDynamicActivity, RecyclerView.HORIZONTAL, false)
        mBD.rlv.adapter = psa
        psa.setList(data)
        // Item presses from the adapter come back through onItemClick below.
        psa.setItemLongClickListener(this@PublishDynamicActivity)
        mItemTouchHelper.attachToRecyclerView(mBD.rlv)
        // Both fields report focus so that the keyboard listener knows whether the title or the
        // body is being edited.
        mBD.etTitle.onFocusChangeListener = this@PublishDynamicActivity
        mBD.etBody.onFocusChangeListener = this@PublishDynamicActivity
        mBD.etBody.transformationMethod = AutoCaseTransformationMethod()
        //监听键盘的弹出和关闭事件
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height <= 50) {  // 弹出小于50时候软键盘就已经收起
                // A keyboard height of 50 or less counts as closed, so the picture strip and title
                // come back.
                mBD.rlv.visibility = View.VISIBLE
                mBD.etTitle.visibility = View.VISIBLE
            } else {
                // While the keyboard is open the picture strip hides; the title hides too unless
                // it holds focus (hasFocusView 1), so it stays visible while being typed in.
                mBD.rlv.visibility = View.GONE
                if (hasFocusView == 0) {
                    mBD.etTitle.visibility = View.GONE
                }
            }
        }
        setOnClickListener(mBD.tvTopic, mBD.llIdol, mBD.tvPublish, mBD.ivDraft, mBD.tvDraft)
        // The body field passes back its text after a topic is deleted; save() later splits that
        // text to decide which topic ids to send.
        mBD.etBody.setOnDeleteTopicListener {
            deleteTopic = it
        }
    }

    override fun initData() {
        // Every start() overload puts a "map" extra, so the cast has a value to read.
        map = getSerializable("map") as MutableMap<Int, Int>
    }

    /**
     * Real media items gathered by publish(), stored as saveDataList so that a draft can later be
     * restored with the same pictures.
     */
    private val saveData: MutableList<LocalMedia> = ArrayList()
    /**
     * Sequence number given to each ImageSizeBean as it is created; save() sorts imageList by it.
     */
    private var picIndex = 0
    /**
     * The body text including its "#topic " tokens, rebuilt by initTopList and overwritten by the
     * body's delete-topic callback.
     */
    private var deleteTopic = ""

    @SingleClick
    override fun onClick(view: View) {
        when (view) {
            mBD.tvTopic -> {
                TopicActivity.start(this@PublishDynamicActivity)
            }

            mBD.llIdol -> {
                SelectIdolActivity.start(this@PublishDynamicActivity, idolDetailBean)
            }

            mBD.tvPublish -> {
                ToastUtils.show("发布成功")
                // publish() only starts asynchronous compression and upload, so this finish() does
                // not wait for those callbacks.
                publish()
                finish()
            }

            mBD.ivDraft, mBD.tvDraft -> {
                // remove() without arguments drops only the draft being edited (when position is
                // not -1), and then publish(true) appends the new version. For example, editing
                // entry 1 of [a,b,c] gives [a,c] and then [a,c,new].
                remove()
                publish(true)
                finish()
            }
        }
    }

    private fun publish(isSave: Boolean = false) {
        val pathList: MutableList<String> = ArrayList()
        val data: List<LocalMedia> = psa.data
        // Four adapter items, meaning three pictures plus the add slot, give imageSize 3, and
        // take(3) skips the slot.
        imageSize = data.size - 1
        val media = data.take(imageSize)
        saveData.addAll(media)
        for (localMedia in media) {
            if (PictureMimeType.isContent(localMedia.path)) {
                val path: String? = UriUtils.uri2File(Uri.parse(localMedia.path)).path
                pathList.add(path!!)
            } else {
                val path = localMedia.path
                pathList.add(path!!)
            }
        }
        // Draft mode skips uploading: each bean stores the local path and the dimensions read from
        // the file, and save() runs once all imageSize beans exist.
        if (isSave) {
            for (path in pathList) {
                // ImageUtils.getSize returns the width at index 0 and the height at index 1.
                val size = ImageUtils.getSize(path)
                //本地图
                val imageSizeBean = ImageSizeBean()
                imageSizeBean.index = picIndex++
                imageSizeBean.width = size[0].toString()
                imageSizeBean.height = size[1].toString()
                imageSizeBean.url = path
                imageList.add(imageSizeBean)
                if (imageList.size == imageSize) {
                    save()
                    finish()
                }
            }
        } else {
            // Luban skips files smaller than 200 KB. Each compressed file, or the original path on
            // error, goes to updateImage, which runs in completion order.
            Luban.with(this@PublishDynamicActivity)
                .load(pathList)
                .ignoreBy(200)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(index: Int, compressFile: File) {
                        val path = compressFile.absolutePath
                        updateImage(path, isSave)
                    }

                    override fun onError(index: Int, e: Throwable) {
                        updateImage(pathList[index], isSave)
                    }
                }).launch()
        }
    }

    /**
     * Drag-only callback for the picture strip: no swipe directions are enabled, and view type 0,
     * which the code treats as the add slot, is mostly left out of the visual effects.
     */
    private val mItemTouchHelper: ItemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Non-slot items turn translucent while they are dragged; clearView restores alpha
                // 1.
                if (viewHolder.itemViewType != 0) viewHolder.itemView.alpha = 0.7f //半透明效果
                //允许上下左右拖动
                val dragFlags = ItemTouchHelper.DOWN or ItemTouchHelper.UP or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                // All four drag directions are allowed, and 0 disables swiping.
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                try {
                    val fromPosition = source.absoluteAdapterPosition
                    val toPosition = target.absoluteAdapterPosition
                    // 不允许交换+号的移动
                    if (target.itemViewType == 0) return true
                    // Moves by adjacent swaps so that the items in between shift by one: moving 0
                    // to 2 in [a,b,c,+] gives [b,a,c,+] and then [b,c,a,+].
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(psa.data, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(psa.data, i, i - 1)
                        }
                    }
                    // The adapter is told about a single move from the original position to the
                    // target, matching the swaps above.
                    psa.notifyItemMoved(fromPosition, toPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // The add slot never reaches super.onChildDraw, so its view is not translated
                // during a drag.
                if (viewHolder.itemViewType != 0) {
                    // needScaleBig and needScaleSmall alternate: the item grows to 1.1x once per
                    // drag, the end listener arms needScaleSmall, and clearView shrinks it back
                    // and re-arms needScaleBig.
                    if (needScaleBig) {
                        needScaleBig = false
                        val animatorSet = AnimatorSet()
                        val scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f)
                        val scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                        animatorSet.playTogether(scaleX, scaleY)
                        animatorSet.duration = 50
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.start()
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                needScaleSmall = true
                            }
                        })
                    }
                    // The item enters the delete area once its downward offset reaches the gap
                    // between its bottom and the delete label's top; with a bottom of 300 and a
                    // top of 1500 the threshold is 1200.
                    if ((dY >= mBD.tvDeleteText.top - viewHolder.itemView.bottom)) {
                        //进删除区域了 松手后删除itemView
                        mDragListener.deleteState(true)
                        if (isHasLiftDelete) {
                            // A size of 2 means one picture plus the add slot, so the last picture
                            // cannot be deleted and a toast is shown instead.
                            if (psa.data.size != 2) {
                                // The view is hidden and removed, and the method returns before
                                // super so that the removed item is not drawn at its offset.
                                viewHolder.itemView.visibility = View.INVISIBLE
                                psa.delete(viewHolder.absoluteAdapterPosition)
                                resetState()
                                return
                            } else ToastUtils.show("最少保留一张")
                        }
                    } else {
                        // An invisible view here means the item was removed, so the delete bar
                        // fades out; the label then returns to the plain drag hint.
                        if (View.INVISIBLE == viewHolder.itemView.visibility) {
                            mDragListener.dragState(false)
                        }
                        mDragListener.deleteState(false)
                    }
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            }

            /**
             * 当Item被长按，开始拖动的时候调用
             */
            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                // A null viewHolder is treated as type 0, so the idle call made when a drag ends
                // is ignored here; clearView handles cleanup instead.
                if ((viewHolder?.itemViewType ?: 0) != 0) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        // Starting a drag fades in the delete bar.
                        mDragListener.dragState(true)
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            /**
             * 是否支持长按拖动
             */
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            /**
             * 获取滑动动画执行的时间
             */
            override fun getAnimationDuration(
                recyclerView: RecyclerView,
                animationType: Int, animateDx: Float, animateDy: Float
            ): Long {
                // Marks that the finger has been lifted, which lets the next onChildDraw inside
                // the delete area perform the deletion.
                isHasLiftDelete = true
                return super.getAnimationDuration(
                    recyclerView,
                    animationType,
                    animateDx,
                    animateDy
                )
            }

            /**
             * 当用户拖动Item操作完成后调用，这个方法里面可以做一些操作
             */
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // Runs when an interaction ends: it restores alpha and scale, rebinds the item at
                // its final position, and hides the delete bar.
                if (viewHolder.itemViewType != 0) {
                    viewHolder.itemView.alpha = 1.0f
                    if (needScaleSmall) {
                        //拖动完成item缩小到原来大小
                        needScaleSmall = false
                        val animatorSet = AnimatorSet()
                        val scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f)
                        val scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f)
                        animatorSet.playTogether(scaleX, scaleY)
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.duration = 50
                        animatorSet.start()
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                needScaleBig = true
                            }
                        })
                    }
                    super.clearView(recyclerView, viewHolder)
                    psa.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                    resetState()
                }
            }
        })

    /**
     * Clears the release flag, resets the label to the drag hint and fades out the delete bar; it
     * is called after a deletion and after each clearView.
     */
    private fun resetState() {
        isHasLiftDelete = false
        mDragListener.deleteState(false)
        mDragListener.dragState(false)
    }

    var needScaleBig = true
    var needScaleSmall = false
    /**
     * The label text is compared before it is set, so repeated onChildDraw calls do not reset
     * unchanged text.
     */
    private val mDragListener: DragListener = object : DragListener {
        override fun deleteState(isDelete: Boolean) {
            if (isDelete) {
                if (!TextUtils.equals(
                        getString(R.string.app_let_go_drag_delete),
                        mBD.tvDeleteText.text
                    )
                ) {
                    mBD.tvDeleteText.text = getString(R.string.app_let_go_drag_delete)
                }
            } else {
                if (!TextUtils.equals(
                        getString(R.string.app_drag_delete),
                        mBD.tvDeleteText.text
                    )
                ) {
                    mBD.tvDeleteText.text = getString(R.string.app_drag_delete)
                }
            }
        }

        override fun dragState(isStart: Boolean) {
            if (isStart) {
                // A fade starts only from fully hidden or fully shown, so repeated calls during a
                // running 120 ms fade start no second animation.
                if (mBD.tvDeleteText.alpha == 0f) {
                    val alpha = ObjectAnimator.ofFloat(mBD.tvDeleteText, "alpha", 0f, 1f)
                    alpha.interpolator = LinearInterpolator()
                    alpha.duration = 120
                    alpha.start()
                }
            } else {
                if (mBD.tvDeleteText.alpha == 1f) {
                    val alpha = ObjectAnimator.ofFloat(mBD.tvDeleteText, "alpha", 1f, 0f)
                    alpha.interpolator = LinearInterpolator()
                    alpha.duration = 120
                    alpha.start()
                }
            }
        }
    }

    /**
     * The title sets 1 and the body sets 0; focus loss is ignored, so the value keeps the last
     * field that gained focus.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            hasFocusView = if (v != mBD.etBody) 1 else 0

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //移除软键盘监听
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * Selected topics from the cache, a draft or the topic picker; null means none, and save()
     * keeps the post's existing topicListBeans in that case.
     */
    private var topicListResult: List<TopicListBean>? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                10000 -> {
                    // The new topic list replaces the old one, and the body is rewritten with each
                    // topic appended: body "hi" with topics A and B becomes "hi #A #B ".
                    topicListResult = data?.getSerializableExtra("topicId") as MutableList<TopicListBean>
                    initTopList()
                    val s = deleteTopic
                    mBD.etBody.setText(s)
                }

                10001 -> {
                    // Returning OK without data clears the chosen idol.
                    if (data != null) {
                        idolDetailBean = data.getParcelableExtra("idolBean")
                        mBD.tvIdol.text = idolDetailBean!!.idolName
                    } else {
                        idolDetailBean = null
                        mBD.tvIdol.text = ""
                    }
                }
                else -> {
                    // Any other request code is read as a picker result carrying "list2" and
                    // "map"; the add slot is appended before the adapter data is replaced.
                    val path =
                        data?.getSerializableExtra("list2") as MutableList<LocalMedia>
                    map = data.getSerializableExtra("map") as MutableMap<Int, Int>
                    val localMedia = LocalMedia()
                    localMedia.path = ""
                    path.add(localMedia)
                    psa.setNewData(path)
                }
            }
        }
    }

    /**
     * Builds the body text from the current body plus "#title " for each topic, inserting a space
     * only when the text does not already end in one, and records each "#title" to id pair for
     * save().
     */
    private fun initTopList() {
        var s = mBD.etBody.text.toString()
        if (topicListResult != null && topicListResult!!.isNotEmpty()) {
            for (bean in topicListResult!!) {
                if (s.isNotEmpty() && s.last().toString() != " ") {
                    s = "$s "
                }
                s = "$s#${bean.title} "
                // Entries are only added, never cleared, so a topic chosen earlier still maps to
                // its id; a null id makes the !! throw.
                topicListTag["#" + bean.title] = bean.id!!
            }
        }
        deleteTopic = s
    }

    /**
     * Measures the file before uploading it. When the upload callback returns a URL, the bean
     * joins imageList, and reaching imageSize triggers upLoadAllData.
     */
    private fun updateImage(path: String,boolean: Boolean) {
        val size = ImageUtils.getSize(path)
        val imageSizeBean = ImageSizeBean()
        imageSizeBean.index = picIndex++
        imageSizeBean.width = size[0].toString()
        imageSizeBean.height = size[1].toString()
        hupload = HUploadUtility { filename, url, index ->
            imageSizeBean.url = url
            imageList.add(imageSizeBean)
            if (imageList.size == imageSize) {
                upLoadAllData()
            }
        }
        hupload!!.setFamily("live_other_files")
        // The object name is the current time in milliseconds plus ".jpg", and the files go under
        // the "live_other_files" family.
        hupload!!.upload(System.currentTimeMillis().toString() + ".jpg", path)
        hupload!!.start()
    }


    /**
     * Filled either with local paths (draft) or with uploaded URLs (publish), each bean carrying
     * its picIndex.
     */
    private val imageList = ArrayList<ImageSizeBean>()

    private fun upLoadAllData() {
        // save() also appends the post to the draft cache; when the request succeeds, remove(true)
        // drops that appended entry again, along with the original draft if one was being edited.
        DynamicRepository.publishDynamic(save()) { result ->
            if (result.responseStatus.isSuccess) remove(true)
        }
    }

    /**
     * Keys include the leading "#", matching the tokens save() gets by splitting the body text on
     * spaces.
     */
    private val topicListTag = LinkedHashMap<String?, String?>()
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the add slot opens the picker, and the picker receives the current map.
        if (holder.itemViewType == 0) {
            AddPhotoActivity.start(
                this@PublishDynamicActivity, map
            )
        }
    }

    override fun onBackPressed() {
        // Back never finishes directly; the dialog decides whether to save a draft or leave.
        showSaveDialog()
    }

    private fun showSaveDialog() {
        val dialog = SaveDraftsDialog.Builder(this)
        // Confirm repeats the draft button's steps; publish(true) finishes the screen once every
        // picture has been measured.
        dialog.setOnClickListener({
            remove()
            publish(true)
            dialog.dismiss()
        }, R.id.tv_confirm)
        dialog.setOnClickListener({
            dialog.dismiss()
            finish()
        }, R.id.tv_cancel)
        dialog.show()
    }

    /**
     * Builds the post from the screen state, appends it to the cached "DYNAMICLIST" array
     * (starting a new array when the cache is empty or missing), and returns it for publishing.
     */
    private fun save(): PublishDynamicBean {
        val str = CacheDiskUtils.getInstance().getString("DYNAMICLIST")
        val topIdList: MutableList<String> = ArrayList()
        // "hi #A #B " splits into "hi", "#A", "#B" and "", and only the tokens found in
        // topicListTag add an id.
        val topNameList: List<String> = deleteTopic.split(" ")
        for (top in topNameList) {
            val s = topicListTag[top]
            if (s != null) {
                topIdList.add(s)
            }
        }
        val dynamic = PublishDynamicBean()
        dynamic.title = mBD.etTitle.text.toString().trim()
        dynamic.topicList = topIdList
        // Puts the beans in picIndex order, because draft and upload callbacks add them as they
        // complete.
        if (imageList.size > 1) {
            imageList.sortBy { it.index }
        }
        dynamic.imagesUrlList = imageList
        dynamic.account = Session.tryToGetAccount()
        dynamic.artistAccount = idolDetailBean?.account
        dynamic.artistHeadUrl = idolDetailBean?.idolUrl
        dynamic.artistName = idolDetailBean?.idolName
        dynamic.idolId = idolDetailBean?.id
        dynamic.saveDataList = saveData
        dynamic.context = mBD.etBody.text.toString()
        dynamic.indexMap = map
        dynamic.createTime = System.currentTimeMillis()
        if (topicListResult != null)
            dynamic.topicListBeans = topicListResult
        val savePublishBean =
            JSON.parseArray(str, PublishDynamicBean::class.java)
        if (savePublishBean == null || savePublishBean.isEmpty()) {
            val list: MutableList<PublishDynamicBean> = ArrayList()
            list.add(dynamic)
            CacheDiskUtils.getInstance().put("DYNAMICLIST", JSON.toJSONString(list))
        } else {
            savePublishBean.add(dynamic)
            CacheDiskUtils.getInstance().put("DYNAMICLIST", JSON.toJSONString(savePublishBean))
        }
        return dynamic
    }


    /**
     * With position 1 and cache [d0,d1,d2,new], remove(true) drops d1 and then the last entry,
     * leaving [d0,d2]. For a new post only remove(true) changes the list, by dropping the last
     * entry.
     */
    private fun remove(isPublish: Boolean = false) {
        val str = CacheDiskUtils.getInstance().getString("DYNAMICLIST")
        val savePublishBean = JSON
            .parseArray(str, PublishDynamicBean::class.java)
        if (position != -1) {
            savePublishBean.removeAt(position)
            if (isPublish && savePublishBean.size >= 1) savePublishBean.removeAt(savePublishBean.size - 1)
        } else if (isPublish) {
            savePublishBean.removeAt(savePublishBean.size - 1)
        }
        CacheDiskUtils.getInstance().put("DYNAMICLIST", JSON.toJSONString(savePublishBean))
    }

    /**
     * The three entry points differ only in where the pictures come from (a draft index, one path
     * or a media list), and each passes the map.
     */
    companion object {
        /**
         * Only "position" is set, so initView restores the pictures and text from that draft.
         */
        fun start(context: Context, position: Int, map: Map<Int, Int>) {
            val intent = Intent(context, PublishDynamicActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("map",map as Serializable)
            context.startActivity(intent)
        }
        fun start(context: Context, pathList: String, map: Map<Int, Int>) {
            val intent = Intent(context, PublishDynamicActivity::class.java)
            intent.putExtra("list", pathList)
            intent.putExtra("map",map as Serializable)
            context.startActivity(intent)
        }

        fun start(context: Context, pathList: List<LocalMedia>, map: Map<Int, Int>) {
            val intent = Intent(context, PublishDynamicActivity::class.java)
            intent.putExtra("list1", pathList as Serializable)
            intent.putExtra("map",map as Serializable)
            context.startActivity(intent)
        }
    }
}
