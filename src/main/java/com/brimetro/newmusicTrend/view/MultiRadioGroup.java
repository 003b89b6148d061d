/*
 * Extends RadioGroup's single choice to radio buttons nested inside child layouts, which
 * RadioGroup itself only tracks as direct children. Each nested button gets one shared listener,
 * hooked up both for children added at runtime and for those inflated from XML. A button that
 * turns checked is passed on to check(id), which lets the group uncheck the rest.
 */
package com.brimetro.newmusicTrend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons may sit in rows (nested layouts): one checked button across all rows,
 * reported through the usual OnCheckedChangeListener.
 */
public class MultiRadioGroup extends RadioGroup {

    private boolean mChecking;

    /**
     * mChecking keeps the listener from acting again while check() is changing button states.
     */
    private final CompoundButton.OnCheckedChangeListener mNestedListener = (button, isChecked) -> {
        if (isChecked && !mChecking) {
            mChecking = true;
            check(button.getId());
            mChecking = false;
        }
    };

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ViewGroup) {
            bindNested((ViewGroup) child);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                bindNested((ViewGroup) getChildAt(i));
            }
        }
    }

    private void bindNested(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                // check() works by id, so a button without one gets a generated id.
                if (view.getId() == View.NO_ID) {
                    view.setId(View.generateViewId());
                }
                ((RadioButton) view).setOnCheckedChangeListener(mNestedListener);
            } else if (view instanceof ViewGroup) {
                bindNested((ViewGroup) view);
            }
        }
    }
}
