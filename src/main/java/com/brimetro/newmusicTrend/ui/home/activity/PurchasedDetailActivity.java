/*
 * Shows the detail page of one owned album item: it fetches the item by the id passed in the
 * intent, then shows either a web 3D view or a cover image, the edition number, a like toggle and
 * a row of perk tiles. initView reads the extras and wires up the web view and the perk adapter.
 * initData then calls purchaseDetails, which fills dataBean, the playable track list and the perk
 * list from the response. Until that call succeeds, dataBean stays null, so the perk-tap, share
 * and purchase handlers return early. Perk tiles open dialogs or screens that are enabled only
 * when the owned count reaches the tile's required number; adapter callbacks set the flags for the
 * 3D rotation and blockchain-share features.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.databinding.ActivityPurchasedDetailBinding;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper;
import com.brimetro.newmusicTrend.ui.detail.dialog.FansAlbumPayDialog;
import com.brimetro.newmusicTrend.ui.detail.dialog.NewDetailShareDialog2;
import com.brimetro.newmusicTrend.ui.dialog.PurchasedNumDialog;
import com.brimetro.newmusicTrend.ui.dialog.StartingDialog;
import com.brimetro.newmusicTrend.ui.dialog.VoiceRecyclerviewDialog;
import com.brimetro.newmusicTrend.ui.home.adapter.TableAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInKindBean;
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean;
import com.brimetro.newmusicTrend.ui.home.bean.VoiceBean;
import com.brimetro.newmusicTrend.ui.homepage.dialog.DmDialogUtils;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;
import com.brimetro.newmusicTrend.ui.player.activity.MusicPlayerActivity;
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletActivity;
import com.brimetro.newmusicTrend.widget.BrowserView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class PurchasedDetailActivity extends AppActivity<ActivityPurchasedDetailBinding> implements OnItemChildClickListener, OnItemClickListener {

    /**
     * Item id from the "objectId" extra; it is sent with every request and passed to the screens
     * this page opens.
     */
    private String objectId;
    /**
     * Response of the details request; it stays null until purchaseDetails succeeds, and the
     * handlers that need it check for that first.
     */
    private DetailBean dataBean;
    private boolean isInterest;
    /**
     * Lazily built confirm dialog, reused for every order-creation response with code 6010 or
     * 6011.
     */
    private StartingDialog.Builder startingbd;
    private BrowserView web;
    /**
     * Set by the adapter's broadcast callback; the web client reads it when a page load reaches
     * 100% to decide whether to start the 3D rotation.
     */
    private boolean is3DEnable;
    private TableAdapter tableAdapter;
    private List<HomeMusicBean> homeMusicBeanList = new ArrayList<>();
    private VoiceRecyclerviewDialog.Builder voiceDialog;
    /**
     * Set by the adapter's blockchain callback and forwarded as the "isEnable" extra to the
     * blockchain share screen.
     */
    private boolean isBlockchain;
    private DmDialogUtils dmDialogUtils;
    /**
     * Number of copies the user holds, from the details response. Each perk tile is enabled when
     * this is at least the tile's num.
     */
    private int haveCount = 0;
    private PurchasedNumDialog.Builder purchasedDialog;
    /**
     * Defaults to 0 when the extra is absent; 0 enables the buy button and any other value
     * disables it.
     */
    private int isAirDrop;
    /**
     * Perk entries parsed from the JSON string in the details response. Entries are indexed by the
     * same position as the adapter data in onItemClick.
     */
    private List<PrizeInKindBean> prizeInKind = new ArrayList<>();
    private String musicName = "";
    private boolean isMusicPlay = true;
    /**
     * Edition number shown after "#". The intent value wins, the response value fills it only when
     * the extra is absent, and picking an edition in the number dialog overwrites it.
     */
    private String numbers = null;
    /**
     * Formats prices with at most two decimals and drops trailing zeros, e.g. 19.90 becomes "19.9"
     * and 20.00 becomes "20".
     */
    private DecimalFormat dfs = new DecimalFormat("0.##");

    @Override
    protected ActivityPurchasedDetailBinding getViewBind() {
        return ActivityPurchasedDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The extras are read before anything else because objectId goes into the web address
        // built below and numbers decides whether the response value is used.
        objectId = getIntent().getStringExtra("objectId");
        isAirDrop = getIntent().getIntExtra("isAirDrop", 0);
        numbers = getIntent().getStringExtra("numbers");
        mBD.linerBottom.setBackgroundColor(
                getResources().getColor(R.color.color_0F0F0F)
        );

        // The button's enabled state and its fill colour are set together, so a grey button is
        // always a disabled button that delivers no clicks.
        if (isAirDrop == 0) {
            mBD.tvGoBuy.setEnabled(true);
            mBD.tvGoBuy.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FF4B4D")).intoBackground();
        } else {
            mBD.tvGoBuy.setEnabled(false);
            mBD.tvGoBuy.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#7C7C7C")).intoBackground();
        }

        setOnClickListener(R.id.back, R.id.share, R.id.relative_num, R.id.iv_like, R.id.tv_go_buy, R.id.liner_play);

        web = findViewById(R.id.web);
        web.setBackgroundColor(Color.TRANSPARENT);
        // The bridge object must be registered before the page loads so that page scripts can see
        // it under "pixbeJsHandler".
        web.addJavascriptInterface(new PixBeHandleJSInterface(this), "pixbeJsHandler");
        // The page is requested for this item's id through BrowserView's encrypted-url loader.
        web.loadEncryptUrl("https://album.example/3DAlbum?cdNftId=" + objectId, this);
        web.setBrowserChromeClient(new BrowserView.BrowserChromeClient(web) {

            //网页加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The rotation starts only when loading completes and the adapter has already
                // flagged the feature. The 1000 ms delay gives the page script time to settle
                // before open3DRotate is called; if the flag is set after loading has finished,
                // nothing triggers until the next load reaches 100%.
                if (newProgress == 100 && is3DEnable) {
                    postDelayed(() -> web.loadUrl("javascript:open3DRotate()"),1000);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBD.tableRecyclerview.setLayoutManager(linearLayoutManager);
        // Perk tiles scroll horizontally; taps go to onItemClick, and the adapter's two callbacks
        // set the feature flags used by the web view and the blockchain share screen.
        tableAdapter = new TableAdapter(this);
        mBD.tableRecyclerview.setAdapter(tableAdapter);
        tableAdapter.setOnItemClickListener(this);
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
    }

    @Override
    protected void initData() {
        purchaseDetails();
    }

    /**
     * Fetches the item details and, on success, fills the page. When threeDimensionsSwitch is 1
     * the web view is shown; otherwise the static cover is shown. It also copies the response into
     * the fields used later: the owned count, the edition number, the liked state, the track list
     * and the perk list. A failed response changes nothing, so dataBean stays null.
     */
    public void purchaseDetails() {
        NFTServiceRepository.purchaseDetailsNew(this, objectId, new DataResult.Result<DetailBean>() {
            @Override
            public void onResult(@NotNull DataResult<DetailBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    dataBean = result.getResult();
                    if (dataBean.threeDimensionsSwitch == 1) {
                        mBD.web.setVisibility(View.VISIBLE);
                        mBD.linerNo3d.setVisibility(View.GONE);
                    } else {
                        mBD.web.setVisibility(View.GONE);
                        mBD.linerNo3d.setVisibility(View.VISIBLE);
                        GlideUtils.loadPicToImageView(PurchasedDetailActivity.this, dataBean.nftCover, mBD.ivCover);
                    }

                    haveCount = dataBean.haveCount;
                    mBD.tvName.setText(dataBean.name);
                    mBD.tvName2.setText(dataBean.name);
                    mBD.tvShow2.setText(dataBean.show);
                    if (numbers == null) {
                        numbers = dataBean.numbers;
                    }
                    mBD.tvCastNum.setText("#" + numbers);
                    isInterest = dataBean.IsInterest;
                    if (isInterest) {
                        mBD.ivLike.setImageResource(R.mipmap.ysc);
                    } else {
                        mBD.ivLike.setImageResource(R.mipmap.sc);
                    }

                    // Each track becomes a HomeMusicBean. The singer is read from collectMusic at
                    // the same index, so that list must hold at least as many entries as
                    // cdNftMusicLists. The finished list goes to the player helper, and the player
                    // screen opens right away; with no tracks, neither step happens.
                    if (dataBean.cdNftMusicLists != null && dataBean.cdNftMusicLists.size() != 0) {
                        for (int i = 0; i < dataBean.cdNftMusicLists.size(); i++) {
                            HomeMusicBean homeMusicBean = new HomeMusicBean();
                            homeMusicBean.id = dataBean.cdNftMusicLists.get(i).id;
                            homeMusicBean.musicEncodeUrl = dataBean.cdNftMusicLists.get(i).musicEncodeUrl;
                            homeMusicBean.name = dataBean.cdNftMusicLists.get(i).name;
                            homeMusicBean.nftCover = dataBean.cdNftMusicLists.get(i).nftCover;
                            homeMusicBean.sign = dataBean.cdNftMusicLists.get(i).sign;
                            homeMusicBean.singer = dataBean.collectMusic.get(i).singerName;
                            homeMusicBean.cdNftId = dataBean.cdNftId;
                            homeMusicBeanList.add(homeMusicBean);
                        }
                        HomePlayerHelper.transformNftMusic(homeMusicBeanList);
                        MusicPlayerActivity.start(PurchasedDetailActivity.this);
                    }

                    // prizeInKind arrives as a JSON string that must hold an array; Gson throws on
                    // any other shape. Each element becomes one PrizeInKindBean, and the owned
                    // count goes to the adapter with the list so it can show which tiles are
                    // unlocked.
                    if (dataBean.prizeInKind != null) {
                        JsonArray jsonArray = JsonParser.parseString(dataBean.prizeInKind).getAsJsonArray();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            prizeInKind.add(new Gson().fromJson(jsonArray.get(i), PrizeInKindBean.class));
                        }
                        tableAdapter.setList(prizeInKind);
                        tableAdapter.setHaveCount(haveCount);
                    }
                    musicName = dataBean.name;
                }
            }
        });
    }

    /**
     * Posts one danmaku message for this item. On success, the page script is told to reload its
     * danmaku and a toast confirms; on failure, the server's code or message is toasted.
     */
    public void addDanmaku(String content) {
        NFTServiceRepository.addDanmaku(this, objectId, content, new DataResult.Result<String>() {
            @Override
            public void onResult(@NotNull DataResult<String> result) {
                if (result.getResponseStatus().isSuccess()) {
                    web.loadUrl("javascript:refreshDanMu()");
                    ToastUtils.show("发送成功");
                } else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * The liked flag and icon change only after the server confirms, so the icon keeps showing the
     * last confirmed state. delCollection works the same way with the opposite values.
     */
    public void addCollection() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("cdNftId", objectId);
        NFTServiceRepository.addCollection(this, hashMap, new DataResult.Result<Object>() {
            @Override
            public void onResult(@NonNull DataResult<Object> result) {
                if (result.getResponseStatus().isSuccess()) {
                    isInterest = true;
                    mBD.ivLike.setImageResource(R.mipmap.ysc);
                }
            }
        });
    }

    public void delCollection() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("cdNftId", objectId);
        NFTServiceRepository.delCollection(this, hashMap, new DataResult.Result<Object>() {
            @Override
            public void onResult(@NonNull DataResult<Object> result) {
                if (result.getResponseStatus().isSuccess()) {
                    isInterest = false;
                    mBD.ivLike.setImageResource(R.mipmap.sc);
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                share();
                break;
            case R.id.relative_num:
                PurchasedNumDialog();
                break;
            case R.id.iv_like:
                // The current isInterest value chooses the request; it flips only in the success
                // callbacks, so a second tap before the reply arrives sends the same request
                // again.
                if (isInterest) {
                    delCollection();
                } else {
                    addCollection();
                }
                break;
            case R.id.tv_go_buy:
                // Opens the buying page for the same item; this branch cannot fire while the
                // airdrop state keeps the button disabled.
                startActivity(new Intent(PurchasedDetailActivity.this, AlbumDetailActivity.class).putExtra("objectId", objectId));
                break;
            case R.id.liner_play:
                playList();
                break;
        }
    }

    /**
     * With no tracks loaded, it shows a toast and stops. Otherwise it posts session event 1002
     * before showing the player view.
     */
    private void playList() {
        if (homeMusicBeanList.size() == 0) {
            ToastUtils.show("暂无歌曲");
            return;
        }
        EventBus.getDefault().post(new SessionEvent(1002));
        showPlayerView();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both the adapter data and prizeInKind are indexed by the tapped position, so they must
        // hold the same entries in the same order, as purchaseDetails sets them. Each tile type is
        // unlocked when haveCount >= num; the !(haveCount < num) form used below means the same
        // thing. For example, holding 3 copies against a tile needing 5 gives false.
        if (adapter == tableAdapter) {
            if (dataBean == null) {
                return;
            }
            switch (tableAdapter.getData().get(position).type) {
                case "1":
                    // The danmaku dialog is created once and reused; each tap resets its enabled
                    // state, required count and title, then attaches the listener that sends the
                    // entered text.
                    if (dmDialogUtils == null) {
                        dmDialogUtils = new DmDialogUtils(this, R.style.BottomDialog2);
                    }
                    if (haveCount >= tableAdapter.getData().get(position).num) {
                        dmDialogUtils.setEnabled(true, tableAdapter.getData().get(position).num, dataBean.name, "");
                    } else {
                        dmDialogUtils.setEnabled(false, tableAdapter.getData().get(position).num, dataBean.name, "");
                    }
                    dmDialogUtils.show();
                    dmDialogUtils.setListener(text -> {
                        addDanmaku(text);
                    });
                    break;
                case "2":
                case "7":
                case "8":
                case "9":
                    // Tiles of these types with no linked resources do nothing when tapped.
                    if (prizeInKind.get(position).linkedResources.size() == 0) {
                        return;
                    }
                    startActivity(new Intent(this, PortraitListActivity.class).putExtra("isEnable",
                            !(haveCount < tableAdapter.getData().get(position).num)).putExtra("musicName", musicName).putExtra("prizeInKindBean", prizeInKind.get(position)));
                    break;
                case "4":
                    // The blockchain share screen gets the current edition number, so a number
                    // picked in the dialog is passed on instead of the response value.
                    startActivity(new Intent(this, BlockchainShareActivity.class)
                            .putExtra("name",dataBean.name)
                            .putExtra("imgUrl", dataBean.nftCover)
                            .putExtra("hold", dataBean.idolName)
                            .putExtra("blockchain", dataBean.blockchain)
                            .putExtra("blockchainTime", dataBean.blockchainTime)
                            .putExtra("show", dataBean.show)
                            .putExtra("numbers", numbers)
                            .putExtra("typeName", prizeInKind.get(position).typeName)
                            .putExtra("num", prizeInKind.get(position).num)
                            .putExtra("isEnable",isBlockchain));
                    break;
                case "5":
                    startActivity(new Intent(this, PortraitVideoListActivity.class).putExtra("isEnable",
                            !(haveCount < tableAdapter.getData().get(position).num)).putExtra("musicName", musicName).putExtra("prizeInKindBean",prizeInKind.get(position)));
                    break;
                case "6":
                    VoiceRecyclerviewDialog(!(haveCount < tableAdapter.getData().get(position).num), dataBean.idolHeadUrl, dataBean.name, tableAdapter.getData().get(position).num, tableAdapter.getData().get(position).typeName,prizeInKind.get(position));
                    break;
            }
        }
    }

    /**
     * Builds the edition picker once for this item and reuses it. Picking an index stores it in
     * numbers as text and updates the "#" label, e.g. index 12 shows "#12".
     */
    private void PurchasedNumDialog() {
        if (purchasedDialog == null) {
            purchasedDialog = new PurchasedNumDialog.Builder(this, objectId).setListener(new PurchasedNumDialog.OnListener() {
                @Override
                public void onSelected(int index) {
                    numbers = index + "";
                    mBD.tvCastNum.setText("#" + index);
                }
            });
        }
        purchasedDialog.show();
    }

    /**
     * Asks the server whether this item may be shared. When shareFlag is 1, the loading dialog is
     * shown while the cover is loaded as a Bitmap. Once the image is ready, the share dialog opens
     * with the image, the item, its actual price and a share address built from cdNftId and the
     * current account. Every load outcome hides the loading dialog. Any other flag, or a failed
     * query, shows the same refusal toast.
     */
    public void share() {
        if (dataBean == null) {
            return;
        }
        MusicServiceRepository.Companion.queryMusicFlagVo(this, String.valueOf(dataBean.cdNftId), "", 0, new DataResult.Result<ShareBean>() {
            @Override
            public void onResult(@NotNull DataResult<ShareBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult().shareFlag == 1) {
                        showDialog();
                        GlideApp.with(PurchasedDetailActivity.this)
                                .asBitmap()
                                .load(dataBean.nftCover)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        hideDialog();
                                        String url = "https://album.example/digital_album?cdNftId=" + dataBean.cdNftId + "&account=" + Session.tryToGetAccount();
                                        new NewDetailShareDialog2.Builder(PurchasedDetailActivity.this, dataBean, resource, url,dataBean.getActualPrice()).show();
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
     * Applies the sale checks in order. Status 1 and status 2 each show their own toast.
     * Otherwise, realNameBuy 0 opens the purchase dialog directly, and realNameBuy 1 opens it only
     * when the wallet certification check returns true; other realNameBuy values do nothing.
     */
    private void sellMusic() {
        if (dataBean == null) {
            return;
        }
        if (dataBean.saleStatus == 1) {
            ToastUtils.show("当前唱片已售罄");
        } else if (dataBean.saleStatus == 2) {
            ToastUtils.show("当前唱片已停售");
        } else {
            if (dataBean.realNameBuy == 0) {
                showBuyDialog();
            } else if (dataBean.realNameBuy == 1) {
                if (MyWalletActivity.showFirstCertificationDialog(this, true)) {
                    showBuyDialog();
                }
            }
        }
    }

    /**
     * When a quantity is chosen, the dialog is closed, a loading dialog is shown and an order is
     * created for this item and account. The order type is 1 and the request is marked as coming
     * from this platform, not from H5.
     */
    private void showBuyDialog() {
        FansAlbumPayDialog.Builder builder = new FansAlbumPayDialog.Builder(this, dataBean);
        builder.setOnItemClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer count) {
                showDialog();
                builder.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("cdNftId", objectId);
                map.put("platform", 1);//1:安卓2：ios
                map.put("formH5", 0);//是否H5来源0：非H5来源  1：H5来源
                map.put("count", count);//购买数量
                map.put("account", Session.tryToGetAccount());//买家账户
                map.put("orderType", 1);
                NFTServiceRepository.crateOrder(PurchasedDetailActivity.this, map, new DataResult.Result<PayBean2>() {
                    @Override
                    public void onResult(@NotNull DataResult<PayBean2> resultCrateOrder) {
                        if (resultCrateOrder.getResponseStatus().isSuccess()) {
                            // The amount is divided by 100 before formatting, e.g. 1990 becomes
                            // "19.9" and 2000 becomes "20". The order result and its close time go
                            // on to the payment screen.
                            OrderPayActivity.launch(PurchasedDetailActivity.this, dataBean.name, dfs.format(Float.valueOf(resultCrateOrder.getResult().getAmount()) / 100), objectId, count, resultCrateOrder.getResult(), resultCrateOrder.getResult().getOrderCloseTime(), false, 2);//下单
                        } else if (resultCrateOrder.getResponseStatus().getResponseCode().equals("6010")) {
                            startingDialog(resultCrateOrder.getResponseStatus().getResponseCodeOrMsg());
                        } else if (resultCrateOrder.getResponseStatus().getResponseCode().equals("6011")) {
                            startingDialog(resultCrateOrder.getResponseStatus().getResponseCodeOrMsg());
                        } else {
                            ToastUtils.show(resultCrateOrder.getResponseStatus().getResponseCodeOrMsg());
                        }
                        // The loading dialog is hidden after every branch, including success and
                        // the 6010/6011 dialogs.
                        hideDialog();
                    }
                });
                return null;
            }
        });
        builder.show();
    }

    /**
     * The dialog is built once; each call replaces its text with the server's code or message.
     * Confirming opens the order list screen.
     */
    private void startingDialog(String responseCodeOrMsg) {
        if (startingbd == null) {
            startingbd = new StartingDialog.Builder(this).setListener(new StartingDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    startActivity(new Intent(PurchasedDetailActivity.this, OrderActivity.class));
                }
            });
        }
        startingbd.setContent(responseCodeOrMsg);
        startingbd.show();
    }

    private void VoiceRecyclerviewDialog(boolean isEnable, String idolHeadUrl, String name, int num, String typeName,PrizeInKindBean bean) {
        // The dialog is built anew on each call so it reflects the tapped perk.
        voiceDialog = new VoiceRecyclerviewDialog.Builder(this, isEnable, idolHeadUrl, name,num,typeName,bean).setListener(new VoiceRecyclerviewDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, List<VoiceBean> data) {

            }
        });
        voiceDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When isMusicPlay is false, playback is paused if running, the player helper's list is
        // removed and session event 1011 is posted. super.onDestroy runs first either way.
        if (!isMusicPlay) {
            if (PlayerManager.getInstance().isPlaying()) {
                PlayerManager.getInstance().pauseAudio();
            }
            HomePlayerHelper.remove();
            org.simple.eventbus.EventBus.getDefault().post(new SessionEvent(1011));
        }
    }

    /**
     * The bridge registered with the web view under "pixbeJsHandler"; it reaches the activity
     * through a WeakReference.
     */
    public class PixBeHandleJSInterface {
        WeakReference<PurchasedDetailActivity> fragmentWeakReference;

        public PixBeHandleJSInterface(PurchasedDetailActivity fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }
    }
}
