/*
 * Renders report reasons as selectable chips, choosing a selected or unselected style from each
 * bean's isChoose and then setting the reason text. Selection lives in the beans, so the caller
 * toggles isChoose and refreshes rows to change their look.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.user.bean.ReportDynamicsBean;

public class ReportDynamicsAdapter extends BaseQuickAdapter<ReportDynamicsBean, BaseViewHolder> {
    private Context mContext;

    public ReportDynamicsAdapter(Context context) {
        super(R.layout.item_report_dynamics);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportDynamicsBean bean) {
        ShapeTextView shapeTextView = holder.findView(R.id.shapeTextView);
        if (bean.isChoose()) {
            // Selected chips get a translucent tint of the green text colour and no border. The
            // stroke width is reset to 0 because a recycled view's builder may still hold the
            // stroke set by the unselected branch.
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#140ba360"))
                    .setStrokeWidth(0)
                    .setRadius(4)
                    .intoBackground();
            shapeTextView.setTextColor(Color.parseColor("#0BA360"));
        } else {
            // Unselected chips get a light grey fill, a 1-wide light border and grey text.
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#F6F6F6"))
                    .setStrokeWidth(1)
                    .setStrokeColor(Color.parseColor("#F3F3F3"))
                    .setRadius(4)
                    .intoBackground();
            shapeTextView.setTextColor(Color.parseColor("#999999"));
        }
        shapeTextView.setText(bean.getReportReason());
    }
}
