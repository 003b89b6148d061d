/*
 * Wraps an activity's content view so that a mostly vertical downward drag moves the content, and
 * on release either closes the activity or slides the content back. bind() must run after the
 * content view has a parent. onInterceptTouchEvent records where the touch started and decides
 * when a drag begins. onTouchEvent then moves the content by the distance from that same starting
 * point.
 */
package com.brimetro.newmusicTrend.ui.player.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets the player page be pulled down to close: bind() wraps the content view, a downward drag
 * moves it along, and letting go below a third of its height finishes the activity; otherwise it
 * springs back.
 */
public class SlideBackLayout extends FrameLayout {

    private final Activity mActivity;
    private final View mContent;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SlideBackLayout(Activity activity, View content) {
        super(activity);
        mActivity = activity;
        mContent = content;
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * Puts this layout in the content view's place, holding the content view.
     */
    public void bind() {
        ViewGroup parent = (ViewGroup) mContent.getParent();
        // Without a parent there is no place to swap into, so bind() leaves the views as they are.
        if (parent == null) {
            return;
        }
        // The slot and layout params are read before removal so this layout takes the content's
        // old position and size.
        int index = parent.indexOfChild(mContent);
        ViewGroup.LayoutParams params = mContent.getLayoutParams();
        parent.removeView(mContent);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, index, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                // A drag starts only past the touch slop and when the finger went down more than
                // sideways: with a slop of 24, dy 30 and dx 10 start it, but dy 30 and dx 40
                // don't; upward moves never do.
                if (dy > mTouchSlop && dy > Math.abs(ev.getRawX() - mDownX)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0 so the content never rises above its place: a down at 300 and the
                // finger at 500 gives 200.
                mContent.setTranslationY(Math.max(0, event.getRawY() - mDownY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // With a height of 1800, a release past 600 finishes the activity, and 600 or less
                // slides back over 200 ms; a cancel is judged like a lift.
                if (mContent.getTranslationY() > getHeight() / 3f) {
                    mActivity.finish();
                } else {
                    mContent.animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
