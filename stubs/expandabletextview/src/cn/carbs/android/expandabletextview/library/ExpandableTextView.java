// Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview.library), not served here: a
// TextView that shows its text shrunk to a few lines, ending in an ellipsis, and expands to the whole
// text when tapped (a second tap shrinks it again), telling its listener each time.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private final int mMaxLinesOnShrink;
    private boolean mExpanded;
    private OnExpandListener mOnExpandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        mMaxLinesOnShrink = a.getInt(R.styleable.ExpandableTextView_etv_MaxLinesOnShrink, 2);
        a.recycle();
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(mMaxLinesOnShrink);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    private void toggle() {
        mExpanded = !mExpanded;
        setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLinesOnShrink);
        if (mOnExpandListener == null) return;
        if (mExpanded) {
            mOnExpandListener.onExpand(this);
        } else {
            mOnExpandListener.onShrink(this);
        }
    }
}
