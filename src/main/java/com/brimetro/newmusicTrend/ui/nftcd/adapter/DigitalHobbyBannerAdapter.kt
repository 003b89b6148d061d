/*
 * Binds each DigitalTypeDetails page of a banner to the item_digital_banner layout. A page whose
 * type is empty or "image" shows its url with the play icon hidden; any other type shows its
 * coverUrl with the play icon visible.
 */
package com.brimetro.newmusicTrend.ui.nftcd.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.music.DigitalTypeDetails
import com.brimetro.newmusicTrend.databinding.ItemDigitalBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class DigitalHobbyBannerAdapter(context: Context) : BaseBannerAdapter<DigitalTypeDetails?>() {

    override fun bindData(
        holder: BaseViewHolder<DigitalTypeDetails?>?,
        data: DigitalTypeDetails?,
        position: Int,
        pageSize: Int
    ) {
        holder?: return
        val binding = ItemDigitalBannerBinding.bind(holder.itemView)
        // TextUtils.isEmpty treats null as empty, so a null item or null type is handled as an
        // image.
        val isDetailsImage = TextUtils.isEmpty(data?.type) || data?.type == "image"
        val urlDigital = if (isDetailsImage) data?.url else data?.coverUrl
        binding.digitalBannerIV.setTypeAndData(
            0,
            urlDigital
        )
        binding.digitalBannerPlayIV.visibility = if (isDetailsImage) View.GONE else View.VISIBLE
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_digital_banner
    }

    fun getItemData(index: Int): DigitalTypeDetails {
        // Throws if index is out of range or the stored entry is null.
        return mList[index]!!
    }
}
