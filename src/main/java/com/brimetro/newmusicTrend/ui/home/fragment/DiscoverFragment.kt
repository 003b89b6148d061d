/*
 * Shows a discover feed: a header holding a row of trending topics and a row of idol cards, above
 * a two-column staggered list of dynamics with pull-to-refresh and paging. initBindView wires the
 * list, header, spacing and listeners. initData fills both header rows and loads the first page,
 * and onRefresh reruns it after resetting the page. Paging state lives in pageNum: onLoadMore
 * advances it, and selectDynamicVoList writes it into the shared request map and rolls it back on
 * failure. The header binding is created once, and its rows are cleared and refilled on each load.
 */
package com.brimetro.newmusicTrend.ui.home.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.CheckLogin
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean
import com.brimetro.newmusicTrend.databinding.FragmentDiscoverBinding
import com.brimetro.newmusicTrend.databinding.ItemHeaderIdolBinding
import com.brimetro.newmusicTrend.databinding.ItemHeaderTopicBinding
import com.brimetro.newmusicTrend.databinding.LayoutDiscoverHeaderBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.dynamic.activity.SearchDynamicActivity
import com.brimetro.newmusicTrend.ui.dynamic.activity.SearchTopicListActivity
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity
import com.brimetro.newmusicTrend.ui.repository.DynamicRepository
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.DynamicsDetailActivity
import com.brimetro.newmusicTrend.ui.user.adapter.MyDynamicsAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

class DiscoverFragment : BindViewFragment<HomeActivity, FragmentDiscoverBinding>(), OnRefreshLoadMoreListener,
    OnItemClickListener {
    /**
     * Created lazily on first use, so initBindView and the paging callbacks share one adapter
     * instance.
     */
    private val discoverAdapter: MyDynamicsAdapter by lazy {
        MyDynamicsAdapter()
    }

    /**
     * Inflated against the list without attaching, then handed to the adapter as its header.
     * Because it is lazy, every refresh reuses this one binding.
     */
    private val headerView by lazy {
        LayoutDiscoverHeaderBinding.bind(LayoutInflater.from(attachActivity).inflate(R.layout.layout_discover_header,
            mBD.rlv, false))
    }

    /**
     * Request parameters sent with each feed query. Only the pageNum entry is written here, and it
     * is overwritten on every call.
     */
    private val map = mutableMapOf<String, Any>()
    /**
     * Page of the feed, starting at 1. A value of 1 means the list is replaced; anything higher
     * means the results are appended.
     */
    private var pageNum = 1

    override fun initData() {
        // The cast requires the host activity to be an RxAppCompatActivity. The three requests in
        // initData complete through independent callbacks, so the header rows and the feed can
        // fill in any order.
        DynamicRepository.selectTopTopicList(attachActivity as RxAppCompatActivity) {
            if (it.responseStatus.isSuccess) {
                // Cleared before refilling so that a refresh does not stack a second copy of every
                // topic card.
                headerView.llTopic.removeAllViews()
                // When there are no topics, both the title and the scroll row are hidden instead
                // of showing an empty strip.
                if (it.result.isNullOrEmpty()) {
                    headerView.tvTopic.visibility = View.GONE
                    headerView.scrollView.visibility = View.GONE

                } else {
                    headerView.tvTopic.visibility = View.VISIBLE
                    headerView.scrollView.visibility = View.VISIBLE
                    it.result.forEach { bean ->
                        val headerTopicView = getHeaderTopicView()
                        headerTopicView.tvJoin.setOnClickListener {
                            SearchTopicListActivity.start(attachActivity, bean)
                        }
                        headerView.llTopic.addView(headerTopicView.root)
                        GlideUtils.loadPicToImageView(context, bean.url, headerTopicView.icCover)
                        headerTopicView.tvTitle.text = "#${bean.title}#"
                        headerTopicView.tvPeopleNum.text = "${bean.number}次参与话题"
                        // With no avatar list, return@forEach only ends this topic's iteration.
                        // The card is already added with its cover and text, and the loop moves on
                        // to the next topic.
                        if (bean.accountHeadUrl.isNullOrEmpty()) {
                            return@forEach
                        } else {
                            // Only indexes 0 to 2 have image views, so a list of five avatars
                            // shows the first three and ignores the rest.
                            for (i in 0 until bean.accountHeadUrl.size) {
                                if (i == 0) {
                                    GlideUtils.loadPicToHeadImageView(context,
                                            bean.accountHeadUrl[0],
                                            headerTopicView.ivAvatar1)
                                    headerTopicView.ivAvatar1.visibility = View.VISIBLE
                                } else if (i == 1) {
                                    GlideUtils.loadPicToHeadImageView(context,
                                            bean.accountHeadUrl[1],
                                            headerTopicView.ivAvatar2)
                                    headerTopicView.ivAvatar2.visibility = View.VISIBLE
                                } else if (i == 2) {
                                    GlideUtils.loadPicToHeadImageView(context,
                                            bean.accountHeadUrl[2],
                                            headerTopicView.ivAvatar3)
                                    headerTopicView.ivAvatar3.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
        DynamicRepository.queryIdolSettlementListIsFollowing(attachActivity as RxAppCompatActivity) {
            if (it.responseStatus.isSuccess) {
                // Same clear-then-refill as the topic row. Unlike that row, an empty result
                // changes no visibility, so the idol row is simply left with no cards.
                headerView.llIdol.removeAllViews()
                it.result.forEach { bean ->
                    val headerIdolView = getHeaderIdolView()
                    GlideUtils.loadPicToImageView(context, bean.idolUrl, headerIdolView.ivAvatar)
                    headerIdolView.tvName.text = bean.idolName
                    headerIdolView.tvNum.text = "${bean.idolFansNumber}成员"
                    // The icon reflects the follow state returned by the server at load time.
                    if (bean.follow) {
                        headerIdolView.ivAdd.setBackgroundResource(R.drawable.ic_idol_follow)
                    } else {
                        headerIdolView.ivAdd.setBackgroundResource(R.drawable.ic_idol_gz)
                    }
                    headerIdolView.ivAdd.setOnClickListener {
                        // The tag is set to true after a successful follow. A second tap on the
                        // same card therefore passes true, and follow sends no request, even
                        // though bean.follow is still false.
                        follow(bean.follow || headerIdolView.ivAdd.tag == true, bean.account, headerIdolView.ivAdd)
                    }
                    headerIdolView.cl.setOnClickListener {
                        ArtistHomepageActivity.start(attachActivity,bean.account)
                    }
                    headerView.llIdol.addView(headerIdolView.root)
                }
            }
        }
        selectDynamicVoList()
    }

    private fun selectDynamicVoList() {
        // Written before each request so the shared map carries the current page.
        map["pageNum"] = pageNum
        IdolServiceRepository.selectDynamicVoList(attachActivity as RxAppCompatActivity, map) {
            if (it.responseStatus.isSuccess) {
                // Example: a refresh gets 10 items on page 1 and replaces the list. Load more then
                // asks for page 2, gets 4 items, appends them and, since 4 is under 10, marks the
                // feed as having no more data.
                if (pageNum == 1) {
                    discoverAdapter.setList(it.result.data)
                } else {
                    discoverAdapter.addData(it.result.data)
                }
                if (it.result.data.size < 10) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishLoadMore()
                }
            } else {
                // Rolls back the increment from onLoadMore, so the next load more asks for the
                // same page again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--
                }
                mBD.smartRefreshLayout.finishLoadMore(false)
            }
            // Called on both success and failure, so the pull-to-refresh spinner always stops.
            mBD.smartRefreshLayout.finishRefresh()
        }
    }

    @CheckLogin
    private fun follow(follow: Boolean, account: String, ivAdd: AppCompatImageView) {
        // Only following is handled here; an already followed idol is left as is
        if (!follow) {
            // On success the icon switches and the tag records the follow for the click handler.
            // On failure the icon stays and a toast shows the server's code or message.
            IdolServiceRepository.followIdol(attachActivity as RxAppCompatActivity, account) {
                if (it.responseStatus.isSuccess) {
                    ivAdd.setBackgroundResource(R.drawable.ic_idol_follow)
                    ivAdd.tag = true
                } else {
                    ToastUtils.show(it.responseStatus.responseCodeOrMsg)
                }
            }
        }
    }

    /**
     * Each call inflates a fresh card that is not attached, leaving the caller to add it to its
     * row.
     */
    private fun getHeaderTopicView(): ItemHeaderTopicBinding {
        return ItemHeaderTopicBinding.bind(LayoutInflater.from(attachActivity)
            .inflate(R.layout.item_header_topic, headerView.llTopic, false))
    }


    private fun getHeaderIdolView(): ItemHeaderIdolBinding {
        return ItemHeaderIdolBinding.bind(LayoutInflater.from(attachActivity)
            .inflate(R.layout.item_header_idol, headerView.llTopic, false))
    }

    private fun getSpaceView(): View {
        return LayoutInflater.from(attachActivity)
            .inflate(R.layout.item_space, headerView.llTopic, false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_discover

    override fun getViewBind(view: View): FragmentDiscoverBinding {
        return FragmentDiscoverBinding.bind(view)
    }

    override fun initBindView() {
        // Pixel values are computed once and captured by the item decoration below.
        val dp15 = SizeUtils.dp2px(15f)
        val dp7_5 = SizeUtils.dp2px(7.5f)
        mBD.rlv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBD.rlv.adapter = discoverAdapter
        discoverAdapter.addHeaderView(headerView.root)
        // Outer spans get the wide margin, the gap between the two columns the narrow one
        mBD.rlv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Views without staggered layout params get no offset. Full-span views, such as
                // the header, get none either.
                val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
                if (layoutParams.isFullSpan) {
                    return
                }
                // Worked example: the left column gets 15dp outside and 7.5dp inside, and the
                // right column the mirror. The middle gap is therefore 7.5 + 7.5 = 15dp, equal to
                // the outer edges.
                if (layoutParams.spanIndex == 0) {
                    outRect.left = dp15
                    outRect.right = dp7_5
                } else {
                    outRect.left = dp7_5
                    outRect.right = dp15
                }
                outRect.bottom = dp15
            }
        })
        mBD.ivSearch.setOnClickListener { attachActivity.startActivity(Intent(attachActivity,
                SearchDynamicActivity::class.java)) }
        // This fragment handles both the pull and load-more callbacks, which are what drive
        // pageNum.
        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        discoverAdapter.setOnItemClickListener(this)

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before initData, because selectDynamicVoList reads pageNum to decide between
        // replacing and appending.
        pageNum = 1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request is sent; selectDynamicVoList steps it back if the request
        // fails.
        pageNum++
        selectDynamicVoList()
    }

    @CheckLogin
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Looks up the item at the clicked position in the adapter's data, casts it to a dynamic
        // bean, and passes its id under the "id" extra.
        startActivity(Intent(attachActivity, DynamicsDetailActivity::class.java)
            .putExtra("id", (discoverAdapter.data[position] as SelectDynamicVoBean.DataBean).id))
    }

}
