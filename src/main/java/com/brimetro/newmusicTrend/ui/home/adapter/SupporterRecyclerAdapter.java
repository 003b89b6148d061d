/*
 * Shows supporter avatars in order, with distinct backgrounds for the first three positions. In
 * collapsed mode, one fixed slot shows a "more" button instead of an avatar, and taps on it reach
 * the host through the child click listener. setExpand switches the mode for all rows.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.home.PurchaseRankingBean;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public class SupporterRecyclerAdapter extends BaseQuickAdapter<PurchaseRankingBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * False by default, so the adapter starts collapsed.
     */
    private boolean isExpand;

    public SupporterRecyclerAdapter(Context context) {
        super(R.layout.item_supporter_recyclerview);
        mContext = context;
        addChildClickViewIds(R.id.shape_head2);
    }

    /**
     * Only stores the flag; the caller must refresh bound rows for the change to show.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    protected void convert(BaseViewHolder holder, PurchaseRankingBean.ListBean bean) {
        AvatarImageTagView avatarImageTagView = holder.findView(R.id.shape_head1);
        ShapeTextView shapeTextView = holder.findView(R.id.shape_head2);
        // Both views get their visibility set on every bind because rows are recycled: the view
        // that showed the button may be reused at another position.
        if (isExpand) {
            avatarImageTagView.setVisibility(View.VISIBLE);
            shapeTextView.setVisibility(View.GONE);
        } else {
            // collapsed list: the slot at position 23 shows the "more" button instead of an avatar
            if (holder.getLayoutPosition() == 23) {
                avatarImageTagView.setVisibility(View.GONE);
                shapeTextView.setVisibility(View.VISIBLE);
            } else {
                avatarImageTagView.setVisibility(View.VISIBLE);
                shapeTextView.setVisibility(View.GONE);
            }
        }
        // Positions 0, 1 and 2 get their own backgrounds and all other positions share
        // my_cursor55. The avatar still loads at position 23 even while it is hidden.
        if (holder.getLayoutPosition() == 0) {
            avatarImageTagView.setBackgroundResource(R.drawable.my_cursor52);
        } else if (holder.getLayoutPosition() == 1) {
            avatarImageTagView.setBackgroundResource(R.drawable.my_cursor53);
        } else if (holder.getLayoutPosition() == 2) {
            avatarImageTagView.setBackgroundResource(R.drawable.my_cursor54);
        } else {
            avatarImageTagView.setBackgroundResource(R.drawable.my_cursor55);
        }

        avatarImageTagView.loadPic(bean.getHeaderUrl());
    }
}
