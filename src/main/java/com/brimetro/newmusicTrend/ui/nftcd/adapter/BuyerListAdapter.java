/*
 * Binds each buyer in BuyerListActivity's list to an item_buyer_list row. The head image loads
 * through Glide, then the row shows the nickname, the buying time as year-month-day hour:minute,
 * and a count line built from num.
 */
package com.brimetro.newmusicTrend.ui.nftcd.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.nft.NFTPurchasersBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.utils.DateTimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Buyers of one album: head, nickname, buying time and the number of copies.
 */
public class BuyerListAdapter extends CommonAdapter<NFTPurchasersBean> {

    public BuyerListAdapter(Context context, List<NFTPurchasersBean> data) {
        super(context, R.layout.item_buyer_list, data);
    }

    @Override
    protected void convert(ViewHolder holder, NFTPurchasersBean bean, int position) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        GlideUtils.loadPicToHeadImageView(mContext, bean.headUrl, ivHead);
        holder.setText(R.id.tv_name, bean.nickname);
        holder.setText(R.id.tv_time, DateTimeUtil.format(bean.createTime, "yyyy-MM-dd HH:mm"));
        // num is joined into the text as it is. For example, num 3 shows 购买3份.
        holder.setText(R.id.tv_num, "购买" + bean.num + "份");
    }
}
