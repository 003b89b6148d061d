/*
 * Binds album market entries to grid cells: cover image, title, a number or publisher line, price,
 * a source label and an on-sale count. A zero marketPrice marks an entry that is not for sale: the
 * publisher replaces the number and the price row is hidden. Every branch sets both the visible
 * and the hidden state of the views it touches, because BaseQuickAdapter reuses view holders and a
 * recycled cell would otherwise keep the previous entry's state.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionAlbumBean;

import java.text.DecimalFormat;

public class HomeAlbumAdapter extends BaseQuickAdapter<HomePavilionAlbumBean, BaseViewHolder> {
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so a marketPrice of 1250
     * shows as 12.5 and 1200 as 12.
     */
    private DecimalFormat dfs = new DecimalFormat("0.##");

    public HomeAlbumAdapter() {
        super(R.layout.item_market_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomePavilionAlbumBean bean) {

        ShapeableImageView iv_cover = holder.getView(R.id.iv_cover);
        TextView tv_cdnft_source = holder.getView(R.id.tv_cdnft_source);
        TextView tv_market_on_sale = holder.getView(R.id.tv_market_on_sale);
        LinearLayout liner_price = holder.getView(R.id.liner_price);
        LinearLayout liner_jyl = holder.getView(R.id.liner_jyl);

        GlideUtils.loadPicToImageView(getContext(), bean.topImg, iv_cover);

        holder.setText(R.id.tv_title, bean.name);
        // Resets the badge first; only the numbered, non-zero fancyNumberType path below turns it
        // back on.
        holder.setGone(R.id.iv_beauty, true);

        if (bean.marketPrice == 0) {
            holder.setText(R.id.tv_num, bean.publisher);
            holder.setTextColorRes(R.id.tv_num, R.color.black);
            // INVISIBLE keeps the price row's space, so cells stay the same height whether or not
            // a price is shown.
            liner_price.setVisibility(View.INVISIBLE);
        } else {

            if (bean.marketNumber == null) {
                holder.setText(R.id.tv_num, "");
            } else {
                // A fancyNumberType of 0 is an ordinary number in black; any other value shows the
                // badge and the highlight colour.
                if (bean.fancyNumberType == 0) {
                    holder.setGone(R.id.iv_beauty, true);
                    holder.setTextColorRes(R.id.tv_num, R.color.black);
                } else {
                    holder.setGone(R.id.iv_beauty, false);
                    holder.setTextColorRes(R.id.tv_num, R.color.color_beauty_num);
                }
                holder.setText(R.id.tv_num, "#" + bean.marketNumber);
            }
            liner_price.setVisibility(View.VISIBLE);
        }
        // price is stored in cents
        holder.setText(R.id.tv_price, dfs.format(bean.marketPrice / 100.0));

        // Source 2 and 1 each get a text label; any other value hides the label.
        if (bean.cdNftSource == 2) {
            tv_cdnft_source.setVisibility(View.VISIBLE);
            tv_cdnft_source.setText("交换");
        } else if (bean.cdNftSource == 1) {
            tv_cdnft_source.setVisibility(View.VISIBLE);
            tv_cdnft_source.setText("空投");
        } else {
            tv_cdnft_source.setVisibility(View.GONE);
        }

        if (bean.marketOnSale == 0) {
            liner_jyl.setVisibility(View.GONE);
        } else {
            liner_jyl.setVisibility(View.VISIBLE);
        }
        // The count text is set even when the row is hidden, and the empty-string concatenation
        // turns the int into text.
        tv_market_on_sale.setText("" + bean.marketOnSale);
    }
}
