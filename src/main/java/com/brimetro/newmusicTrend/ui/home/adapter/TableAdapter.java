/*
 * Binds a grid of PrizeInKindBean items. Each item shows its typeName as text and an icon chosen
 * by its type code, "1" to "9", and by whether the shared haveCount has reached the item's num
 * threshold. The owner should call setHaveCount before items are bound, because every bind reads
 * it. Changing it later affects only rows bound afterwards unless the list is redrawn. For types
 * "3" and "4", a met threshold also calls back to the owner through BroadcastOnClick.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInKindBean;

public class TableAdapter extends BaseQuickAdapter<PrizeInKindBean, BaseViewHolder> {
    private Context mContext;
    private int haveCount;//已经拥有的定制生成品的数量
    /**
     * Optional callback that may stay null, since convert checks it before each call. It is
     * public, so it can be assigned directly as well as through setBroadcastOnClick.
     */
    public BroadcastOnClick broadcastOnClick;

    public TableAdapter(Context mContext) {
        super(R.layout.item_table);
        this.mContext = mContext;
    }

    /**
     * Does not refresh the list by itself. Rows already bound keep their icons until the adapter
     * is notified and they are bound again.
     */
    public void setHaveCount(int haveCount) {
        this.haveCount = haveCount;
    }

    @Override
    protected void convert(BaseViewHolder gridsHolder, PrizeInKindBean data) {
        gridsHolder.setText(R.id.tv_table, data.typeName);
        if (data.type.equals("1")) {
            if (haveCount >= data.num) {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_dmtcl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_dmtc);
            }
        } else if (data.type.equals("2")) {
            if (haveCount >= data.num) {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_xzjl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_xzj);
            }
        } else if (data.type.equals("3")) {
            if (haveCount >= data.num) {
                // Fires on each bind that meets the threshold, not just the first one, so
                // scrolling back to the row or refreshing the list calls broadcast again.
                if (broadcastOnClick != null) {
                    broadcastOnClick.broadcast();
                }
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_jsl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_js);
            }
        } else if (data.type.equals("4")) {
            if (haveCount >= data.num) {
                // Follows the same per-bind rule as type "3", but reports through blockchain().
                if (broadcastOnClick != null) {
                    broadcastOnClick.blockchain();
                }
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_zsl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_zs);
            }
        } else if (data.type.equals("5")) {
            if (haveCount >= data.num) {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_djspl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_djsp);
            }
        } else if (data.type.equals("6")) {
            if (haveCount >= data.num) {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_djyyl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_djyy);
            }
        } else if (data.type.equals("7")) {
            if (haveCount >= data.num) {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_mpl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_mp);
            }
        } else if (data.type.equals("8")) {
            if (haveCount >= data.num) {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_hjl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_hj);
            }
        } else if (data.type.equals("9")) {
            if (haveCount >= data.num) {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_zbl);
            } else {
                gridsHolder.setImageResource(R.id.iv_table, R.mipmap.icon_zb);
            }
        }
    }

    public void setBroadcastOnClick(BroadcastOnClick broadcastOnClick) {
        this.broadcastOnClick = broadcastOnClick;
    }

    /**
     * Implemented by the owner to react when a type "3" row (broadcast) or a type "4" row
     * (blockchain) is bound with haveCount at or above its num.
     */
    public interface BroadcastOnClick {
        void broadcast();

        void blockchain();
    }
}
