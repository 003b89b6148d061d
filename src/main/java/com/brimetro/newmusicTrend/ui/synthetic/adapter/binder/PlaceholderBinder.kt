/*
 * Item binder that gives PlaceholderEntity items the fixed item_synthetic_placeholder layout.
 * convert is empty, so nothing from the entity reaches the view and only the layout itself is
 * shown.
 */
package com.brimetro.newmusicTrend.ui.synthetic.adapter.binder

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.ui.synthetic.entity.PlaceholderEntity

class PlaceholderBinder() : QuickItemBinder<PlaceholderEntity>() {

    override fun getLayoutId(): Int {
        return R.layout.item_synthetic_placeholder
    }

    override fun convert(holder: BaseViewHolder, data: PlaceholderEntity) {
    }

}
