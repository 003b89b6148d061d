/*
 * Shows the listings as a bottom sheet over a RecyclerView inside a SmartRefreshLayout that only
 * loads more. getData builds the query from the fixed map, the box id and the priceSort cursor,
 * and picks the endpoint from ck_look. It replaces the list on a first page and appends on later
 * ones. Toggling ck_look resets the cursor and paging state, then reloads.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.databinding.DialogMarketBoxBinding
import com.brimetro.newmusicTrend.ui.box.activity.MarketBoxDetailsActivity
import com.brimetro.newmusicTrend.ui.home.adapter.MarketMusicAdapter
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

/**
 * The market listings of one box (goodsType 1), 10 a page, in cast-number order or, with ck_look
 * checked, by price. A tapped listing opens its market box details.
 */
class MarketBoxDialog {
    class Builder(private val activity: RxAppCompatActivity, private val id: String) :
        BaseDialog.Builder<Builder>(activity) {
        private val bd: DialogMarketBoxBinding =
            DialogMarketBoxBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
        private val adapter = MarketMusicAdapter(false)
        /**
         * Paging cursor. While empty, the next request is a first page that replaces the list;
         * otherwise it holds the last listing's priceSort and the next page is appended.
         */
        private var priceSort = ""
        /**
         * Query fields sent with every request; getData adds cdNftId and, once the cursor is set,
         * priceSort.
         */
        private val map: MutableMap<String, String> = mutableMapOf("type" to "2", "goodsType" to "1")

        init {
            setContentView(bd.root)
            setGravity(Gravity.BOTTOM)
            bd.rlv.layoutManager = LinearLayoutManager(activity)
            bd.rlv.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                MarketBoxDetailsActivity.start(activity, adapter.data[position].id)
                // The sheet closes once the details screen has been started.
                dismiss()
            }
            // Refresh is off, so only load-more and the check box trigger requests after the first
            // load.
            bd.smartRefreshLayout.setEnableRefresh(false)
            bd.smartRefreshLayout.setOnLoadMoreListener { getData() }
            bd.ckLook.setOnCheckedChangeListener { _, _ ->
                // A new order starts again from the first page.
                priceSort = ""
                map.remove("priceSort")
                bd.smartRefreshLayout.setNoMoreData(false)
                getData()
            }
            bd.ivClose.setOnClickListener { dismiss() }
            getData()
        }

        private fun getData() {
            map["cdNftId"] = id
            if (priceSort.isNotEmpty()) {
                map["priceSort"] = priceSort
            }
            // The checked box picks the by-price endpoint; unchecked lists by cast number.
            val path = if (bd.ckLook.isChecked) "cast_list_by_price" else "selectMarketGoodsListByNumber"
            MarketServiceRepository.getGoodsTransCastList(activity, path, map) { result ->
                if (result.responseStatus.isSuccess) {
                    val list = result.result ?: emptyList()
                    if (TextUtils.isEmpty(priceSort)) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                    // A page shorter than 10 ends paging: pages of 10, 10 and then 4 make three
                    // requests, after which load-more stops.
                    if (list.size < 10) {
                        bd.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        bd.smartRefreshLayout.finishLoadMore()
                        // The last listing's priceSort is the cursor for the next page.
                        priceSort = list[list.size - 1].priceSort
                    }
                } else {
                    // The cursor is left unchanged, so the next load-more asks for the same page
                    // again.
                    bd.smartRefreshLayout.finishLoadMore()
                    ToastUtils.show(result.responseStatus.responseCodeOrMsg)
                }
            }
        }
    }
}
