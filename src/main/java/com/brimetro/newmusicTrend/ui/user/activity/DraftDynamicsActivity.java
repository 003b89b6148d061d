/*
 * Lists draft posts kept in the disk cache under the key "DYNAMICLIST" as a JSON array, in a
 * two-column staggered grid. onResume reloads the list from that cache each time the screen
 * returns, and a confirmed delete removes the item and writes the remaining list back under the
 * same key. Tapping a draft opens the publish screen with its position and indexMap. The go button
 * opens the photo screen and closes this one. relatFlag is the view shown when no drafts remain.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean;
import com.brimetro.newmusicTrend.databinding.ActivityDraftDynamicsBinding;
import com.brimetro.newmusicTrend.ui.dynamic.activity.PublishDynamicActivity;
import com.brimetro.newmusicTrend.ui.dynamic.activity.TakePhotoActivity;
import com.brimetro.newmusicTrend.ui.dynamic.dialog.DeleteDraftsDialog;
import com.brimetro.newmusicTrend.ui.user.adapter.DraftDynamicsAdapter;

import java.util.List;

public class DraftDynamicsActivity extends AppActivity<ActivityDraftDynamicsBinding> implements OnItemClickListener {

    private DraftDynamicsAdapter dynamicsAdapter;
    private DeleteDraftsDialog.Builder deleteDraftsDialog;

    /**
     * Handles only the go button registered in initView; it replaces this screen with the photo
     * screen.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_go){
            startActivity(new Intent(this,TakePhotoActivity.class));
            finish();
        }
    }

    @Override
    protected ActivityDraftDynamicsBinding getViewBind() {
        return ActivityDraftDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        setOnClickListener(R.id.tv_go);
        // The cast assumes the default animator is a SimpleItemAnimator; the animator is then
        // removed entirely, so item changes and removals show without animation.
        SimpleItemAnimator animator = (SimpleItemAnimator) mBD.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mBD.recyclerView.setItemAnimator(null);
        dynamicsAdapter = new DraftDynamicsAdapter(this);
        mBD.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBD.recyclerView.setAdapter(dynamicsAdapter);
        dynamicsAdapter.setOnItemClickListener(this);

        // The position is captured when the delete icon is tapped and used later in the confirm
        // listener, so it must still point at the same item when the user confirms.
        dynamicsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    deleteDraftsDialog = new DeleteDraftsDialog.Builder(DraftDynamicsActivity.this);
                    deleteDraftsDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDraftsDialog.dismiss();
                            // The item is removed from the data before notifyItemRemoved and
                            // before the cache write, so the grid and the saved JSON both reflect
                            // the shorter list.
                            dynamicsAdapter.getData().remove(position);
                            if (dynamicsAdapter.getData().size() == 0) {
                                mBD.relatFlag.setVisibility(View.VISIBLE);
                            }
                            dynamicsAdapter.notifyItemRemoved(position);
                            // Rewriting the cache here keeps the next onResume reload from
                            // bringing the deleted draft back.
                            CacheDiskUtils.getInstance().put("DYNAMICLIST", JSON.toJSONString(dynamicsAdapter.getData()));

                        }
                    }, R.id.tv_confirm);
                    deleteDraftsDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDraftsDialog.dismiss();
                        }
                    }, R.id.tv_cancel);
                    deleteDraftsDialog.show();
                }
            }
        });


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cached string is parsed again on every resume, so drafts saved on other screens show
        // up when the user returns.
        String dynamicList = CacheDiskUtils.getInstance().getString("DYNAMICLIST");
        List<SelectDynamicVoBean.DataBean> dataBeans = JSON.parseArray(dynamicList, SelectDynamicVoBean.DataBean.class);
        // If parsing gives null, the list and the empty view stay as they were; otherwise the
        // empty view is hidden and shown again only for an empty array.
        if (dataBeans != null) {
            mBD.relatFlag.setVisibility(View.GONE);
            dynamicsAdapter.setList(dataBeans);
            if (dataBeans.size() == 0) {
                mBD.relatFlag.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter position doubles as the draft's index, which is passed to the publish screen
        // together with the draft's indexMap.
        SelectDynamicVoBean.DataBean mSelectDynamicFeedBean = (SelectDynamicVoBean.DataBean) dynamicsAdapter.getData().get(position);
        PublishDynamicActivity.Companion.start(this, position, mSelectDynamicFeedBean.indexMap);
    }
}
