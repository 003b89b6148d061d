/*
 * Shows one idol's homepage, keyed by the account passed in the start intent, with a collapsing
 * header, four content tabs, a horizontal guest strip and follow and share actions. initView wires
 * the clicks, shows the first tab fragment and installs the header scroll listener. initData then
 * starts three independent requests, and their callbacks fill the header, the guest list and the
 * follow state. The detail request also stores id, idolName, idolHeadUrl and bannerList, which the
 * fourth tab, the post button and the share button read later, so those act on nulls until it
 * returns. The follow flag xdd is written by the follow query and by followIdol, and the scroll
 * listener reads it to choose which top-right button appears when the header is collapsed.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.gongwen.marqueen.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.CheckLogin;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.idol.IdolDetailBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityArtistHomepageBinding;
import com.brimetro.newmusicTrend.ui.dynamic.activity.TakePhotoActivity;
import com.brimetro.newmusicTrend.ui.dynamic.other.CacheUtil;
import com.brimetro.newmusicTrend.ui.home.dialog.JoinMetaDialog;
import com.brimetro.newmusicTrend.ui.homepage.adapter.ArtistGuestAdapter;
import com.brimetro.newmusicTrend.ui.homepage.bean.OriginUniverseVipBean;
import com.brimetro.newmusicTrend.ui.homepage.fragment.ArtistFragment1;
import com.brimetro.newmusicTrend.ui.homepage.fragment.ArtistFragment2;
import com.brimetro.newmusicTrend.ui.homepage.fragment.ArtistFragment3;
import com.brimetro.newmusicTrend.ui.homepage.fragment.ArtistFragment4;
import com.brimetro.newmusicTrend.ui.idol.adapter.IdolBannerAdapter;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.dialog.EarningsShareDialog;
import com.brimetro.newmusicTrend.widget.FragmentHelper;
import com.youth.banner.indicator.CircleIndicator;

import java.math.BigDecimal;
import java.util.List;

/**
 * 艺人主页
 * */
public class ArtistHomepageActivity extends AppActivity<ActivityArtistHomepageBinding> {

    /**
     * Rebuilt on each share tap; it holds only the last builder shown.
     */
    private EarningsShareDialog.Builder shareBuilder=null;
    /**
     * Reciprocal of the app bar height minus 42 pixels, kept to five decimals. It stays null until
     * the first global layout after a detail load or an expand or shrink, and the scroll listener
     * ignores offsets until then.
     */
    private BigDecimal b3;
    private FragmentHelper fragmentHelper;
    private ArtistFragment1 artistFragment1;
    private ArtistFragment2 artistFragment2;
    private ArtistFragment3 artistFragment3;
    private ArtistFragment4 artistFragment4;
    /**
     * id is the server's detail id, filled by the detail request; idolNameAccount comes from the
     * intent and keys every request.
     */
    private String id,idolName,idolHeadUrl,idolNameAccount;
    private ArtistGuestAdapter questAdapter;
    /**
     * Toggled by the liner_art button and pushed into the first tab fragment; starts false.
     */
    private boolean lookArtistStatus=false;
    /**
     * Follow state from the server: 0 means not following, and any other value is treated as
     * following. It starts at 1, so until the query returns the page behaves as if the idol is
     * already followed.
     */
    private int xdd=1;
    /**
     * Picture list from the detail result; its first entry supplies the share image.
     */
    private List<IdolDetailBean.PictureListBean> bannerList;
    /**
     * The extra key here must match the one read in initView, or the page loads with a null
     * account.
     */
    @CheckLogin
    public static void start(Context context, String idolAccount) {
        Intent intent = new Intent(context, ArtistHomepageActivity.class);
        intent.putExtra("idolNameAccount", idolAccount);
        context.startActivity(intent);
    }
    @Override
    protected ActivityArtistHomepageBinding getViewBind() {
        return ActivityArtistHomepageBinding.inflate(getLayoutInflater());
    }
    /**
     * Reads the account first, because the first fragment and every later request use it. The four
     * fragments are created once and handed to FragmentHelper on each tab switch, so switching
     * tabs does not build new ones.
     */
    @Override
    protected void initView() {
        idolNameAccount = getIntent().getStringExtra("idolNameAccount");
        setOnClickListener(
                R.id.liner_1,
                R.id.liner_2,
                R.id.liner_3,
                R.id.liner_4,
                R.id.back,
                R.id.share,
                R.id.tv_equity,
                R.id.tv_guest,
                R.id.shape_push,
                R.id.liner_art,
                R.id.liner2,
                R.id.shape_join);
        FragmentManager fm = getSupportFragmentManager();

        artistFragment1 = new ArtistFragment1();
        artistFragment2 = new ArtistFragment2();
        artistFragment3 = new ArtistFragment3();
        artistFragment4 = new ArtistFragment4();
        fragmentHelper = new FragmentHelper(fm, R.id.frame_layout);
        // Shows the first tab at once, before any data arrives; like tabs two and three it
        // receives the account, not the detail id.
        fragmentHelper.switchFragment(artistFragment1, idolNameAccount);
        //滚动监听
        mBD.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the header is fully expanded and grows more negative
                // as it collapses.
                if(b3==null){ return ;}
                Log.e("高度",verticalOffset+"");
                // Worked example: a measured height of 842 gives b3 = 1/800 = 0.00125, and an
                // offset of -400 then gives 0.5 after rounding to one decimal; the result is only
                // logged.
                BigDecimal b1 = new BigDecimal(Math.abs(verticalOffset));
                BigDecimal b4 = b1.multiply(b3);
                Log.e("计算结果",""+b4.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                // The blur layer is hidden only at the fully expanded position; any scroll at all
                // makes it visible.
                if(verticalOffset==0){
                    mBD.shapeBlurView.setVisibility(View.INVISIBLE);
                }else{
                    mBD.shapeBlurView.setVisibility(View.VISIBLE);
                }
                // Past 800 pixels of collapse the compact title bar takes over, with its
                // background, dark back arrow, small avatar and name. Below that threshold the
                // large header is in view and the share button is always shown.
                if (Math.abs(verticalOffset) > 800) {
                    // When the user is not following, the collapsed bar offers the join button
                    // instead of share, so the follow action stays reachable after the header's
                    // follow row scrolls away.
                    if(xdd==0){
                        mBD.share.setVisibility(View.GONE);
                        mBD.shapeJoin.setVisibility(View.VISIBLE);
                    }else{
                        mBD.share.setVisibility(View.VISIBLE);
                        mBD.shapeJoin.setVisibility(View.GONE);
                    }
                    mBD.relTopBg.setVisibility(View.VISIBLE);
                    mBD.back.setImageResource(R.drawable.bar_arrows_left_black);
                    mBD.avatarImageTagView2.setVisibility(View.VISIBLE);
                    mBD.tvName2.setVisibility(View.VISIBLE);
                } else {
                    mBD.relTopBg.setVisibility(View.GONE);
                    mBD.back.setImageResource(R.drawable.bar_arrows_left_white);
                    mBD.avatarImageTagView2.setVisibility(View.GONE);
                    mBD.tvName2.setVisibility(View.GONE);
                    mBD.share.setVisibility(View.VISIBLE);
                    mBD.shapeJoin.setVisibility(View.GONE);
                }

            }
        });
        // Expanding or shrinking the intro text changes the header height, so b3 is recomputed
        // after the next layout pass rather than at once, when the measured height would still be
        // stale.
        mBD.etv.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                mBD.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so b3 is recomputed once per change and not
                        // on every later layout.
                        mBD.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        BigDecimal b1 = new BigDecimal(1);
                        BigDecimal b2 = new BigDecimal(mBD.appBarLayout.getMeasuredHeight()-42);
                        b3 = b1.divide(b2, 5, BigDecimal.ROUND_HALF_UP);
                    }
                });
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                mBD.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mBD.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        BigDecimal b1 = new BigDecimal(1);
                        BigDecimal b2 = new BigDecimal(mBD.appBarLayout.getMeasuredHeight()-42);
                        b3 = b1.divide(b2, 5, BigDecimal.ROUND_HALF_UP);
                    }
                });
            }
        });
        // Guests scroll horizontally; the list is filled by queryOriginUniverseVipList.
        questAdapter = new ArtistGuestAdapter();
        LinearLayoutManager ms = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mBD.recyclerView.setLayoutManager(ms);
        mBD.recyclerView.setAdapter(questAdapter);

    }
    /**
     * The loading dialog shown here is hidden only by the detail callback, so it stays up until
     * that request answers, whether it succeeded or failed.
     */
    @Override
    protected void initData() {
        showDialog();
        queryIdolSettlement();
        queryOriginUniverseVipList();
        FollowIdolAccount();
    }

    /*
     *艺人主页详情
     * */
    private void queryIdolSettlement(){
        // Loads the idol detail. On success it fills the banner, intro, fan count, both avatars,
        // both names and the gender icon, and stores the values the click handlers need later.
        IdolServiceRepository.Companion.queryIdolSettlement(this, idolNameAccount, new DataResult.Result<IdolDetailBean>() {
            @Override
            public void onResult(DataResult<IdolDetailBean> result) {
                // Hidden before the status check, so a failed request does not leave the dialog
                // up; a failure changes nothing else on screen.
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    id=result.getResult().id;
                    bannerList=result.getResult().pictureList;
                    mBD.banner.setIndicator(new CircleIndicator(ArtistHomepageActivity.this));
                    mBD.banner.setAdapter(new IdolBannerAdapter(ArtistHomepageActivity.this, result.getResult().pictureList));
                    mBD.etv.setText(result.getResult().idolIntroduction);
                    mBD.tvFans.setText(result.getResult().concernsNumber+" 粉丝");
                    idolHeadUrl = result.getResult().idolHeadUrl;
                    idolName = result.getResult().idolName;
                    mBD.avatarImageTagView.loadPic(idolHeadUrl);
                    mBD.avatarImageTagView2.loadPic(idolHeadUrl);
                    mBD.tvName.setText(result.getResult().idolName);
                    mBD.tvName2.setText(result.getResult().idolName);
                    int gender = result.getResult().gender;
                    // Gender 1 and 2 each pick an icon; any other value hides it.
                    if (gender == 1) {
                        mBD.ivGender.setVisibility(View.VISIBLE);
                        mBD.ivGender.setImageResource(R.mipmap.icon_man);
                    } else if (gender == 2) {
                        mBD.ivGender.setVisibility(View.VISIBLE);
                        mBD.ivGender.setImageResource(R.mipmap.icon_woman);
                    } else {
                        mBD.ivGender.setVisibility(View.GONE);
                    }
                    // Runs after the new content has been laid out, so getMeasuredHeight reflects
                    // the filled header.
                    mBD.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mBD.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            BigDecimal b1 = new BigDecimal(1);
                            BigDecimal b2 = new BigDecimal(mBD.appBarLayout.getMeasuredHeight()-42);
                            b3 = b1.divide(b2, 5, BigDecimal.ROUND_HALF_UP);
                            // The behavior can be null when the layout params carry none, hence
                            // the check.
                            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mBD.appBarLayout.getLayoutParams()).getBehavior();
                            if (behavior != null) {
                                // Asks the app bar's behavior to pre-scroll by viewULine's top
                                // position as a non-touch scroll, so the header opens partly
                                // collapsed toward that view. The zeroed array receives the
                                // consumed distances, which are discarded.
                                behavior.onNestedPreScroll(mBD.coordinator,mBD.appBarLayout,mBD.viewULine,0,mBD.viewULine.getTop(),new int[]{0,0},ViewCompat.TYPE_NON_TOUCH);
                            }

                        }
                    });



                }
            }
        });
    }

    /**
     * 查询贵宾 列表
     */
    public void queryOriginUniverseVipList(){
        // Requests the guest list for this account; the numeric and boolean arguments are passed
        // through as given.
        HomeDataRepository.queryOriginUniverseVipList(this, idolNameAccount, 1, "10",3,true,result -> {
            if (result.getResponseStatus().isSuccess()) {
                OriginUniverseVipBean.ListBean bean=new OriginUniverseVipBean.ListBean();
                // setList replaces whatever the adapter held, so a repeated call does not stack
                // old guests.
                questAdapter.setList(result.getResult().getList());
                bean.setAccount(result.getResult().getAccount());
                bean.setNickname(result.getResult().getNickname());
                bean.setHeaderUrl(result.getResult().getHeaderUrl());
                bean.setContributionValue(result.getResult().getContributionValue());
                bean.setRanking(result.getResult().getRanking());
                // The entry built from the result's own account, nickname, avatar, contribution
                // and ranking fields goes in at position 0, ahead of the listed guests; with three
                // listed guests the adapter ends with four items.
                questAdapter.addData(0,bean);

            }
        });
    }

    /*
    *查询是否关注
     */
    public void FollowIdolAccount(){
        // A failed query leaves both rows as laid out and xdd at 1.
        NFTServiceRepository.queryUserFollowIdolAccount(this, idolNameAccount,result->{
            if (result.getResponseStatus().isSuccess()){
                xdd=result.getResult().intValue();
                // Only one of the two follow rows is visible at a time; liner2 is the clickable
                // one that calls followIdol.
                if (result.getResult().intValue()==0){
                    mBD.liner1.setVisibility(View.GONE);
                    mBD.liner2.setVisibility(View.VISIBLE);
                }else{
                    mBD.liner1.setVisibility(View.VISIBLE);
                    mBD.liner2.setVisibility(View.GONE);
                }
            }
        });
    }
    /*
    *关注艺人
     */
    public void followIdol(){
        // The callback hides this dialog on both outcomes. On success the join dialog gets the
        // server's string, and the page switches to followed without asking the server again. On
        // failure the server's code or message is shown as a toast and nothing else changes.
        showDialog();
        IdolServiceRepository.Companion.followIdol(this, idolNameAccount, new DataResult.Result<String>() {
            @Override
            public void onResult(DataResult<String> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    JoinMetaDialog(result.getResult());
                    xdd=1;
                    mBD.liner1.setVisibility(View.VISIBLE);
                    mBD.liner2.setVisibility(View.GONE);
                }else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Builds and shows a new dialog on each call, passing the string from the follow response.
     */
    private void JoinMetaDialog(String userName) {
        JoinMetaDialog joinMetaDialog = new JoinMetaDialog(this, userName);
        joinMetaDialog.create();
        joinMetaDialog.show();
    }
    /**
     * Handles every view registered in initView. The local id shadows the field, which is why the
     * detail id is read as this.id below.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.back:
                finish();
                break;
            case R.id.liner_1:
                // Each tab case sets the same four text colors, four typefaces and four underline
                // views, so exactly one tab is highlighted whatever was selected before; the
                // liner_art row is visible only on the first tab.
                mBD.tv1.setTextColor(Color.parseColor("#21E786"));
                mBD.tv2.setTextColor(Color.parseColor("#999999"));
                mBD.tv3.setTextColor(Color.parseColor("#999999"));
                mBD.tv4.setTextColor(Color.parseColor("#999999"));
                mBD.tv1.setTypeface(Typeface.DEFAULT_BOLD);//设置为文本字体为粗体
                mBD.tv2.setTypeface(Typeface.DEFAULT);
                mBD.tv3.setTypeface(Typeface.DEFAULT);
                mBD.tv4.setTypeface(Typeface.DEFAULT);
                mBD.view1.setVisibility(View.VISIBLE);
                mBD.view2.setVisibility(View.GONE);
                mBD.view3.setVisibility(View.GONE);
                mBD.view4.setVisibility(View.GONE);
                mBD.linerArt.setVisibility(View.VISIBLE);
                fragmentHelper.switchFragment(artistFragment1, idolNameAccount);
                break;
            case R.id.liner_2:
                mBD.tv1.setTextColor(Color.parseColor("#999999"));
                mBD.tv2.setTextColor(Color.parseColor("#21E786"));
                mBD.tv3.setTextColor(Color.parseColor("#999999"));
                mBD.tv4.setTextColor(Color.parseColor("#999999"));
                mBD.tv1.setTypeface(Typeface.DEFAULT);
                mBD.tv2.setTypeface(Typeface.DEFAULT_BOLD);
                mBD.tv3.setTypeface(Typeface.DEFAULT);
                mBD.tv4.setTypeface(Typeface.DEFAULT);
                mBD.view1.setVisibility(View.GONE);
                mBD.view2.setVisibility(View.VISIBLE);
                mBD.view3.setVisibility(View.GONE);
                mBD.view4.setVisibility(View.GONE);
                mBD.linerArt.setVisibility(View.GONE);
                fragmentHelper.switchFragment(artistFragment2, idolNameAccount);
                break;
            case R.id.liner_3:
                mBD.tv1.setTextColor(Color.parseColor("#999999"));
                mBD.tv2.setTextColor(Color.parseColor("#999999"));
                mBD.tv3.setTextColor(Color.parseColor("#21E786"));
                mBD.tv4.setTextColor(Color.parseColor("#999999"));
                mBD.tv1.setTypeface(Typeface.DEFAULT);
                mBD.tv2.setTypeface(Typeface.DEFAULT);
                mBD.tv3.setTypeface(Typeface.DEFAULT_BOLD);
                mBD.tv4.setTypeface(Typeface.DEFAULT);
                mBD.view1.setVisibility(View.GONE);
                mBD.view2.setVisibility(View.GONE);
                mBD.view3.setVisibility(View.VISIBLE);
                mBD.view4.setVisibility(View.GONE);
                mBD.linerArt.setVisibility(View.GONE);
                fragmentHelper.switchFragment(artistFragment3, idolNameAccount);
                break;
            case R.id.liner_4:
                mBD.tv1.setTextColor(Color.parseColor("#999999"));
                mBD.tv2.setTextColor(Color.parseColor("#999999"));
                mBD.tv3.setTextColor(Color.parseColor("#999999"));
                mBD.tv4.setTextColor(Color.parseColor("#21E786"));
                mBD.tv1.setTypeface(Typeface.DEFAULT);
                mBD.tv2.setTypeface(Typeface.DEFAULT);
                mBD.tv3.setTypeface(Typeface.DEFAULT);
                mBD.tv4.setTypeface(Typeface.DEFAULT_BOLD);
                mBD.view1.setVisibility(View.GONE);
                mBD.view2.setVisibility(View.GONE);
                mBD.view3.setVisibility(View.GONE);
                mBD.view4.setVisibility(View.VISIBLE);
                mBD.linerArt.setVisibility(View.GONE);
                // Unlike the other tabs, the fourth receives the detail id, which is null if the
                // detail request has not yet succeeded.
                fragmentHelper.switchFragment(artistFragment4, this.id);
                break;
            case R.id.tv_equity:
                startActivity(new Intent(this,MetaEquityActivity.class));
                break;
            case R.id.tv_guest:
                startActivity(new Intent(this, GuestActivity.class).putExtra("idolNameAccount",idolNameAccount));
                break;
            case R.id.shape_push:
                // Stores the idol's id, account, name and avatar in the cache before opening the
                // photo screen; the detail-derived values are null before a successful detail
                // load.
                CacheUtil.Companion.putIdolBean(this.id,idolNameAccount,idolName,idolHeadUrl);
                startActivity(new Intent(this,TakePhotoActivity.class));
                break;
            case R.id.share:
                // The invite link appends the account to a fixed address, and the share text
                // embeds idolName, which is null before the detail load.
                String inviteCode = "https://share.example/team?inviteCode="+idolNameAccount;
                String ninviteCode = "大家好我是" +idolName+ "，我在星河元宇宙等你来听我的新歌哦！";
                // This needs a finished detail load. bannerList.get(0) is the share image; an idol
                // without pictures is shared without one.
                if (bannerList == null) {
                    break;
                }
                // The layout resource and the 60 are passed to the builder as given.
                shareBuilder = new EarningsShareDialog.Builder(this,inviteCode,R.layout.dialog_idol_share,60,ninviteCode,bannerList.isEmpty() ? null : bannerList.get(0).pictureUrl);
                shareBuilder.show();
                break;
            case R.id.liner_art:
                // Each tap flips the flag and its icon, then the first tab fragment is given the
                // new value.
                if (lookArtistStatus){
                    lookArtistStatus=false;
                    mBD.ivArt.setImageResource(R.mipmap.icon_bk);
                }else {
                    lookArtistStatus=true;
                    mBD.ivArt.setImageResource(R.mipmap.icon_bk_c);
                }
                artistFragment1.setLookArtistStatus(lookArtistStatus);
                break;
            // The header's follow row and the collapsed bar's join button both start the same
            // follow request.
            case R.id.liner2:
                followIdol();
                break;
            case R.id.shape_join:
                followIdol();
                break;
            default:
                break;
        }
    }
}
