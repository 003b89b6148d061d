/*
 * Binds a mixed list of bought items and sale items to one row layout, loading each cover through
 * Glide with a fixed image-style query and filling the title and subtitle from the matching bean's
 * fields. Row taps pass the raw bound object to an optional listener. An adapter built with count
 * 3 shows at most three rows.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.config.AppConfig;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.brimetro.newmusicTrend.ui.home.bean.SellListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UserNftAlbumAdapter extends CommonAdapter<Object> {
    OnItemClickListener onItemClickListener;
    private int count;

    public UserNftAlbumAdapter(Context context, List<Object> datas, int count) {
        super(context, R.layout.item_my_buyer_order, datas);
        this.count = count;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_top = holder.getView(R.id.iv_top);
        // The runtime type decides which fields to read, and the top marker is shown only for
        // bought items; objects of other types get no image or text binding but still get the
        // click handler.
        if (o instanceof MyBuyListBean.ListBean) {
            MyBuyListBean.ListBean item = (MyBuyListBean.ListBean) o;
            Glide.with(mContext)
                    .asBitmap()
                    .load(AppConfig.getUrlNftPrefix(item.nftCover) + "?x-image-process=style/q2")
                    .into(iv_icon);
            tv_title.setText(item.nftCdName);
            tv_name.setText(item.nftShow);
            iv_top.setVisibility(View.VISIBLE);
        } else if (o instanceof SellListBean.ListBean) {
            SellListBean.ListBean item = (SellListBean.ListBean) o;
            Glide.with(mContext)
                    .asBitmap()
                    .load(AppConfig.getUrlNftPrefix(item.nftImage) + "?x-image-process=style/q2")
                    .into(iv_icon);
            tv_title.setText(item.name);
            tv_name.setText(item.show);
            iv_top.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // taps, and with none set a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItem(o);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // With count 3 the row total is capped: five items show three and two items show two. Any
        // other count shows every item.
        if (count == 3) {
            if (getDatas().size() < 3)
                return super.getItemCount();
            else
                return 3;
        }
        return super.getItemCount();
    }

    /**
     * Receives the object exactly as bound, so the implementer must check whether it is a bought
     * item or a sale item.
     */
    public interface OnItemClickListener {

        void onItem(Object item);

    }


}
