/*
 * Lists banner items for one of two sections, chosen by the TYPE extra passed through start: 0
 * means featured recommendations and any other value means popular activities. Each load fetches
 * the home banner data, then either gives the matching list to the adapter or shows the empty
 * state. Pull-to-refresh reruns the same load. The adapter picks imageUrl or imageUrl2 using the
 * same type, and tapping an item hands its bean to bannerClick.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityHotSelectBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean
import com.brimetro.newmusicTrend.ui.other.bannerClick
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * @description 精选推荐、热门活动页 activity_hot_select
 */
class HotSelectActivity : AppActivity<ActivityHotSelectBinding>(), StatusAction {
    override fun getViewBind(): ActivityHotSelectBinding {
        return ActivityHotSelectBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so it is built the first time initView touches it, after type has been read. Any
     * earlier access would fix the adapter's type at 0.
     */
    private val hotSelectAdapter by lazy { HotSelectAdapter(type) }


    private var type: Int = 0
    override fun initView() {
        // Must run before the adapter is first used below.
        type = getInt(TYPE)
        setTitle(if (type == 0) "精选推荐" else "热门活动")
        val rlv = mBD.rlv
        rlv.layoutManager = LinearLayoutManager(this)
        rlv.adapter = hotSelectAdapter
        mBD.smartRefreshLayout.setOnRefreshListener {
            initData()
        }
        hotSelectAdapter.setOnItemClickListener { _, _, position ->
            bannerClick(hotSelectAdapter.data[position], this)
        }
    }

    override fun initData() {
        // The refresh indicator is stopped whatever the outcome. On failure the list keeps its
        // previous contents and no empty state is shown.
        NFTServiceRepository.getHomeBanner(this) { result ->
            mBD.smartRefreshLayout.finishRefresh()
            if (result.responseStatus.isSuccess) {
                val bean = result.result!!
                mBD.smartRefreshLayout.finishRefresh()
                if (type == 0) {
                    // A null list is treated the same as an empty one.
                    if (bean.featuredRecommendationList.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        hotSelectAdapter.setList(bean.featuredRecommendationList)
                    }
                } else {
                    if (bean.popularActivityList.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        hotSelectAdapter.setList(bean.popularActivityList)
                    }
                }
            }
            // Runs after every response, so load-more never asks for further pages.
            mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    class HotSelectAdapter(var type: Int) :
        BaseQuickAdapter<BannerListBean, BaseViewHolder>(R.layout.item_hot_select) {
        override fun convert(holder: BaseViewHolder, item: BannerListBean) {
            // The cover comes from imageUrl for type 0 and from imageUrl2 for any other type.
            GlideUtils.loadPicToImageView(
                context,
                if (type == 0) item.imageUrl else item.imageUrl2,
                holder.getView(R.id.iv_cover)
            )
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }

    companion object {
        const val TYPE = "TYPE"

        /**
         * Callers pass 0 for featured recommendations; any other value opens popular activities.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, HotSelectActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }
}
