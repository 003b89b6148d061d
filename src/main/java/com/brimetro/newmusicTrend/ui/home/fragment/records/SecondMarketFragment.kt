/*
 * Shows a market feed as a two-column grid with four sort tabs, plus a ranking list that replaces
 * the grid while the hot radio button is checked. The string sortType picks one of three loaders.
 * "-2" loads the recommend feed by page number. "-1" loads the newest list using a createDateTime
 * cursor. "2" and "0" send the shared map with a payNumberSort or marketPriceSort cursor taken
 * from the last item of the previous full page. A tab click or pull-to-refresh clears every cursor
 * and the page before reloading, and load-more continues from whatever the last response left.
 * isClick blocks new tab requests until a response callback clears it.
 */
package com.brimetro.newmusicTrend.ui.home.fragment.records

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentMarketBinding
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity
import com.brimetro.newmusicTrend.ui.box.activity.MarketBoxDetailsActivity
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.home.activity.MarketActivity
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity
import com.brimetro.newmusicTrend.ui.home.adapter.MarketAdapter
import com.brimetro.newmusicTrend.ui.home.bean.MarketBean
import com.brimetro.newmusicTrend.ui.homepage.adapter.HomeListBannerDataAdapter
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SecondMarketFragment : BindViewFragment<HomeActivity, FragmentMarketBinding>(), OnRefreshLoadMoreListener, OnItemClickListener,
        StatusAction {

    /**
     * Request parameters for getData; platform stays 1, and sortMode, sortType and the active
     * sort's cursor are written into it before each call.
     */
    private val map: MutableMap<String, Any> = mutableMapOf("platform" to 1)

    /**
     * Compared as strings everywhere: "-2" recommend (the initial tab), "-1" newest, "2" hot, "0"
     * price.
     */
    private var sortType = "-2"
    /**
     * Grey used for every unselected tab; filled in initBindView because a resource color needs a
     * context.
     */
    private var color = 0
    /**
     * Direction toggle for the price tab: when false, the next price tap sends desc and flips it
     * to true; when true, the tap sends asc and flips it back.
     */
    private var sortTypeUp = false
    private var sortMode = "desc"
    /**
     * Empty means the first page, so the response replaces the list; after a full page it holds
     * the last item's payNumberSort.
     */
    private var payNumberSort = ""
    private var marketPriceSort = ""
    /**
     * Same toggle as sortTypeUp but for the hot tab; any other tab or the ranking button resets it
     * so hot starts again at desc.
     */
    private var sortHotUp = false

    private lateinit var sortDrawable: Drawable
    private lateinit var upDrawable: Drawable
    private lateinit var downDrawable: Drawable

    /**
     * A response shorter than this is treated as the final page.
     */
    private val pageSize = 10

    /**
     * Set false when a tab starts a request and back to true at the end of every loader callback,
     * success or failure, so rapid tab taps cannot overlap requests.
     */
    private var isClick = true

    override fun getViewBind(view: View): FragmentMarketBinding {
        return FragmentMarketBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market
    }

    override fun initBindView() {
        color = getColor(R.color.share_text_hint2)

        // setCompoundDrawables draws with the drawable's own bounds, so each icon gets its
        // intrinsic size here; with empty bounds nothing would be drawn.
        sortDrawable = getDrawable(R.drawable.ic_sort)!!
        upDrawable = getDrawable(R.drawable.ic_sort_up)!!
        downDrawable = getDrawable(R.drawable.ic_sort_down)!!
        sortDrawable.setBounds(0, 0, sortDrawable.minimumWidth, sortDrawable.minimumHeight)
        upDrawable.setBounds(0, 0, upDrawable.minimumWidth, upDrawable.minimumHeight)
        downDrawable.setBounds(0, 0, downDrawable.minimumWidth, downDrawable.minimumHeight)

        // All four sort tabs share onClick, which branches on the view id.
        setOnClickListener(mBD.tvNew, mBD.tvPrice, mBD.tvNewest, mBD.tvRecommend)
        mBD.tvSearch.setOnClickListener {
            startActivity(Intent(getAttachActivity(), SearchActivity::class.java))
        }

        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        adapter = MarketAdapter()
        mBD.rlv.layoutManager = GridLayoutManager(context, 2)
        mBD.rlv.adapter = adapter
        adapter.setOnItemClickListener(this)

        // Checking the hot button swaps the grid for the ranking list and disables refresh and
        // load-more so pull gestures cannot reload the hidden grid; unchecking does nothing here,
        // since onClick restores the grid.
        mBD.rbHot.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                sortHotUp = false
                sortTypeUp = false
                mBD.tvRecommend.setTextColor(color)
                mBD.tvNewest.setTextColor(color)
                mBD.tvPrice.setTextColor(color)
                mBD.tvPrice.setCompoundDrawables(null, null, sortDrawable, null)
                mBD.tvNew.setTextColor(color)
                mBD.tvNew.setCompoundDrawables(null, null, sortDrawable, null)
                // The ranking is fetched once; rankingData stays null until a non-empty result
                // arrives, so an empty or failed fetch is retried on the next check.
                if (rankingData.isNullOrEmpty()) {
                    getHomeRankingData()
                }
                mBD.rlv.visibility = View.GONE
                mBD.llRanking.visibility = View.VISIBLE
                mBD.smartRefreshLayout.setEnableRefresh(false)
                mBD.smartRefreshLayout.setEnableLoadMore(false)
            }
        }

        // Both adapters report to this fragment; onItemClick tells them apart by adapter type.
        homeBannerListDataAdapter = HomeListBannerDataAdapter(0, R.layout.item_home_banner_list)
        homeBannerListDataAdapter.setOnItemClickListener(this)
        mBD.rankingRlv.layoutManager = LinearLayoutManager(mBD.rankingRlv.context)
        mBD.rankingRlv.adapter = homeBannerListDataAdapter
        // The first screen is the recommend tab, matching the initial sortType "-2".
        showDefaultLoading()
        getRecommend()
    }


    /**
     * Page-number paging: onRefresh and onClick set page to 1 and onLoadMore increments it before
     * calling. For example, if page 3 returns 7 items, they are appended and the footer shows no
     * more data.
     */
    private fun getRecommend() {

        MarketServiceRepository.marketFeedRecommend(this, page) { responseData ->

            showComplete()
            mBD.smartRefreshLayout.finishRefresh()

            if (responseData.responseStatus.isSuccess) {
                val marketList = responseData.result

                // Only an empty first page shows the empty state; an empty later page falls
                // through and ends paging because its size is below pageSize.
                if (marketList.isNullOrEmpty() && page == 1) {
                    mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                    showEmpty()
                } else {
                    if (page == 1) {
                        adapter.setList(marketList)
                        mBD.rlv.scrollToPosition(0)
                    } else {
                        adapter.addData(marketList)
                    }
                    if (marketList.size < pageSize) {
                        mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBD.smartRefreshLayout.finishLoadMore()
                    }
                }
            } else {
                // On a failed later page the counter is stepped back so the next load-more asks
                // for the same page again; a failed first page shows the error layout with a
                // retry.
                if (page > 1) {
                    page--
                    mBD.smartRefreshLayout.finishLoadMore(false)
                } else {
                    showError {
                        showDefaultLoading()
                        getRecommend()
                    }
                }
            }
            isClick = true
        }
    }

    /**
     * Cursor paging for the hot and price tabs. Example: price tab, marketPriceSort "" → setList;
     * 10 items come back, so the cursor becomes the tenth item's marketPriceSort and the next
     * load-more sends it; a reply of 4 items is appended and ends paging.
     */
    private fun getData() {
        map["sortMode"] = sortMode
        map["sortType"] = sortType
        // Only the cursor for the current sort is written; the other key keeps whatever value an
        // earlier request put there.
        if ("2" == sortType) {
            map["payNumberSort"] = payNumberSort
        } else if ("0" == sortType) {
            map["marketPriceSort"] = marketPriceSort
        }

        MarketServiceRepository.getMarketFeedList(this, map) { responseData ->

            showComplete()
            mBD.smartRefreshLayout.finishRefresh()
            if (responseData.responseStatus.isSuccess) {

                val marketList = responseData.result
                if ("2" == sortType) {
                    if (marketList.size == 0 && TextUtils.isEmpty(payNumberSort)) {
                        mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        showEmpty()
                    } else {
                        if (TextUtils.isEmpty(payNumberSort)) {
                            adapter.setList(marketList)
                            mBD.rlv.scrollToPosition(0)
                        } else {
                            adapter.addData(marketList)
                        }
                        if (marketList.size < pageSize) {
                            mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            payNumberSort = marketList.last().payNumberSort
                            mBD.smartRefreshLayout.finishLoadMore()
                        }
                    }
                } else if ("0" == sortType) {
                    if (marketList.size == 0 && TextUtils.isEmpty(marketPriceSort)) {
                        mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                        showEmpty()
                    } else {
                        if (TextUtils.isEmpty(marketPriceSort)) {
                            adapter.setList(marketList)
                            mBD.rlv.scrollToPosition(0)
                        } else {
                            adapter.addData(marketList)
                        }
                        if (marketList.size < pageSize) {
                            mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            marketPriceSort = marketList.last().marketPriceSort
                            mBD.smartRefreshLayout.finishLoadMore()
                        }

                    }
                }
                // Load-more is enabled again after every successful reply, undoing the ranking
                // view or a "1000" reply.
                mBD.smartRefreshLayout.setEnableLoadMore(true)
            } else {
                // Response code "1000" is shown as a no-data layout with load-more off, and no
                // retry is offered; other failures offer a retry that clears both cursors so the
                // list restarts from its first page.
                if (responseData.responseStatus.responseCodeOrMsg == "1000") {
                    mBD.smartRefreshLayout.setEnableLoadMore(false)
                    showLayoutEmpty(R.drawable.iv_mybank_empty, R.string.status_layout_sj_no_data, null)
                } else {
                    showError {
                        payNumberSort = ""
                        marketPriceSort = ""
                        showDefaultLoading()
                        getData()
                    }
                }
            }
            isClick = true
        }
    }

    // paging cursor for the newest list
    private var createDateTime = ""
    /**
     * Parameters for the newest list are fixed except createDateTime, which getDataNew copies in
     * before each call.
     */
    private val dateMap: MutableMap<String, Any> =
        mutableMapOf("sortField" to "createDate", "sortType" to "asc", "priceSort" to 0, "goodsType" to 2)

    /**
     * Same cursor scheme as getData, keyed on createDateTime: an empty cursor replaces the list,
     * and a full page of 10 moves the cursor to the last item's createDateTime.
     */
    private fun getDataNew() {

        dateMap["createDateTime"] = createDateTime
        MarketServiceRepository.getMarketGoodsList(getAttachActivity(), dateMap) { responseData ->
            showComplete()
            mBD.smartRefreshLayout.finishRefresh()
            if (responseData.responseStatus.isSuccess) {
                val marketList = responseData.result
                if (marketList.isEmpty() && TextUtils.isEmpty(createDateTime)) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    showEmpty()
                } else {
                    if (TextUtils.isEmpty(createDateTime)) {
                        adapter.setList(marketList)
                        mBD.rlv.scrollToPosition(0)
                    } else {
                        adapter.addData(marketList)
                    }
                    if (marketList.size < pageSize) {
                        mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        createDateTime = marketList.last().createDateTime
                        mBD.smartRefreshLayout.finishLoadMore()
                    }
                }
                mBD.smartRefreshLayout.setEnableLoadMore(true)
            } else {

                if (responseData.responseStatus.responseCodeOrMsg == "1000") {
                    mBD.smartRefreshLayout.setEnableLoadMore(false)
                    showLayoutEmpty(R.drawable.iv_mybank_empty, R.string.status_layout_sj_no_data, null)
                } else {
                    showError {
                        // The retry restarts from the first page by clearing the cursor first.
                        createDateTime = ""
                        showDefaultLoading()
                        getDataNew()
                    }
                }
            }
            isClick = true
        }

    }

    /**
     * Used only by the recommend loader; the other sorts page by cursor.
     */
    private var page = 1

    /**
     * Clears all cursors and the page so whichever loader runs replaces the list rather than
     * appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        isClick = true
        marketPriceSort = ""
        payNumberSort = ""
        createDateTime = ""
        page = 1

        if ("-1" == sortType) {
            getDataNew()
        } else if ("-2" == sortType) {
            getRecommend()
        } else {
            getData()
        }
        mBD.rlv.scrollToPosition(0)
    }

    /**
     * Recommend advances its page here; the cursor loaders need no change because the previous
     * full page already stored the next cursor.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if ("-1" == sortType) {
            getDataNew()
        } else if ("-2" == sortType) {
            page++
            getRecommend()
        } else {
            getData()
        }
    }

    private lateinit var adapter: MarketAdapter

    @SingleClick
    override fun onClick(view: View) {
        // These run before the isClick check, so a tap during a pending request still leaves the
        // ranking view, but starts no request.
        mBD.smartRefreshLayout.setEnableRefresh(true)
        mBD.smartRefreshLayout.setEnableLoadMore(true)
        mBD.rlv.visibility = View.VISIBLE
        mBD.llRanking.visibility = View.GONE
        if (!isClick) {
            return
        }
        // Unchecking the hot button here is how the ranking list is left; its listener ignores the
        // unchecked state.
        mBD.rbHot.isChecked = false
        mBD.tvRecommend.setTextColor(color)
        mBD.tvNewest.setTextColor(color)
        mBD.tvPrice.setTextColor(color)
        mBD.tvPrice.setCompoundDrawables(null, null, sortDrawable, null)
        mBD.tvNew.setTextColor(getColor(R.color.share_text_hint2))
        mBD.tvNew.setCompoundDrawables(null, null, sortDrawable, null)
        when (view.id) {
            R.id.tv_recommend -> {
                sortType = "-2"
                sortHotUp = false
                sortTypeUp = false
                mBD.tvRecommend.setTextColor(Color.BLACK)
                adapter.setType(0)
            }

            R.id.tv_newest -> {
                sortType = "-1"
                sortHotUp = false
                sortTypeUp = false
                mBD.tvNewest.setTextColor(Color.BLACK)
                adapter.setType(1)
            }

            // First tap after another tab finds sortHotUp false, sends desc and shows the down
            // arrow; a second tap sends asc with the up arrow.
            R.id.tv_new -> {   //热门度

                mBD.tvNew.setTextColor(Color.BLACK)
                sortTypeUp = false
                sortType = "2"
                if (sortHotUp) {
                    sortHotUp = false
                    sortMode = "asc"
                    mBD.tvNew.setCompoundDrawables(null, null, upDrawable, null)
                } else {
                    sortHotUp = true
                    sortMode = "desc"
                    mBD.tvNew.setCompoundDrawables(null, null, downDrawable, null)
                }
                adapter.setType(0)
            }

            // Tapping price clears sortHotUp, so switching back to hot starts at desc again.
            R.id.tv_price -> {
                sortType = "0"
                mBD.tvPrice.setTextColor(Color.BLACK)
                sortHotUp = false

                if (sortTypeUp) {
                    sortMode = "asc"
                    mBD.tvPrice.setCompoundDrawables(null, null, upDrawable, null)
                    sortTypeUp = false
                } else {
                    sortMode = "desc"
                    mBD.tvPrice.setCompoundDrawables(null, null, downDrawable, null)
                    sortTypeUp = true
                }
                adapter.setType(0)
            }
        }
        // Clears any earlier no-more-data footer and only plays the header animation; the request
        // is started directly below, and its callback's finishRefresh closes the header.
        mBD.smartRefreshLayout.setNoMoreData(false)
        mBD.smartRefreshLayout.closeHeaderOrFooter()
        mBD.smartRefreshLayout.autoRefreshAnimationOnly()
        marketPriceSort = ""
        payNumberSort = ""
        createDateTime = ""
        page = 1
        // Reset after the branch so every tab, including re-tapping the current one, reloads from
        // the first page.
        isClick = false
        if ("-1" == sortType) {
            getDataNew()
        } else if ("-2" == sortType) {
            getRecommend()
        } else {
            getData()
        }

    }


    /**
     * Grid items open a detail screen directly, and ranking items may need a lookup first. A grid
     * item with a null name is opened by its id; a named item uses marketId, or falls back to a
     * search by name when marketId is null or empty.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        if (adapter is MarketAdapter) {
            var listItem = adapter.data[position] as MarketBean
            if (listItem.name == null) {
                // goodsType 1 opens the box detail screen; any other value opens MarketActivity.
                if (listItem.goodsType == 1) {
                    MarketBoxDetailsActivity.start(
                            getAttachActivity(),
                            listItem.id
                    )
                } else {
                    MarketActivity.start(getAttachActivity(), listItem.id, 0)
                }
            } else {
                if (listItem.marketId == null || listItem.marketId == "") {
                    SearchActivity.startSearch(getAttachActivity(), listItem.name)
                } else {
                    if (listItem.goodsType == 1) {
                        MarketBoxDetailsActivity.start(
                                getAttachActivity(),
                                listItem.marketId
                        )
                    } else {
                        MarketActivity.start(getAttachActivity(), listItem.marketId, 0)
                    }
                }

            }
        } else {
            // Any adapter other than MarketAdapter is the ranking adapter, whose items are
            // HomePavilionBean.
            val listItem = adapter.data[position] as HomePavilionBean
            // goodsType 0 needs a market id looked up from cdNftId before MarketActivity can open;
            // other types go straight to BoxDetailsActivity.
            if (listItem.goodsType == 0) {
                getAlbumData(listItem.cdNftId, listItem.cdNftName)
            } else {
                BoxDetailsActivity.start(getAttachActivity(), listItem.cdNftId)
            }
        }
    }

    /**
     * Any failure, a null result or an empty marketId falls back to searching by the given name,
     * so the tap always leads somewhere.
     */
    private fun getAlbumData(id: String, cdNftName: String) {
        HomeDataRepository.queryMarketFeedByCdNftId(this, id) { responseData ->
            if (responseData.responseStatus.isSuccess) {
                val marketIdBean = responseData.result
                if (marketIdBean == null || marketIdBean.marketId.isNullOrEmpty()) {
                    SearchActivity.startSearch(context, cdNftName)
                } else {
                    MarketActivity.start(context, marketIdBean.marketId, 0)
                }
            } else {
                SearchActivity.startSearch(context, cdNftName)
            }
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }

    private lateinit var homeBannerListDataAdapter: HomeListBannerDataAdapter


    private var rankingData: List<HomePavilionBean>? = null
    private fun getHomeRankingData() {

        HomeDataRepository.selectMusicHallPay(this) { responseData ->
            if (responseData.responseStatus.isSuccess) {
                val bannerListBeans = responseData.result
                if (!bannerListBeans.isNullOrEmpty()) {
                    homeBannerListDataAdapter.setList(bannerListBeans)
                    rankingData = bannerListBeans
                }
            }
        }
    }

    /**
     * Runs on every resume, first or not.
     */
    override fun onFragmentResume(first: Boolean) {
        queryBulletWindowByType(2)
    }
}
