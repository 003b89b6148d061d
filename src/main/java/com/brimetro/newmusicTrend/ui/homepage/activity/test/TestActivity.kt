/*
 * Fills a two-row, horizontally scrolling grid with eleven empty-string items, and each cell shows
 * its own layout position as text.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity.test

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityTestBinding

class TestActivity : AppActivity<ActivityTestBinding>() {
    override fun getViewBind(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val myAdapter = MyAdapter()
        // With HORIZONTAL orientation the span count 2 is the number of rows, so 11 items fill six
        // columns, and the last column holds one item.
        mBD.rlv.layoutManager = GridLayoutManager(this,2,RecyclerView.HORIZONTAL,false)
        mBD.rlv.adapter = myAdapter
        // convert ignores the item text, so only the number of strings matters here.
        myAdapter.setList(mutableListOf("","","","","","","","","","",""))
    }

    override fun initData() {
    }

    class MyAdapter: BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_test){
        override fun convert(holder: BaseViewHolder, item: String) {
            // Shows 0 through 10 for the eleven items.
            holder.setText(R.id.position,holder.layoutPosition.toString())
        }
    }
}
