/*
 * Lets a signed-in user apply to cancel their account. Submitting needs the notice box ticked and
 * a non-empty trimmed reason, and then opens an SMS verification dialog bound to the session
 * phone. When the dialog returns a code, onClick builds the request and hands it to the presenter.
 * The result comes back through the zhuXiao callback. On success it clears the session, posts a
 * session event, finishes every activity except HomeActivity, reopens home on the new-user login
 * fragment and clears the player. The other SettingView callbacks are left empty, except
 * addMessageSuccess, which just closes the screen.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.bean.common.UpdateBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.user.dialog.VerificationCodeDialog;
import com.brimetro.newmusicTrend.ui.user.presenter.SettingPresenter;
import com.brimetro.newmusicTrend.ui.user.view.SettingView;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public final class ZhuXiaoActivity extends BaseMVPActivity<SettingPresenter, SettingView> implements SettingView, VerificationCodeDialog.ClickListener {


    public static void start(Context context) {
        context.startActivity(new Intent(context, ZhuXiaoActivity.class));
    }

    CheckBox checkBox;
    EditText et_content;

    @Override
    protected void initView() {
        checkBox = findViewById(R.id.checkBox);
        et_content = findViewById(R.id.et_content);
    }

    @Override
    protected void initData() {

        findViewById(R.id.tv_zhuxiao_tishi).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                BrowserActivity.start(ZhuXiaoActivity.this, "https://agreements.example/zhuXiaoAgreement", "《用户注销须知》");
            }
        });


        findViewById(R.id.ll_yuedu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the whole row flips the checkbox, not just the box itself.
                checkBox.setChecked(!checkBox.isChecked());
            }
        });


        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The checks run in order, so a missing tick is reported before a missing reason
                // and the dialog opens only when both pass.
                if (!checkBox.isChecked()) {
                    ToastUtils.show("请勾选用户注销须知");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtils.show("请填写注销原因");
                    return;
                }

                showVerificationCodeDialog();
            }
        });
    }

    VerificationCodeDialog verificationCodeDialog;

    /**
     * The map is shared across attempts and rebuilt in onClick each time a code is entered.
     */
    Map<String, String> map = new HashMap<>();

    void showVerificationCodeDialog() {
        // The dialog is built once, with the phone as it is now, and reused on later submits.
        if (verificationCodeDialog == null) {
            verificationCodeDialog = new VerificationCodeDialog(ZhuXiaoActivity.this, Session.tryToGetUserInfo().getPhone(), ZhuXiaoActivity.this);
        }
        verificationCodeDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected SettingView getUi() {
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuxiao;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * The empty SettingView callbacks are not used by this screen.
     */
    @Override
    public void setCacheSize(String size) {

    }

    @Override
    public void setUserInfoDetail(UserInfoDetail data) {

    }

    @Override
    public void showForceUpdateDialog(UpdateBean updateBean) {

    }

    @Override
    public void showNotUpdateMsg() {

    }

    @Override
    public void showTipUpdate(boolean isManually) {

    }

    @Override
    public void addMessageSuccess() {
        finish();
    }

    @Override
    public void zhuXiao(boolean success) {
        // The dialog is dismissed on both success and failure, so after a failure the user must
        // submit again to get it back.
        verificationCodeDialog.cancel();
        if (success) {
            ToastUtils.show("注销已申请");
            // The session is cleared before the event is posted and before home restarts on the
            // login fragment, so the new screen starts signed out.
            Session.removeSessionAndCleanCache();
            EventBus.getDefault().post(new SessionEvent(1));
            ActivityUtils.finishOtherActivities(HomeActivity.class);
            HomeActivity.start(Utils.getApp(), NewUserLoginFragment.class);
            PlayerManager.getInstance().clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still showing and drops the reference along with the
        // activity.
        if (verificationCodeDialog != null) {
            verificationCodeDialog.cancel();
            verificationCodeDialog = null;
        }
    }

    @Override
    public void onClick(String smsCode) {
        // Each entered code sends a fresh set of fields; the reason is trimmed in the same way as
        // in the submit check.
        map.clear();
        map.put("mobile", Session.tryToGetUserInfo().getPhone());
        map.put("smsCode", smsCode);
        map.put("type", "cancel");
        map.put("cancel", et_content.getText().toString().trim());
        // Platform is sent here as the string "1".
        map.put("platform", "1");
        getPresenter().zhuXiao(map);
    }
}
