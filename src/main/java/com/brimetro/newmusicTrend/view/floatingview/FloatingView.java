package com.brimetro.newmusicTrend.view.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Keeps the one floating view and puts it on (or takes it off) an activity's content; once shown, it moves to the
 * content of each activity that comes to the front.
 */
public final class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private FloatingMagnetView view;

    private final Utils.ActivityLifecycleCallbacks follow = new Utils.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            if (view != null && view.getParent() != activity.findViewById(android.R.id.content)) {
                attach(activity, view, (FrameLayout.LayoutParams) view.getLayoutParams());
            }
        }
    };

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
        ActivityUtils.addActivityLifecycleCallbacks(follow);
    }

    void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
