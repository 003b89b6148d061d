package com.brimetro.newmusicTrend.ui.user.view;

import com.brimetro.newmusicTrend.app.mvp.BaseView;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;

public interface UserSettingView extends BaseView {

    void setUserData(UserInfoDetail userInfo);

    /**
     * The real-name verification state.
     */
    void setUserData(IdentityInfo data);

    /**
     * No WeChat is bound yet: start the WeChat login whose result is bound.
     */
    void loginWeixin();

    /**
     * A WeChat is bound: ask before unbinding it.
     */
    void showWeixinDelDialog();
}
