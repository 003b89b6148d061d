// Stand-in for the zhpan BannerViewPager library (com.zhpan.bannerview), not served here: the holder
// of one banner page's view.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
