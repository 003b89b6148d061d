/*
 * Lists the user's bound cards with the one whose id matches the "id" extra marked, and returns
 * the tapped card at once. initData loads the list and sets each row's choose flag before handing
 * the list to the adapter. A row tap copies the card's fields into a BindingCardMsgBean and
 * finishes with result 1013.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.BindingCardMsgBean;
import com.brimetro.newmusicTrend.ui.home.adapter.ChooseBankListAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.MarCiccList;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

/**
 * Picks the bound card to top up from. The card whose id came in the "id" extra is marked; a
 * tapped card goes back as result 1013 with "bindingCardMsgBean".
 */
public class ChooseWithBankListActivity extends AppActivity {

    private ChooseBankListAdapter adapter;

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
        // There is no confirm step: the first tap ends the screen, so the marked row only shows
        // the current choice.
        adapter.setOnItemClickListener((a, view, position) -> {
            MarCiccList card = adapter.getData().get(position);
            BindingCardMsgBean bean = new BindingCardMsgBean();
            // Only these five fields are copied; any other BindingCardMsgBean field keeps its
            // default.
            bean.id = card.getId();
            bean.account = card.getAccount();
            bean.bankCode = card.getBankCode();
            bean.branchName = card.getBranchName();
            bean.identificationName = card.getIdentificationName();
            setResult(1013, new Intent().putExtra("bindingCardMsgBean", bean));
            finish();
        });
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        showDialog();
        AccountServiceRepository.getMarCiccList(this, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                for (MarCiccList card : result.getResult()) {
                    // The null check leaves a card without an id unmarked. With no "id" extra
                    // every comparison is false, so no row is marked.
                    card.setChoose(card.getId() != null && card.getId().equals(id));
                }
                adapter.setList(result.getResult());
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }
}
