/*
 * Builds a bottom share dialog that shows a card with album art, name, show text, an address line
 * and a QR code of the share URL, plus a five-column grid of share targets. The constructor first
 * handles the URL: if it has a query part, that part is sent to CommissionRepository and the URL
 * is rebuilt from the reply, and the QR code is drawn once the final URL is known. WeChat,
 * Moments, QQ and Qzone targets appear only when that app is installed, while copy-link and
 * save-image targets are always listed. Social targets report the share, hide the edit button,
 * then share a snapshot of ll_share_view after a delay and dismiss. Dismissing passes the isShare
 * flag to an optional listener.
 */
package com.brimetro.newmusicTrend.ui.detail.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseDialog;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.Permissions;
import com.brimetro.newmusicTrend.bean.nft.PlayerShareBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean;
import com.brimetro.newmusicTrend.ui.homepage.dialog.DmDialogUtils;
import com.brimetro.newmusicTrend.ui.player.adapter.PlayerShareAdapter;
import com.brimetro.newmusicTrend.ui.repository.CommissionRepository;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.ImgDownUtils;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDetailShareDialog2 {

    public static final class Builder extends BaseDialog.Builder<Builder> {


        /**
         * Told on each dismiss whether a share target was tapped while the dialog was open.
         */
        private OnDismissListener onDismissListener;

        /**
         * Set by every share target tap and cleared only after the dismiss listener has been told.
         */
        private boolean isShare = false;


        private final LinearLayout ll_share_view;
        ImageView iv_album_icon;
        TextView tv_music_name;
        ImageView iv_close;
        private final ShapeImageView iv_qrcode;
        /**
         * Starts as the given URL, so copy-link and the QR code use it until the encryption
         * callback replaces it.
         */
        String shareUrl;
        /**
         * Request parameters for the encryption call, holding only the "encryption" key.
         */
        private Map<String, String> stringStringHashMap;
        private final ShapeTextView edit_bj;
        final TextView edit_content;
        private final TextView tvShowname;
        /**
         * Created on demand by DmDialogOnClickListener.
         */
        DmDialogUtils dmDialogUtils;

        public Builder(RxAppCompatActivity activity, DetailBean detailBean, Bitmap bitmap, String shareUrl, String address) {
            super(activity);

            setContentView(R.layout.dialog_new_share3);
            // Looked up before the URL handling because setQrCode can run right away in the branch
            // without a query.
            iv_qrcode = findViewById(R.id.iv_qrcode);
            String[] split = shareUrl.split("\\?");
            if (split.length > 1) {
                NewDetailShareDialog2.Builder.this.shareUrl = shareUrl;
                String encryption = split[1];
                if (stringStringHashMap == null) {
                    stringStringHashMap = new HashMap<>();
                }
                stringStringHashMap.put("encryption", encryption);
                CommissionRepository.Companion.encryption(activity, stringStringHashMap, stringDataResult -> {
                    if (stringDataResult.getResponseStatus().isSuccess()) {
                        NewDetailShareDialog2.Builder.this.shareUrl = split[0] + "?" + stringDataResult.getResult();
                    } else {
                        NewDetailShareDialog2.Builder.this.shareUrl = shareUrl;
                    }
                    // The QR code is redrawn after both outcomes, so it always matches the URL
                    // finally chosen.
                    setQrCode();
                });
            } else {
                NewDetailShareDialog2.Builder.this.shareUrl = shareUrl;
                setQrCode();
            }


            edit_content = findViewById(R.id.edit_content);
            TextView tv_price = findViewById(R.id.tv_price);
            edit_bj = findViewById(R.id.edit_bj);
            iv_album_icon = findViewById(R.id.iv_album_icon);
            tv_music_name = findViewById(R.id.tv_music_name);
            iv_close = findViewById(R.id.iv_close);
            ll_share_view = findViewById(R.id.ll_share_view);
            tvShowname = findViewById(R.id.tv_show_name);

            // The address argument is what fills the price view.
            tv_price.setText(address);

            // Must follow the lookups above, because loadShareData fills the album, name and show
            // views and its click handlers hide edit_bj.
            initShareViewData(activity, detailBean, bitmap);
            iv_close.setOnClickListener(new DismissOnClickListener(this));
            edit_bj.setOnClickListener(new DmDialogOnClickListener(this, activity, detailBean));
        }


        private void initShareViewData(Context context, DetailBean detailBean, Bitmap bitmap) {

            List<PlayerShareBean> shareBeanList = loadShareData(context, detailBean, bitmap);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            // Five columns, so with all six targets present the last one wraps onto a second row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            PlayerShareAdapter shareAdapter = new PlayerShareAdapter(getContext(), shareBeanList);
            recyclerView.setAdapter(shareAdapter);
        }

        /**
         * 加载分享按钮栏数据
         */
        public List<PlayerShareBean> loadShareData(Context context, DetailBean detailBean, Bitmap bitmap) {
            // Builds 2 to 6 entries in this order: WeChat, Moments, copy link, save image, QQ,
            // Qzone.
            List<PlayerShareBean> list = new ArrayList<>();

            if (UmengClient.isAppInstalled(context, Platform.WECHAT)) {
                list.add(new PlayerShareBean(R.drawable.player_share_wx, context.getString(R.string.share_platform_wechat), v -> {
                    effectiveShare(context, detailBean.cdNftId);
                    isShare = true;
                    edit_bj.setVisibility(View.GONE);
                    // The share waits 100 ms after edit_bj is hidden. The snapshot in getShardData
                    // is then taken from ll_share_view before the dialog is dismissed.
                    postDelayed(() -> {
                        // The cast needs an Activity, which holds here because the constructor
                        // passes its RxAppCompatActivity down as the context.
                        UmengClient.share((Activity) context, Platform.WECHAT, getShardData(context, bitmap), null);
                        dismiss();
                    }, 100L);
                }));
                list.add(new PlayerShareBean(R.drawable.player_share_py, context.getString(R.string.share_platform_moment), v -> {
                    isShare = true;
                    effectiveShare(context, detailBean.cdNftId);
                    edit_bj.setVisibility(View.GONE);
                    postDelayed(() -> {
                        UmengClient.share((Activity) context, Platform.CIRCLE, getShardData(context, bitmap), null);
                        dismiss();
                    }, 100L);
                }));
            }
            // Copy-link does not report the share and does not dismiss. It copies whatever
            // shareUrl holds at tap time.
            list.add(new PlayerShareBean(R.drawable.player_fzlj, context.getString(R.string.share_platform_link), v -> {
                isShare = true;
                // 复制到剪贴板
                CommonUtils.copy(getContext(), shareUrl);
                ToastUtils.show(R.string.share_platform_copy_hint);
            }));
            // Saving goes through MyViewClick so that its storage-permission annotation covers the
            // click.
            list.add(new PlayerShareBean(R.drawable.player_xzhb, context.getString(R.string.share_platform_save_pic), new MyViewClick()));

            if (UmengClient.isAppInstalled(context, Platform.QQ)) {
                list.add(new PlayerShareBean(R.drawable.player_share_qq, context.getString(R.string.share_platform_qq), v -> {

                    isShare = true;
                    effectiveShare(context, detailBean.cdNftId);
                    edit_bj.setVisibility(View.GONE);
                    postDelayed(() -> {
                        UmengClient.share((Activity) context, Platform.QQ, getShardData(context, bitmap), null);
                        dismiss();
                    }, 100L);
                }));
                list.add(new PlayerShareBean(R.drawable.player_share_kj, context.getString(R.string.share_platform_qzone), v -> {
                    isShare = true;
                    effectiveShare(context, detailBean.cdNftId);
                    edit_bj.setVisibility(View.GONE);
                    postDelayed(() -> {
                        UmengClient.share((Activity) context, Platform.QZONE, getShardData(context, bitmap), null);
                        dismiss();
                    }, 100L);
                }));

            }

            // Besides building the list, this fills the card's album image and texts.
            GlideApp.with(context).asBitmap().load(bitmap).into(iv_album_icon);
            tv_music_name.setText(detailBean.name);
            tvShowname.setText(detailBean.show);

            return list;
        }

        private void setQrCode() {
            //用于生成二维码图片的宽和高
            int size = SizeUtils.dp2px(154);
            Bitmap bitmap = CodeCreator.createQRCode(shareUrl, size, size, null);

            GlideApp.with(getContext()).asBitmap().load(bitmap).into(iv_qrcode);

        }

        /**
         * 获取分享数据
         */
        public UmengShare.ShareData getShardData(Context context, Bitmap bitmap) {
            UmengShare.ShareData data = new UmengShare.ShareData(context);
            data.setShareBitmap(ImageUtils.view2Bitmap(ll_share_view));
            data.setSharePic(true);
            return data;
        }

        public void effectiveShare(Context context, int id) {
            // The context must be an RxAppCompatActivity or this cast throws. The reply is
            // ignored.
            HomeDataRepository.effectiveShare((RxAppCompatActivity) context, Session.tryToGetAccount(), id, 1, data -> {
            });
        }


        @Override
        public void dismiss() {
            super.dismiss();
            // isShare is reset only when a listener is set; with no listener a tap's true value
            // stays for later dismisses.
            if (onDismissListener != null) {
                onDismissListener.onDismiss(isShare);
                isShare = false;
            }
        }

        public void setOnDismissListener(OnDismissListener l) {
            onDismissListener = l;
        }

        public interface OnDismissListener {
            /**
             * 对话框销毁回调
             *
             * @param share 是否点击了分享
             */
            void onDismiss(boolean share);
        }

        /**
         * An inner class, so it reads the builder's isShare, edit_bj and ll_share_view directly.
         */
        public class MyViewClick implements View.OnClickListener {

            @Override
            @Permissions({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
            public void onClick(View view) {
                isShare = true;
                edit_bj.setVisibility(View.GONE);
                // The 300 ms wait lets edit_bj's hidden state take effect before the card is
                // captured.
                postDelayed(() -> {
                    saveShareImage();
                }, 300L);
            }

            /**
             * Captures the card, saves it through ImgDownUtils, then closes the dialog. This
             * reports isShare as true to the listener.
             */
            private void saveShareImage() {
                Bitmap viewBitmap = ImageUtils.view2Bitmap(ll_share_view);
                ImgDownUtils.INSTANCE.saveImage(viewBitmap, getActivity(), false);
                dismiss();
            }
        }

    }
}
