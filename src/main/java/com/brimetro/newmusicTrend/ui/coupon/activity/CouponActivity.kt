/*
 * Builds a two-tab screen that pairs a coupon list page with a second list page in a view pager
 * and keeps a tab indicator in sync with it. The indicator is built first from the title array,
 * then the pager adapter is filled and bound, so tab taps and swipes move together.
 */
package com.brimetro.newmusicTrend.ui.coupon.activity

import androidx.fragment.app.Fragment
import com.hjq.base.FragmentPagerAdapter
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityCouponBinding
import com.brimetro.newmusicTrend.ui.coupon.fragment.CouponFragment
import com.brimetro.newmusicTrend.ui.coupon.fragment.PrizeListFragment
import com.brimetro.newmusicTrend.ui.home.adapter.OrderIndicatorAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class CouponActivity : AppActivity<ActivityCouponBinding>() {

    private val mTitles = arrayOf("优惠券", "其他")

    override fun getViewBind(): ActivityCouponBinding =
        ActivityCouponBinding.inflate(layoutInflater)

    override fun initView() {
        initIndicatorData()

        val mFragmentAdapter = FragmentPagerAdapter<Fragment>(this@CouponActivity)
        mFragmentAdapter.apply {
            setLazyMode(true)
            addFragment(CouponFragment())
            // Fragments are added in the same order as mTitles, so index 0 is the coupon tab and
            // index 1 the other, and both lists must change together.
            addFragment(PrizeListFragment())
        }

        mBD.vp.adapter = mFragmentAdapter
        // The first tab is marked selected by hand, because the listener added by bind only
        // reports later page changes.
        mBD.magicIndicator.onPageSelected(0)
        ViewPagerHelper.bind(mBD.magicIndicator, mBD.vp)

        mBD.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    /**
     * 等分宽度的标签栏indicator
     */
    private fun initIndicatorData() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        val adapter = OrderIndicatorAdapter(mTitles, mBD.vp, false)
        commonNavigator.adapter = adapter
        mBD.magicIndicator.navigator = commonNavigator
    }

}
