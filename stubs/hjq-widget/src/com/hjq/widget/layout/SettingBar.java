// Stand-in for the hjq widget module of AndroidProject (com.hjq.widget), which no registry here serves.
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.widget.R;

/** A settings row: a label on the left and a value (with an optional icon after it) on the right. */
public class SettingBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        mLeftView = new TextView(context);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setTextColor(0xFF333333);
        mLeftView.setSingleLine(true);
        mLeftView.setPadding(padding, padding, padding, padding);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        mRightView = new TextView(context);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setTextColor(0xFF999999);
        mRightView.setSingleLine(true);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setCompoundDrawablePadding(padding / 3);
        mRightView.setPadding(padding, padding, padding, padding);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // Only the left text, right text and right icon attributes are read in this stub, while
        // AndroidProject's SettingBar also reads a left icon, text colours and sizes, and a bottom
        // divider line.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(a.getText(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(a.getText(R.styleable.SettingBar_bar_rightText));
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.SettingBar_bar_rightDrawable), null);
        a.recycle();
    }

    public CharSequence getLeftText() {
        return mLeftView.getText();
    }

    public TextView getRightView() {
        return mRightView;
    }

    public SettingBar setRightText(int id) {
        return setRightText(getResources().getString(id));
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }
}
