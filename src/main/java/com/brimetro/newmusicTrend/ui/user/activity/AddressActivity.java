/*
 * Edits one delivery address. initData loads the user's personal data into three fields and sets
 * hasAddress when data arrives. save validates the fields and builds a name, phone and address
 * map. It sends the map with an "add" or "update" action chosen by hasAddress. A successful save
 * closes the screen, and a failed one shows the server's code or message.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址: shows the saved address and saves the one entered ("add" the first time, "update"
 * after).
 */
public class AddressActivity extends AppActivity {

    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;
    /**
     * Stays false until a load returns data, so a save before that, or after a failed load, sends
     * "add".
     */
    private boolean hasAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        setTitle("收货地址");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        AccountServiceRepository.getPersonalData(this, result -> {
            // A failure or null data leaves the fields empty and hasAddress false.
            if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
                hasAddress = true;
                etName.setText(result.getResult().getName());
                etPhone.setText(result.getResult().getPhone());
                etAddress.setText(result.getResult().getAddress());
            }
        });
    }

    private void save() {
        // Values are trimmed, so input of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请填写收货人");
            return;
        }
        // Only the length is checked here: 11 characters pass, and 10 or 12 are rejected.
        if (phone.length() != 11) {
            toast("请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            toast("请填写详细地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);
        // The dialog stays up until the answer arrives; on failure the screen stays open with the
        // entered values.
        showDialog();
        AccountServiceRepository.addPersonalData(this, hasAddress ? "update" : "add", map, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                toast("保存成功");
                finish();
            } else {
                toast(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }
}
