package com.brimetro.newmusicTrend.ui.home.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.databinding.DialogFusionSuccBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.DiscFusionRes

/**
 * Tells of a finished exchange: the cover and name of the record obtained. Close and look both
 * dismiss it.
 */
class FusionSuccDialog(context: Context, res: DiscFusionRes?) : BaseDialog(context) {
    private val binding = DialogFusionSuccBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setGravity(Gravity.CENTER)
        GlideUtils.loadPicToImageView(context, res?.nftCover, binding.img)
        binding.tvName.text = res?.cdNftName
        binding.tvTips1.text = "交换成功"
        binding.imgClose.setOnClickListener { dismiss() }
        binding.tvLook.setOnClickListener { dismiss() }
    }
}
