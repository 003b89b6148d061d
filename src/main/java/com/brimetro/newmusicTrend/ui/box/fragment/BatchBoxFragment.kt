/*
 * Loading is shared with MyBoxFragment through its loadBoxes and BoxCastAdapter, and tapping a row
 * flips that cast's check flag. Opening walks the checked casts strictly one at a time. openNext
 * calls the server for the cast at index and calls itself again from the reply, collecting prize
 * names, so each request starts only after the previous answer. The end of the walk or the first
 * failure hides the progress dialog and reloads from page 1.
 */
package com.brimetro.newmusicTrend.ui.box.fragment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppFragment
import com.brimetro.newmusicTrend.ui.box.activity.MyBoxListActivity
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean
import com.brimetro.newmusicTrend.ui.repository.BoxServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 批量打开: the same casts as MyBoxFragment with check boxes; tv_open opens the checked ones one
 * after another, then tells the prizes and reloads.
 */
class BatchBoxFragment(private val id: String) : AppFragment<MyBoxListActivity>(), StatusAction,
    OnRefreshLoadMoreListener {
    private var page = 1
    private val boxAdapter = MyBoxFragment.BoxCastAdapter(R.layout.item_market_music)
    private lateinit var refresh: SmartRefreshLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_batch_box
    }

    override fun initView() {
        refresh = findViewById(R.id.rl_status_refresh)
        val rv = findViewById<RecyclerView>(R.id.rv_status_list)
        rv.layoutManager = LinearLayoutManager(attachActivity)
        rv.adapter = boxAdapter
        boxAdapter.setOnItemClickListener { _, _, position ->
            val item = boxAdapter.data[position]
            // The flag lives on the data item, so a rebind shows it until a reload replaces the
            // items.
            item.check = !item.check
            boxAdapter.notifyItemChanged(position)
        }
        refresh.setOnRefreshLoadMoreListener(this)
        findViewById<TextView>(R.id.tv_open).setOnClickListener {
            // The checked casts are taken once at tap time; later taps do not change a running
            // batch.
            val checked = boxAdapter.data.filter { it.check }
            if (checked.isEmpty()) {
                ToastUtils.show("请选择要打开的盲盒")
            } else {
                showDialog()
                openNext(checked, 0, ArrayList())
            }
        }
    }

    override fun initData() {
        MyBoxFragment.loadBoxes(this, id, page, boxAdapter, refresh, this)
    }

    private fun openNext(casts: List<DetailsListBean.ListBean>, index: Int, prizes: MutableList<String>) {
        // With 3 checked, indexes 0, 1 and 2 are opened, and index 3 equals the size and ends the
        // walk.
        if (index == casts.size) {
            hideDialog()
            // Names are joined with "、"; a success without a prize name adds nothing to the list.
            ToastUtils.show("恭喜获得" + prizes.joinToString("、"))
            onRefresh(refresh)
            return
        }
        // The cast id is sent as a string.
        BoxServiceRepository.blindBoxOpen(this, casts[index].castId.toString()) { result ->
            if (result.responseStatus.isSuccess) {
                result.result?.prizeName?.let { prizes.add(it) }
                openNext(casts, index + 1, prizes)
            } else {
                // A failure stops the batch; the boxes opened so far stay opened.
                hideDialog()
                ToastUtils.show(result.responseStatus.responseCodeOrMsg)
                onRefresh(refresh)
            }
        }
    }

    override fun getStatusLayout(): StatusLayout = findViewById(R.id.layout_status)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh starts again from page 1; a finished or failed batch uses it too.
        page = 1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before loading, so the next page is requested.
        page++
        initData()
    }
}
