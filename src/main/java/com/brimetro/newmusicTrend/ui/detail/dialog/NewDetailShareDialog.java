/*
 * Builds a share dialog for a detail item: it fills a share card with the album bitmap, name,
 * owned count, a QR code of the share URL and the signed-in user's avatar and nickname, and lists
 * share targets in a five-column grid. The WeChat and QQ targets appear only when those apps are
 * installed, while copy-link and save-image always appear. Any target click sets isShare, which
 * dismiss hands to the OnDismissListener. The constructor must look up every view before
 * initShareViewData runs, because loadShareData writes into those views as well as building the
 * list.
 */
package com.brimetro.newmusicTrend.ui.detail.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.Permissions;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.bean.nft.PlayerShareBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean;
import com.brimetro.newmusicTrend.ui.player.adapter.PlayerShareAdapter;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.ImgDownUtils;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

public class NewDetailShareDialog {
    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final ConstraintLayout ll_share_view;
        private final ImageView iv_qrcode;
        private final TextView tv_username, tvShowname;
        private final AvatarImageTagView iv_avatar;
        private final TextView tv_singer_name;
        ImageView iv_album_icon;
        TextView tv_music_name;
        ImageView iv_close;
        String shareUrl;
        /**
         * Set by any share-target click and reported on dismiss; it is cleared only when a
         * listener is set.
         */
        private boolean isShare = false;

        /**
         * The context must be an Activity, and for the platform targets an RxAppCompatActivity,
         * because the click handlers cast it to those types.
         */
        public Builder(Context context, DetailBean bean, Bitmap bitmap, String shareUrl) {
            super(context);
            this.shareUrl = shareUrl;
            setContentView(R.layout.dialog_new_share2);

            iv_album_icon = findViewById(R.id.iv_album_icon);
            tv_music_name = findViewById(R.id.tv_music_name);
            tv_singer_name = findViewById(R.id.tv_singer_name);
            iv_close = findViewById(R.id.iv_close);
            iv_qrcode = findViewById(R.id.iv_qrcode);
            ll_share_view = findViewById(R.id.ll_share_view);
            iv_avatar = findViewById(R.id.iv_avatar);
            tv_username = findViewById(R.id.tv_username);
            tvShowname = findViewById(R.id.tv_show_name);
            initShareViewData(context, bean, bitmap);

            iv_close.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    dismiss();

                }
            });

        }

        /**
         * Puts the targets into a grid of five columns. With neither app installed, only copy-link
         * and save-image fill one row. With both installed there are six targets, so Qzone wraps
         * onto a second row.
         */
        private void initShareViewData(Context context, DetailBean bean, Bitmap bitmap) {
            List<PlayerShareBean> shareBeans = loadShareData(context, bean, bitmap);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            recyclerView.setLayoutManager(layoutManager);
            PlayerShareAdapter mAdapter = new PlayerShareAdapter(getContext(), shareBeans);
            recyclerView.setAdapter(mAdapter);
        }

        /**
         * Returns the targets in this order: WeChat, Moments, link, save image, QQ, Qzone. As a
         * side effect it also binds the card views, so calling it again rebinds them.
         */
        public List<PlayerShareBean> loadShareData(Context context, DetailBean bean, Bitmap bitmap) {
            List<PlayerShareBean> dataList = new ArrayList<>();
            if (UmengClient.isAppInstalled(context, Platform.WECHAT)) {
                dataList.add(new PlayerShareBean(R.drawable.player_share_wx, context.getString(R.string.share_platform_wechat), view -> {

                    effectiveShare(context, bean.cdNftId);
                    isShare = true;

                    // Each platform target first reports the share through effectiveShare and then
                    // hands the payload to UmengClient. No callback is passed, so the outcome of
                    // the share is not observed.
                    UmengClient.share((Activity) context, Platform.WECHAT, getShardData(context, bitmap), null);
                }));
                dataList.add(new PlayerShareBean(R.drawable.player_share_py, context.getString(R.string.share_platform_moment), view -> {
                    isShare = true;
                    effectiveShare(context, bean.cdNftId);
                    UmengClient.share((Activity) context, Platform.CIRCLE, getShardData(context, bitmap), null);
                }));
            }
            // Copying the link only puts shareUrl on the clipboard and shows a toast. It does not
            // call effectiveShare.
            dataList.add(new PlayerShareBean(R.drawable.player_fzlj, context.getString(R.string.share_platform_link), view -> {
                isShare = true;
                CommonUtils.copy(getContext(), shareUrl);
                ToastUtils.show(R.string.share_platform_copy_hint);
            }));

            dataList.add(new PlayerShareBean(R.drawable.player_xzhb, context.getString(R.string.share_platform_save_pic), new MyViewClick()));

            if (UmengClient.isAppInstalled(context, Platform.QQ)) {
                dataList.add(new PlayerShareBean(R.drawable.player_share_qq, context.getString(R.string.share_platform_qq), view -> {
                    isShare = true;
                    effectiveShare(context, bean.cdNftId);
                    UmengClient.share((Activity) context, Platform.QQ, getShardData(context, bitmap), null);
                }));

                dataList.add(new PlayerShareBean(R.drawable.player_share_kj, context.getString(R.string.share_platform_qzone), view -> {
                    isShare = true;
                    effectiveShare(context, bean.cdNftId);
                    UmengClient.share((Activity) context, Platform.QZONE, getShardData(context, bitmap), null);
                }));

            }

            GlideApp.with(context)
                    .asBitmap()
                    .load(bitmap)
                    .into(iv_album_icon);
            tv_music_name.setText(bean.name);
            tv_singer_name.setText("已拥有" + bean.haveCount + "张");
            tvShowname.setText("立即购买" + bean.show + "数字唱片");
            // The QR code is a square of 62dp converted to pixels. On a screen with density 3 this
            // gives 62 × 3 = 186 px on each side.
            int size = SizeUtils.dp2px(62);
            Bitmap code = CodeCreator.createQRCode(shareUrl,size,size,null);
            GlideApp.with(context)
                    .asBitmap()
                    .load(code)
                    .into(iv_qrcode);

            UserInfoDetail userInfo = Session.tryToGetUserInfo();
            if (userInfo != null) {
                iv_avatar.loadPic(userInfo.getHeaderUrlLink());
                String name = userInfo.getNickname();
                // Nicknames longer than 8 characters are cut to their first 8 characters plus
                // "...". A 10-character name shows 8 characters and the dots, while an 8-character
                // name is shown whole.
                if (name.length() > 8) {
                    tv_username.setText(name.substring(0, 8) + "...");
                } else {
                    tv_username.setText(name);
                }
            } else {
                // With no user signed in, the avatar and name group is hidden with INVISIBLE, so
                // it keeps its space in the layout.
                findViewById(R.id.group).setVisibility(View.INVISIBLE);
            }


            return dataList;
        }

        /**
         * Builds the payload for the platform targets from a fixed title and description, the
         * bitmap passed in and the shareUrl field.
         */
        public UmengShare.ShareData getShardData(Context context, Bitmap shareBitmap) {
            UmengShare.ShareData data = new UmengShare.ShareData(context);
            data.setShareTitle("快来查收独属于你的元宇宙唱片吧！");
            data.setShareDescription("一次购买终身拥有、永久收听哦~");
            data.setShareBitmap(shareBitmap);
            data.setShareUrl(shareUrl);

            return data;
        }

        // Saves the share card as an image once storage permissions are granted
        public class MyViewClick implements View.OnClickListener {
            @Override
            @Permissions({"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"})
            public void onClick(View view) {
                isShare = true;
                // The snapshot renders ll_share_view as it is now laid out, so the saved image
                // holds the QR code and user details bound in loadShareData.
                Bitmap screenshot = ImageUtils.view2Bitmap(ll_share_view);
                ImgDownUtils.INSTANCE.saveImage(screenshot, getActivity(), false);
            }
        }

        /**
         * Reports a share of cdNftId for the current account with a fixed type of 1. The result
         * callback ignores what comes back, so a failed report goes unnoticed.
         */
        public void effectiveShare(Context context, int cdNftId) {

            HomeDataRepository.effectiveShare((RxAppCompatActivity) context, Session.tryToGetAccount(), cdNftId, 1, new DataResult.Result<List<HomePavilionBean>>() {
                @Override
                public void onResult(DataResult<List<HomePavilionBean>> result) {

                }
            });
        }

        @Override
        public void dismiss() {
            // The dialog closes first and the listener is told afterwards. When no listener is
            // set, isShare stays true through later dismissals.
            super.dismiss();
            if (null != onDismissListener) {
                onDismissListener.onDismiss(isShare);
                isShare = false;
            }
        }

        /**
         * Receives whether any target was clicked while the dialog was open. It may be null, in
         * which case dismiss skips it.
         */
        private OnDismissListener onDismissListener;

        public void setOnDismissListener(OnDismissListener dismissListener) {
            this.onDismissListener = dismissListener;
        }

        public interface OnDismissListener {
            void onDismiss(boolean isShare);
        }

    }
}
