/*
 * Shows a bottom dialog listing the records returned by getMyBuyCdNdtCastList for id, loaded ten
 * at a time into a SmartRefreshLayout list. Pull-to-refresh resets pages to 0 and load-more
 * increments it. Both then call queryDynamicCommentsList, which replaces the rows on page 0,
 * appends them on later pages, and shows the total record count. Tapping a row passes that row's
 * castNum to OnListener.onSelected and closes the dialog. The constructor starts the first refresh
 * itself, so loading begins as soon as the builder is created.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppAdapter;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.activity.PurchasedDetailActivity;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 已经持有数字专辑
 */
public final class PurchasedNumDialog {

    public static final class Builder
            extends BaseDialog.Builder<PurchasedNumDialog.Builder>
            implements BaseAdapter.OnItemClickListener {

        private final RecyclerView mRecyclerView;

        private final TextView tv_num;

        /**
         * 下拉布局
         */
        private final SmartRefreshLayout smartRefreshLayout;

        private final PurchasedAdapter mAdapter;

        /**
         * Zero-based page index sent with each request of 10 rows. Refresh sets it to 0, load-more
         * adds 1 before requesting, and a failed request takes that 1 back.
         */
        private       int pages   = 0;

        private BaseDialog                                  mDialog;
        private OnListener                                  mListener;

        /**
         * context must be a PurchasedDetailActivity, since queryDynamicCommentsList casts it for
         * the repository call.
         */
        public Builder(Context context, String id) {
            super(context);

            setContentView(R.layout.purchased_recyclerview_dialog);
            setAnimStyle(R.style.dialog_style_bottom_in_bottom_out);

            mRecyclerView = findViewById(R.id.rv_album_list);
            smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
            tv_num = findViewById(R.id.tv_num);

            mAdapter = new PurchasedAdapter(context);
            mAdapter.setOnItemClickListener(this);

            mRecyclerView.setAdapter(mAdapter);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setItemAnimator(null);
            // This is PurchasedAdapter's own overload, separate from the BaseAdapter listener set
            // above; row taps arrive here because each holder attaches its own click listener.
            mAdapter.setOnItemClickListener(new PurchasedAdapter.ItemClickListener() {
                @Override
                public void OnClick(int position, int castNum) {
                    // With no listener the tap does nothing and the dialog stays open.
                    if (mListener != null) {
                        mListener.onSelected(castNum);
                        dismiss();
                    }
                }
            });

            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    pages = 0;
                    queryDynamicCommentsList(context, id);
                }
            });

            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    pages++;
                    queryDynamicCommentsList(context, id);
                }
            });

            // The first load goes through the refresh listener, so it requests page 0.
            smartRefreshLayout.autoRefresh();
        }

        /**
         * 获取网路数据
         */
        public void queryDynamicCommentsList(Context context, String id) {
            NFTServiceRepository.getMyBuyCdNdtCastList((PurchasedDetailActivity) context, id, pages, 10,
                    new DataResult.Result<DetailsListBean>() {
                        @Override
                        public void onResult(@NonNull DataResult<DetailsListBean> result) {
                            if (result.getResponseStatus().isSuccess()) {

                                // The label uses totalRecord from the response, not the number of
                                // rows shown.
                                tv_num.setText("持有" + result.getResult().totalRecord);

                                // An empty page ends the refresh and marks no more data; the
                                // adapter is left unchanged.
                                if (result.getResult().list.size() == 0) {
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    if (pages == 0) {
                                        mAdapter.setData(result.getResult().list);
                                    } else {
                                        mAdapter.addData(result.getResult().list);
                                    }

                                    // The threshold 10 must match the page size passed in the
                                    // request, or the last page will be misjudged.
                                    if (result.getResult().list.size() < 10) {
                                        smartRefreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        smartRefreshLayout.finishRefresh();
                                        smartRefreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                // Undoes the increment from onLoadMore so the next load asks for
                                // the same page again; a failed refresh leaves pages at 0.
                                if (pages > 0) {
                                    pages--;
                                }
                                // Passing false ends whichever indicator is running as failed.
                                smartRefreshLayout.finishRefresh(false);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        }

        @Override
        protected BaseDialog createDialog(Context context, int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        /**
         * 设置监听器
         */
        public PurchasedNumDialog.Builder setListener(PurchasedNumDialog.OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /** 监听器 */
    public interface OnListener {

        /**
         * 选中条目时回调
         */
        void onSelected(int id);
    }

    /**
     * Keeps the context for image loading and reports row taps through its own ItemClickListener
     * instead of BaseAdapter's.
     */
    private static final class PurchasedAdapter extends AppAdapter<DetailsListBean.ListBean> {

        private Context mContext;

        private PurchasedAdapter(Context context) {
            super(context);
            mContext = context;
        }

        @NonNull
        @Override
        public PurchasedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PurchasedAdapter.ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView tv_name;
            private final TextView tv_singer;
            private final TextView tv_num;

            private final ShapeableImageView iv_cover;

            private final RelativeLayout relative_item;

            private ViewHolder() {
                super(R.layout.purchased_item);
                tv_name = findViewById(R.id.tv_name);
                tv_singer = findViewById(R.id.tv_singer);
                tv_num = findViewById(R.id.tv_num);
                iv_cover = findViewById(R.id.iv_cover);
                relative_item = findViewById(R.id.relative_item);
            }

            @Override
            public void onBindView(int position) {
                DetailsListBean.ListBean listBean = getItem(position);
                tv_name.setText(listBean.nftCdName);
                tv_singer.setText(listBean.nftShow);
                tv_num.setText("#" + listBean.castNum);
                GlideUtils.loadPicToImageView(mContext, listBean.nftImage, iv_cover);

                relative_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read at click time, so a listener set after binding still
                        // receives taps.
                        if (itemClickListener != null) {
                            itemClickListener.OnClick(position, listBean.castNum);
                        }
                    }
                });
            }
        }

        public PurchasedAdapter.ItemClickListener itemClickListener;

        public void setOnItemClickListener(PurchasedAdapter.ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public interface ItemClickListener {
            /**
             * The builder uses only castNum; position is the adapter position captured at bind
             * time.
             */
            void OnClick(int position, int castNum);
        }
    }
}
