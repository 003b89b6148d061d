package com.brimetro.newmusicTrend.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * The title bar of a screen: found in its layout, told of the screen's title and right action.
 */
public interface TitleBarAction extends OnTitleBarListener {

    TitleBar getTitleBar();

    default void setRightTitle(@StringRes int id) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(getTitleBar().getContext().getString(id));
        }
    }

    default void setRightTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(title);
        }
    }

    /** The right title's text as a String, or "" without a title bar. */
    default CharSequence getRightTitle() {
        return getTitleBar() != null ? getTitleBar().getRightTitle().toString() : "";
    }

    default void setLeftIcon(@DrawableRes int id) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(id);
        }
    }

    default void setLeftIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(drawable);
        }
    }

    default void setRightIcon(@DrawableRes int id) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(id);
        }
    }

    default void setRightIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(drawable);
        }
    }

    /**
     * The first TitleBar in the view tree, searched depth first; null when there is none.
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
