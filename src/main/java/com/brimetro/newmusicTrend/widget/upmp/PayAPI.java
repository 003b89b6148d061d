package com.brimetro.newmusicTrend.widget.upmp;

import android.app.Activity;

/**
 * Starts a payment on a channel and reports its end to a PayCallback. The caller keeps the
 * returned handle and releases it when its screen goes away.
 */
public abstract class PayAPI {

    protected Activity activity;
    protected PayCallback callback;

    protected PayAPI(Activity activity) {
        this.activity = activity;
    }

    public static PayAPI get(Activity activity, PAY_TYPE type) {
        switch (type) {
            case UPPAY:
            default:
                return new UPPay(activity);
        }
    }

    public abstract PayAPI pay(PayInfo payInfo, PayCallback callback);

    /**
     * Lets go of the activity; a result that comes later finds no payment to report to.
     */
    public void release() {
        activity = null;
    }
}
