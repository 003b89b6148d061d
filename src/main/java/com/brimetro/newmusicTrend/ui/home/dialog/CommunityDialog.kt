/*
 * Builds a centred dialog that lists communities. Each row shows a community's name and
 * description and loads its communityCode as an image into the QR view. The caller's list is
 * copied into a new mutable list for the adapter, so later changes to the caller's list do not
 * appear. The close icon is registered for clicks, and onClick dismisses the dialog for whatever
 * view it receives.
 */
package com.brimetro.newmusicTrend.ui.home.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.CommunityBean

/**
 * 社群弹窗: one row per community with its name, description and QR code to scan.
 */
class CommunityDialog {

    class Builder(context: Context, list: List<CommunityBean>) : BaseDialog.Builder<Builder>(context) {
        init {
            setContentView(R.layout.dialog_community)
            setGravity(Gravity.CENTER)
            val rlv = findViewById<RecyclerView>(R.id.rlv)
            rlv.layoutManager = LinearLayoutManager(context)
            rlv.adapter = object : BaseQuickAdapter<CommunityBean, BaseViewHolder>(R.layout.item_community, list.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: CommunityBean) {
                    holder.setText(R.id.tv_title, item.communityName)
                    holder.setText(R.id.tv_content, item.communityDescription)
                    GlideUtils.loadPicToImageView(context, item.communityCode, holder.getView(R.id.iv_qrcode))
                }
            }
            // Registering iv_close sends its taps to onClick below, which is the dialog's only way
            // to close from this builder.
            setOnClickListener(R.id.iv_close)
        }

        override fun onClick(view: android.view.View) {
            dismiss()
        }
    }
}
