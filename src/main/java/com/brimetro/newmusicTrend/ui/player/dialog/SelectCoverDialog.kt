/*
 * Builds a bottom-aligned dialog from select_cover_dialog that reports the user's choice as a
 * Boolean. Tapping tv_down passes true and tv_up passes false to onItemClickListener. Cancel
 * passes nothing, and every click dismisses the dialog.
 */
package com.brimetro.newmusicTrend.ui.player.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View

import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R

class SelectCoverDialog {

    class Builder(activity: Activity) : BaseDialog.Builder<Builder>(activity) {

        var onItemClickListener: ((Boolean) -> Unit)? = null

        init {
            setContentView(R.layout.select_cover_dialog)
            setGravity(Gravity.BOTTOM)
            setOnClickListener(R.id.tv_cancel, R.id.tv_down, R.id.tv_up)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_down -> {
                    onItemClickListener?.invoke(true)
                }
                R.id.tv_up -> {
                    onItemClickListener?.invoke(false)
                }
            }
            dismiss()
        }
    }
}
