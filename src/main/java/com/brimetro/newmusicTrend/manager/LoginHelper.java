package com.brimetro.newmusicTrend.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.utils.HandlerUtils;
import com.hjq.toast.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * Sign-in and sign-out of the app's session.
 */
public class LoginHelper {

    /** Named, not imported: the sign-in screen sits on AppActivity, which reaches back here. */
    private static final String SIGN_IN = "com.brimetro.newmusicTrend.ui.user.activity.LoginDialogBgActivity";

    /**
     * Opens the sign-in dialog over the given activity (or over the app when it is null).
     */
    public static void launchSignIn(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent().setClassName(activity, SIGN_IN));
        } else {
            Utils.getApp().startActivity(new Intent().setClassName(Utils.getApp(), SIGN_IN)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void loginSuccess(Session session) {
        Session.createWithAccessToken(session);
        AccountPreferenceUtils.refreshTokenSuccess(Utils.getApp());
    }

    /**
     * Drops the session (the token is no longer valid) and tells listeners (SessionEvent 0).
     */
    public static void clearToken() {
        clearToken(null);
    }

    /**
     * As clearToken(), and shows msg to the user.
     */
    public static void clearToken(String msg) {
        if (!Session.isSessionOpend()) {
            return;
        }
        Session.removeSessionAndCleanCache();
        HandlerUtils.getInstance().postMain(() -> {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg);
            }
            EventBus.getDefault().post(new SessionEvent(0));
        });
    }
}
