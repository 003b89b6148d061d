/*
 * Binds a list of dynamic comment entries, showing each entry's creation day and month, text, and
 * like and comment counts. Each entry also shows either a three-column image grid or a video
 * cover, never both. Each bind rebuilds the inner image adapter and attaches click handlers. These
 * open MediaBannerActivity at the tapped image, or VideoActivity with the entry's video URL. Taps
 * on the comment and like areas are reported through the base adapter's child click listener,
 * which the owner sets.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.idol.IdolDynamicBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.activity.VideoActivity;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicCommentsBean;
import com.brimetro.newmusicTrend.ui.idol.activity.MediaBannerActivity;
import com.brimetro.newmusicTrend.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TrendsRecyclerAdapter extends BaseQuickAdapter<DynamicCommentsBean.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Both formatters use the device's default locale and time zone, so the shown day and month
     * follow the device's zone. SimpleDateFormat is not thread safe, and these instances are used
     * only from convert.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("dd");
    private SimpleDateFormat sf2 = new SimpleDateFormat("MM");
    /**
     * Holds only the adapter created by the most recent image bind; each such bind replaces it.
     */
    private ImgRecyclerAdapter imgRecyclerAdapter;

    public TrendsRecyclerAdapter(Context mContext) {
        super(R.layout.item_trends_recyclerview);
        // Registers the comment and like containers so taps on them go to the child click listener
        // rather than the item click listener.
        addChildClickViewIds(R.id.liner_pl, R.id.liner_dz);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder gridsHolder, DynamicCommentsBean.DataBean data) {
        // createTime is treated as epoch milliseconds, which is what SimpleDateFormat.format
        // expects when given a Number.
        long i = Long.valueOf(data.createTime);
        gridsHolder.setText(R.id.tv_time, sf.format(Long.valueOf(i)));
        // Strips a leading zero from the month, so "03" becomes "3月" while "11" stays "11月".
        if (sf2.format(Long.valueOf(i)).length() == 2 && sf2.format(Long.valueOf(i)).charAt(0) == '0') {
            gridsHolder.setText(R.id.tv_month, sf2.format(Long.valueOf(i)).charAt(1) + "月");
        } else {
            gridsHolder.setText(R.id.tv_month, sf2.format(Long.valueOf(i)) + "月");
        }
        gridsHolder.setText(R.id.tv_content, data.context);
        RecyclerView view = gridsHolder.findView(R.id.img_recyclerview);
        RelativeLayout relVideo = gridsHolder.findView(R.id.relal_video);
        // The image list takes priority: when imagesUrlList is non-null, the video is hidden even
        // if videoUrl is also set. An empty but non-null list still shows the grid, just with no
        // cells.
        if (data.imagesUrlList == null && data.videoUrl == null) {
            view.setVisibility(View.GONE);
            relVideo.setVisibility(View.GONE);
        } else if (data.imagesUrlList != null) {
            view.setVisibility(View.VISIBLE);
            relVideo.setVisibility(View.GONE);
            // A new layout manager and adapter are created on every bind, because the holder may
            // have been recycled from another entry.
            view.setLayoutManager(new GridLayoutManager(mContext, 3));
            view.setAdapter(imgRecyclerAdapter = new ImgRecyclerAdapter(mContext));
            imgRecyclerAdapter.setList(data.imagesUrlList);
            imgRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Rebuilds the media list on each tap by wrapping each image URL in a ListBean
                    // with type 1, then opens the banner at the tapped position.
                    List<IdolDynamicBean.MusicHatchCourseVoListBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < data.imagesUrlList.size(); i++) {
                        IdolDynamicBean.MusicHatchCourseVoListBean.ListBean bean = new IdolDynamicBean.MusicHatchCourseVoListBean.ListBean();
                        bean.type = 1;
                        bean.url = data.imagesUrlList.get(i);
                        list.add(bean);
                    }
                    MediaBannerActivity.Companion.start(mContext,list,position);
                }
            });
        } else if (data.videoUrl != null) {
            // The cover image comes from videoImageUrl, while the click handler passes videoUrl to
            // VideoActivity under the "videoUrl" extra.
            GlideUtils.loadPicToImageView(mContext, data.videoImageUrl, (ImageView) gridsHolder.getView(R.id.iv_cover));
            view.setVisibility(View.GONE);
            relVideo.setVisibility(View.VISIBLE);
            relVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, VideoActivity.class).putExtra("videoUrl", data.videoUrl));
                }
            });
        }
        gridsHolder.setText(R.id.tv_dz_num, UIUtils.numChange(data.fabulousNumber));
        gridsHolder.setText(R.id.tv_pl_num, UIUtils.numChange(data.commentNumber));
        // Only fabulousFlag equal to 1 shows the red text and icon_dz. Any other value, including
        // 0, falls back to grey text and icon_ndz.
        if (data.fabulousFlag == 1) {
            gridsHolder.setTextColor(R.id.tv_dz_num, Color.parseColor("#FF4B4D"));
            gridsHolder.setImageResource(R.id.iv_dz, R.mipmap.icon_dz);
        } else {
            gridsHolder.setTextColor(R.id.tv_dz_num, Color.parseColor("#757575"));
            gridsHolder.setImageResource(R.id.iv_dz, R.mipmap.icon_ndz);
        }
    }
}
