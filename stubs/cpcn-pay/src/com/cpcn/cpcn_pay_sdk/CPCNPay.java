// Stand-in for the CPCN pay SDK (com.cpcn.cpcn_pay_sdk), a payment service that is not rebuilt here:
// neither WeChat nor Alipay can be reached, so a payment is never made. The order stays unpaid, as
// the app sees when it asks the server for the order's state on coming back.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;

public class CPCNPay {

    /** WeChat is not installed: nothing is opened. */
    public static void weixinPay(Activity activity, String appId, String tn) {
    }

    /** Alipay cannot be called: answers false and never calls back. */
    public static boolean zhifubaoPay(Activity activity, String tn, ZhifubaoCallback callback) {
        return false;
    }
}
