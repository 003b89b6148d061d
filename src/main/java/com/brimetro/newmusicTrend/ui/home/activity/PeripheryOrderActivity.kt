/*
 * Shows a one-tab order screen where a MagicIndicator tab strip is bound to a ViewPager holding
 * one lazily loaded PhysicalFragment. Callers open it through the companion helpers, which put
 * either a type or a boxOrder extra into the Intent. initView reads both back: it passes type to
 * the fragment and boxOrder to the indicator adapter, and uses type to choose the starting page.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.hjq.base.FragmentPagerAdapter
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityOrderBinding
import com.brimetro.newmusicTrend.ui.home.adapter.OrderIndicatorAdapter
import com.brimetro.newmusicTrend.ui.home.fragment.PhysicalFragment

import kotlin.jvm.JvmStatic

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PeripheryOrderActivity : AppActivity<ActivityOrderBinding>() {

    private val mTitles: Array<String> = arrayOf("周边订单")

    override fun getViewBind(): ActivityOrderBinding {
        return ActivityOrderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val type: Int = getInt("type")
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = OrderIndicatorAdapter(mTitles, mBD.vp,getBoolean("boxOrder"))
        mBD.magicIndicator.navigator = commonNavigator
        val mAdapter = FragmentPagerAdapter<Fragment>(this)
        mAdapter.setLazyMode(true)
        mAdapter.addFragment(PhysicalFragment.newInstance(true,type))

        mBD.vp.adapter = mAdapter
        // Marks tab 0 as selected before binding, so the indicator already highlights the first
        // tab when the pager appears.
        mBD.magicIndicator.onPageSelected(0)
        ViewPagerHelper.bind(mBD.magicIndicator, mBD.vp)
        // Types 0, 3001 and 3002 start on page 0, and any other type, for example 5, sets
        // currentItem to 1.
        if (type==0||type==3001||type==3002){
            mBD.vp.currentItem=0

        }else{
            mBD.vp.currentItem=1
        }
        setOnClickListener(View.OnClickListener { finish() }, mBD.ivBack)

    }

    override fun initData() {
    }

    companion object{
        @JvmStatic
        fun getIntent(context: Context, type:Int):Intent{
            val intent = Intent(context, PeripheryOrderActivity::class.java)
            intent.putExtra("type",type)
            return intent
        }

        @JvmStatic
        fun start( context: Context,type:Int) {
            val intent = Intent(context, PeripheryOrderActivity::class.java)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
        @JvmStatic
        fun start( context: Context,boxOrder:Boolean) {
            val intent = Intent(context, PeripheryOrderActivity::class.java)
            intent.putExtra("boxOrder",boxOrder)
            context.startActivity(intent)
        }
    }
}
