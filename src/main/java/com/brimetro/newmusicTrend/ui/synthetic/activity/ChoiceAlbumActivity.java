/*
 * Lets the user pick exactly the required number of disc items as fusion material and hands them
 * back to the calling screen. A caller launches it through start with a DiscFusionInfo, a type
 * flag and a multiplier. The list base class then calls getPageSize and loadData, which fetch
 * pages from NFTServiceRepository and pass them to refreshData. Item taps and onRightClick flip
 * each item's check flag and keep mNowChoiceNumber in step with it. updateBtn enables the confirm
 * button only when that count reaches number times count, and confirming returns the checked items
 * with RESULT_OK.
 */
package com.brimetro.newmusicTrend.ui.synthetic.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppListActivity;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.synthetic.bean.DiscFusionInfo;
import com.brimetro.newmusicTrend.utils.DisposedUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAlbumActivity extends AppListActivity<DetailsListBean.ListBean> {

    /**
     * Result extra key under which the confirm handler stores the list of checked items.
     */
    public static final String REQUEST_DATA = "REQUEST_DATA";
    private LinearLayout llBtn;
    private CommonAdapter<DetailsListBean.ListBean> mAdapter;
    /**
     * Running total of checked items, adjusted by one per toggle rather than recounted, so any new
     * code that flips a check flag must change it too; a successful page-0 load sets it back to
     * zero.
     */
    private int mNowChoiceNumber = 0;
    private TextView num, btn;
    /**
     * Read lazily from the "id" extra in getPageSize; updateBtn, the click handlers and loadData
     * dereference it without null checks.
     */
    private DiscFusionInfo mFusionInfo;
    private View tv_go_market, layout_no_album;
    private TextView tvGoMarket;
    private ModelSubscriber mModelSubscriber;
    private List<DetailsListBean.ListBean> beanList;
    /**
     * Multiplier taken from the "COUNT" extra, default 1; the selection target is
     * mFusionInfo.number * count, so number 3 and count 2 require 6 checked items.
     */
    private int count;


    /**
     * Stores the fusion info as "id", the type flag as "TYPE" (0 selects the query by cdNftId,
     * anything else the query by cdNftIdList) and the multiplier as "COUNT", then starts for a
     * result so the caller gets the selection back under requestCode.
     */
    public static void start(Activity activity,
                             DiscFusionInfo cdNftId, int integer, int count, int requestCode) {
        Intent intent = new Intent(activity, ChoiceAlbumActivity.class);
        intent.putExtra("id", cdNftId);
        intent.putExtra("TYPE", integer);
        intent.putExtra("COUNT", count);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public RecyclerView.Adapter createAdapter() {
        mAdapter = new CommonAdapter<DetailsListBean.ListBean>(this, R.layout.item_choice_ablum, mList) {

            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DetailsListBean.ListBean listBean, int position) {
                // A fancyNumberType other than 0 shows the beauty badge and recolours the cast
                // number.
                if(listBean.fancyNumberType == 0) {
                    holder.setVisible(R.id.iv_beauty, false);
                    holder.setTextColorRes(R.id.tv_cast_num, R.color.black);
                } else {
                    holder.setVisible(R.id.iv_beauty, true);
                    holder.setTextColorRes(R.id.tv_cast_num, R.color.color_beauty_num);
                }
                if (listBean.check) {
                    holder.setBackgroundRes(R.id.img_choice_status, R.mipmap.ic_album_xz);
                } else {
                    holder.setBackgroundRes(R.id.img_choice_status, R.drawable.ic_check_off);
                }
                holder.setText(R.id.tv_name, listBean.nftCdName);
                holder.setText(R.id.tv_creator, listBean.nftShow);
                holder.setText(R.id.tv_cast_num, "#"+listBean.castNum);
                GlideUtils.loadPicToImageView(getContext(), listBean.nftImage, (ImageView) holder.getView(R.id.img));

                // marketStatus 1 marks an item that is on the market; it gets the status overlay,
                // and its taps are ignored in the handler below.
                holder.setVisible(R.id.tv_status_text, listBean.marketStatus == 1);
                holder.setVisible(R.id.tv_status, listBean.marketStatus == 1);
                holder.setVisible(R.id.img_hide, listBean.marketStatus == 1);

                holder.setOnClickListener(R.id.layout_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listBean.marketStatus == 1){
                            return;
                        }
                        // Once the target is reached, checking another item is refused with an
                        // "enough material selected" toast, but unchecking still works, so taps
                        // never push the count above the target.
                        if (mNowChoiceNumber >= mFusionInfo.number*count && !listBean.check){
                            ToastUtils.show("所选材料已足够");
                            return;
                        }
                        listBean.check = !listBean.check;
                        if (listBean.check){
                            mNowChoiceNumber++;
                        }else {
                            mNowChoiceNumber--;
                        }
                        // The whole list is redrawn because convert binds the check icon from the
                        // flag.
                        notifyDataSetChanged();
                        updateBtn();
                    }
                });
            }
        };
        return mAdapter;
    }

    /**
     * Auto-selects in list order. It skips listed items, checks unchecked ones and stops when the
     * count reaches the target. Example: target 4, one item already checked, items [listed,
     * unchecked, checked, unchecked, unchecked]. The count goes to 2 at the second item, stays
     * there at the third, and reaches 3 and then 4 at the fourth and fifth, where the loop breaks.
     * If too few items are eligible, the loop ends below the target and the button stays disabled.
     */
    @Override
    public void onRightClick(TitleBar titleBar) {
        List<DetailsListBean.ListBean> datas = mAdapter.getDatas();
        // An empty list only shows a "no records" toast.
        if (datas.size() == 0){
            ToastUtils.show("没有唱片");
            return;
        }
        if (mNowChoiceNumber == mFusionInfo.number*count){
            ToastUtils.show("所选材料已足够");
            return;
        }
        for (DetailsListBean.ListBean data:datas){
            if (data.marketStatus==1){
                continue;
            }
            if (!data.check){
                mNowChoiceNumber++;
                data.check = true;
            }
            if (mNowChoiceNumber == mFusionInfo.number*count){
                break;
            }
        }
        updateBtn();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Below the target the confirm button is greyed and disabled; at or above it the button turns
     * yellow and is enabled. Either way the label shows "selected (n/target)".
     */
    private void updateBtn() {
        if (mNowChoiceNumber < mFusionInfo.number*count){

            btn.setBackgroundColor(getResources().getColor(R.color.share_text_hint3));
            btn.setEnabled(false);
            btn.setTextColor(getResources().getColor(R.color.text_hint));
        }else {
            btn.setBackgroundColor(getResources().getColor(R.color.color_yellow));
            btn.setEnabled(true);
            btn.setTextColor(getResources().getColor(R.color.black));
        }
        num.setText("已选择 ("+mNowChoiceNumber+"/"+mFusionInfo.number*count+")");
    }

    /**
     * Also loads count and mFusionInfo as a side effect. The page size is at least the target, so
     * one page can hold enough items. Number 5 with count 6 gives 30; number 2 with count 1 gives
     * 20.
     */
    @Override
    protected int getPageSize() {
        count = getInt("COUNT", 1);
        if (mFusionInfo == null) {
            mFusionInfo = (DiscFusionInfo) getIntent().getSerializableExtra("id");
        }
        return Math.max(mFusionInfo.number * count, 20);
    }

    @Override
    protected int getPageDefault() {
        // Pages start at 0, matching the page==0 reset and the page + 1 == totalPage test in the
        // result handlers.
        return 0;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

        llBtn = findViewById(R.id.ll_btn);
        num = findViewById(R.id.num);
        tv_go_market = findViewById(R.id.tv_go_market);
        layout_no_album = findViewById(R.id.layout_no_album);
        tvGoMarket = findViewById(R.id.tv_go_market2);

        btn = findViewById(R.id.btn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirms only when the count equals the target exactly.
                if (mFusionInfo.number*count!=mNowChoiceNumber){
                    return;
                }
                ArrayList<DetailsListBean.ListBean> list = new ArrayList<>();
                // Collects checked items from mList, the adapter's backing list, not only from the
                // latest response.
                for (DetailsListBean.ListBean bean:mList){
                    if (bean.check){
                        list.add(bean);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(REQUEST_DATA, list);
                // Only cdNftId is returned under "id", while the request's "id" extra carried the
                // whole DiscFusionInfo.
                intent.putExtra("id", mFusionInfo.cdNftId);

                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tv_go_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both market links open search prefilled with the disc name.
                SearchActivity.startSearch(ChoiceAlbumActivity.this, mFusionInfo.cdNftName);
            }
        });
        tvGoMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.startSearch(ChoiceAlbumActivity.this, mFusionInfo.cdNftName);
            }
        });
        // Draws the initial "0/target" state before any data has arrived.
        updateBtn();
    }

    @Override
    protected void loadData(int page, int pageSize) {
        // The "TYPE" extra chooses between the single id and the id list of the fusion info.
        if (getInt("TYPE") == 0) {
            getCdNftMuiscCastListByIdList(mFusionInfo.cdNftId, page, pageSize);
        } else {
            getCdNftMuiscCastListByIdList(mFusionInfo.cdNftIdList, page, pageSize);
        }
    }


    /***
     * 查询CDNFT下的唱片列表
     */
    private void getCdNftMuiscCastListByIdList(String cdNftId, final int page, final int pageSize) {
        mModelSubscriber = NFTServiceRepository.getCdNftMuiscCastListByIdList(ChoiceAlbumActivity.this, cdNftId, page, pageSize, new DataResult.Result<DetailsListBean>() {
            @Override
            public void onResult(DataResult<DetailsListBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    // A successful first-page load restarts the selection count at zero.
                    if (page==0){
                        mNowChoiceNumber = 0;
                    }
                    // A total of zero shows the empty layout and hides the status hint, the button
                    // bar and the lower market link.
                    if (result.getResult().totalRecord == 0) {
                        setRightTitle("");
                        layout_no_album.setVisibility(View.VISIBLE);
                        findViewById(R.id.hl_status_hint).setVisibility(View.GONE);
                        llBtn.setVisibility(View.GONE);
                        tvGoMarket.setVisibility(View.GONE);

                    } else {
                        // The response list is handed to the base class, and updateBtn refreshes
                        // the label against the current count.
                        beanList = result.getResult().list;
                        refreshData(beanList, false);
                        updateBtn();
                        layout_no_album.setVisibility(View.GONE);
                        llBtn.setVisibility(View.VISIBLE);
                        tvGoMarket.setVisibility(View.VISIBLE);
                    }
                    // The last page is the one where page + 1 equals totalPage; with totalPage 3,
                    // loading stops after page 2.
                    setLastPage(page + 1 == result.getResult().totalPage);
                } else {
                    // Failure tells the list base class the load failed and toasts the server code
                    // or message.
                    refreshDataError();
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Handles its response the same way as the query above, but fetches through the
     * getMyBuyCdNdtCastList repository call.
     */
    private void getMyBuyCdNdtCastList(String cdNftId, final int page, final int pageSize) {
        mModelSubscriber = NFTServiceRepository.getMyBuyCdNdtCastList(ChoiceAlbumActivity.this, cdNftId, page, pageSize, new DataResult.Result<DetailsListBean>() {
            @Override
            public void onResult(DataResult<DetailsListBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    if (page==0){
                        mNowChoiceNumber = 0;
                    }
                    if (result.getResult().totalRecord == 0) {
                        setRightTitle("");
                        layout_no_album.setVisibility(View.VISIBLE);
                        findViewById(R.id.hl_status_hint).setVisibility(View.GONE);
                        llBtn.setVisibility(View.GONE);
                        tvGoMarket.setVisibility(View.GONE);

                    } else {
                        beanList = result.getResult().list;
                        refreshData(beanList, false);
                        updateBtn();
                        layout_no_album.setVisibility(View.GONE);
                        llBtn.setVisibility(View.VISIBLE);
                        tvGoMarket.setVisibility(View.VISIBLE);
                    }
                    setLastPage(page + 1 == result.getResult().totalPage);
                } else {
                    refreshDataError();
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_album;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscription held in mModelSubscriber; each new request overwrites that
        // field, so only the most recent one is disposed here.
        DisposedUtils.dispose(mModelSubscriber);
    }

}
