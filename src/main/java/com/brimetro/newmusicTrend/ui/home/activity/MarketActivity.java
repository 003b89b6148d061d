/*
 * Shows one market listing of a record and lets the user play its tracks, buy it, report its
 * seller or open its collectibles. On each resume loadDetail fetches the listing for the id read
 * in initData, and setData fills the header, detail bars, track list, collectible strip and buy
 * button, then starts the back-story request and the web description. The loaded MarketDetailBean
 * is held in marketDetailBean and read by every click path afterwards. Most click paths first
 * require an open session and send the user to sign-in otherwise. Playing a track hands the shown
 * track list to HomePlayerHelper and posts a SessionEvent.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.base.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.SettingBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.manager.LoginHelper;
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper;
import com.brimetro.newmusicTrend.ui.dialog.MarketMusicDialog;
import com.brimetro.newmusicTrend.ui.dialog.OneOrderDialog;
import com.brimetro.newmusicTrend.ui.home.adapter.BuyerAlbumAdapter;
import com.brimetro.newmusicTrend.ui.home.adapter.BuyerDigitalHobbyAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean;
import com.brimetro.newmusicTrend.ui.nftcd.activity.DigitalHobbyActivity;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView;
import com.brimetro.newmusicTrend.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MarketActivity extends AppActivity implements StatusAction {
    /**
     * Intent key for the int passed to start; the value 2 makes the album adapter run in its
     * from-buy mode and lets the collectibles screen open without buyFlag.
     */
    private static final String TYPE = "type";
    private NFTCDPlayerBgView homeTopView;
    private TextView tvPrice, tvBannerTitle, tvSingerName, tvMusicNum;
    private LinearLayout buyerAlbumDigitalHobbyLL;
    private TextView buyerAlbumDigitalHobbyTitleTV;
    private BuyerDigitalHobbyAdapter mDigitalHobbyAdapter;
    private TextView tvSupport;

    private SettingBar tvAddress, tvAccount, tvSellNum, tvNum, tvPublisher, tvMusicHallName, tv_circulation;
    private TextView tvCastNum;
    private WebView webView;
    /**
     * Goods id taken from the "id" extra in initData; sent to getMarketGoodsInfoById and copied
     * into the loaded bean's goodsId.
     */
    private String cdId;
    /**
     * Stays null until the first successful load reaches setData, and is replaced on every later
     * successful load.
     */
    private MarketDetailBean marketDetailBean = null;
    /**
     * Built on the first report tap and reused for later taps.
     */
    private BottomSheetDialog reportDialog;
    private BuyerAlbumAdapter albumAdapter;
    private TextView tv_content;
    private OneOrderDialog.Builder oneBuilder;
    /**
     * The same list instance is given to albumAdapter and to HomePlayerHelper; setData clears and
     * refills it in place instead of assigning a new list.
     */
    private List<NFTAlbumBean> dataList;
    /**
     * True until the first track is played; after that playList no longer calls setPlay and only
     * refreshes the adapter. The listener parameter of the same name shadows this field.
     */
    private boolean play_tag = true;

    /**
     * The id and type extras are read back by getString("id") in initData and by getInt(TYPE) in
     * setData and startDigitalAct.
     */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, MarketActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_support);
        homeTopView = findViewById(R.id.home_top_view);
        tvPrice = findViewById(R.id.tv_price);
        tvBannerTitle = findViewById(R.id.tv_banner_title);
        tvSingerName = findViewById(R.id.tv_singer_name);
        tvMusicNum = findViewById(R.id.tv_music_num);
        // 数字收藏
        buyerAlbumDigitalHobbyLL = findViewById(R.id.buyerAlbumDigitalHobbyLL);
        buyerAlbumDigitalHobbyTitleTV = findViewById(R.id.buyerAlbumDigitalHobbyTitleTV);
        RecyclerView buyerAlbumDigitalHobbyRecView = findViewById(R.id.buyerAlbumDigitalHobbyRecView);
        tvSupport = findViewById(R.id.tv_support);
        // Gives the header view this activity's lifecycle so it can follow the activity's state.
        homeTopView.bindLifecycle(getLifecycle());
        tvAddress = findViewById(R.id.tv_address);
        tvCastNum = findViewById(R.id.tv_castNum);
        tvAccount = findViewById(R.id.tv_account);
        tvSellNum = findViewById(R.id.tv_sellNum);
        tvNum = findViewById(R.id.tv_num);
        tvPublisher = findViewById(R.id.tv_publisher);
        iv_cover = findViewById(R.id.iv_cover);
        tvMusicHallName = findViewById(R.id.tv_musicHallName);
        RecyclerView bankAlbumRecView = findViewById(R.id.recycler_view);
        tv_circulation = findViewById(R.id.tv_circulation);
        tv_content = findViewById(R.id.tv_content);
        webView = findViewById(R.id.webView);
        //设置专辑歌曲
        dataList = new ArrayList<>();
        // Starts empty and is filled by setData once the listing arrives.
        albumAdapter = new BuyerAlbumAdapter(getContext(), dataList, false, R.layout.item_buyer_album_layout_view);
        albumAdapter.setIsBuy(false);
        bankAlbumRecView.setLayoutManager(new LinearLayoutManager(this));
        bankAlbumRecView.setAdapter(albumAdapter);

        // 数字收藏
        mDigitalHobbyAdapter = new BuyerDigitalHobbyAdapter(getContext(), R.layout.item_buyer_digital_hobby);
        buyerAlbumDigitalHobbyRecView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Every item opens the same collectibles screen; the clicked position is not used.
        mDigitalHobbyAdapter.setOnItemClickListener((adapter, itemView, position) -> startDigitalAct());
        buyerAlbumDigitalHobbyRecView.setAdapter(mDigitalHobbyAdapter);

        // A play_tag of true plays the tapped track; false runs the buy path, which proceeds only
        // for a signed-in user when the listing is loaded with status 1 and the certification
        // check passes.
        albumAdapter.setClickPlayListener(new BuyerAlbumAdapter.ClickPlayListener() {
            @Override
            public void onClick(View view, int position, boolean play_tag) {
                if (play_tag) {
                    playList(position);
                    albumAdapter.notifyDataSetChanged();
                } else {
                    if (!Session.isSessionOpend()) {
                        LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
                        return;
                    }
                    if (marketDetailBean != null) {
                        if (marketDetailBean.status == 1) {
                            if (MyWalletActivity.showFirstCertificationDialog(getContext(), true)) {
                                if (marketDetailBean != null) {
                                    ConfirmOrderActivity.start(MarketActivity.this, marketDetailBean);
                                }
                            }
                        }
                    }

                }
            }
        });
        // Routes these views to onClick below.
        setOnClickListener(R.id.tv_music_num, R.id.tv_sellNum, R.id.tv_music_num, R.id.tv_account);
        // The web view is configured here, before setData calls loadUrl on it.
        setSetting();
    }

    /**
     * Returns quietly on an empty list. A non-empty list implies a loaded listing, because only
     * setData fills dataList and it sets marketDetailBean first, so the bean fields read below are
     * available. The ListBean carries the singer, cover and cdNftId that the player helper
     * receives along with the tracks and the start position.
     */
    public void playList(int postion) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return;
        }
        NFTAlbumListBean.ListBean nftAlbumBean = new NFTAlbumListBean.ListBean();
        nftAlbumBean.showName = marketDetailBean.singer;
        nftAlbumBean.nftImage = marketDetailBean.nftImage;
        nftAlbumBean.cdNftId = marketDetailBean.cdNftId;
        HomePlayerHelper.addMusicLibAndPlays(dataList, nftAlbumBean, postion);
        EventBus.getDefault().post(new SessionEvent(1002));

        //播放动画
        if (play_tag) {
            albumAdapter.setPlay(postion);
            play_tag = false;
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Enables JavaScript, DOM storage, file access and image loading for the description page.
     */
    private void setSetting() {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);//设置支持javascript脚本
        settings.setLoadsImagesAutomatically(true);//设置支持图片加载
        settings.setDomStorageEnabled(true);//设置可以使用localStorage
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Mixed-content mode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.black;
    }

    /**
     * Fetching on every resume means that returning to this screen refreshes the status, button
     * and lists from the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    private void loadDetail() {
        // On success the status layout is cleared before the data is bound; on failure the error
        // view offers a retry.
        MarketServiceRepository.getMarketGoodsInfoById(this, cdId, new DataResult.Result<MarketDetailBean>() {
            @Override
            public void onResult(DataResult<MarketDetailBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    showComplete();
                    setData(result.getResult());
                } else {
                    showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry shows the loading state again and rereads the id before
                            // requesting the listing once more.
                            initData();
                            loadDetail();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills only the back-story text; a failed request leaves that text unchanged.
     */
    private void getBackStory() {
        MarketServiceRepository.queryCdNftDetailById(this, marketDetailBean.cdNftId, new DataResult.Result<MarketDetailBean>() {
            @Override
            public void onResult(DataResult<MarketDetailBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    tv_content.setText(result.getResult().backStory + "");
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // This sign-in check applies to every id handled below, including the report action.
        if (!Session.isSessionOpend()) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_support) {
            // ConfirmOrderActivity opens only when showFirstCertificationDialog returns true and
            // the listing has loaded.
            if (MyWalletActivity.showFirstCertificationDialog(getContext(), true)) {
                if (marketDetailBean != null) {
                    ConfirmOrderActivity.start(this, marketDetailBean);
                }
            }
        } else if (id == R.id.tv_sellNum) {
            getQualifications();
        } else if (id == R.id.tv_music_num) {
            if (dataList == null) {
                ToastUtils.show("数据有误，请退出重试");
            }
        } else if (id == R.id.tv_account) {
            if (marketDetailBean == null) {
                ToastUtils.show("唱片信息获取失败");
                return;
            }
            String myAccount = Session.tryToGetAccount();
            // Reporting is offered only when the signed-in account differs from the listing's
            // account; a null account also falls through to the cannot-report-yourself toast.
            if (myAccount != null && !myAccount.equals(marketDetailBean.account)) {
                if (reportDialog == null) {
                    reportDialog = new BottomSheetDialog(MarketActivity.this);
                    reportDialog.setContentView(R.layout.dialog_report);
                    reportDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> reportDialog.dismiss());
                    // The handler reads marketDetailBean when it is tapped, so after a reload it
                    // reports the account of the current listing.
                    reportDialog.findViewById(R.id.tv_report).setOnClickListener(v -> {
                        MarketServiceRepository.reportNikeName(MarketActivity.this, marketDetailBean.account, result -> {
                            if (result.getResponseStatus().isSuccess()) {
                                ToastUtils.show("举报成功！");
                            } else {
                                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                            }
                        });
                        // The sheet closes right away; the toast for the report result appears
                        // when the request returns.
                        reportDialog.dismiss();
                    });
                }
                reportDialog.show();
            } else {
                ToastUtils.show("不能举报你自己");
            }
        }
    }

    @Override
    protected void initData() {
        showDefaultLoading();
        // Must run before loadDetail, which sends cdId to the server.
        cdId = getString("id");
    }

    ImageView iv_cover;

    private void setData(MarketDetailBean bean) {
        marketDetailBean = bean;
        getBackStory();
        // Clearing first stops a reload on resume from appending the same tracks again.
        dataList.clear();
        webView.loadUrl(CommonUtils.addUrlParameter("https://app.example/description", "NFTID", bean.cdNftId));
        // Stores the listing id on the bean, so the bean passed to ConfirmOrderActivity and the
        // dialogs carries it.
        marketDetailBean.goodsId = cdId;
        // The music hall bar is made visible only for a non-empty name, and nothing here hides it
        // again.
        if (!TextUtils.isEmpty(marketDetailBean.musicHallName)) {
            tvMusicHallName.setVisibility(View.VISIBLE);
            tvMusicHallName.setRightText(marketDetailBean.musicHallName);
        }
        homeTopView.setTypeAndData(0, bean.nftImage);
        tvPrice.setText("¥ " + bean.getActualPrice());
        tvBannerTitle.setText(bean.cdNftName);
        tvSingerName.setText(bean.showName);
        tvAddress.setRightText(bean.contractAddress);
        // A fancyNumberType of 1 colours the cast number and shows the extra icon; other values
        // leave both as they already are.
        if (bean.fancyNumberType == 1) {
            tvCastNum.setTextColor(Color.parseColor("#FFAA00"));
            findViewById(R.id.iv_beauty).setVisibility(View.VISIBLE);
        }
        tvCastNum.setText("#" + bean.castNum);
        tvAccount.setRightText(bean.accountName);
        tvSellNum.setRightText(bean.sellNum + "份");
        tvNum.setRightText(bean.num);
        tvPublisher.setRightText(bean.publisher);
        tv_circulation.setRightText(bean.circulationNum);
        // At most five tracks are listed while the label counts them all: for 8 tracks the label
        // shows 8, and dataList gets indices 0 to 4; for 3 tracks all three are added.
        if (bean.cdNftMusicList != null && bean.cdNftMusicList.size() > 0) {
            tvMusicNum.setText("共" + bean.cdNftMusicList.size() + "首");
            if (bean.cdNftMusicList.size() > 5) {
                dataList.add(bean.cdNftMusicList.get(0));
                dataList.add(bean.cdNftMusicList.get(1));
                dataList.add(bean.cdNftMusicList.get(2));
                dataList.add(bean.cdNftMusicList.get(3));
                dataList.add(bean.cdNftMusicList.get(4));
            } else {
                dataList.addAll(bean.cdNftMusicList);
            }
            albumAdapter.setIsFromBuy(getInt(TYPE) == 2);
        } else {
            tvMusicNum.setText("共0首");
            albumAdapter.notifyDataSetChanged();
        }

        // 数字收藏
        mDigitalHobbyAdapter.clearData();
        if (bean.cdNftDigitalList != null && bean.cdNftDigitalList.size() > 0) {
            buyerAlbumDigitalHobbyLL.setVisibility(View.VISIBLE);
            mDigitalHobbyAdapter.addData(bean.cdNftDigitalList);
            // The collectible count is drawn in the highlight colour inside the title through
            // Html.fromHtml.
            buyerAlbumDigitalHobbyTitleTV.setText(
                    Html.fromHtml("本期唱片包含<font color=\"#E46663\">" + bean.cdNftDigitalList.size() + "款</font>周边"));
        } else {
            buyerAlbumDigitalHobbyLL.setVisibility(View.GONE);
        }


        // The button is clickable only for status 1; statuses 2, 3 and 4 each get their own label,
        // and any other value leaves it unclickable with its current text.
        tvSupport.setClickable(false);
        if (bean.status == 1) {
            tvSupport.setClickable(true);
        } else if (bean.status == 2) {
            tvSupport.setText("当前唱片已下架");
        } else if (bean.status == 3) {
            tvSupport.setText("当前唱片正在交易中");
        } else if (bean.status == 4) {
            tvSupport.setText("当前唱片已售出");
        }
    }

    /**
     * Checks run in order: a loaded listing, then an open session, then ownership.
     */
    private void startDigitalAct() {
        if (marketDetailBean == null) {
            ToastUtils.show("唱片信息获取失败");
            return;
        }

        if (!Session.isSessionOpend()) {
            ToastUtils.show("请先登录");
            return;
        }
        // Opening needs either buyFlag on the listing or a launch with type 2; otherwise the user
        // is told to buy the record first.
        if (!marketDetailBean.buyFlag && getInt(TYPE, 0) != 2) {
            ToastUtils.show("您需购买该唱片后，前往我的唱片内查看~");
            return;
        }
        DigitalHobbyActivity.launch(getActivity(), marketDetailBean.cdNftId);

    }

    @Override
    public StatusLayout getStatusLayout() {
        return findViewById(R.id.status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market;
    }

    /**
     * Shows a progress dialog for the duration of the request. The result text goes through
     * Boolean.parseBoolean, so only "true" in any letter case opens OneOrderDialog; any other
     * text, and null, opens MarketMusicDialog. A failed request shows its code or message instead
     * of a dialog.
     */
    public void getQualifications() {
        showDialog();
        MarketServiceRepository.getQualifications(this, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                if (Boolean.parseBoolean(result.getResult())) {
                    oneBuilder = new OneOrderDialog.Builder(this, marketDetailBean, false);
                    oneBuilder.show();
                } else {
                    new MarketMusicDialog.Builder(this, marketDetailBean.cdNftId).show();
                }
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }
}
