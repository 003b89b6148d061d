/*
 * Shows a single-choice list of DigitalHobbyBean names: the item whose isClick flag is set is
 * drawn bold, in the highlight colour, on the high-click background. A tap on an item's text view
 * moves the selection through changeItem and then passes the tapped position to the registered
 * OnChangeListener. The selected index is kept in checkNum, so each change redraws only the old
 * and new rows; checkNum and the items' flags must agree, or the old row is never cleared.
 */
package com.brimetro.newmusicTrend.ui.nftcd.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.hjq.base.BaseAdapter
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppAdapter
import com.brimetro.newmusicTrend.bean.music.DigitalHobbyBean
import com.brimetro.newmusicTrend.databinding.ItemDigitalHobbyBinding

class DigitalHobbyAdapter(context: Context, @param:LayoutRes val resId: Int) :
    AppAdapter<DigitalHobbyBean>(context) {
    private val dp15: Int = SizeUtils.dp2px(15f)
    private val dp20: Int = SizeUtils.dp2px(20f)
    private val normalColor: Int
    private val highColor: Int
    private var mListener: OnChangeListener? = null
    /**
     * Index of the selected row; it starts at 0, so row 0 counts as selected before any tap.
     */
    private var checkNum = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAdapter<BaseAdapter<*>.ViewHolder>.ViewHolder {
        // Inflates whichever layout resId names, so that layout must contain the views
        // ItemDigitalHobbyBinding binds.
        return DHViewHolder(
            ItemDigitalHobbyBinding.bind(
                mInflater.inflate(
                    resId,
                    parent,
                    false
                )
            )
        )
    }

    inner class DHViewHolder(DB: ItemDigitalHobbyBinding) :
        ViewBindHolder<ItemDigitalHobbyBinding>(DB) {
        init {
            mBD.digitalHobbyContentTV.setOnClickListener(this)
        }

        override fun onBindView(position: Int) {
            val item = getItem(position)
            val tv = mBD.digitalHobbyContentTV
            tv.text = item.name
            tv.setTextColor(if (item.isClick) highColor else normalColor)
            tv.setTypeface(Typeface.defaultFromStyle(if (item.isClick) Typeface.BOLD else Typeface.NORMAL))


            val bgv = mBD.digitalHobbyBgView
            bgv.setBackground(
                if (item.isClick) ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_digital_hobby_high_click
                )
                else ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_digital_hobby_normal_click
                )
            )
        }

        @SingleClick
        override fun onClick(view: View?) {
            if (view == mBD.digitalHobbyContentTV) {
                val position: Int = getAdapterPosition()
                changeItem(position)
                // The listener is called after changeItem, so it already sees the new selection.
                if (mListener != null) {
                    mListener!!.onCheck(position)
                }
            }
        }
    }

    /**
     * Clears the old row's flag, sets the new one and notifies both rows so onBindView redraws
     * their colour, weight and background. For example, with checkNum 0, changeItem(3) unsets item
     * 0, sets item 3 and stores 3; a second changeItem(3) returns at once.
     */
    fun changeItem(position: Int) {
        if (position == checkNum) {
            return
        }
        getItem(checkNum).isClick = false
        notifyItemChanged(checkNum)
        getItem(position).isClick = true
        notifyItemChanged(position)
        checkNum = position
    }

    fun setListener(listener: OnChangeListener) {
        this.mListener = listener
    }

    interface OnChangeListener {
        fun onCheck(num: Int)
    }

    /**
     * Both colours are resolved once from the context, because onBindView reads them on every
     * bind.
     */
    init {
        normalColor = ContextCompat.getColor(context, R.color.text_hint)
        highColor = ContextCompat.getColor(context, R.color.color_text_link)
    }
}
