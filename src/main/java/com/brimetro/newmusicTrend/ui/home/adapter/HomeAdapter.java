/*
 * Binds NFT album entries to home list rows. Each row shows a styled cover image, a sale line and
 * a sold-out marker. It also shows the title, the creator name and a price block that switches to
 * a limited price with the original price struck through. Tapping a row opens BuyerAlbumActivity
 * for that album's cdNftId.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 首页适配器
 */

public class HomeAdapter extends CommonAdapter<NFTAlbumListBean.ListBean> {

    Context context;

    public HomeAdapter(Context context, List<NFTAlbumListBean.ListBean> data) {
        super(context, R.layout.home_item_list_view,data);
        this.context = context;
    }

    /**
     * Both attach and detach overrides only delegate to the superclass.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    protected void convert(ViewHolder holder, NFTAlbumListBean.ListBean item, int position) {
        ImageView temp = holder.getView(R.id.temp);
        // (position - 1) % 3 is 0 for positions 1, 4 and 7, which get home_list_item_fm; position
        // 0 yields -1 in Java and gets home_list_item_fm_sj, as do the rest.
        temp.setImageResource((position + (-1)) % 3 == 0? R.drawable.home_list_item_fm : R.drawable.home_list_item_fm_sj);

        ImageView ivIconPic = holder.getView(R.id.iv_icon_pic);
        // The image link is requested with the x-image-process style/q2 query parameter appended.
        GlideUtils.loadPicToImageView(context,item.getNftImageLink()+ "?x-image-process=style/q2",ivIconPic);

        //已售/总数
        TextView iv_sell_num = holder.getView(R.id.iv_sell_num);
        int saleStatus = item.saleStatus;
        //0→未上线，显示上线时间
        if (saleStatus == 0) {
           iv_sell_num.setText(CommonUtils.timestampToPreSale(item.saleTime) + " 上线");
           iv_sell_num.setTextColor(ContextCompat.getColor(context, R.color.common_accent_color));

        } else {
           // For example, orderNum 30 and totalNum 100 show "已售30/100".
           iv_sell_num.setText("已售" + item.orderNum + "/" + item.totalNum);
           iv_sell_num.setTextColor(ContextCompat.getColor(context, R.color.common_text_color));

        }
        //售罄
        View  tv_sell_num = holder.getView(R.id.tv_no_num);
        // Sold out compares sellNum, not orderNum, with totalNum; INVISIBLE keeps the badge's
        // space, so the row layout does not shift.
        if (item.sellNum==item.totalNum){
            tv_sell_num.setVisibility(View.VISIBLE);
        }else {
            tv_sell_num.setVisibility(View.INVISIBLE);
        }

        //NFT唱片
        TextView tv_title_name = holder.getView(R.id.tv_title_name);
        tv_title_name.setText(item.nftCdName);
        //作者，持有者
        TextView tv_account_name = holder.getView(R.id.tv_account_name);
        tv_account_name.setText(item.showName);

        //价格
        View iv_limited_time = holder.getView(R.id.iv_limited_time);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_price_old = holder.getView(R.id.tv_price_old);
        // This is the default price text, replaced below when a limited-time price applies.
        tv_price.setText(item.price);
        //价格-正常/限时
        boolean isOverTime = item.remainingTime >= 1000;
        if (isOverTime) {
            iv_limited_time.setVisibility(View.VISIBLE);
            tv_price.setText(item.limitPrice);
            tv_price_old.setVisibility(View.VISIBLE);
            tv_price_old.setText(item.price);
            tv_price_old.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags, so the anti-alias flag is set again together with
            // strike-through.
            tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        } else {
            iv_limited_time.setVisibility(View.GONE);
            tv_price_old.setVisibility(View.GONE);
            // Clearing and hiding the old price keeps a recycled row from showing a stale
            // struck-through value.
            tv_price_old.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {

                // The activity is started from the clicked view's context, using the item captured
                // when this row was bound.
                BuyerAlbumActivity.start(v.getContext(),item.cdNftId);
            }
        });

    }
}
