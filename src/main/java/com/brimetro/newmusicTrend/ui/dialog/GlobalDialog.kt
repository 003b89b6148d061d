/*
 * Builds a centered two-button confirmation dialog whose texts are set through chained setters.
 * The confirm button runs an optional callback before dismissing. Every setter ignores an empty
 * string, so the layout's own default text stays in place.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.GlobalDialogBinding

class GlobalDialog {
    class Builder(context: Context)  : CommonDialog.Builder<Builder>(context) {
        var binding: GlobalDialogBinding
        /**
         * Read only when confirm is clicked, so it can be assigned any time before that; when it
         * is null, confirm just dismisses.
         */
        var onCommitClickListener: (() -> Unit)? = null

        init {
            binding = GlobalDialogBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
            setGravity(Gravity.CENTER)
            binding.btnCancel.setOnClickListener { dismiss() }
            // Routes the confirm button to this builder's onClick override, while the cancel
            // button only dismisses.
            setOnClickListener(R.id.btn_confirm)
        }
        fun setTitle(title: String): Builder {
            if (title.isNotEmpty()) binding.tvTitle.text = title
            return this
        }

        fun setContent(content: String): Builder {
            if (content.isNotEmpty()) binding.tvContent.text = content
            return this
        }


        fun setCancel(content: String): Builder {
            if (content.isNotEmpty()) binding.btnCancel.text = content
            return this
        }
        fun setConfirm(content: String): Builder {
            if (content.isNotEmpty()) binding.btnConfirm.text = content
            return this
        }

        override fun onClick(view: View) {
            onCommitClickListener?.invoke()
            dismiss()
        }
    }
}
