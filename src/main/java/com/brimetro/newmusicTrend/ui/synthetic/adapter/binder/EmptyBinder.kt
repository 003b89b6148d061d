/*
 * Item binder that shows the static item_synthetic_empty layout for Int items. convert binds
 * nothing, so the Int value never affects the view.
 */
package com.brimetro.newmusicTrend.ui.synthetic.adapter.binder

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R

class EmptyBinder : QuickItemBinder<Int>() {

    override fun getLayoutId(): Int {
        return R.layout.item_synthetic_empty
    }

    override fun convert(holder: BaseViewHolder, data: Int) {
    }

}
