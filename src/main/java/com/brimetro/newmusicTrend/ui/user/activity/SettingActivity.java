/*
 * Settings screen whose rows start actions through one click handler, while SettingPresenter does
 * the work and reports back through the SettingView methods. Once the presenter exists,
 * createPresenterFinish requests the update tip, cache size and user info. Their results are shown
 * by showTipUpdate, setCacheSize and setUserInfoDetail. The last of these shows or hides the rows
 * that need user details. The update dialog is kept in a field so that a result with request code
 * 101 can finish installing the package.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.bean.common.UpdateBean;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.ui.dialog.ContactDialog;
import com.brimetro.newmusicTrend.ui.dialog.MessageDialog;
import com.brimetro.newmusicTrend.ui.dialog.UpdateDialog;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.user.presenter.SettingPresenter;
import com.brimetro.newmusicTrend.ui.user.view.SettingView;

/**
 * 设置
 */
public final class SettingActivity extends BaseMVPActivity<SettingPresenter, SettingView> implements
        SwitchButton.OnCheckedChangeListener, SettingView {

    private SettingBar mCleanCacheView;
    private SettingBar sb_setting_update;
    private TextView tvExitLogin;
    /**
     * Replaced each time an update dialog is shown, and cleared after installApk in
     * onActivityResult.
     */
    private UpdateDialog.Builder updateDialog;
    /**
     * Shown or hidden together with the logout text in setUserInfoDetail.
     */
    private View ll_zhuxiao;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected SettingView getUi() {
        return this;
    }

    @Override
    protected void initView() {
        ll_zhuxiao = findViewById(R.id.ll_zhuxiao);
        mCleanCacheView = findViewById(R.id.sb_setting_cache);
        sb_setting_update = findViewById(R.id.sb_setting_update);
        tvExitLogin = findViewById(R.id.tv_exit_login);
        tvExitLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Every listed id goes to onClick, which dispatches on the view id.
        setOnClickListener(R.id.sb_setting_update, R.id.ll_zhuxiao, R.id.sb_setting_agreement, R.id.sb_setting_privacy, R.id.sb_setting_cache,
                R.id.tv_exit_login, R.id.sb_setting_contact_us, R.id.sb_setting_notify, R.id.sb_privacy);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void createPresenterFinish() {
        super.createPresenterFinish();
        // Requests are issued here rather than in initView because they need the presenter.
        getPresenter().loadUpdateTip();
        getPresenter().getTotalCacheSize();
        getPresenter().tryToGetUserInfo();
    }

    @Override
    protected void initData() {
    }

    /**
     * Built on first use and reused for later taps.
     */
    ContactDialog.Builder contactUsDialog;

    private void showContactUsDialog() {
        if (contactUsDialog == null) {
            contactUsDialog = new ContactDialog.Builder(this);
        }
        contactUsDialog.show();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The agreement and privacy rows open the browser, passing each row's trimmed left text as
        // the page title.
        if (id == R.id.sb_setting_update) {
            getPresenter().checkForceUpdate();
        } else if (id == R.id.sb_setting_contact_us) {
            showContactUsDialog();
        } else if (id == R.id.ll_zhuxiao) {
            ZhuXiaoActivity.start(getActivity());
        } else if (id == R.id.sb_setting_agreement) {
            //用户协议
            BrowserActivity.start(this, "https://docs.example/serverText", ((SettingBar) findViewById(R.id.sb_setting_agreement)).getLeftText().toString().trim());
        } else if (id == R.id.sb_setting_privacy) {
            //隐私
            BrowserActivity.start(this, "https://docs.example/privacyText", ((SettingBar) findViewById(R.id.sb_setting_privacy)).getLeftText().toString().trim());
        } else if (id == R.id.sb_setting_cache) {
            getPresenter().clearCache();
        } else if (id == R.id.tv_exit_login) {
            // Logout asks for confirmation first and does nothing on cancel.
            new MessageDialog.Builder(getActivity())
                    .setTitle(R.string.common_tips)
                    .setMessage(R.string.common_me_setting_logout_tip)
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    //  点击按钮监听
                    .setListener(dialog -> {
                                // The mini player is dismissed before the presenter logs out.
                                dismissMiniPlayView();
                                getPresenter().logoOut();
                            }
                    )
                    .show();
        } else if (id == R.id.sb_setting_notify) {
            //消息通知
            startActivity(new Intent(this, NoticeSettingActivity.class));
        } else if (id == R.id.sb_privacy) {
            //隐私设置
            startActivity(new Intent(this, PrivacySettingActivity.class));
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        toast(checked);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void showForceUpdateDialog(UpdateBean updateBean) {
        // Any nonzero getForce value makes the update forced; 0 leaves it optional. The version
        // name is left empty.
        updateDialog = new UpdateDialog.Builder(this)
                .setVersionName("")
                .setForceUpdate(updateBean.getForce() != 0)
                .setUpdateLog(updateBean.getUpdateContent())
                .setDownloadUrl(updateBean.getUrl());
        updateDialog.show();
    }

    @Override
    public void showNotUpdateMsg() {
        // The row text and the toast both show the no-update string.
        sb_setting_update.setRightText(R.string.update_no_update);
        toast(R.string.update_no_update);
    }

    @Override
    public void showTipUpdate(boolean show) {
        // True clears the row's right text and shows the new-version tip. False hides the tip and
        // shows the no-update text instead.
        View tip = findViewById(R.id.tv_new_app);
        if (show) {
            sb_setting_update.setRightText("");
            tip.setVisibility(View.VISIBLE);
        } else {
            sb_setting_update.setRightText(R.string.update_no_update);
            tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCacheSize(String size) {
        mCleanCacheView.setRightText(size);
    }

    @Override
    public void setUserInfoDetail(UserInfoDetail detail) {
        // A non-null detail shows the ll_zhuxiao row, the logout text, divider line1 and the
        // privacy row. Null hides all four.
        if (detail != null) {
            ll_zhuxiao.setVisibility(View.VISIBLE);
            tvExitLogin.setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);
            findViewById(R.id.sb_privacy).setVisibility(View.VISIBLE);
        } else {
            ll_zhuxiao.setVisibility(View.GONE);
            tvExitLogin.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
            findViewById(R.id.sb_privacy).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installs only when all three hold: RESULT_OK, request code 101 and a dialog still held.
        // Clearing the field stops a later result from installing again.
        if (resultCode == RESULT_OK
                && requestCode == 101
                && updateDialog != null) {
            updateDialog.installApk();
            updateDialog = null;
        }
    }

    /**
     * Empty: the screen shows nothing for this callback.
     */
    @Override
    public void addMessageSuccess() {
    }

    /**
     * Empty: the flag is ignored here.
     */
    @Override
    public void zhuXiao(boolean isZhuXiao) {
    }
}
