/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2 in MusicPavilionActivity. The page
 * count is the list size, and each position returns the fragment at that index.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brimetro.newmusicTrend.app.AppFragment
import com.brimetro.newmusicTrend.ui.homepage.activity.MusicPavilionActivity

class FragmentPagerAdapter(activity: MusicPavilionActivity, var fragments : List<AppFragment<MusicPavilionActivity>>) : FragmentStateAdapter(activity){
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
