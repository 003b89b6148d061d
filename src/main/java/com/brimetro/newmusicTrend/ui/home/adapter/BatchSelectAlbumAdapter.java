/*
 * Binds purchased items into the item_choose_nftitem row of a batch-selection list. Each row shows
 * a checkbox, an image, a title, the purchase price and a cast number. The checkbox only mirrors
 * the bean's check flag. Toggling it is done by the caller, and the row must be rebound before the
 * change shows.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;

import java.text.DecimalFormat;

public class BatchSelectAlbumAdapter extends BaseQuickAdapter<DetailsListBean.ListBean, BaseViewHolder> {

    /**
     * Shows yuan with up to two decimals and no trailing zeros, so 1200 cents prints as 12 and
     * 12345 cents as 123.45.
     */
    private DecimalFormat dfs = new DecimalFormat("0.##");
    private int goodsType;

    public BatchSelectAlbumAdapter(int goodsType) {
        super(R.layout.item_choose_nftitem);
        this.goodsType=goodsType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsListBean.ListBean item) {

        CheckBox checkBox = helper.getView(R.id.checkbox);
        ImageView iv_img = helper.getView(R.id.iv_img);

        checkBox.setChecked(item.check);
        GlideUtils.loadPicToImageViewAsBitmap(getContext(), item.nftImage, iv_img);
        helper.setText(R.id.tv_pushed, "买入价");
        helper.setGone(R.id.tv_pushed, false);
        helper.setText(R.id.tv_title, item.nftCdName);
        
        // purchasePrice is in cents. Zero or a negative value shows "-", while 990 becomes ¥9.9.
        String priceStr = item.purchasePrice <= 0 ? "-" :  "¥" + dfs.format(item.purchasePrice / 100F) ;
        helper.setText(R.id.tv_num, priceStr);

        helper.setGone(R.id.tv_cast_num, false);
        helper.setText(R.id.tv_cast_num, "#" + item.castNum + "/");
        helper.setText(R.id.tv_name, item.num);
        // Only goodsType 0 sets the fancy-number badge and the cast-number color. For other types
        // these views keep what the layout or an earlier bind left there.
        if(goodsType==0){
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
