/*
 * Binds followed idols into item_home_guest rows, each showing the idol's avatar picture and name.
 * The list given to setData is used only to find the final row: that row shows the liner2 view and
 * hides liner1, and every other row does the reverse. Clicks on liner2 are reported as child
 * clicks.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.idol.SettlementVoFollowListBean;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

import java.util.List;

public class GuestAdapter extends BaseQuickAdapter<SettlementVoFollowListBean, BaseViewHolder> {


    /**
     * Read only for its size in convert; with three items, position 2 is treated as the last row.
     */
    private List<SettlementVoFollowListBean> list;

    public GuestAdapter() {
        super(R.layout.item_home_guest);
        addChildClickViewIds(R.id.liner2);

    }

    public void setData(List<SettlementVoFollowListBean> data){
        list = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SettlementVoFollowListBean item) {

        AvatarImageTagView avatarImageTagView = holder.getView(R.id.avatarImageTagView);
        avatarImageTagView.loadPic(item.idolUrl);
        holder.setText(R.id.tv_title, item.idolName);


        if(holder.getLayoutPosition() == list.size() - 1){
            holder.setGone(R.id.liner2, false);
            holder.setGone(R.id.liner1, true);
        }else{
            holder.setGone(R.id.liner2, true);
            holder.setGone(R.id.liner1, false);
        }

    }
}
