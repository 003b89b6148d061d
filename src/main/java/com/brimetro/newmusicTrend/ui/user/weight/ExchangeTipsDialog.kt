/*
 * A centered confirmation dialog. Callers set its title, body, submit label and cancel-button
 * visibility through public properties before it is shown, and trySetupData applies them to the
 * bound views. Either button reports to the optional listener and then closes the dialog. After
 * layout, it stretches the root layout so that the bottom marker view is not clipped.
 */
package com.brimetro.newmusicTrend.ui.user.weight

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hjq.base.BaseDialogFragment
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.DialogExchangeTipsBinding

class ExchangeTipsDialog : BaseDialogFragment<DialogExchangeTipsBinding>() {
    /**
     * An empty title hides the title view, while an empty content or submit text leaves the
     * layout's own text in place.
     */
    var titleText: String = ""
    var contentText: String = ""
    var submitText: String = ""
    var isVisibleCancel = true
    private var mListener: OnClickListener? = null

    override fun getViewBind(inflater: LayoutInflater): DialogExchangeTipsBinding {
        return DialogExchangeTipsBinding.inflate(inflater)
    }

    override fun initView() {
        setClicks(getMBD().exchangeTipsSubmitTV, getMBD().exchangeTipsCancelTV)
    }

    override fun trySetupData() {
        getMBD().exchangeTipsCancelTV.visibility = if (isVisibleCancel) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(titleText)) {
            getMBD().exchangeTipsTitleTV.visibility = View.VISIBLE
            getMBD().exchangeTipsTitleTV.text = titleText
        } else {
            getMBD().exchangeTipsTitleTV.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(contentText)) {
            getMBD().exchangeTipsContentTV.text = contentText
        }
        if (!TextUtils.isEmpty(submitText)) {
            getMBD().exchangeTipsSubmitTV.setText(submitText)
        }

        // Posting waits until layout has run, so that getHeight and bottom hold real values. If
        // the parent is 300px tall and the marker's bottom edge is at 340px, the parent height is
        // set to 340px and layout is requested again.
        getMBD().exchangeTipsBTMView.post {
            val clHeight: Int = getMBD().exchangeTipsParentCL.getHeight()
            val tvBottom: Int = getMBD().exchangeTipsBTMView.bottom
            if (clHeight < tvBottom) {
                val layoutParams: ViewGroup.LayoutParams = getMBD().exchangeTipsParentCL.getLayoutParams()
                layoutParams.height = tvBottom
                getMBD().exchangeTipsParentCL.requestLayout()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == getMBD().exchangeTipsSubmitTV) {
            mListener?.onSubmit()
        } else if (v == getMBD().exchangeTipsCancelTV) {
            mListener?.onCancel()
        }
        // The dialog closes after any click routed here, even when no listener was set.
        dismiss()
    }

    fun setListener(listener: OnClickListener) {
        this.mListener = listener
    }

    /**
     * Both callbacks default to no-ops, so callers override only the one they need.
     */
    abstract class OnClickListener {
        open fun onSubmit() {}
        open fun onCancel() {}
    }

    override fun getWindowAnimation(): Int {
        return R.style.IOSAnimStyle
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }
}
