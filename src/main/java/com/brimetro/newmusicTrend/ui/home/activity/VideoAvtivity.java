/*
 * Plays a item's three-dimensional view and shares it. start() puts a type and the item into the
 * Intent, and initData() passes both the type and the item's three-dimensional view URL to the
 * player view. A right click on the title bar loads the item's image as a bitmap and opens the
 * share dialog with that bitmap and a link built from the item's id.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.ui.dialog.NewShareDialog;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView;

public class VideoAvtivity extends AppActivity {

    /**
     * Intent extra key for the display type that is passed on to the player view.
     */
    public static String TYPE = "type";
    /**
     * Intent extra key for the Parcelable item.
     */
    public static String BEAN = "bean";
    NFTCDPlayerBgView playerBgView;
    NFTAlbumListBean.ListBean dataBean;

    public static void start(Context context, int type, NFTAlbumListBean.ListBean listBean) {
        Intent intent = new Intent(context, VideoAvtivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BEAN, listBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        playerBgView = findViewById(R.id.player_view);
        // Ties the player view to this activity's lifecycle.
        playerBgView.bindLifecycle(getLifecycle());
    }

    @Override
    protected void initData() {
        // initData() dereferences this bean without a check, so start() must always be given an
        // item.
        dataBean = getIntent().getParcelableExtra(BEAN);
        playerBgView.setTypeAndData(getInt(TYPE), dataBean.getNftThreeSeeUrl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_activity;
    }

    @SingleClick
    @Override
    public void onRightClick(TitleBar titleBar) {
        // Without an item there is nothing to share, so the click is ignored.
        if(dataBean==null){
            return;
        }
        showDialog();

        // Load the cover as a bitmap, then open the share dialog with it
        GlideApp.with(getContext())
                .asBitmap()
                .load(dataBean.getNftImageLink())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The loading dialog shown before the request is hidden on the ready,
                        // failed and cleared paths.
                        hideDialog();
                        // The share link carries the item's id as a query parameter.
                        String urlStr = "https://share.example/3Ddisc?nftCdId=" + dataBean.cdNftId;
                        // The dialog receives the item, its loaded cover bitmap and the link.
                        new NewShareDialog.Builder(getContext(), dataBean, resource, urlStr).show();

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        hideDialog();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        hideDialog();
                    }
                });

    }

}
