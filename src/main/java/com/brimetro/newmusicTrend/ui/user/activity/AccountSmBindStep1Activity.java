/*
 * First step of an identity and bank card binding form. The user enters name, ID number, card
 * number and phone, and must tick the agreement before submitting. When the card field loses
 * focus, a bank name lookup and a bind limit query fill the labels beneath it. Submitting sends
 * the form to open an account; success moves to step 2 with the entered values and the returned
 * id, and error code 19000 moves to step 3. The result code returned from those screens either
 * finishes this one or reruns the limit query. Static helpers let other screens check the cached
 * identity status and route here.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.DrawableTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.manager.LoginHelper;
import com.brimetro.newmusicTrend.ui.dialog.BankErrorDialog;
import com.brimetro.newmusicTrend.ui.dialog.MessageDialog;
import com.brimetro.newmusicTrend.ui.dialog.NoSupportDialog;
import com.brimetro.newmusicTrend.ui.dialog.SecurityDialog;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.other.activity.QuestionsBrowserActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.HashMap;
import java.util.Map;

public class AccountSmBindStep1Activity extends AppActivity  {

    private EditText edit_name;
    private EditText edit_bank;
    private EditText edit_phone;
    private DrawableTextView tv_agreement;
    /**
     * Mirrors the tick drawable on tv_agreement. It starts false, so submitting is blocked until
     * the user taps the agreement once.
     */
    private boolean isChecked = false;
    /**
     * tv_close1 belongs to edit_bank, tv_close2 to edit_phone and tv_close3 to edit_id_card. Both
     * the text watchers and onClick rely on this pairing.
     */
    private ImageView tv_close1, tv_close2, tv_close3;
    private EditText edit_id_card;
    /**
     * Holds the bank name returned by getBinCard. tv_close1 clears it together with the card
     * number.
     */
    private TextView edit_bank_name;
    /**
     * Holds the limit message from queryBindCardLimitVo, and is hidden when the response says not
     * to show it.
     */
    private TextView tv_card_cx;
    private TextView tv_ck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_sm_bind_step_1;
    }

    @Override
    protected void initData() {
        // Prefills the name field from the server when the user is already verified.
        isIdentity();
    }

    @Override
    protected void initView() {
        edit_name = findViewById(R.id.edit_name);
        edit_bank = findViewById(R.id.edit_bank);
        edit_phone = findViewById(R.id.edit_phone);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_close1 = findViewById(R.id.tv_close1);
        tv_close2 = findViewById(R.id.tv_close2);
        tv_close3 = findViewById(R.id.tv_close3);
        edit_id_card = findViewById(R.id.edit_id_card);
        edit_bank_name = findViewById(R.id.edit_bank_name);
        tv_card_cx = findViewById(R.id.tv_card_cx);
        tv_ck = findViewById(R.id.tv_ck);
        tv_ck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Routes these six views to onClick below; tv_ck gets its own listener further down.
        setOnClickListener(R.id.bt_sure, R.id.tv_agreement, R.id.tv_notice, R.id.tv_close1, R.id.tv_close2, R.id.tv_close3);
        edit_id_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon once the field has text. Deleting the text by hand does not
                // hide it again; only tapping the icon does.
                if (editable.toString().length() != 0) {
                    tv_close3.setVisibility(View.VISIBLE);
                }
            }
        });
        // 卡号输入框失去焦点时查询开户行和绑卡限额
        edit_bank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs when focus leaves the field, so both lookups fire once per edit rather than
                // on each keystroke. With an empty field, both calls still run with an empty
                // string.
                if (!b) {
                    // getBinCard fills edit_bank_name and queryBindCardLimitVo sets tv_card_cx.
                    // The two requests run independently of each other.
                    getBinCard(edit_bank.getText().toString());
                    queryBindCardLimitVo();
                }
            }
        });

        edit_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() != 0) {
                    // Same show-only rule as the ID field's watcher, applied to the card number's
                    // clear icon.
                    tv_close1.setVisibility(View.VISIBLE);
                }
            }
        });
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() != 0) {
                    // Same show-only rule, applied to the phone field's clear icon.
                    tv_close2.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the unsupported-banks page address and an empty title to
                // QuestionsBrowserActivity.
                QuestionsBrowserActivity.start(getActivity(), "https://app.site.example/NoSupportForBanks", "");

            }
        });

    }

    /**
     * Returns true only when a signed-in user's cached identity status is 1. Otherwise it returns
     * false after at most one side effect. With no session it launches sign-in, and with no user
     * info it does nothing. With nothing cached it starts a status fetch. For any other status it
     * shows the prompt dialog when isIdentity is true, or opens this screen directly when false.
     */
    public static boolean showFirstCertificationDialog(Context context, boolean isIdentity) {
        if (!Session.isSessionOpend()) {
            // Sign-in starts from the current top activity, not from the context passed in.
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return false;
        }
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo == null) {
            return false;
        }

        // The cache key is the prefix plus the user's name, so entries are kept per user name.
        IdentityInfo identityInfo = AppDataManager.getParcelable(
                "IdentityInfo_" + userInfo.getName(), IdentityInfo.class);

        if (identityInfo == null) {
            // Starts a fetch with a null callback and returns false at once, without waiting for
            // the fetch to finish.
            AccountServiceRepository.getIdentityVerifyStatus(false, null);
            return false;
        }
        // 状态 1 表示已实名
        if (identityInfo.getStatus() == 1) {
            return true;
        } else {
            if (isIdentity) {
                showRzDialog(context);
            } else {
                context.startActivity(new Intent(context, AccountSmBindStep1Activity.class));
            }
        }
        return false;
    }

    /**
     * Builds and shows a two-button prompt. Only onConfirm is overridden here, and it opens this
     * screen from the given context.
     */
    public static void showRzDialog(Context context) {
        new MessageDialog.Builder(context)
                // 标题可以不用填写
                .setTitle("认证提示")
                // 内容必须要填写
                .setMessage("请先完成实名认证")
                // 确定按钮文本
                .setConfirm("去认证")
                // 设置 null 表示不显示取消按钮
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        context.startActivity(new Intent(context, AccountSmBindStep1Activity.class));
                    }
                })
                .show();
    }

    /**
     * Fetches the identity status while the loading dialog shows. On success with status 1 it
     * fills the name field with the verified name. Any other outcome, failure included, leaves the
     * form unchanged and shows no message.
     */
    public void isIdentity() {
        showDialog();
        AccountServiceRepository.getIdentityVerifyStatus(false, new DataResult.Result<IdentityInfo>() {
            @Override
            public void onResult(DataResult<IdentityInfo> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult().getStatus() == 1) {
                        edit_name.setText(result.getResult().getName());
                    }
                }
            }
        });
    }

    /**
     * Handles the six views registered in initView. Any other id falls through the switch and does
     * nothing.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                // Checks run in field order and stop at the first empty field, so one tap shows at
                // most one toast; the agreement tick is checked last. Only emptiness is tested
                // here.
                if (edit_name.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (edit_id_card.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入身份证号");
                    return;
                }
                if (edit_bank.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入银行卡号");
                    return;
                }
                if (edit_phone.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }

                if (!isChecked) {
                    ToastUtils.show("请仔细阅读获取须知并同意");
                    return;
                }
                getOpenAccount();
                break;
            case R.id.tv_agreement:
                // Picks the drawable from the old state before flipping isChecked, so the icon and
                // the flag stay in step.
                if (isChecked) {
                    tv_agreement.setLeftDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_no2));
                } else {
                    tv_agreement.setLeftDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_xz));
                }
                isChecked = !isChecked;
                break;
            case R.id.tv_notice:
                // Opens the user agreement page in BrowserActivity with a fixed title.
                BrowserActivity.start(getActivity(), "https://test.site.example/serviceAgreement", "用户协议");
                break;
            case R.id.tv_close1:
                // Also clears the bank name, because that name was looked up from the card number
                // being removed.
                edit_bank.setText("");
                edit_bank_name.setText("");
                tv_close1.setVisibility(View.GONE);
                break;
            case R.id.tv_close2:
                edit_phone.setText("");
                tv_close2.setVisibility(View.GONE);
                break;
            case R.id.tv_close3:
                edit_id_card.setText("");
                tv_close3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each builder is created on first use by its show method below and then reused.
     */
    private BankErrorDialog.Builder builderbr;
    private NoSupportDialog.Builder builderns;
    private SecurityDialog.Builder builderse;

    /**
     * Sends the form with the phone prefixed by "86:" and platform "1". Step 2 later receives the
     * bare phone without the prefix.
     */
    private void getOpenAccount() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("bankCode", edit_bank.getText().toString());
        map.put("identificationNumber", edit_id_card.getText().toString());
        map.put("name", edit_name.getText().toString());
        map.put("phone", "86:" + edit_phone.getText().toString());
        map.put("platform", "1");
        // On success, step 2 opens with request code 1021. Its extras are re-read from the fields
        // when the callback runs, not taken from the sent map, and the id comes from the result.
        AccountServiceRepository.getOpenAccount(this, map, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                startActivityForResult(new Intent(getActivity(), AccountSmBindStep2Activity.class)
                                .putExtra("bankCode", edit_bank.getText().toString())
                                .putExtra("identificationNumber", edit_id_card.getText().toString())
                                .putExtra("name", edit_name.getText().toString())
                                .putExtra("id", result.getResult().getId())
                                .putExtra("phone", edit_phone.getText().toString()),
                        1021);
            } else {
                // 响应码 19000 时改为进入第三步
                if (result.getResponseStatus().getResponseCode().equals("19000")) {
                    // Step 3 starts with no extras, under the same request code 1021.
                    startActivityForResult(new Intent(getActivity(), AccountSmBindStep3Activity.class), 1021);
                } else {
                    // Any other failure shows the server's code or message as a toast and stays on
                    // this screen.
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Looks up the bank for the given card number and writes its name under the card field. On
     * failure the previous bank name stays and a toast shows the error.
     */
    private void getBinCard(String str) {
        showDialog();
        AccountServiceRepository.getBinCard(this, str, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                edit_bank_name.setText(result.getResult().getBankName());
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    /**
     * Queries the bind limit for the card number as read at call time. On success it shows the
     * message when isShowSwitch is true and hides the label otherwise. On failure the label keeps
     * its old state and a toast appears.
     */
    private void queryBindCardLimitVo() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", edit_bank.getText().toString());
        AccountServiceRepository.queryBindCardLimitVo(this, edit_bank.getText().toString(), result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                if (result.getResult().isShowSwitch()) {
                    tv_card_cx.setVisibility(View.VISIBLE);
                    tv_card_cx.setText(result.getResult().getMessage());
                } else {
                    tv_card_cx.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    /**
     * Opens this screen with no extras, so the form starts empty apart from the name prefill in
     * initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSmBindStep1Activity.class);
        context.startActivity(intent);
    }

    /**
     * Checks only resultCode, not requestCode, so any screen started from here that returns 1011
     * finishes this one. A return of 1022 reruns the limit query for the card number still in the
     * field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1011) {
            finish();
        }
        if (resultCode == 1022) {
            queryBindCardLimitVo();
        }
    }

    /**
     * Reuses one NoSupportDialog builder, creating it on the first call.
     */
    private void showNoSupportDialog() {
        if (builderns == null) {
            builderns = new NoSupportDialog.Builder(this);
        }
        builderns.show();
    }

    /**
     * Reuses one SecurityDialog builder, creating it on the first call.
     */
    private void showSecurityDialog() {
        if (builderse == null) {
            builderse = new SecurityDialog.Builder(this);
        }
        builderse.show();
    }

    /**
     * Reuses one BankErrorDialog builder, creating it on the first call.
     */
    private void showBankErrorDialog() {
        if (builderbr == null) {
            builderbr = new BankErrorDialog.Builder(this);
        }
        builderbr.show();
    }
}
