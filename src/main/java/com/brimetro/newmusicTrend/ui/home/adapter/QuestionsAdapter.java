/*
 * Binds each reported issue to a list row, showing its text and its creation time. The time is
 * turned into a string by DateTimeUtil.format with a fixed pattern.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import androidx.annotation.NonNull;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.SelectIssueOrderBean;
import com.brimetro.newmusicTrend.utils.DateTimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 问题反馈: one row per reported issue, its text and when it was made.
 */
public class QuestionsAdapter extends BaseQuickAdapter<SelectIssueOrderBean, BaseViewHolder> {

    public QuestionsAdapter() {
        super(R.layout.item_questions);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectIssueOrderBean item) {
        holder.setText(R.id.tv_content, item.getContent());
        // The pattern gives year, month and day joined by dots, then the hour and minutes on a
        // 24-hour clock.
        holder.setText(R.id.tv_time, DateTimeUtil.format(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
    }
}
