/*
 * Lets the user reorder, select and delete the entries of one of two song-list collections, chosen
 * by the "type" extra: "zj" uses the recommended-song-list calls of HomeDataRepository, and any
 * other value uses the collected-song-list calls. Loaded rows go into list and
 * SongListChooseAdapter. Drag reordering through MyItemTouchHelper raises isChanges. Row taps, the
 * select-all button and the confirm dialog keep count, isAll and the delete button styling in
 * step. A successful delete reloads the list, while the complete button sends the new order and
 * closes the screen.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.AccBean
import com.brimetro.newmusicTrend.databinding.ActivityManageSongListBinding
import com.brimetro.newmusicTrend.ui.home.adapter.SongListChooseAdapter
import com.brimetro.newmusicTrend.ui.home.weight.MyItemTouchHelper
import com.brimetro.newmusicTrend.ui.homepage.bean.QueryAppRecommendSongList
import com.brimetro.newmusicTrend.ui.listenmusic.dialog.ListenTsDialog
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.widget.StatusLayout

class ManageSongListActivity : AppActivity<ActivityManageSongListBinding>(),StatusAction,OnItemChildClickListener {
    override fun getViewBind(): ActivityManageSongListBinding {
        return ActivityManageSongListBinding.inflate(layoutInflater)
    }

    /**
     * Number of rows currently marked isChoose. The delete button opens the dialog only when it is
     * non-zero, and it is compared with the adapter size to switch the select-all label.
     */
    var count = 0

    override fun initView() {
        setOnClickListener(R.id.tv_del,R.id.tv_complete, R.id.tv_all)
        // Read before anything else, because the load call below and every later request branch on
        // it.
        type = getString("type")
        chooseAdapter = SongListChooseAdapter()
        chooseAdapter!!.setOnItemChildClickListener(this)
        mBD.recyclerView.layoutManager = LinearLayoutManager(context)
        mBD.recyclerView.adapter = chooseAdapter
        // The helper gets the same list instance that the query callbacks clear and refill.
        myItemTouchHelper = MyItemTouchHelper(chooseAdapter,list)
        mItemTouchHelper = ItemTouchHelper(myItemTouchHelper!!)
        mItemTouchHelper!!.attachToRecyclerView(mBD.recyclerView)
        // Drag changes set isChanges, which decides whether tv_complete sends a sort request or
        // simply finishes.
        myItemTouchHelper?.setOnListChange(object : MyItemTouchHelper.OnIsChange {
            override fun change(isChange: Boolean) {
                isChanges = isChange
            }
        })

        if (type == "zj"){
            queryAppRecommendSongList()
        }else{
            querySongListCollect()
        }

    }

    /**
     * 查询用户保存的推荐歌单列表
     */
    fun queryAppRecommendSongList() {
        HomeDataRepository.queryAppRecommendSongList(this) {
            // On failure or a null result the message is shown and the previous rows stay as they
            // were.
            if (!it.responseStatus.isSuccess || it.result == null) {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
                return@queryAppRecommendSongList
            }
            // Clearing before addAll makes a reload after deletion replace the rows instead of
            // appending to them.
            if (list.isNotEmpty()) {
                list.clear()
            }
            list.addAll(it.result)
            // The empty state is shown, but the adapter still receives the empty list so old rows
            // disappear.
            if (list.size == 0){
                showEmpty()
            }
            chooseAdapter?.setList(list)
        }
    }

    /**
     * 用户收藏歌单列表
     */
    fun querySongListCollect() {
        HomeDataRepository.querySongListCollect(this) {
            if (list.isNotEmpty()) {
                list.clear()
            }
            list.addAll(it.result)
            if (list.size == 0){
                showEmpty()
            }
            chooseAdapter?.setList(list)
        }
    }

    /**
     * 删除收藏音乐songList 用户音乐歌单
     */
    private fun appRemoveCollectMusicSongList(songId: List<String>) {
        showDialog()
        val map = HashMap<String, Any>()
        // The collected-list removal sends its ids under "list", while the recommended batch
        // delete below uses "ids".
        map["list"] = songId
        HomeDataRepository.appRemoveCollectMusicSongList(this, map) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                // A successful delete reloads whichever list matches type, so the rows and count
                // start fresh.
                if (type == "zj"){
                    queryAppRecommendSongList()
                }else{
                    querySongListCollect()
                }
            } else ToastUtils.show(it.responseStatus.responseCodeOrMsg)
        }
    }
    private fun batchDeleteAppRecommendSongList(songId: List<String>) {
        showDialog()
        val map = HashMap<String, Any>()
        map["ids"] = songId
        HomeDataRepository.batchDeleteAppRecommendSongList(this, map) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                if (type == "zj"){
                    queryAppRecommendSongList()
                }else{
                    querySongListCollect()
                }
            } else ToastUtils.show(it.responseStatus.responseCodeOrMsg)
        }
    }
    /**
     * 收藏歌单排序
     */
    private fun editCollectSort(editCollectList: List<AccBean.EditCollectBean>) {
        showDialog()
        val map = mapOf("sortVoList" to editCollectList)
        HomeDataRepository.editCollectSort(this, map) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                // The screen closes only when the sort is saved; on failure it stays open with the
                // message shown.
                finish()
            } else ToastUtils.show(it.responseStatus.responseCodeOrMsg)
        }
    }
    /**
     * 推荐歌单排序
     */
    private fun editRecommendSongListSort(editCollectList: List<AccBean.EditCollectBean>) {
        showDialog()
        val map = mapOf("sortVoList" to editCollectList)
        HomeDataRepository.editRecommendSongListSort(this, map) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                finish()
            } else ToastUtils.show(it.responseStatus.responseCodeOrMsg)
        }
    }



    /**
     * Built lazily on the first delete request; its listener is attached only once and reads the
     * adapter data each time the user confirms.
     */
    var listenTsDialog: ListenTsDialog.Builder? = null

    /**
     * Holder for the sort entry being built in the tv_complete loop.
     */
    var editCollect: AccBean.EditCollectBean? = null

    //    是否全选
    private var isAll = true

    private var mItemTouchHelper: ItemTouchHelper? = null

    private var chooseAdapter: SongListChooseAdapter? = null

    private val list = arrayListOf<QueryAppRecommendSongList>()

    private var myItemTouchHelper: MyItemTouchHelper? = null

    private var isChanges = false

    private var type = "zj"


    fun listenTsDialog() {
        if (listenTsDialog == null) {
            listenTsDialog = ListenTsDialog.Builder(this)
            // On confirmation, the chosen ids are gathered and the choices cleared before the
            // request, so the UI is reset even if the call fails.
            listenTsDialog!!.setListener { dialog ->
                val list = mutableListOf<String>()
                chooseAdapter!!.data.forEach { item->
                    if (item.isChoose){
                        item.isChoose = false
                        if (type == "zj"){
                            // "zj" rows are identified by id, and other rows by songListId.
                            list.add(item.id)
                        }else{
                            list.add(item.songListId)
                        }
                    }
                }
                // Puts selection state, the label and the delete styling back to their
                // no-selection values.
                count = 0
                isAll = true
                mBD.tvAll.text = "全选"
                mBD.tvDel.setTextColor(Color.parseColor("#999999"))
                mBD.ivDel.setImageResource(R.mipmap.icon_del)
                chooseAdapter?.notifyDataSetChanged()
                if (type == "zj"){
                    batchDeleteAppRecommendSongList(list)
                }else{
                    appRemoveCollectMusicSongList(list)
                }
            }
        }
        listenTsDialog!!.setMsgText("确定要删除此歌单么？")
        listenTsDialog!!.setMsgConfirm("删除")
        listenTsDialog!!.show()
    }

    override fun initData() {

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_complete -> {
                // With no rows or no drag change there is nothing to save, so the screen just
                // closes.
                if (list.size == 0) return finish()
                if (!isChanges) return finish()

                // Sort values count down from the row count, so with 3 rows the top row gets 3,
                // the next 2 and the last 1.
                var lastPostion = chooseAdapter!!.data.size
                val list1 = arrayListOf<AccBean.EditCollectBean>()
                for (i in 0 until chooseAdapter!!.data.size) {
                    editCollect = AccBean().EditCollectBean()
                    editCollect?.sort = lastPostion--
                    editCollect?.id = chooseAdapter!!.data[i].id
                    list1.add(editCollect!!)
                }
                if (type == "zj"){
                    editRecommendSongListSort(list1)
                }else{
                    editCollectSort(list1)
                }
            }
            R.id.tv_del -> {
                // With nothing selected the tap is ignored and no dialog appears.
                if (count == 0) return
                listenTsDialog()
            }
            R.id.tv_all -> {
                if (isAll) {
                    chooseAdapter!!.data.forEach {
                        it.isChoose = true
                    }
                    mBD.tvAll.text = "取消全选"
                    // When the list is empty only the label and isAll toggle; count and the delete
                    // styling stay unchanged.
                    if (list.size != 0) {
                        count = chooseAdapter!!.data.size
                        mBD.tvDel.setTextColor(Color.parseColor("#000000"))
                        mBD.ivDel.setImageResource(R.mipmap.icon_del_black)
                    }
                } else {
                    chooseAdapter!!.data.forEach {
                        it.isChoose = false
                    }
                    mBD.tvAll.text = "全选"
                    if (list.size != 0) {
                        count = 0
                        mBD.tvDel.setTextColor(Color.parseColor("#999999"))
                        mBD.ivDel.setImageResource(R.mipmap.icon_del)
                    }
                }
                // Flipped after either branch so the next tap does the opposite action.
                isAll = !isAll
                chooseAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.hlStatusHint;
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggles one row's choice and moves count by one to match.
        if(chooseAdapter!!.data[position].isChoose){
            count--
            chooseAdapter!!.data[position].isChoose = false
        }else{
            count++
            chooseAdapter!!.data[position].isChoose = true
        }
        // The delete control looks active only while at least one row is chosen.
        if (count<=0){
            mBD.tvDel.setTextColor(Color.parseColor("#999999"))
            mBD.ivDel.setImageResource(R.mipmap.icon_del)
        }else{
            mBD.tvDel.setTextColor(Color.parseColor("#000000"))
            mBD.ivDel.setImageResource(R.mipmap.icon_del_black)
        }
        // For example, with 3 rows and 2 chosen, tapping the third makes count 3, the label turns
        // to "取消全选" and isAll becomes false, so the next select-all tap clears the rows.
        if (count == chooseAdapter!!.data.size){
            isAll = false
            mBD.tvAll.text = "取消全选"
        }else{
            isAll = true
            mBD.tvAll.text = "全选"
        }
        chooseAdapter?.notifyDataSetChanged()
    }
}
