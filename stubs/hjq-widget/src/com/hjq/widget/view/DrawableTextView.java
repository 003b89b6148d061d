// Stand-in for the hjq widget module of AndroidProject (com.hjq.widget), which no registry here serves.
package com.hjq.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.widget.R;

/**
 * A TextView whose compound drawables are drawn at the size its drawableWidth/drawableHeight attributes
 * give (their own size where it gives none).
 */
public class DrawableTextView extends AppCompatTextView {

    private final int mDrawableWidth;
    private final int mDrawableHeight;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        mDrawableWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableWidth, 0);
        mDrawableHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableHeight, 0);
        a.recycle();
        Drawable[] d = getCompoundDrawablesRelative();
        setDrawables(d[0], d[1], d[2], d[3]);
    }

    public void setLeftDrawable(Drawable drawable) {
        Drawable[] d = getCompoundDrawablesRelative();
        setDrawables(drawable, d[1], d[2], d[3]);
    }

    public void setTopDrawable(Drawable drawable) {
        Drawable[] d = getCompoundDrawablesRelative();
        setDrawables(d[0], drawable, d[2], d[3]);
    }

    private void setDrawables(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        for (Drawable drawable : new Drawable[]{start, top, end, bottom}) {
            if (drawable != null) {
                int width = mDrawableWidth > 0 ? mDrawableWidth : drawable.getIntrinsicWidth();
                int height = mDrawableHeight > 0 ? mDrawableHeight : drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, width, height);
            }
        }
        setCompoundDrawablesRelative(start, top, end, bottom);
    }
}
