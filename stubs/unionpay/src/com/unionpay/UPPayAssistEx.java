// Stand-in for the UnionPay SDK (com.unionpay), a payment service that is not rebuilt here: no wallet
// app is installed, and a payment started anyway comes back to the activity at once as cancelled
// (onActivityResult with request code 10 and "pay_result" = "cancel"), so nothing is ever paid.
package com.unionpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Intent data = new Intent().putExtra("pay_result", "cancel");
        PendingIntent result = activity.createPendingResult(10, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (result == null) {
            // A host that cannot make pending results (a test host): nothing is started.
            return -1;
        }
        try {
            result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            return -1;
        }
        return 0;
    }
}
