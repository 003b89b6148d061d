/*
 * Builds a fixed-width centered notice with a title, a styled message and one confirm button that
 * only dismisses it. Each setter returns the builder for chaining and skips empty input.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.content.Context
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import com.blankj.utilcode.util.SizeUtils
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.LimitPriceDialogBinding

class LimitPriceDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        var binding: LimitPriceDialogBinding

        init {
            // Converts 295 dp to pixels for the device's screen density, so the width stays
            // density-independent.
            setWidth(SizeUtils.dp2px(295f))
            binding = LimitPriceDialogBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
            setGravity(Gravity.CENTER)
            setOnClickListener({dismiss()}, R.id.btn_confirm)
        }
        fun setTitle(title: String): Builder {
            if (title.isNotEmpty()) binding.tvTitle.text = title
            return this
        }
        /**
         * Takes Spanned rather than String so any spans in the message, such as colors or sizes,
         * are kept on the TextView.
         */
        fun setContent(content: Spanned): Builder {
            if (content.isNotEmpty()) binding.tvContent.text = content
            return this
        }
        fun setConfirm(content: String): Builder {
            if (content.isNotEmpty()) binding.btnConfirm.text = content
            return this
        }
    }
}
