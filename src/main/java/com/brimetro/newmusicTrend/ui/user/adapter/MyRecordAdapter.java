package com.brimetro.newmusicTrend.ui.user.adapter;

import androidx.annotation.NonNull;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 我的唱片: one row per held record with its cover, name, artist and count held. In select mode
 * (batch list or unlist) the row also shows how many copies can be listed and how many are on
 * sale.
 */
public class MyRecordAdapter extends BaseQuickAdapter<MyBuyListBean.ListBean, BaseViewHolder> {

    private final boolean isSelect;

    public MyRecordAdapter(boolean isSelect) {
        super(R.layout.item_my_record);
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyBuyListBean.ListBean item) {
        GlideUtils.loadPicToImageView(getContext(), item.getNftCover(), holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.getNftCdName());
        holder.setText(R.id.tv_name, item.getNftShow());
        holder.setText(R.id.tv_num, "持有 " + item.getNumbers());
        holder.setGone(R.id.tv_status, !isSelect);
        if (isSelect) {
            holder.setText(R.id.tv_status, "可上架 " + item.saleable + "  已上架 " + item.onSale);
        }
    }
}
