package com.brimetro.newmusicTrend.view.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the one floating view and puts it on (or takes it off) an activity's content.
 */
public final class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private FloatingMagnetView view;

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    void attach(Activity activity, FloatingMagnetView floatingView, FrameLayout.LayoutParams params) {
        detach();
        view = floatingView;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatingView, params);
    }

    void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
