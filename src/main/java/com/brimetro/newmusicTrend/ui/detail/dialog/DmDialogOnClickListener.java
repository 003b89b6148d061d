/*
 * Opens a text-editing dialog from the share dialog's edit button and writes the text that dialog
 * returns into the share card's content field.
 */
package com.brimetro.newmusicTrend.ui.detail.dialog;

import android.view.View;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean;
import com.brimetro.newmusicTrend.ui.homepage.dialog.DmDialogUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

class DmDialogOnClickListener implements View.OnClickListener {
    /**
     * The builder owns both the reused editing dialog and the content field that receives the
     * text.
     */
    final NewDetailShareDialog2.Builder builder;
    final RxAppCompatActivity activity;
    final DetailBean bean;

    DmDialogOnClickListener(NewDetailShareDialog2.Builder builder, RxAppCompatActivity activity, DetailBean detailBean) {
        this.builder = builder;
        this.activity = activity;
        this.bean = detailBean;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The editing dialog is created on the first click only, then kept on the builder and
        // reused for later clicks.
        if (builder.dmDialogUtils == null) {
            builder.dmDialogUtils = new DmDialogUtils(activity, R.style.BottomDialog2);
        }

        builder.dmDialogUtils.setEnabled(true, 5, bean.name, "向大家推荐一下这张唱片吧");
        builder.dmDialogUtils.show();
        // Each text returned by the editing dialog replaces the text in edit_content.
        builder.dmDialogUtils.setListener(builder.edit_content::setText);
    }
}
