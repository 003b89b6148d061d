package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once started, keeps scrolling its items by itself (the synthesis screen's
 * banner of target discs). Stops when detached.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long DELAY = 16;
    private static final int STEP = 2;

    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Back to the first item once the end is reached.
            if (!canScrollHorizontally(1) && !canScrollVertically(1)) {
                scrollToPosition(0);
            } else {
                scrollBy(STEP, STEP);
            }
            postDelayed(this, DELAY);
        }
    };

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        stop();
        running = true;
        postDelayed(poll, DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
