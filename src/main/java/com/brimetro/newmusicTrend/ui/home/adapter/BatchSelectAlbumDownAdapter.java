/*
 * Fills the same selectable row layout from MarketDetailBean listings. It labels the price as
 * consignment price (寄售价) and takes the title from cdNftName. The checkbox reflects the bean's
 * check flag, which the caller sets.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean;

import java.text.DecimalFormat;

public class BatchSelectAlbumDownAdapter extends BaseQuickAdapter<MarketDetailBean, BaseViewHolder> {

    private DecimalFormat dfs = new DecimalFormat("0.##");
    private int goodsType;

    public BatchSelectAlbumDownAdapter(int goodsType) {
        super(R.layout.item_choose_nftitem);
        this.goodsType=goodsType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDetailBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        ImageView iv_img = helper.getView(R.id.iv_img);
        checkBox.setChecked(item.check);
        GlideUtils.loadPicToImageViewAsBitmap(getContext(), item.nftImage, iv_img);
        helper.setText(R.id.tv_pushed, "寄售价");
        helper.setGone(R.id.tv_pushed, false);
        helper.setText(R.id.tv_title, item.cdNftName);
        // There is no zero guard here, so a price of 0 prints ¥0 rather than "-". A price of 2550
        // cents prints ¥25.5.
        String priceStr = "¥" + dfs.format(item.price / 100F) ;
        helper.setText(R.id.tv_num,priceStr);

        helper.setGone(R.id.tv_cast_num, false);
        // The cast number is shown as "#" + castNum + "/", with item.num beside it in tv_name. For
        // castNum 3 this gives "#3/".
        helper.setText(R.id.tv_cast_num, "#" + item.castNum + "/");
        helper.setText(R.id.tv_name, item.num);
        if(goodsType== 0){
            // Any nonzero fancyNumberType shows the badge and switches the cast number to the
            // highlight color.
            if(item.fancyNumberType==0){//普通
                helper.setGone(R.id.iv_beauty, true);
                helper.setTextColorRes(R.id.tv_cast_num, R.color.share_text_hint2);
            }else{
                helper.setGone(R.id.iv_beauty, false);
                helper.setTextColorRes(R.id.tv_cast_num, R.color.color_beauty_num);
            }
        }

    }
}
