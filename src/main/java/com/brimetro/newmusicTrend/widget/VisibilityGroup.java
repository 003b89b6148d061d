package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.Group;

/**
 * A Group whose switch between VISIBLE and INVISIBLE shows in the next frame. ConstraintLayout (1.1.3) hands a Group's
 * visibility to its views only in a layout pass that one of its children asked for, and such a switch asks for none.
 */
public class VisibilityGroup extends Group {

    public VisibilityGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        requestLayout();
    }
}
