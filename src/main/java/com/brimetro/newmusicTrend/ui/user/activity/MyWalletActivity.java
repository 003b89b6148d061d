/*
 * Drives the wallet screen. Each resume refreshes the bound-card count, the balance and the
 * identity status, and the identity result picks the main panel (liner_1) or the open-wallet panel
 * (liner_2). For an unverified user, the wallet config fetch fills walletSwitch, status and amount
 * and saves the switch and status under WALLETOPEN and WALLETSTATUS. The static helpers read those
 * saved values from any context to choose between the real-name bind screen and this screen. Card
 * and withdrawal actions go through isIdentity(int) and then bindingCard(int), whose argument
 * picks the follow-up screen. Instance network calls show a loading dialog and hide it in their
 * callback, except the balance query.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.QueryAccountBalanceBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.IdentityInfo;
import com.brimetro.newmusicTrend.bean.user.SelectWalletConfigBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.bean.user.UserInfoDetail;
import com.brimetro.newmusicTrend.manager.LoginHelper;
import com.brimetro.newmusicTrend.ui.dialog.MessageDialog;
import com.brimetro.newmusicTrend.ui.dialog.BindDialog;
import com.brimetro.newmusicTrend.ui.dialog.PublishSmDialog;
import com.brimetro.newmusicTrend.ui.home.activity.BindCardActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalActivity;
import com.brimetro.newmusicTrend.ui.other.activity.OpenWalletOrderPayActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.utils.CommonUtils;

import java.text.DecimalFormat;

/**
 *  我的钱包
 *
 */
public class MyWalletActivity extends AppActivity {

    private TextView tv_bind, tv_account_balance, tv_cd, tv_go_tx, tv_wallet_msg;
    private LinearLayout liner_1, liner_2;
    private DecimalFormat dfs;
    /**
     * Null until the first successful balance query. WithdrawClickListener reads it, and it is
     * only attached after this field is set.
     */
    QueryAccountBalanceBean queryAccountBalanceBean = null;
    /**
     * Both stay false until their callbacks arrive, so a click before then takes the unverified,
     * switch-off branches.
     */
    private boolean walletSwitch = false,isIdentity = false;
    private Drawable Dopen,Dclose;
    /**
     * Status and amount are copied from the wallet config. Amount is in hundredths of the shown
     * unit, so 990 is displayed as 9.9.
     */
    private int status =0;
    private long amount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected void initView() {
        tv_bind = findViewById(R.id.tv_bind);
        liner_1 = findViewById(R.id.liner_1);
        liner_2 = findViewById(R.id.liner_2);
        // Shows at most two decimals and drops trailing zeros: 12345/100f gives "123.45" and
        // 1200/100f gives "12".
        dfs = new DecimalFormat("0.##");
        tv_account_balance = findViewById(R.id.tv_account_balance);
        tv_cd = findViewById(R.id.tv_cd);
        tv_go_tx = findViewById(R.id.tv_go_tx);
        tv_wallet_msg = findViewById(R.id.tv_wallet_msg);
        setOnClickListener(R.id.relative_bill,R.id.tv_rechage,R.id.relative_wallet_setting,
                R.id.relative_bind,R.id.tv_open);
        Dopen = getResources().getDrawable(R.drawable.iv_open);
        Dclose = getResources().getDrawable(R.drawable.iv_close);
        Dopen.setBounds(0, 0, Dopen.getMinimumWidth(), Dopen.getMinimumHeight());
        Dclose.setBounds(0, 0, Dclose.getMinimumWidth(), Dclose.getMinimumHeight());
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With -1, neither the 0 nor the 1 branch applies, so only the card label refreshes and no
        // screen opens.
        bindingCard(-1);
        getQueryAccountBalance();
        getIdentityVerifyStatus();
    }

    /**
     * Fetches the bound-card list. When i is 0 it continues to withdrawal, when i is 1 it
     * continues to card management, and any other value only updates tv_bind. A failed response
     * changes nothing.
     */
    public void bindingCard(int i){
        showDialog();
        AccountServiceRepository.getMarCiccList(this, result -> {
                hideDialog();
                if (result.getResponseStatus().isSuccess()){
                    if (result.getResult().size()>0){
                        if (i==0){
                            startActivityForResult(new Intent(MyWalletActivity.this, WithdrawalActivity.class)
                                    .putExtra("queryAccountBalanceBean", queryAccountBalanceBean),100);
                        }else if (i==1){
                            startActivityForResult(new Intent(MyWalletActivity.this, MyBankListActivity.class),100);
                        }
                        // The label shows the card count followed by a unit character, replacing
                        // the placeholder text used when no card exists.
                        tv_bind.setText(result.getResult().size()+"张");
                    }else {
                        if (i==0){
                            // A withdrawal with no bound card offers the bind dialog instead of
                            // opening the withdrawal screen.
                            showPublishBdDialog();
                        }else if(i==1) startActivityForResult(new Intent(MyWalletActivity.this, BindCardActivity.class),100);
                        tv_bind.setText("管理");
                    }
                }
        });
    }

    /**
     * Only an identity status of 1 continues to bindingCard with the same mode. Any other status
     * shows the real-name prompt, and a failed response does nothing beyond hiding the loader.
     */
    public void isIdentity(int i){
        showDialog();
        AccountServiceRepository.getIdentityVerifyStatus(false, new DataResult.Result<IdentityInfo>() {
            @Override
            public void onResult(DataResult<IdentityInfo> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()){
                    if (result.getResult().getStatus() == 1){
                        bindingCard(i);
                    }else {
                        showPublishSmDialog();
                    }
                }
            }
        });
    }

    public void getIdentityVerifyStatus(){
        showDialog();
        AccountServiceRepository.getIdentityVerifyStatus(false, new DataResult.Result<IdentityInfo>() {
            @Override
            public void onResult(DataResult<IdentityInfo> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()){
                    if (result.getResult().getStatus() == 1){
                        isIdentity = true;
                    }else {
                        isIdentity = false;
                    }
                    // A verified user always gets the main panel. Otherwise the wallet config
                    // decides, using mode 0 (layout only).
                    if (isIdentity){
                        liner_1.setVisibility(View.VISIBLE);
                        liner_2.setVisibility(View.GONE);
                    }else {
                        getMallPayByPayNo(0);
                    }
                }
            }
        });
    }

    /**
     * Mode 0 only picks the panel. Any other mode (tv_open passes 1) starts the open-wallet flow.
     */
    public void getMallPayByPayNo(int i){
        showDialog();
        AccountServiceRepository.getMallPayByPayNo(this, new DataResult.Result<SelectWalletConfigBean>() {
            @Override
            public void onResult(DataResult<SelectWalletConfigBean> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()){
                    walletSwitch = result.getResult().isWalletSwitch();
                    status = result.getResult().getStatus();
                    amount = result.getResult().getAmount();
                    // Saved so the static helpers and dialog listeners, which do not hold this
                    // activity's fields, route the same way.
                    AppDataManager.saveInt("WALLETSTATUS",result.getResult().getStatus());
                    AppDataManager.saveBoolean("WALLETOPEN",result.getResult().isWalletSwitch());
                    if (i==0){
                        // The open-wallet panel appears only when the switch is on and status is
                        // not 1. A switch that is off falls back to the main panel.
                        if (walletSwitch){
                            if (status==1){
                                liner_1.setVisibility(View.VISIBLE);
                                liner_2.setVisibility(View.GONE);
                            }else {
                                // The message embeds the fee formatted from amount, for example
                                // 990 shown as 9.9.
                                tv_wallet_msg.setText("此钱包功能由中金支付提供，首次开通钱包服务需支付"+dfs.format(amount/100f)+"元技术服务费。钱包开通后才可使用实名、绑定银行卡、唱片寄售等功能。");
                                liner_1.setVisibility(View.GONE);
                                liner_2.setVisibility(View.VISIBLE);
                            }
                        }else {
                            liner_1.setVisibility(View.VISIBLE);
                            liner_2.setVisibility(View.GONE);
                        }
                    }else {
                        if (status == 0){
                            // Status 0 shows the time left until ten minutes after payTime. A
                            // payTime three minutes ago gives 600000 - 180000 = 420000 ms passed
                            // to getMinuteSecond.
                            ToastUtils.show("请"+ CommonUtils.getMinuteSecond(result.getResult().getPayTime()+1000*60*10-System.currentTimeMillis() ) +"后再尝试~");
                        }else {
                            // Any other status opens the payment screen with the fee already
                            // formatted as a string.
                            startActivity(new Intent(MyWalletActivity.this, OpenWalletOrderPayActivity.class).
                                    putExtra("amount",dfs.format(amount/100f)));
                        }
                    }
                }
            }
        });
    }

    public void getQueryAccountBalance() {
        // Runs without the loading dialog, unlike the other fetches.
        MarketServiceRepository.getQueryAccountBalance(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                queryAccountBalanceBean = result.getResult();
                tv_cd.setText(queryAccountBalanceBean.cb);
                tv_account_balance.setText(""+dfs.format(queryAccountBalanceBean.usableAmount/100f));
                // The listener is attached only on success, so a tap before a successful query
                // does nothing.
                tv_go_tx.setOnClickListener(new WithdrawClickListener(this));
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Bill and settings share one rule. A verified user goes straight in. Otherwise, with
            // the switch on, status 1 shows the real-name prompt and other statuses ask to open
            // the wallet first. With the switch off, the prompt is shown.
            case R.id.relative_bill:
                if (isIdentity){
                    startActivity(new Intent(this,MyBillActivity.class));
                }else {
                    if (walletSwitch){
                        if (status==1){
                            showPublishSmDialog();
                        }else ToastUtils.show("请先开通钱包服务");
                    }else showPublishSmDialog();
                }
                break;
            case R.id.tv_rechage:
                startActivity(new Intent(this,RechargeActivity.class));
                break;
            case R.id.relative_wallet_setting:
                if (isIdentity){
                    startActivity(new Intent(this,MyWalletSettingActivity.class));
                }else {
                    if (walletSwitch){
                        if (status==1){
                            showPublishSmDialog();
                        }else ToastUtils.show("请先开通钱包服务");
                    }else showPublishSmDialog();
                }
                break;
            case R.id.relative_bind:
                // With the switch off, binding goes directly to the identity check. With it on,
                // status 1 is required first.
                if (walletSwitch){
                    if (status==1){
                        isIdentity(1);
                    }else ToastUtils.show("请先开通钱包服务");
                }else {
                    isIdentity(1);
                }
                break;
            case R.id.tv_open:
                // Mode 1 makes the config callback navigate or show the wait toast rather than
                // change panels.
                getMallPayByPayNo(1);
                break;
            default:break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 支持实名 并且显示提示框
     * @param context
     * @param isShowDialog
     */
    public static boolean showFirstCertificationDialog(Context context, boolean isShowDialog) {
        // Returns true only when the cached identity record has status 1. Every other path returns
        // false.
        if (!Session.isSessionOpend()) {
            // Without a session, sign-in opens on whichever activity is on top.
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return false;
        }
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if (userInfoDetail == null) {
            return false;
        }

        //检查本地是否有缓存
        IdentityInfo identityInfo = AppDataManager.getParcelable("IdentityInfo_" + userInfoDetail.getName(), IdentityInfo.class);
        if (identityInfo == null) {
            //没有缓存直接返回false
            AccountServiceRepository.getIdentityVerifyStatus(false, null);
            return false;
        }

        if (identityInfo.getStatus() == 1) {
            return true;
        }

        // With isShowDialog true, a confirm dialog is shown first. Otherwise the same routing runs
        // immediately.
        if (isShowDialog){
            showRzDialog(context);
        }else {
            if (AppDataManager.getBoolean("WALLETOPEN")){
                // The default of -1 applies when no status was saved, which sends the user to the
                // wallet screen rather than the bind step.
                if (AppDataManager.getInt("WALLETSTATUS",-1)==1){
                    context.startActivity(new Intent(context,AccountSmBindStep1Activity.class));
                }else {
                    context.startActivity(new Intent(context,MyWalletActivity.class));
                }
            }else context.startActivity(new Intent(context,AccountSmBindStep1Activity.class));
        }


        return false;
    }

    /**
     * 提示认证
     * @param context
     */
    public static void showRzDialog(Context context) {
        // Confirm applies the same routing as showFirstCertificationDialog. Cancel only closes the
        // dialog.
        new MessageDialog.Builder(context)
                .setTitle("认证提示").setMessage("请先完成实名认证").setConfirm("去认证").setCancel("取消")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (AppDataManager.getBoolean("WALLETOPEN")){
                            if (AppDataManager.getInt("WALLETSTATUS",-1)==1){
                                context.startActivity(new Intent(context,AccountSmBindStep1Activity.class));
                            }else {
                                context.startActivity(new Intent(context,MyWalletActivity.class));
                            }
                        }else context.startActivity(new Intent(context,AccountSmBindStep1Activity.class));

                    }
                }).show();
    }

    private BindDialog.Builder builderbd;

    private void showPublishBdDialog() {
        // Built once on first use and reused, so the listener stays tied to this activity
        // instance.
        if (builderbd==null)
            builderbd = new BindDialog.Builder(this)
                .setListener(new BindDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        startActivityForResult(new Intent(MyWalletActivity.this,MyBankListActivity.class),100);
                    }
                });
        builderbd.show();
    }

    private PublishSmDialog.Builder buildersm;

    private void showPublishSmDialog() {
        // Lazily built and reused. Its confirm routes on the saved wallet values, not on this
        // activity's fields.
        if (buildersm==null)
            buildersm = new PublishSmDialog.Builder(this)
                    .setListener(new PublishSmDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                            if (AppDataManager.getBoolean("WALLETOPEN")){
                                if (AppDataManager.getInt("WALLETSTATUS",-1)==1){
                                    startActivity(new Intent(getActivity(),AccountSmBindStep1Activity.class));
                                }else {
                                    startActivity(new Intent(getActivity(),MyWalletActivity.class));
                                }
                            }else startActivity(new Intent(getActivity(),AccountSmBindStep1Activity.class));

                        }
                    });
        buildersm.show();
    }
}
