/*
 * Lists the user's submitted issues, paged by a cursor rather than a page number. The cursor,
 * sort, is empty for the first page; otherwise it holds the createTime of the last loaded row.
 * onResume and pull-to-refresh reset it, and load-more sets it from the last row. getData replaces
 * the rows on a first page, showing an empty state if none come back, and appends otherwise. Fewer
 * than 10 rows ends paging. A row tap opens that issue's detail page and the submit button opens
 * the feedback form, both in an in-app browser.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.SelectIssueOrderBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityQuestionsBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.QuestionsAdapter;
import com.brimetro.newmusicTrend.ui.other.activity.QuestionsBrowserActivity;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class QuestionsActivity extends AppActivity<ActivityQuestionsBinding> implements StatusAction {
    /**
     * Set only in showLayoutEmpty, so it stays null until the empty state has been shown once,
     * which is why every hide call checks for null.
     */
    StatusLayout layout;

    @Override
    protected ActivityQuestionsBinding getViewBind() {
        return ActivityQuestionsBinding.inflate(getLayoutInflater());
    }

    private QuestionsAdapter questionsAdapter;
    /**
     * An empty value means the first page; otherwise it is the createTime of the last loaded row,
     * as text.
     */
    private String sort = "";

    @Override
    protected void initView() {
        questionsAdapter = new QuestionsAdapter();
        mBD.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBD.recyclerView.setAdapter(questionsAdapter);

        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no rows loaded, the cursor keeps its previous value, which after a refresh
                // is empty, so the first page is fetched again.
                if (questionsAdapter.getData().size() > 0) {
                    sort = String.valueOf(questionsAdapter.getData().get(questionsAdapter.getData().size() - 1).getCreateTime());
                }
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                sort = "";
                getData();
            }
        });

        questionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Builds the detail address from the tapped row's id.
                QuestionsBrowserActivity.start(getActivity(), "https://help.example/problem_details?id="+questionsAdapter.getData().get(position).getId(), "问题详情");

            }
        });

        mBD.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the feedback form; the address does not depend on the list.
                QuestionsBrowserActivity.start(getActivity(), "https://help.example/problem_apply?commitplat=1", "问题反馈");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the screen becomes visible.
        sort = "";
        getData();
    }

    /**
     * The request uses sort as it is at call time, and the callback reads sort again when the
     * response arrives to choose between replacing and appending.
     */
    public void getData() {
        HomeDataRepository.getInstance().selectIssueOrderList(sort, new DataResult.Result<List<SelectIssueOrderBean>>() {
            @Override
            public void onResult(DataResult<List<SelectIssueOrderBean>> result) {
                if (result.getResult() != null && result.getResult()!=null) {
                    if (result.getResponseStatus().isSuccess()) {
                        List<SelectIssueOrderBean> result1 = result.getResult();
                        // An empty cursor means this response is a first page.
                        if (TextUtils.isEmpty(sort)) {
                            // With no rows, the empty state is shown and the adapter is still
                            // reset with the empty list so old rows disappear.
                            if (result1.size()==0){
                                showLayoutEmpty(R.drawable.iv_mybank_empty, R.string.status_layout_no_data, null);
                                questionsAdapter.setNewInstance(result1);
                                mBD.smartRefreshLayout.finishRefresh();
                            }else {
                                if (layout!=null){
                                    layout.hide();
                                }
                                questionsAdapter.setNewInstance(result1);
                                mBD.smartRefreshLayout.finishRefresh();
                            }
                        }else {
                            if (layout!=null){
                                layout.hide();
                            }
                            questionsAdapter.addData(result1);
                        }
                        // Page size is judged by 10 rows. For example, 10 rows keeps load-more
                        // open and 7 rows closes it. This check also runs for first pages.
                        if (result1.size()<10){
                            mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            mBD.smartRefreshLayout.finishLoadMore();
                        }
                    } else {
                        // On failure the cursor goes back to first-page state and both spinners
                        // are stopped so the list is not left loading.
                        sort = "";
                        mBD.smartRefreshLayout.finishRefresh();
                        mBD.smartRefreshLayout.finishLoadMore();
                        toast(result.getResponseStatus().getResponseCodeOrMsg());
                    }
                } else {
                    mBD.smartRefreshLayout.finishRefresh();
                    mBD.smartRefreshLayout.finishLoadMore();
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBD.hlStatusHint;
    }

    /**
     * Keeps a reference to the status layout so later successful loads can hide it, and sets the
     * given drawable as the empty image with the icon cleared.
     */
    @Override
    public void showLayoutEmpty(@DrawableRes int icon, @StringRes int hint, View.OnClickListener listener) {
        layout = getStatusLayout();
        Context context = layout.getContext();
        layout.show();
        layout.setIcon(null);
        layout.setEmpty(ContextCompat.getDrawable(context, icon));
        layout.setHint(context.getString(hint));
        layout.setOnClickListener(listener);
    }

    /**
     * Loading is done in onResume, so nothing is needed here.
     */
    @Override
    protected void initData() {

    }
}
