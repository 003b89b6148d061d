/*
 * Lists idol metaverse entries, each with an avatar, a name, a member count and a join button. The
 * button's label and styling follow one adapter-wide flag that is set through setJoin.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.idol.SettlementVoFollowListBean;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public class MyMetaAdapter extends BaseQuickAdapter<SettlementVoFollowListBean, BaseViewHolder> {
    /**
     * Applies to all rows at once: true shows the gradient "join" button and false shows the
     * tinted "joined" style. It is false by default, so rows render as joined until setJoin(true)
     * is called.
     */
    private boolean isJoin;
    private Context mContext;

    public MyMetaAdapter(Context context) {
        super(R.layout.item_my_meta);
        addChildClickViewIds(R.id.tv_join);
        mContext = context;
    }

    /**
     * Only stores the flag; rows already bound keep their old style until the caller refreshes the
     * adapter.
     */
    public void setJoin(boolean join) {
        isJoin = join;
    }

    @Override
    protected void convert(BaseViewHolder holder, SettlementVoFollowListBean bean) {
        AvatarImageTagView shapeableImageView = holder.findView(R.id.avatarImageTagView);
        shapeableImageView.loadPic(bean.idolUrl);
        // The name gets a suffix meaning "'s metaverse", and the fan count gets a suffix meaning
        // "members".
        holder.setText(R.id.tv_name, bean.idolName + "的元宇宙");
        holder.setText(R.id.tv_idol_fans_number, bean.idolFansNumber + "成员");
        ShapeTextView tvJoin = holder.findView(R.id.tv_join);
        if (isJoin) {
            tvJoin.setText("加入");
            tvJoin.getShapeDrawableBuilder()
                    .setSolidGradientColors(Color.parseColor("#89FA93"), Color.parseColor("#66DDE0"))
                    .setRadius(26)
                    .intoBackground();
            tvJoin.setTextColor(Color.parseColor("#000000"));
        } else {
            tvJoin.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#140ba360"))
                    .setRadius(26)
                    .intoBackground();
            tvJoin.setTextColor(Color.parseColor("#0BA360"));
            tvJoin.setText("已加入");
        }
    }
}
