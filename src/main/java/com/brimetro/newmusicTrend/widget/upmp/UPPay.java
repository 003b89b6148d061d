package com.brimetro.newmusicTrend.widget.upmp;

import android.app.Activity;
import android.content.Intent;

import com.brimetro.newmusicTrend.ui.user.activity.UPPayEntryActivity;

/**
 * UnionPay through UPPayEntryActivity, which hands the tn to the UnionPay SDK and passes its
 * answer back here. Only one UnionPay payment runs at a time.
 */
public class UPPay extends PayAPI {

    private static UPPay current;

    UPPay(Activity activity) {
        super(activity);
    }

    /** The payment in progress, or null once it has been released. */
    public static UPPay get() {
        return current;
    }

    @Override
    public PayAPI pay(PayInfo payInfo, PayCallback callback) {
        this.callback = callback;
        current = this;
        activity.startActivity(new Intent(activity, UPPayEntryActivity.class)
                .putExtra("tn", ((UPPayInfo) payInfo).tn));
        return this;
    }

    @Override
    public void release() {
        super.release();
        if (current == this) {
            current = null;
        }
    }

    /**
     * The SDK answers in "pay_result": "fail" is a failure; anything else, "cancel" included, is
     * reported as cancelled. No payment is reported as made from here: whether an order was paid
     * is the server's to tell.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback == null) {
            return;
        }
        String result = data == null ? null : data.getStringExtra("pay_result");
        if ("fail".equalsIgnoreCase(result)) {
            callback.onFail(PAY_TYPE.UPPAY, "支付失败");
        } else {
            callback.onCancel(PAY_TYPE.UPPAY);
        }
    }
}
