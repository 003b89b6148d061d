/*
 * Lists the user's bound cards for single choice and, on confirm, requests payment of a market
 * order with the chosen card. initData reads the order extras and loads the cards into the
 * adapter, and a row tap marks that row alone. onClick finds the marked card and hands its
 * bankCode to orderPay. On success orderPay opens WithdrawalDxActivity for result with the order
 * and card data, and onActivityResult passes a 1011 or 1012 result on to this screen's caller and
 * closes.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalDxActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.ChooseBankListAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.MarCiccList;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks the bound card that pays a market order (extras "outTradeNo", "mAllMoney", "mTitle").
 * Confirm asks the server to send the bank's SMS code for the order and opens the code screen
 * (WithdrawalDxActivity type 3); its 1011/1012 results are passed up.
 */
public class ChoosePayBankListActivity extends AppActivity {

    /**
     * Holds the card list; the rows' choose flags are the selection that onClick reads.
     */
    private ChooseBankListAdapter adapter;
    private String outTradeNo, mAllMoney, mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank_list;
    }

    @Override
    protected void initView() {
        setTitle("选择银行卡");
        RecyclerView rv_bank = findViewById(R.id.rv_bank);
        rv_bank.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseBankListAdapter(this);
        rv_bank.setAdapter(adapter);
        // Single choice: every row is set to false except the tapped one, so at most one card is
        // marked. notifyDataSetChanged redraws all rows because two flags may have changed.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setChoose(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        // The confirm button is made visible here; ChooseWithBankListActivity uses the same layout
        // without touching it and returns on a row tap instead.
        findViewById(R.id.tv_sure).setVisibility(View.VISIBLE);
        setOnClickListener(R.id.tv_sure);
    }

    @Override
    protected void initData() {
        // These extras are only passed on to the code screen, and outTradeNo is also sent as
        // orderNo in orderPay.
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        mAllMoney = getIntent().getStringExtra("mAllMoney");
        mTitle = getIntent().getStringExtra("mTitle");
        showDialog();
        AccountServiceRepository.getMarCiccList(this, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                adapter.setList(result.getResult());
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            MarCiccList card = null;
            // If no row is marked, card stays null, as when the list failed to load or nothing has
            // been tapped yet.
            for (MarCiccList item : adapter.getData()) {
                if (item.isChoose()) {
                    card = item;
                }
            }
            if (card == null) {
                ToastUtils.show("请选择银行卡");
                return;
            }
            orderPay(card.getBankCode());
        }
    }

    private void orderPay(String bankCode) {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // Fixed request values are channel C001, payType 3, platform 1 and redirectSource 10; only
        // orderNo and bankCode vary.
        map.put("channelTag", "C001");
        map.put("orderNo", outTradeNo);
        map.put("payType", 3);
        map.put("platform", 1);
        map.put("redirectSource", 10);
        map.put("bankCode", bankCode);
        MarketServiceRepository.getMarketPlaceOrderPay(this, map, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("验证码已发送");
                // The response's orderNo is passed along with the original outTradeNo, and
                // bankphone is the session user's phone, not a number read from the card.
                startActivityForResult(new Intent(this, WithdrawalDxActivity.class)
                        .putExtra("type", 3)
                        .putExtra("bankCode", bankCode)
                        .putExtra("bankphone", Session.tryToGetUserInfo().getPhone())
                        .putExtra("outTradeNo", outTradeNo)
                        .putExtra("orderNo", result.getResult().getOrderNo())
                        .putExtra("mAllMoney", mAllMoney)
                        .putExtra("mTitle", mTitle), 100);
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the code screen, leaves this list open so
        // another card can be tried.
        if (resultCode == 1011 || resultCode == 1012) {
            setResult(resultCode);
            finish();
        }
    }
}
