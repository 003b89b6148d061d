package com.brimetro.newmusicTrend.ui.user.view;

import com.brimetro.newmusicTrend.app.mvp.BaseView;
import com.brimetro.newmusicTrend.bean.common.UpdateBean;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;

public interface SettingView extends BaseView {

    void showForceUpdateDialog(UpdateBean updateBean);

    void showNotUpdateMsg();

    /**
     * Whether a newer version is waiting.
     */
    void showTipUpdate(boolean show);

    void setCacheSize(String size);

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    void setUserInfoDetail(UserInfoDetail detail);

    void addMessageSuccess();

    /**
     * Outcome of the account cancellation request.
     */
    void zhuXiao(boolean success);
}
