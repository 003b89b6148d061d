/*
 * Lists invited friends by binding each record's nickname, creation time and avatar into the row
 * layout. The adapter holds no state of its own and takes no context.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.SelectOneLevelBean;
import com.brimetro.newmusicTrend.utils.DateTimeUtil;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public class InviteFriendAdapter extends BaseQuickAdapter<SelectOneLevelBean.RecordsBean, BaseViewHolder> {
    public InviteFriendAdapter() {
        super(R.layout.adapter_invite_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectOneLevelBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        // The creation time is shown to the minute on a 24-hour clock, with year, month and day
        // first, through DateTimeUtil.
        helper.setText(R.id.tv_time, DateTimeUtil.format(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        AvatarImageTagView imageTagView = helper.findView(R.id.avatarImageTagView);
        imageTagView.loadPic(item.getHeadUrl());
    }
}
