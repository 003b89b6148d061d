/*
 * Binds a list of DetailsListBean.ListBean entries to item_choose_nftitem rows. Every row shows
 * the cover, title and show text of the single MyBuyListBean.ListBean passed in. Only the cast
 * number, check state, fancy-number styling and listed badge come from the row's own entry. Both a
 * row click and a checkbox click report the row's layout position through
 * OnItemClickListener.onItem, so the owner decides what selection means.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChooseNftListAdapter extends CommonAdapter<DetailsListBean.ListBean> {

    private Context context;
    /**
     * Shared album data, so the same cover, title and show text appear in every row whatever its
     * position.
     */
    private MyBuyListBean.ListBean data;
    /**
     * When false, the fancy-number icon and number color are left as the layout sets them.
     */
    private boolean isRecord;

    public ChooseNftListAdapter(Context context, List<DetailsListBean.ListBean> data, MyBuyListBean.ListBean bean, boolean isRecord) {
        super(context, R.layout.item_choose_nftitem,data);
        this.context = context;
        this.data = bean;
        this.isRecord = isRecord;
    }

    private int color = Color.parseColor("#FF9A00");

    @Override
    protected void convert(ViewHolder holder, DetailsListBean.ListBean detailsListBean, int position) {

        CheckBox checkbox = holder.getView(R.id.checkbox);

        ImageView ivImg = holder.getView(R.id.iv_img);
        GlideUtils.loadPicToImageViewAsBitmap(context, data.nftCover, ivImg);
        TextView tv_title  = holder.getView(R.id.tv_title);
        tv_title.setText(data.nftCdName);

        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPushed = holder.getView(R.id.tv_pushed);
        tvName.setText(data.nftShow);

        TextView tvNum = holder.getView(R.id.tv_num);
        // Cast number is prefixed with '#', so castNum 12 shows "#12".
        tvNum.setText("#"+detailsListBean.castNum);

        // The drawn check state comes from the entry's check field on each bind.
        checkbox.setChecked(detailsListBean.check);
        ImageView iv_beauty1 = holder.getView(R.id.iv_beauty1);
        if (isRecord) {
            // fancyNumberType 0 is a plain number, which hides the icon and uses black text; any
            // other value shows the icon and the orange color.
            if (detailsListBean.fancyNumberType==0) {
                iv_beauty1.setVisibility(View.GONE);
                tvNum.setTextColor(Color.BLACK);
            } else {
                iv_beauty1.setVisibility(View.VISIBLE);
                tvNum.setTextColor(color);
            }
        }

        // Only marketStatus 1 shows the tv_pushed badge.
        if(detailsListBean.marketStatus!=1){
            tvPushed.setVisibility(View.GONE);
        }else{
            tvPushed.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=onItemClickListener){
                    // getLayoutPosition is read at click time, so the reported position is correct
                    // even after items shift without a rebind.
                    onItemClickListener.onItem(holder.getLayoutPosition());
                }
            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // items with marketStatus 1 cannot be selected
                if(detailsListBean.marketStatus==1){
                    // This reverts the toggle the CheckBox already applied on click; every other
                    // row is set checked before the listener is told.
                    checkbox.setChecked(false);
                }else{
                    checkbox.setChecked(true);
                }
                if(null!=onItemClickListener){
                    onItemClickListener.onItem(holder.getLayoutPosition());
                }

            }
        });

    }

    /**
     * Optional; while it is null, clicks change nothing beyond the checkbox itself.
     */
    ChooseNftListAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChooseNftListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItem(int position);
        void onItemCheck(int position,boolean isCheck);
    }
}
