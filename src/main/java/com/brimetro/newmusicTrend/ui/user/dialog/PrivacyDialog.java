/*
 * Shows a privacy agreement sheet that cannot be dismissed, but only when the application reports
 * that privacy has not yet been accepted. Declining closes the sheet and finishes all activities.
 * Accepting is handed to SureClickListener, which receives this builder and the caller's callback.
 */
package com.brimetro.newmusicTrend.ui.user.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.utils.LinkClickableUtils;

public final class PrivacyDialog {
    public interface YesClickListener {
        void yes();
    }

    /**
     * Returns true only when the sheet was shown, so callers can hold back work until the yes
     * callback fires. False means no sheet was shown, so no callback will come.
     */
    public static boolean showUserProtocol(Context context, YesClickListener listener) {
        if (!AppApplication.isPrivacy()) {
            Builder builder = new Builder(context, listener);
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.show();
            return true;
        }
        return false;
    }


    public static final class Builder extends BaseDialog.Builder<Builder> {
        TextView tv_content;
        View view_sure;

        public Builder(Context context, YesClickListener listener) {
            super(context);
            setContentView(R.layout.dialog_privacy);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            tv_content = findViewById(R.id.tv_content);
            View view_cancel = findViewById(R.id.view_cancel);
            view_sure = findViewById(R.id.view_sure);

            // The movement method must be set before link spans in the HTML text will respond to
            // taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            LinkClickableUtils.setTextViewHTMLFirstLogin(tv_content);
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Builder.this.dismiss();
                    ActivityUtils.finishAllActivities();
                }
            });
            view_sure.setOnClickListener(new SureClickListener(this, listener));
        }
    }
}
