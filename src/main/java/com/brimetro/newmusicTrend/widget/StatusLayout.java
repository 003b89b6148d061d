package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A layer over a list or page that shows a state (loading, empty, error) with a picture and a
 * hint. It starts hidden; show() puts it over its siblings, hide() takes it away.
 */
public class StatusLayout extends FrameLayout {

    private final ProgressBar mProgressView;
    private final ImageView mEmptyView;
    private final ImageView mIconView;
    private final TextView mHintView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressView = new ProgressBar(context);
        mEmptyView = new ImageView(context);
        mIconView = new ImageView(context);
        mHintView = new TextView(context);
        mHintView.setTextColor(Color.parseColor("#999999"));
        mHintView.setTextSize(14);
        mHintView.setGravity(Gravity.CENTER);
        box.addView(mProgressView);
        box.addView(mEmptyView);
        box.addView(mIconView);
        box.addView(mHintView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLoading(false);
        setIcon(null);
        setEmpty(null);
        setVisibility(GONE);
    }

    public void show() {
        if (!isShow()) {
            setVisibility(VISIBLE);
            // Over the siblings it covers in its parent.
            bringToFront();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void setLoading(boolean loading) {
        mProgressView.setVisibility(loading ? VISIBLE : GONE);
    }

    /** The small icon above the hint; null hides it. */
    public void setIcon(Drawable drawable) {
        mIconView.setImageDrawable(drawable);
        mIconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /** The picture of an empty or failed state; null hides it. */
    public void setEmpty(Drawable drawable) {
        mEmptyView.setImageDrawable(drawable);
        mEmptyView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setHint(CharSequence text) {
        mHintView.setText(text);
        mHintView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
