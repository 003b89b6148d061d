/*
 * Hosts two fragments for one box entry in a ViewPager2, a regular view and a batch view, and
 * builds both with the ID extra. Swiping is disabled, so the right title button is the only way to
 * switch pages, and isBatch records which page is showing.
 */
package com.brimetro.newmusicTrend.ui.box.activity

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.hjq.bar.TitleBar
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityMyBoxBinding
import com.brimetro.newmusicTrend.ui.box.fragment.BatchBoxFragment
import com.brimetro.newmusicTrend.ui.box.fragment.MyBoxFragment

class MyBoxListActivity : AppActivity<ActivityMyBoxBinding>() {
    private var isBatch = false

    override fun getViewBind(): ActivityMyBoxBinding {
        return ActivityMyBoxBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBD.vp.isUserInputEnabled = false
        mBD.vp.adapter = MyAdapter(this, getString("ID"))
    }

    override fun initData() {
        setTitle(getString("TITLE"))
    }

    @SingleClick
    override fun onRightClick(titleBar: TitleBar) {
        // The label names the next action: leaving page 0 sets "取消批量", and going back sets "批量打开".
        val str = if (isBatch) "批量打开"
        else "取消批量"
        if (isBatch) {
            mBD.vp.setCurrentItem(0, false)
        } else {
            mBD.vp.setCurrentItem(1, false)
        }
        setRightTitle(str)
        // Flipped after the switch so the next tap goes the other way.
        isBatch = !isBatch
    }

    class MyAdapter(context: AppCompatActivity, var id: String) : FragmentStateAdapter(context) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                // Position 0 is the regular view and position 1 the batch view, matching the
                // indexes that onRightClick selects.
                MyBoxFragment(id)
            } else {
                BatchBoxFragment(id)
            }
        }
    }

    companion object {

        fun start(context: Context, title: String?, id: String?) {
            val intent = Intent(context, MyBoxListActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("ID", id)
            context.startActivity(intent)
        }

    }
}
