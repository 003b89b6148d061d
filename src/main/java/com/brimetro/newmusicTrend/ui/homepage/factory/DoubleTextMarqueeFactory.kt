/*
 * Builds one marquee row from a map holding up to two banners. Key 0 fills the first text, and key
 * 1 fills the second text and makes it visible. A click on either text passes that banner's id to
 * the listener, which is looked up at click time.
 */
package com.brimetro.newmusicTrend.ui.homepage.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gongwen.marqueen.MarqueeFactory
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean

class DoubleTextMarqueeFactory(context: Context) : MarqueeFactory<LinearLayout, Map<Int, BannerListBean>>(context) {
    var onItemClickListener:((id:String)->Unit)?=null
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun generateMarqueeItemView(data: Map<Int, BannerListBean>): LinearLayout {
        // Inflating with a null parent means the layout's root layout params are not applied to
        // the returned view.
        val mView:LinearLayout = layoutInflater.inflate(R.layout.custom_marquee, null) as LinearLayout
        var textView1 = mView.findViewById<TextView>(R.id.textView1)
        var tvJoinMaster = mView.findViewById<TextView>(R.id.tv_join_master)
        // When key 1 is missing, tvJoinMaster keeps whatever visibility the layout gives it.
        data[1]?.let {
            tvJoinMaster.text=it.title
            // The click lambda names its own parameter _, so it refers to the banner and passes
            // that banner's id.
            tvJoinMaster.setOnClickListener { _->onItemClickListener?.invoke(it.id) }
            tvJoinMaster.visibility=View.VISIBLE
        }
        data[0]?.let {
            textView1.text=it.title
            textView1.setOnClickListener { _->onItemClickListener?.invoke(it.id) }
        }
        return mView
    }
}
