// Stand-in for hjq ShapeView (com.hjq.shape), which no registry here serves.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;
import com.hjq.shape.drawable.ShapeDrawable;

/**
 * The shape of a com.hjq.shape view: read from its XML attributes, changed by the setters and put on the
 * view as its background by {@link #intoBackground()}.
 */
public class ShapeDrawableBuilder {

    private final View mView;
    private int mShape;
    private int mSolidColor = Color.TRANSPARENT;
    private Integer mSolidPressedColor;
    private Integer mSolidCheckedColor;
    private Integer mSolidDisabledColor;
    private int[] mSolidGradient;
    private boolean mVertical;
    private int mStrokeColor = Color.TRANSPARENT;
    private Integer mStrokeCheckedColor;
    private int[] mStrokeGradient;
    private float mStrokeWidth;
    /** top-left, top-right, bottom-right, bottom-left */
    private final float[] mRadii = new float[4];

    /** Reads the view's shape attributes and, when it sets any, puts the shape on as its background. */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean any = a.getIndexCount() > 0;
        mShape = a.getInt(R.styleable.ShapeView_shape_type, ShapeDrawable.RECTANGLE);
        mSolidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT);
        // The ShapeView library also has shadow, dash and line-gravity attributes, which this stub
        // never reads.
        mSolidPressedColor = color(a, R.styleable.ShapeView_shape_solidPressedColor);
        mSolidCheckedColor = color(a, R.styleable.ShapeView_shape_solidCheckedColor);
        mSolidDisabledColor = color(a, R.styleable.ShapeView_shape_solidDisabledColor);
        mSolidGradient = gradient(a, R.styleable.ShapeView_shape_solidGradientStartColor,
                R.styleable.ShapeView_shape_solidGradientCenterColor, R.styleable.ShapeView_shape_solidGradientEndColor);
        mVertical = a.getInt(R.styleable.ShapeView_shape_solidGradientOrientation, 0) == 1;
        float radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
        mRadii[0] = a.getDimension(R.styleable.ShapeView_shape_topLeftRadius, radius);
        mRadii[1] = a.getDimension(R.styleable.ShapeView_shape_topRightRadius, radius);
        mRadii[2] = a.getDimension(R.styleable.ShapeView_shape_bottomRightRadius, radius);
        mRadii[3] = a.getDimension(R.styleable.ShapeView_shape_bottomLeftRadius, radius);
        mStrokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT);
        mStrokeCheckedColor = color(a, R.styleable.ShapeView_shape_strokeCheckedColor);
        mStrokeWidth = a.getDimension(R.styleable.ShapeView_shape_strokeWidth, 0);
        mStrokeGradient = gradient(a, R.styleable.ShapeView_shape_strokeGradientStartColor, 0,
                R.styleable.ShapeView_shape_strokeGradientEndColor);
        a.recycle();
        if (any) {
            intoBackground();
        }
    }

    private static Integer color(TypedArray a, int index) {
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }

    private static int[] gradient(TypedArray a, int start, int center, int end) {
        if (!a.hasValue(start) || !a.hasValue(end)) {
            return null;
        }
        if (center != 0 && a.hasValue(center)) {
            return new int[]{a.getColor(start, 0), a.getColor(center, 0), a.getColor(end, 0)};
        }
        return new int[]{a.getColor(start, 0), a.getColor(end, 0)};
    }

    /** A plain fill: drops a fill gradient. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mSolidGradient = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        return setSolidGradientColors(new int[]{startColor, endColor});
    }

    public ShapeDrawableBuilder setSolidGradientColors(int[] colors) {
        mSolidGradient = colors.clone();
        return this;
    }

    /** A plain stroke: drops a stroke gradient. */
    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        mStrokeGradient = null;
        return this;
    }

    public ShapeDrawableBuilder setStrokeGradientColors(int startColor, int endColor) {
        mStrokeGradient = new int[]{startColor, endColor};
        return this;
    }

    /** In pixels. */
    public ShapeDrawableBuilder setStrokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    /** Every corner's radius, in pixels. */
    public ShapeDrawableBuilder setRadius(float radius) {
        java.util.Arrays.fill(mRadii, radius);
        return this;
    }

    public Drawable buildBackgroundDrawable() {
        Drawable normal = shape(mSolidColor, mStrokeColor);
        if (mSolidPressedColor == null && mSolidCheckedColor == null && mSolidDisabledColor == null
                && mStrokeCheckedColor == null) {
            return normal;
        }
        StateListDrawable states = new StateListDrawable();
        if (mSolidDisabledColor != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(mSolidDisabledColor, mStrokeColor));
        }
        if (mSolidPressedColor != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(mSolidPressedColor, mStrokeColor));
        }
        if (mSolidCheckedColor != null || mStrokeCheckedColor != null) {
            int solid = mSolidCheckedColor != null ? mSolidCheckedColor : mSolidColor;
            int stroke = mStrokeCheckedColor != null ? mStrokeCheckedColor : mStrokeColor;
            states.addState(new int[]{android.R.attr.state_checked}, shape(solid, stroke));
            // In this stub, a selected view takes the checked colours, while the ShapeView library
            // has its own selected and focused colour attributes.
            states.addState(new int[]{android.R.attr.state_selected}, shape(solid, stroke));
        }
        states.addState(new int[]{}, normal);
        return states;
    }

    private Drawable shape(int solid, int stroke) {
        return new ShapeDrawable(mShape, solid, mSolidGradient, mVertical, stroke, mStrokeGradient, mStrokeWidth, mRadii);
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
