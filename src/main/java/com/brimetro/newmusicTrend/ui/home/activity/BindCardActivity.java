/*
 * Collects a bank card number and the phone number on file with the bank, to bind the card.
 * initData fills the holder's name from identity verification and shows a security notice. When
 * the card field loses focus, the screen looks up the bank name and any limit notice for that
 * number. The confirm button checks the fields and the agreement, asks the server to send an SMS
 * code, and opens WithdrawalDxActivity with request code 100. Its result codes either close this
 * screen or repeat the limit query.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.DrawableTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.ui.dialog.BankErrorDialog;
import com.brimetro.newmusicTrend.ui.dialog.NoSupportDialog;
import com.brimetro.newmusicTrend.ui.dialog.SecurityDialog;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.other.activity.QuestionsBrowserActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡页面
 */
public class BindCardActivity extends AppActivity {
    //提示没有相应银行卡支持
    private NoSupportDialog.Builder builderns;
    /**
     * Dialog builders are created on first show and reused afterwards.
     */
    private SecurityDialog.Builder builderse;
    private BankErrorDialog.Builder builderbr;

    private TextView edit_name;
    private EditText edit_bank;
    private TextView edit_bank_name;
    private TextView tv_bank_name_tip;
    private TextView tv_card_cx;
    private EditText edit_phone;
    private TextView tv_ck;
    private ImageView tv_close1;
    private ImageView tv_close2;

    /**
     * Holds the agreement state, and confirm is refused until the user toggles it on.
     */
    private boolean isChecked = false;
    private DrawableTextView tv_agreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card;
    }



    @Override
    @SingleClick
    public void onClick(View view) {
        int id = view.getId();

        // Every id handled here is registered in initView; tv_ck is not, because it has its own
        // listener.
        switch (id) {
            case R.id.bt_sure:
                // The checks run in this order, and the first failure shows its toast and stops.
                // So a blank card number is reported before a blank phone.
                if (edit_bank.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入银行卡号");
                    return;
                }
                if (edit_phone.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入银行预留手机号码");
                    return;
                }
                // The bank name is set only by getBinCard, so a failed or empty lookup leaves it
                // blank and blocks submission here.
                if (edit_bank_name.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("未识别到开户行");
                    return;
                }
                if (!isChecked) {
                    ToastUtils.show("请仔细阅读获取须知并同意");
                    return;
                }


                getBindCodeMsg();
                break;
            case R.id.tv_agreement:
                // The icon is chosen from the old value before the value is flipped. For example,
                // false shows ic_xz and then becomes true.
                if (isChecked) {
                    tv_agreement.setLeftDrawable(ContextCompat.getDrawable(this, R.drawable.check_no2));
                } else {
                    tv_agreement.setLeftDrawable(ContextCompat.getDrawable(this, R.drawable.ic_xz));
                }

                isChecked = !isChecked;
                break;
            case R.id.tv_close1:
                // The bank name is cleared together with the card number, because it was looked up
                // from that number.
                edit_bank.setText("");
                edit_bank_name.setText("");
                tv_close1.setVisibility(View.GONE);
                break;
            case R.id.tv_close2:
                edit_phone.setText("");
                tv_close2.setVisibility(View.GONE);
                break;
            case R.id.tv_notice:
                String url= "https://test.app.example/serviceAgreement";
                BrowserActivity.start(this, url, "用户协议");
                break;
        }
    }

    @Override
    protected void initView() {
        edit_name = findViewById(R.id.edit_name);
        edit_bank = findViewById(R.id.edit_bank);
        edit_bank_name = findViewById(R.id.edit_bank_name);
        tv_bank_name_tip = findViewById(R.id.tv_bank_name_tip);
        tv_card_cx = findViewById(R.id.tv_card_cx);
        edit_phone = findViewById(R.id.edit_phone);
        tv_ck = findViewById(R.id.tv_ck);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_close1 = findViewById(R.id.tv_close1);
        tv_close2 = findViewById(R.id.tv_close2);

        // Underlines the text that opens the unsupported-banks page.
        tv_ck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        setOnClickListener(R.id.bt_sure, R.id.tv_agreement, R.id.tv_notice, R.id.tv_close1, R.id.tv_close2);

        // Both lookups run when the card field loses focus, not on each keystroke. They use the
        // text as it stands, even when it is empty.
        edit_bank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    getBinCard(edit_bank.getText().toString());
                    queryBindCardLimitVo();
                }
            }
        });


        edit_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears once there is text. The watcher never hides it; only the
                // close buttons do.
                if (s.toString().length() != 0) {
                    tv_close1.setVisibility(View.VISIBLE);
                }
            }
        });

        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() != 0) {
                    tv_close2.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionsBrowserActivity.start(getActivity(), "https://app.example/NoSupportForBanks", "");

            }
        });
    }

    @Override
    protected void initData() {
        // Both run on open: the identity query fills edit_name, and the security dialog shows at
        // once.
        isIdentity();
        showSecurityDialog();
    }
    //查询银行卡名字

    private void getBinCard(String bin) {

        AccountServiceRepository.getBinCard(this, bin, result -> {
            // The progress dialog is also hidden in queryBindCardLimitVo, which the same focus
            // change starts and which is what shows the dialog.
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {

                String bankName=result.getResult().getBankName();
                // An empty bank name shows the tip and clears edit_bank_name.
                if(bankName.isEmpty()){
                    edit_bank_name.setText("");
                    tv_bank_name_tip.setVisibility(View.VISIBLE);
                }else{
                    edit_bank_name.setText(bankName);
                    tv_bank_name_tip.setVisibility(View.GONE);
                }

            } else {
                // Clearing the name on failure keeps an earlier bank name from passing the confirm
                // check for a new number.
                edit_bank_name.setText("");
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());

            }

        });
    }

    //查询实名认证状态
    public void isIdentity() {
        showDialog();
        AccountServiceRepository.getIdentityVerifyStatus(false, new DataResult.Result<IdentityInfo>() {
            @Override
            public void onResult(@NonNull DataResult<IdentityInfo> result) {
                hideDialog();
                // Only status 1 fills the name. Any other status, or a failed call, leaves
                // edit_name as it was.
                if (result.getResponseStatus().isSuccess()
                        && result.getResult().getStatus() == 1) {

                    edit_name.setText(result.getResult().getName());


                }

            }
        });
    }

    //获取验证码
    private void getBindCodeMsg() {
        showDialog();
        Map<String,Object> params=new HashMap<>();
        params.put("bankCode",edit_bank.getText().toString());
        // The phone is sent with the 86: prefix, and the same prefixed value goes to the next
        // screen.
        params.put("phone","86:"+edit_phone.getText().toString());
        params.put("platform","1");
        AccountServiceRepository.getAccountAddCard(this, params, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {

                // On success the returned id, the card number and the phone go to
                // WithdrawalDxActivity, opened for a result with type 2 and request code 100.
                Intent intent=new Intent(this,WithdrawalDxActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("id",result.getResult().id);
                intent.putExtra("bankCode",edit_bank.getText().toString());
                intent.putExtra("bankphone","86:"+edit_phone.getText().toString());
                startActivityForResult(intent,100);
                ToastUtils.show("验证码已发送");
            } else   if ("19000".equals(result.getResponseStatus().getResponseCode())){
                finish();
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }

        });
    }

    //查询提示
    private void  queryBindCardLimitVo(){
        showDialog();
        AccountServiceRepository.queryBindCardLimitVo(this,edit_bank.getText().toString(), result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                // The notice line is shown with the server message only when isShowSwitch is true,
                // and hidden otherwise.
                if(result.getResult().isShowSwitch()){
                    tv_card_cx.setVisibility(View.VISIBLE);
                    tv_card_cx.setText(result.getResult().getMessage());
                }  else  {
                    tv_card_cx.setVisibility(View.GONE);
                }

            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());

            }

        });
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, BindCardActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, and the two checks are independent. 1011
        // finishes this screen, and 1022 repeats the limit query for the current card number.
        if(resultCode==1011){
            finish();
        }
        if(resultCode==1022){
            queryBindCardLimitVo();
        }
    }
    //提示银行不支持
    private void showNoSupportDialog() {

        // Each show helper creates its builder once and reuses the same builder on later calls.
        if (builderns == null) {
            builderns = new NoSupportDialog.Builder(this);
        }
        builderns.show();
    }
    //安全提示
    private void showSecurityDialog() {

        if (builderse == null) {
            builderse = new SecurityDialog.Builder(this);
        }
        builderse.show();
    }
    //银行卡不匹配
    private void showBankErrorDialog() {

        if (builderbr == null) {
            builderbr = new BankErrorDialog.Builder(this);
        }
        builderbr.show();
    }
}
