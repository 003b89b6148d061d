/*
 * Shows portrait images and marks the enabled ones. Each row loads linkedResources into the cover
 * and draws a highlight background on the wrapper when isEnable is true.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.PortrayBean;

public class PortraitAdapter extends BaseQuickAdapter<PortrayBean, BaseViewHolder> {
    private Context mContext;

    public PortraitAdapter(Context context) {
        super(R.layout.item_portrait);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PortrayBean bean) {
        GlideUtils.loadPicToImageView(mContext, bean.linkedResources, (ImageView) holder.getView(R.id.iv_cover));
        LinearLayout shapeLiner = holder.findView(R.id.shape_liner);
        if (bean.isEnable) {
            shapeLiner.setBackgroundResource(R.drawable.my_cursor51);
        } else {
            // The background is cleared explicitly because rows are recycled: a view that last
            // showed an enabled item would otherwise keep the highlight.
            shapeLiner.setBackground(null);
        }
    }
}
