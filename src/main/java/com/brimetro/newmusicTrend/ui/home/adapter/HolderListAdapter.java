/*
 * Fills each row from its own holder item only; the rank is taken from where the item sits in the
 * list.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.home.HolderBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;

/**
 * Holders of one music NFR copyright: rank (from 1), head, nickname and the number held.
 */
public class HolderListAdapter extends BaseQuickAdapter<HolderBean.ListBean, BaseViewHolder> {

    public HolderListAdapter() {
        super(R.layout.item_holder_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HolderBean.ListBean item) {
        // Uses the position in the data plus one, so the first item shows 1 and the tenth shows
        // 10.
        holder.setText(R.id.tv_rank, String.valueOf(getItemPosition(item) + 1));
        ImageView ivHead = holder.getView(R.id.iv_head);
        // Head images go through the head-image loader rather than the plain picture loader.
        GlideUtils.loadPicToHeadImageView(getContext(), item.headUrl, ivHead);
        holder.setText(R.id.tv_name, item.nickname);
        // For example, a holdNumber of 3 shows 持有3份.
        holder.setText(R.id.tv_num, "持有" + item.holdNumber + "份");
    }
}
