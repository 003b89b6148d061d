/*
 * Attaches an OnSingleOrLockClickCallback to a view: the callback's view is set first, then its
 * init is called.
 */
@file:JvmName("TouchKt")

package com.brimetro.newmusicTrend.ui.nftcd.dialog.touchutil

import android.view.View

fun View.setOnSingleOrLockClickCallback(singleOrLockClickCallback: OnSingleOrLockClickCallback) {
    singleOrLockClickCallback.view = this
    singleOrLockClickCallback.init()
}
