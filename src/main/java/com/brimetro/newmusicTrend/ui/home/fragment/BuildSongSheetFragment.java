/*
 * initView puts the shared adapter into a vertical list, and initData fills it from a query. The
 * adapter is protected, so a subclass can override initData alone and feed a different query into
 * the same list and layout.
 */
package com.brimetro.newmusicTrend.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppFragment;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.BuildSongSheetListAdapter;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;

/**
 * 我的页歌单标签：用户保存的推荐歌单
 */
public class BuildSongSheetFragment extends AppFragment<HomeActivity> {

    /**
     * Created with the fragment, before any view exists. A subclass fills this same instance.
     */
    protected final BuildSongSheetListAdapter adapter = new BuildSongSheetListAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_build_song_sheet;
    }

    @Override
    protected void initView() {
        // A vertical linear list in the fragment_build_song_sheet layout.
        RecyclerView rlv = findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        queryAppRecommendSongList();
    }

    /**
     * 查询用户保存的推荐歌单列表
     */
    public void queryAppRecommendSongList() {
        // On success the whole list is replaced by the result. On failure it keeps whatever it
        // showed before.
        HomeDataRepository.queryAppRecommendSongList(getAttachActivity(), result -> {
            if (result.getResponseStatus().isSuccess()) {
                adapter.setList(result.getResult());
            }
        });
    }
}
