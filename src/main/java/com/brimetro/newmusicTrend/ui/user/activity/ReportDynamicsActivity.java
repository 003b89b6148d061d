/*
 * Lets the user pick one reason from a fixed grid of report reasons and submit it for the item
 * whose id comes in the launching Intent. Selecting a row clears every other choice, stores the
 * chosen text in reportReason and restyles the submit button as active. Pressing tv_report sends
 * the id and reason through NFTServiceRepository.reportDynamic only once a reason is set, then
 * closes the screen on success.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityReportDynamicsBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.ReportDynamicsAdapter;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.bean.ReportDynamicsBean;

import java.util.ArrayList;
import java.util.List;

public class ReportDynamicsActivity extends AppActivity<ActivityReportDynamicsBinding> {

    ReportDynamicsAdapter reportDynamicsAdapter;
    /**
     * An empty string means nothing has been chosen yet; onClick uses that to ignore the submit
     * button until a row is tapped.
     */
    private String reportReason = "";
    /**
     * Read from the "id" extra in initView and passed unchanged to the report request;
     * getStringExtra yields null when the extra is absent.
     */
    private String id;


    @Override
    protected ActivityReportDynamicsBinding getViewBind() {
        return ActivityReportDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        setOnClickListener(R.id.tv_report);
        reportDynamicsAdapter = new ReportDynamicsAdapter(this);
        // With two columns, the nineteen reasons below fill ten rows, and the last row holds one
        // entry.
        mBD.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mBD.recyclerView.setAdapter(reportDynamicsAdapter);

        // Every entry starts unchosen. The bean's text is what gets sent as the reason, so
        // changing a label changes the submitted value.
        List<ReportDynamicsBean> data = new ArrayList<>();
        data.add(new ReportDynamicsBean(false, "违法违规"));
        data.add(new ReportDynamicsBean(false, "色情低俗"));
        data.add(new ReportDynamicsBean(false, "诈骗信息"));
        data.add(new ReportDynamicsBean(false, "低俗广告"));
        data.add(new ReportDynamicsBean(false, "虚假不实"));
        data.add(new ReportDynamicsBean(false, "涉企侵权"));
        data.add(new ReportDynamicsBean(false, "搬运抄袭洗稿"));
        data.add(new ReportDynamicsBean(false, "谩骂攻击"));
        data.add(new ReportDynamicsBean(false, "危险行为"));
        data.add(new ReportDynamicsBean(false, "未成年人不宜观看"));
        data.add(new ReportDynamicsBean(false, "侵害未成年人"));
        data.add(new ReportDynamicsBean(false, "未成年人不当行为"));
        data.add(new ReportDynamicsBean(false, "时政不实信息"));
        data.add(new ReportDynamicsBean(false, "引人不适"));
        data.add(new ReportDynamicsBean(false, "诱导关注点赞"));
        data.add(new ReportDynamicsBean(false, "疑似自残自杀"));
        data.add(new ReportDynamicsBean(false, "侵权投诉"));
        data.add(new ReportDynamicsBean(false, "其他"));
        data.add(new ReportDynamicsBean(false, "违规售卖"));
        reportDynamicsAdapter.setList(data);

        reportDynamicsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Clearing all flags first keeps the choice single: after any tap, exactly one
                // entry is marked chosen.
                for (int i = 0; i < reportDynamicsAdapter.getData().size(); i++) {
                    reportDynamicsAdapter.getData().get(i).setChoose(false);
                }
                // The button is restyled on every tap. Nothing here reverts the style, because a
                // chosen reason can be replaced but not cleared.
                mBD.tvReport.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#89FA93"), Color.parseColor("#66DDE0"))
                        .setRadius(44)
                        .intoBackground();
                mBD.tvReport.setTextColor(getResources().getColor(R.color.black));
                mBD.tvReport.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                reportReason = reportDynamicsAdapter.getData().get(position).getReportReason();
                reportDynamicsAdapter.getData().get(position).setChoose(true);
                // A full refresh is used because the previously chosen row can be anywhere in the
                // list.
                reportDynamicsAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_report) {
            // Guards against submitting before a reason is picked; the button stays clickable but
            // does nothing.
            if (reportReason.isEmpty())
                return;
            reportDynamic();
        }
    }

    public void reportDynamic() {
        showDialog();
        // The dialog is hidden before the status check, so it closes whatever the outcome. On
        // failure the screen stays open so the user can submit again.
        NFTServiceRepository.reportDynamic(this, id, reportReason, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("提交成功");
                finish();
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });

    }




}
