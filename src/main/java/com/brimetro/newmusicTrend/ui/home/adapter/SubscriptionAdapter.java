/*
 * Binds reward entries under one shared name set through setName, describing each entry as
 * supporting that name a number of times to obtain a reward. The reward text comes from
 * copywriting for type "9" and from typeName otherwise.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInKindBean;

/**
 * 订阅
 */
public class SubscriptionAdapter extends BaseQuickAdapter<PrizeInKindBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Shared by every row; until setName is called, the text shows "null" inside the brackets.
     */
    private String name;
    public SubscriptionAdapter(Context context) {
        super(R.layout.item_subscription);
        mContext = context;
    }

    public void setName(String name) {
        this.name = name;
    }
    @Override
    protected void convert(BaseViewHolder holder, PrizeInKindBean bean) {

        if(bean.type.equals("9")){
            // For example, name A, num 3 and type "9" give 支持《A》*3，获得 followed by the copywriting
            // text.
            holder.setText(R.id.tv_table, "支持《" + name + "》*" + bean.num + "，获得" + bean.copywriting); //copywriting是文案

        }else{
            holder.setText(R.id.tv_table, "支持《" + name + "》*" + bean.num + "，获得" + bean.typeName);

        }

        holder.setText(R.id.tv_type_name, bean.typeName);


    }
}
