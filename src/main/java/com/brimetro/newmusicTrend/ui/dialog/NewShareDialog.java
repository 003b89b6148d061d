/*
 * Builds a bottom-anchored share sheet for an album track: the constructor inflates the layout,
 * finds the views and calls initShareViewData, which takes the platform entries from loadShareData
 * and shows them in a five-column grid. loadShareData also fills the poster area as a side effect:
 * cover, track and singer names, a QR code for shareUrl, and the signed-in user's avatar and
 * nickname. Because of that, it must run after the view fields are assigned. Each entry's click
 * sets isShare, and dismiss reports that flag to an optional listener.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.Permissions;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.nft.PlayerShareBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.ui.player.adapter.PlayerShareAdapter;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.ImgDownUtils;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享界面
 */
public class NewShareDialog {

    /**
     * Builder that wires the share sheet's views and entries. The context passed in is cast to
     * Activity when sharing, so it must be an Activity.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder> {
        TextView tv_music_name;
        ImageView iv_album_icon;
        ImageView iv_close;

        /**
         * Receives whether any entry, including copy link or save poster, was tapped before the
         * dialog closed.
         */
        public interface OnDismissListener {
            void onDismiss(boolean isSuccess);
        }

        private final ImageView iv_qrcode;
        private final TextView tv_singer_name;
        private final LinearLayoutCompat ll_share_view;
        private final AvatarImageTagView iv_avatar;
        private final TextView tv_username;
        /**
         * Used as the QR code content, the copied link and the URL of every platform share; it is
         * assigned before initShareViewData so those reads see it.
         */
        String shareUrl;
        /**
         * Set by every entry's click and read by dismiss; it is cleared only when a listener is
         * present.
         */
        private boolean isShare = false;
        private OnDismissListener onDismissListener;

        /**
         * Sets the track name after the four-argument constructor has filled the views, so
         * musicName overrides listBean.nftCdName.
         */
        public Builder(Context context, NFTAlbumListBean.ListBean listBean, Bitmap bitmap, String shareUrl, String musicName) {
            this(context, listBean, bitmap, shareUrl);
            tv_music_name.setText(musicName);
        }

        /**
         * Sets shareUrl before any view work, because the QR code and the entry actions read it.
         */
        public Builder(Context context, NFTAlbumListBean.ListBean listBean, Bitmap bitmap, String shareUrl) {
            super(context);
            this.shareUrl = shareUrl;

            setContentView(R.layout.dialog_new_share);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            iv_album_icon = findViewById(R.id.iv_album_icon);
            tv_music_name = findViewById(R.id.tv_music_name);
            tv_singer_name = findViewById(R.id.tv_singer_name);

            iv_close = findViewById(R.id.iv_close);

            iv_qrcode = findViewById(R.id.iv_qrcode);
            ll_share_view = findViewById(R.id.ll_share_view);

            iv_avatar = findViewById(R.id.iv_avatar);
            tv_username = findViewById(R.id.tv_username);

            // Must follow the findViewById calls, since loadShareData writes into those fields.
            initShareViewData(context, listBean, bitmap);

            iv_close.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        //初始化分享圖图片和数据
        private void initShareViewData(Context context, NFTAlbumListBean.ListBean listBean, Bitmap bitmap) {

            // Builds the entries and, as a side effect, fills the poster views.
            List<PlayerShareBean> shareBeans = loadShareData(context, listBean, bitmap);

            RecyclerView recyclerShareListView = findViewById(R.id.recycler_view);
            // Five columns, so the full set of six entries wraps to a second row; with neither app
            // installed, only copy link and save poster remain.
            recyclerShareListView.setLayoutManager(new GridLayoutManager(getContext(), 5));

            PlayerShareAdapter playerShareAdapter = new PlayerShareAdapter(getContext(), shareBeans);
            recyclerShareListView.setAdapter(playerShareAdapter);

        }

        //数据初始化
        public List<PlayerShareBean> loadShareData(Context context, NFTAlbumListBean.ListBean listBean,
                                                   Bitmap bitmap
        ) {
            List<PlayerShareBean> shareBeans = new ArrayList<>();
            // WeChat and Moments appear only when WeChat is installed; QQ and QZone follow the
            // same rule below. The order is WeChat, Moments, copy link, save poster, QQ, QZone.
            if (UmengClient.isAppInstalled(context, Platform.WECHAT)) {
                shareBeans.add(new PlayerShareBean(R.drawable.player_share_wx,
                        context.getString(R.string.share_platform_wechat), view -> {
                    isShare = true;
                    // Each tap builds fresh ShareData from the same cover bitmap and shareUrl.
                    UmengClient.share((Activity) context, Platform.WECHAT, getShardData(context, bitmap), null);
                }));
                shareBeans.add(new PlayerShareBean(R.drawable.player_share_py,
                        context.getString(R.string.share_platform_moment), view -> {
                    isShare = true;
                    UmengClient.share((Activity) context, Platform.CIRCLE, getShardData(context, bitmap), null);
                }));
            }
            shareBeans.add(new PlayerShareBean(R.drawable.player_fzlj,
                    context.getString(R.string.share_platform_link), view -> {
                isShare = true;
                // Copies the raw shareUrl to the clipboard and confirms with a toast; no platform
                // is involved.
                CommonUtils.copy(getContext(), shareUrl);
                ToastUtils.show(R.string.share_platform_copy_hint);
            }));
            // Uses a named listener class rather than a lambda, so the storage permission
            // annotation can sit on its onClick.
            shareBeans.add(new PlayerShareBean(R.drawable.player_xzhb,
                    context.getString(R.string.share_platform_save_pic),
                    new MyViewClick()));
            if (UmengClient.isAppInstalled(context, Platform.QQ)) {
                shareBeans.add(new PlayerShareBean(R.drawable.player_share_qq,
                        context.getString(R.string.share_platform_qq), view -> {
                    isShare = true;
                    UmengClient.share((Activity) context, Platform.QQ, getShardData(context, bitmap), null);
                }));
                shareBeans.add(new PlayerShareBean(R.drawable.player_share_kj,
                        context.getString(R.string.share_platform_qzone), view -> {
                    isShare = true;
                    UmengClient.share((Activity) context, Platform.QZONE, getShardData(context, bitmap), null);
                }));
            }

            //设置数据
            GlideApp.with(context).asBitmap().load(bitmap).into(iv_album_icon);
            // With no listBean, the singer name is blanked, and the track name keeps its layout
            // text unless the five-argument constructor sets it.
            if (null == listBean) {
                tv_singer_name.setText("");
            } else {
                tv_music_name.setText(listBean.nftCdName);
                tv_singer_name.setText(listBean.showName);
            }


            //生成二维码
            int ImageWidth = SizeUtils.dp2px(51.0f);
            // The QR bitmap is square at 51 dp per side, about 153 px on a density-3 screen, and
            // it encodes shareUrl.
            Bitmap qrCode = CodeCreator.createQRCode(shareUrl, ImageWidth, ImageWidth, null);
            GlideApp.with(context).asBitmap().load(qrCode).into(iv_qrcode);

            //设置用户数据
            UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
            // The user info and its nickname are used without null checks, so a signed-in session
            // is expected here.
            iv_avatar.loadPic(userInfoDetail.getHeaderUrlLink());
            String nickname = userInfoDetail.getNickname();
            // Caps the shown nickname at 8 characters. An 11-character name such as "Abcdefghijk"
            // becomes "Abcdefgh...", while a name of exactly 8 characters is shown unchanged.
            if (nickname.length() > 8) {
                tv_username.setText(nickname.substring(0, 8) + "...");
            } else {
                tv_username.setText(nickname);
            }
            return shareBeans;
        }

        /**
         * Packs the fixed promotional title and description, the album bitmap and shareUrl into
         * the payload sent by the platform entries.
         */
        public UmengShare.ShareData getShardData(Context context, Bitmap bitmap) {
            UmengShare.ShareData data = new UmengShare.ShareData(context);
            data.setShareTitle("快来查收独属于你的元宇宙唱片吧！");
            data.setShareDescription("一次购买终身拥有、永久收听哦~");
            data.setShareBitmap(bitmap);
            data.setShareUrl(shareUrl);
            return data;
        }

        @Override
        public void dismiss() {
            // The listener runs after the window is closed. isShare is reset only here, so without
            // a listener the flag carries over to later dismissals.
            super.dismiss();
            if (onDismissListener != null) {
                onDismissListener.onDismiss(isShare);
                isShare = false;
            }
        }

        public void setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
        }

        /**
         * Saves the poster area as an image. It is annotated to require external storage read and
         * write permissions.
         */
        public class MyViewClick implements View.OnClickListener {
            /**
             * 点击下载图片
             */
            @Permissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
            @Override
            public void onClick(View v) {

                // Counts saving the poster as a share for the dismiss callback.
                isShare = true;
                //保存到相册  要求权限获取
                Bitmap shareBitmap = ImageUtils.view2Bitmap(ll_share_view);
                // Renders ll_share_view, which holds the cover, QR code and user details, into a
                // bitmap and hands it to ImgDownUtils for saving.
                ImgDownUtils.INSTANCE.saveImage(shareBitmap, getActivity(), false);
            }
        }
    }
}
