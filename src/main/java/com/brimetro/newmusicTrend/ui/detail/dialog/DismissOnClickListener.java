/*
 * Closes the share dialog through its builder when the attached view is clicked.
 */
package com.brimetro.newmusicTrend.ui.detail.dialog;

import android.view.View;

import com.brimetro.newmusicTrend.aop.SingleClick;

class DismissOnClickListener implements View.OnClickListener {
    final NewDetailShareDialog2.Builder builder;

    DismissOnClickListener(NewDetailShareDialog2.Builder builder) {
        this.builder = builder;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        builder.dismiss();
    }
}
