/*
 * Recharge screen that first loads the minimum recharge amount and the first bound bank card, then
 * lets the user choose quick pay (payType 3) or UnionPay app pay (payType 4) and enter an amount.
 * On confirm, the amount is checked against minMoney and zero. Quick pay opens a bank recharge
 * screen with the chosen card. UnionPay asks the server for a transaction number and hands it to
 * the pay SDK through payAPI. Results from child screens come back through onActivityResult, which
 * can replace the selected card or close this screen, and payAPI is released on destroy.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.BindingCardMsgBean;
import com.brimetro.newmusicTrend.bean.YsfChargeBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.bean.MarCiccList;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.widget.upmp.PAY_TYPE;
import com.brimetro.newmusicTrend.widget.upmp.PayAPI;
import com.brimetro.newmusicTrend.widget.upmp.PayCallback;
import com.brimetro.newmusicTrend.widget.upmp.PayInfo;
import com.brimetro.newmusicTrend.widget.upmp.UPPayInfo;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资产-钱包-充值
 */
public class RechargeActivity extends AppActivity implements TextWatcher {

    private RelativeLayout relative_bank, relative_1, relative_2;
    private TextView tv_choose_bank, tv_sure, tv_min_money;
    private EditText edit_amount;
    private ImageView iv_right1, iv_right2;
    //银行卡信息
    private BindingCardMsgBean bindingCardMsgBean = new BindingCardMsgBean();
    /**
     * 充值最低金额
     */
    private float minMoney = 0f;
    /**
     * Formats yuan values without trailing zeros: 10.0 shows as "10" and 10.5 as "10.5".
     */
    private DecimalFormat dfs;
    /**
     * 充值方式 3-快捷支付 4-APP银联
     */
    private int payType = 3;
    /**
     * Kept so onDestroy can release the SDK session; stays null until a UnionPay payment is
     * started.
     */
    private PayAPI payAPI;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        tv_choose_bank = findViewById(R.id.tv_choose_bank);
        edit_amount = findViewById(R.id.edit_amount);
        tv_min_money = findViewById(R.id.tv_min_money);
        relative_1 = findViewById(R.id.relative_1);
        relative_2 = findViewById(R.id.relative_2);
        relative_bank = findViewById(R.id.relative_bank);
        iv_right1 = findViewById(R.id.iv_right1);
        iv_right2 = findViewById(R.id.iv_right2);
        tv_sure = findViewById(R.id.tv_sure);
        setOnClickListener(R.id.relative_bank, R.id.tv_sure, R.id.relative_1, R.id.relative_2);
        edit_amount.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // Created here before the min-price request so the callback at 98 can use it.
        dfs = new DecimalFormat("0.##");
        queryChargeMinPrice();
        getBuyNftCdList();
    }

    /**
     * 获取充值最小金额
     */
    private void queryChargeMinPrice() {
        AccountServiceRepository.queryChargeMinPrice(new DataResult.Result<Integer>() {
            @Override
            public void onResult(DataResult<Integer> result) {
                if (result.getResponseStatus().isSuccess()) {
                    // The server value is divided by 100 in float arithmetic to get yuan: 1050
                    // gives 10.5. Until this succeeds, minMoney stays 0 and the minimum check lets
                    // any non-negative amount pass.
                    minMoney = (float) result.getResult() / 100;
                    tv_min_money.setText("最低充值金额为" + dfs.format((float) result.getResult() / 100) + "元");
                }
            }
        });
    }

    /**
     * 获取绑定银行卡列表
     */
    private void getBuyNftCdList() {
        showDialog();
        AccountServiceRepository.getMarCiccList(this, new DataResult.Result<List<MarCiccList>>() {
            @Override
            public void onResult(DataResult<List<MarCiccList>> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    // With no bound cards, bankCode stays null, and the quick-pay confirm step
                    // asks the user to choose a card.
                    if (result.getResult().size() == 0) {
                        return;
                    }
                    // Only the first card in the list is preselected; the user can change it on
                    // the bank list screen.
                    bindingCardMsgBean.id = result.getResult().get(0).getId();
                    bindingCardMsgBean.account = result.getResult().get(0).getAccount();
                    bindingCardMsgBean.bankCode = result.getResult().get(0).getBankCode();
                    bindingCardMsgBean.identificationName = result.getResult().get(0).getIdentificationName();
                    bindingCardMsgBean.branchName = result.getResult().get(0).getBranchName();
                    // Label is the branch name plus the last four characters of bankCode, e.g. a
                    // code ending in 1234 shows "（1234）".
                    tv_choose_bank.setText(bindingCardMsgBean.branchName + "（" + bindingCardMsgBean.bankCode.substring(bindingCardMsgBean.bankCode.length() - 4) + "）");
                }

            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Selecting quick pay highlights the first option and shows the bank row, because only
            // this mode needs a card.
            case R.id.relative_1:
                relative_1.setBackgroundResource(R.drawable.my_cursor5);
                relative_2.setBackgroundResource(R.drawable.my_cursor6);
                iv_right1.setVisibility(View.VISIBLE);
                iv_right2.setVisibility(View.GONE);
                payType = 3;
                relative_bank.setVisibility(View.VISIBLE);
                break;
            // UnionPay mode hides the bank row; the card is not used on this path.
            case R.id.relative_2:
                relative_1.setBackgroundResource(R.drawable.my_cursor6);
                relative_2.setBackgroundResource(R.drawable.my_cursor5);
                iv_right1.setVisibility(View.GONE);
                iv_right2.setVisibility(View.VISIBLE);
                payType = 4;
                relative_bank.setVisibility(View.GONE);
                break;
            case R.id.relative_bank:
                // Passes the current card id; a chosen card comes back with result code 1013.
                startActivityForResult(new Intent(this, ChooseWithBankListActivity.class).putExtra("id", bindingCardMsgBean.id), 100);
                break;
            case R.id.tv_sure:
                // An empty field and unparseable text both get the same prompt, so the parse below
                // never leaves amount null.
                if (edit_amount.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入充值金额");
                    return;
                }
                Float amount;
                try {
                    amount = Float.valueOf(edit_amount.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入充值金额");
                    return;
                }
                // Minimum check runs first; with minMoney still 0, an entry of "0" passes here and
                // is rejected by the zero check below.
                if (minMoney > amount) {
                    ToastUtils.show("不能低于最小充值金额");
                    return;
                }
                if (amount == 0) {
                    ToastUtils.show("充值金额不能为0");
                    return;
                }
                if (payType == 3) {//银行卡
                    // A null bankCode means no card was loaded from the list or returned by the
                    // bank list screen.
                    if (bindingCardMsgBean.bankCode == null) {
                        ToastUtils.show("请选择银行卡");
                        return;
                    }
                    // The amount is passed as the raw entered text, not the parsed float.
                    startActivityForResult(new Intent(this, BalanceRechargeActivity.class).putExtra("bankName", bindingCardMsgBean.branchName)
                            .putExtra("bankCode", bindingCardMsgBean.bankCode)
                            .putExtra("amount", edit_amount.getText().toString()), 1022);
                } else {//银联
                    // A charge is requested only when the UnionPay wallet app is installed, so no
                    // order is created otherwise.
                    if (UPPayAssistEx.checkWalletInstalled(this)) {
                        getCharge();
                    } else {
                        ToastUtils.show("当前手机未安装云闪付");
                    }
                }
                break;

        }
    }

    /**
     * 充值 payType :3-快捷支付 4-APP银联
     */
    private void getCharge() {
        Map<String, Object> params = new HashMap<>();
        // Converts yuan text to an integer count of hundredths through BigDecimal so float
        // rounding does not creep in: "12.34" becomes 1234. intValue drops any remainder, so
        // "12.345" becomes 1234.
        params.put("amount", new BigDecimal(edit_amount.getText().toString()).multiply(new BigDecimal(100)).intValue());
        params.put("mobile", Session.tryToGetUserInfo().getPhone());
        params.put("platform", 1);
        // Fixed at 4 because this method is reached only from the UnionPay branch of onClick.
        params.put("payType", 4);
        showDialog();
        AccountServiceRepository.getCharge(params, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                // The result is turned into a string and parsed as JSON, so the server must return
                // a JSON object with the tn and orderNo fields.
                YsfChargeBean ysfChargeBean = new Gson().fromJson(String.valueOf(result.getResult()), YsfChargeBean.class);
                unionPayPay(ysfChargeBean.getTn(), ysfChargeBean.getOrderNo());
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    /**
     * 调起银联
     *
     * @param tn
     * @param orderNo
     */
    private void unionPayPay(String tn, final String orderNo) {
        UPPayInfo upPayInfo = new UPPayInfo();
        upPayInfo.tn = tn;
        // The order number is carried through to the success callback so the result screen can
        // show or query that order.
        paySdk(upPayInfo, PAY_TYPE.UPPAY, orderNo);
    }

    public void paySdk(PayInfo payInfo, PAY_TYPE payType, final String orderNo) {
        // The SDK is started against whatever activity is on top at this moment; the returned
        // handle replaces any earlier one.
        payAPI = PayAPI.get(ActivityUtils.getTopActivity(), payType).pay(payInfo, new PayCallback() {
            @Override
            public void onComplete(PAY_TYPE type, String msg) {
                if (type == PAY_TYPE.UPPAY) {

                    // Amount is read from the field when payment completes, and uses request code
                    // 1022 like the quick-pay path.
                    startActivityForResult(new Intent(RechargeActivity.this, RechargeResultActivity.class).
                            putExtra("orderNo", orderNo).
                            putExtra("amount", edit_amount.getText().toString()), 1022);
                }
            }

            @Override
            public void onFail(PAY_TYPE type, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onCancel(PAY_TYPE type) {
                ToastUtils.show("取消支付");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode: 1013 means a card was chosen and data holds
        // a BindingCardMsgBean, so data must not be null then.
        if (resultCode == 1013) {
            bindingCardMsgBean = (BindingCardMsgBean) data.getSerializableExtra("bindingCardMsgBean");
            tv_choose_bank.setText(bindingCardMsgBean.branchName + "（" + bindingCardMsgBean.bankCode.substring(bindingCardMsgBean.bankCode.length() - 4) + "）");
        }
        // 1011 from a child screen closes this recharge screen as well.
        if (resultCode == 1011) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The confirm button is enabled only while the field has text, turning yellow when enabled
        // and hint-colored when disabled.
        if (TextUtils.isEmpty(edit_amount.getText().toString())) {
            tv_sure.setBackgroundColor(getResources().getColor(R.color.share_text_hint2));
            tv_sure.setEnabled(false);
        } else {
            tv_sure.setBackgroundColor(getResources().getColor(R.color.color_yellow));
            tv_sure.setEnabled(true);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs only if a UnionPay payment was started during this screen's life.
        if (payAPI != null) {
            payAPI.release();
        }
    }
}
