/*
 * Shows one topic's posts as a paged, two-column staggered list, with a choice between two sort
 * orders and a button that starts publishing under that topic. All request parameters live in the
 * shared `map`. `initView` seeds `topicId` and `sortType`, and every `initData` call writes the
 * current `pageNum` into it before querying the repository. Refresh, load-more and sort changes
 * only adjust `pageNum` and call `initData`. The response callback replaces the list for page 1,
 * appends for later pages, and then settles the refresh layout's loading state.
 */
package com.brimetro.newmusicTrend.ui.dynamic.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivitySearchTopicListBinding
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean
import com.brimetro.newmusicTrend.ui.dynamic.other.CacheUtil
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.DynamicsDetailActivity
import com.brimetro.newmusicTrend.ui.user.adapter.MyDynamicsAdapter
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable

class SearchTopicListActivity :
    AppActivity<ActivitySearchTopicListBinding>(),
    StatusAction,
    OnRefreshLoadMoreListener {
    private val myDynamicsAdapter by lazy {
        MyDynamicsAdapter()
    }

    /**
     * Initial sort value; it matches `rbTop` being checked, and the radio listener maps every
     * button except `rb_new` back to this same 2.
     */
    private val sortType = 2

    private var pageNum = 1

    /**
     * Keys persist between requests, so a chosen sort order carries over into later refresh and
     * load-more calls.
     */
    private val map = LinkedHashMap<String, Any>()

    override fun getViewBind(): ActivitySearchTopicListBinding {
        return ActivitySearchTopicListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // This cast throws if the `bean` extra is missing or of another type; `start` in the
        // companion puts it under this key.
        val bean = getSerializable("bean") as TopicListBean
        map["topicId"] = bean.id
        map["sortType"] = sortType
        mBD?.tvTopic?.text = "#${bean.title}"
        mBD?.rbTop?.isChecked = true
        mBD?.smartRefreshLayout?.setOnRefreshLoadMoreListener(this)
        mBD?.rlv?.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = myDynamicsAdapter
        }
        myDynamicsAdapter.setSearch(true)
        myDynamicsAdapter.setOnItemClickListener { _, _, po ->
            startActivity(
                Intent(
                    this@SearchTopicListActivity,
                    DynamicsDetailActivity::class.java
                ).putExtra("id", myDynamicsAdapter.data[po].id)
            )
        }
        mBD?.rg?.setOnCheckedChangeListener { group, checkedId ->
            map["sortType"] = if (checkedId == R.id.rb_new) 1 else 2
            // Resetting to page 1 makes the response replace the list instead of appending to the
            // old order's items.
            pageNum = 1
            initData()
        }
        mBD?.ivPublish?.setOnClickListener {
            CacheUtil.putTopic(bean)
            startActivity(
                Intent(
                    this@SearchTopicListActivity,
                    TakePhotoActivity::class.java
                )
            )
        }
    }


    override fun initData() {
        map["pageNum"] = pageNum
        IdolServiceRepository.selectDynamicVoList(this, map) { result ->
            if (result.responseStatus.isSuccess) {
                // Only page 1 can show the empty state; an empty later page appends nothing and
                // just ends paging below.
                if (pageNum == 1) {
                    val datas = result.result.data
                    if (datas.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        myDynamicsAdapter.setList(datas)
                        showComplete()
                    }
                } else {
                    myDynamicsAdapter.addData(result.result.data)
                }
                // A page with fewer than 10 items, for example 7, is taken as the last page and
                // disables load-more. Exactly 10 leaves it enabled, and a null list counts as 0.
                if ((result.result.data?.size ?: 0) < 10) {
                    mBD?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    mBD?.smartRefreshLayout?.finishLoadMore()
                }
            } else {
                // Undoes the increment from `onLoadMore`, so the next load-more asks for the same
                // page again; page 1 is never decremented.
                if (pageNum > 1) pageNum--
                mBD?.smartRefreshLayout?.finishLoadMore(false)
            }
            // Runs on success and failure alike, so a pull-to-refresh spinner always stops.
            mBD?.smartRefreshLayout?.finishRefresh()
            hideDialog()
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        initData()
    }

    companion object {
        /**
         * The bean travels as a `Serializable` extra under `bean`, the key `initView` reads.
         */
        fun start(context: Context, topicListBean: TopicListBean){
            context.startActivity(Intent(context,SearchTopicListActivity::class.java).putExtra("bean", topicListBean as Serializable))
        }
    }
}
