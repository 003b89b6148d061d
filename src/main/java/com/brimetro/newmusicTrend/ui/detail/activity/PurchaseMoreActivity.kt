/*
 * Lists the records for one album in a RecyclerView, fetched twenty at a time for the current
 * account. initData requests the page held in page and adds its records to the adapter, while
 * onLoadMore advances page and calls initData again. A short page ends paging, and a failed one
 * steps page back so that the next load-more retries it.
 */
package com.brimetro.newmusicTrend.ui.detail.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ActivityPurchaseMoreBinding
import com.brimetro.newmusicTrend.ui.detail.adapter.PurchaseAdapter
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class PurchaseMoreActivity : AppActivity<ActivityPurchaseMoreBinding>(), OnLoadMoreListener {
    /**
     * Created on first access in initView, when the launch extras are available; the album name
     * goes into the adapter with a fixed true flag.
     */
    private val purchaseAdapter: PurchaseAdapter by lazy { PurchaseAdapter(getString("cdNftName"), true) }
    /**
     * Starts at 1 and is the page number sent to castingDetails; only onLoadMore raises it and
     * only a failure lowers it.
     */
    private var page = 1

    override fun getViewBind(): ActivityPurchaseMoreBinding {
        return ActivityPurchaseMoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        title = (getString("cdNftName"))
        mBD.rlv.layoutManager = LinearLayoutManager(this)
        mBD.rlv.adapter = purchaseAdapter
        mBD.smartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        NFTServiceRepository.castingDetails(this, Session.tryToGetAccount(), getString("cdNftId"), page, 20) { result ->
            if (result.responseStatus.isSuccess) {
                val purchaseBean = result.result
                val records = purchaseBean!!.records
                if (page == 0) {
                    purchaseAdapter.setList(records)
                } else purchaseAdapter.addData(records)
                // Fewer than the 20 requested means there is nothing more: 13 records stop
                // load-more, while exactly 20 keep it enabled.
                if (records.size < 20) {
                    mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                } else mBD.smartRefreshLayout.finishLoadMore()
            } else {
                // A failed page 3 moves page back to 2, so the next load-more asks for page 3
                // again; page never drops below 1.
                if (page > 1) page--
                mBD.smartRefreshLayout.finishLoadMore(false)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initData()
    }

    companion object {
        fun start(context: Context, cdNftId: String?, cdNftName: String?) {
            val intent = Intent(context, PurchaseMoreActivity::class.java)
            intent.putExtra("cdNftId", cdNftId)
            intent.putExtra("cdNftName", cdNftName)
            context.startActivity(intent)
        }
    }
}
