// Stand-in for hjq TitleBar (com.hjq.bar), which no registry here serves.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.bar.style.LightBarStyle;

/**
 * A title bar: a left view (the back arrow by default), a centred title and a right view, each a
 * TextView that may hold a text and an icon, over a thin bottom line. Taps on them go to the
 * {@link OnTitleBarListener}.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /** Kept for callers that name the listener through this class. */
    public interface OnTitleBarListener extends com.hjq.bar.OnTitleBarListener {}

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private com.hjq.bar.OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (sDefaultStyle == null) {
            sDefaultStyle = new LightBarStyle();
        }
        ITitleBarStyle style = sDefaultStyle;
        int padding = dp(12);
        setMinimumHeight(dp(48));

        mLeftView = side(Gravity.START | Gravity.CENTER_VERTICAL, padding, style.getSideTitleColor());
        mRightView = side(Gravity.END | Gravity.CENTER_VERTICAL, padding, style.getSideTitleColor());
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(style.getTitleColor());
        mTitleView.setOnClickListener(this);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mLineView = new View(context);
        mLineView.setBackgroundColor(style.getLineColor());
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        // Only the title, the two side texts, the two icons and the line's visibility are read
        // from the layout. Other attributes the library's TitleBar takes, such as barStyle or its
        // text colours, have no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(a.getText(R.styleable.TitleBar_title));
        mLeftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        mRightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        setLeftIcon(a.hasValue(R.styleable.TitleBar_leftIcon)
                ? a.getDrawable(R.styleable.TitleBar_leftIcon) : style.getBackIcon(context));
        setRightIcon(a.getDrawable(R.styleable.TitleBar_rightIcon));
        mLineView.setVisibility(a.getBoolean(R.styleable.TitleBar_lineVisible, true) ? VISIBLE : GONE);
        a.recycle();
        if (getBackground() == null) {
            setBackground(style.getBackground(context));
        }
        refreshSides();
    }

    private TextView side(int gravity, int padding, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(dp(5));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(color);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A side with neither text nor icon is hidden, so an empty corner takes no taps. */
    private void refreshSides() {
        for (TextView view : new TextView[]{mLeftView, mRightView}) {
            boolean empty = TextUtils.isEmpty(view.getText())
                    && view.getCompoundDrawables()[0] == null && view.getCompoundDrawables()[2] == null;
            view.setVisibility(empty ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(this);
        } else if (view == mTitleView) {
            mListener.onTitleClick(this);
        } else if (view == mRightView) {
            mListener.onRightClick(this);
        }
    }

    public TitleBar setOnTitleBarListener(com.hjq.bar.OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setRightTitle(CharSequence title) {
        mRightView.setText(title);
        refreshSides();
        return this;
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id != 0 ? ContextCompat.getDrawable(getContext(), id) : null);
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        refreshSides();
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id != 0 ? ContextCompat.getDrawable(getContext(), id) : null);
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        refreshSides();
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
