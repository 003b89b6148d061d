/*
 * Binds draft entries into item_draft_dynamics rows. It sizes the cover image and its overlay
 * shape from the first image's stored width and height, loads that image, and fills in the artist
 * avatar, name, title and a creation time relative to now. The delete icon is registered as a
 * child click view, so taps on it go to the owner's child click listener rather than to the row's
 * item click.
 */
package com.brimetro.newmusicTrend.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gongwen.marqueen.util.Util;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

import java.math.BigDecimal;

public class DraftDynamicsAdapter extends BaseQuickAdapter<SelectDynamicVoBean.DataBean, BaseViewHolder> {
    /**
     * Bounds in dp. Images taller than PicMaxHeight get a 168 by 200 box, shorter ones under
     * PicMinHeight get a 168 square, and PicMaxWight is the box width in every case.
     */
    private int PicMaxHeight = 200;
    private int PicMinHeight = 168;
    private int PicMaxWight = 168;
    /**
     * Scratch values that each bind branch reassigns before reading them; they carry nothing from
     * one row to the next.
     */
    private double scale;
    private int height;
    private Context mContext;

    public DraftDynamicsAdapter(Context mContext) {
        super(R.layout.item_draft_dynamics);
        addChildClickViewIds(R.id.iv_delete);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDynamicVoBean.DataBean item) {
        ShapeableImageView imageView = helper.findView(R.id.iv_cover);
        ShapeView shapeView = helper.findView(R.id.shapeView);
        // When the image list is null or empty, this bind leaves the cover's size and picture
        // untouched.
        if (item.getImagesUrlList() != null && item.getImagesUrlList().size() != 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            ViewGroup.LayoutParams shaView = shapeView.getLayoutParams();
            // A square image of any size gets a 168 by 168 dp box for both the cover and the
            // overlay shape.
            if (item.imagesUrlList.get(0).height == item.imagesUrlList.get(0).width) {
                layoutParams.width = Util.dp2Px(getContext(),PicMinHeight);
                layoutParams.height = Util.dp2Px(getContext(),PicMinHeight);
                shaView.width = Util.dp2Px(getContext(),PicMinHeight);
                shaView.height = Util.dp2Px(getContext(),PicMinHeight);
            }else {
                // An image taller than 200 gets a fixed box of 168 by 200 dp whatever its ratio;
                // for example, 300 wide by 400 tall ends up 168 by 200.
                if (item.imagesUrlList.get(0).height > PicMaxHeight) {
                    BigDecimal divide = new BigDecimal(item.imagesUrlList.get(0).height).divide(new BigDecimal(PicMaxHeight), 2, BigDecimal.ROUND_HALF_UP);
                    scale = divide.doubleValue();
                    BigDecimal divide1 = new BigDecimal(item.imagesUrlList.get(0).width).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP);
                    height = divide1.intValue();
                    layoutParams.width = Util.dp2Px(getContext(),PicMaxWight);
                    layoutParams.height = Util.dp2Px(getContext(),PicMaxHeight);
                    shaView.width = Util.dp2Px(getContext(),PicMaxWight);
                    shaView.height = Util.dp2Px(getContext(),PicMaxHeight);
                } else if (item.imagesUrlList.get(0).height < PicMinHeight) {
                    layoutParams.width = Util.dp2Px(getContext(),PicMaxWight);
                    layoutParams.height = Util.dp2Px(getContext(),PicMaxWight);
                    shaView.width = Util.dp2Px(getContext(),PicMaxWight);
                    shaView.height = Util.dp2Px(getContext(),PicMaxWight);
                } else {
                    // Heights from 168 to 200 keep the aspect ratio at width 168: scale is width /
                    // 168 rounded to two places, then height is divided by scale. Example width
                    // 120, height 190: scale 0.71, 190 / 0.71 = 267.61, truncated by intValue to
                    // 267, giving a 168 by 267 dp box.
                    BigDecimal divide = new BigDecimal(item.imagesUrlList.get(0).width).divide(new BigDecimal(PicMaxWight), 2, BigDecimal.ROUND_HALF_UP);
                    scale = divide.doubleValue();
                    BigDecimal divide1 = new BigDecimal(item.imagesUrlList.get(0).height).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP);
                    height = divide1.intValue();
                    layoutParams.width = Util.dp2Px(getContext(),PicMaxWight);
                    layoutParams.height = Util.dp2Px(getContext(),height);
                    shaView.width = Util.dp2Px(getContext(),PicMaxWight);
                    shaView.height = Util.dp2Px(getContext(),height);
                }
            }
            imageView.setLayoutParams(layoutParams);
            shapeView.setLayoutParams(shaView);
            GlideUtils.loadPicToImageView(getContext(), item.getImagesUrlList().get(0).getUrl(), imageView);
        }
        // The overlay shape is shown only for entries tied to an artist account.
        if (item.getArtistAccount() == null) {
            shapeView.setVisibility(View.GONE);
        } else {
            shapeView.setVisibility(View.VISIBLE);
        }
        AvatarImageTagView avatarImageTagView = helper.findView(R.id.avatarImageTagView);
        // A missing or empty artist head URL hides the avatar; otherwise the avatar is loaded and
        // shown.
        if (item.getArtistHeadUrl() ==null||item.getArtistHeadUrl().isEmpty()){
            helper.setGone(R.id.avatarImageTagView,true);
        }else {
            avatarImageTagView.loadPic(item.getArtistHeadUrl());

            helper.setGone(R.id.avatarImageTagView,false);
        }
        avatarImageTagView.loadPic(item.getArtistHeadUrl());
        helper.setText(R.id.tv_artistName, item.getArtistName());
        // The text falls back from title to context, and the title view is hidden when both are
        // empty. A null title leaves the view's visibility as it was.
        if (item.getTitle() != null) {
            helper.setGone(R.id.tv_title, false);
            if (!item.getTitle().isEmpty()) {
                helper.setText(R.id.tv_title, item.getTitle());
            } else if (!item.getContext().isEmpty()) {
                helper.setText(R.id.tv_title, item.getContext());
            } else {
                helper.setGone(R.id.tv_title, true);
            }
        }
        // Filled with the creation time as a span relative to now.
        helper.setText(R.id.tv_account_name, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
    }
}
