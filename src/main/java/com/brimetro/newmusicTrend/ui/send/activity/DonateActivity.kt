/*
 * Shows donations in a list that pages by cursor. getData asks the commission service for the
 * items after lastId. It replaces the rows when lastId is empty, appends them otherwise, and then
 * moves lastId to the last item's id. Refresh clears the cursor before loading; load more reloads
 * with the current cursor.
 */
package com.brimetro.newmusicTrend.ui.send.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityDonateBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.repository.CommissionRepository
import com.brimetro.newmusicTrend.ui.send.bean.DonateDetailBean
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * 捐赠: the donation list, paged by the id of the last donation loaded.
 */
class DonateActivity : AppActivity<ActivityDonateBinding>(), StatusAction {

    /** Paging cursor; empty loads the first page. */
    private var lastId = ""

    private val adapter = object :
        BaseQuickAdapter<DonateDetailBean, BaseViewHolder>(R.layout.item_home_revision_d) {
        // Each row shows the cover, loaded through GlideUtils, and the record name.
        override fun convert(holder: BaseViewHolder, item: DonateDetailBean) {
            GlideUtils.loadPicToImageView(context, item.nftCover, holder.getView(R.id.iv_cover))
            holder.setText(R.id.tv_title, item.cdNftName)
        }
    }

    override fun getViewBind(): ActivityDonateBinding {
        return ActivityDonateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBD.rlv.layoutManager = LinearLayoutManager(this)
        mBD.rlv.adapter = adapter
        mBD.smartRefreshLayout.setOnRefreshListener {
            // Clearing the cursor is what makes the next answer replace the rows instead of
            // appending.
            lastId = ""
            getData()
        }
        mBD.smartRefreshLayout.setOnLoadMoreListener { getData() }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        CommissionRepository.getCdNftDonateVoList(this, lastId) { result ->
            mBD.smartRefreshLayout.finishRefresh()
            val list = result.result
            if (result.responseStatus.isSuccess && list != null) {
                // Whether the first page is being loaded is read from lastId when the answer
                // arrives: a first page of 20 items replaces the list and moves the cursor to the
                // twentieth id.
                if (lastId.isEmpty()) adapter.setList(list) else adapter.addData(list)
                // An empty page stops further load more and leaves the cursor where it was.
                if (list.isEmpty()) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    lastId = list.last().id ?: ""
                    mBD.smartRefreshLayout.finishLoadMore()
                }
            } else {
                // On failure only load more is closed; the cursor is kept, so a retry asks for the
                // same page.
                mBD.smartRefreshLayout.finishLoadMore()
            }
            // The empty state follows what the adapter holds, so a failed load more keeps the rows
            // already shown.
            if (adapter.data.isEmpty()) showEmpty() else showComplete()
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }
}
