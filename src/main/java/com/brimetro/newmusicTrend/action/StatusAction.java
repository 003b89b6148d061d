package com.brimetro.newmusicTrend.action;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;

/**
 * Loading, empty and error states shown in the screen's StatusLayout over its content.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showDefaultLoading() {
        showLayoutLoading();
    }

    default void showLayoutLoading() {
        StatusLayout layout = getStatusLayout();
        if (layout == null) {
            return;
        }
        layout.show();
        layout.setLoading(true);
        layout.setIcon(null);
        layout.setEmpty(null);
        layout.setHint("加载中...");
        layout.setOnClickListener(null);
    }

    /** Hides the status layout, uncovering the content. */
    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        if (layout == null || !layout.isShow()) {
            return;
        }
        layout.hide();
    }

    default void showEmpty() {
        showLayoutEmpty(R.drawable.iv_mybank_empty, R.string.status_layout_no_data, null);
    }

    /** A failed load: tapping the layout calls listener (a retry). */
    default void showError(View.OnClickListener listener) {
        showLayout(0, "加载失败，点击重试", listener);
    }

    default void showLayoutEmpty(@DrawableRes int icon, @StringRes int hint, View.OnClickListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout == null) {
            return;
        }
        showLayout(icon, layout.getContext().getString(hint), listener);
    }

    /** Shows the icon (0 for none) and hint; listener, if any, gets taps on the layout. */
    default void showLayout(@DrawableRes int icon, CharSequence hint, View.OnClickListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout == null) {
            return;
        }
        Context context = layout.getContext();
        layout.show();
        layout.setLoading(false);
        layout.setIcon(null);
        layout.setEmpty(icon == 0 ? null : ContextCompat.getDrawable(context, icon));
        layout.setHint(hint);
        layout.setOnClickListener(listener);
    }
}
