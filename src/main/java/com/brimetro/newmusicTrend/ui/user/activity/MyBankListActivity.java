/*
 * Shows the one card bound to the account, or an add prompt when none is bound, and unbinds the
 * card from the title's right button. getBindingCard is the single loader: it runs on start, after
 * a successful unbind and on return from BindCardActivity. It sets bindingCardMsgBean, which
 * onRightClick and unbindCard read. Both add buttons open BindCardActivity with request code 100.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.BindingCardMsgBean;
import com.brimetro.newmusicTrend.databinding.ActivityMybankBinding;
import com.brimetro.newmusicTrend.ui.dialog.EnsureDialog;
import com.brimetro.newmusicTrend.ui.home.activity.BindCardActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的银行卡: the bound card, or a way to bind one; the title's right button unbinds it.
 */
public class MyBankListActivity extends AppActivity<ActivityMybankBinding> {

    /**
     * The card on show, or null when none is bound or the load failed; while it is null, the right
     * button does nothing.
     */
    private BindingCardMsgBean bindingCardMsgBean;

    @Override
    protected ActivityMybankBinding getViewBind() {
        return ActivityMybankBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setOnClickListener(mBD.tvAddBank, mBD.tvGoPush);
    }

    @Override
    protected void initData() {
        getBindingCard();
    }

    private void getBindingCard() {
        showDialog();
        AccountServiceRepository.getAccountBindingCard(this, result -> {
            hideDialog();
            // A failed request is shown as no card, the same as an empty result.
            bindingCardMsgBean = result.getResponseStatus().isSuccess() ? result.getResult() : null;
            // A card without a number counts as none bound.
            if (bindingCardMsgBean == null || TextUtils.isEmpty(bindingCardMsgBean.bankCode)) {
                bindingCardMsgBean = null;
                mBD.linerHave.setVisibility(View.GONE);
                mBD.linerNoHave.setVisibility(View.VISIBLE);
                // An empty right title leaves no unbind label while there is no card.
                setRightTitle("");
                return;
            }
            mBD.linerHave.setVisibility(View.VISIBLE);
            mBD.linerNoHave.setVisibility(View.GONE);
            mBD.tvBankName.setText(bindingCardMsgBean.branchName);
            mBD.tvCardName.setText("持卡人：" + bindingCardMsgBean.identificationName);
            String bankCode = bindingCardMsgBean.bankCode;
            // Only the last four digits show, so "1234567890123456" gives "**** **** **** 3456".
            // Math.max keeps a number shorter than four digits from a negative start, so "12"
            // shows whole.
            mBD.tvCardNum.setText("**** **** **** " + bankCode.substring(Math.max(0, bankCode.length() - 4)));
            setRightTitle("解绑");
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mBD.tvAddBank || view == mBD.tvGoPush) {
            startActivityForResult(new Intent(this, BindCardActivity.class), 100);
        }
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Unbinding needs the loaded card's id, so nothing happens until a card is shown.
        if (bindingCardMsgBean == null) {
            return;
        }
        new EnsureDialog.Builder(this)
                .setMessage("确定解绑该银行卡？")
                .setListener(dialog -> unbindCard())
                .show();
    }

    private void unbindCard() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // The card is identified by its id with platform 1. On success, the reload switches the
        // screen to the no-card state if the server no longer returns a card.
        map.put("id", bindingCardMsgBean.id);
        map.put("platform", 1);
        AccountServiceRepository.getAccountUnbindingCard(this, map, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("解绑成功");
                getBindingCard();
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from binding (BindCardActivity closes without a result code once the card is bound).
        if (requestCode == 100) {
            getBindingCard();
        }
    }
}
