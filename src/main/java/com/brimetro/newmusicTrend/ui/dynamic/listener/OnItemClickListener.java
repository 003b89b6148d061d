/*
 * Click callback that passes the RecyclerView holder and its position.
 */
package com.brimetro.newmusicTrend.ui.dynamic.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder, int position);
}
