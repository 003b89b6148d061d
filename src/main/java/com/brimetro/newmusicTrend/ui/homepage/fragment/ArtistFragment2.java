/*
 * Shows an artist's records in a two-column grid through RecommendRecyclerAdapter. initView sets
 * up the list, and initData reads idolNameAccount from the arguments and requests that account's
 * records once, with no paging or refresh. A successful result replaces the list, and an empty one
 * also shows the empty state on the binding's hlStatusHint layout through StatusAction. A failed
 * result leaves the list as it was.
 */
package com.brimetro.newmusicTrend.ui.homepage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.BindViewFragment;
import com.brimetro.newmusicTrend.bean.idol.IdolRecordBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.Fragment2ArtistBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.RecommendRecyclerAdapter;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository;
import com.brimetro.newmusicTrend.widget.StatusLayout;

import java.util.List;

public class ArtistFragment2 extends BindViewFragment<ArtistHomepageActivity, Fragment2ArtistBinding> implements StatusAction {


    private RecyclerView recommendRecyclerview;
    private RecommendRecyclerAdapter recommendRecyclerAdapter;
    private String idolNameAccount;

    @Override
    protected void initView() {

        recommendRecyclerview = findViewById(R.id.recommend_recyclerview);
        recommendRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommendRecyclerAdapter = new RecommendRecyclerAdapter(getContext());
        recommendRecyclerview.setAdapter(recommendRecyclerAdapter);

    }

    @Override
    protected Fragment2ArtistBinding getViewBind(View view) {
        return Fragment2ArtistBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment2_artist;
    }

    @Override
    protected void initData() {


        Bundle bundle = new Bundle();
        // Requires arguments carrying idolNameAccount; it is the only input to the request.
        idolNameAccount = getArguments().getString("idolNameAccount");
        getData();

    }

    private void getData() {
        IdolServiceRepository.Companion.queryCdNft(getAttachActivity(), idolNameAccount, new DataResult.Result<List<IdolRecordBean>>() {
            @Override
            public void onResult(DataResult<List<IdolRecordBean>> result) {

                if (result.getResponseStatus().isSuccess()) {
                    // setList runs even for an empty result, clearing any earlier items before the
                    // empty state is shown.
                    recommendRecyclerAdapter.setList(result.getResult());
                    if (result.getResult().size() == 0) {
                        showEmpty();
                    }
                }
            }
        });
    }


    /**
     * Supplies StatusAction with the binding's hlStatusHint layout as its status view.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return mBD.hlStatusHint;
    }

}
