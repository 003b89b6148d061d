/*
 * Binds recommended records by reading each item's nested cdNft object for the cover image, name,
 * formatted price and show text.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.idol.IdolRecordBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.utils.OtherUtilsKt;

public class RecommendRecyclerAdapter extends BaseQuickAdapter<IdolRecordBean, BaseViewHolder> {

    private Context mContext;

    public RecommendRecyclerAdapter(Context context) {
        super(R.layout.item_home_revision_d);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IdolRecordBean bean) {
        GlideUtils.loadPicToImageView(mContext, bean.cdNft.nftCover, (ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, bean.cdNft.name);
        // The raw price goes through OtherUtilsKt.getPrice, the same formatter ShopAdapter uses
        // for minPrice, so both lists show prices the same way.
        holder.setText(R.id.tv_price, OtherUtilsKt.getPrice(bean.cdNft.price));
        holder.setText(R.id.tv_zz, bean.cdNft.show);
    }
}
