/*
 * Builds a centered share dialog around a poster view, rl_picture. An optional cover image and
 * text go in first, then a QR code encoding the url is drawn into iv_qrcode. Save renders
 * rl_picture to a bitmap and stores it through ImgDownUtils. The WeChat and Moments buttons share
 * a freshly rendered copy of the same view through UmengClient, and copy puts shareUrl on the
 * clipboard. Each of these actions then dismisses the dialog.
 */
package com.brimetro.newmusicTrend.ui.user.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.Permissions;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.ImgDownUtils;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 收益分享弹窗
 */
public class EarningsShareDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {
        final ViewGroup rlPicture;

        String shareUrl;

        public Builder(Context context, String url) {
            // Chains through the String overload with null text, so no cover or name is set and
            // the QR code defaults to 50 dp.
            this(context, url, R.layout.dialog_earning_share, null);
        }

        public Builder(Context context, String url, @LayoutRes int id, int qrCodeSize) {
            this(context, url, id, null, qrCodeSize, null);
        }

        public Builder(Context context, String url, @LayoutRes int id, String contentText) {
            this(context, url, id, contentText, 50, null);
        }

        /**
         * Only reorders arguments so the text comes before the size in the main constructor.
         */
        public Builder(Context context, String url, @LayoutRes int id, int qrCodeSize, String text, String imageUrl) {
            this(context, url, id, text, qrCodeSize, imageUrl);
        }

        public Builder(Context context, String url, @LayoutRes int id, String contentText, int qrCodeSize, String imageUrl) {
            super(context);
            shareUrl = url;
            setContentView(id);
            setAnimStyle(-1);
            setGravity(Gravity.CENTER);
            // Kept as a field because the save handler and getShardData both render it later, when
            // tapped, not at build time.
            rlPicture = findViewById(R.id.rl_picture);

            //先设置动态内容  再设计二维码
            if (imageUrl != null) {
                GlideUtils.loadPicToImageView(context, imageUrl, (ImageView) findViewById(R.id.iv_cover));
            }

            if (contentText != null) {
                ((TextView) findViewById(R.id.tv_name)).setText(contentText);
            }

            setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            }, R.id.iv_close);
            setOnClickListener(new View.OnClickListener() {
                @Permissions({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                @SingleClick
                @Override
                public void onClick(View view) {
                    Bitmap bitmap = ImageUtils.view2Bitmap(rlPicture);
                    ImgDownUtils.INSTANCE.saveImage(bitmap, getActivity(), false);
                    dismiss();
                }
            }, R.id.tv_save);
            // These three ids are routed to this Builder's own onClick override below.
            setOnClickListener(R.id.tv_wx, R.id.tv_pyq, R.id.tv_copy);

            //最后设置二维码的内容
            ImageView imageView = findViewById(R.id.iv_qrcode);
            // The size is in dp and is converted to pixels for a square bitmap. For example, 50 dp
            // on a density-3.0 screen gives 150 by 150 px.
            int widthHeight = SizeUtils.dp2px(qrCodeSize);
            Bitmap qrCode = CodeCreator.createQRCode(url, widthHeight, widthHeight, null);
            GlideApp.with(context).asBitmap().load(qrCode).into(imageView);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.tv_wx) {
                UmengClient.share(getActivity(), Platform.WECHAT, getShardData(getContext()), null);
            } else if (i == R.id.tv_pyq) {
                UmengClient.share(getActivity(), Platform.CIRCLE, getShardData(getContext()), null);
            } else if (i == R.id.tv_copy) {
                CommonUtils.copy(getContext(), shareUrl);
                ToastUtils.show(R.string.share_platform_copy_hint);
            }
            // Runs for every routed id, so the dialog closes after sharing or copying.
            dismiss();
        }

        /**
         * Renders rl_picture anew on each call, so shared content matches what is on screen. Only
         * the bitmap is attached; shareUrl itself is not part of the share data.
         */
        public UmengShare.ShareData getShardData(Context mActivity) {
            Bitmap bitmap = ImageUtils.view2Bitmap(rlPicture);
            UmengShare.ShareData shareData = new UmengShare.ShareData(mActivity);
            shareData.setShareBitmap(bitmap);
            shareData.setSharePic(true);
            return shareData;
        }
    }
}
