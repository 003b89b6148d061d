/*
 * Mirrors whether the system allows this app's notifications and sends the user to the system page
 * to change it. The state is read in onResume rather than initData, so coming back from the
 * settings page shows the new value. Both the switch and the status text only open that page;
 * neither changes the setting itself.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityNoticeSettingBinding;

/**
 * 消息通知: whether the system lets the app post notifications. The switch opens the system's
 * notification settings of the app; the state is read again on return.
 */
public class NoticeSettingActivity extends AppActivity<ActivityNoticeSettingBinding> {

    @Override
    protected ActivityNoticeSettingBinding getViewBind() {
        return ActivityNoticeSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("消息通知");
        mBD.ivNotice.setOnClickListener(v -> openNotificationSettings());
        mBD.tvStatus.setOnClickListener(v -> openNotificationSettings());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        mBD.ivNotice.setChecked(enabled);
        mBD.tvStatus.setText(enabled ? "已开启" : "未开启");
    }

    private void openNotificationSettings() {
        Intent intent;
        // From Android 8.0 the app's own notification settings page is opened by package name;
        // older versions only offer the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }
}
