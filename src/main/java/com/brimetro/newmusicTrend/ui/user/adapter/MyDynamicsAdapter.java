/*
 * Binds a user's dynamic posts into item_my_dynamics rows through BaseQuickAdapter's convert
 * callback. Two flags set from outside choose the row mode: search hides the like icon and the
 * first divider; dz shows the like icon; otherwise row 0 also shows a draft box built from a JSON
 * list in the disk cache. Each row then sizes its cover from the first image's width and height,
 * shows or hides the artist avatar and tag, and picks a title.
 */
package com.brimetro.newmusicTrend.ui.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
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
import java.util.List;

public class MyDynamicsAdapter extends BaseQuickAdapter<SelectDynamicVoBean.DataBean, BaseViewHolder> {
    /**
     * When this is true and search is false, rows show the like icon and skip the draft header;
     * rows already on screen only change when they are rebound.
     */
    private boolean dz;
    private boolean search = false;
    /**
     * height and scale are scratch values shared by every convert call, and each sizing branch
     * that reads them writes them first.
     */
    private int height;
    private double scale;
    /**
     * These sizes are in dp and are converted to pixels with Util.dp2Px; every branch below makes
     * the cover 168 dp wide.
     */
    private int PicMaxHeight = 200;
    private int PicMinHeight = 168;
    private int PicMaxWight = 168;

    public MyDynamicsAdapter(int layoutResId) {
        super(layoutResId);
        // Registers the row body, the draft box and the like icon for the library's child-click
        // callback, so the hosting screen can tell them apart by view id.
        addChildClickViewIds(R.id.liner_dy);
        addChildClickViewIds(R.id.liner_draft);
        addChildClickViewIds(R.id.iv_dz);
    }

    public MyDynamicsAdapter() {
        this(R.layout.item_my_dynamics);
    }

    public void setDz(boolean dz) {
        this.dz = dz;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectDynamicVoBean.DataBean item) {
        // Search mode only hides the like icon and line1; line2 and the draft box keep the
        // visibility they had from the layout or from a recycled row.
        if(search){
            holder.setGone(R.id.iv_dz,true);
            holder.setGone(R.id.line1,true);
        }else {
            if(dz){
                holder.setGone(R.id.iv_dz,false);
                holder.setGone(R.id.line1,true);
                holder.setGone(R.id.line2,false);
            }else {
                holder.setGone(R.id.iv_dz,true);
                // Only the row at layout position 0 carries the draft header and line1; every
                // other row uses line2 instead.
                if(holder.getLayoutPosition() == 0){
                    // The draft list is read from the disk cache key DYNAMICLIST on every bind of
                    // row 0, and a null or empty list hides the draft box.
                    String caoString = CacheDiskUtils.getInstance().getString("DYNAMICLIST");
                    List<SelectDynamicVoBean.DataBean> Datas = JSON.parseArray(caoString, SelectDynamicVoBean.DataBean.class);
                    if(Datas==null || Datas.size() == 0) {
                        holder.setGone(R.id.liner_draft, true);
                    }else {
                        ShapeableImageView iv_cover2 = (ShapeableImageView) holder.findView(R.id.iv_cover2);
                        // The draft thumbnail is the first image of the first cached draft, and
                        // the label shows the draft count, so three drafts give 草稿箱（3）.
                        GlideUtils.loadPicToImageView(getContext(), Datas.get(0).imagesUrlList.get(0).getUrl(), iv_cover2);
                        holder.setText(R.id.tv_draft,"草稿箱（"+Datas.size()+"）");
                        holder.setGone(R.id.liner_draft, false);
                    }
                    holder.setGone(R.id.line1,false);
                    holder.setGone(R.id.line2,true);
                }else {
                    holder.setGone(R.id.line1,true);
                    holder.setGone(R.id.line2,false);
                }
            }
        }
        // Only a flag of 1 picks the liked icon, and the icon is set even when iv_dz is hidden.
        if(item.getFabulousFlag() == 1){
            holder.setImageResource(R.id.iv_dz,R.mipmap.icon_ydz);
        }else {
            holder.setImageResource(R.id.iv_dz,R.mipmap.icon_wdz);
        }

        ShapeableImageView iv_cover = (ShapeableImageView) holder.findView(R.id.iv_cover);
        ShapeView shapeView = holder.findView(R.id.shapeView);
        LinearLayout linerB = (LinearLayout) holder.findView(R.id.liner_b);

        // Cover size is taken from the first image only; rows without images hide the cover.
        if(!(item.getImagesUrlList() == null || item.getImagesUrlList().size()==0)){
            holder.setGone(R.id.iv_cover,false);
            ViewGroup.LayoutParams params = iv_cover.getLayoutParams();
            ViewGroup.LayoutParams params2 = shapeView.getLayoutParams();
            // A square first image gets a 168 by 168 dp box, whatever its actual size.
            if(item.imagesUrlList.get(0).height == item.imagesUrlList.get(0).width) {
                //正方形
                params.width = Util.dp2Px(getContext(), PicMinHeight);
                params.height = Util.dp2Px(getContext(), PicMinHeight);

                params2.width = Util.dp2Px(getContext(), PicMinHeight);
                params2.height = Util.dp2Px(getContext(), PicMinHeight);
            }else if(item.imagesUrlList.get(0).height > PicMaxHeight){
                scale = new BigDecimal(item.imagesUrlList.get(0).height).divide(new BigDecimal(PicMaxHeight), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                height = new BigDecimal(item.imagesUrlList.get(0).width).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP).intValue();

                //竖向
                params.width = Util.dp2Px(getContext(), PicMaxWight);
                params.height = Util.dp2Px(getContext(), PicMaxHeight);

                params2.width = Util.dp2Px(getContext(), PicMaxWight);
                params2.height = Util.dp2Px(getContext(), PicMaxHeight);
            }else if(item.imagesUrlList.get(0).height < PicMinHeight){
                //横向
                params.width = Util.dp2Px(getContext(), PicMaxWight);
                params.height = Util.dp2Px(getContext(), PicMaxWight);

                params2.width = Util.dp2Px(getContext(), PicMaxWight);
                params2.height = Util.dp2Px(getContext(), PicMaxWight);
            }else {
                scale = new BigDecimal(item.imagesUrlList.get(0).width).divide(new BigDecimal(PicMaxWight), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                height = new BigDecimal(item.imagesUrlList.get(0).height).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP).intValue();

                params.width = Util.dp2Px(getContext(), PicMaxWight);
                params.height = Util.dp2Px(getContext(), height);

                params2.width = Util.dp2Px(getContext(), PicMaxWight);
                params2.height = Util.dp2Px(getContext(), height);
            }
            // The cover and the shapeView receive identical sizes in every branch above.
            iv_cover.setLayoutParams(params);
            shapeView.setLayoutParams(params2);
            GlideUtils.loadPicToImageView(getContext(), item.getImagesUrlList().get(0).getUrl(), iv_cover);
        }else {
            // Clearing the drawable stops a recycled row from showing an earlier post's cover
            // while it is hidden.
            iv_cover.setImageDrawable(null);
            holder.setGone(R.id.iv_cover,true);
        }

        // The shapeView's visibility depends on whether an artist account is present, not on
        // whether there is a cover image.
        if(item.getArtistAccount() == null){
            shapeView.setVisibility(View.GONE);
        }else {
            shapeView.setVisibility(View.VISIBLE);
        }

        AvatarImageTagView avatarImageTagView = holder.findView(R.id.avatarImageTagView);
        AvatarImageTagView avatarImageTagView2 = holder.findView(R.id.avatarImageTagView2);

        // A null or empty artist head URL hides the artist avatar; the account avatar below is
        // always loaded.
        if(item.getArtistHeadUrl() == null||item.getArtistHeadUrl().isEmpty()){
            holder.setGone(R.id.avatarImageTagView,true);
        }else {
            avatarImageTagView.loadPic(item.getArtistHeadUrl());
            holder.setGone(R.id.avatarImageTagView,false);
        }

        avatarImageTagView2.loadPic(item.getAccountHeadUrl());
        holder.setText(R.id.tv_artistName,item.getArtistName());

        // A null title hides tv_title; an empty title falls back to the
        // post text, and if both are empty the title is hidden.
        if(item.getTitle() != null){
            holder.setGone(R.id.tv_title,false);
            if(!item.getTitle().isEmpty()){
                holder.setText(R.id.tv_title,item.getTitle());
            }else if(!item.getContext().isEmpty()){
                holder.setText(R.id.tv_title,item.getContext());
            }else {
                holder.setGone(R.id.tv_title,true);
            }
        }else {
            holder.setGone(R.id.tv_title,true);
        }

        holder.setText(R.id.tv_account_name,item.getNickName());
    }
}
