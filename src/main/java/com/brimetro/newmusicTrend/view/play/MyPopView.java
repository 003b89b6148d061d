/*
 * Shows a red 80 dp bar across the bottom of the activity's content with the drag-delete text, and
 * takes it off again. The Builder creates one TextView and reuses it, so show and dismiss can
 * alternate. Whether it is showing is read from whether the view has a parent.
 */
package com.brimetro.newmusicTrend.view.play;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;

/**
 * The delete area shown along the bottom of the screen while the mini player is dragged: a
 * float dropped on it is closed.
 */
public final class MyPopView {

    public static final class Builder {

        private final Activity activity;
        private final TextView view;
        private final int height;

        public Builder(Activity activity) {
            this.activity = activity;
            // 80 dp in pixels, e.g. 240 at density 3, exposed by getHeight.
            height = (int) (80 * activity.getResources().getDisplayMetrics().density);
            view = new TextView(activity);
            view.setText(R.string.app_drag_delete);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xCCE53935);
        }

        public void show() {
            // Adding the same view twice would throw, since a view can have only one parent.
            if (isShowing()) {
                return;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.BOTTOM;
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        }

        public int getHeight() {
            return height;
        }

        public boolean isShowing() {
            return view.getParent() != null;
        }

        public void dismiss() {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
