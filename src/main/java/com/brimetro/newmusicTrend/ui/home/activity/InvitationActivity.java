/*
 * Runs the invite-to-earn screen for one marketing activity: it loads the activity details, the
 * user's draw counts and a paged list of invite records from HomeDataRepository, and lets the user
 * spend a draw, share an invite link or open the rules. Each load sends three independent requests
 * through getData, and the page field tracks the list page shared by refresh, load-more and
 * resume. The rules screen and the share logo use values from the details request, so those
 * actions depend on that request having succeeded first.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dialog.LuckyDrawDialog;
import com.brimetro.newmusicTrend.ui.dialog.ShareDialog;
import com.brimetro.newmusicTrend.ui.home.adapter.InvitationAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationDetailBean;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationDetailInfoBean;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity;
import com.brimetro.newmusicTrend.widget.DashlineItemDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * des:邀请赚取页面
 */
public class InvitationActivity extends AppActivity implements OnLoadMoreListener, OnRefreshListener {
    private TextView tv_lucky_draw, tv_start, tv_count;

    private ImageView iv_lihe, iv_stop;
    /**
     * smartRefreshLayout drives load-more of the record list while root_refresh drives
     * pull-to-refresh; the getData callbacks finish both.
     */
    private SmartRefreshLayout smartRefreshLayout, root_refresh;
    private InvitationAdapter adapter;
    private RecyclerView rlv;
    /**
     * rules and imgApp stay null until the details request succeeds; while rules is empty the rule
     * button does nothing.
     */
    private String rules;
    private String activityId;
    /**
     * Intent extra key written by start and read back in initData.
     */
    private static String ACTIVITY_ID = "ACTIVITY_ID";
    private ShareDialog.Builder shareBuilder;
    private String shareUrl = "https://www.share-host.example";
    private String imgApp;
    /**
     * Current list page, starting at 1; it is reset on resume, on refresh and after a draw, and
     * incremented by load-more.
     */
    int page = 1;
    /**
     * Holds the dialog from the most recent draw attempt, built in the reward callback.
     */
    LuckyDrawDialog.Builder builder;

    public static void start(Context context, String activityId) {
        Intent starter = new Intent(context, InvitationActivity.class);
        starter.putExtra(ACTIVITY_ID, activityId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initView() {
        rlv = findViewById(R.id.rlv);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        root_refresh = findViewById(R.id.root_refresh);
        tv_lucky_draw = findViewById(R.id.tv_lucky_draw);
        tv_start = findViewById(R.id.tv_start);
        iv_lihe = findViewById(R.id.iv_lihe);
        iv_stop = findViewById(R.id.iv_stop);
        tv_count = findViewById(R.id.tv_count);
        initRecyclerview();
        // Clicks on these three views are routed to onClick.
        setOnClickListener(R.id.iv_rule, R.id.tv_start, R.id.tv_go_yq);

        smartRefreshLayout.setOnLoadMoreListener(this);
        root_refresh.setOnRefreshListener(this);
    }

    private void initRecyclerview() {
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.addItemDecoration(new DashlineItemDivider());
        adapter = new InvitationAdapter();
        TextView view = new TextView(this);
        view.setText("暂无邀请记录");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(getResources().getColor(R.color.share_text_hint2));
        // Shown by the adapter whenever the record list is empty.
        adapter.setEmptyView(view);
        rlv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Falls back to a fixed activity id when no id was passed under ACTIVITY_ID.
        activityId = getString(ACTIVITY_ID, "6268d7c7137d5a3ff9979a16");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming reloads from page 1 so draw counts and records are current each time the screen
        // returns to the foreground.
        page = 1;
        getData(1);


    }

    /**
     * The parameter page shadows the field, and the list callback tests this parameter, so callers
     * must keep the field in step themselves. The loading dialog is shown once but hidden by each
     * of the three callbacks, whichever finishes first.
     */
    final void getData(int page) {
        showDialog();
        HomeDataRepository.getInstance().getMarketActivityInfoById(activityId, new DataResult.Result<InvitationDetailInfoBean>() {
            @Override
            public void onResult(DataResult<InvitationDetailInfoBean> result) {
                ResponseStatus responseStatus = result.getResponseStatus();
                if (responseStatus.isSuccess()) {
                    InvitationDetailInfoBean infoBean = result.getResult();
                    // Cached for the rule button and the share logo used in onClick.
                    rules = infoBean.rules;
                    imgApp = infoBean.imgApp;
                    setTitle(infoBean.title + "");
                    tv_count.setText("每邀请" + infoBean.inviteAccount + "个新用户助力即可获得1次抽奖机会");
                } else {
                    String s = responseStatus.getResponseCodeOrMsg();
                    if ("6041".equals(s)) {
                        iv_stop.setVisibility(View.VISIBLE);

                    } else {
                        iv_stop.setVisibility(View.VISIBLE);
                    }
                }
                hideDialog();
            }
        });
        HomeDataRepository.getInstance().getMarketActivityAccountInfo(activityId, new DataResult.Result<InvitationDetailBean>() {
            @Override
            public void onResult(DataResult<InvitationDetailBean> result) {

                ResponseStatus responseStatus = result.getResponseStatus();
                if (responseStatus.isSuccess()) {
                    InvitationDetailBean data = result.getResult();
                    initViewData(data);
                } else {
                    String s = responseStatus.getResponseCodeOrMsg();
                    if ("6041".equals(s)) {
                        iv_stop.setVisibility(View.VISIBLE);

                    } else {
                        iv_stop.setVisibility(View.VISIBLE);
                    }
                }
                root_refresh.finishRefresh();
                hideDialog();
            }
        });

        // Requests 5 records per page; page 1 replaces the adapter contents and later pages are
        // appended.
        HomeDataRepository.getInstance().getMarketAccountInviteRelation(page, 5, activityId, new DataResult.Result<List<InvitationBean>>() {
            @Override
            public void onResult(DataResult<List<InvitationBean>> result) {
                if (page == 1) {
                    adapter.setNewInstance(result.getResult());
                } else {
                    adapter.addData(result.getResult());

                }

                // A short page marks the end: page 2 returning 3 of 5 records stops further
                // load-more, while a full page of 5 keeps it enabled.
                if (result.getResult().size() < 5) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                root_refresh.finishRefresh();
                hideDialog();

            }
        });
    }

    private void initViewData(InvitationDetailBean data) {
        // Remaining draws are awarded minus used, so 3 awarded and 1 used shows 2 and enables the
        // start button, while 0 or less shows the disabled artwork.
        int usableDraw = data.coinAwardAmount - data.coinAwardUsed;
        tv_lucky_draw.setText("" + usableDraw);
        if (usableDraw > 0) {
            tv_start.setClickable(true);
            tv_start.setBackgroundResource(R.drawable.ic_luck_start);
            iv_lihe.setBackgroundResource(R.drawable.ic_lihe_allow);
        } else {
            tv_start.setBackgroundResource(R.drawable.ic_luck_no);
            iv_lihe.setBackgroundResource(R.drawable.ic_lihe);
            tv_start.setClickable(false);
        }
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start) {
            // Proceeds only when the certification check returns true; this branch passes false,
            // while the invite branch passes true.
            if (MyWalletActivity.showFirstCertificationDialog(getContext(), false)) {

                showDialog();

                HomeDataRepository.getInstance().getReward(activityId, new DataResult.Result<InvitationDetailBean>() {
                    @Override
                    public void onResult(DataResult<InvitationDetailBean> result) {
                        ResponseStatus responseStatus = result.getResponseStatus();
                        if (responseStatus.isSuccess()) {
                            // On success the dialog shows the reward data; on failure it is built
                            // with the server code or message as its title.
                            builder = new LuckyDrawDialog.Builder(InvitationActivity.this, true);
                            builder.setData(result.getResult());
                        } else {

                            String s = responseStatus.getResponseCodeOrMsg();
                            builder = new LuckyDrawDialog.Builder(InvitationActivity.this, false);
                            builder.setTitle(s);

                        }
                        // Reloads page 1 so the draw count reflects the draw just spent before the
                        // dialog appears.
                        page = 1;
                        getData(1);

                        builder.show();
                        hideDialog();
                    }
                });
            }

        } else if (id == R.id.tv_go_yq) {
            if (MyWalletActivity.showFirstCertificationDialog(getContext(), true)) {
                shareBuilder = new ShareDialog.Builder(this);
                shareBuilder.setSavePicShow(false);
                shareBuilder.setShareTitle("快来帮我助力，一起得空投");
                shareBuilder.setShareDescription("    ");
                shareBuilder.setShareLogo(imgApp);
                // The link carries the activity id and the current user's name as query
                // parameters.
                shareBuilder.setShareUrl(shareUrl + "/inviteUser?activityId=" + activityId + "&account=" + Session.tryToGetUserInfo().getName());
                shareBuilder.show();
            }

        } else if (id == R.id.iv_rule) {
            if (!TextUtils.isEmpty(rules)) {
                RuleActivity.start(InvitationActivity.this, rules);
            }

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increments the field so the next page is both requested and remembered, for example
        // moving from 1 to 2.
        getData(++page);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts the list from page 1, replacing the existing records.
        page = 1;
        getData(page);
    }
}
