/*
 * Builds a centered dialog from the delete-drafts layout that dims the screen behind it.
 */
package com.brimetro.newmusicTrend.ui.dynamic.dialog

import android.content.Context
import android.view.Gravity
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R

/**
 * des： 删除草稿弹窗
 */

class DeleteDraftsDialog {

    class Builder
        constructor(context: Context) : BaseDialog.Builder<Builder>(context) {
        init {
            setContentView(R.layout.dialog_delete_drafts)
            setBackgroundDimEnabled(true)
            setGravity(Gravity.CENTER)
        }
    }
}
