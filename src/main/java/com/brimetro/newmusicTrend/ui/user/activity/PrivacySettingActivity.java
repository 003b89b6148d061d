/*
 * Shows one privacy switch (type 1) and keeps it in step with the server. initData sets it from
 * privacySwitchQuery, and each tap sends 1 for on or 0 for off. A failed change flips the switch
 * back through setChecked, which raises updating so the flip is not sent as a new change.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.repository.DigServiceRepository;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * 隐私设置: one privacy switch (type 1) kept on the server. A failed change puts the switch back.
 */
public class PrivacySettingActivity extends AppActivity {

    private SwitchMaterial swPrivacy;
    /** Set while the switch is moved from code, so that only a tap is sent. */
    private boolean updating;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initView() {
        setTitle("隐私设置");
        swPrivacy = findViewById(R.id.sw_privacy);
        swPrivacy.setOnCheckedChangeListener((button, checked) -> {
            if (updating) {
                return;
            }
            DigServiceRepository.Companion.privacySwitch(this, checked ? 1 : 0, 1, result -> {
                if (!result.getResponseStatus().isSuccess()) {
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                    setChecked(!checked);
                }
            });
        });
    }

    @Override
    protected void initData() {
        DigServiceRepository.Companion.privacySwitchQuery(this, 1, result -> {
            if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
                // Only a value of 1 turns the switch on; any other value shows it off, and a
                // failed query leaves the switch as laid out.
                setChecked(result.getResult() == 1);
            }
        });
    }

    private void setChecked(boolean checked) {
        updating = true;
        swPrivacy.setChecked(checked);
        updating = false;
    }
}
