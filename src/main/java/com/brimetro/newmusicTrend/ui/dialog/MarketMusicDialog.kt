/*
 * Shows a bottom sheet over MarketActivity with a two-page ViewPager2 switched by a radio group.
 * Both pages are MarketSellFragment instances for the same id, one built with 0 and one with 1.
 * Swiping is turned off, so the checked radio button is the only way to change page.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.DialogMarketMusicBinding
import com.brimetro.newmusicTrend.ui.home.activity.MarketActivity
import com.brimetro.newmusicTrend.ui.home.fragment.MarketSellFragment

class MarketMusicDialog {
    class Builder(activity: MarketActivity, val id: String) : BaseDialog.Builder<Builder>(activity),
        RadioGroup.OnCheckedChangeListener {
        private val bd: DialogMarketMusicBinding

        init {
            bd = DialogMarketMusicBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
            setContentView(bd.root)
            setGravity(Gravity.BOTTOM)
            bd.vp.setUserInputEnabled(false)
            bd.vp.adapter = FragmentAdapter(activity, id)
            bd.rg.setOnCheckedChangeListener(this)
            bd.ivClose.setOnClickListener(View.OnClickListener { dismiss() })
        }

        /**
         * Here id is the checked button's view id, and it hides the builder's id property. The
         * button rb_beauty maps to page 0, and any other button maps to page 1.
         */
        override fun onCheckedChanged(group: RadioGroup, id: Int) {
            bd.vp.setCurrentItem(if (id == R.id.rb_beauty) 0 else 1)
        }

        class FragmentAdapter(fragment: MarketActivity, id: String) : FragmentStateAdapter(fragment) {
            private val fragments: MutableList<Fragment>

            init {
                fragments = ArrayList()
                fragments.add(MarketSellFragment(0, id))
                fragments.add(MarketSellFragment(1, id))
            }

            /**
             * Returns the instance built in init for that position. Only positions 0 and 1 occur,
             * because getItemCount is fixed at 2 to match the list.
             */
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
    }
}
