/*
 * Binds published entries into item_dynamics rows using the same cover sizing rules as the draft
 * list. The first image's stored width and height pick a 168 dp square, a 168 by 200 box, or a
 * 168-wide box scaled to the image's ratio. It also marks pinned entries, hides iv_dz, clears and
 * hides the cover when there are no images, and loads both the artist avatar and the posting
 * account's avatar.
 */
package com.brimetro.newmusicTrend.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

public class DynamicsAdapter extends BaseQuickAdapter<SelectDynamicVoBean.DataBean, BaseViewHolder> {
    /**
     * Sizing bounds in dp; 168 serves both as the minimum-height threshold and as the fixed box
     * width.
     */
    private int PicMaxHeight = 200;
    private int PicMinHeight = 168;
    private int PicMaxWight = 168;
    /**
     * Per-bind scratch values, reassigned before each read.
     */
    private double scale;
    private int height;

    public DynamicsAdapter(Context mContext) {
        super(R.layout.item_dynamics);
        this.mContext = mContext;
    }

    private Context mContext;

    @Override
    protected void convert(BaseViewHolder helper, SelectDynamicVoBean.DataBean item) {
        ShapeableImageView imageView = helper.findView(R.id.iv_cover);
        ShapeView shapeView = helper.findView(R.id.shapeView);
        // Any positive sort value shows the tv_top marker; zero or a negative value hides it.
        if (item.getSort() > 0) {
            helper.setGone(R.id.tv_top, false);
        } else {
            helper.setGone(R.id.tv_top, true);
        }
        // Hidden on every bind; nothing in this adapter shows it.
        helper.setGone(R.id.iv_dz, true);
        if (item.getImagesUrlList() != null && item.getImagesUrlList().size() != 0) {
            helper.setGone(R.id.iv_cover, false);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            ViewGroup.LayoutParams shaView = shapeView.getLayoutParams();
            // Equal dimensions give a 168 by 168 dp box whatever the actual size.
            if (item.imagesUrlList.get(0).height == item.imagesUrlList.get(0).width) {
                layoutParams.width = Util.dp2Px(getContext(), PicMinHeight);
                layoutParams.height = Util.dp2Px(getContext(), PicMinHeight);
                shaView.width = Util.dp2Px(getContext(), PicMinHeight);
                shaView.height = Util.dp2Px(getContext(), PicMinHeight);
            } else {
                // Example 300 wide by 500 tall: the height is over 200, so the box is fixed at 168
                // by 200 dp regardless of the ratio.
                if (item.imagesUrlList.get(0).height > PicMaxHeight) {
                    BigDecimal divide = new BigDecimal(item.imagesUrlList.get(0).height).divide(new BigDecimal(PicMaxHeight), 2, BigDecimal.ROUND_HALF_UP);
                    scale = divide.doubleValue();
                    BigDecimal divide1 = new BigDecimal(item.imagesUrlList.get(0).width).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP);
                    height = divide1.intValue();
                    layoutParams.width = Util.dp2Px(getContext(), PicMaxWight);
                    layoutParams.height = Util.dp2Px(getContext(), PicMaxHeight);
                    shaView.width = Util.dp2Px(getContext(), PicMaxWight);
                    shaView.height = Util.dp2Px(getContext(), PicMaxHeight);
                } else if (item.imagesUrlList.get(0).height < PicMinHeight) {
                    layoutParams.width = Util.dp2Px(getContext(), PicMaxWight);
                    layoutParams.height = Util.dp2Px(getContext(), PicMaxWight);
                    shaView.width = Util.dp2Px(getContext(), PicMaxWight);
                    shaView.height = Util.dp2Px(getContext(), PicMaxWight);
                } else {
                    // Example width 336, height 180: scale 336 / 168 = 2.00, height 180 / 2.00 =
                    // 90, so the box is 168 by 90 dp. Narrower images give taller boxes.
                    BigDecimal divide = new BigDecimal(item.imagesUrlList.get(0).width).divide(new BigDecimal(PicMaxWight), 2, BigDecimal.ROUND_HALF_UP);
                    scale = divide.doubleValue();
                    BigDecimal divide1 = new BigDecimal(item.imagesUrlList.get(0).height).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP);
                    height = divide1.intValue();
                    layoutParams.width = Util.dp2Px(getContext(), PicMaxWight);
                    layoutParams.height = Util.dp2Px(getContext(), height);
                    shaView.width = Util.dp2Px(getContext(), PicMaxWight);
                    shaView.height = Util.dp2Px(getContext(), height);
                }
            }
            imageView.setLayoutParams(layoutParams);
            shapeView.setLayoutParams(shaView);
            GlideUtils.loadPicToImageView(getContext(), item.getImagesUrlList().get(0).getUrl(), imageView);
        } else {
            // Clearing the drawable matters because holders are recycled; without it, a row with
            // no images could keep the previous row's picture.
            imageView.setImageDrawable(null);
            helper.setGone(R.id.iv_cover, true);
        }
        // The overlay shape appears only when the entry carries an artist account.
        if (item.getArtistAccount() == null) {
            shapeView.setVisibility(View.GONE);
        } else {
            shapeView.setVisibility(View.VISIBLE);
        }
        AvatarImageTagView avatarImageTagView = helper.findView(R.id.avatarImageTagView);
        AvatarImageTagView avatarImageTagView2 = helper.findView(R.id.avatarImageTagView2);
        // Both avatars are loaded on every bind with no null or empty check, unlike the draft
        // list. The second avatar shows the posting account's head image.
        avatarImageTagView.loadPic(item.getArtistHeadUrl());
        avatarImageTagView2.loadPic(item.getAccountHeadUrl());
        helper.setText(R.id.tv_artistName, item.getArtistName());
        // The text falls back to context when the title is empty, and the view is hidden when both
        // are empty. A null title leaves its visibility unchanged.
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
        helper.setText(R.id.tv_account_name, item.getNickName());
    }

}
