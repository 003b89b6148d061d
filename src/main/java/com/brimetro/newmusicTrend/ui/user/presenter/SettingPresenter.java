/*
 * Turns settings-screen actions into SettingView calls: the saved update flag, the server update
 * check, cache size and cleanup, sign-out and account cancellation. Server answers arrive in
 * callbacks that may run after the view is gone, so each one checks viewUi before using it.
 * Sign-out is the exception: its session cleanup and navigation run even when no view is attached.
 */
package com.brimetro.newmusicTrend.ui.user.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.app.mvp.BasePresenter;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.config.PreferenceConstants;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.repository.CommonServiceRepository;
import com.brimetro.newmusicTrend.ui.user.view.SettingView;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Settings and account cancellation: update check, cache, sign-out and cancel.
 */
public class SettingPresenter extends BasePresenter<SettingView> {

    /**
     * The flag the start-up update check left behind.
     */
    public void loadUpdateTip() {
        if (viewUi != null) {
            viewUi.showTipUpdate(AppDataManager.getBoolean(PreferenceConstants.ISUPDATE, false));
        }
    }

    public void checkForceUpdate() {
        CommonServiceRepository.checkForceUpdate(rxAppCompatActivity, result -> {
            if (viewUi == null) {
                return;
            }
            // There are three outcomes. A failed request shows the server's code or message. An
            // answer flagged isUpdate opens the update dialog. Anything else, including a null
            // result, reports that there is no update.
            if (!result.getResponseStatus().isSuccess()) {
                viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
            } else if (result.getResult() != null && result.getResult().isUpdate()) {
                viewUi.showForceUpdateDialog(result.getResult());
            } else {
                viewUi.showNotUpdateMsg();
            }
        });
    }

    /**
     * Size of the app's internal and external cache folders.
     */
    public void getTotalCacheSize() {
        if (viewUi == null) {
            return;
        }
        // Adds the internal cache folder to the external one when external storage is present:
        // 1,048,576 plus 524,288 bytes gives 1,572,864, which is then turned into readable text.
        long length = FileUtils.getLength(Utils.getApp().getCacheDir());
        if (Utils.getApp().getExternalCacheDir() != null) {
            length += FileUtils.getLength(Utils.getApp().getExternalCacheDir());
        }
        viewUi.setCacheSize(ConvertUtils.byte2FitMemorySize(length));
    }

    public void clearCache() {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
        // Measures again after cleaning, so the view shows the size that remains.
        getTotalCacheSize();
    }

    public void tryToGetUserInfo() {
        if (viewUi != null) {
            viewUi.setUserInfoDetail(Session.tryToGetUserInfo());
        }
    }

    /**
     * Signs out on the server; the session here is dropped whatever it answers.
     */
    public void logoOut() {
        if (viewUi != null) {
            viewUi.showLoading();
        }
        CommonServiceRepository.loginOut(Session.tryToGetAccount(), result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            // Runs whatever the server answered, even with no view attached. It clears the
            // session, posts SessionEvent(0), finishes every activity except HomeActivity, reopens
            // HomeActivity on the login fragment and clears the player.
            Session.removeSessionAndCleanCache();
            EventBus.getDefault().post(new SessionEvent(0));
            ActivityUtils.finishOtherActivities(HomeActivity.class);
            HomeActivity.start(Utils.getApp(), NewUserLoginFragment.class);
            PlayerManager.getInstance().clear();
        });
    }

    /**
     * Applies to cancel the account with the SMS code and reason in map.
     */
    public void zhuXiao(Map<String, String> map) {
        if (viewUi != null) {
            viewUi.showLoading();
        }
        CommonServiceRepository.cancel(map, result -> {
            if (viewUi == null) {
                return;
            }
            viewUi.hideLoading();
            if (!result.getResponseStatus().isSuccess()) {
                viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
            }
            // The view gets the outcome after any failure toast. If the view is gone, nothing is
            // reported and the loading state is not hidden.
            viewUi.zhuXiao(result.getResponseStatus().isSuccess());
        });
    }
}
