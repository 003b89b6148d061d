/*
 * Binds banner entries to cards that show each banner's image. It also registers the join button
 * as a clickable child, so the hosting screen can handle taps through the adapter's child click
 * listener.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean;

public class MyHomeBannerAdapter extends BaseQuickAdapter<BannerListBean, BaseViewHolder> {
    private Context mContext;

    public MyHomeBannerAdapter(Context context) {
        super(R.layout.item_my_home_banner);
        // Registered once here, so taps on tv_join are reported for every row; convert itself
        // never touches that view.
        addChildClickViewIds(R.id.tv_join);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerListBean bean) {
        ShapeableImageView shapeableImageView = holder.findView(R.id.iv_cover);
        GlideUtils.loadPicToImageView(getContext(),bean.imageUrl,shapeableImageView);
    }
}
