// Stand-in for hjq Toaster/ToastUtils (com.hjq.toast), which no registry here serves.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

/**
 * Shows Android toasts from any thread: each new toast replaces the one still showing; a text longer
 * than 20 characters stays long.
 */
public final class ToastUtils {

    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {}

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setStyle(IToastStyle<?> style) {
        sStyle = style;
    }

    /** Shows the string resource {@code id}, or the number itself when no such string exists. */
    public static void show(int id) {
        if (sApplication == null) {
            return;
        }
        try {
            show(sApplication.getResources().getText(id));
        } catch (Resources.NotFoundException e) {
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(CharSequence text) {
        // Nothing to show before init, or for an empty text.
        if (sApplication == null || text == null || text.toString().trim().length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        IToastStyle<?> style = sStyle;
        if (style == null) {
            sToast = Toast.makeText(sApplication, text, duration);
        } else {
            View view = style.createView(sApplication);
            TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(text);
            }
            sToast = new Toast(sApplication);
            sToast.setView(view);
            sToast.setDuration(duration);
            sToast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        }
        sToast.show();
    }
}
