/*
 * Lists the songs of one NFT album and lets the user play them or buy the album. The album id, a
 * bought flag and the album bean arrive as Intent extras and are read in createAdapter; loadData
 * fetches the songs for that id. A row tap with isPlay true queues the list through
 * HomePlayerHelper on a worker thread. Otherwise the tap passes login and sold-out checks and
 * opens a reused pay dialog, which creates an order and opens OrderPayActivity. While the screen
 * is resumed it observes the player's pause state and redraws the rows when that state changes.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppListActivity;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.manager.LoginHelper;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper;
import com.brimetro.newmusicTrend.ui.home.adapter.BuyerAlbumAdapter;
import com.brimetro.newmusicTrend.ui.nftcd.dialog.NFTCDPayNewDialog;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.utils.HandlerUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 全部歌曲列表
 */
public class AllMusicListActivity extends AppListActivity<NFTAlbumBean> {
    public static String NFTCDID= "nftCdId";
    public static String ISBUY="isBuy";
    public static String DATABEAN="dataBean";
    BuyerAlbumAdapter adapter;
    NFTAlbumListBean.ListBean dataBean;
    boolean isBuy;
    NFTCDPayNewDialog.Builder nftcdPayDialog;
    /**
     * Keeps at most two decimals and drops trailing zeros. For example, 1999 / 100 shows as 19.99
     * and 2000 / 100 shows as 20.
     */
    private DecimalFormat dfs = new DecimalFormat("0.##");
    /**
     * Stays empty until createAdapter reads the extra, and it is the id that loadData sends.
     */
    String nftCdId="";

    public static void start(Context context,String nftCdId,boolean isBuy,NFTAlbumListBean.ListBean dataBean){
        Intent intent = new Intent(context,AllMusicListActivity.class);
        intent.putExtra(NFTCDID,nftCdId);
        intent.putExtra(ISBUY,isBuy);
        intent.putExtra(DATABEAN,dataBean);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The extras are read here, before the click listener below can reach dataBean or isBuy.
        nftCdId = getIntent().getStringExtra(NFTCDID);
        isBuy = getIntent().getBooleanExtra(ISBUY,false);
        dataBean = getIntent().getParcelableExtra(DATABEAN);
        getmRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 20dp on both sides, whatever its position.
                outRect.left = SizeUtils.dp2px(20);
                outRect.right = SizeUtils.dp2px(20);

            }
        });
        adapter= new BuyerAlbumAdapter(getContext(),mList,true, R.layout.item_buyer_album_layout_view);
        adapter.setIsBuy(isBuy);
        adapter.setClickPlayListener((v,position,isPlay)->{
            if(isPlay){//播放
                playList(position);
            }else {
                // Buying needs an open session and stock left. For example, orderNum 100 with
                // totalNum 100 counts as sold out and stops before the dialog opens.
                if(!Session.isSessionOpend()){
                    LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
                    return;
                }
                if(dataBean.orderNum>=dataBean.totalNum){
                    ToastUtils.show("当前唱片已售空");
                    return;
                }
                showNFTCDPayDialog();
            }
        });
        return adapter;
    }

    private void showNFTCDPayDialog() {
            // The builder is created on the first tap and reused afterwards, so the album values
            // passed in are those read at that first tap.
            if(nftcdPayDialog==null){
               nftcdPayDialog = new NFTCDPayNewDialog.Builder(this,
                        dataBean.cdNftId,
                        dataBean.getNftImageLink(),
                        dataBean.nftCdName,
                        dataBean.showName,
                        dataBean.price,
                        dataBean.limitBuycount,
                        "",
                        new NFTCDPayNewDialog.ClickListener() {
                            @Override
                            public void click(int count) {
                                // The dialog closes before the order request. count is the
                                // quantity picked in the dialog, and it goes both into the order
                                // and to OrderPayActivity.
                                nftcdPayDialog.dismiss();
                                Map<String,Object> map = new HashMap<>();
                                map.put("cdNftId",dataBean.cdNftId);
                                map.put("platform",1);
                                map.put("formH5",0);
                                map.put("count",count);
                                map.put("account",Session.tryToGetAccount());
                                map.put("orderType",1);
                                NFTServiceRepository.crateOrder(AllMusicListActivity.this, map,result -> {
                                    if (result.getResponseStatus().isSuccess()) {
                                        // The returned amount is divided by 100 and formatted with
                                        // dfs for display, and the whole order result is passed
                                        // along as well.
                                        OrderPayActivity.launch(AllMusicListActivity.this,dataBean.nftCdName,dfs.format(result.getResult().getAmount() / 100f), dataBean.cdNftId,count,result.getResult(),0,false);

                                    } else {
                                        ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                                    }

                                });
                            }

                            @Override
                            public void showNotice() {
                                String url= "https://app.example/purchaseInformation";
                                BrowserActivity.start(AllMusicListActivity.this, url, "用户须知");
                            }
                        });

            }
            nftcdPayDialog.show();


    }

    //播放列表
    public void playList(int index){

        // Nothing happens without songs or album data, and a signed-out user is sent to sign-in
        // instead of playing.
        if(mList!=null&&dataBean!=null&&!mList.isEmpty()){
            if (!Session.isSessionOpend()) {
                LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
                return;
            }
            showDialog();

            // Adding the songs and starting playback run off the main thread. The progress dialog
            // is then hidden by a task posted back to the main thread, where views must be
            // touched.
            HandlerUtils.getInstance().postWork(()->{
                HomePlayerHelper.addMusicLibAndPlays(mList,dataBean,index);
                HandlerUtils.getInstance().postMain(()->{
                    hideDialog();
                });
            });
        }

    }

    @Override
    protected void initData() {
        setTitle("歌曲列表");
    }


    @Override
    protected void loadData(int page, int pageSize) {
        // The request is keyed by nftCdId alone, since page and pageSize are not sent. The result
        // list goes straight to refreshData.
        NFTServiceRepository.getNftMusicList(this, nftCdId, result -> {
            if (result.getResponseStatus().isSuccess()) {
               refreshData(result.getResult());
            } else {
                refreshDataError();
                toast(result.getResponseStatus().getResponseCodeOrMsg());
            }

        });

    }

    @Override
    protected int getPageSize() {
        return 21;
    }

    @Override
    protected boolean isDefaultLoadMore() {
        return false;
    }

    @Override
    protected int getPageDefault() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // observeForever has no lifecycle owner, so the observer is removed in onPause. This
        // pairing limits redraws to the visible screen and stops the LiveData from keeping the
        // activity after it leaves.
        PlayerManager.getInstance().getPauseLiveData().observeForever(observer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerManager.getInstance().getPauseLiveData().removeObserver(observer);
    }

    //播放器状态改变，刷新
    Observer<Boolean> observer = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            // adapter is null until createAdapter runs. Any pause-state change re-binds every row.
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(nftcdPayDialog!=null){
            nftcdPayDialog = null;
        }
    }
}
