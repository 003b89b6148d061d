/*
 * Serves as both the pull-to-refresh header and the load-more footer. It builds its two views in
 * code, centred in the component. Only setNoMoreData is overridden, switching which of the two is
 * visible.
 */
package com.brimetro.newmusicTrend.other;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app's pull-to-refresh header and load-more footer: a spinning progress bar, or a "no more"
 * line once the list has no more data.
 */
public final class RefreshLoadHeader extends SimpleComponent implements RefreshHeader, RefreshFooter {

    private final ProgressBar progressBar;
    private final TextView noMoreView;

    public RefreshLoadHeader(Context context) {
        // Passes a null attribute set, so the component is built only for code and takes no XML
        // attributes.
        super(context, null, 0);
        // 12 dp in pixels; on a density-3 screen that is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        // The spinner is twice the padding, 24 dp square (72 px at density 3).
        LayoutParams barParams = new LayoutParams(padding * 2, padding * 2);
        barParams.addRule(CENTER_IN_PARENT);
        addView(progressBar, barParams);
        noMoreView = new TextView(context);
        noMoreView.setText("没有更多了");
        noMoreView.setGravity(Gravity.CENTER);
        // Hidden at first, so a fresh component shows the spinner.
        noMoreView.setVisibility(GONE);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_IN_PARENT);
        addView(noMoreView, textParams);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        progressBar.setVisibility(noMoreData ? GONE : VISIBLE);
        noMoreView.setVisibility(noMoreData ? VISIBLE : GONE);
        // Returning true tells the refresh layout this footer has handled the no-more-data state
        // itself.
        return true;
    }
}
