/*
 * Shows orders on two pages, one AlbumFragment per title in mTitles, with a MagicIndicator tab
 * strip bound to the ViewPager. The "type" extra goes to both fragments and also picks the
 * starting page. The "boxOrder" flag goes to OrderIndicatorAdapter.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.hjq.base.FragmentPagerAdapter
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityOrderBinding
import com.brimetro.newmusicTrend.ui.home.adapter.OrderIndicatorAdapter
import com.brimetro.newmusicTrend.ui.home.fragment.AlbumFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class OrderActivity : AppActivity<ActivityOrderBinding>() {


    override fun getViewBind() = ActivityOrderBinding.inflate(layoutInflater)


    private val mTitles = arrayOf("唱片订单", "盲盒订单")


    override fun initView() {
        val type = getInt("type")
        // The indicator adapter gets the ViewPager and the boxOrder extra.
        val indicatorAdapter = OrderIndicatorAdapter(mTitles, mBD.vp,  getBoolean("boxOrder"))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = indicatorAdapter
        mBD.magicIndicator.navigator = commonNavigator

        val adapter = FragmentPagerAdapter<Fragment>(this)
        // Lazy mode lets each fragment defer its work until its page is shown.
        adapter.setLazyMode(true)

        // The order of addFragment sets the page index, so false is page 0 and true is page 1,
        // matching mTitles.
        adapter.addFragment(AlbumFragment.newInstance(false, type))
        adapter.addFragment(AlbumFragment.newInstance(true, type))

        mBD.vp.adapter = adapter
        mBD.magicIndicator.onPageSelected(0)
        ViewPagerHelper.bind(mBD.magicIndicator, mBD.vp)

        // Type 0, 3001 or 3002 opens the first page; any other value, for example 5, opens the
        // second.
        if (type == 0 ||type == 3001||type == 3002) {
            mBD.vp.currentItem = 0
        } else {
            mBD.vp.currentItem = 1
        }

        setOnClickListener({
            finish()
        }, mBD.ivBack)
    }

    override fun initData() {

    }

    /**
     * Each start overload puts only one extra. getIntent builds the same intent as start(context,
     * type) but returns it instead of launching it.
     */
    companion object {

        @JvmStatic
        fun start(context: Context,type:Int) {
            val starter = Intent(context, OrderActivity::class.java)
            starter.putExtra("type",type)
            context.startActivity(starter)

        }

        @JvmStatic
        fun start(context: Context,boxOrder:Boolean) {
            val starter = Intent(context, OrderActivity::class.java)
            starter.putExtra("boxOrder",boxOrder)
            context.startActivity(starter)

        }
        @JvmStatic
        fun getIntent(context: Context,type:Int) : Intent{
            val starter = Intent(context, OrderActivity::class.java)
            starter.putExtra("type",type)
            return starter

        }
    }
}
