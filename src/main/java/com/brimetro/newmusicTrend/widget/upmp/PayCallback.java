package com.brimetro.newmusicTrend.widget.upmp;

/**
 * Told how a payment started through PayAPI ended.
 */
public interface PayCallback {

    void onComplete(PAY_TYPE payType, String data);

    void onFail(PAY_TYPE payType, String msg);

    void onCancel(PAY_TYPE payType);
}
