/*
 * Builds its three tab items in code from the TITLES array; each is an equal-width vertical layout
 * whose icon is a plain GradientDrawable, later tinted as a colored circle. A tap asks the
 * listener first: if it returns true the selection stays as it was, otherwise the tapped item
 * becomes selected. setSelectedPosition recolors every item, red for the selected one and grey for
 * the rest, and the bar starts at position 0.
 */
package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;

/**
 * The home screen's bottom bar: one item per tab (home, music player, me), each an icon
 * ({@code R.id.iv_icon}) over a title ({@code R.id.tv_title}); the selected item is highlighted.
 */
public final class AppBottomNavigationView extends LinearLayout {

    /**
     * Called before the bar changes its selection; the result decides whether it does.
     */
    public interface OnItemSelectedListener {
        /**
         * @param position 选项位置
         * @return 是否拦截事件
         */
        boolean onNavigationItemSelected(int position);
    }

    private static final int[] TITLES = {R.string.home_nav_index, R.string.home_nav_player, R.string.home_nav_me};
    private static final int COLOR_SELECTED = 0xFFFF4A5C;
    private static final int COLOR_NORMAL = 0xFF999999;

    /**
     * Null means taps select directly.
     */
    private OnItemSelectedListener mListener;

    public AppBottomNavigationView(Context context) {
        this(context, null);
    }

    public AppBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (6 * density);
        for (int i = 0; i < TITLES.length; i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(context);
            icon.setId(R.id.iv_icon);
            // Each icon gets its own drawable, so recoloring one circle leaves the others alone.
            icon.setImageDrawable(new GradientDrawable());
            int size = (int) (22 * density);
            item.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setId(R.id.tv_title);
            title.setText(TITLES[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            item.setOnClickListener(v -> {
                if (mListener != null && mListener.onNavigationItemSelected(position)) {
                    return;
                }
                setSelectedPosition(position);
            });
            // Width 0 with weight 1 splits the bar into equal thirds.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedPosition(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * A position outside 0 to 2 leaves every item grey.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            int color = i == position ? COLOR_SELECTED : COLOR_NORMAL;
            item.setSelected(i == position);
            // Relies on each child being an item built above; findViewById looks inside that item,
            // so the shared ids resolve to its own icon and title.
            GradientDrawable icon = (GradientDrawable) ((ImageView) item.findViewById(R.id.iv_icon)).getDrawable();
            icon.setShape(GradientDrawable.OVAL);
            icon.setColor(color);
            ((TextView) item.findViewById(R.id.tv_title)).setTextColor(color);
        }
    }
}
