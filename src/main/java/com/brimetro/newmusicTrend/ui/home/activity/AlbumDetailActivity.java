/*
 * Shows an album detail screen for the item whose id arrives in the "objectId" intent extra; every
 * request on the screen is keyed by that id. initData loads the details, the buyer ranking and the
 * usable coupons from repositories. The details fill several RecyclerView adapters, build a track
 * queue for the shared PlayerManager and trigger the artist's paged dynamic feed. Two browser
 * views show a 3D page and a description page. Scrolling fades in the header and switches the two
 * section tabs. The player LiveData is observed only after the first play, previous or next tap;
 * isMusicPlay records that, and onDestroy undoes it. The buy button runs sale-status and real-name
 * checks before a pay dialog creates an order.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.home.PurchaseRankingBean;
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.databinding.ActivityAlbumDetailBinding;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper;
import com.brimetro.newmusicTrend.ui.coupon.bean.CouponBean;
import com.brimetro.newmusicTrend.ui.detail.dialog.FansAlbumPayDialog;
import com.brimetro.newmusicTrend.ui.detail.dialog.NewDetailShareDialog2;
import com.brimetro.newmusicTrend.ui.dialog.StartingDialog;
import com.brimetro.newmusicTrend.ui.dialog.TrendsRecyclerviewDialog;
import com.brimetro.newmusicTrend.ui.dialog.VoiceRecyclerviewDialog;
import com.brimetro.newmusicTrend.ui.home.adapter.SongRecyclerAdapter;
import com.brimetro.newmusicTrend.ui.home.adapter.SubscriptionAdapter;
import com.brimetro.newmusicTrend.ui.home.adapter.SupporterRecyclerAdapter;
import com.brimetro.newmusicTrend.ui.home.adapter.TableAdapter;
import com.brimetro.newmusicTrend.ui.home.adapter.TrendsRecyclerAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicCommentsBean;
import com.brimetro.newmusicTrend.ui.home.bean.NftIntroduceBean;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInKindBean;
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean;
import com.brimetro.newmusicTrend.ui.home.bean.VoiceBean;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.homepage.dialog.CommentDialogUtils;
import com.brimetro.newmusicTrend.ui.homepage.dialog.DmDialogUtils;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;
import com.brimetro.newmusicTrend.ui.repository.CouponRepository;
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.UIUtils;
import com.brimetro.newmusicTrend.view.floatingview.EasyFloat;
import com.brimetro.newmusicTrend.widget.BrowserView;
import com.brimetro.player.bean.dto.PlayingMusic;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AlbumDetailActivity extends AppActivity<ActivityAlbumDetailBinding> implements OnItemChildClickListener,OnItemClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Detail result of purchaseDetails. It stays null until that request succeeds, which is why
     * onItemClick, share and sellMusic return early when it is null.
     */
    private DetailBean dataBean;
    private TrendsRecyclerviewDialog.Builder trendDialog;
    /**
     * Last header alpha on the 0..255 scale, recomputed by the scroll listener on every scroll
     * change.
     */
    private int alpha;
    /**
     * Transparent drawable whose alpha follows the scroll; drawable2 and drawable3 are the tab
     * indicator backgrounds and are faded by the same value.
     */
    private  Drawable drawable;
    private Drawable drawable2;
    private Drawable drawable3;
    /**
     * 255 as a BigDecimal, the divisor that turns the integer alpha into a 0.0..1.0 view alpha
     * rounded to one decimal place.
     */
    BigDecimal b2 = new BigDecimal(Double.toString(255));
    /**
     * Player queue built from the detail tracks. playPosition indexes it and also indexes
     * dataBean.collectMusic for the singer label, so both lists are walked in step.
     */
    private List<HomeMusicBean>  homeMusicBeanList = new ArrayList<>();
    private SongRecyclerAdapter songRecyclerAdapter;
    private SupporterRecyclerAdapter supporterRecyclerAdapter;
    private int playPosition = 0;
    /**
     * Count taken from the details. A prize row counts as unlocked when haveCount is at least that
     * prize's num.
     */
    private int haveCount = 0;
    private TableAdapter tableAdapter;
    /**
     * Prize entries parsed from the details JSON. The same list backs tableAdapter and
     * subscriptionAdapter, so a table row position also indexes this list in onItemClick.
     */
    private List<PrizeInKindBean> prizeInKind = new ArrayList<>();
    private SubscriptionAdapter subscriptionAdapter;
    private TrendsRecyclerAdapter trendsRecyclerAdapter;
    /**
     * All supporters accumulated by purchaseRanking. The grid shows at most 24 of them until the
     * expand child is tapped.
     */
    private List<PurchaseRankingBean.ListBean> purchaseRankingBeans = new ArrayList<>();
    private StartingDialog.Builder startingbd;
    private CommentDialogUtils commentDialogUtils;
    private DmDialogUtils dmDialogUtils;
    private VoiceRecyclerviewDialog.Builder voiceDialog;
    private boolean isInterest;
    /**
     * Boxed so that null can mean the details carried no follow state; the follow button ignores
     * taps while it is null.
     */
    private Boolean follow;
    private String musicName = "";
    /**
     * Set by the table adapter's blockchain callback and passed as isEnable when the blockchain
     * share screen is opened.
     */
    private boolean isBlockchain;
    /**
     * True while the page is scrolled below its top. The two tab taps only jump to their sections
     * while this is set.
     */
    private boolean isSwitch;
    /**
     * True until the first play, previous or next tap registers the player observers. onDestroy
     * runs its cleanup only when this has become false.
     */
    private boolean isMusicPlay = true;
    /**
     * Scroll distance over which the header fades in. It is measured once after layout as the
     * first section's height minus barHeight.
     */
    private int layout1Height;
    private int barHeight = 346;
    /**
     * Page of the dynamic feed. It starts at 1, is raised by load-more and is stepped back when a
     * later page fails.
     */
    private int pageNum = 1;
    private BrowserView web;
    /**
     * Set by the table adapter's broadcast callback. The 3D rotation script runs on a finished
     * page load only when this is true.
     */
    private boolean is3DEnable;
    private String objectId;
    /**
     * Artist account from the details. queryDynamicCommentsList, followIdol and cancelFollowIdol
     * all stop when it is null.
     */
    private String idolNameAccount = "";
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    /**
     * Usable coupons for this item. It is left null when the request fails or returns none, and
     * showBuyDialog checks for that.
     */
    private List<CouponBean> couponBeans;

    /**
     * Mirrors the player state onto the mini player: title, seek bar range and position, both time
     * labels and the play or pause icon. It also records the track duration that
     * onStopTrackingTouch compares against.
     */
    Observer<PlayingMusic> playingMusic = music -> {
        allDuration = music.getDuration();
        mBD.tvMusicName.setText(music.getTitle());
        mBD.seekBar.setMax(music.getDuration());
        mBD.seekBar.setProgress(music.getPlayerPosition());
        mBD.tvTime.setText(music.getNowTime());
        mBD.tvAllTime.setText(music.getAllTime());
        mBD.ivPlay.setImageResource(PlayerManager.getInstance().isPlaying() ? R.mipmap.icon_pause : R.mipmap.icon_play);
    };
    /**
     * Shows the progress indicator while the player reports it is preparing, and hides it
     * otherwise.
     */
    Observer<Boolean> aBooleanAsynchronous = aBoolean -> mBD.progress.setVisibility(aBoolean? View.VISIBLE:View.INVISIBLE);

    @Override
    protected ActivityAlbumDetailBinding getViewBind() {
        return ActivityAlbumDetailBinding.inflate(getLayoutInflater());
    }




    @Override
    protected void initView() {

        // Placeholder content for the description view until its page loads.
        mBD.browserWeb.loadData("加载中...","text/html","UTF-8");
        objectId = getIntent().getStringExtra("objectId");
        // The header, the bar behind it and the two tab indicators start with their own drawables,
        // whose alpha the scroll listener then drives.
        drawable= getResources().getDrawable(R.color.transparent);
        drawable2 = getResources().getDrawable(R.drawable.my_cursor50);
        drawable3 = getResources().getDrawable(R.drawable.my_cursor50);
        EasyFloat.INSTANCE.dismiss(this);
        mBD.seekBar.setOnSeekBarChangeListener(this);
        // Pull-to-refresh is turned off; the refresh layout is only used to page the feed through
        // load-more.
        mBD.smartRefreshLayout.setEnableRefresh(false);
        mBD.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before querying. A failed response in
                // queryDynamicCommentsList steps it back so the same page is tried again.
                pageNum++;
                queryDynamicCommentsList();
            }
        });
        mBD.relTopBg.setBackgroundColor(getResources().getColor(R.color.color_0F0F0F));
        mBD.linerBottom.setBackgroundColor(getResources().getColor(R.color.color_0F0F0F));
        // The header and both tab labels start fully transparent and are faded in by the scroll
        // listener.
        mBD.relTopBg.setAlpha(START_ALPHA);
        mBD.tvDtDetail.setBackgroundDrawable(drawable2);
        mBD.tvDtFlag.setBackgroundDrawable(drawable3);
        mBD.tvDt.setAlpha(START_ALPHA);
        mBD.tvDetail.setAlpha(START_ALPHA);
        // All of these ids are routed to onClick.
        setOnClickListener( R.id.rela_switch1,R.id.rela_switch2,R.id.back,R.id.iv_play,R.id.iv_retreat,R.id.iv_next,R.id.share
                ,R.id.iv_like,R.id.tv_go_buy,R.id.tv_follow,R.id.relative_flag);
        // The section height is only known after the first layout pass, so it is read in a global
        // layout listener that removes itself to run once.
        mBD.layoutAlbum1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBD.layoutAlbum1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a measured height of 846 gives 846 - 346 = 500 pixels of fade distance
                // for the alpha formula.
                layout1Height = mBD.layoutAlbum1.getMeasuredHeight()-barHeight;
                Log.e("高度3",layout1Height+"----");
            }
        });

        // The second int argument is the new vertical offset. It drives both the tab highlight and
        // the header fade.
        mBD.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                Log.e("长度",i1+"----"+mBD.layoutAlbum2.getTop());
                // Past the second section's top minus barHeight, the detail tab is highlighted.
                // The next check runs afterwards, so once the offset is past the third section the
                // feed tab wins.
                if(i1>mBD.layoutAlbum2.getTop()-barHeight){
                    mBD.tvDetail.setTextColor(
                            getResources()
                                    .getColor(R.color.color_21E786));
                    mBD.tvDt.setTextColor(getResources()
                            .getColor(R.color.white));
                    mBD.tvDtFlag.setVisibility(View.INVISIBLE);
                    mBD.tvDtDetail.setVisibility(View.VISIBLE);
                }

                if(i1>mBD.layoutAlbum3.getTop()-barHeight){
                    mBD.tvDetail.setTextColor(getResources().getColor(R.color.white));
                    mBD.tvDt.setTextColor(getResources().getColor(R.color.color_21E786));
                    mBD.tvDtFlag.setVisibility(View.VISIBLE);
                    mBD.tvDtDetail.setVisibility(View.INVISIBLE);
                }
                // isSwitch is worked out again on each scroll: it is true unless the offset is at
                // or above the top.
                isSwitch = true;
                // The offset is clamped into 0..layout1Height so the alpha stays within 0..255.
                if(i1>layout1Height){
                    i1 = layout1Height;
                }else if(i1<=0){
                    isSwitch = false;
                    i1 = 0;
                }

                // Example with layout1Height 500 and offset 250: integer math gives 250 * 255 /
                // 500 = 127. BigDecimal divides that by 255 to 0.498 and rounds it to 0.5. Any
                // offset of 500 or more gives 255 and 1.0.
                alpha =  i1*(END_ALPHA - START_ALPHA)/layout1Height + START_ALPHA;
                drawable.setAlpha(alpha);
                drawable2.setAlpha(alpha);
                drawable3.setAlpha(alpha);
                BigDecimal b1 = new BigDecimal(Double.toString(alpha));
                //默认转成小数点后一位、采用四舍五入
                mBD.tvDt.setAlpha(b1.divide( b2 ,1, RoundingMode.HALF_UP).floatValue());
                mBD.tvDetail.setAlpha(b1.divide( b2 ,1, RoundingMode.HALF_UP).floatValue());
                mBD.relTopBg.setAlpha(b1.divide( b2 ,1, RoundingMode.HALF_UP).floatValue());
                mBD.tvName.setAlpha(b1.divide( b2 ,1, RoundingMode.HALF_UP).floatValue());
            }
        });



        // The 3D page lives in this BrowserView; the description page uses mBD.browserWeb.
        web = findViewById(R.id.web);
        // The WebView and its JavaScript timers are resumed before the 3D page is loaded into it.
        web.onResume();
        web.resumeTimers();
        // A transparent background lets the page sit over the layout behind it.
        web.setBackgroundColor(0);
        // Registers the bridge object under the name pixbeJsHandler, so page scripts can reach it.
        web.addJavascriptInterface(new PixBeHandleJSInterface(this), "pixbeJsHandler");

        // The 3D page is keyed by the item id.
        web.loadEncryptUrl("https://music.example/3DAlbum?cdNftId="+ objectId,this);
        web.setBrowserChromeClient(new BrowserView.BrowserChromeClient(web) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e("进度",newProgress+"");
                // Two conditions must both hold: progress has reached 100 and is3DEnable is set.
                // The script call is then delayed by one second.
                if(newProgress==100 && is3DEnable){
                    AlbumDetailActivity.this.postDelayed(() -> {
                        AlbumDetailActivity.this.web.loadUrl("javascript:open3DRotate()");
                    }, 1000);

                }
            }
        });
        // The description page gets the item id as its NFTID query parameter.
        mBD.browserWeb.loadEncryptUrl(CommonUtils.addUrlParameter("https://music.example/description","NFTID",objectId),this);


        // The prize table scrolls horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBD.tableRecyclerview.setLayoutManager(linearLayoutManager);
        tableAdapter = new TableAdapter(this);
        mBD.tableRecyclerview.setAdapter(tableAdapter);

        // Table row taps go to onItemClick, which dispatches on each prize's type string.
        tableAdapter.setOnItemClickListener(this);
        // These callbacks only set flags that are read later: is3DEnable gates the 3D script and
        // isBlockchain feeds the blockchain share screen.
        tableAdapter.setBroadcastOnClick(new TableAdapter.BroadcastOnClick() {
            @Override
            public void broadcast() {
                is3DEnable = true;
            }

            @Override
            public void blockchain() {
                isBlockchain = true;
            }
        });
        // The subscription list and the prize table are fed the same prizeInKind list by
        // purchaseDetails.
        mBD.subRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        subscriptionAdapter = new SubscriptionAdapter(this);
        mBD.subRecyclerview.setAdapter(subscriptionAdapter);



        mBD.songRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        songRecyclerAdapter = new SongRecyclerAdapter(this);
        mBD.songRecyclerview.setAdapter(songRecyclerAdapter);

        // Eight columns, so the 24-entry cap in purchaseRanking fills three rows.
        mBD.supporterRecyclerview.setLayoutManager(new GridLayoutManager(this,8));
        supporterRecyclerAdapter = new SupporterRecyclerAdapter(this);
        mBD.supporterRecyclerview.setAdapter(supporterRecyclerAdapter);
        // Child taps route to onItemChildClick, where the shape_head2 child expands the list.
        supporterRecyclerAdapter.setOnItemChildClickListener(this);

        mBD.trendsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mBD.trendsRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);//item内部view不变动画
        // With the item animator removed, notifyItemChanged after a like or a comment redraws the
        // row with no animation.
        mBD.trendsRecyclerview.setItemAnimator(null);
        trendsRecyclerAdapter = new TrendsRecyclerAdapter(this);
        mBD.trendsRecyclerview.setAdapter(trendsRecyclerAdapter);
        // Feed rows and their like and comment children are handled in onItemClick and
        // onItemChildClick.
        trendsRecyclerAdapter.setOnItemClickListener(this);
        trendsRecyclerAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {

        // These three requests run independently. The feed request is chained inside
        // purchaseDetails instead, because it needs the artist account from the details.
        purchaseDetails();
        purchaseRanking();
        getUseCouponList();



    }

    /**
     * Fetches the coupons usable for this item. The pay dialog later offers them.
     */
    private void getUseCouponList() {
        CouponRepository.Companion.getUseCouponList(this,objectId, result -> {
            // The coupon count label only appears when at least one coupon is returned.
            if (result.getResponseStatus().isSuccess() && result.getResult().size() > 0) {
                couponBeans = result.getResult();
                mBD.tvCouponNum.setText("（"+couponBeans.size()+"张优惠券可用）");
                mBD.tvCouponNum.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Fetches the item details and fills every section that depends on them. On success it ends by
     * starting the feed query.
     */
    public void purchaseDetails() {
        NFTServiceRepository.purchaseDetailsNew(this,objectId,
                new DataResult.Result<DetailBean>() {
                    @Override
                    public void onResult(@NonNull DataResult<DetailBean> result) {
                        if(result.getResponseStatus().isSuccess()){
                            dataBean = result.getResult();
                            // introduceInfo is a JSON string inside the details. An empty
                            // introduction hides the second section.
                            NftIntroduceBean nftIntroduceBean = new Gson().fromJson(dataBean.introduceInfo, NftIntroduceBean.class);
                            if(nftIntroduceBean.nftIntroduce.isEmpty()){
                                mBD.layoutAlbum2.setVisibility(View.GONE);
                            }
                            // A threeDimensionsSwitch of 1 shows the 3D browser view; any other
                            // value hides it and loads the static cover image instead.
                            if(dataBean.threeDimensionsSwitch==1){
                                mBD.web.setVisibility(View.VISIBLE);
                                mBD.linerNo3d.setVisibility(View.GONE);
                            }else {
                                mBD.web.setVisibility(View.GONE);
                                mBD.linerNo3d.setVisibility(View.VISIBLE);
                                GlideUtils.loadPicToImageView(AlbumDetailActivity.this,dataBean.nftCover,mBD.ivCover);
                            }
                            // haveCount feeds the unlock rule in onItemClick,
                            // VoiceRecyclerviewDialog and the table adapter.
                            haveCount = dataBean.haveCount;
                            mBD.tvSell.setText(" 已售"+dataBean.sellNum+"份");
                            mBD.tvName.setText(dataBean.name);
                            mBD.tvName2.setText(dataBean.name);
                            mBD.avatarImageTagView.loadPic(dataBean.idolHeadUrl);
                            mBD.tvShow.setText(dataBean.idolName);
                            mBD.tvShow2.setText(dataBean.show);
                            mBD.tvPrice.setText(dataBean.getActualPrice());
                            // The like icon reflects the server's interest flag, and later taps on
                            // it toggle between add and remove.
                            isInterest = dataBean.IsInterest;
                            if(isInterest){
                                mBD.ivLike.setImageResource(R.mipmap.ysc);
                            }else {
                                mBD.ivLike.setImageResource(R.mipmap.sc);
                            }
                            // With no tracks, the song section and its divider are hidden.
                            // Otherwise the adapter, the mini player labels and the queue are
                            // filled from the first track and then from every track.
                            if(dataBean.cdNftMusicLists==null||dataBean.cdNftMusicLists.size()==0){
                                mBD.linerSong.setVisibility(View.GONE);
                                mBD.viewFlag3.setVisibility(View.GONE);
                            }else {
                                songRecyclerAdapter.setList(dataBean.cdNftMusicLists);
                                if(dataBean.cdNftMusicLists.size()>0){
                                    mBD.tvMusicName.setText(dataBean.cdNftMusicLists.get(0).name);
                                    // Singer names come from collectMusic at the same index as
                                    // cdNftMusicLists, so that list needs at least as many
                                    // entries.
                                    mBD.tvSinger.setText(dataBean.collectMusic.get(0).singerName);
                                }else {
                                    mBD.tvMusicName.setText("暂无");
                                    mBD.tvSinger.setText("暂无");
                                }
                                mBD.tvAllTime.setText(UIUtils.calculateTime(dataBean.cdNftMusicLists.get(0).duration));
                                // Builds one queue entry per track and then hands the whole list
                                // to the player helper. homeMusicBeanList is appended to here.
                                for(int i = 0;i<dataBean.cdNftMusicLists.size();i++){
                                    HomeMusicBean homeMusicBean = new HomeMusicBean();
                                    homeMusicBean.id = dataBean.cdNftMusicLists.get(i).id;
                                    homeMusicBean.musicEncodeUrl = dataBean.cdNftMusicLists.get(i).musicEncodeUrl;
                                    homeMusicBean.name = dataBean.cdNftMusicLists.get(i).name;
                                    homeMusicBean.nftCover = dataBean.cdNftMusicLists.get(i).nftCover;
                                    homeMusicBean.sign = dataBean.cdNftMusicLists.get(i).sign;
                                    homeMusicBean.singer = dataBean.collectMusic.get(i).singerName;
                                    homeMusicBeanList.add(homeMusicBean);
                                }

                                HomePlayerHelper.transformNftMusic(homeMusicBeanList);
                            }
                            // The follow label and style are only set when the details carry a
                            // follow value; a null value leaves the button as laid out.
                            follow = dataBean.follow;
                            if(follow!=null){
                                if(follow){
                                    mBD.tvFollow.setText("已加入");
                                    mBD.tvFollow.setTextColor(Color.parseColor("#21E786"));
                                    mBD.tvFollow.getShapeDrawableBuilder().setRadius(43).setSolidColor(Color.parseColor("#1421E786")).intoBackground();
                                }else {
                                    mBD.tvFollow.setText("加入");
                                    mBD.tvFollow.setTextColor(Color.parseColor("#121317"));
                                    mBD.tvFollow.getShapeDrawableBuilder().setRadius(43).setSolidGradientColors(Color.parseColor("#89FA93"), Color.parseColor("#66DDE0")).intoBackground();
                                }
                            }


                            // prizeInKind is a JSON array string. A non-empty array reveals the
                            // buy section, and each element becomes a PrizeInKindBean in the
                            // shared list.
                            JsonArray jsonArray = JsonParser.parseString(dataBean.prizeInKind).getAsJsonArray();
                            if(jsonArray.size()!= 0){
                               mBD.viewFlag1.setVisibility(View.VISIBLE);
                               mBD.linerBuy.setVisibility(View.VISIBLE);
                            }
                            for(int i =0;i<jsonArray.size();i++){
                                prizeInKind.add(new Gson().fromJson(jsonArray.get(i),PrizeInKindBean.class));
                            }
                            // The table receives haveCount along with the shared prize list.
                            tableAdapter.setHaveCount(haveCount);
                            tableAdapter.setList(prizeInKind);
                            musicName = dataBean.name;
                            subscriptionAdapter.setName(musicName);
                            subscriptionAdapter.setList(prizeInKind);
                            idolNameAccount = dataBean.idolNameAccount;

                            // Runs only after idolNameAccount has been assigned above, since the
                            // feed query depends on it.
                            queryDynamicCommentsList();


                        }

                    }
                });
    }

    /**
     * Fetches the buyer ranking and shows the supporter grid and the total count.
     */
    public void purchaseRanking() {
        NFTServiceRepository.purchaseRanking(this,objectId,
                new DataResult.Result<PurchaseRankingBean>() {
                    @Override
                    public void onResult(@NonNull DataResult<PurchaseRankingBean> result) {
                        if(result.getResponseStatus().isSuccess()){
                            // Results are appended, so the full list is kept for when the grid is
                            // expanded.
                            purchaseRankingBeans.addAll(result.getResult().getList());
                            if(purchaseRankingBeans.size()==0){
                                mBD.linerHold.setVisibility(View.GONE);
                            }

                            // Example: 30 supporters show entries 0..23 until the expand child is
                            // tapped.
                            if(purchaseRankingBeans.size()>24) {
                                supporterRecyclerAdapter.setList(purchaseRankingBeans.subList(0,24));
                            }else {
                                supporterRecyclerAdapter.setList(purchaseRankingBeans);
                            }
                            mBD.tvHold.setText("支持者"+result.getResult().getTotal()+"人/");


                        }



                    }
                });
    }

    /**
     * Loads one page of the artist's feed for the current pageNum. Both initial loading and
     * load-more call it.
     */
    public void queryDynamicCommentsList() {
            // Without an artist account, the feed section, its header entry and load-more are all
            // hidden, and no request is sent.
            if(idolNameAccount==null){
                mBD.layoutAlbum3.setVisibility(View.GONE);
                mBD.relativeFlag.setVisibility(View.GONE);
                mBD.smartRefreshLayout.setEnableLoadMore(false);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("artistAccount", idolNameAccount);
            map.put("pageNum", pageNum);
            // Page size 10; a page with fewer than 10 rows is treated as the last one.
            map.put("pageSize", 10);
            NFTServiceRepository.queryDynamicCommentsList(this, map,
                    new DataResult.Result<DynamicCommentsBean>() {
                        @Override
                        public void onResult(@NonNull DataResult<DynamicCommentsBean> result) {
                            if (result.getResponseStatus().isSuccess()) {
                                // An empty first page hides the feed section, while an empty later
                                // page only marks the end of the data.
                                if (result.getResult().data.size() == 0) {
                                    if (pageNum == 1) {
                                        mBD.smartRefreshLayout.setEnableLoadMore(false);
                                        mBD.layoutAlbum3.setVisibility(View.GONE);
                                    } else {
                                        mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Page 1 replaces the list; later pages are appended.
                                    if (pageNum == 1) {
                                        trendsRecyclerAdapter.setList(result.getResult().data);
                                    } else {
                                        trendsRecyclerAdapter.addData(result.getResult().data);
                                    }

                                    // Example: 7 rows ends paging, while exactly 10 rows finishes
                                    // this load and allows another.
                                    if (result.getResult().data.size()<10) {
                                        mBD.smartRefreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        mBD.smartRefreshLayout.finishRefresh();
                                        mBD.smartRefreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                // A failed page is given back so the next load-more asks for it
                                // again; page 1 is never lowered.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                mBD.smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    });
    }

    //喜欢或取消喜欢动态
    public void addDynamicCommentsFabulousNumber(String id, int type, int positions) {
        // type comes from onItemChildClick: 1 adds a like and 2 removes it. The server's count and
        // flag overwrite the row at positions, which must still point at the same item when the
        // response arrives.
        showDialog();
        NFTServiceRepository.addDynamicCommentsFabulousNumber(this, id, type,
                new DataResult.Result<DynamicCommentsBean.DataBean>() {
                    @Override
                    public void onResult(@NonNull DataResult<DynamicCommentsBean.DataBean> result) {
                        if (result.getResponseStatus().isSuccess()) {

                            trendsRecyclerAdapter.getData().get(positions).fabulousNumber = result.getResult().fabulousNumber;
                            trendsRecyclerAdapter.getData().get(positions).fabulousFlag = result.getResult().fabulousFlag;
                            trendsRecyclerAdapter.notifyItemChanged(positions);
                        }
                        hideDialog();
                    }
                });
    }

    //插入动态评论
    public void insertDynamicComments(String id, String context) {
        // context carries the comment text and parentId carries the feed item id.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", id);
        map.put("context", context);

        NFTServiceRepository.insertDynamicComments(this, map,
                new DataResult.Result<DynamicCommentsBean.DataBean>() {
                    @Override
                    public void onResult(@NonNull DataResult<DynamicCommentsBean.DataBean> result) {
                        hideDialog();
                        if (result.getResponseStatus().isSuccess()) {
                            // The new comment goes into the open dialog. The row at mPosition gets
                            // the server's comment count; mPosition was set when the dialog was
                            // opened from that row.
                            trendDialog.addData(result.getResult());
                            trendDialog.setCommentNumber(result.getResult().commentNumber);
                            trendsRecyclerAdapter.getData().get(mPosition).commentNumber = result.getResult().commentNumber;
                            trendsRecyclerAdapter.notifyItemChanged(mPosition);
                        }

                    }
                });
    }

    //添加弹幕
    public void addDanmaku(String content){
        // On success, the 3D page's refreshDanMu script is called and a toast is shown; failures
        // show the server message.
        NFTServiceRepository.addDanmaku(this,objectId,content,new DataResult.Result<String>(){
            @Override
            public void onResult(@NonNull DataResult<String> result) {
                if(result.getResponseStatus().isSuccess()){
                    web.loadUrl("javascript:refreshDanMu()");
                    ToastUtils.show("发送成功");
                }else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }


            }
        });
    }


    //关注idol
    public void followIdol() {
        // Nothing happens without an artist account.
        if(idolNameAccount==null){
            return;
        }
        showDialog();
        IdolServiceRepository.Companion.followIdol(this,idolNameAccount,new DataResult.Result<String>(){
            @Override
            public void onResult(@NonNull DataResult<String> result) {
                hideDialog();
                if(result.getResponseStatus().isSuccess()){
                    // The local follow flag flips only on success, so the next tap on the button
                    // picks the opposite call.
                    follow = true;
                    mBD.tvFollow.setText("已加入");
                    mBD.tvFollow.getShapeDrawableBuilder().setRadius(43).setSolidColor(Color.parseColor("#1421E786")).intoBackground();
                    mBD.tvFollow.setTextColor(Color.parseColor("#21E786"));
                }else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }

            }
        });
    }

    //取消关注idol
    public void cancelFollowIdol() {
        if(idolNameAccount==null){
            return;
        }
        showDialog();
        IdolServiceRepository.Companion.cancelFollowIdol(this,idolNameAccount,new DataResult.Result<String>(){
            @Override
            public void onResult(@NonNull DataResult<String> result) {
                hideDialog();
                if(result.getResponseStatus().isSuccess()){
                    // On success, the flag and the button style go back to the not-followed look.
                    follow = false;
                    mBD.tvFollow.setText("加入");
                    mBD.tvFollow.getShapeDrawableBuilder().setRadius(43).setSolidGradientColors(Color.parseColor("#89FA93"), Color.parseColor("#66DDE0")).intoBackground();
                    mBD.tvFollow.setTextColor(Color.parseColor("#121317"));
                }else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }

            }
        });
    }


    //添加收藏
    public void addCollection(){
        // The request carries only the item id. isInterest and the icon change only when it
        // succeeds.
        Map map = new HashMap();
        map.put("cdNftId",objectId);
        NFTServiceRepository.addCollection(this,map,new DataResult.Result<Object>(){
            @Override
            public void onResult(@NonNull DataResult<Object> result) {
                if(result.getResponseStatus().isSuccess()){
                    isInterest = true;
                    mBD.ivLike.setImageResource(R.mipmap.ysc);
                }


            }
        });
    }
    //取消收藏
    public void delCollection(){
        Map<String,String> map = new HashMap();
        map.put("cdNftId",objectId);
        // Same request shape as addCollection; on success it clears isInterest and restores the
        // plain icon.
        NFTServiceRepository.delCollection(this,map,new DataResult.Result<Object>(){
            @Override
            public void onResult(@NonNull DataResult<Object> result) {
                if(result.getResponseStatus().isSuccess()){
                    isInterest = false;
                    mBD.ivLike.setImageResource(R.mipmap.sc);
                }


            }
        });
    }



    @SingleClick
    @Override
    public void onClick(View v) {
        // Handles every id registered in initView.
        switch (v.getId()){
            case R.id.back:
                AlbumDetailActivity.this.finish();
                break;
            case R.id.rela_switch1:
                // Tab jumps only happen once the page has been scrolled. The target offset
                // subtracts barHeight the same way the scroll listener does, so the listener then
                // agrees on which tab is highlighted.
                if(isSwitch){
                    mBD.nestedScrollView.scrollTo(0,mBD.layoutAlbum2.getTop()-barHeight);
                    mBD.tvDetail.setTextColor(
                            getResources()
                                    .getColor(R.color.color_21E786));
                    mBD.tvDt.setTextColor(getResources()
                            .getColor(R.color.white));
                    mBD.tvDtFlag.setVisibility(View.INVISIBLE);
                    mBD.tvDtDetail.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.rela_switch2:
                if(isSwitch){
                    mBD.nestedScrollView.scrollTo(0,mBD.layoutAlbum3.getTop()-barHeight);
                    mBD.tvDetail.setTextColor(getResources().getColor(R.color.white));
                    mBD.tvDt.setTextColor(getResources().getColor(R.color.color_21E786));
                    mBD.tvDtFlag.setVisibility(View.VISIBLE);
                    mBD.tvDtDetail.setVisibility(View.INVISIBLE);
                }

                break;
            case R.id.iv_play:
                // There is nothing to play until the details have produced a queue.
                if(homeMusicBeanList.size()==0){
                    return;
                }
                // On the first tap the observers are registered with observeForever, which needs
                // the explicit removal done in onDestroy, and playback starts. Later taps pause or
                // resume according to the player's current state.
                if(isMusicPlay){
                    PlayerManager.getInstance().getPlayingMusicLiveData().observeForever(playingMusic);
                    PlayerManager.getInstance().getIsLoadPrepareAsync().observeForever(aBooleanAsynchronous);
                    PlayerManager.getInstance().playAudio();
                    mBD.ivPlay.setImageResource(R.mipmap.icon_pause);
                    isMusicPlay = false;
                }else {
                    if(PlayerManager.getInstance().isPlaying()){
                        PlayerManager.getInstance().pauseAudio();
                        mBD.ivPlay.setImageResource(R.mipmap.icon_play);
                    }else {
                        PlayerManager.getInstance().playAudio();
                        mBD.ivPlay.setImageResource(R.mipmap.icon_pause);
                    }
                }

                break;
            case R.id.iv_retreat:
                // Previous and next also register the observers on first use, even when the
                // position is already at a boundary.
                if(isMusicPlay){
                    PlayerManager.getInstance().getPlayingMusicLiveData().observeForever(playingMusic);
                    PlayerManager.getInstance().getIsLoadPrepareAsync().observeForever(aBooleanAsynchronous);
                    isMusicPlay = false;
                }
                // Stops at the first track.
                if(playPosition==0){
                    return;
                }
                if(homeMusicBeanList.size()==0){
                    return;
                }
                playPosition--;
                mBD.tvMusicName.setText(homeMusicBeanList.get(playPosition).name);
                // The singer label reads collectMusic at the same index as the queue.
                mBD.tvSinger.setText(dataBean.collectMusic.get(playPosition).singerName);
                // Restarts the queue at the new index, then posts a SessionEvent with code 1002
                // and that index on the EventBus.
                HomePlayerHelper.transformNftMusic(homeMusicBeanList,playPosition);
                EventBus.getDefault().post(new SessionEvent(1002,playPosition));

                break;
            case R.id.iv_next:
                if(isMusicPlay){
                    PlayerManager.getInstance().getPlayingMusicLiveData().observeForever(playingMusic);
                    PlayerManager.getInstance().getIsLoadPrepareAsync().observeForever(aBooleanAsynchronous);
                    isMusicPlay = false;
                }
                // At the last track nothing moves. With an empty queue size - 1 is -1, so this
                // check passes and the size check that follows returns.
                if(playPosition==homeMusicBeanList.size()-1){
                    return;
                }
                if(homeMusicBeanList.size()==0){
                    return;
                }
                playPosition++;
                mBD.tvMusicName.setText(homeMusicBeanList.get(playPosition).name);
                mBD.tvSinger.setText(dataBean.collectMusic.get(playPosition).singerName);
                HomePlayerHelper.transformNftMusic(homeMusicBeanList,playPosition);
                EventBus.getDefault().post(new SessionEvent(1002,playPosition));
                break;
            case R.id.share:
                share();
                break;
            case R.id.iv_like:
                // isInterest picks remove or add. It only changes when the request succeeds.
                if(isInterest){
                    delCollection();
                }else {
                    addCollection();
                }
                break;
            case R.id.tv_go_buy:
                sellMusic();
                break;
            case R.id.tv_follow:
                // An unknown follow state ignores the tap.
                if(follow==null){
                    break;
                }
                if(follow){
                    cancelFollowIdol();
                }else {
                    followIdol();
                }
                break;
            case R.id.relative_flag:
                // Opens the artist page for the account taken from the details.
                ArtistHomepageActivity.start(this,dataBean.idolNameAccount);
                break;
        }
    }
    /**
     * Row of the feed item whose comment dialog was opened last. insertDynamicComments writes the
     * new comment count back to this row.
     */
    private int mPosition;
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // The same handler serves two adapters, told apart by identity.
        if(adapter == trendsRecyclerAdapter){
            if(view.getId()==R.id.liner_pl){
                mPosition = position;
                trendsRecyclerviewDialog(trendsRecyclerAdapter.getData().get(position).id,trendsRecyclerAdapter.getData().get(position).commentNumber);
            }else if(view.getId()==R.id.liner_dz){
                // A fabulousFlag of 1 sends type 2, and any other value sends type 1.
                if(trendsRecyclerAdapter.getData().get(position).fabulousFlag==1){
                    //取消喜欢
                    addDynamicCommentsFabulousNumber(trendsRecyclerAdapter.getData().get(position).id,2,position);

                }else {
                    //添加喜欢
                    addDynamicCommentsFabulousNumber(trendsRecyclerAdapter.getData().get(position).id,1,position);
                }

            }
        }

        if(adapter == supporterRecyclerAdapter){
            if(view.getId()==R.id.shape_head2){
                // Swaps the capped sublist for the full list and marks the adapter expanded.
                supporterRecyclerAdapter.setList(purchaseRankingBeans);
                supporterRecyclerAdapter.setExpand(true);
                supporterRecyclerAdapter.notifyDataSetChanged();
            }
        }



    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if(adapter == tableAdapter){
            // Prize actions need the details for names, images and chain fields.
            if(dataBean==null){
                return;
            }

            // Each prize row is dispatched by its string type; types not listed here do nothing.
            switch (tableAdapter.getData().get(position).type){
                case "1":
                    if(dmDialogUtils==null){
                        // The danmaku dialog is created once and reused for later taps.
                        dmDialogUtils = new DmDialogUtils(this,R.style.BottomDialog2);
                    }
                    // Unlock rule: haveCount must be at least num. Example: haveCount 2 and num 3
                    // open the dialog disabled.
                    if(haveCount>=tableAdapter.getData().get(position).num){
                        dmDialogUtils.setEnabled(true,tableAdapter.getData().get(position).num,dataBean.name,"");
                    }else {
                        dmDialogUtils.setEnabled(false,tableAdapter.getData().get(position).num,dataBean.name,"");
                    }

                    dmDialogUtils.show();
                    // Text sent from the dialog goes to addDanmaku.
                    dmDialogUtils.setListener(this::addDanmaku);
                    break;
                case "2":
                case "7":
                case "8":
                case "9":
                    // Types 2, 7, 8 and 9 share the portrait list screen and are skipped when the
                    // prize has no linked resources. position indexes prizeInKind because the
                    // table shows that same list.
                    if(prizeInKind.get(position).linkedResources.size()==0){
                        return;
                    }
                    // isEnable is false when haveCount is below num, the same unlock rule used
                    // elsewhere.
                    startActivity(new Intent(this,PortraitListActivity.class)
                            .putExtra("isEnable",haveCount<tableAdapter.getData().get(position).num?false:true)
                            .putExtra("musicName" ,musicName)
                            .putExtra("prizeInKindBean", prizeInKind.get(position)));
                    break;
                case "4":
                    // The blockchain screen gets the chain fields from the details and takes
                    // isBlockchain from the adapter callback, instead of the count rule.
                    startActivity(new Intent(this,BlockchainShareActivity.class)
                            .putExtra("name",dataBean.name)
                            .putExtra("imgUrl",dataBean.nftCover)
                            .putExtra("hold",dataBean.idolName)
                            .putExtra("blockchain",dataBean.blockchain)
                            .putExtra("blockchainTime",dataBean.blockchainTime)
                            .putExtra("show",dataBean.show)
                            .putExtra("numbers",dataBean.numbers)
                            .putExtra("typeName",prizeInKind.get(position).typeName)
                            .putExtra("num",prizeInKind.get(position).num)
                            .putExtra("isEnable",isBlockchain));
                    break;
                case "5":
                    // Type 5 opens the video list screen with the same unlock rule and extras as
                    // the portrait list.
                    startActivity(new Intent(this,PortraitVideoListActivity.class)
                            .putExtra("isEnable",haveCount<tableAdapter.getData().get(position).num?false:true)
                            .putExtra("musicName" ,musicName)
                            .putExtra("prizeInKindBean", prizeInKind.get(position)));
                    break;
                case "6":
                    // The voice dialog gets the unlock result and the prize's fields.
                    VoiceRecyclerviewDialog(haveCount>=tableAdapter.getData().get(position).num,dataBean.idolHeadUrl,dataBean.name,tableAdapter.getData().get(position).num,tableAdapter.getData().get(position).typeName,prizeInKind.get(position));
                    break;
            }
        }
    }

    public void share() {
        // Sharing needs the details. Whether sharing is allowed is fetched from the server on each
        // tap.
        if(dataBean==null){
            return;
        }
        MusicServiceRepository.Companion.queryMusicFlagVo(this,String.valueOf(dataBean.cdNftId),"",0,new DataResult.Result<ShareBean>(){
            @Override
            public void onResult(@NonNull DataResult<ShareBean> result) {
                if(result.getResponseStatus().isSuccess()){
                    // Only shareFlag 1 allows sharing. The cover is loaded as a bitmap first, and
                    // the progress dialog is hidden on ready, failed or cleared.
                    if(result.getResult().shareFlag==1){
                        showDialog();
                        GlideApp.with(AlbumDetailActivity.this).asBitmap().load(dataBean.nftCover).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                hideDialog();
                                // The link combines cdNftId with the current account from Session.
                                String shareUrl = "https://music.example/digital_album?cdNftId="+dataBean.cdNftId+"&account="+ Session.tryToGetAccount();
                                new NewDetailShareDialog2.Builder(AlbumDetailActivity.this,dataBean,resource,shareUrl,dataBean.getActualPrice()).show();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                hideDialog();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                hideDialog();
                            }
                        });
                    }else {
                        ToastUtils.show("该唱片禁止分享");
                    }
                }else {
                    ToastUtils.show("该唱片禁止分享");
                }

            }
        });




    }

    private void sellMusic() {
        if(dataBean==null){
            return;
        }
        // A saleStatus of 1 or 2 stops with a toast; any other value goes on to the real-name
        // rule.
        if(dataBean.saleStatus==1){
            ToastUtils.show("当前唱片已售罄");
        }else if(dataBean.saleStatus==2){
            ToastUtils.show("当前唱片已停售");
        }else {
            // 判断是否需要身份证认证
            if(dataBean.realNameBuy==0){
                //不需要
                showBuyDialog();
            }else if(dataBean.realNameBuy==1){
                //需要
                if(MyWalletActivity.showFirstCertificationDialog(this, true)){
                    // With realNameBuy 1, the pay dialog opens only when the certification check
                    // returns true. A realNameBuy other than 0 or 1 opens nothing.
                    showBuyDialog();
                }
            }
        }


    }


    /**
     * Formats the display amount with up to two decimals and no trailing zeros.
     */
    private DecimalFormat dfs = new DecimalFormat("0.##");

    private void showBuyDialog() {
        FansAlbumPayDialog.Builder builder = new FansAlbumPayDialog.Builder(this, dataBean);
        // Each coupon's isCheck is cleared, so a selection from an earlier dialog is not carried
        // over.
        if (couponBeans != null && !couponBeans.isEmpty()) {
            Iterator<CouponBean> it = couponBeans.iterator();
            while (it.hasNext()){
                it.next().isCheck = false;
            }
            builder.setCouponList(couponBeans);
        }
       // The listener receives the chosen count and coupon selection. It closes the dialog and
       // creates an order from the item id, count, coupons and account.
       builder.setOnItemClickCouponListener((count, coupon) -> {
            showDialog();
            builder.dismiss();
            Map map = new HashMap();
            map.put("cdNftId",objectId);
            map.put("platform",1);
            map.put("formH5", 0);
            map.put("count",count);
            map.put("list",coupon);
            map.put("account", Session.tryToGetAccount());
            map.put("orderType", 1);
            NFTServiceRepository.crateOrder(this,map,new DataResult.Result<PayBean2>(){
                @Override
                public void onResult(@NonNull DataResult<PayBean2> result) {
                    if(result.getResponseStatus().isSuccess()){

                        // The amount is divided by 100 for display. Example: 1990 becomes 19.9 and
                        // 2000 becomes 20 under the 0.## pattern.
                        OrderPayActivity.launch(AlbumDetailActivity.this,dataBean.name,
                                dfs.format(Float.valueOf(result.getResult().getAmount()) / 100f),
                                objectId,
                                count,result.getResult(),result.getResult().getOrderCloseTime(),false,2);

                    }else if(result.getResponseStatus().getResponseCode().equals("6010")){
                        // Response codes 6010 and 6011 open the starting dialog with the server
                        // message; any other failure only shows a toast.
                        startingDialog(result.getResponseStatus().getResponseCodeOrMsg());
                    }else if(result.getResponseStatus().getResponseCode().equals("6011")){
                        startingDialog(result.getResponseStatus().getResponseCodeOrMsg());
                    }
                    else {
                        ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                    }
                    // The progress dialog is hidden on every outcome.
                    hideDialog();
                }
            });
            // The listener must return a value, so null is returned once the request has been
            // sent.
            return null;
        });
        builder.show();
    }


    private void startingDialog(String content) {
        // Built once and then reused; only the content changes per call. Confirming opens
        // OrderActivity.
        if(startingbd==null){
            startingbd = new StartingDialog
                    .Builder(AlbumDetailActivity.this)
                    .setListener(new StartingDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            startActivity(new Intent(AlbumDetailActivity.this,OrderActivity.class));
                        }


                    });
        }
        startingbd.setContent(content);
        startingbd.show();
    }

    private void trendsRecyclerviewDialog(String parentId,long number) {
        // A new dialog is built for each opened item, so trendDialog always refers to the latest
        // one, and insertDynamicComments updates that one.
        trendDialog = new TrendsRecyclerviewDialog
                .Builder(this,parentId,number)
                .setListener(new TrendsRecyclerviewDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, List<DynamicCommentsBean.DataBean> result) {
                        if(commentDialogUtils==null){
                            commentDialogUtils = new CommentDialogUtils(AlbumDetailActivity.this,R.style.BottomDialog2);
                        }
                        // The input dialog is created once and reused. Its listener is replaced
                        // each time, so submitted text goes to the current parentId.
                        commentDialogUtils.show();
                        commentDialogUtils.setListener(new CommentDialogUtils.InputDialogListener() {
                            @Override
                            public void getInputTxt(String txt) {
                                insertDynamicComments(parentId,txt);
                            }
                        });

                    }
                });
        trendDialog.setCommentNumber(number);
        trendDialog.show();
    }




    /**
     * Builds a new voice dialog on every call from the tapped prize's arguments and shows it. Its
     * selection callback does nothing.
     */
    private void VoiceRecyclerviewDialog(boolean isEnable,String idolHeadUrl,String musicName,int num,String typeName,PrizeInKindBean prizeInKindBean) {

        // Rebuilt on each call so the dialog carries the arguments of the tapped prize.
        voiceDialog =  new VoiceRecyclerviewDialog
                .Builder(this,isEnable,idolHeadUrl,musicName,num,typeName,prizeInKindBean)
                .setListener(new VoiceRecyclerviewDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, List<VoiceBean> result) {

                    }
                });


        voiceDialog.show();
    }


    /**
     * 处理js前端代码的方法
     */
    public class PixBeHandleJSInterface {
        // 持有AlbumDetailActivity对象
        WeakReference<AlbumDetailActivity> fragmentWeakReference;

        public PixBeHandleJSInterface( AlbumDetailActivity context) {
            // The activity is held weakly, so the bridge registered on the WebView does not hold
            // it strongly.
            fragmentWeakReference = new WeakReference<AlbumDetailActivity>(context);
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only records the position; seeking waits until the finger lifts.
        selectProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
    private int selectProgress = 0;
    private int allDuration = 0;
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // allDuration is set by the playingMusic observer. A release past it skips to the next
        // track; otherwise the player seeks to the released position.
        if (allDuration < selectProgress) {
            PlayerManager.getInstance().playNext();
        } else {
            PlayerManager.getInstance().setSeek(selectProgress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup only runs when playback was started from this screen. The forever observers are
        // removed, playing audio is paused, HomePlayerHelper.remove is called and a SessionEvent
        // with code 1011 is posted.
        if(!isMusicPlay){
            PlayerManager.getInstance().getPlayingMusicLiveData().removeObserver(playingMusic);
            PlayerManager.getInstance().getIsLoadPrepareAsync().removeObserver(aBooleanAsynchronous);
            if(PlayerManager.getInstance().isPlaying()){
                PlayerManager.getInstance().pauseAudio();
            }
            HomePlayerHelper.remove();
            EventBus.getDefault().post(new SessionEvent(1011));
        }
    }
}
