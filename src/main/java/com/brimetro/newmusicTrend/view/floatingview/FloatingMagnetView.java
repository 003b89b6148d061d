/*
 * Tells a tap from a drag by the system touch slop. A move past the slop from the down point turns
 * the gesture into a drag that moves the view by the finger's raw travel, while an up with no drag
 * becomes a click. Children keep their touches until a move passes the slop, at which point this
 * view intercepts. On release after a drag it can animate toward the nearer side edge, and it
 * reports the release.
 */
package com.brimetro.newmusicTrend.view.floatingview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating view the finger can drag; on release it may slide to the nearer side edge. Reports
 * each drag position and the release.
 */
public class FloatingMagnetView extends FrameLayout {

    public interface DragListener {
        void onDrag(float x, float y);

        void onRelease();
    }

    /**
     * Distance in pixels a finger may move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    /**
     * The view's position at the down event; each move sets x and y to it plus the finger's raw
     * travel, so the view keeps its offset under the finger.
     */
    private float downX;
    private float downY;
    private boolean dragging;
    boolean dragEnable = true;
    boolean autoMoveToEdge = true;
    DragListener dragListener;

    public FloatingMagnetView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded here too because a child that takes the down keeps that event from
            // onTouchEvent.
            remember(ev);
            return false;
        }
        // Once a move passes the slop the touch is taken from the children, and later events
        // arrive at onTouchEvent.
        return dragEnable && ev.getAction() == MotionEvent.ACTION_MOVE && moved(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                remember(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // dragging keeps a drag going even when the finger comes back inside the slop.
                if (dragEnable && (dragging || moved(ev))) {
                    dragging = true;
                    setX(downX + ev.getRawX() - downRawX);
                    setY(downY + ev.getRawY() - downRawY);
                    if (dragListener != null) {
                        dragListener.onDrag(ev.getRawX(), ev.getRawY());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (autoMoveToEdge) {
                        moveToEdge();
                    }
                    if (dragListener != null) {
                        dragListener.onRelease();
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void remember(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        downX = getX();
        downY = getY();
        dragging = false;
    }

    private boolean moved(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        int margin = getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin : 0;
        // Side chosen by the view's centre: in a 1080 px parent a 168 px view at x 400 has centre
        // 484, left of 540, so it goes to the left margin.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        // The left margin is used as the gap on both sides.
        float targetX = left ? margin : parent.getWidth() - getWidth() - margin;
        animate().x(targetX).setDuration(300).start();
    }
}
