package com.brimetro.umeng;

/**
 * Outcome of a WeChat sign-in.
 */
public final class UmengLogin {

    public interface OnLoginWxListener {

        void onSucceed(String unionId);

        void onError(String message);

        void onCancel();
    }
}
