/*
 * Renders exchange-rate rows. Each row turns the source and target currency codes into Chinese
 * labels, shows the two rate values beside them and alternates its background by position. The
 * Context is kept only to resolve the two background colors.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.GoldExchangeBean;

public class GoldExchangeAdapter extends BaseQuickAdapter<GoldExchangeBean, BaseViewHolder> {

    private Context mContext;

    public GoldExchangeAdapter(Context context) {
        super(R.layout.item_gold_exchange);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoldExchangeBean goldExchangeBean) {

        // Codes CB, GB, CA and AB map to labels; equals is called on the returned code, so
        // getExchange must not return null.
        if (goldExchangeBean.getExchange().equals("CB")) {
            holder.setText(R.id.tv_1, "巢豆");
        } else if (goldExchangeBean.getExchange().equals("GB")) {
            holder.setText(R.id.tv_1, "金币");
        } else if (goldExchangeBean.getExchange().equals("CA")) {
            holder.setText(R.id.tv_1, "现金红包");
        }else if (goldExchangeBean.getExchange().equals("AB")) {
            holder.setText(R.id.tv_1, "余额");
        }

        // The target code goes through the same four-way mapping into tv_2 and has the same
        // non-null requirement.
        if (goldExchangeBean.getExchangeBe().equals("CB")) {
            holder.setText(R.id.tv_2, "巢豆");
        } else if (goldExchangeBean.getExchangeBe().equals("GB")) {
            holder.setText(R.id.tv_2, "金币");
        } else if (goldExchangeBean.getExchangeBe().equals("CA")) {
            holder.setText(R.id.tv_2, "现金红包");
        }else if (goldExchangeBean.getExchangeBe().equals("AB")) {
            holder.setText(R.id.tv_2, "余额");
        }

        // Appending an empty string turns each rate into a String, so the text overload of setText
        // is used.
        holder.setText(R.id.tv_3, goldExchangeBean.getExchangeRate() + "");
        holder.setText(R.id.tv_4, goldExchangeBean.getExchangeBeRate() + "");

        // Even layout positions (0, 2, 4) get white and odd ones get color_bg_hint, which gives
        // striped rows.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.setBackgroundColor(R.id.liner_bg, mContext.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundColor(R.id.liner_bg, mContext.getResources().getColor(R.color.color_bg_hint));
        }
    }
}
