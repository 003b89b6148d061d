/*
 * Builds a bottom sheet whose grid of share targets is made from the apps installed at the moment
 * show is called, and sends a link with its title, description and logo to the chosen platform.
 * The setters only store values. show fills the grid from loadShareData, and each entry's click
 * either calls share or copies the link; both raise the isShare flag. dismiss, whether from the
 * cancel button or from elsewhere, reports that flag to the OnDismissListener and then clears it,
 * so each showing starts as not shared.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.nft.PlayerShareBean;
import com.brimetro.newmusicTrend.ui.player.adapter.PlayerShareAdapter;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 链接分享对话框: WeChat, Moments, copy link, QQ and Qzone for a title, description, logo and url.
 * The context must be an Activity, the platforms are handed one.
 */
public final class ShareDialog {

    /**
     * The setters return the builder so calls chain. The entry lambdas read the fields when an
     * entry is tapped, not when show runs, so a value set after show still reaches the next share.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Receives true when any entry, copy link included, was tapped during this showing.
         */
        public interface OnDismissListener {
            void onDismiss(boolean isSuccess);
        }

        private boolean savePicShow = true;
        private String shareTitle;
        private String shareCircleTitle;
        private String shareDescription;
        private String shareLogo;
        @DrawableRes
        private int shareLogoId;
        private String shareUrl;
        /**
         * Raised by every entry tap. It is cleared in dismiss only after a set listener has been
         * told.
         */
        private boolean isShare = false;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.share_dialog);
            setGravity(Gravity.BOTTOM);
            // Only the cancel button is registered here, so onClick needs no id check.
            setOnClickListener(R.id.btn_cancel);
        }

        /**
         * Every caller passes false: a link share has no poster to save.
         */
        public Builder setSavePicShow(boolean show) {
            savePicShow = show;
            return this;
        }

        public Builder setShareTitle(String title) {
            shareTitle = title;
            return this;
        }

        /**
         * The title used for Moments; without one Moments takes the share title.
         */
        public Builder setShareCircleTitle(String title) {
            shareCircleTitle = title;
            return this;
        }

        public Builder setShareDescription(String description) {
            shareDescription = description;
            return this;
        }

        public Builder setShareLogo(String logo) {
            shareLogo = logo;
            return this;
        }

        public Builder setShareLogo(@DrawableRes int resId) {
            shareLogoId = resId;
            return this;
        }

        public Builder setShareUrl(String url) {
            shareUrl = url;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        @Override
        public BaseDialog show() {
            // The grid is rebuilt on each show, so installing or removing an app between showings
            // changes the entries. Five columns hold the most entries loadShareData can return in
            // one row.
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerView.setAdapter(new PlayerShareAdapter(getContext(), loadShareData()));
            return super.show();
        }

        /**
         * Order is WeChat, Moments, copy link, QQ, Qzone. The copy entry is always present, while
         * each pair appears only when its app is installed. With neither app installed the grid
         * holds the single copy entry; with both installed it holds five.
         */
        private List<PlayerShareBean> loadShareData() {
            Context context = getContext();
            List<PlayerShareBean> shareBeans = new ArrayList<>();
            if (UmengClient.isAppInstalled(context, Platform.WECHAT)) {
                shareBeans.add(new PlayerShareBean(R.drawable.player_share_wx,
                        context.getString(R.string.share_platform_wechat), v -> share(Platform.WECHAT, shareTitle)));
                shareBeans.add(new PlayerShareBean(R.drawable.player_share_py,
                        context.getString(R.string.share_platform_moment),
                        v -> share(Platform.CIRCLE, shareCircleTitle == null ? shareTitle : shareCircleTitle)));
            }
            shareBeans.add(new PlayerShareBean(R.drawable.player_fzlj,
                    context.getString(R.string.share_platform_link), v -> {
                isShare = true;
                // Copy link puts only the url on the clipboard; title, description and logo are
                // not used.
                ClipboardUtils.copyText(shareUrl);
                ToastUtils.show(R.string.share_platform_copy_hint);
            }));
            if (UmengClient.isAppInstalled(context, Platform.QQ)) {
                shareBeans.add(new PlayerShareBean(R.drawable.player_share_qq,
                        context.getString(R.string.share_platform_qq), v -> share(Platform.QQ, shareTitle)));
                shareBeans.add(new PlayerShareBean(R.drawable.player_share_kj,
                        context.getString(R.string.share_platform_qzone), v -> share(Platform.QZONE, shareTitle)));
            }
            return shareBeans;
        }

        private void share(Platform platform, String title) {
            // Tapping an entry counts as a share for the dismiss listener.
            isShare = true;
            UmengShare.ShareData data = new UmengShare.ShareData(getContext());
            data.setShareTitle(title);
            data.setShareDescription(shareDescription);
            // A logo url wins over a resource id, and the id is used only when no url was set and
            // the id is not 0. For example, setShareLogo(R.drawable.x) alone sends the drawable,
            // but adding a url string sends the url. With neither set, a null string is passed on.
            if (shareLogo == null && shareLogoId != 0) {
                data.setShareLogo(shareLogoId);
            } else {
                data.setShareLogo(shareLogo);
            }
            data.setShareUrl(shareUrl);
            // The null last argument gives no share callback, so whether the share itself
            // succeeded never reaches this dialog; isShare only records the tap.
            UmengClient.share((Activity) getContext(), platform, data, null);
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }

        /**
         * The listener learns whether an entry was tapped while the dialog was open.
         */
        @Override
        public void dismiss() {
            // The dialog closes first, and only then does the listener run.
            super.dismiss();
            if (onDismissListener != null) {
                onDismissListener.onDismiss(isShare);
                isShare = false;
            }
        }
    }
}
