/*
 * Shows and toggles the wallet's small-amount password-free setting, and routes to the
 * payment-password screens. Each onResume calls getSecretFree. Its response fills secretFreeLimit,
 * paymentPasswordStatus and iocnOpen, and redraws the toggle icon, the hint text and the liner_xe
 * row. onClick then reads those fields to choose a path. Turning the feature on only goes through
 * XeDialog to XeDxActivity, while turning it off goes through XeQrDialog to setSecretFree, which
 * updates the same fields locally on success. Until the first response arrives the fields keep
 * their defaults, so a tap acts as if the feature were off and no password were set.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.dialog.XeDialog;
import com.brimetro.newmusicTrend.ui.dialog.XeQrDialog;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包 设置
 */
public class MyWalletSettingActivity extends AppActivity {
    private ImageView iv_open;
    private TextView tv_msg_amount;
    private DecimalFormat dfs;
    private XeQrDialog.Builder xeqrdialog;
    private LinearLayout liner_xe;
    private  XeDialog.Builder yesbd;
    /**
     * Limit as sent by the server, shown divided by 100; with the "0.##" pattern, 5000 shows as 50
     * and 1250 as 12.5.
     */
    private  long secretFreeLimit;
    /**
     * A value of 0 sends the password row to PasswordMessageActivity to create a password; any
     * other value opens PayPasswordSettingActivity.
     */
    private  int paymentPasswordStatus;

    /**
     * Local copy of the switch state: 0 when the server status is 0 and 1 for any other status. It
     * decides which dialog a toggle tap opens.
     */
    private int iocnOpen = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet_setting;
    }

    @Override
    protected void initView() {
        iv_open = findViewById(R.id.iv_open);
        tv_msg_amount = findViewById(R.id.tv_msg_amount);
        liner_xe = findViewById(R.id.liner_xe);
        // Drops trailing zeros and keeps at most two decimals, so whole amounts show without a
        // fraction.
        dfs = new DecimalFormat("0.##");
        setOnClickListener(R.id.iv_open, R.id.relative_mm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the switch and limit each time the user
        // comes back from a screen started below, such as XeDxActivity or the password screens.
        getSecretFree();

    }

    @Override
    protected void initData() {

    }

    private void getSecretFree(){
        // The loading dialog stays up until the callback runs, and the callback hides it on both
        // success and failure.
        showDialog();
        AccountServiceRepository.getSecretFree(result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                secretFreeLimit = result.getResult().secretFreeLimit;
                paymentPasswordStatus = result.getResult().paymentPasswordStatus;
                tv_msg_amount.setText("\u5f00\u542f\u540e\u4f7f\u7528\u4f59\u989d\u652f\u4ed8\u91d1\u989d\u4f4e\u4e8e"+dfs.format(secretFreeLimit / 100f)+"\u5143\uff0c\u4e0d\u4f1a\u8fdb\u884c\u77ed\u4fe1\u9a8c\u8bc1");
                if(result.getResult().status == 0){
                    iocnOpen = 0;
                    iv_open.setImageResource(R.mipmap.icon_close);
                }else {
                    iocnOpen = 1;
                    iv_open.setImageResource(R.mipmap.iocn_open);
                }
                // liner_xe is shown only when systemStatus is exactly 1; any other value hides it.
                if(result.getResult().systemStatus == 1){
                    liner_xe.setVisibility(View.VISIBLE);
                }else {
                    liner_xe.setVisibility(View.GONE);
                }

            } else {
                // On failure the fields keep their earlier values and the views are left as they
                // were.
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_open){
            // With the switch off, the tap only explains the feature and opens XeDxActivity on
            // confirm; with it on, the tap asks whether to turn it off.
            if(iocnOpen == 0){
                XeDialog();
            }else {
                XeQrDialog();
            }
        }
        if(v.getId() == R.id.relative_mm){
            if(paymentPasswordStatus == 0){
                startActivity(new Intent(this, PasswordMessageActivity.class).putExtra("type",0));
            }else {
                startActivity(new Intent(this, PayPasswordSettingActivity.class));
            }
        }
    }

    /**
     * 小于多少元
     */
    private void XeDialog() {
        // The builder is built once and reused, so the listener is attached a single time. The
        // text is rebuilt on every show because secretFreeLimit may have changed after a refresh.
        if (yesbd == null) {
            yesbd = new XeDialog.Builder(this)
                    // 设置监听
                    .setListener(new XeDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            startActivity(new Intent(MyWalletSettingActivity.this, XeDxActivity.class));

                        }
                    });
        }
        String money = dfs.format(secretFreeLimit / 100f);
        String msg = "\u5f00\u542f\u540e\u4f7f\u7528\u4f59\u989d\u652f\u4ed8\u91d1\u989d\u4f4e\u4e8e"+money+"\u5143\uff0c\u7cfb\u7edf\u4e0d\u4f1a\u8fdb\u884c\u652f\u4ed8\u77ed\u4fe1\u9a8c\u8bc1\u60a8\u786e\u5b9a\u5f00\u542f\u5c0f\u989d\u514d\u5bc6\u529f\u80fd\uff1f";
        SpannableString ss = new SpannableString(msg);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#DD4948"));
        // 金额从第 13 个字符开始，标红
        ss.setSpan(foregroundColorSpan, 13, 13 + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yesbd.setText(ss);

        yesbd.show();

    }

    /**
     * 是否关闭小于多少元
     */
    private void XeQrDialog() {
        // Built lazily and kept like yesbd; confirming this dialog is the only path to
        // setSecretFree.
        if (xeqrdialog == null) {
            xeqrdialog = new XeQrDialog.Builder(this)

                    // 设置监听
                    .setListener(new XeQrDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            setSecretFree();

                        }

                    });
        }

        xeqrdialog.show();

    }

    //关闭小额免密功能。status：0关闭；1开启
    private void setSecretFree(){
        Map<String,Object> params = new HashMap<>();
        params.put("platform",1);
        params.put("smsCodeType","check");
        params.put("status",0);
        params.put("verificationCode","0123");
        showDialog();
        // On success only the local switch state and icon change; secretFreeLimit and
        // paymentPasswordStatus are not reloaded until the next onResume.
        AccountServiceRepository.setSecretFree(params,(DataResult<Object> result) -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("\u5c0f\u989d\u514d\u5bc6\u5df2\u5173\u95ed");
                iocnOpen = 0;
                iv_open.setImageResource(R.mipmap.icon_close);
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }
}
