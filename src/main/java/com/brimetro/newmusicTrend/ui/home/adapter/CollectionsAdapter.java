/*
 * Binds user collection rows exactly as CollectionAdapter does, except that the initial list is
 * handed to the constructor.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.UserCollectionBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;

import java.util.List;

/**
 * @Description 收藏列表
 **/

public class CollectionsAdapter extends BaseQuickAdapter<UserCollectionBean, BaseViewHolder> {

    public CollectionsAdapter( List<UserCollectionBean> list) {
        // The supplied list becomes the adapter's data, and iv_del is registered so delete taps
        // reach a child-click listener rather than the row click.
        super(R.layout.adapter_collection_list,list);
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
