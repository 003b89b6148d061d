/*
 * Shows one dynamic, chosen by the "id" intent extra, with its image banner, text, artist and
 * author info and like state, plus a paged list of comments whose parent is that dynamic. initView
 * reads the id and wires clicks, the like toggles and the refresh/load-more listeners. initData
 * then starts two independent requests: getDynamicVo fills the header and selectDynamicVoList
 * fills the comment list. Fields such as fabulousFlag, fabulousNumber, commentNumber, pageNum and
 * idolAccount are written by the network callbacks and read later by click handlers, so their
 * values depend on which responses have arrived. Likes and new comments update the screen locally
 * instead of reloading from the server.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.TimeUtils;
import com.gongwen.marqueen.util.Util;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityDynamicsDetailBinding;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.ui.dialog.DynamicsShareDialog;
import com.brimetro.newmusicTrend.ui.dynamic.bean.PublishDynamicBean;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicVoBean;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.homepage.dialog.CommentDialogUtils;
import com.brimetro.newmusicTrend.ui.repository.DynamicRepository;
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.adapter.DynamicsDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class DynamicsDetailActivity extends AppActivity<ActivityDynamicsDetailBinding> {

    /**
     * Lists the comments. Replies from publishDynamic are inserted at its top, and each row's like
     * state is changed in place.
     */
    DynamicsDetailAdapter mAdapter;
    /**
     * Created on first use in onClick and reused for every later comment, so it keeps its style
     * and window.
     */
    CommentDialogUtils commentDialogUtils;
    /**
     * Total comment count from the last non-empty page; publishDynamic adds one per successful
     * post.
     */
    private int commentNumber;
    private String id;
    /**
     * 1-based page index for selectDynamicVoList. Refresh resets it to 1, load-more increments it,
     * and a failed later page steps it back.
     */
    private int pageNum = 1;
    /**
     * Banner sizing intermediates set in getDynamicVo; height is in the image's own units before
     * dp conversion.
     */
    int height;
    double scale;
    /**
     * 0 means not liked, anything else liked. It mirrors the server value and is flipped locally
     * by the like button.
     */
    private int fabulousFlag;
    private int fabulousNumber;
    private DynamicVoBean dynamicVoBean;
    private DynamicsShareDialog.Builder shareBuilder;
    private String idolAccount;
    /**
     * Limits in dp (they go through dp2Px) used to size the banner from the first image's width
     * and height.
     */
    private int PicMaxHeight = 500;
    private int PicMinHeight=200;
    private int PicMaxWight = 375;

    @SingleClick
    @Override
    public void onClick(View v) {


        // Comment entry points open the input dialog. The like button toggles optimistically, the
        // join label follows or opens the artist page, and the more button opens the share dialog.
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            //继续评论
            case R.id.shape_pl:
            case R.id.iv_pl:
            case R.id.tv_lj:
                if (commentDialogUtils == null) {
                    commentDialogUtils = new CommentDialogUtils(DynamicsDetailActivity.this, R.style.BottomDialog2);
                }
                commentDialogUtils.show();
                // The listener is set again on every show, replacing the previous one; a submitted
                // text closes the dialog before posting.
                commentDialogUtils.setListener(new CommentDialogUtils.InputDialogListener() {
                    @Override
                    public void getInputTxt(String name) {
                        commentDialogUtils.dismiss();
                        publishDynamic(name);
                    }
                });
                break;
            case R.id.iv_dz:
                // The icon, count and flag change before the request returns. upvote only shows a
                // toast on failure, so the local state stays as toggled. Flag 1 likes, flag 2
                // removes the like.
                if (fabulousFlag == 0) {
                    fabulousNumber++;
                    mBD.ivDz.setImageResource(R.mipmap.icon_ydz);
                    upvote(1, id);
                    fabulousFlag = 1;
                } else {
                    fabulousNumber--;
                    mBD.ivDz.setImageResource(R.mipmap.icon_wdz);
                    upvote(2, id);
                    fabulousFlag = 0;
                }
                mBD.tvFabulousNum.setText(fabulousNumber + "");
                break;
            case R.id.tv_jr:
                // The label is set by FollowIdolAccount or followIdol. While it still shows the
                // not-followed text, a tap follows the artist; otherwise it opens the artist's
                // homepage.
                if (mBD.tvJr.getText().toString().equals("加入")){
                    followIdol();
                }else {
                    ArtistHomepageActivity.start(DynamicsDetailActivity.this,idolAccount);
                }

                break;
            case R.id.iv_gd:
                // The header has not loaded yet, so there is nothing to share.
                if (dynamicVoBean == null) {
                    break;
                }
                shareBuilder = new DynamicsShareDialog.Builder(this, id);

                // Saving the picture is offered only when the dynamic has neither a title nor
                // text.
                if (dynamicVoBean.title.isEmpty() && dynamicVoBean.context.isEmpty()) {
                    shareBuilder.setSavePicShow(true);
                } else {
                    shareBuilder.setSavePicShow(false);
                }

                // An empty title or description is replaced by a single space rather than passed
                // on empty.
                if (dynamicVoBean.title.isEmpty()) {
                    shareBuilder.setShareTitle(" ");
                } else {
                    shareBuilder.setShareTitle(dynamicVoBean.title);
                }

                if (dynamicVoBean.context.isEmpty()) {
                    shareBuilder.setShareDescription(" ");
                } else {
                    shareBuilder.setShareDescription(dynamicVoBean.context);
                }

                // The first image of the dynamic serves as the share logo.
                shareBuilder.setShareLogo(dynamicVoBean.imagesUrlList.get(0).url);
                shareBuilder.setShareUrl("https://share.example/dynamicSharing?id=" + id);
                shareBuilder.show();
                // The dialog's listener opens the report screen for this dynamic.
                shareBuilder.setOnListener(dialog ->
                        startActivity(new Intent(DynamicsDetailActivity.this, ReportDynamicsActivity.class).putExtra("id",id)));
                break;
        }
    }

    @Override
    protected ActivityDynamicsDetailBinding getViewBind() {
        return ActivityDynamicsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Every request in this screen keys on this id, both as the dynamic to load and as the
        // parent of its comments.
        id = getIntent().getStringExtra("id");
        setOnClickListener(R.id.shape_pl, R.id.iv_gd, R.id.back, R.id.iv_dz, R.id.tv_lj, R.id.iv_pl,R.id.tv_jr);

        // The change animation is turned off and then the animator is removed entirely, so
        // notifyItemChanged redraws rows without animating.
        mAdapter = new DynamicsDetailAdapter(this);
        ((SimpleItemAnimator) mBD.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mBD.recyclerView.setItemAnimator(null);
        mBD.recyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new DynamicsDetailAdapter.ItemClickListener() {
            @SingleClick
            @Override
            public void OnClick(int position) {
                // Same optimistic toggle as the header like, but the state lives on the comment
                // item and only that row is rebound.
                if (mAdapter.getData().get(position).getFabulousFlag() == 0) {
                    upvote(1, mAdapter.getData().get(position).getId());
                    mAdapter.getData().get(position).setFabulousFlag(1);
                    mAdapter.getData().get(position).setFabulousNumber(mAdapter.getData().get(position).getFabulousNumber() + 1);
                    mAdapter.notifyItemChanged(position);
                } else {
                    upvote(2, mAdapter.getData().get(position).getId());
                    mAdapter.getData().get(position).setFabulousFlag(0);
                    mAdapter.getData().get(position).setFabulousNumber(mAdapter.getData().get(position).getFabulousNumber() - 1);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });


        mBD.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                selectDynamicVoList();
            }
        });
        mBD.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                selectDynamicVoList();
            }
        });


    }

    @Override
    protected void initData() {
        getDynamicVo();
        selectDynamicVoList();
    }

    /**
     * Nothing changes on failure. On success it stores the like state and bean, sizes and fills
     * the banner, then the text, names, avatars and relative publish time.
     */
    public void getDynamicVo() {
        NFTServiceRepository.getDynamicVo(this, id, result -> {
            if (result.getResponseStatus().isSuccess()) {
                fabulousFlag = result.getResult().fabulousFlag;
                fabulousNumber = result.getResult().fabulousNumber;
                dynamicVoBean = result.getResult();
                mBD.banner.setIndicator(new CircleIndicator(this));
                ViewGroup.LayoutParams layoutParams = mBD.banner.getLayoutParams();
//根据图片大小调整宽高
                if (result.getResult().imagesUrlList.get(0).height==result.getResult().imagesUrlList.get(0).width) {
                    layoutParams.height = Util.dp2Px(getContext(), PicMaxWight);
                }else if (result.getResult().imagesUrlList.get(0).height > PicMaxHeight) {//高度大于500
                    scale = new BigDecimal(result.getResult().imagesUrlList.get(0).height).divide(new BigDecimal(PicMaxHeight), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    height = new BigDecimal(result.getResult().imagesUrlList.get(0).width).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP).intValue();
                    layoutParams.height = Util.dp2Px(getContext(), PicMaxHeight);
                } else {//正常
                    // Under 200 high, the surrounding container is raised to 200dp while the
                    // banner keeps its scaled height.
                    if (result.getResult().imagesUrlList.get(0).height<PicMinHeight){
                    mBD.linerB.getLayoutParams().height=Util.dp2Px(getContext(),PicMinHeight);
                    }
                    // Scales the width to 375 and the height by the same factor. For example
                    // 300x150 gives scale 0.80, then 150/0.80 = 187.50, and intValue gives 187, so
                    // the banner is 187dp.
                    scale = new BigDecimal(result.getResult().imagesUrlList.get(0).width).divide(new BigDecimal(PicMaxWight), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    height = new BigDecimal(result.getResult().imagesUrlList.get(0).height).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP).intValue();
                    layoutParams.height = Util.dp2Px(getContext(), height);

                }

                mBD.banner.setLayoutParams(layoutParams);

                mBD.banner.setAdapter(new BannerImageAdapter<DynamicVoBean.ImagesUrlListBean>(result.getResult().imagesUrlList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, DynamicVoBean.ImagesUrlListBean data, int position, int size) {
                        // Images are fit-centered, so any mismatch between image and banner ratio
                        // is letterboxed rather than cropped.
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideApp.with(DynamicsDetailActivity.this).load(data.url).fitCenter().into(holder.imageView);
                    }
                });

                mBD.tvTitle.setText(result.getResult().title);
                mBD.tvContent.setText(result.getResult().context);
                mBD.tvName2.setText(result.getResult().nickName);
                // Without an artist account the artist row and its divider are hidden and no
                // follow query is made. Otherwise idolAccount is stored for the follow and
                // homepage actions.
                if (result.getResult().artistAccount == null) {
                    mBD.reYyz.setVisibility(View.GONE);
                    mBD.viewLine.setVisibility(View.GONE);
                }else {
                    idolAccount=result.getResult().artistAccount;
                    FollowIdolAccount();
                }
                mBD.tvName.setText(result.getResult().artistName + "的元宇宙");
                mBD.tvFabulousNum.setText(fabulousNumber + "");
                mBD.avatarImageTagView.loadPic(result.getResult().artistHeadUrl);
                mBD.avatarImageTagView2.loadPic(result.getResult().accountHeadUrl);
                mBD.tvCreate.setText(TimeUtils.getFriendlyTimeSpanByNow(result.getResult().createTime) + " 发布");
                if (fabulousFlag == 0) {
                    mBD.ivDz.setImageResource(R.mipmap.icon_wdz);
                } else {
                    mBD.ivDz.setImageResource(R.mipmap.icon_ydz);
                }
            }
        });
    }

    /**
     * A result of 0 means the user does not follow this artist and shows the join label; any other
     * value shows the view label.
     */
    public void FollowIdolAccount(){
        NFTServiceRepository.queryUserFollowIdolAccount(this, idolAccount, result -> {
            if (result.getResult()==0){
                mBD.tvJr.setText("加入");
            }else {
                mBD.tvJr.setText("查看");
            }
        });
    }
    /**
     * A loading dialog covers the request. On success the label switches to view, so the next tap
     * opens the homepage instead of following again.
     */
    public void followIdol(){
        showDialog();
        IdolServiceRepository.Companion.followIdol(this, idolAccount, new DataResult.Result<String>() {
            @Override
            public void onResult(@NonNull DataResult<String> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()){
                    mBD.tvJr.setText("查看");
                }else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }


    /**
     * Requests comments of this dynamic ten at a time for the current pageNum.
     */
    private void selectDynamicVoList() {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", id);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        IdolServiceRepository.Companion.selectDynamicVoList(this, map, new DataResult.Result<SelectDynamicVoBean>() {
            @Override
            public void onResult(@NonNull DataResult<SelectDynamicVoBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    // An empty later page only stops further loading. An empty first page switches
                    // to the empty view, hides the list and stops further loading.
                    if (result.getResult().getData().size() == 0 && pageNum > 1) {
                        mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else if (result.getResult().getData().size() == 0) {
                        mBD.linerKong.setVisibility(View.VISIBLE);
                        mBD.tvCommentNum2.setVisibility(View.GONE);
                        mBD.smartRefreshLayout.setVisibility(View.GONE);
                        mBD.smartRefreshLayout.finishRefresh();
                        mBD.smartRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        // Count labels come from the server total, not from the number of items
                        // loaded.
                        commentNumber= result.getResult().getTotalCount();
                        mBD.tvCommentNum.setText(""+commentNumber);
                        mBD.tvCommentNum2.setText(commentNumber+ "条评论");
                        // Page 1 replaces the list, which covers both first load and
                        // pull-to-refresh; later pages append.
                        if (pageNum == 1) {
                            mAdapter.setData(result.getResult().getData());
                        } else {
                            mAdapter.addData(result.getResult().getData());
                        }
                        // A page shorter than 10 is treated as the last, which disables load-more;
                        // a full page leaves it enabled.
                        if (result.getResult().getData().size() < 10) {
                            mBD.smartRefreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            mBD.smartRefreshLayout.finishRefresh();
                            mBD.smartRefreshLayout.finishLoadMore();
                        }
                    }


                } else {
                    // Stepping back keeps the next load-more on the page that failed instead of
                    // skipping it. Both indicators are ended as failed because either one may be
                    // running.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    mBD.smartRefreshLayout.finishRefresh(false);
                    mBD.smartRefreshLayout.finishLoadMore(false);
                }
            }
        });

    }

    /**
     * 评论评论
     */
    final void publishDynamic(String name) {
        showDialog();
        PublishDynamicBean publishDynamicBean = new PublishDynamicBean();
        publishDynamicBean.parentId=id;
        publishDynamicBean.rootId=id;
        publishDynamicBean.context=name;
        DynamicRepository.Companion.publishDynamic(this, publishDynamicBean, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                // On success the count goes up by one locally, the empty view is replaced by the
                // list, and the returned comment is placed first without reloading.
                commentNumber=commentNumber+1;
                mBD.tvCommentNum.setText(""+commentNumber);
                mBD.tvCommentNum2.setText(commentNumber+ "条评论");
                mBD.linerKong.setVisibility(View.GONE);
                mBD.tvCommentNum2.setVisibility(View.VISIBLE);
                mBD.smartRefreshLayout.setVisibility(View.VISIBLE);
                mAdapter.addItem(0,result.getResult());
                mAdapter.notifyDataSetChanged();

            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }


        });
    }

    /**
     * Flag 1 likes, flag 2 removes the like. It is used for both the dynamic and its comments,
     * with the callers updating the UI themselves; only failures are reported.
     */
    public void upvote(int flag, String id) {
        NFTServiceRepository.upvote(this, id, flag, result -> {
            if (!result.getResponseStatus().isSuccess()) {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

}
