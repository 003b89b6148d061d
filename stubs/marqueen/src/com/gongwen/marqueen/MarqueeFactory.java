// Stand-in for the MarqueeView library (com.gongwen.marqueen), not served here: the factory that
// turns each data item into the view a MarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private MarqueeView<T, E> mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    /** Builds one view per item; a MarqueeView that already shows this factory is refilled. */
    public void setData(List<E> datas) {
        mViews.clear();
        if (datas != null) {
            for (E data : datas) mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) mMarqueeView.setMarqueeFactory(this);
    }

    List<T> getMarqueeViews() {
        return mViews;
    }

    void attachedTo(MarqueeView<T, E> marqueeView) {
        mMarqueeView = marqueeView;
    }
}
