/*
 * Binds each dynamic post to a dynamics_item row: author name, a friendly elapsed time joined to
 * the location, the post text, the avatar, and a like star with its count. The adapter holds one
 * optional ItemClickListener, set through setOnItemClickListener. Each row's star passes its bound
 * position to that listener, and the like state itself is not changed here.
 */
package com.brimetro.newmusicTrend.ui.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppAdapter;
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public class DynamicsDetailAdapter extends AppAdapter<SelectDynamicVoBean.DataBean> {
    /**
     * The field is read when the star is tapped, not when the row is bound, so a listener set
     * after binding still gets clicks; while it is null, star taps do nothing.
     */
    public ItemClickListener itemClickListener;

    public DynamicsDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public void setOnItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void OnClick(int position);       //点击事件
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder{
        private final TextView tv_content, tv_name, tv_time, tv_dz_num;
        private final AvatarImageTagView avatarImageTagView;
        private final ImageView iv_star;

        private ViewHolder(){
            super(R.layout.dynamics_item);
            tv_content = findViewById(R.id.tv_content);
            tv_name = findViewById(R.id.tv_name);
            tv_time = findViewById(R.id.tv_time);
            tv_dz_num = findViewById(R.id.tv_dz_num);
            avatarImageTagView = findViewById(R.id.avatarImageTagView);
            iv_star = findViewById(R.id.iv_star);
        }

        @Override
        public void onBindView(int position) {
            SelectDynamicVoBean.DataBean item = getItem(position);
            tv_name.setText(item.getNickName());
            // Only a null address shows the placeholder; an empty but non-null address takes the
            // else branch and leaves nothing after the bullet.
            if(item.getAddressName() == null){
                tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime())+"•"+"未知");
            }else {
                tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime())+"•"+item.getAddressName());
            }

            tv_content.setText(item.getContext());
            avatarImageTagView.loadPic(item.getAccountHeadUrl());
            // Only a flag of exactly 1 shows the filled star; every other value shows the outline
            // star.
            if(item.getFabulousFlag() == 1) {
                iv_star.setImageResource(R.mipmap.icon_star_dz);
            }else {
                iv_star.setImageResource(R.mipmap.icon_star);
            }
            // Concatenating with an empty string turns the count into text for setText.
            tv_dz_num.setText(""+item.getFabulousNumber());
            // The lambda captures the position given to this bind, and every rebind installs a new
            // lambda that replaces the old one, so a tap reports the index from this row's latest
            // bind.
            iv_star.setOnClickListener(v -> {
                if(itemClickListener != null){
                    itemClickListener.OnClick(position);
                }
            });
        }
    }
}
