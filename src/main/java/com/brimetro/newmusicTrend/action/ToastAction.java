/*
 * Each default method passes its argument (text, a string resource id or any object) straight to
 * ToastUtils.show, so an implementing class needs no toast code of its own.
 */
package com.brimetro.newmusicTrend.action;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

/**
 * Toasts for screens and fragments.
 */
public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    default void toast(Object object) {
        ToastUtils.show(object);
    }
}
