/*
 * Lets the user withdraw part of the usable balance to the bound card. initData shows the balance,
 * then fetches the fee settings and, only after they arrive, the bound card; both land in fields
 * that onClick reads. On confirm the typed yuan amount is turned into fen and checked against the
 * balance and the fee from fee(). It is then passed with the card, the fee and the net amount, all
 * as yuan strings, to WithdrawalDxActivity under request 100. A result of 1011 from that screen is
 * passed back and closes this one.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.BindingCardMsgBean;
import com.brimetro.newmusicTrend.bean.QueryAccountBalanceBean;
import com.brimetro.newmusicTrend.bean.wallet.DeductBean;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 提现: the amount to take from the usable balance (extra "queryAccountBalanceBean", in fen) to
 * the bound card, less the server's withdrawal fee. Confirm opens the SMS step
 * (WithdrawalDxActivity type 1); a finished withdrawal (1011) closes this screen.
 */
public class WithdrawalActivity extends AppActivity {

    /**
     * tv_sxf shows the fee and is set only when confirm is tapped.
     */
    private TextView tv_bank, tv_balance, tv_sxf;
    private EditText edit_amount;
    private QueryAccountBalanceBean queryAccountBalanceBean;
    /**
     * Stays null until a card with a non-empty bankCode arrives; confirm refuses to go on without
     * it.
     */
    private BindingCardMsgBean bindingCardMsgBean;
    /**
     * Stays null until the fee settings load; until then fee() charges nothing.
     */
    private DeductBean deductBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        setTitle("提现");
        tv_bank = findViewById(R.id.tv_bank);
        tv_balance = findViewById(R.id.tv_balance);
        tv_sxf = findViewById(R.id.tv_sxf);
        edit_amount = findViewById(R.id.edit_amount);
        setOnClickListener(R.id.tv_all, R.id.tv_sure);
    }

    @Override
    protected void initData() {
        // The bean may be absent; usable() then counts the balance as 0.
        queryAccountBalanceBean = (QueryAccountBalanceBean) getIntent().getSerializableExtra("queryAccountBalanceBean");
        tv_balance.setText("可提现金额：" + yuan(usable()) + "元");
        // The card is asked after the fee settings, so a withdrawal (which needs the card) never counts a fee not yet known.
        MarketServiceRepository.getDeductRatioSetting(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                deductBean = result.getResult();
                getBindingCard();
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    private void getBindingCard() {
        AccountServiceRepository.getAccountBindingCard(this, result -> {
            // A successful answer with an empty bankCode counts as no card and shows the answer's
            // message.
            if (result.getResponseStatus().isSuccess() && !TextUtils.isEmpty(result.getResult().bankCode)) {
                bindingCardMsgBean = result.getResult();
                String bankCode = bindingCardMsgBean.bankCode;
                // Shows the branch name and the last four characters of bankCode, so a
                // 16-character code shows only its last four; a code shorter than four shows in
                // full.
                tv_bank.setText(bindingCardMsgBean.branchName + "（" + bankCode.substring(Math.max(0, bankCode.length() - 4)) + "）");
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    private long usable() {
        return queryAccountBalanceBean == null ? 0 : queryAccountBalanceBean.usableAmount;
    }

    /**
     * Converts fen to a yuan string with two decimals, rounded down: 12345 gives "123.45" and 5
     * gives "0.05".
     */
    private static String yuan(long fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100), 2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * The fee in fen for an amount in fen: none when the server charges none; a fixed fee for
     * rateType 1; otherwise the amount times ratio, kept between minFee and maxFee.
     */
    private long fee(long amount) {
        if (deductBean == null || !deductBean.accountExpenseStatus) {
            return 0;
        }
        if (deductBean.rateType == 1) {
            return deductBean.accountExpense;
        }
        // Example: an amount of 10000 with ratio 0.006 gives 60, which is raised to minFee if
        // minFee is 100. UP rounds any fraction up, so 10001 gives 60.006 and then 61.
        long fee = new BigDecimal(amount).multiply(BigDecimal.valueOf(deductBean.ratio)).setScale(0, RoundingMode.UP).longValue();
        if (fee < deductBean.minFee) {
            fee = deductBean.minFee;
        }
        // A maxFee of 0 or less sets no cap.
        if (deductBean.maxFee > 0 && fee > deductBean.maxFee) {
            fee = deductBean.maxFee;
        }
        return fee;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_all) {
            // Fills in the whole usable balance in yuan.
            edit_amount.setText(yuan(usable()));
        } else if (view.getId() == R.id.tv_sure) {
            String text = edit_amount.getText().toString();
            if (text.isEmpty()) {
                ToastUtils.show("请输入提现金额");
                return;
            }
            if (bindingCardMsgBean == null) {
                ToastUtils.show("请先绑定银行卡");
                return;
            }
            long amount;
            try {
                // Converts the yuan text to fen. longValue drops anything past two decimals, so
                // "12.345" becomes 1234; text that is not a number lands in the catch.
                amount = new BigDecimal(text).multiply(new BigDecimal(100)).longValue();
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入正确的金额");
                return;
            }
            // Zero, a negative amount, or more than the balance is refused.
            if (amount <= 0 || amount > usable()) {
                ToastUtils.show("可提现金额不足");
                return;
            }
            // The fee is shown before the check below, so the user sees why a small amount is
            // refused.
            long fee = fee(amount);
            tv_sxf.setText("手续费：" + yuan(fee) + "元");
            // Example with a fixed fee of 200: an amount of 200 is refused, while 201 sends 1 fen
            // net.
            if (amount <= fee) {
                ToastUtils.show("提现金额需大于手续费");
                return;
            }
            // The card bean carries the gross amount in yuan to the next screen.
            bindingCardMsgBean.withdrawApplyTotal = yuan(amount);
            startActivityForResult(new Intent(this, WithdrawalDxActivity.class)
                    .putExtra("type", 1)
                    .putExtra("bindingCardMsgBean", bindingCardMsgBean)
                    .putExtra("sxf", yuan(fee))
                    .putExtra("real_money", yuan(amount - fee)), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked; any result of 1011 is passed back up and closes this
        // screen.
        if (resultCode == 1011) {
            setResult(1011);
            finish();
        }
    }
}
