/*
 * Binds physical reward orders, showing the reward kind, a support description, shipping status,
 * order number, cover, courier details and recipient. Two adapter-wide settings, from setSh and
 * setType, decide whether liner_sh and relative_mix appear on every row.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.LogisticsorderBean;

public class PhysicalOrderTypeAdapter extends BaseQuickAdapter<LogisticsorderBean.RecordsBean, BaseViewHolder> {
    private Context mContext;
    /**
     * When true, liner_sh is hidden on every row; when false, it is shown.
     */
    private boolean isSh;
    /**
     * Zero shows relative_mix on every row; any other value hides it.
     */
    private int type;

    public PhysicalOrderTypeAdapter(Context context) {
        super(R.layout.item_physical_order);
        mContext = context;
        addChildClickViewIds(R.id.tv_mix);
    }

    public void setSh(boolean sh) {
        isSh = sh;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticsorderBean.RecordsBean bean) {
        //7 实体门票 8CD 9 周边
        if (bean.peripheralType == 7) {
            // For a peripheralType outside 7 to 9, no branch runs, so tv_zb keeps whatever text
            // the recycled view last showed.
            holder.setText(R.id.tv_zb, "实体门票");
        } else if (bean.peripheralType == 8) {
            holder.setText(R.id.tv_zb, "CD");
        } else if (bean.peripheralType == 9) {
            holder.setText(R.id.tv_zb, "周边");
        }
        if (isSh) {
            holder.setGone(R.id.liner_sh, true);
        } else {
            holder.setGone(R.id.liner_sh, false);
        }
        if (type == 0) {
            holder.setGone(R.id.relative_mix, false);
        } else {
            holder.setGone(R.id.relative_mix, true);
        }
        // For example, cdNftName A with unlockQuantity 2 reads 支持《A》*2，获得 followed by
        // peripheralName.
        holder.setText(R.id.tv_content, "支持《" + bean.cdNftName + "》*" + bean.unlockQuantity + "，获得" + bean.peripheralName);
        // Status 0 reads as pending shipment and hides the courier line. Any other status reads as
        // shipped and shows tv_company as the company, a colon and the tracking number.
        holder.setText(R.id.tv_status, bean.status == 0 ? "待发货" : "已发货");
        holder.setGone(R.id.tv_company, bean.status == 0);
        holder.setText(R.id.tv_order_num, "订单号：" + bean.logisticsOrderNumber);
        GlideUtils.loadPicToImageView(getContext(), bean.peripheralUrl, (ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_company, bean.expressCompany + "：" + bean.trackingNumber);
        holder.setText(R.id.tv_name, bean.name + "：" + bean.phone);
        holder.setText(R.id.tv_address, "地址：" + bean.address);
    }
}
