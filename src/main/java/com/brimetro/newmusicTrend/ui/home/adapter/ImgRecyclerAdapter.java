/*
 * Shows a list of image URL strings, loading each one into the row's cover ImageView through
 * GlideUtils.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;

public class ImgRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public ImgRecyclerAdapter(Context context) {
        super(R.layout.item_img_recyclerview);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // The image request gets the context stored by the constructor rather than the adapter's
        // getContext().
        GlideUtils.loadPicToImageView(mContext, s, (ImageView) baseViewHolder.getView(R.id.iv_cover));
    }
}
