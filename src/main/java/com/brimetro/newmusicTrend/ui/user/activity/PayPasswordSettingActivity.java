/*
 * Offers two paths from the payment-password settings: changing the password in InputPwdActivity
 * with type 2, or recovering it through ResetPasswordActivity. This screen closes when either one
 * returns result code 2023 or 2024.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.view.View;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity;

/**
 *支付密码设置
 */
public class PayPasswordSettingActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password_setting;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.relative_make,R.id.relative_find);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.relative_make){
            // step 1 starts InputPwdActivity at its first step. 2024 is only the request code;
            // onActivityResult checks result codes alone.
            startActivityForResult(new Intent(this, InputPwdActivity.class).putExtra("type",2).putExtra("step",1),2024);

        }

        if(v.getId() == R.id.relative_find){
            startActivityForResult(new Intent(this, ResetPasswordActivity.class),2023);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, including a cancel, leaves this screen open.
        if (resultCode == 2023) {
            finish();
        }
        if (resultCode == 2024) {
            finish();
        }
    }
}
