/*
 * Builds a centered, background-dimmed dialog from the save-drafts layout; unlike the
 * delete-drafts dialog it is made non-cancelable.
 */
package com.brimetro.newmusicTrend.ui.dynamic.dialog

import android.content.Context
import android.view.Gravity
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R

class SaveDraftsDialog {
    class Builder
        constructor(context: Context) : BaseDialog.Builder<Builder>(context) {
        init {
            setContentView(R.layout.dialog_save_drafts)
            setBackgroundDimEnabled(true)
            setCancelable(false)
            setGravity(Gravity.CENTER)
        }
    }
}
