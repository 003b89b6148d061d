/*
 * Turns a view into an auto-repeating stepper. An interface cannot hold state, so each callback
 * object keeps its view in a static map, weak on both sides and keyed by the object. The view must
 * be set before init, otherwise init returns without doing anything. init installs a touch
 * listener: pressing runs callback once, holding for 500 ms repeats it every 100 ms, and lifting
 * or cancelling ends the repeats and runs stop.
 */
package com.brimetro.newmusicTrend.ui.nftcd.dialog.touchutil

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * A stepper button: a tap runs callback once, holding the button keeps running it until the
 * finger is lifted; stop runs when the press ends.
 */
interface OnSingleOrLockClickCallback {

    var view: View?
        get() = views[this]?.get()
        set(value) {
            // Setting null removes the entry. Otherwise the view is held only weakly, so this
            // registration does not keep the view alive.
            if (value == null) views.remove(this) else views[this] = WeakReference(value)
        }

    @SuppressLint("ClickableViewAccessibility")
    fun init() {
        val target = view ?: return
        val repeat = object : Runnable {
            override fun run() {
                callback()
                // The runnable posts itself again, which keeps repeating until removeCallbacks
                // cancels it on release.
                target.postDelayed(this, REPEAT_DELAY)
            }
        }
        target.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    callback()
                    v.postDelayed(repeat, LOCK_DELAY)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.removeCallbacks(repeat)
                    stop()
                }
            }
            // Every touch is consumed, so the view keeps receiving the events that follow
            // ACTION_DOWN.
            true
        }
    }

    fun callback()

    fun stop() {}

    companion object {
        private const val LOCK_DELAY = 500L
        private const val REPEAT_DELAY = 100L
        private val views = WeakHashMap<OnSingleOrLockClickCallback, WeakReference<View>>()
    }
}
