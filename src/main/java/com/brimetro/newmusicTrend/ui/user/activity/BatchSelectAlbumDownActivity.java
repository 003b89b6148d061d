/*
 * Lists the user's published records for one item and lets the user tick some or all of them to
 * take off sale in one request. Pages arrive 20 at a time from getBuyNftCdList, using the last
 * loaded item's createDateTime as the cursor. The header checkbox and per-item taps share the
 * checked count and the is_next_page flag, which stops a programmatic checkbox change from
 * re-running select-all. Submitting collects the ticked ids, confirms through one shared
 * ConfirmDialog builder, then sends them in parseData. Dismissing the result dialog broadcasts a
 * SessionEvent and closes the screen.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityBatchSelectAlbumBinding;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.ui.dialog.ConfirmDialog;
import com.brimetro.newmusicTrend.ui.home.adapter.BatchSelectAlbumDownAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.BatchAlbumBean;
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.utils.DisposedUtils;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class BatchSelectAlbumDownActivity extends AppActivity<ActivityBatchSelectAlbumBinding> implements StatusAction, OnLoadMoreListener, OnItemClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Paging cursor: empty means the first page is requested, otherwise it holds the
     * createDateTime of the last loaded item, set in onLoadMore.
     */
    private String createDateTime = "";

    private BatchSelectAlbumDownAdapter adapter;
    /**
     * Used both as the intent extra key and as the request map key in getBuyNftCdList.
     */
    private static String GOODS_TYPE = "goodsType";
    private static final String ID = "id";
    private static final String ONSALE = "onSale";


    /**
     * Denominator of the "(checked/onSale)" counter, taken from the intent in initView.
     */
    private int onSale = 0;

    /**
     * The id is sent as cdNftId, and goodsType is passed both to the adapter and to the list
     * request.
     */
    public static void start(Context context, String id, int onSale, int goodsType) {
        Intent intent = new Intent(context, BatchSelectAlbumDownActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(GOODS_TYPE, goodsType);
        intent.putExtra(ONSALE, onSale);
        context.startActivity(intent);
    }


    /**
     * When true, the next onCheckedChanged call leaves item selections untouched; that callback
     * clears it again.
     */
    private boolean is_next_page = false;
    /**
     * Number of items currently ticked, kept in step by onCheckedChanged and onItemClick.
     */
    private int checked = 0;

    @Override
    protected ActivityBatchSelectAlbumBinding getViewBind() {
        return ActivityBatchSelectAlbumBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBD.cb.setOnCheckedChangeListener(this);
        setOnClickListener(R.id.tv_submit);
        mBD.rvStatusList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchSelectAlbumDownAdapter(getInt(GOODS_TYPE));
        mBD.rvStatusList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mBD.rlStatusRefresh.setOnLoadMoreListener(this);
        onSale = getInt(ONSALE);  //在售
        mBD.tvNum.setText("（0/" + onSale + "）");
    }

    /**
     * Built once and reused for the confirm prompt and the result message, so later calls
     * overwrite the message and handlers set earlier.
     */
    private ConfirmDialog.Builder builder;

    private void showComfirmDialog(CharSequence msg) {
        if (builder == null) {
            builder = new ConfirmDialog.Builder(this);
        }
        builder.setMessage(msg);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        // Each selected item becomes a map holding only its id; this list becomes the "items"
        // value sent in parseData.
        ArrayList list = new ArrayList<>();
        for (MarketDetailBean marketDetailBean : adapter.getData()) {
            if (marketDetailBean.check) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("id", marketDetailBean.id);
                list.add(hashMap);
            }
        }
        if (list.isEmpty()) {
            ToastUtils.show("请选择唱片");
            return;
        }
        showComfirmDialog("确定批量下架选中唱片？");

        // The request starts only from this confirm handler, so cancelling the prompt sends
        // nothing.
        builder.setOnClickListener(R.id.btn_confirm, new BaseDialog.OnClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                builder.dismiss();
                showDialog();
                parseData(list);
            }
        });
    }

    private void parseData(ArrayList list) {
        //code  点击确认下架按钮才执行
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("items", list);
        // The response reports success and failed counts for the batch.
        MarketServiceRepository.upOrDown("batchCancelSell", hashMap, this, new DataResult.Result<BatchAlbumBean>() {
            @Override
            public void onResult(DataResult<BatchAlbumBean> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    String success = result.getResult().success;
                    String tip;
                    // Example: success "3" and failed "1" give a 13-character tip where "成功下架"
                    // fills indices 0–3.
                    tip = "成功下架" + success + "份唱片，失败" + result.getResult().failed + "份";
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(tip);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#DD4948"));
                    // Colors the success count: it starts after the 4-character prefix, so with
                    // success "3" the span covers [4,5).
                    spannableString.setSpan(colorSpan, 4, 4 + success.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan02 = new ForegroundColorSpan(Color.parseColor("#DD4948"));
                    // Skips the 6 characters of "份唱片，失败" and stops before the trailing "份", so
                    // with the example above the failed count at [11,12) is colored.
                    spannableString.setSpan(colorSpan02, 4 + success.length() + 6, tip.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    showComfirmDialog(spannableString);
                    builder.setConfirmMessage("确认");
                    builder.setCancelGone();
                } else {
                    showComfirmDialog(result.getResponseStatus().getResponseCodeOrMsg());
                }

                // Runs on both success and failure, so the screen always closes once the result
                // dialog goes away.
                builder.addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        EventBus.getDefault().post(new SessionEvent(1004));
                        finish();
                    }
                });

                // Re-binds confirm on the reused builder so the result dialog's button only
                // dismisses, instead of running the handler set in onClick that starts the
                // request.
                builder.setOnClickListener(R.id.btn_confirm, new BaseDialog.OnClickListener<View>() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        //code 点击确定按钮才执行
                        builder.dismiss();
                    }
                });
            }

        });
    }

    @Override
    protected void initData() {
        getBuyNftCdList();
    }

    private ModelSubscriber modelSubscriber5;

    /**
     * Page size 20 also decides the end of paging below: a shorter page means no more data.
     */
    private void getBuyNftCdList() {
        showDialog();
        Map map = new HashMap<String, Object>();
        map.put("createDateTime", createDateTime);
        map.put("type", "published");
        map.put("cdNftId", getString(ID));
        map.put("pageSize", "20");
        map.put(GOODS_TYPE, getInt(GOODS_TYPE));

        modelSubscriber5 = MarketServiceRepository.getMyPublishGoods(map, new DataResult.Result<List<MarketDetailBean>>() {
            @Override
            public void onResult(DataResult<List<MarketDetailBean>> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    List<MarketDetailBean> recordBeans = result.getResult();

                    // An empty cursor marks a first load, which replaces the list or shows the
                    // empty state; later loads append.
                    if (TextUtils.isEmpty(createDateTime)) {
                        if (recordBeans.size() == 0) {
                            showEmpty();
                        } else {
                            adapter.setList(result.getResult());
                        }
                    } else {
                        adapter.addData(recordBeans);
                        // New rows come in unticked, so a checked select-all box no longer holds;
                        // the flag lets it be unticked while the earlier rows keep their ticks.
                        if (recordBeans.size() != 0) {  //有下一页  才继续保留上一页的全选状态
                            if (mBD.cb.isChecked()) {
                                is_next_page = true;
                                mBD.cb.setChecked(false);
                            }
                        }

                    }
                    if (recordBeans.size() < 20) {
                        mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mBD.rlStatusRefresh.finishLoadMore();
                    }
                } else {
                    // Clears the cursor so the next request starts from the first page unless
                    // onLoadMore sets it again.
                    createDateTime = "";
                    mBD.rlStatusRefresh.finishRefresh();
                    mBD.rlStatusRefresh.finishLoadMore(false);
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When allowed, the header box ticks or unticks every loaded row and sets the count to all
        // or none.
        if (!is_next_page) {
            List<MarketDetailBean> data = adapter.getData();
            for (MarketDetailBean marketDetailBean : data) {
                marketDetailBean.check = isChecked;
            }
            checked = isChecked ? data.size() : 0;
            adapter.notifyDataSetChanged();
            mBD.tvNum.setText("（" + checked + "/" + onSale + "）");
        }
        // Reset unconditionally, so a suppression covers a single callback only.
        is_next_page = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<?> data = adapter.getData();
        MarketDetailBean item = (MarketDetailBean) data.get(position);
        // Toggles one row and moves the count by one.
        item.check = !item.check;
        if (item.check) {
            checked += 1;
        } else {
            checked -= 1;
        }
        // Example with 5 rows: ticking the fifth gives 5 == size, and unticking one while the box
        // is checked gives 4 == size − 1; both set the flag so the setChecked below does not
        // re-apply select-all or clear every row.
        if (checked == data.size()) {
            is_next_page = true;
        } else if (checked == data.size() - 1 && mBD.cb.isChecked()) {
            is_next_page = true;
        }
        // The header box follows the rows: checked only when every loaded row is ticked.
        mBD.cb.setChecked(checked == data.size() ? true : false);
        adapter.notifyItemChanged(position);
        mBD.tvNum.setText("（" + checked + "/" + onSale + "）");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBD.hlStatusHint;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Uses the last loaded row's createDateTime, a Number turned into a string, as the cursor
        // for the next page; with no rows the cursor is left unchanged.
        if (adapter.getData().size() > 0) {
            Number createDateTime;
            createDateTime = ((MarketDetailBean) adapter.getData().get(adapter.getData().size() - 1)).getCreateDateTime();
            this.createDateTime = String.valueOf(createDateTime);
        }
        getBuyNftCdList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight page request when the screen is destroyed.
        DisposedUtils.dispose(modelSubscriber5);
    }


}
