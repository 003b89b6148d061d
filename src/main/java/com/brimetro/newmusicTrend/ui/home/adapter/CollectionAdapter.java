/*
 * Binds user collection entries to adapter_collection_list rows, showing the name, show text and
 * top image. The delete icon is registered for child clicks.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.UserCollectionBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;

/**
 * @Description 收藏列表
 **/

public class CollectionAdapter extends BaseQuickAdapter<UserCollectionBean, BaseViewHolder> {

    public CollectionAdapter() {
        super(R.layout.adapter_collection_list);
        // Registering iv_del lets a child-click listener on this adapter receive delete taps
        // separately from whole-row clicks.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCollectionBean billBean) {
        holder.setText(R.id.tv_title,billBean.name)
                .setText(R.id.tv_name,billBean.show);
        ImageView iv_cd = holder.getView(R.id.iv_cd);
        GlideUtils.loadPicToImageView(getContext(),billBean.topImg,iv_cd);
    }
}
