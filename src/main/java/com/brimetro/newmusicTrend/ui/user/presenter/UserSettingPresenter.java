/*
 * Drives a user settings screen: it shows session user info, binds or unbinds WeChat, uploads a
 * new avatar and keeps identity verification status current. Results from the account repository
 * are pushed into the view and, when they carry user details, stored in Session. Lifecycle calls
 * tie it together: loadUserData registers for session events that onDestroy unregisters, onResume
 * refreshes the view and starts an identity status request that onPause disposes, and onDestroy
 * cancels any avatar upload still running.
 */
package com.brimetro.newmusicTrend.ui.user.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.brimetro.newmusicTrend.app.mvp.BasePresenter;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.huawei_obs.HUploadUtility;
import com.brimetro.newmusicTrend.other.PictureSelectorManger;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.user.view.UserSettingView;
import com.brimetro.newmusicTrend.utils.DisposedUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UserSettingPresenter extends BasePresenter<UserSettingView> {
    /**
     * Held so onDestroy can cancel a running upload; each updateImage call replaces it.
     */
    HUploadUtility hupload;
    private ModelSubscriber modelSubscriber;
    public void loadUserData(){
        EventBus.getDefault().register(this);
    }

    /**
     * An empty WeChat nickname is taken as no binding, so the view starts WeChat login; otherwise
     * it offers to remove the binding.
     */
    public void wechat() {
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if (null == userInfoDetail) {
            return;
        }
        String wechatNickName = userInfoDetail.getWechatNickName();
        if (null == viewUi) {
            return;
        }
        if (TextUtils.isEmpty(wechatNickName)) {
            viewUi.loginWeixin();
        } else {
            viewUi.showWeixinDelDialog();
        }
    }

    //删除微信绑定
    public void delWeiXin() {
        if (null == viewUi) {
            return;
        }
        viewUi.showLoading();
        AccountServiceRepository.delWeiXin(rxAppCompatActivity, this::onResult);
    }

    //绑定微信
    public void bindWeiXin(String code) {
        if (null == viewUi) {
            return;
        }
        viewUi.showLoading();
        AccountServiceRepository.bindWeiXin(rxAppCompatActivity, code, this::onResult);

    }

    /**
     * Shared by bind and unbind. When the view is already gone it returns before touching Session,
     * so a late result is dropped entirely.
     */
    public void onResult(DataResult<UserInfoDetail> dataResult) {
        if (null == viewUi) {
            return;
        }
        viewUi.hideLoading();
        if (dataResult.getResponseStatus().isSuccess()) {
            UserInfoDetail userInfoDetail = dataResult.getResult();
            Session.setUserInfoDetail(userInfoDetail);
            viewUi.setUserData(userInfoDetail);
        } else {
            viewUi.showToastTip(dataResult.getResponseStatus().getResponseCodeOrMsg());
        }
    }

    @Subscriber
    public void onSessionChanged(SessionEvent sessionEvent) {
        // 4: 用户信息变化
        if (null != sessionEvent && 4 == sessionEvent.type) {
            // Only type 4 events refresh the view, and the data is re-read from Session rather
            // than taken from the event.
            UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
            if (null != viewUi && null != userInfoDetail) {
                viewUi.setUserData(userInfoDetail);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if (null != viewUi && null != userInfoDetail) {
            viewUi.setUserData(userInfoDetail);
        }
        // The subscriber is kept so onPause can dispose it; a new request starts on every resume.
        modelSubscriber = AccountServiceRepository.getIdentityVerifyStatus(true, new DataResult.Result<IdentityInfo>() {
            @Override
            public void onResult(DataResult<IdentityInfo> result) {
                if (null != viewUi && null != result && null != result.getResult() && result.getResponseStatus().isSuccess()) {
                    viewUi.setUserData(result.getResult());
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        DisposedUtils.dispose(modelSubscriber);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hupload!=null){
            hupload.cancel();
        }
        EventBus.getDefault().unregister(this);
        modelSubscriber=null;
    }

    public void updateImage(String avatar,boolean isRemote){
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if (null == userInfoDetail) {
            return;
        }
        // Completion passes the uploaded object key to submitService, so the account receives the
        // key rather than the local path; an upload error only hides the loading indicator.
        hupload=new HUploadUtility( new HUploadUtility.UploadStatusCallback() {
            @Override
            public void OnUploadComplete(String key, String extra, int status) {
                submitService(key);
            }
        });
        hupload.setUploadStatusErrorCallback(new HUploadUtility.UploadStatusErrorCallback() {
            @Override
            public void OnUploadError(String key, String error) {
                if (viewUi!=null){
                    viewUi.hideLoading();
                }
            }
        });
        hupload.setFamily("avatar");
        String userId = userInfoDetail.getName();
        // The key is the user's name, a slash, the current time in milliseconds and _header.jpg,
        // so each upload gets a new key.
        hupload.upload(userId+"/"+System.currentTimeMillis()+"_header.jpg", avatar);
        hupload.start();
        if (viewUi!=null){
            viewUi.showLoading();
        }
    }

    /**
     * On success only Session is updated; this callback does not update the view directly.
     */
    public void submitService(String avatar) {
        AccountServiceRepository.modifyAccountAvatar(rxAppCompatActivity, avatar, new DataResult.Result<UserInfoDetail>() {
            @Override
            public void onResult(DataResult<UserInfoDetail> result) {
                if (viewUi!=null){
                    viewUi.hideLoading();
                }
                if (result.getResponseStatus().isSuccess()) {
                    Session.setUserInfoDetail(result.getResult());
                } else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Uploads the cropped image path taken from the selected media.
     */
    public void cropImage(LocalMedia media) {
        String path = PictureSelectorManger.getCropImage(media);
        updateImage(path,false);
    }
}
