/*
 * Shows a list of market goods for one item id and loads more pages as the user pulls, stopping
 * once a page has fewer than ten items. type and id come from the arguments. type picks the
 * request path once in initBindView, and getData reuses one shared map. In that map, priceSort
 * taken from the last item of each full page acts as the cursor for the next request. Tapping a
 * row opens MarketActivity for that row's id.
 */
package com.brimetro.newmusicTrend.ui.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.LayoutMarketSellBinding
import com.brimetro.newmusicTrend.ui.home.activity.MarketActivity
import com.brimetro.newmusicTrend.ui.home.adapter.MarketMusicAdapter
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MarketSellFragment() :
    BindViewFragment<MarketActivity, LayoutMarketSellBinding>(), OnItemClickListener,
    StatusAction, OnLoadMoreListener {
    /**
     * The no-argument constructor must stay because the system recreates the fragment with it. The
     * values then come back from the bundle.
     */
    constructor(type: Int, id: String) : this() {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("id", id)
        arguments = bundle
    }

    // Kept in the arguments, so a fragment the system recreates has them too.
    val type: Int get() = requireArguments().getInt("type")
    /**
     * Throws if the fragment was made by the no-argument constructor alone, with no arguments set.
     */
    val id: String get() = requireArguments().getString("id")!!
    private var marketMusicAdapter: MarketMusicAdapter? = null
    /**
     * Stays empty until the first full page arrives. While it is empty, a load replaces the list
     * instead of appending to it.
     */
    private var priceSort: String = ""
    private var path: String = ""
    /**
     * Fixed filters sent with every request. getData adds cdNftId and, once known, priceSort to
     * this same map, and nothing removes them.
     */
    private val map: MutableMap<String, String> = mutableMapOf("type" to "2", "goodsType" to "0")

    override fun getViewBind(view: View): LayoutMarketSellBinding {
        return LayoutMarketSellBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_market_sell
    }

    override fun initBindView() {
        marketMusicAdapter = MarketMusicAdapter(false)
        mBD.rlv.layoutManager = LinearLayoutManager(mBD.rlv.context)
        mBD.rlv.adapter = marketMusicAdapter
        marketMusicAdapter?.setOnItemClickListener(this)
        val smartRefreshLayout = mBD.smartRefreshLayout
        smartRefreshLayout.setOnLoadMoreListener(this)
        // Type 0 selects one listing endpoint; any other value selects the price-based one.
        path = if (type == 0) "selectMarketGoodsListByNumber" else "cast_list_by_price"
        getData()
    }

    private fun getData() {
        map["cdNftId"] = id
        if (priceSort.isNotEmpty()) {
            map["priceSort"] = priceSort
        }
        MarketServiceRepository.getGoodsTransCastList(attachActivity, path, map) { result ->
            if (result?.responseStatus!!.isSuccess) {
                val marketDetailBeans = result.result
                // The first load, which has no cursor yet, replaces the list; later loads append
                // to it.
                if (TextUtils.isEmpty(priceSort)) {
                    marketMusicAdapter?.setList(marketDetailBeans)
                } else {
                    marketMusicAdapter?.addData(marketDetailBeans!!)
                }

                // A page with fewer than ten items is taken as the last one. Example: a page of 10
                // items finishes loading and moves the cursor to the tenth item's priceSort. A
                // following page of 4 is appended, and loading stops.
                if (result.result!!.size < 10) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishLoadMore()
                    // The last item's priceSort is the cursor for the next page
                    priceSort = marketDetailBeans!![marketDetailBeans.size - 1]!!.priceSort
                }
            } else {
                // A failure leaves the cursor unchanged, so the retry from showError asks for the
                // same page again.
                mBD.smartRefreshLayout.finishLoadMore(false)
                showError { this.getData() }
            }
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as MarketDetailBean
        // Opens the detail screen for the tapped item's id; this fragment's own type and id are
        // not passed on.
        MarketActivity.start(activity, item.id, 0)
    }

    /**
     * Supplies the status layout for StatusAction, whose showError this class calls when a load
     * fails.
     */
    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Each pull fetches the page after the current cursor.
        this.getData()
    }
}
