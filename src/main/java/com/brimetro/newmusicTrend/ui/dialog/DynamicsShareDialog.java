/*
 * Builds a share sheet for the item identified by id, with a five-column grid of share targets
 * plus cancel and report buttons. Setters fill one shared UmengShare.ShareData before the dialog
 * is shown. setSavePicShow adds a fifth cell for either saving the picture or copying the link.
 * Any grid tap first reports the share through shareDynamic, then does one of three things: it
 * passes mData to UmengClient.share for a platform cell, saves the bitmap, or copies the URL, and
 * then it dismisses. Saving goes through savePic, which wraps savePicBody in a SavePicClosure and
 * hands it, with its @Permissions annotation, to PermissionsAspect. On dismissal the dismiss
 * listener learns whether a grid item was tapped.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.Permissions;
import com.brimetro.newmusicTrend.aop.PermissionsAspect;
import com.brimetro.newmusicTrend.app.AppAdapter;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DynamicsShareDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {
        /**
         * Alternative title used only when the tapped platform's enum name is CIRCLE; an empty
         * string keeps the title given to setShareTitle.
         */
        private   String                                                  circle       = "";
        private NewShareDialog.Builder.OnDismissListener onDismissListener;
        /**
         * Set to true by onItemClick and read by dismiss. It is reset to false only after a
         * registered listener has received it, so cancel and report dismissals report false.
         */
        private boolean                         isShare = false;

        public void setOnDismissListener(NewShareDialog.Builder.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
        }

        /**
         * The base dismiss runs first, then the listener gets isShare, so each tap-driven
         * dismissal reports true once.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            if (onDismissListener != null) {
                onDismissListener.onDismiss(isShare);
                isShare = false;
            }
        }

        private final ShareAdapter            mAdapter;
        /** 友盟分享监听器 */
        private       UmengShare.OnShareListener mListener;
        private       OnListener                 onListener;
        /**
         * Both local-action cells carry a null platform. onItemClick tells them apart by reference
         * identity, so these exact instances must be the ones placed in dataList.
         */
        private final ShareBean                  mSavePic;
        private final ShareBean                  mCopyLink;
        private final List<ShareBean>            dataList;
        private       String                     id;
        /**
         * Single share payload written by every setter before showing and read by onItemClick for
         * the platform, save and copy actions.
         */
        private final UmengShare.ShareData       mData;

        /**
         * Adds the four platform cells in fixed order; the fifth cell comes later from
         * setSavePicShow.
         */
        public Builder(Context context, String id) {
            super(context);
            this.id = id;

            setContentView(R.layout.dynamics_share_dialog);
            dataList = new ArrayList<>();
            dataList.add(
                    new ShareBean(
                            getDrawable(R.drawable.share_qq),
                            getString(R.string.share_platform_qq),
                            Platform.QQ));

            dataList.add(
                    new ShareBean(
                            getDrawable(R.drawable.share_qzone),
                            getString(R.string.share_platform_qzone),
                            Platform.QZONE));

            dataList.add(
                    new ShareBean(
                            getDrawable(R.drawable.share_vx),
                            getString(R.string.share_platform_wechat),
                            Platform.WECHAT));

            dataList.add(
                    new ShareBean(
                            getDrawable(R.drawable.share_pyq),
                            getString(R.string.share_platform_moment),
                            Platform.CIRCLE));

            mSavePic =
                    new ShareBean(
                            getDrawable(R.drawable.share_bcdxc),
                            getString(R.string.share_platform_save_pic),
                            null);

            mCopyLink =
                    new ShareBean(
                            getDrawable(R.drawable.share_copy),
                            getString(R.string.share_platform_link),
                            null);

            mAdapter = new ShareAdapter(context);
            mAdapter.setData(dataList);
            mAdapter.setOnItemClickListener(this);

            RecyclerView view = findViewById(R.id.rv_share_list);
            // Five spans, so the four platform cells plus the save or copy cell fill exactly one
            // row.
            view.setLayoutManager(new GridLayoutManager(context, 5));
            view.setAdapter(mAdapter);

            mData = new UmengShare.ShareData(context);
            setOnClickListener(
                    R.id.tv_cancel,
                    new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            dismiss();
                        }
                    });

            // Notifies the report listener with this dialog before dismissing; isShare is still
            // false here, so the dismiss listener receives false.
            setOnClickListener(
                    R.id.tv_report,
                    new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            if (onListener != null) {
                                onListener.onReport(dialog);
                            }
                            dismiss();
                        }
                    });
        }

        public Builder setShareTitle(String title) {
            mData.setShareTitle(title);
            return this;
        }

        /**
         * Stored apart from mData and copied into its title only at tap time, in onItemClick.
         */
        public Builder setShareCircleTitle(String title) {
            this.circle = title;
            return this;
        }

        public Builder setShareDescription(String description) {
            mData.setShareDescription(description);
            return this;
        }

        public Builder setShareLogo(String logo) {
            mData.setShareLogo(logo);
            return this;
        }

        public Builder setShareLogo(@DrawableRes int resId) {
            mData.setShareLogo(resId);
            return this;
        }

        public Builder setShareUrl(String url) {
            mData.setShareUrl(url);
            return this;
        }

        public Builder setShareBitmap(Bitmap bitmap) {
            mData.setShareBitmap(bitmap);
            return this;
        }

        /**
         * Also sets mData's sharePic flag. true appends mSavePic and false appends mCopyLink, and
         * each call appends one more cell.
         */
        public Builder setSavePicShow(boolean show) {
            mData.setSharePic(show);
            if (show) {
                dataList.add(mSavePic);
            } else {
                dataList.add(mCopyLink);
            }

            return this;
        }

        /**
         * 设置分享监听
         */
        public Builder setListener(UmengShare.OnShareListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setOnListener(OnListener listener) {
            onListener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

            // Marked before any action so that the dismissal at the end reports true for every
            // tapped cell, including save and copy.
            isShare = true;
            ShareBean shareBean = mAdapter.getItem(position);
            Platform  platform  = shareBean.getSharePlatform();

            // Runs for every tap, before the cell-specific action and whatever cell was chosen.
            shareDynamic();
            // Only the four platform cells have a platform, so the save and copy cells fall
            // through to the identity checks below.
            if (platform != null) {

                // Example: if circle is "My playlist" and the CIRCLE cell is tapped, mData's title
                // becomes "My playlist" before sharing; if circle is empty, the original title
                // stays.
                if (platform.name().equals("CIRCLE") && !(circle.isEmpty())) {
                    mData.setShareTitle(circle);
                }

                UmengClient.share(getActivity(), platform, mData, mListener);

            } else if (shareBean == mSavePic) {

                // Goes through the permission aspect; the success or failure toast comes from
                // savePicBody.
                savePic(mData);

            } else if (shareBean == mCopyLink) {

                // Puts mData's share URL on the clipboard as plain text labelled "url", then shows
                // the copy hint toast.
                getSystemService(ClipboardManager.class)
                        .setPrimaryClip(
                                ClipData.newPlainText(
                                        "url", mData.getShareUrl()));
                ToastUtils.show(R.string.share_platform_copy_hint);
            }

            // Closes after every tap, which hands isShare to the dismiss listener straight away.
            dismiss();
        }

        /**
         * 分享动态
         */
        public void shareDynamic(){
            // Casts the dialog's context, so the dialog must be opened from an
            // RxAppCompatActivity. The callback only reads the success flag, and the result
            // changes nothing in the dialog.
            NFTServiceRepository.shareDynamic((RxAppCompatActivity) getContext() , id ,
                    result -> result.getResponseStatus().isSuccess());
        }
    }

    /** 监听器 */
    public interface OnListener {

        /**
         * 点击了举报
         */
        void onReport(BaseDialog dialog);
    }

    /**
     * One grid cell, made of an icon, a label and a platform; a null platform marks a local
     * action, either save or copy.
     */
    private static class ShareBean {

        /** 分享图片 */
        private final Drawable mShareIcon;
        /** 分享名称 */
        private final String mShareName;
        /** 分享平台 */
        private final Platform mSharePlatform;

        private ShareBean(Drawable shareIcon, String shareName, Platform sharePlatform) {
            mShareIcon = shareIcon;
            mShareName = shareName;
            mSharePlatform = sharePlatform;
        }

        private Drawable getShareIcon() {
            return mShareIcon;
        }

        private String getShareName() {
            return mShareName;
        }

        private Platform getSharePlatform() {
            return mSharePlatform;
        }
    }

    /**
     * Each holder inflates share_item and shows the bean's icon and name; taps reach the builder
     * through the listener set with setOnItemClickListener.
     */
    private static class ShareAdapter extends AppAdapter<ShareBean> {

        private ShareAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final ImageView mImageView;
            private final TextView mTextView;

            private ViewHolder() {
                super(R.layout.share_item);
                mImageView = findViewById(R.id.iv_share_image);
                mTextView = findViewById(R.id.tv_share_text);
            }

            @Override
            public void onBindView(int position) {
                ShareBean shareBean = getItem(position);
                mImageView.setImageDrawable(shareBean.getShareIcon());
                mTextView.setText(shareBean.getShareName());
            }
        }
    }

    /**
     * 保存图片，先经权限切面检查存储权限
     */
    @Permissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    private static void savePic(final UmengShare.ShareData mData) {
        // Packs mData and a join point for this call into a SavePicClosure, links it to a
        // proceeding join point, and passes that to PermissionsAspect's around advice with the
        // @Permissions annotation.
        try {
            SavePicClosure ajc$aroundClosure = new SavePicClosure(new Object[]{mData, Factory.makeJP(ajc$tjp_0, null, null, mData)});
            PermissionsAspect aspectOf = PermissionsAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = ajc$aroundClosure.linkClosureAndJoinPoint(65536);
            // The annotation is looked up by reflection on the first call only and cached in
            // ajc$anno$0 for later calls.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = DynamicsShareDialog.class.getDeclaredMethod("savePic", new Class[]{UmengShare.ShareData.class}).getAnnotation(Permissions.class);
                ajc$anno$0 = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged through rethrow$, because savePic
            // declares no checked exceptions.
            throw rethrow$(throwable);
        }
    }

    /**
     * Called from SavePicClosure.run. It saves mData's bitmapTemp to the album as PNG, and a
     * non-null result from save2Album selects the success toast.
     */
    static final void savePicBody(final UmengShare.ShareData mData, JoinPoint joinPoint) {
        if (ImageUtils.save2Album(mData.getBitmapTemp(), Bitmap.CompressFormat.PNG) != null) {
            ToastUtils.show(R.string.save_pic_success);
        } else {
            ToastUtils.show(R.string.save_pic_error);
        }
    }

    /** 不声明受检异常地重新抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Creates the static join point part describing savePic's execution, which savePic passes to
     * Factory.makeJP on each call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DynamicsShareDialog.java", DynamicsShareDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "savePic", "com.brimetro.newmusicTrend.ui.dialog.DynamicsShareDialog", "com.brimetro.umeng.UmengShare$ShareData", "mData", "", "void"), 207);
    }
    /**
     * Set once by ajc$preClinit during class initialization.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static /* synthetic */ Annotation ajc$anno$0;

    static {
        // Runs at class load, so ajc$tjp_0 is set before the first savePic call.
        ajc$preClinit();
    }
}
