/*
 * Shows a centered gift notice built from one RecordsBean: the record's type picks the title text,
 * and any type other than 0 or 1 also swaps in gold artwork and names the coin total. The image
 * button opens the box details screen only for types 0 and 1, and it dismisses the dialog in every
 * case.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.RecordsBean
import com.brimetro.newmusicTrend.databinding.GiftDialogBinding
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity

class GiftDialog(context: Context, result: RecordsBean) : BaseDialog(context) {
    private val binding = GiftDialogBinding.inflate(LayoutInflater.from(context))
    init {
        setContentView(binding.root)
        setGravity(Gravity.CENTER)
        // Touching outside does not close it, so the cancel and image buttons are the ways out
        // shown here.
        setCanceledOnTouchOutside(false)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.tvTitle.text = when (result.type) {
            1 -> {
                "您的好友${result.friendName}进入示例应用！"
            }
            0 -> {
               "${result.friendName}送给你一个惊喜盲盒！"
            }
            else -> {
                binding.ivBtn.setBackgroundResource(R.drawable.ic_gift_accept)
                binding.ivBg.setImageResource(R.drawable.ic_gift_gold)
                "${result.friendName}送给你${result.total}金币！"
            }
        }
        binding.ivBtn.setOnClickListener {
            if (result.type == 0 || result.type == 1){
               BoxDetailsActivity.start(context,result.cdNftId,true,result.castId)
            }
            dismiss()
        }


    }
}
