// Stand-in for hjq ShapeView (com.hjq.shape), which no registry here serves.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A RadioButton whose background is the shape its attributes and {@link #getShapeDrawableBuilder()} set. */
public class ShapeRadioButton extends AppCompatRadioButton {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeRadioButton(Context context) {
        this(context, null);
    }

    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
