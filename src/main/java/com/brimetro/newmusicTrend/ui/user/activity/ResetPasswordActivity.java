/*
 * Collects an ID card number, a bank card number and a phone number to start a payment password
 * reset. Each field shows a clear icon while it holds text and checks itself when it loses focus,
 * writing a hint into the label below it; leaving the bank field also looks up the card's bank
 * name. The confirm button requires only that the three fields are non-empty, then asks the server
 * to send an SMS. On success it opens PasswordMessageActivity with the same values, and when that
 * screen returns result code 2023, this one passes 2023 back and closes.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends AppActivity {
    /**
     * tv_1, tv_2 and tv_4 hold the hints for ID card, bank card and phone. edit_bank_name is a
     * TextView filled from the card lookup, not from user input.
     */
    private TextView tv_1, tv_2, tv_4,edit_bank_name;
    private EditText edit_id_card, edit_bank, edit_phone;
    private ImageView tv_close1, tv_close2, tv_close3;
    /**
     * All three focus handlers write this flag, so it reflects only the field that most recently
     * lost focus. A valid phone sets it true even while the ID card hint still shows an error.
     */
    private boolean isInput = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        edit_id_card = findViewById(R.id.edit_id_card);
        edit_bank = findViewById(R.id.edit_bank);
        edit_bank_name=findViewById(R.id.edit_bank_name);
        edit_phone = findViewById(R.id.edit_phone);
        tv_close1 = findViewById(R.id.tv_close1);
        tv_close2 = findViewById(R.id.tv_close2);
        tv_close3 = findViewById(R.id.tv_close3);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_4 = findViewById(R.id.tv_4);
        // The clear icons reuse onClick, which empties the matching field.
        setOnClickListener(R.id.bt_sure, R.id.tv_close1, R.id.tv_close2, R.id.tv_close3);
    }

    @Override
    protected void initData() {
        edit_id_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Tapping tv_close1 sets the text to empty, which comes back through here and
                // hides the icon again.
                if (editable.toString().length() > 0) {
                    tv_close1.setVisibility(View.VISIBLE);
                } else {
                    tv_close1.setVisibility(View.GONE);
                }
            }
        });

        edit_id_card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs only when focus leaves the field, and only the length is tested. With 17
                // characters the length hint appears, while 18 or more clears it.
                if(!b){
                    if(edit_id_card.getText().toString().isEmpty()){
                        tv_1.setText("请输入身份证号");
                        isInput=false;
                    }else if(edit_id_card.getText().toString().length()<18){
                        tv_1.setText("请输入正确的身份证号");
                        isInput=false;
                    }else {
                        tv_1.setText("");
                        isInput=true;
                    }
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
                if (editable.toString().length() > 0) {
                    tv_close2.setVisibility(View.VISIBLE);
                } else {
                    tv_close2.setVisibility(View.GONE);
                }
            }
        });

        edit_bank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    // A non-empty number starts the bank lookup and clears the hint at once. If
                    // the lookup fails, getBinCard writes its message into this same tv_2.
                    if(edit_bank.getText().toString().isEmpty()){
                        tv_2.setText("请输入银行卡号");
                        isInput=false;
                    }else {
                        getBinCard(edit_bank.getText().toString());
                        tv_2.setText("");
                        isInput=true;
                    }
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
                if (editable.toString().length() > 0) {
                    tv_close3.setVisibility(View.VISIBLE);
                } else {
                    tv_close3.setVisibility(View.GONE);
                }
            }
        });

        edit_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(edit_phone.getText().toString().isEmpty()){
                        tv_4.setText("请输入手机号码");
                        isInput=false;
                    }else if(edit_phone.getText().toString().length()<11){
                        tv_4.setText("请输入正确的手机号码");
                        isInput=false;
                    }else {
                        tv_4.setText("");
                        isInput=true;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                // Checks only for emptiness, in field order, and stops with a toast at the first
                // empty field. Length hints from focus changes do not block submission.
                if ( edit_id_card.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入身份证号");
                    return;
                }
                if ( edit_bank.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入银行卡号");
                    return;
                }
                if ( edit_phone.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                resetPaymentPasswordSendSms();
                break;
            case R.id.tv_close1:
                edit_id_card.setText("");
                break;
            case R.id.tv_close2:
                edit_bank.setText("");
                break;
            case R.id.tv_close3:
                edit_phone.setText("");
                break;
            default:
                break;
        }
    }

    public void resetPaymentPasswordSendSms() {
        showDialog();
        // The request carries the untrimmed field texts. The phone gets an 86: prefix, so
        // 12345678901 is sent as 86:12345678901, and platform is always the integer 1.
        Map<String, Object> map = new HashMap<>();
        map.put("bankCode", edit_bank.getText().toString());
        map.put("identificationNumber", edit_id_card.getText().toString());
        map.put("phone", "86:" + edit_phone.getText().toString());
        map.put("platform", 1);
        AccountServiceRepository.resetPaymentPasswordSendSms(map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                // The dialog is hidden before the outcome is checked, so it also closes on
                // failure.
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    // The next screen gets type 1, trimmed values and the phone without the 86:
                    // prefix. It is launched with request code 2023.
                    startActivityForResult(new Intent(ResetPasswordActivity.this, PasswordMessageActivity.class)
                            .putExtra("type", 1)
                            .putExtra("bankCode", edit_bank.getText().toString().trim())
                            .putExtra("identificationNumber", edit_id_card.getText().toString().trim())
                            .putExtra("phone", edit_phone.getText().toString().trim()), 2023);
                } else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    private void getBinCard(String bankcard){
        // Every focus loss on a non-empty bank field shows the progress dialog for one lookup.
        // Success puts the bank name in edit_bank_name, and failure puts the server's code or
        // message in tv_2.
        showDialog();
        AccountServiceRepository.getBinCard(this, bankcard,result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                edit_bank_name.setText(result.getResult().getBankName());
            } else {
                tv_2.setText(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, not requestCode, so any child that returns 2023 closes this
        // screen and forwards 2023 to its caller.
        if (resultCode == 2023) {
            setResult(2023);
            finish();
        }
    }

}
