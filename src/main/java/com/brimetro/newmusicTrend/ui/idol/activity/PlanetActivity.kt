/*
 * Fetches the artist list from DynamicRepository in one request, with no paging: load-more is
 * switched off and pull-to-refresh repeats the same request. A successful, non-empty result
 * replaces the grid and shows the content; any other result shows the empty state. A tap opens the
 * artist homepage for the tapped item's account.
 */
package com.brimetro.newmusicTrend.ui.idol.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityListBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.dynamic.bean.DynamicIdolBean
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity
import com.brimetro.newmusicTrend.ui.repository.DynamicRepository
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * 偶像星球: the artists' planets, three to a row; a tap opens the artist's page.
 */
class PlanetActivity : AppActivity<ActivityListBinding>(), StatusAction {

    private val adapter = object :
        BaseQuickAdapter<DynamicIdolBean, BaseViewHolder>(R.layout.item_home_planet) {
        override fun convert(holder: BaseViewHolder, item: DynamicIdolBean) {
            GlideUtils.loadCirclePicToImageView(context, item.idolUrl, holder.getView(R.id.iv_cover))
            holder.setText(R.id.tv_title, item.idolName)
        }
    }

    override fun getViewBind(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        title = "偶像星球"
        mBD.smartRefreshLayout.setEnableLoadMore(false)
        mBD.smartRefreshLayout.setOnRefreshListener { getData() }
        mBD.rlv.layoutManager = GridLayoutManager(this, 3)
        mBD.rlv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ArtistHomepageActivity.start(this, adapter.data[position].account)
        }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        DynamicRepository.queryIdolSettlementListIsFollowing(this) { result ->
            mBD.smartRefreshLayout.finishRefresh()
            // A failure or an empty result shows the empty state but leaves the rows from the
            // previous load in the adapter.
            if (result.responseStatus.isSuccess && !result.result.isNullOrEmpty()) {
                adapter.setList(result.result)
                showComplete()
            } else {
                showEmpty()
            }
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }
}
