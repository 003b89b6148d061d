package com.brimetro.newmusicTrend.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.brimetro.newmusicTrend.databinding.DialogJoinMetaBinding
import com.brimetro.newmusicTrend.ui.user.activity.MyMetaActivity

/**
 * Shown after following an artist: the text the follow call returned, a link to the artists the
 * user follows, and a close button.
 */
class JoinMetaDialog(context: Context, private val content: String?) : Dialog(context) {

    private val mBD = DialogJoinMetaBinding.inflate(layoutInflater)

    init {
        setContentView(mBD.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBD.tvContent.text = content
        mBD.imgClose.setOnClickListener { dismiss() }
        mBD.goMeta.setOnClickListener {
            context.startActivity(Intent(context, MyMetaActivity::class.java))
            dismiss()
        }
    }
}
