package com.brimetro.newmusicTrend.ui.zhongjin.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

/**
 * 实名认证结果: the real-name verification state of the account (status 1 verified) and the name
 * it was made with.
 */
public class AuthenticationResultActivity extends AppActivity {

    public static void startAuthenticationResultActivity(Context context) {
        context.startActivity(new Intent(context, AuthenticationResultActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_result;
    }

    @Override
    protected void initView() {
        setTitle("实名认证");
    }

    @Override
    protected void initData() {
        // The cached state comes first, then the one from the server.
        AccountServiceRepository.getIdentityVerifyStatus(true, result -> {
            IdentityInfo info = result.getResult();
            if (result.getResponseStatus().isSuccess() && info != null) {
                ((TextView) findViewById(R.id.tv_status)).setText(info.getStatus() == 1 ? "认证通过" : "未认证");
                ((TextView) findViewById(R.id.tv_name)).setText(info.getName());
            }
        });
    }
}
