package com.brimetro.newmusicTrend.ui.synthetic.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R

/**
 * Result of a batch fusion: without a message it tells of success, otherwise it shows the
 * server's failure message.
 */
class OpenBoxDialog @JvmOverloads constructor(context: Context, msg: String? = null) : BaseDialog(context) {
    init {
        setContentView(R.layout.dialog_open_box)
        setGravity(Gravity.CENTER)
        findViewById<TextView>(R.id.tv_message)!!.text = msg ?: "合成成功"
        findViewById<TextView>(R.id.tv_ok)!!.setOnClickListener { dismiss() }
    }
}
