/*
 * A RecyclerView that decides, per touch gesture, whether its parent may intercept the events, so
 * it can sit inside another scrolling container. It claims the gesture on touch down, lets the
 * parent take over on a move only when this list cannot scroll further in the dominant direction,
 * and releases the claim when the gesture ends or is cancelled.
 */
package com.brimetro.newmusicTrend.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int startX, startY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                //不允许父view拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // Distances are measured from the down point, not from the previous move event.
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);

                if (disX > disY) {
                    // startX - endX is positive when the finger moves left, which asks about
                    // scrolling toward the right end; e.g. start 100 and end 60 give 40, and if
                    // the list is already at its right edge the parent may intercept.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    //可以左右滑动和可以上下滑动，允许父view拦截事件，作用：处理纵横向滑动冲突
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        return super.dispatchTouchEvent(event);
    }
}
