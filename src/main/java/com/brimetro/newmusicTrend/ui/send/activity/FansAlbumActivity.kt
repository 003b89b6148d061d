package com.brimetro.newmusicTrend.ui.send.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityListBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * 已购粉丝专辑: the fan albums the user bought, ten a page; a tap opens the album's page.
 */
class FansAlbumActivity : AppActivity<ActivityListBinding>(), StatusAction {

    private val pageSize = 10
    private var page = 1

    private val adapter = object :
        BaseQuickAdapter<MyBuyListBean.ListBean, BaseViewHolder>(R.layout.item_home_revision_d) {
        override fun convert(holder: BaseViewHolder, item: MyBuyListBean.ListBean) {
            GlideUtils.loadPicToImageView(context, item.nftCover, holder.getView(R.id.iv_cover))
            holder.setText(R.id.tv_title, item.nftCdName)
            holder.setText(R.id.tv_zz, item.nftShow)
            holder.setText(R.id.tv_price, item.numbers)
        }
    }

    override fun getViewBind(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        title = "粉丝专辑"
        mBD.rlv.layoutManager = GridLayoutManager(this, 3)
        mBD.rlv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            FansWebDetailActivity.start(this, adapter.data[position].cdNftId)
        }
        mBD.smartRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        mBD.smartRefreshLayout.setOnLoadMoreListener { getData() }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        HomeDataRepository.getInstance().getFansAlbumList(page, pageSize) { result ->
            mBD.smartRefreshLayout.finishRefresh()
            val list = result.result?.list
            if (result.responseStatus.isSuccess && list != null) {
                if (page == 1) adapter.setList(list) else adapter.addData(list)
                if (page >= result.result.totalPage || list.size < pageSize) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishLoadMore()
                }
                page++
            } else {
                mBD.smartRefreshLayout.finishLoadMore()
            }
            if (adapter.data.isEmpty()) showEmpty() else showComplete()
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }
}
