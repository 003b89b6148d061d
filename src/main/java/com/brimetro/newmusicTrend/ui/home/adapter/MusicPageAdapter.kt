/*
 * Backs a ViewPager2 with a list of pre-built MusicDetailFragment pages and a parallel list of
 * item ids. setData replaces both lists, addData appends to them and removeData removes one entry
 * from each, so the two lists stay the same length.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.ui.home.fragment.MusicDetailFragment

class MusicPageAdapter(context: Fragment) : FragmentStateAdapter(context) {

    private var items: MutableList<Long>? = null
    /**
     * Only ever increases, so ids stay distinct across setData and addData calls; after setData(3)
     * the ids are 1, 2 and 3, and a later addData(2) gives 4 and 5.
     */
    private var nextValue: Long = 1L
    val fragments: MutableList<MusicDetailFragment> = mutableListOf()

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long {
        // Falls back to 1 when setData has not yet created the id list.
        return items?.get(position) ?: 1L
    }

    override fun containsItem(itemId: Long): Boolean {
        // Reports every id as present until the id list exists.
        return items?.contains(itemId) ?: true
    }


    override fun createFragment(position: Int): Fragment {
        // Returns the fragment already built for this slot and passes it its position.
        val fragment = fragments[position]
        fragment.setData(position)
        return fragment
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(size: Int) {
        fragments.clear()
        for (i in 1..size) {
            fragments.add(MusicDetailFragment())
        }
        items = (1..size).map { nextValue++ }.toMutableList()
        // Pauses playback whenever the page list is rebuilt.
        PlayerManager.getInstance().pauseAudio()

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeData(position: Int) {
        fragments.removeAt(position)
        items?.removeAt(position)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(size: Int) {
        val positionStart = fragments.size
        for (i in 1..size) {
            fragments.add(MusicDetailFragment())
        }
        items?.addAll((1..size).map { nextValue++ })
        // Only the inserted range is announced, so existing pages keep their fragments.
        notifyItemRangeInserted(positionStart, size)
    }

    fun setTaskID(taskID: Int) {

        MusicDetailFragment().setTaskID(taskID)
    }

}
