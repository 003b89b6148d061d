/*
 * Shows two vertical lists of artist entries on one screen: the artists the user follows and
 * recommended artists, each fetched from HomeDataRepository when data loads. Tapping a row in
 * either list opens that artist's homepage by account. Tapping the join control on a recommended
 * row follows that artist through IdolServiceRepository. On success both lists are fetched again
 * so they reflect the new follow.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.idol.SettlementVoFollowListBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityMyMetaBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.MyMetaAdapter;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository;

import java.util.List;

public class MyMetaActivity extends AppActivity<ActivityMyMetaBinding> {
    /**
     * Backs the followed list in recyclerView; its join flag is set to false each time data
     * arrives.
     */
    private MyMetaAdapter myMetaAdapter;
    /**
     * Backs the recommended list in recyclerView2; its join flag is set to true, and only this
     * adapter handles the tv_join child click.
     */
    private MyMetaAdapter myMetaAdapter2;

    @Override
    protected ActivityMyMetaBinding getViewBind() {
        return  ActivityMyMetaBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
         myMetaAdapter  =new MyMetaAdapter(this);
         myMetaAdapter2  =new MyMetaAdapter(this);
        mBD.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBD.recyclerView.setAdapter(myMetaAdapter);
        mBD.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mBD.recyclerView2.setAdapter(myMetaAdapter2);

        myMetaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so the account comes from
                // whichever list was set most recently.
                ArtistHomepageActivity.start(MyMetaActivity.this, myMetaAdapter.getData().get(position).account);
            }
        });

        myMetaAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArtistHomepageActivity.start(MyMetaActivity.this, myMetaAdapter2.getData().get(position).account);
            }
        });


        myMetaAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps on other child views of the row do nothing.
                if(view.getId()==R.id.tv_join){
                    followIdol(myMetaAdapter2.getData().get(position).account);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The two requests run independently and each callback fills only its own adapter, so the
        // order in which they complete does not matter.
        queryIdolSettlementVoFollowList();
        queryRecommendIdolSettlementVoList();
    }

    //查询关注列表
    private void queryIdolSettlementVoFollowList() {
        HomeDataRepository.queryIdolSettlementVoFollowList(this, new DataResult.Result<List<SettlementVoFollowListBean>>() {
            @Override
            public void onResult(DataResult<List<SettlementVoFollowListBean>> result) {
                myMetaAdapter.setJoin(false);
                myMetaAdapter.setList(result.getResult());
            }
        });
    }

    //查询推荐列表
    private void queryRecommendIdolSettlementVoList() {
        HomeDataRepository.queryRecommendIdolSettlementVoList(this, new DataResult.Result<List<SettlementVoFollowListBean>>() {
            @Override
            public void onResult(DataResult<List<SettlementVoFollowListBean>> result) {
                // An empty recommendation result hides the whole linerTj section, and the adapter
                // is still given the empty list below.
                if(result.getResult().size()==0){
                    mBD.linerTj.setVisibility(View.GONE);
                }
                myMetaAdapter2.setJoin(true);
                myMetaAdapter2.setList(result.getResult());
            }
        });
    }

    private void followIdol(String account) {
        // The loading dialog stays up until the follow request answers. It is hidden before the
        // status check, so it closes on success and on failure.
        showDialog();
        IdolServiceRepository.Companion.followIdol(this, account, new DataResult.Result<String>() {
            @Override
            public void onResult(DataResult<String> result) {
                hideDialog();
                if(result.getResponseStatus().isSuccess()){
                    // Both lists are reloaded because a follow changes what belongs in each. On
                    // failure both lists stay as they are and the server's code or message is
                    // shown.
                    queryIdolSettlementVoFollowList();
                    queryRecommendIdolSettlementVoList();
                }else{
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }
}
