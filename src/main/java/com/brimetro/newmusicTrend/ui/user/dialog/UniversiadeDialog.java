/*
 * Builds the dialog's view in code, with no layout file: a vertical box with the picture on top
 * and a white share label below it. Glide fills the picture after construction. The click handler
 * reads the bean's name, url and imageUrl only when tapped, shares them to WeChat and then closes
 * the dialog.
 */
package com.brimetro.newmusicTrend.ui.user.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.bean.home.SharePictureBean;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;

/**
 * The event's share picture: the picture, and a button that shares it with its name and link.
 */
public final class UniversiadeDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Activity activity, SharePictureBean bean) {
            super(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView picture = new ImageView(activity);
            picture.setAdjustViewBounds(true);
            Glide.with(activity).load(bean.imageUrl).into(picture);
            // 300 dp converted to pixels and truncated: at density 3 the picture is 900 px wide,
            // and adjustViewBounds lets its height follow the image's proportions.
            box.addView(picture, new LinearLayout.LayoutParams((int) (300 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView share = new TextView(activity);
            share.setText("分享");
            share.setTextColor(0xFFFFFFFF);
            share.setPadding(0, (int) (12 * density), 0, 0);
            box.addView(share);
            setContentView(box);
            setGravity(Gravity.CENTER);
            share.setOnClickListener(v -> {
                UmengShare.ShareData data = new UmengShare.ShareData(activity);
                data.setShareTitle(bean.name);
                data.setShareUrl(bean.url);
                data.setShareLogo(bean.imageUrl);
                UmengClient.share(activity, Platform.WECHAT, data, null);
                // Closes right after the share call, because no result listener is passed and
                // nothing waits for an answer.
                dismiss();
            });
        }
    }
}
