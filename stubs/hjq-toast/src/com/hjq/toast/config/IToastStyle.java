// Stand-in for hjq Toaster/ToastUtils (com.hjq.toast), which no registry here serves.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * The look of the toasts: the view they show (its text goes to the view itself when it is a TextView,
 * otherwise to its child with the id {@code android.R.id.message}) and where on screen.
 */
public interface IToastStyle<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
