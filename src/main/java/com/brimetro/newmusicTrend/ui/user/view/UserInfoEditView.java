package com.brimetro.newmusicTrend.ui.user.view;

import com.brimetro.newmusicTrend.app.mvp.BaseView;

public interface UserInfoEditView extends BaseView {

    /**
     * Called after the nickname, gender or password was saved.
     */
    void showSuccess();
}
