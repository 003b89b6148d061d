/*
 * Shows the hall's albums in a three-column grid and pages them by cursor rather than by page
 * number. Each full page's last item supplies the next cursor: payNumberSort under sort type "2",
 * marketPriceSort otherwise. Refresh and setSortType clear the cursor, which makes the next
 * response replace the list; load-more keeps it, so the response is appended. After every response
 * the adapter's contents decide between the empty and the content state.
 */
package com.brimetro.newmusicTrend.ui.homepage.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentBaseListBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity
import com.brimetro.newmusicTrend.ui.home.activity.MarketActivity
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity
import com.brimetro.newmusicTrend.ui.homepage.activity.MusicPavilionActivity
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionAlbumBean
import com.brimetro.newmusicTrend.ui.homepage.bean.SortType
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.utils.getPrice
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * The albums on sale in one music hall (argument musicHallId), ten a page, in the order the hall
 * page picks with setSortType: sort key 0 is price, 2 is hotness; DOWN is descending.
 */
class PavilionAlbumFragment : BindViewFragment<MusicPavilionActivity, FragmentBaseListBinding>(),
    StatusAction {

    /**
     * A response shorter than this ends paging; one exactly this long is taken as possibly
     * followed by more.
     */
    private val pageSize = 10
    /**
     * The default sort is hotness ("2"), descending, until setSortType changes it.
     */
    private var sortType = "2"
    private var sortMode = "desc"
    /** Paging cursor of the active sort; empty loads the first page. */
    private var cursor = ""

    private val adapter = object :
        BaseQuickAdapter<HomePavilionAlbumBean, BaseViewHolder>(R.layout.item_home_revision_d) {
        override fun convert(holder: BaseViewHolder, item: HomePavilionAlbumBean) {
            GlideUtils.loadPicToImageView(context, item.topImg, holder.getView(R.id.iv_cover))
            holder.setText(R.id.tv_title, item.name)
            holder.setText(R.id.tv_zz, item.show)
            holder.setText(R.id.tv_price, "¥" + getPrice(item.marketPrice))
        }
    }

    override fun getViewBind(view: View): FragmentBaseListBinding {
        return FragmentBaseListBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    override fun initView() {
        mBD.rvStatusList.layoutManager = GridLayoutManager(context, 3)
        mBD.rvStatusList.adapter = adapter
        mBD.rlStatusRefresh.setOnRefreshListener {
            cursor = ""
            getData()
        }
        mBD.rlStatusRefresh.setOnLoadMoreListener { getData() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Boxes open their details; an album opens its market, or a search by name when it
            // has no market.
            when {
                item.goodsType == 1 -> BoxDetailsActivity.start(attachActivity, item.cdNftId)
                item.marketId.isNullOrEmpty() -> SearchActivity.startSearch(attachActivity, item.name)
                else -> MarketActivity.start(attachActivity, item.marketId, 0)
            }
        }
    }

    override fun initData() {
        getData()
    }

    /**
     * Any sort other than UP maps to "desc". Clearing the cursor makes the reload replace the grid
     * instead of appending to it. Example: setSortType(0, SortType.UP) sends sortType "0",
     * sortMode "asc" and an empty marketPriceSort.
     */
    fun setSortType(type: Int, sort: SortType) {
        sortType = type.toString()
        sortMode = if (sort == SortType.UP) "asc" else "desc"
        cursor = ""
        getData()
    }

    private fun getData() {
        val map = mutableMapOf<String, Any>()
        // A missing argument sends an empty hall id instead of failing.
        map["musicHallId"] = arguments?.getString("musicHallId") ?: ""
        map["sortType"] = sortType
        map["sortMode"] = sortMode
        map["pageSize"] = pageSize
        // The cursor goes under the key that matches the active sort: payNumberSort for "2",
        // marketPriceSort for any other type.
        if ("2" == sortType) {
            map["payNumberSort"] = cursor
        } else {
            map["marketPriceSort"] = cursor
        }
        HomeDataRepository.marketFeed(this, map) { result ->
            mBD.rlStatusRefresh.finishRefresh()
            if (result.responseStatus.isSuccess && result.result != null) {
                val list = result.result
                // An empty cursor marks a first page, so setList replaces the data; otherwise
                // addData appends. This check runs before the cursor is advanced below.
                if (cursor.isEmpty()) adapter.setList(list) else adapter.addData(list)
                // Example: with pageSize 10, a response of 7 items ends paging and leaves the
                // cursor as it was; a response of 10 moves the cursor to the tenth item's sort
                // value.
                if (list.size < pageSize) {
                    mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.rlStatusRefresh.finishLoadMore()
                    cursor = if ("2" == sortType) list.last().payNumberSort else list.last().marketPriceSort
                }
            } else {
                // A failed response stops the load-more spinner but keeps the cursor, so the next
                // load-more asks for the same page again.
                mBD.rlStatusRefresh.finishLoadMore()
            }
            if (adapter.data.isEmpty()) showEmpty() else showComplete()
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.hlStatusHint
    }
}
