package com.brimetro.newmusicTrend.ui.dynamic.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * Post body with "#topic " tags. A backspace right after a tag deletes the whole tag, and the
 * delete-topic listener gets the text that is left.
 */
class UCTopicEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onDeleteTopicListener: ((String) -> Unit)? = null

    fun setOnDeleteTopicListener(listener: (String) -> Unit) {
        onDeleteTopicListener = listener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val target = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(target, true) {
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL && deleteTopic()) {
                    return true
                }
                return super.sendKeyEvent(event)
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                if (beforeLength == 1 && afterLength == 0 && deleteTopic()) {
                    return true
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteTopic()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Deletes the "#topic" (with its trailing space) that ends at the cursor, if there is one.
     */
    private fun deleteTopic(): Boolean {
        val editable = text ?: return false
        val end = selectionEnd
        if (end <= 0 || selectionStart != end) {
            return false
        }
        val before = editable.subSequence(0, end).toString()
        val tag = before.trimEnd(' ')
        val start = tag.lastIndexOf('#')
        // Only a tag with no space inside, and at most one space after it, counts.
        if (start < 0 || before.length - tag.length > 1 || tag.substring(start).contains(' ')) {
            return false
        }
        editable.delete(start, end)
        onDeleteTopicListener?.invoke(editable.toString())
        return true
    }
}
