/*
 * Fills each invitation row straight from its InvitationBean; the rows keep no state.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationBean;
import com.brimetro.newmusicTrend.utils.DateTimeUtil;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

/**
 * 邀请记录: one row per invited user, nickname, time and avatar.
 */
public class InvitationAdapter extends BaseQuickAdapter<InvitationBean, BaseViewHolder> {

    public InvitationAdapter() {
        super(R.layout.adapter_invite_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationBean item) {
        helper.setText(R.id.tv_name, item.nickname);
        // createTime is shown to the minute in year-month-day hour:minute form.
        helper.setText(R.id.tv_time, DateTimeUtil.format(item.createTime, "yyyy-MM-dd HH:mm"));
        AvatarImageTagView imageTagView = helper.findView(R.id.avatarImageTagView);
        // The avatar view loads its own picture from headUrl.
        imageTagView.loadPic(item.headUrl);
    }
}
