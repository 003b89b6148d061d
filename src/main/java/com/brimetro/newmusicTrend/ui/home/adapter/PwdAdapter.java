package com.brimetro.newmusicTrend.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The payment PIN keypad in a 3-column grid: 1-9, clear, 0, delete. InputPwdActivity reads the
 * position of the tapped key.
 */
public class PwdAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PwdAdapter() {
        super(R.layout.item_pwd, new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "清空", "0", "删除")));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_key, item);
    }
}
