package com.brimetro.newmusicTrend.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;

/**
 * Numbered copies of one album: "#castNum" and a lock icon, faint while lockType is 0 (open),
 * full when locked. A tap on the icon is an item child click; closeChange hides the icon, and fans copies
 * show no lock either.
 */
public class MyAlbumListAdapter extends BaseQuickAdapter<DetailsListBean.ListBean, BaseViewHolder> {

    private final boolean closeChange;
    private final boolean isFans;

    public MyAlbumListAdapter(boolean closeChange, boolean isFans) {
        super(R.layout.item_my_album_list);
        this.closeChange = closeChange;
        this.isFans = isFans;
        addChildClickViewIds(R.id.iv_lock);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailsListBean.ListBean item) {
        holder.setText(R.id.tv_num, "#" + item.castNum);
        holder.setGone(R.id.iv_lock, closeChange || isFans);
        holder.getView(R.id.iv_lock).setAlpha(item.lockType == 0 ? 0.3f : 1f);
    }
}
