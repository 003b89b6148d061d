/*
 * Starts the UnionPay payment control with the transaction number from the "tn" extra. When the
 * result arrives, the activity closes and passes the result to the current UPPay object, if one
 * exists.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brimetro.newmusicTrend.widget.upmp.UPPay;
import com.brimetro.newmusicTrend.widget.upmp.UPPayInfo;
import com.unionpay.UPPayAssistEx;

public class UPPayEntryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tn = this.getIntent().getStringExtra("tn");
        UPPayAssistEx.startPay(this, null, null, tn, UPPayInfo.MODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes before forwarding, so the screen closes even when no UPPay object exists.
        finish();

        UPPay pay = UPPay.get();
        if (pay == null) return;

        // Release runs before the result is delivered.
        pay.release();
        pay.onActivityResult(requestCode, resultCode, data);
    }
}
