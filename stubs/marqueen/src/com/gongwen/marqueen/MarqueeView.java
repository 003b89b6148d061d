// Stand-in for the MarqueeView library (com.gongwen.marqueen), not served here: a ViewFlipper that
// shows its factory's item views one after another, sliding each up into place.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    private static final int DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /** Replaces the shown views with the factory's views. */
    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        factory.attachedTo(this);
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
    }

    /** Flips only when there is more than one view to flip between. */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) super.startFlipping();
    }
}
