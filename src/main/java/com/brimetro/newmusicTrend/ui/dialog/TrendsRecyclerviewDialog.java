/*
 * Shows a bottom-sheet dialog that pages through the comments under one parent id and lets the
 * user like or unlike each comment. The Builder connects a SmartRefreshLayout to
 * queryDynamicCommentsList. A pull-to-refresh resets pageNum to 1 and replaces the adapter data,
 * while a load-more increments pageNum and appends; the constructor's autoRefresh triggers the
 * first load. Star taps in AlbumAdapter rows call back into the Builder, which sends the like
 * request and patches that row from the server's reply. Both network calls cast the given Context
 * to RxAppCompatActivity, so the dialog must be built from such an activity.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppAdapter;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.bean.DynamicCommentsBean;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrendsRecyclerviewDialog {

    public static class AlbumInfo {
        private String str;
        public AlbumInfo(String value){
            str=value;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

    }

    /**
     * Callback fired by a tap on tv_kf with the dialog and the adapter's current comment list;
     * skipped when no listener is set.
     */
    public interface OnListener {

        void onSelected(BaseDialog dialog, List<DynamicCommentsBean.DataBean> list);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        private OnListener mListener;

        private final RecyclerView mRecyclerView;
        private final SmartRefreshLayout smartRefreshLayout;
        private final ImageView iv_cancel;
        private final TextView tv_num,tv_kf;
        private final AlbumAdapter mAdapter;
        /**
         * Lazily created wait dialog used only by showDialog and hideDialog, separate from the
         * comment dialog itself.
         */
        private BaseDialog mDialog;
        /**
         * 1-based page index sent as pageNum: reset to 1 on refresh, incremented on load-more and
         * rolled back when a later page fails.
         */
        private int pageNum = 1;
        private long commentNumbers;
        /**
         * Id whose comments are queried, fixed at construction.
         */
        private String parentId;

        public Builder(Context context,String parentId,long commentNumbers) {
            super(context);
            this.parentId=parentId;
            setContentView(R.layout.trend_recyclerview_dialog);
            setAnimStyle(R.style.dialog_style_bottom_in_bottom_out);

            mRecyclerView = findViewById(R.id.rv_album_list);
            smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
            iv_cancel = findViewById(R.id.iv_cancel);
            tv_kf = findViewById(R.id.tv_kf);
            tv_num = findViewById(R.id.tv_num);

            mAdapter = new AlbumAdapter(context);
            // Row clicks go to onItemClick below, which does nothing; star taps use the separate
            // listener set after the animator changes.
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tv_kf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the live adapter list, so the receiver sees every page loaded so far.
                    if (mListener != null) {
                        mListener.onSelected(getDialog(), mAdapter.getData());
                    }
                }
            });
            ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setItemAnimator(null);
            mAdapter.setOnItemClickListener(new AlbumAdapter.ItemClickListener() {
                @Override
                public void OnClick(int position) {
                    // fabulousFlag 1 means this comment is already liked, so the tap sends type 2
                    // (unlike); any other value sends type 1 (like).
                    if (mAdapter.getData().get(position).fabulousFlag==1){
                        addDynamicCommentsFabulousNumber(context,mAdapter.getData().get(position).id,2,position);
                    }else {
                        addDynamicCommentsFabulousNumber(context,mAdapter.getData().get(position).id,1,position);
                    }
                }
            });
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh always restarts from the first page, whose result replaces the
                    // list.
                    pageNum=1;
                    queryDynamicCommentsList(context);
                }
            });
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Incremented before the request; queryDynamicCommentsList rolls it back if
                    // this page fails.
                    pageNum++;
                    queryDynamicCommentsList(context);
                }
            });
            // Fires onRefresh above, which performs the first page load as soon as the dialog is
            // built.
            smartRefreshLayout.autoRefresh();
        }

        /**
         * 评论点赞/取消点赞
         * @param type 1是点赞 2是取消点赞
         */
        public void addDynamicCommentsFabulousNumber(Context context,String id,int type,int position){
            // The server's reply decides the row's state: count and flag are copied from it rather
            // than adjusted locally, and nothing changes on failure. The row is looked up when the
            // reply arrives, using the position captured at tap time.
            NFTServiceRepository.addDynamicCommentsFabulousNumber((RxAppCompatActivity) context,
                    id,
                    type, new DataResult.Result<DynamicCommentsBean.DataBean>() {
                        @Override
                        public void onResult(DataResult<DynamicCommentsBean.DataBean> result) {
                            if (result.getResponseStatus().isSuccess()) {
                                mAdapter.getData().get(position).fabulousNumber=result.getResult().fabulousNumber;
                                mAdapter.getData().get(position).fabulousFlag=result.getResult().fabulousFlag;
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    });
        }

        /**
         * Requests one page of 10 comments for parentId at the current pageNum, then updates both
         * the adapter and the refresh footer from the reply. A page shorter than 10 marks the end.
         * For example, with 23 comments pages 1 and 2 return 10 each and page 3 returns 3, which
         * finishes with no more data, so load-more stops. An empty page stops refreshing and marks
         * no more data without touching the list.
         */
        public void queryDynamicCommentsList(Context context){
            Map<String, Object> map = new HashMap<>();
            map.put("parentId",parentId);
            map.put("pageNum",pageNum);
            map.put("pageSize", 10);
            NFTServiceRepository.queryFansDynamicCommentsList((RxAppCompatActivity) context, map,
                    new DataResult.Result<DynamicCommentsBean>() {
                        @Override
                        public void onResult(DataResult<DynamicCommentsBean> result) {
                            if (result.getResponseStatus().isSuccess()) {
                                if (result.getResult().data.size()==0){
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishRefreshWithNoMoreData();
                                    return;
                                }
                                // Page 1 replaces whatever was shown, so a refresh never
                                // duplicates rows; later pages are appended.
                                if (pageNum==1){
                                    mAdapter.setData(result.getResult().data);
                                    if (result.getResult().data.size()<10){
                                        smartRefreshLayout.finishRefreshWithNoMoreData();
                                    }else {
                                        smartRefreshLayout.finishRefresh();
                                        smartRefreshLayout.finishLoadMore();
                                    }
                                }else {
                                    mAdapter.addData(result.getResult().data);
                                    if (result.getResult().data.size()<10){
                                        smartRefreshLayout.finishRefreshWithNoMoreData();
                                    }else {
                                        smartRefreshLayout.finishRefresh();
                                        smartRefreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                // Rolling the page back makes the next load-more ask for the same
                                // page again; page 1 never drops below 1.
                                if (pageNum>1){
                                    pageNum--;
                                }
                                // Passing false ends both indicators as failed, whichever gesture
                                // started the request.
                                smartRefreshLayout.finishRefresh(false);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        }

        /**
         * Stores the count and shows it in tv_num followed by the comment suffix.
         */
        public void setCommentNumber(long commentNumbers){
            this.commentNumbers=commentNumbers;
            tv_num.setText(this.commentNumbers+"条评论");
        }

        /**
         * Reloads from page 1 through autoRefresh, so the list reflects the server's current
         * comments; returns the Builder for chaining.
         */
        public Builder addData(DynamicCommentsBean.DataBean trends) {
            smartRefreshLayout.autoRefresh();
            return this;
        }

        /**
         * Creates the wait dialog once and shows it only if it is not already visible, so repeated
         * calls don't stack dialogs.
         */
        public void showDialog() {
            if (mDialog == null) {
                mDialog = new WaitDialog.Builder(getContext())
                        .create();
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }

        }

        /**
         * Does nothing if showDialog was never called.
         */
        public void hideDialog() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected BaseDialog createDialog(Context context, int themeResId) {
            // Plain BaseDialog with the given theme; layout and animation come from the
            // constructor's settings.
            return new BaseDialog(context, themeResId);
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        }
    }

    /**
     * Binds each comment row and reports star taps by adapter position through itemClickListener.
     */
    private static final class AlbumAdapter
            extends AppAdapter<DynamicCommentsBean.DataBean> {

        public ItemClickListener itemClickListener;

        private AlbumAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public AlbumAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlbumAdapter.ViewHolder();
        }

        public void setOnItemClickListener(ItemClickListener mOnItemClickLitsener){
            this.itemClickListener=mOnItemClickLitsener;
        }
        public interface ItemClickListener{
            void OnClick(int position);
        }
        private final class ViewHolder
                extends AppAdapter<DynamicCommentsBean.DataBean>.ViewHolder {

            private final TextView tv_content,tv_name,tv_time;
            private final AvatarImageTagView avatarImageTagView;
            private final ImageView iv_star;

            private ViewHolder() {
                super(R.layout.trend_item);
                tv_content = findViewById(R.id.tv_content);
                tv_name = findViewById(R.id.tv_name);
                tv_time = findViewById(R.id.tv_time);
                avatarImageTagView = findViewById(R.id.avatarImageTagView);
                iv_star =  findViewById(R.id.iv_star);
            }

            @Override
            public void onBindView(int position) {
                // createTime must be a numeric string, because Long.valueOf throws on anything
                // else. The relative time from TimeUtils is followed by a bullet and then either
                // the location or a fixed unknown-location label when addressName is null.
                DynamicCommentsBean.DataBean item = getItem(position);
                tv_name.setText(item.nickname);
                if (item.addressName==null){
                    tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(Long.valueOf(item.createTime))+"•未知");
                }else {
                    tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(Long.valueOf(item.createTime))+"•"+item.addressName);
                }
                tv_content.setText(item.context);
                avatarImageTagView.loadPic(item.accountHeadUrl);
                // The liked icon appears only for fabulousFlag 1, matching the toggle rule in the
                // Builder.
                if (item.fabulousFlag==1){
                    iv_star.setImageResource(R.mipmap.icon_star_dz);
                }else {
                    iv_star.setImageResource(R.mipmap.icon_star);
                }
            // The listener is reattached on every bind and captures this bind's position, which
            // the Builder then uses to index the data list.
            iv_star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        itemClickListener.OnClick(position);
                    }
                }
            });
            }
        }
    }



}
