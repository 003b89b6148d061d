/*
 * Lists bank cards to choose from. Each row shows the branch name, the cardholder and a masked
 * card number. The row is highlighted when the bean's isChoose is true. Selection state lives on
 * the beans, so the caller flips it and refreshes the list.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.MarCiccList;

public class ChooseBankListAdapter extends BaseQuickAdapter<MarCiccList, BaseViewHolder> {

    private Context mContext;

    public ChooseBankListAdapter(Context context) {
        super(R.layout.item_choose_bank);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarCiccList item) {

        RelativeLayout relative_item = (RelativeLayout) helper.findView(R.id.relative_item);
        TextView tv_bank_name = (TextView) helper.findView(R.id.tv_bank_name);
        TextView tv_card_name = (TextView) helper.findView(R.id.tv_card_name);
        TextView tv_card_num = (TextView) helper.findView(R.id.tv_card_num);
        ImageView iv_choose = (ImageView) helper.findView(R.id.iv_choose);

        tv_bank_name.setText(item.getBranchName());
        tv_card_name.setText("持卡人：" + item.getIdentificationName());
        // Only the last four characters of the bank code follow the fixed mask, so
        // "1234567812345678" shows "**** **** **** 5678". A code shorter than four characters
        // makes substring throw StringIndexOutOfBoundsException.
        tv_card_num.setText("**** **** **** " + item.getBankCode().substring(item.getBankCode().length() - 4));

        // Both branches set the background and the icon, so a recycled row never keeps an earlier
        // row's selection look.
        if (item.isChoose()) {

            relative_item.setBackgroundResource(R.drawable.shape_gradient_blue);
            iv_choose.setImageResource(R.drawable.icon_y);
        } else {
            relative_item.setBackgroundResource(R.drawable.shape_gradient_grey);
            iv_choose.setImageResource(R.drawable.icon_n);
        }

    }
}
