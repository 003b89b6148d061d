/*
 * Hosts a three-page ViewPager2 (first sale, resale market, announcements) under a MagicIndicator
 * tab strip, with a search button that opens SearchActivity. showPage may run before or after the
 * view exists. It stores the wanted page in page, and initBindView applies that value when it
 * builds the pager.
 */
package com.brimetro.newmusicTrend.ui.home.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentRecordBinding
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity
import com.brimetro.newmusicTrend.ui.home.adapter.RecordIndicatorAdapter
import com.brimetro.newmusicTrend.ui.home.fragment.records.AnnouncementFragment
import com.brimetro.newmusicTrend.ui.home.fragment.records.FirstSellFragment
import com.brimetro.newmusicTrend.ui.home.fragment.records.SecondMarketFragment
import com.brimetro.newmusicTrend.ui.home.weight.MyViewPagerHelper
import com.trello.rxlifecycle4.components.support.RxFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MarketFragment : BindViewFragment<HomeActivity, FragmentRecordBinding>() {

    override fun getViewBind(view: View): FragmentRecordBinding {
        return FragmentRecordBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_record
    }

    /** The page shown first: 0 first sale, 1 resale market (showPage). */
    private var page = 0

    /** Shows the page of this class (FirstSellFragment, SecondMarketFragment); false when it is neither. */
    fun showPage(fragment: Class<*>?): Boolean {
        // Only the first two pages can be chosen; the announcement class and null both give -1.
        // Example: SecondMarketFragment::class.java gives index 1.
        val index = listOf(FirstSellFragment::class.java, SecondMarketFragment::class.java).indexOf(fragment)
        if (index == -1) {
            return false
        }
        page = index
        // Before the view exists mBD cannot be used, so the index waits in page for initBindView.
        if (view != null) {
            mBD.vp.currentItem = index
        }
        return true
    }

    override fun initBindView() {

        val commonNavigator = CommonNavigator(attachActivity)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = RecordIndicatorAdapter(mBD.vp)
        mBD.magicIndicator.navigator = commonNavigator
        mBD.vp.adapter = FragmentAdapter(this)
        MyViewPagerHelper.bind(mBD.magicIndicator, mBD.vp)
        // Applies the page from an earlier showPage, or 0 if none was chosen, and jumps there
        // without the swipe animation.
        mBD.vp.setCurrentItem(page, false)

        mBD.ivSearch.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    attachActivity,
                    SearchActivity::class.java
                )
            )
        }
        mBD.titleBar.setOnClickListener { view: View? ->
        }
    }

    override fun onFragmentResume(first: Boolean) {
        // Runs on every resume, the first one included, because the first flag is not read.
        queryBulletWindowByType(2)
    }

    class FragmentAdapter(fragment: RxFragment) : FragmentStateAdapter(fragment) {

        /**
         * These are template instances that are never shown. Only their classes are read, and
         * their order sets the tab positions that showPage's list relies on.
         */
        private val fragments: List<Fragment> = mutableListOf(
            FirstSellFragment(),
            SecondMarketFragment(),
            AnnouncementFragment()
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Builds a new page through the class's no-argument constructor each time the pager
            // asks, so each page class needs one that reflection can reach.
            return fragments[position].javaClass.getDeclaredConstructor().newInstance()
        }

    }

}
