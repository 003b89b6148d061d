/*
 * Lists idols with an avatar, a name and a check mark drawn from isCheck. It also marks the idol
 * whose id matches the "IDOL" value read from SPUtils. A bind with the "select" payload redraws
 * only the check mark and leaves the avatar and name untouched.
 */
package com.brimetro.newmusicTrend.ui.dynamic.adapter

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.dynamic.bean.IdolBean

class SelectIdolAdapter : BaseQuickAdapter<IdolBean, BaseViewHolder>(R.layout.item_select_idol) {
    /**
     * Read once when the adapter is created, so a later change to the stored value shows only in a
     * new adapter.
     */
    private val id = SPUtils.getInstance().getString("IDOL")
    override fun convert(holder: BaseViewHolder, item: IdolBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads[0].toString() == "select") {
            if (item.isCheck) {
                holder.setBackgroundResource(R.id.iv_select, R.drawable.check_yes2)
            } else {
                holder.setBackgroundResource(R.id.iv_select, R.drawable.check_no2)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: IdolBean) {
        holder.setVisible(R.id.tv_lately, id == item.id)
        GlideUtils.loadPicToImageView(context, item.idolUrl, holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.idolName)
        if (item.isCheck) {
            holder.setBackgroundResource(R.id.iv_select, R.drawable.check_yes2)
        } else {
            holder.setBackgroundResource(R.id.iv_select, R.drawable.check_no2)
        }
    }
}
