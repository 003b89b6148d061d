/*
 * A six-digit payment-password keypad screen that either authorizes a payment or runs one step of
 * a multi-screen password set, change or reset flow, chosen by the "type" and "step" extras read
 * in initData. Taps from the grid adapter build strPass in onItemClick; the sixth digit triggers
 * getPwd, which dispatches on type and step. Network calls send the password with a timestamp and
 * the user's name, encrypted, and report failures through the error line. Later steps are new
 * instances of this same activity started for a result, and onActivityResult passes result codes
 * 2023, 2024 and 1012 back up so each earlier screen finishes too.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.OneOrderPostBean;
import com.brimetro.newmusicTrend.bean.PayMenPasswordCheckBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.databinding.ActivityInputPwdBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.PwdAdapter;
import com.brimetro.newmusicTrend.ui.other.activity.OneOrderResultActivity;
import com.brimetro.newmusicTrend.ui.other.activity.PayResultActivity;
import com.brimetro.newmusicTrend.ui.other.activity.ZjPayResultActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.ResetPasswordActivity;
import com.brimetro.newmusicTrend.utils.AESUtils3;

import java.util.HashMap;
import java.util.Map;

public class InputPwdActivity extends AppActivity<ActivityInputPwdBinding> implements OnItemClickListener {

    /**
     * The six masked cells; index i shows whether digit i+1 has been entered, so it must stay in
     * step with strPass's length.
     */
    private TextView[] mTvPass;
    /**
     * Selects the flow: 0 pays, 1 sets, 2 changes, 3 resets; the default -1 matches no branch, so
     * a full entry then does nothing.
     */
    private int type = -1;
    /**
     * Position inside a multi-screen flow, read from the intent; -1 when the caller did not pass
     * one.
     */
    private int step = -1;
    /**
     * Server token handed forward between screens and sent with the final set, change or reset
     * request.
     */
    private String token;
    /**
     * First entry carried in from the previous screen so the confirmation step can compare against
     * it; only read on confirmation steps.
     */
    private String password;
    private boolean isOneOrder;
    private boolean isBox;
    private OneOrderPostBean oneOrderPostBean = null;
    private String  orderNo;
    /**
     * When true, a non-batch payment goes through checkBalancePay instead of the wallet-pay call.
     */
    private boolean  balance = false;
    @Override
    protected ActivityInputPwdBinding getViewBind() {
        return ActivityInputPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The cell count fixes the password length at six, matching the length checks in
        // onItemClick.
        mTvPass = new TextView[6];
        mTvPass[0] = mBD.pwd0;
        mTvPass[1] = mBD.pwd1;
        mTvPass[2] = mBD.pwd2;
        mTvPass[3] = mBD.pwd3;
        mTvPass[4] = mBD.pwd4;
        mTvPass[5] = mBD.pwd5;
        // Three columns lay the keypad out as four rows of three, which the positions handled in
        // onItemClick rely on.
        mBD.rlv.setLayoutManager(new GridLayoutManager(this, 3));
        PwdAdapter mAdapter = new PwdAdapter();
        mBD.rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Uses request code 2023 so that a 2023 result from the reset screen makes
        // onActivityResult close this screen as well.
        startActivityForResult(new Intent(this, ResetPasswordActivity.class), 2023);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", -1);
        isOneOrder = getIntent().getBooleanExtra("isOneOrder", false);
        isBox = getIntent().getBooleanExtra("isBox", false);
        balance = getIntent().getBooleanExtra("balance", false);
        // Only the payment flow reads the order data; the other types get their token and first
        // entry from the screen that started them.
        if (type == 0){
            setTitle("身份验证");
            setRightTitle("忘记密码");
            oneOrderPostBean = (OneOrderPostBean) getIntent().getSerializableExtra("oneOrderPostBean");
            orderNo = getIntent().getStringExtra("orderNo");
        }else if (type == 1){
            token = getIntent().getStringExtra("token");
            step = getIntent().getIntExtra("step", -1);
            setTitle("设置新密码");
            if (step == 1) {
                setTopTip("请设置新的支付密码，用于余额支付验证");
            } else if (step == 2) {
                // Confirmation screen: keep the first entry so getPwd can compare it with the
                // second.
                password = getIntent().getStringExtra("password");
                setTopTip("请再次输入，确认密码");
            }
        }else if (type == 2){
            setTitle("身份验证");
            step = getIntent().getIntExtra("step", -1);
            if (step == 1) {
                setTopTip("请输入支付密码");
            } else if (step == 2) {
                setTopTip("请设置新的支付密码，用于余额支付验证");
                token = getIntent().getStringExtra("token");
            } else if (step == 3) {
                setTopTip("请再次输入，确认密码");
                token = getIntent().getStringExtra("token");
                password = getIntent().getStringExtra("password");
            }
        }else if (type == 3){
            setTitle("设置新密码");
            token = getIntent().getStringExtra("token");
            step = getIntent().getIntExtra("step", -1);
            if (step == 1) {
                setTopTip("请设置新的支付密码，用于余额支付验证");
            } else if (step == 2) {
                password = getIntent().getStringExtra("password");
                setTopTip("请再次输入，确认密码");
            }
        }

    }

    /**
     * Digits typed so far, as text; never longer than six.
     */
    private String strPass = "";

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Positions 0 to 8 append digits 1 to 9 and position 10 appends 0; for example, tapping
        // position 4 appends "5". Positions 9 and 11 are handled below.
        if (position < 11 && position != 9) {
            // Ignores further digits once six are entered, including while a request is pending or
            // after a mismatch, until the user deletes or clears.
            if (strPass.length() == 6) {
                return;
            }
            if (position == 10) {
                strPass += 0;
            } else {
                strPass += (position + 1);
            }
            // After appending, length minus one is the index of the newest digit, so its cell gets
            // the mask.
            mTvPass[strPass.length() - 1].setText("*");
            if (strPass.length() == 6) {
                // Submits automatically on the sixth digit; there is no confirm key.
                getPwd(strPass);
            }
        } else if (position == 11){
            if (strPass.length() > 0) {
                // Blanks the last filled cell before shortening the string, because the index is
                // taken from the current length.
                mTvPass[strPass.length() - 1].setText("");
                strPass = strPass.substring(0, strPass.length() - 1);
            }
        }
        // Position 9 wipes every cell and the whole entry at once.
        if (position == 9) {
            for (TextView mtv : mTvPass) {
                mtv.setText("");
            }
            strPass = "";
        }
    }

    /**
     * Routes a full six-digit entry. Payment picks batch buy, balance or wallet pay. Set and reset
     * forward the first entry to a step-2 screen and compare there. Change first verifies the old
     * password, then collects and confirms the new one.
     */
    public void getPwd(String pwd) {
        if (type == 0) {
            if (isOneOrder) {
                OneOrderPay(pwd);
            } else {
                if (balance){
                    checkBalancePay(pwd);
                }else {
                    getOrderWalltPay(pwd);
                }
            }
        }else if (type == 1) {
            if (step == 1) {
                // Request code 2023: when the confirmation screen succeeds with 2023,
                // onActivityResult finishes this first screen too.
                startActivityForResult(new Intent(this, InputPwdActivity.class).putExtra("type",1).putExtra("step",2).putExtra("password",pwd).putExtra("token",token), 2023);
            } else if (step == 2) {
                if (!password.equals(pwd)) {
                    // On mismatch the typed digits stay in place and nothing is sent, so the user
                    // must delete or clear before retrying.
                    setErrorTip("*两次输入密码不同，请重新输入");
                } else {
                    setPaymentPassword(pwd);
                }
            }
        }else if (type == 2) {
            if (step == 1) {
                modifyPaymentPasswordCheck(pwd);
            } else if (step == 2) {
                // The new entry goes to step 3 as "password", where the confirmation is compared with it.
                startActivityForResult(new Intent(this, InputPwdActivity.class).putExtra("type",2).putExtra("step",3).putExtra("password",pwd).putExtra("token",token), 2024);
            } else if (step == 3) {
                if (!password.equals(pwd)) {
                    setErrorTip("*两次输入密码不同，请重新输入");
                } else {
                    modifyPaymentPassword(pwd);
                }
            }
        }else if (type == 3){
            if (step == 1) {
                startActivityForResult(new Intent(this, InputPwdActivity.class).putExtra("type",3).putExtra("step",2).putExtra("password",pwd).putExtra("token",token), 2023);
            } else if (step == 2) {
                if (!password.equals(pwd)) {
                    setErrorTip("*两次输入密码不同，请重新输入");
                } else {
                    resetPaymentPassword(pwd);
                }
            }
        }
    }
    public void setTopTip(CharSequence tip) {
        mBD.tvTopTip.setText(tip);
    }

    public void setErrorTip(CharSequence tip) {
        mBD.tvErrorTip.setText(tip);
    }
    /**
     * Buys every item in the posted bean in one request; on success it opens the result screen
     * with the returned order number and the box flag, and on failure it shows a toast rather than
     * the error line.
     */
    public void OneOrderPay(String password){
        showDialog();
        Map<String,Object> map = new HashMap<>();
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        // The secret is the digits, the current time in milliseconds and the user's name joined by
        // "|", e.g. "123456|<millis>|<name>", so each submission encrypts to a different value.
        String pwd = password + "|" + System.currentTimeMillis() + "|" + userInfoDetail.getName();
        map.put("list",oneOrderPostBean.getList());
        map.put("platform", 1);
        map.put("secretCode", AESUtils3.encrypt(pwd,"YOUR_16_BYTE_KEY"));
        map.put("secretType","PWD");
        MarketServiceRepository.getMarketBatchBuy(this, map, buyBean -> {
            hideDialog();
            if (buyBean.getResponseStatus().isSuccess()){
                // Request code 1022 is not matched in onActivityResult; only a 1012 result from
                // the opened screen closes this one.
                startActivityForResult(new Intent(getActivity(), OneOrderResultActivity.class).putExtra("orderNo",buyBean.getResult().getOrderNo()).putExtra("isBox",isBox),1022);
            }else {
                ToastUtils.show(buyBean.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }
    public void getOrderWalltPay(String password) {
        showDialog();
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        String pwd = password + "|" + System.currentTimeMillis() + "|" + userInfoDetail.getName();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("platform", 1);
        map.put("secretCode", AESUtils3.encrypt(pwd, "YOUR_16_BYTE_KEY"));
        map.put("secretType", "PWD");
        MarketServiceRepository.getCheckWalletPay(this, map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()){
                    startActivityForResult(new Intent(getActivity(), ZjPayResultActivity.class).putExtra("orderNo",orderNo),1022);
                }else {
                    // Server errors are shown under the keypad prefixed with "*"; the entry is not
                    // cleared.
                    setErrorTip("*" +result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    public void checkBalancePay(String password) {
        showDialog();
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        String pwd = password + "|" + System.currentTimeMillis() + "|" + userInfoDetail.getName();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("platform", 1);
        map.put("secretCode", AESUtils3.encrypt(pwd, "YOUR_16_BYTE_KEY"));
        map.put("secretType", "PWD");
        NFTServiceRepository.checkBalancePay(this, map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()){
                    // Sets 1011 for the caller but does not finish here; the result screen is
                    // launched on top instead.
                    setResult(1011);
                    PayResultActivity.launch(getActivity(), "", "0", "", false, false);
                }else {
                    setErrorTip("*" +result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Final step of the set flow: sends the confirmed password with the token, then returns 2023
     * so the first-entry screen also closes.
     */
    public void setPaymentPassword(String password){
        showDialog();
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        String pwd = password + "|" + System.currentTimeMillis() + "|" + userInfoDetail.getName();
        Map<String, Object> map = new HashMap<>();
        map.put("encodedPassword", AESUtils3.encrypt(pwd, "YOUR_16_BYTE_KEY"));
        map.put("token", token);
        AccountServiceRepository.setPaymentPassword(map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    setResult(2023);
                    finish();
                    ToastUtils.show("设置成功");
                } else {
                    setErrorTip("*" + result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Verifies the current password; on success the server's token is passed to a new step-2
     * screen that collects the new password.
     */
    public void modifyPaymentPasswordCheck(String password){
        showDialog();
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        String pwd = password + "|" + System.currentTimeMillis() + "|" + userInfoDetail.getName();
        Map<String, Object> map = new HashMap<>();
        map.put("originalEncodedPassword", AESUtils3.encrypt(pwd, "YOUR_16_BYTE_KEY"));
        AccountServiceRepository.modifyPaymentPasswordCheck(map, new DataResult.Result<PayMenPasswordCheckBean>() {
            @Override
            public void onResult(DataResult<PayMenPasswordCheckBean> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    // Request code 2024 matches the result the last change step returns, so this
                    // screen closes when the chain completes.
                    startActivityForResult(new Intent(InputPwdActivity.this, InputPwdActivity.class).putExtra("type",2).putExtra("step",2).putExtra("token",result.getResult().getToken()),2024);
                } else {
                    setErrorTip("*" +result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Final step of the change flow; returns 2024, which onActivityResult passes back through
     * steps 2 and 1.
     */
    public void modifyPaymentPassword(String password){
        showDialog();
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        String pwd = password + "|" + System.currentTimeMillis() + "|" + userInfoDetail.getName();
        Map<String, Object> map = new HashMap<>();
        map.put("encodedPassword", AESUtils3.encrypt(pwd, "YOUR_16_BYTE_KEY"));
        map.put("token", token);
        AccountServiceRepository.modifyPaymentPassword(map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    setResult(2024);
                    finish();
                    ToastUtils.show("设置成功");
                } else {
                    setErrorTip("*" +result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Final step of the reset flow; returns 2023, like the set flow, so the step-1 screen closes.
     */
    public void resetPaymentPassword(String password){
        showDialog();
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        String pwd = password + "|" + System.currentTimeMillis() + "|" + userInfoDetail.getName();
        Map<String, Object> map = new HashMap<>();
        map.put("encodedPassword", AESUtils3.encrypt(pwd, "YOUR_16_BYTE_KEY"));
        map.put("token", token);
        AccountServiceRepository.resetPaymentPassword(map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    setResult(2023);
                    finish();
                    ToastUtils.show("设置成功");
                } else {
                    setErrorTip("*" +result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Request codes are ignored; each screen checks only the result code. Any of the three listed
     * codes is copied onto this screen's result and closes it, which unwinds the whole stack of
     * this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2023){
            setResult(2023);
            finish();
        }
        if (resultCode == 2024){
            setResult(2024);
            finish();
        }
        if (resultCode == 1012){
            setResult(1012);
            finish();
        }
    }
}
