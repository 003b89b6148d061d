/*
 * Builds a bottom-anchored share sheet for a web page. Each of the four buttons passes the same
 * share data, built from the notice bean and URL, to the Umeng client for one platform. It then
 * reports the share to the home data repository and closes the sheet. The builder keeps the URL
 * and bean for the dialog's lifetime and reads them only when a button is tapped.
 */
package com.brimetro.newmusicTrend.ui.user.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.other.bean.NoticeBean;
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.util.List;

public class H5ShareDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final String shareUrl;
        private final NoticeBean bean;

        public Builder(Context context, String shareUrl, NoticeBean bean) {
            super(context);
            this.shareUrl=shareUrl;
            this.bean=bean;
            setContentView(R.layout.dialog_h5_share);
            setAnimStyle(-1);
            setGravity(Gravity.BOTTOM);
            setOnClickListener(R.id.tv_wx, R.id.tv_pyq, R.id.tv_copy, R.id.tv_save);
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.tv_wx) {
                UmengClient.share(getActivity(), Platform.WECHAT, getShardData(getContext()), null);
            } else if (i == R.id.tv_pyq) {
                UmengClient.share(getActivity(), Platform.CIRCLE, getShardData(getContext()), null);
            } else if (i == R.id.tv_copy) {
                UmengClient.share(getActivity(), Platform.QZONE, getShardData(getContext()), null);
            } else if (i == R.id.tv_save) {
                UmengClient.share(getActivity(), Platform.QQ, getShardData(getContext()), null);
            }
            // This needs a non-null bean. The report is sent after any tap, and it is not tied to
            // whether the share succeeds, because the share call is given a null callback.
            effectiveShare(getContext(), bean.cdNftId);
            dismiss();
        }

        /**
         * Fresh share data is built on each call, so any change to the bean's title, content or
         * image URL between taps is picked up.
         */
        public UmengShare.ShareData getShardData(Context context) {
            UmengShare.ShareData shareData = new UmengShare.ShareData(context);
            shareData.setShareTitle(bean.title);
            shareData.setShareDescription(bean.content);
            shareData.setShareLogo(bean.imageUrl);
            shareData.setShareUrl(shareUrl);
            return shareData;
        }

        /**
         * The context must be an RxAppCompatActivity, or the cast throws ClassCastException. The
         * current account and cdId are sent to the repository, and the returned list is ignored.
         */
        public void effectiveShare(Context context, int cdId) {
            HomeDataRepository.effectiveShare((RxAppCompatActivity) context, Session.tryToGetAccount(), cdId, 1, new DataResult.Result<List<HomePavilionBean>>() {
                @Override
                public void onResult(DataResult<List<HomePavilionBean>> result) {

                }
            });
        }
    }


}
