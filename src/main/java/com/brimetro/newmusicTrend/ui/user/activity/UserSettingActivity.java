/*
 * Account settings screen that shows the user's profile and sends taps to the editor for each
 * field. Profile detail and identity status reach the screen through the two setUserData
 * overloads. Each time the screen resumes, onResume re-queries the address and ID-card state, and
 * the ID-card result in saveCard decides where the tax row leads. WeChat binding runs through the
 * presenter and the Umeng login callbacks, whose union id is passed on to bindWeiXin. Avatar
 * changes go through a picture selector and then to the presenter for cropping.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.base.BaseDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.other.PictureSelectorManger;
import com.brimetro.newmusicTrend.ui.dialog.MessageDialog;
import com.brimetro.newmusicTrend.ui.listenmusic.activity.UploadActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.DigServiceRepository;
import com.brimetro.newmusicTrend.ui.user.presenter.UserSettingPresenter;
import com.brimetro.newmusicTrend.ui.user.view.UserSettingView;
import com.brimetro.newmusicTrend.ui.zhongjin.activity.AuthenticationResultActivity;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.DateTimeUtil;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.brimetro.newmusicTrend.widget.UserSettingBar;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengLogin;

import java.util.ArrayList;

public class UserSettingActivity extends BaseMVPActivity<UserSettingPresenter, UserSettingView>
        implements UserSettingView, UmengLogin.OnLoginWxListener {
    private AvatarImageTagView mAvatarImageTagView;
    private TextView mNickname;
    private TextView gender;
    private TextView phone;
    private UserSettingBar wechat;
    private TextView tv_id;
    private TextView tvTax;
    private TextView ivTax;
    private TextView tvAddressModify;
    private TextView tvRealAddress;
    private TextView tv_invitation_code;
    private TextView tvRegister;
    /**
     * Result of the ID-card check in onResume, and 0 until that check succeeds. A value of 2 marks
     * the row registered and sends taps to IdCardActivity. Any other value is forwarded to
     * UploadActivity.start.
     */
    private int saveCard = 0;

    @Override
    protected void initView() {
        mAvatarImageTagView = findViewById(R.id.avatarImageTagView);
        tvRegister = findViewById(R.id.tv_register_time);
        mNickname = findViewById(R.id.nickname);
        gender = findViewById(R.id.gender);
        phone = findViewById(R.id.phone);
        wechat = findViewById(R.id.wechat);
        tv_id = findViewById(R.id.tv_id);
        tvTax = findViewById(R.id.tv_tax_registration);
        ivTax = findViewById(R.id.iv_tax);
        tv_invitation_code = findViewById(R.id.invitation_code);
        TextView copyInvitation = findViewById(R.id.copy);
        tvAddressModify = findViewById(R.id.tv_address_modify);
        tvRealAddress = findViewById(R.id.tv_real_address);
        // These rows are matched by id in onClick, and the five views on the next call are matched
        // by reference.
        setOnClickListener(R.id.ll_tax,
                R.id.tv_id,
                R.id.ll_jump_authenticate,
                R.id.layout_invitation_code,
                R.id.ll_phone,
                R.id.ll_address);
        setOnClickListener(mAvatarImageTagView, mNickname, gender, wechat, copyInvitation);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_jump_authenticate) {
            // The helper's boolean return decides whether the authentication result screen opens.
            if (MyWalletActivity.showFirstCertificationDialog(this, false)) {
                AuthenticationResultActivity.startAuthenticationResultActivity(this);
            }
        } else if (id == R.id.tv_id) {
            // The visible ID text is trimmed before it is copied to the clipboard.
            CommonUtils.copy(getContext(), tv_id.getText().toString().trim());
            toast(R.string.share_platform_copy_hint);
        } else if (v == mAvatarImageTagView) {
            modifyHeaderPic();
        } else if (v == mNickname) {
            UserInfoEditActivity.start(getContext(), UserInfoEditActivity.EDIT_NICKNAME);
        } else if (v == gender) {
            UserInfoEditActivity.start(getContext(), UserInfoEditActivity.EDIT_GENDER);
        } else if (v == wechat) {
            getPresenter().wechat();
        } else if (id == R.id.copy) {
            CommonUtils.copy(getContext(), tv_invitation_code.getText().toString().trim());
            toast("已复制");
        } else if (id == R.id.layout_invitation_code) {
            InvitationCodeActivity.goInvitation(getContext());
        } else if (id == R.id.ll_phone) {
            startActivity(new Intent(this, ModifyPhoneActivity.class));
        } else if (id == R.id.ll_address) {
            startActivity(new Intent(this, AddressActivity.class));
        } else if (id == R.id.ll_tax) {
            // For example, saveCard 2 opens IdCardActivity, while 0 (the check has not succeeded
            // yet) calls UploadActivity.start(this, 0).
            if (saveCard == 2) {
                startActivity(new Intent(this, IdCardActivity.class));
            } else {
                UploadActivity.start(UserSettingActivity.this, saveCard);
            }
        }
    }

    /* 头像修改 */
    public void modifyHeaderPic() {
        // Only the first selected item is sent to the presenter for cropping, and cancelling does
        // nothing.
        PictureSelectorManger.selectAvatar(this, 1, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> results) {
                if (results != null && !results.isEmpty()) {
                    getPresenter().cropImage(results.get(0));
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void createPresenterFinish() {
        super.createPresenterFinish();
        // The data loaded here comes back through setUserData(UserInfoDetail).
        getPresenter().loadUserData();
    }

    @Override
    protected void initData() {
        // The invite code is read from the cached session rather than from the presenter; with no
        // cached user the field keeps its layout text.
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo != null) {
            tv_invitation_code.setText(userInfo.getInviteCode());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in the address or ID-card screens show up on
        // return. Labels only move forward: a success with a result sets them, and nothing resets
        // them on failure.
        AccountServiceRepository.getPersonalData(this, data -> {
            if (data.getResponseStatus().isSuccess() && data.getResult() != null) {
                tvAddressModify.setText("修改");
                tvRealAddress.setText("已设置");
            }
        });
        DigServiceRepository.Companion.judgeExistIDCard(this, data -> {
            if (data.getResponseStatus().isSuccess()) {
                // Stored even when it is not 2, so the next tax-row tap uses the latest value.
                saveCard = data.getResult();
                if (saveCard == 2) {
                    tvTax.setText("已登记");
                    ivTax.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected UserSettingPresenter createPresenter() {
        return new UserSettingPresenter();
    }

    @Override
    public void setUserData(UserInfoDetail userInfo) {
        mAvatarImageTagView.loadPic(userInfo.getHeaderUrlLink());
        mNickname.setText(String.valueOf(userInfo.getNickname()));
        tv_id.setText(userInfo.getName());
        String phoneNumber = userInfo.getPhone();
        phone.setText(CommonUtils.phoneNumAsterisk(phoneNumber));
        // 微信iD
        if (!TextUtils.isEmpty(userInfo.getWechatNickName())) {
            wechat.setRightArrow(false);
            wechat.setRightText("已绑定");
        } else {
            wechat.setRightArrow(true);
            wechat.setRightText("未绑定");
        }
        // 性别
        String genderText = "保密";
        // 1 maps to male and 2 to female; 0 and any unknown value keep the private label.
        switch (userInfo.getGender()) {
            case 1:
                genderText = "男";
                break;
            case 2:
                genderText = "女";
                break;
            case 0:
                genderText = "保密";
                break;
            default:
                break;
        }
        gender.setText(genderText);

        // Shown as year.month.day hour:minute with a 24-hour clock.
        String createTime = DateTimeUtil.format(userInfo.getCreateTime(), "yyyy.MM.dd HH:mm");
        tvRegister.setText(createTime);
    }

    @Override
    public void showWeixinDelDialog() {
        // Only confirm has a handler, and it asks the presenter to unbind.
        new MessageDialog.Builder(getContext()).setTitle("温馨提示").
                setMessage("是否要解绑微信?").setConfirm(R.string.common_confirm).setCancel(R.string.common_cancel).setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                getPresenter().delWeiXin();
            }
        }).show();
    }

    @Override
    public void loginWeixin() {
        // When WeChat is missing, a toast is shown and no login starts; the activity itself is
        // passed as the login listener.
        if (UmengClient.isAppInstalled(this, Platform.WECHAT)) {
            UmengClient.loginWx("com.brimetro.newmusicTrend", this);
        } else {
            toast("请先安装微信");
        }

    }


    @Override
    public void setUserData(IdentityInfo data) {
        // Looked up on each call instead of being cached in initView. Status 1 shows passed with a
        // badge icon, and every other status shows not certified.
        TextView tv_real_name = findViewById(R.id.tv_real_name);
        if (data.getStatus() == 1) {
            tv_real_name.setText("认证通过");
            tv_real_name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_ysm), null);
        } else {
            tv_real_name.setText("未认证");
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSucceed(String unionId) {
        // The union id from a successful WeChat login is handed to the presenter to bind to the
        // account.
        getPresenter().bindWeiXin(unionId);
    }

    @Override
    public void onError(String message) {
        // Login errors are shown as they arrive, and a cancel is silently ignored.
        toast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the WeChat login listener when the screen is destroyed, pairing with
        // loginWx, which was given this activity.
        UmengClient.unRegisterOnLoginWxListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_user_setting;
    }

    @Override
    protected UserSettingView getUi() {
        return this;
    }
}
