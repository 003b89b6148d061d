/*
 * Screen for editing one profile field, chosen by an integer passed in the launching Intent:
 * nickname, gender or password. start stores the value under "type" and initView reads it back.
 * createPresenterFinish then uses it to set the two heading texts and to have the presenter load
 * data and fill the container. The title bar's right button submits through the presenter, and
 * showSuccess toasts and closes the screen.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.ui.user.presenter.UserInfoEditPresenter;
import com.brimetro.newmusicTrend.ui.user.view.UserInfoEditView;

/**
 * desc 编辑
 */
public class UserInfoEditActivity extends BaseMVPActivity<UserInfoEditPresenter, UserInfoEditView>implements UserInfoEditView {

    /**
     * Values for the "type" extra; each one selects the heading texts, the presenter's editor view
     * and the success toast.
     */
    public static final int EDIT_NICKNAME = 1;
    public static final int EDIT_GENDER = 2;
    public static final int EDIT_PASSWORD = 3;
    /**
     * Passed to every presenter call, so loading, building the view and submitting all refer to
     * the same field.
     */
    private int type;

    @Override
    protected void initView() {
        // The key must match the one start writes.
        type = getInt("type");
    }

    @Override
    protected void initData() {

    }

    @Override
    @SingleClick
    public void onRightClick(TitleBar titleBar) {
        // Submits the field this screen was opened for; @SingleClick guards against repeated taps.
        getPresenter().submit(this.type);
    }

    @Override
    public void createPresenterFinish() {
        super.createPresenterFinish();
        getPresenter().loadData(this.type);
        FrameLayout container = findViewById(R.id.container);
        TextView tv_type1 = findViewById(R.id.tv_type_1);
        TextView tv_type2 = findViewById(R.id.tv_type_2);
        // Any other type leaves both headings at their layout text, but the presenter is still
        // asked to load data and build a view for it.
        if (this.type == EDIT_NICKNAME) {
            tv_type1.setText("修改昵称");
            tv_type2.setText("请在输入框中填写您的昵称");
        } else if (this.type == EDIT_GENDER) {
            tv_type1.setText("修改性别");
            tv_type2.setText("请选择您的性别");
        } else if (this.type == EDIT_PASSWORD) {
            tv_type1.setText("修改密码");
            tv_type2.setText("请妥善保管你的密码,仅支持字母和数字，最少8位");
        }
        // Cleared first so that the presenter's view for this type is the container's only child.
        container.removeAllViews();
        getPresenter().getView(container, this.type);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UserInfoEditActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected UserInfoEditPresenter createPresenter() {
        return new UserInfoEditPresenter();
    }

    @Override
    public void showSuccess() {
        // Password edits get their own message, while nickname and gender share the generic one;
        // finish then returns to the caller.
        if (type == EDIT_PASSWORD) {
            toast("修改密码成功");
        } else {
            toast("修改成功");
        }
        finish();
    }

    @Override
    public void showToastTip(CharSequence message) {
        super.showToastTip(message);
        // Each tip also ends the loading state, so a message shown while loading leaves the screen
        // usable.
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_user_info_edit;
    }

    @Override
    protected UserInfoEditView getUi() {
        return this;
    }
}
