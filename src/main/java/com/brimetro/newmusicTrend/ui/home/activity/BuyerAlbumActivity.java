/*
 * Shows the detail page of one digital album, identified by the "id" extra, and picks its layout
 * from the "type" extra: 0, 1 and 2 each install a different header, and 2 is the mode opened from
 * the buyer's purchased list. Once the presenter exists, createPresenterFinish starts two loads.
 * Their results come back through the showData overloads and resultDigitalDataByCdNft, which fill
 * dataBean and the track lists; the purchase, share, collect and play handlers all read these.
 * Each showData(bean) also fetches the account balance and then the enabled pay ways, which set cb
 * before the pay dialog is first built. Player LiveData observers keep the mini player bar in
 * step, and a CountDownTimer counts down to the sale start and reloads the page when it ends.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.bean.CdNfrEnablePayWayBean;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.music.DigitalCDBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.bean.nft.NFTPurchasersBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.manager.LoginHelper;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper;
import com.brimetro.newmusicTrend.ui.dialog.ContactDialog;
import com.brimetro.newmusicTrend.ui.dialog.NewShareDialog;
import com.brimetro.newmusicTrend.ui.dialog.NoticeDialog;
import com.brimetro.newmusicTrend.ui.dialog.StartingDialog;
import com.brimetro.newmusicTrend.ui.dialog.WaitDialog;
import com.brimetro.newmusicTrend.ui.home.adapter.BuyerAlbumAdapter;
import com.brimetro.newmusicTrend.ui.home.adapter.BuyerDigitalHobbyAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean;
import com.brimetro.newmusicTrend.ui.home.presenter.BuyerAlbumPresenter;
import com.brimetro.newmusicTrend.ui.home.view.BuyerAlbumView;
import com.brimetro.newmusicTrend.ui.home.weight.AlbumInfoView;
import com.brimetro.newmusicTrend.ui.home.weight.BuyerAlbumInfoView;
import com.brimetro.newmusicTrend.ui.home.weight.BuyerOwnAlbumInfoView;
import com.brimetro.newmusicTrend.ui.home.weight.SellerAlbumInfoView;
import com.brimetro.newmusicTrend.ui.nftcd.activity.BuyerListActivity;
import com.brimetro.newmusicTrend.ui.nftcd.activity.DigitalHobbyActivity;
import com.brimetro.newmusicTrend.ui.nftcd.adapter.BuyerListAdapter;
import com.brimetro.newmusicTrend.ui.nftcd.dialog.NFTCDPayNewDialog;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;
import com.brimetro.newmusicTrend.ui.player.mini_helper.PlayerListDialog2;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.HandlerUtils;
import com.brimetro.newmusicTrend.utils.MathUtils;
import com.brimetro.newmusicTrend.utils.PixgramResUtils;
import com.brimetro.newmusicTrend.utils.UIUtils;
import com.brimetro.newmusicTrend.widget.BrowserView;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.brimetro.player.bean.dto.ChangeMusic;
import com.brimetro.player.bean.dto.PlayingMusic;
import com.youth.banner.util.BannerUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Acts as its own BuyerAlbumView, so the presenter's callbacks land directly on this activity.
 * StatusAction draws its status layout into the view returned by getStatusLayout.
 */
public class BuyerAlbumActivity extends BaseMVPActivity<BuyerAlbumPresenter, BuyerAlbumView> implements BuyerAlbumView, StatusAction {
    /**
     * Intent extra keys. TYPE carries the int layout mode. MYBUYLISTBEAN_LISTBEAN carries the
     * serializable purchase record; type 2 paths read its pid, castNum and castId.
     */
    public static String TYPE = "type", MYBUYLISTBEAN_LISTBEAN = "mybuylistbean_listbean";
    private BuyerAlbumAdapter albumAdapter;

    private TextView tv_fxf, tv_num, tv_allnum, tv_status, tv_support;
    private WebView webView;
    private TextView tv_saleTime, tv_day, tv_hour, tv_m, tv_s,
            tv_content, tv_time, tv_singer_name, tv_price, tv_banner_title;
    private ImageView iv_play, iv_cover, iv_status_icon;
    private RecyclerView recycler_buyer;
    private RelativeLayout relative_blur;
    private TextView tv_share, tv_music_num;
    ContactDialog.Builder contactUsDialog;
    private BaseDialog mDialog;

    /**
     * 创建订单选择支付方式弹窗
     */
    NFTCDPayNewDialog.Builder nftcdPayDialog;


    private NFTCDPlayerBgView home_top_view;
    AlbumInfoView albumInfoView;
    BuyerAlbumInfoView buyerAlbumInfoView;
    BuyerOwnAlbumInfoView buyerOwnAlbumInfoView;
    SellerAlbumInfoView sellerAlbumInfoView;
    private NoticeDialog.Builder NoticeBuilder;
    private FrameLayout fl_top, fl_own_info;
    private View ll_buyer, ll_music, fl_bg_temp_2, ll_buttom, ll_jg;
    private LinearLayout liner_time;
    private ProgressBar pb_loading;
    private CountDownTimer timer;
    /**
     * Backs the purchasers adapter built in initView; the same instance is handed to
     * BuyerListAdapter.
     */
    private List<NFTPurchasersBean> listBeans = new ArrayList<>();
    /**
     * Only the three-argument start can set this to true. When it stays false, showData hides the
     * price row and skips all sale-state and countdown logic.
     */
    private boolean isHome = false;
    /**
     * Formats the order amount after it is divided by 100, with at most two decimals. For example
     * 1990 becomes 19.9 and prints "19.9", while 2000 prints "20".
     */
    private final DecimalFormat dfs = new DecimalFormat("0.##");
    private int shareFlag = 0;
    /**
     * Mirrors the server's isInterest from showData. The collect button flips it as soon as it is
     * tapped, before the request finishes.
     */
    private boolean isCollection = false;
    private ImageView iv_collection;
    private StartingDialog.Builder startingbd;
    private BuyerDigitalHobbyAdapter mDigitalHobbyAdapter;
    private LinearLayout buyerAlbumDigitalHobbyLL;
    private TextView buyerAlbumDigitalHobbyTitleTV;

    public static Intent getStartIntent(Context context, String id) {
        return getStartIntent(context, id, 0, null);
    }

    /**
     * Puts no "isHome" extra, so pages opened this way read isHome as false.
     */
    public static Intent getStartIntent(Context context, String id, int type, DetailsListBean.ListBean listBean) {
        Intent intent = new Intent(context, BuyerAlbumActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(BuyerAlbumActivity.TYPE, type);
        intent.putExtra(BuyerAlbumActivity.MYBUYLISTBEAN_LISTBEAN, listBean);
        return intent;
    }

    public static void start(Context context, String id) {
        context.startActivity(getStartIntent(context, id));
    }

    /**
     * Sets only the id and isHome. No type or purchase record is attached.
     */
    public static void start(Context context, String id, boolean isHome) {
        Intent intent = new Intent(context, BuyerAlbumActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isHome", isHome);
        context.startActivity(intent);
    }

    public static void start(Context context, String id, int type, DetailsListBean.ListBean listBean) {
        context.startActivity(getStartIntent(context, id, type, listBean));
    }

    /**
     * Null unless a caller passed a record through the four-argument start or getStartIntent. The
     * type 2 share URL, playList and the buyer info views read it.
     */
    DetailsListBean.ListBean listBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return findViewById(R.id.status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_new_buyer_album;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.black;
    }

    @Override
    protected void initView() {
        // Reads the extras before any view work, because addView and the later handlers branch on
        // them.
        listBean = (DetailsListBean.ListBean) getIntent().getSerializableExtra(MYBUYLISTBEAN_LISTBEAN);
        isHome = getIntent().getBooleanExtra("isHome", false);

        int statusBarHeight = UIUtils.getStatusBarHeight(this);
        ImageView iv_back = findViewById(R.id.iv_back);
        tv_share = findViewById(R.id.tv_share);
        NestedScrollView scrollView = findViewById(R.id.nestedScrollView);
        home_top_view = findViewById(R.id.home_top_view);
        tv_music_num = findViewById(R.id.tv_music_num);
        tv_allnum = findViewById(R.id.tv_allnum);
        tv_fxf = findViewById(R.id.tv_fxf);
        tv_content = findViewById(R.id.tv_content);
        fl_top = findViewById(R.id.fl_top);
        fl_own_info = findViewById(R.id.fl_own_info);
        ll_buyer = findViewById(R.id.ll_buyer);
        ll_music = findViewById(R.id.ll_music);
        fl_bg_temp_2 = findViewById(R.id.fl_bg_temp_2);
        ll_buttom = findViewById(R.id.ll_buttom);
        ll_jg = findViewById(R.id.ll_jg);
        webView = findViewById(R.id.webView);
        iv_play = findViewById(R.id.iv_play);
        tv_time = findViewById(R.id.tv_time);
        iv_cover = findViewById(R.id.iv_cover);
        iv_collection = findViewById(R.id.iv_collection);
        tv_support = findViewById(R.id.tv_support);
        iv_status_icon = findViewById(R.id.iv_status_icon);
        tv_price = findViewById(R.id.tv_price);
        tv_num = findViewById(R.id.tv_num);
        tv_banner_title = findViewById(R.id.tv_banner_title);
        tv_singer_name = findViewById(R.id.tv_singer_name);
        pb_loading = findViewById(R.id.pb_loading);
        relative_blur = findViewById(R.id.relative_blur);
        tv_status = findViewById(R.id.tv_status);
        tv_saleTime = findViewById(R.id.tv_saleTime);
        liner_time = findViewById(R.id.liner_time);
        tv_day = findViewById(R.id.tv_day);
        tv_hour = findViewById(R.id.tv_hour);
        tv_m = findViewById(R.id.tv_m);
        tv_s = findViewById(R.id.tv_s);
        TextView tv_contact = findViewById(R.id.tv_contact);
        tv_contact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        RelativeLayout layout = findViewById(R.id.buyerAlbumNavRL);
        ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).topMargin = statusBarHeight;

        tv_fs = findViewById(R.id.tv_fs);

        // 设置NestedScrollView的底部内边距
        int dp2px = (int) BannerUtils.dp2px(130);
        scrollView.setPadding(0, 0, 0, dp2px);

        buyerAlbumDigitalHobbyLL = findViewById(R.id.buyerAlbumDigitalHobbyLL);
        buyerAlbumDigitalHobbyTitleTV = findViewById(R.id.buyerAlbumDigitalHobbyTitleTV);
        // Both clients and setSetting must be in place before loadUrl, so that the first page load
        // already uses them.
        webView.setWebViewClient(new BrowserView.BrowserViewClient());
        webView.setWebChromeClient(new BrowserView.BrowserChromeClient(webView));
        setSetting();

        // Loads the description page for this album; the id extra is appended as the NFTID query
        // parameter.
        webView.loadUrl(CommonUtils.addUrlParameter("https://app.example/collectionDescription", "NFTID", getString("id")));
        LogUtils.e(CommonUtils.addUrlParameter("https://app.example/collectionDescription", "NFTID", getString("id")));

        home_top_view.bindLifecycle(getLifecycle());


        // The views listed here are routed to onClick(View) below. tv_share, iv_back and the hobby
        // row get their own listeners, and tv_support gets its listener in onResume.
        setOnClickListener(R.id.tv_contact, R.id.tv_music_num,
                R.id.iv_play_list,
                R.id.tv_buyer_num,
                R.id.iv_collection,
                R.id.iv_play_button,
                R.id.tv_time);
        // The player bar follows the player while the page is shown: track changes (cover,
        // isPlay), pauses (play icon) and progress (time).
        PlayerManager.getInstance().getChangeMusicLiveData().observe(this, changeMusic);
        PlayerManager.getInstance().getPauseLiveData().observe(this, observer);
        PlayerManager.getInstance().getPlayingMusicLiveData().observe(this, playMusic);
        // The adapter keeps this exact list instance. showData(List) therefore clears and refills
        // it in place and never reassigns it.
        dataList = new ArrayList<>();

        albumAdapter = new BuyerAlbumAdapter(getContext(), dataList, false, R.layout.item_buyer_album_layout_view);
        // The adapter reports whether the tapped item is playable. If it is, the track plays
        // through playList; if not, the purchase flow in sellMusic starts.
        albumAdapter.setClickPlayListener((view1, position, isplay) -> {
            if (isplay) {
                playList(position);
            } else {
                sellMusic();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(albumAdapter);


        BuyerListAdapter mAdapter = new BuyerListAdapter(this, listBeans);
        recycler_buyer = findViewById(R.id.recycler_buyer);
        recycler_buyer.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_buyer.setAdapter(mAdapter);

        mDigitalHobbyAdapter = new BuyerDigitalHobbyAdapter(getContext(), R.layout.item_buyer_digital_hobby);
        // Every item opens the same hobby page, whatever position was tapped.
        mDigitalHobbyAdapter.setOnItemClickListener((recyclerView1, itemView, position) -> startDigitalAct());

        RecyclerView buyerAlbumDigitalHobbyRecView = findViewById(R.id.buyerAlbumDigitalHobbyRecView);
        buyerAlbumDigitalHobbyRecView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        buyerAlbumDigitalHobbyRecView.setAdapter(mDigitalHobbyAdapter);

        // Must run after recycler_buyer is assigned above, because the type 2 branch hides that
        // view.
        addView();
        tv_share.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            public void onClick(View v) {
                onRightClick(null);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.buyerAlbumDigitalHobbyLL).setOnClickListener(v -> startDigitalAct());
    }

    /**
     * Must run before loadUrl. It turns on JavaScript and DOM storage for the description page.
     * The mixed-content mode is set only on API 21 and above, where that setting exists.
     */
    private void setSetting() {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);//设置是否开启本地DOM存储
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存策略
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 禁用横向及纵向滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }


    /**
     * Empties both containers first, so a repeated call does not stack headers. Type 0 adds
     * AlbumInfoView and hides the own-info panel. Type 2 adds the buyer header and own-info panel
     * and hides the purchasers section. Type 1 adds the seller header and hides the tracks, bottom
     * bar and share button. Any other type adds no header, so showData then fills none.
     */
    private void addView() {
        fl_top.removeAllViews();
        fl_own_info.removeAllViews();
        if (getInt(BuyerAlbumActivity.TYPE, 0) == 0) {
            albumInfoView = new AlbumInfoView(getContext());
            fl_top.addView(albumInfoView);
            fl_own_info.setVisibility(View.GONE);
        } else if (getInt(BuyerAlbumActivity.TYPE, 0) == 2) {
            buyerAlbumInfoView = new BuyerAlbumInfoView(getContext());
            fl_top.addView(buyerAlbumInfoView);

            buyerOwnAlbumInfoView = new BuyerOwnAlbumInfoView(getContext());
            fl_own_info.addView(buyerOwnAlbumInfoView);

            ll_buyer.setVisibility(View.GONE);
            recycler_buyer.setVisibility(View.GONE);
        } else if (getInt(BuyerAlbumActivity.TYPE, 0) == 1) {
            sellerAlbumInfoView = new SellerAlbumInfoView(getContext());
            fl_top.addView(sellerAlbumInfoView);

            ll_music.setVisibility(View.GONE);
            fl_bg_temp_2.setVisibility(View.GONE);
            ll_buttom.setVisibility(View.GONE);
            tv_share.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only in type 2. Because showData calls it last, its "view 3D record" label replaces
     * whatever the sale-state logic set, and the onResume listener maps that label to the 3D
     * viewer.
     */
    private void setSellBtnData(NFTAlbumListBean.ListBean dataBean) {
        if (getInt(BuyerAlbumActivity.TYPE, 0) == 2) {
            tv_support.setText("查看3D唱片");
            tv_support.setEnabled(true);
        }
    }

    /**
     * Checks in order: signed in, data loaded, then sale state. saleStatus 1 shows the sold-out
     * toast and 2 the stopped-sale toast. Otherwise realNameBuy 0 opens the pay dialog at once,
     * and 1 opens it only if the certification check returns true. Any other realNameBuy value
     * does nothing.
     */
    private void sellMusic() {
        if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return;
        }

        if (dataBean == null) {
            return;
        }

        if (dataBean.saleStatus == 1) {
            ToastUtils.show("当前唱片已售罄");
        } else if (dataBean.saleStatus == 2) {
            ToastUtils.show("当前唱片已停售");
        } else {
            if (dataBean.realNameBuy == 0) {
                showNFTCDPayDialog(dataBean);
            } else if (dataBean.realNameBuy == 1) {
                if (MyWalletActivity.showFirstCertificationDialog(getContext(), true)) {
                    showNFTCDPayDialog(dataBean);
                }
            }
        }
    }

    /**
     * Called from getQueryAccountBalance after cb holds the balance value. It joins the pay types
     * into a string such as "1,2,". If no "3" appears in it, cb becomes "-1". An empty list or a
     * failed call leaves cb as the balance value.
     */
    public void cdNftEnablePayWay() {
        showDialog();
        NFTServiceRepository.cdNftEnablePayWay(dataBean.cdNftId, new DataResult.Result<List<CdNfrEnablePayWayBean>>() {
            @Override
            public void onResult(@NonNull DataResult<List<CdNfrEnablePayWayBean>> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult().size() != 0) {
                        String ss = "";
                        for (int i = 0; i < result.getResult().size(); i++) {
                            ss += result.getResult().get(i).getPayType() + ",";
                        }
                        if (!ss.contains("3")) {
                            cb = "-1";
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the builder only on the first call and reuses it afterwards. Its cdNftId, price,
     * purchase limit and cb therefore come from the data and cb present at that first call.
     */
    private void showNFTCDPayDialog(NFTAlbumListBean.ListBean data) {
        if (nftcdPayDialog == null) {
            nftcdPayDialog = new NFTCDPayNewDialog.Builder(this,
                    data.cdNftId,
                    data.getNftImageLink(),
                    data.nftCdName,
                    data.showName,
                    data.price,
                    data.limitBuycount,
                    cb,
                    new NFTCDPayNewDialog.ClickListener() {
                        @Override
                        public void click(int count) {
                            // The wait dialog is shown before the pay dialog closes and is
                            // dismissed at the end of the order callback, whichever branch that
                            // callback takes.
                            showCreateOrderDialog();
                            nftcdPayDialog.dismiss();
                            Map<String, Object> orderMap = new HashMap<>();
                            orderMap.put("cdNftId", data.cdNftId);
                            orderMap.put("platform", 1);
                            orderMap.put("formH5", 0);
                            orderMap.put("count", count);
                            orderMap.put("account", Session.tryToGetAccount());
                            orderMap.put("orderType", 1);
                            NFTServiceRepository.crateOrder(BuyerAlbumActivity.this, orderMap, result -> {
                                if (result.getResponseStatus().isSuccess()) {
                                    // Opens payment with the order amount divided by 100 and
                                    // formatted by dfs, together with the order result and its
                                    // close time.
                                    OrderPayActivity.launch(BuyerAlbumActivity.this, data.nftCdName, dfs.format(result.getResult().getAmount() / 100f), data.cdNftId, count, result.getResult(), result.getResult().getOrderCloseTime(), false, data.goodsType);
                                } else if (result.getResponseStatus().getResponseCode().equals("6010")) {
                                    startingDialog(result.getResponseStatus().getResponseCodeOrMsg());
                                } else if (result.getResponseStatus().getResponseCode().equals("6011")) {
                                    startingDialog(result.getResponseStatus().getResponseCodeOrMsg());
                                } else {
                                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                                }
                                mDialog.dismiss();
                            });
                        }

                        @Override
                        public void showNotice() {
                            BrowserActivity.start(BuyerAlbumActivity.this, "https://app.example/purchaseInformation", "用户须知");
                        }
                    });
        }

        nftcdPayDialog.show();
    }


    /**
     * Runs the share flow, first requiring loaded data and a session. queryMusicFlagVo decides the
     * outcome: shareFlag 1 loads the cover as a bitmap and opens the share dialog. Any other flag,
     * or a failed query, shows the sharing-forbidden toast.
     */
    @Override
    public void onRightClick(@Nullable TitleBar titleBar) {
        if (dataBean == null) {
            ToastUtils.show("暂无数据，请退出重试");
            return;
        }
        if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return;
        }
        MusicServiceRepository.Companion.queryMusicFlagVo(this, dataBean.cdNftId, "", 0, new DataResult.Result<ShareBean>() {
            @Override
            public void onResult(@NonNull DataResult<ShareBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult().shareFlag == 1) {
                                showDialog();
                                GlideApp.with(getContext())
                                        .asBitmap()
                                        .load(dataBean.getNftImageLink())
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                hideDialog();
                                                // The share link carries the album id. In type 2 it
                                                // also carries the order pid and castNum from
                                                // listBean, so that page needs a purchase record.
                                                String url = "https://app.example/album?nftCdId=" + getString("id");
                                                if (getInt(BuyerAlbumActivity.TYPE) == 2) {
                                                    url += "&orderId=" + listBean.pid + "&castNum=" + listBean.castNum;
                                                }
                                                NewShareDialog.Builder builder = new NewShareDialog.Builder(getContext(), dataBean, resource, url);
                                                builder.show();
                                            }

                                            // The loading dialog is closed on each of Glide's
                                            // outcomes, so it cannot stay open after a cleared or
                                            // failed load.
                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                                hideDialog();
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                hideDialog();
                                            }
                                        });

                            } else {
                                ToastUtils.show("该唱片禁止分享");
                            }
                        } else {
                            ToastUtils.show("该唱片禁止分享");
                        }
                    }
        });
    }

    /**
     * The loads can only start once the presenter exists, which is why they run here rather than
     * in initView.
     */
    @Override
    public void createPresenterFinish() {
        super.createPresenterFinish();
        getPresenter().loadData(getString("id"), getInt(BuyerAlbumActivity.TYPE));
        getPresenter().requestDigitalDataByCdNftId(getString("id"));
    }

    /**
     * Repeats the two startup requests; the countdown calls this when it finishes so the page
     * picks up the new sale state.
     */
    private void refreshPage() {
        getPresenter().loadData(getString("id"), getInt(BuyerAlbumActivity.TYPE));
        getPresenter().requestDigitalDataByCdNftId(getString("id"));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_buyer_num) {
            BuyerListActivity.start(getContext(), getString("id"));
        } else if (view.getId() == R.id.tv_music_num) {
            if (dataBean == null) {
                ToastUtils.show("数据有误，请退出重试");
                return;
            }
            // Passes buyFlag and the loaded bean so the full list knows whether the tracks were
            // bought.
            AllMusicListActivity.start(getContext(), getString("id"), dataBean.buyFlag, dataBean);
        } else if (view.getId() == R.id.iv_play_button) {
            // Resume only when paused and the player has a track this page has been told of
            // (isPlay). Otherwise the button pauses if something is playing.
            if (PlayerManager.getInstance().isPaused() && isPlay) {
                if (PlayerManager.getInstance().isPaused()) {
                    PlayerManager.getInstance().playAudio();
                }
            } else if (PlayerManager.getInstance().isPlaying()) {
                PlayerManager.getInstance().pauseAudio();
            }
        } else if (view.getId() == R.id.iv_collection) {
            if (dataBean == null) {
                return;
            }
            // Removing a collection needs no session check, but adding one does. The icon and
            // isCollection change immediately rather than waiting for the presenter's result.
            HashMap<String, String> map = new HashMap<>();
            map.put("cdNftId", dataBean.cdNftId);
            if (isCollection) {
                getPresenter().delCollection(map);
                iv_collection.setImageResource(R.drawable.ic_shoucang);
                isCollection = false;
            } else {
                if (!Session.isSessionOpend()) {
                    LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
                } else {
                    getPresenter().addCollection(map);
                    iv_collection.setImageResource(R.drawable.ic_shoucangdianji);
                    isCollection = true;
                }
            }
        } else if (view.getId() == R.id.iv_play_list) {
            // The track list dialog is only offered once the player has been initialised.
            if (!PlayerManager.getInstance().isInit()) {
                return;
            }
            builder = new PlayerListDialog2.Builder(ActivityUtils.getTopActivity(), PlayerListDialog2.TYPE_STYLE_DEFAULT);
            // The builder is kept in a field while the dialog is open and cleared on dismiss, so
            // the next tap builds a fresh one.
            builder.addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    builder = null;
                }
            });
            builder.show();
        } else if (view.getId() == R.id.tv_contact) {
            showContactUsDialog();
        }
    }

    private void showContactUsDialog() {
        // Creates the contact dialog once and reuses it on every later tap.
        if (contactUsDialog == null) {
            contactUsDialog = new ContactDialog.Builder(getActivity());
        }
        contactUsDialog.show();
    }

    private PlayerListDialog2.Builder builder;

    @Override
    protected BuyerAlbumPresenter createPresenter() {
        return new BuyerAlbumPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PlayerManager.getInstance().isPlaying()) {
            iv_play.setImageResource(R.drawable.ic_playing);
        } else {
            iv_play.setImageResource(R.drawable.ic_bf);
        }

        // Only when the button shows one of the two reminder labels does this re-read
        // isOpenNotify, so returning to the page reflects its current result. Other button states
        // are left as showData set them.
        if (tv_support.getText().toString().equals("开启发售提醒") || tv_support.getText().toString().equals("已设置提醒")) {
            if (PixgramResUtils.isOpenNotify(Utils.getApp())) {
                iv_status_icon.setVisibility(View.VISIBLE);
                tv_support.setText("已设置提醒");
                iv_status_icon.setImageResource(R.drawable.ic_tixing_no);
                tv_support.setEnabled(false);
            } else {
                tv_support.setEnabled(true);
                tv_support.setText("开启发售提醒");
                iv_status_icon.setVisibility(View.VISIBLE);
                iv_status_icon.setImageResource(R.drawable.ic_tixing);
            }
        }
        // Reinstalled on every resume, this listener branches on the button's current label. The
        // reminder label opens the notice dialog. The 3D label opens the viewer only if a 3D URL
        // exists. The support label starts the purchase flow. Any other label does nothing.
        tv_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                if (tv_support.getText().toString().equals("开启发售提醒")) {
                    showNoticeDialog();
                } else if (tv_support.getText().toString().equals("查看3D唱片")) {
                    if (TextUtils.isEmpty(dataBean.getNftThreeSeeUrl())) {
                        ToastUtils.show("暂无3D唱片");
                        return;
                    }
                    VideoAvtivity.start(getContext(), 3, dataBean);
                } else if (tv_support.getText().toString().equals("立即支持")) {
                    sellMusic();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops loading and detaches both clients before destroy, so no callback reaches the
        // activity after it is gone.
        if (webView != null) {
            /*销毁WebView*/
            webView.stopLoading();
            webView.clearHistory();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.destroy();
        }

        // Cancelling the timer keeps onFinish from touching views or calling refreshPage after the
        // page is destroyed.
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BuyerAlbumView getUi() {
        return this;
    }

    private NFTAlbumListBean.ListBean dataBean;

    @Override
    public void showData(NFTAlbumListBean.ListBean data) {
        iv_status_icon.setVisibility(View.GONE);
        // Stored before anything else, because the balance callback and every click handler read
        // dataBean.
        dataBean = data;
        // Each load re-queries the balance, which in turn re-queries the pay ways and recomputes
        // cb.
        getQueryAccountBalance();
        albumAdapter.setIsBuy(data.buyFlag);
        albumAdapter.setIsFromBuy(getInt(BuyerAlbumActivity.TYPE) == 2 ? true : false);
        tv_allnum.setText("" + data.totalNum);
        tv_fxf.setText(TextUtils.isEmpty(data.publisher) ? "示例厂牌" : data.publisher);
        tv_content.setText("" + data.backStory);
        tv_num.setText("已售" + dataBean.sellNum + "份");

        // With no 3D URL the top view shows the cover image as type 0. Otherwise it shows the 3D
        // content as type 3.
        if (TextUtils.isEmpty(data.getNftThreeUrl())) {
            home_top_view.setTypeAndData(0, data.getNftImageLink());
        } else {
            home_top_view.setTypeAndData(3, data.getNftThreeUrl());
        }
        // Only the header that addView created is non-null, so exactly one branch runs for types
        // 0, 1 and 2.
        if (albumInfoView != null) {
            albumInfoView.setData(data);
        } else if (buyerAlbumInfoView != null && buyerOwnAlbumInfoView != null) {
            buyerAlbumInfoView.setData(data, listBean);
            buyerOwnAlbumInfoView.setData(listBean, data.price);
        } else if (sellerAlbumInfoView != null) {
            sellerAlbumInfoView.setData(data);
        }
        if (data.isInterest == true) {
            iv_collection.setImageResource(R.drawable.ic_shoucangdianji);
        } else {
            iv_collection.setImageResource(R.drawable.ic_shoucang);
        }
        isCollection = data.isInterest;
        tv_price.setText("¥" + MathUtils.setScaleStr(data.price));
        tv_banner_title.setText(data.nftCdName);
        tv_singer_name.setText(data.showName);
        tv_support.setEnabled(true);

        // The countdown row and both sale-time labels start hidden on every call. Only the
        // future-sale branch shows them again.
        liner_time.setVisibility(View.GONE);
        tv_saleTime.setVisibility(View.GONE);
        tv_fs.setVisibility(View.GONE);

        tv_status.setVisibility(View.VISIBLE);


        if (isHome) {
            // The checks use "or", so the first match wins. For example, saleStatus 0 with
            // lotteryPre 3 lands in the sold-out branch before the saleStatus 0 branch is reached.
            if (data.saleStatus == 2 || data.lotteryPre == 4) {
                tv_status.setText("停售");
                tv_support.setText("已停售");
                tv_support.setEnabled(false);

            } else if (data.saleStatus == 1 || data.lotteryPre == 3) {
                tv_status.setText("售罄");
                tv_support.setText("已售罄");
                tv_support.setEnabled(false);


            } else if (data.saleStatus == 0 || data.lotteryPre == 0) {
                // pre 2 only removes the blur. Any other pre hides the status tag and shows the
                // blur until the sale time is checked.
                if (data.pre == 2) {
                    relative_blur.setVisibility(View.INVISIBLE);
                } else {
                    tv_status.setVisibility(View.GONE);
                    relative_blur.setVisibility(View.VISIBLE);
                    // A sale time still in the future shows the date labels, the reminder state
                    // and, when distanceTime is positive, a countdown.
                    if (data.saleTime - System.currentTimeMillis() > 0) {
                        liner_time.setVisibility(View.VISIBLE);
                        tv_saleTime.setVisibility(View.VISIBLE);
                        tv_fs.setVisibility(View.VISIBLE);
                        // One format gives the full date followed by the opening suffix for
                        // tv_saleTime; the other gives "MM/dd HH:mm" followed by the release
                        // suffix for tv_fs.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        String d1 = format.format(data.saleTime);
                        tv_saleTime.setText(d1 + "开售");
                        format = new SimpleDateFormat("MM/dd HH:mm");

                        tv_fs.setText(format.format(data.saleTime) + "发售");

                        //判断是否打开了提醒“已设置提醒”
                        boolean openNotify = PixgramResUtils.isOpenNotify(Utils.getApp());
                        if (openNotify) {
                            tv_support.setEnabled(false);
                            tv_support.setText("已设置提醒");
                            iv_status_icon.setVisibility(View.VISIBLE);
                            iv_status_icon.setImageResource(R.drawable.ic_tixing_no);
                        } else {
                            tv_support.setEnabled(true);
                            tv_support.setText("开启发售提醒");
                            iv_status_icon.setVisibility(View.VISIBLE);
                            iv_status_icon.setImageResource(R.drawable.ic_tixing);
                        }

                        if (data.distanceTime > 0) {
                            // Runs for distanceTime milliseconds and ticks once per second. Each
                            // tick has CommonUtils spread the remaining time over the day, hour,
                            // minute and second views.
                            timer = new CountDownTimer(data.distanceTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    CommonUtils.getMinuteSecond(tv_day, tv_hour, tv_m, tv_s, millisUntilFinished);
                                }

                                @Override
                                public void onFinish() {
                                    // On finish it applies the same state as the distanceTime <= 0
                                    // branch below: pre 3 with lotteryPre 2 shows not-drawn, and
                                    // any other pre unlocks the support button. It then posts
                                    // refreshPage to the main thread to reload the server state.
                                    if (data.pre == 3) {
                                        if (data.lotteryPre == 2) {
                                            relative_blur.setVisibility(View.INVISIBLE);
                                            tv_fs.setVisibility(View.GONE);
                                            tv_support.setText("未中签");
                                            tv_support.setEnabled(false);
                                        }
                                    } else {
                                        relative_blur.setVisibility(View.INVISIBLE);
                                        tv_fs.setVisibility(View.GONE);
                                        tv_support.setText("立即支持");
                                        tv_support.setEnabled(true);
                                    }
                                    HandlerUtils.getInstance().postMain(() -> {
                                        refreshPage();
                                    });

                                }
                            };
                            timer.start();
                        } else {
                            if (data.pre == 3) {
                                if (data.lotteryPre == 2) {
                                    relative_blur.setVisibility(View.INVISIBLE);
                                    tv_fs.setVisibility(View.GONE);
                                    tv_support.setText("未中签");
                                    tv_support.setEnabled(false);
                                }
                            } else {
                                relative_blur.setVisibility(View.INVISIBLE);
                                tv_fs.setVisibility(View.GONE);
                                tv_support.setText("立即支持");
                                tv_support.setEnabled(true);
                            }
                        }

                    } else {
                        relative_blur.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Runs after the branches above and overrides them for pre 3. For example saleStatus
            // 0, pre 3, lotteryPre 0 and a past sale time first hide the blur, then this block
            // shows it again and disables the button with the not-yet-open label.
            if (data.pre == 3) {

                if (data.lotteryPre == 2) {

                    relative_blur.setVisibility(View.INVISIBLE);
                    tv_fs.setVisibility(View.GONE);
                    tv_support.setText("未中签");
                    tv_support.setEnabled(false);
                } else if (data.lotteryPre == 5) {
                    relative_blur.setVisibility(View.INVISIBLE);
                    tv_fs.setVisibility(View.GONE);
                    tv_support.setText("结束认购");
                    tv_support.setEnabled(false);
                } else if (data.lotteryPre == 0) {
                    relative_blur.setVisibility(View.VISIBLE);
                    tv_fs.setVisibility(View.GONE);
                    tv_support.setText("未到认购时间");
                    tv_support.setEnabled(false);
                }
            }
        } else {
            // Outside the home entry the price row is hidden, and the button keeps the enabled
            // state and label set above.
            ll_jg.setVisibility(View.GONE);
            relative_blur.setVisibility(View.INVISIBLE);
            tv_fs.setVisibility(View.INVISIBLE);
        }
        // Called last so that its type 2 label wins over the sale-state label.
        setSellBtnData(data);
    }

    private TextView tv_fs;

    @Override
    public void showData(String des) {
        showLayout(0, des, null);
    }

    /**
     * True until the first playList call marks a playing item in the adapter; later calls only
     * refresh the adapter.
     */
    private boolean play_tag = true;
    private List<NFTAlbumBean> dataList;
    /**
     * The full track list that is handed to the player. Positions tapped in the shortened list
     * still match it, because the shortened list is its first five entries.
     */
    private List<NFTAlbumBean> allArr = new ArrayList<>();


    @Override
    public void showData(List<NFTAlbumBean> dataList) {
        // The full list is kept for playback, while the adapter list may be cut down below.
        allArr = dataList;
        this.dataList.clear();
        if (getInt(BuyerAlbumActivity.TYPE) == 2) {
            tv_music_num.setVisibility(View.GONE);
        }

        // Type 2 shows every track. Other types show at most the first five, though the count
        // label still gives the full size. For example, 8 tracks show 5 rows under "共8首". A null
        // or empty list clears the rows and shows "共0首". Type 2 hides the count label.
        if (dataList != null && dataList.size() > 0) {
            tv_music_num.setText("共" + dataList.size() + "首");
            if (getInt(BuyerAlbumActivity.TYPE) == 2) {
                this.dataList.addAll(dataList);
            } else if (dataList.size() > 5) {
                this.dataList.add(dataList.get(0));
                this.dataList.add(dataList.get(1));
                this.dataList.add(dataList.get(2));
                this.dataList.add(dataList.get(3));
                this.dataList.add(dataList.get(4));
            } else {
                this.dataList.addAll(dataList);
            }
            albumAdapter.notifyDataSetChanged();
        } else {
            tv_music_num.setText("共0首");
            albumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires a session, loaded data and a non-empty visible list. It then starts the full list
     * at the tapped position, announces the position through a SessionEvent and opens the player
     * view.
     */
    public void playList(int postion) {
        if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return;
        }
        if (dataList == null) {
            return;
        }
        if (dataBean == null) {
            return;
        }

        if (dataList.isEmpty()) {
            return;
        }
        if (getInt(BuyerAlbumActivity.TYPE) == 2) {//从已买页面跳转过来的，1代表活动款，可以更换封面

            // For an activity CD opened from the purchased list, the bean is flagged so the cover
            // can be changed, and it takes the purchase's castId. This needs listBean to be set.
            if (dataBean.isActivityCd == 1) {
                dataBean.canChangeCover = true;
                dataBean.castId = listBean.castId;
            }
        }
        HomePlayerHelper.addMusicLibAndPlays(allArr, dataBean, postion);
        EventBus.getDefault().post(new SessionEvent(1002, postion));
        showPlayerView();
        if (play_tag) {
            albumAdapter.setPlay(postion);
            play_tag = false;
        }
        albumAdapter.notifyDataSetChanged();
    }

    public void getQueryAccountBalance() {
        // On success cb takes the balance value and the pay-way check runs next. On failure
        // neither step runs, and cb keeps its previous value.
        MarketServiceRepository.getQueryAccountBalance(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                cb = result.getResult().cb;
                cdNftEnablePayWay();
            }
        });
    }

    private String cb;

    private Observer<PlayingMusic> playMusic = new Observer<PlayingMusic>() {
        @Override
        public void onChanged(PlayingMusic playingMusic) {
            // Shows the player's current progress text in the mini bar.
            tv_time.setText(playingMusic.getNowTime());
        }
    };

    private boolean isPlay = false;
    private Observer<ChangeMusic> changeMusic = new Observer<ChangeMusic>() {
        @Override
        public void onChanged(ChangeMusic changeMusic) {
            // Set by the first track change delivered; a track the player already has is delivered
            // when the page starts. The play button uses it to decide whether resuming is allowed.
            isPlay = true;
            // Loads the new track's cover into the mini bar as a circle, with a grey placeholder
            // while it loads.
            Glide.with(BuyerAlbumActivity.this)
                    .asBitmap()
                    .circleCrop()
                    .placeholder(R.drawable.default_pic_gray)
                    .load(changeMusic.getImg())
                    .into(iv_cover);
        }
    };
    public Observer<Boolean> loadRunnable = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            // Shows the spinner while the value is true and re-reads the playing state for the
            // icon.
            pb_loading.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            if (PlayerManager.getInstance().isPlaying()) {
                iv_play.setImageResource(R.drawable.ic_playing);
            } else {
                iv_play.setImageResource(R.drawable.ic_bf);
            }

        }
    };
    public Observer<Boolean> clearMusic = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean) {
            }
        }
    };
    Observer<Boolean> observer = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            // Refreshes the list so its items reflect the new play state. True means paused, so
            // the play icon shows; false shows the playing icon.
            if (albumAdapter != null) {
                albumAdapter.notifyDataSetChanged();
            }
            if (aBoolean) {
                iv_play.setImageResource(R.drawable.ic_bf);
            } else {
                iv_play.setImageResource(R.drawable.ic_playing);
            }
        }
    };

    @Override
    public void resultDigitalDataByCdNft(ArrayList<DigitalCDBean> digitalCDBeans) {
        // A null result is treated as empty, which hides the hobby section.
        if (digitalCDBeans == null) {
            digitalCDBeans = new ArrayList<>();
        }

        int size = digitalCDBeans.size();
        if (size == 0) {
            buyerAlbumDigitalHobbyLL.setVisibility(View.GONE);
        } else {
            buyerAlbumDigitalHobbyLL.setVisibility(View.VISIBLE);
            mDigitalHobbyAdapter.setData(digitalCDBeans);
            // The title uses an HTML font tag to colour the count. For example 3 items render
            // "本期唱片包含3款周边" with "3款" in colour.
            buyerAlbumDigitalHobbyTitleTV.setText(Html.fromHtml("本期唱片包含<font color=\"#E46663\">" + size + "款</font>周边"));
        }

    }

    /**
     * Requires loaded data and a session. The hobby page opens only if the album was bought or the
     * page came from the purchased list; otherwise a toast points the user there.
     */
    private void startDigitalAct() {
        if (dataBean == null) {
            ToastUtils.show("唱片信息获取失败");
            return;
        }
        if (!Session.isSessionOpend()) {
            ToastUtils.show("请先登录");
            return;
        }
        if (dataBean.buyFlag || getInt(BuyerAlbumActivity.TYPE, 0) == 2) {
            DigitalHobbyActivity.launch(getActivity(), getString("id"));
        } else {
            ToastUtils.show("您需购买该唱片后，前往我的唱片内查看~");
        }
    }

    private void setShowAnimation(LinearLayoutCompat v1) {
        // Slides the view in from 500 px to the right while fading it from transparent to opaque
        // over 500 ms. It is made visible right after the animation starts.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v1,
                PropertyValuesHolder.ofFloat("translationX", 500, 0),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        anim.setDuration(500);
        anim.setRepeatCount(0);
        anim.start();
        v1.setVisibility(View.VISIBLE);
    }

    private void showNoticeDialog() {//开启发售提醒
        // The reminder dialog is created once and reused on every later tap.
        if (NoticeBuilder == null) {
            NoticeBuilder = new NoticeDialog.Builder(this);
        }
        NoticeBuilder.show();
    }

    /**
     * Creates one WaitDialog lazily and shows it only when it is not already showing. The order
     * flow and the presenter's loading hooks share this same instance.
     */
    public void showCreateOrderDialog() {
        if (getContext() == null) {
            return;
        }

        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(getContext())
                    .create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }


    private void startingDialog(String msg) {
        if (startingbd == null) {
            // Built once, with a confirm action that opens the order list. Each call replaces the
            // text with the new message before showing.
            startingbd = new StartingDialog.Builder(this).setListener(new StartingDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    startActivity(new Intent(getActivity(), OrderActivity.class));
                }
            });

        }
        startingbd.setContent(msg);
        startingbd.show();
    }

    @Override
    public void showLoading() {
        showCreateOrderDialog();
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

}
