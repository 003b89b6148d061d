package com.brimetro.newmusicTrend.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.brimetro.newmusicTrend.bean.idol.TalentScoutCardBean
import com.brimetro.newmusicTrend.databinding.DialogStarPayBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.utils.getPrice

/**
 * Buying talent-scout cards: the first card of the bean with a count stepper (at least 1) and the
 * total. The app has no purchase call for these cards, so pay only closes the dialog; text is
 * shown as the notice when it is not empty.
 */
class StarPayDialog(context: Context, text: String?, bean: TalentScoutCardBean?) : Dialog(context) {

    private val mBD = DialogStarPayBinding.inflate(layoutInflater)
    private val card = bean?.records?.firstOrNull()
    private var count = 1

    init {
        setContentView(mBD.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        card?.let {
            GlideUtils.loadPicToImageView(context, it.cardCover, mBD.ivStarIcon)
            mBD.tvTitle.text = it.name
        }
        if (!text.isNullOrEmpty()) mBD.tvNotice.text = text
        mBD.ivCancel.setOnClickListener { dismiss() }
        mBD.flAdd.setOnClickListener { count++; showCount() }
        mBD.flSubtract.setOnClickListener { if (count > 1) count--; showCount() }
        mBD.tvPay.setOnClickListener { dismiss() }
        showCount()
    }

    private fun showCount() {
        mBD.tvNum.text = count.toString()
        val price = card?.price?.toDoubleOrNull() ?: 0.0
        mBD.tvLarge.text = "¥" + getPrice((price * count).toString())
    }
}
