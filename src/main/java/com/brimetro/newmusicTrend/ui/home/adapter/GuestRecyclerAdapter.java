/*
 * Binds ranked contributor rows, writing each item's rank, avatar, nickname and contribution value
 * into the row layout. The rank badge's background image is picked from the row's layout position,
 * not from the stored ranking.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.homepage.bean.OriginUniverseVipBean;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public class GuestRecyclerAdapter extends BaseQuickAdapter<OriginUniverseVipBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public GuestRecyclerAdapter(Context context) {
        super(R.layout.item_guest_recyclerview);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OriginUniverseVipBean.ListBean bean) {
        // Positions 0, 1 and 2 each get their own badge image, and every later row shares the
        // fourth. Because this uses layout position, a header view or a reordered list changes
        // which rows get the top badges, whatever getRanking() returns.
        if (holder.getLayoutPosition() == 0) {
            holder.setBackgroundResource(R.id.tv_no, R.mipmap.icon_no1);
        } else if (holder.getLayoutPosition() == 1) {
            holder.setBackgroundResource(R.id.tv_no, R.mipmap.icon_no2);
        } else if (holder.getLayoutPosition() == 2) {
            holder.setBackgroundResource(R.id.tv_no, R.mipmap.icon_no3);
        } else {
            holder.setBackgroundResource(R.id.tv_no, R.mipmap.icon_no4);
        }
        // Appending an empty string turns the ranking into text before it is set on the badge.
        holder.setText(R.id.tv_no, bean.getRanking() + "");

        AvatarImageTagView avatarImageTagView = holder.getView(R.id.avatarImageTagView);
        avatarImageTagView.loadPic(bean.getHeaderUrl());


        holder.setText(R.id.tv_name, bean.getNickname());
        // The value is prefixed with the label meaning "contribution value".
        holder.setText(R.id.tv_contribution, "贡献值：" + bean.getContributionValue());
    }
}
