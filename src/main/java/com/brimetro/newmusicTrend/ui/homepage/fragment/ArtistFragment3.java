/*
 * Lists banners for an artist in a vertical list, fetched once by account through
 * NFTServiceRepository. initView builds the list and finds the empty view. initData reads the
 * account from the arguments, requests the banners and registers the item click handler, which
 * passes the tapped banner and the host activity to bannerClick. On success the list is replaced
 * and liner_empty is shown only when no banners came back; a failure changes nothing.
 */
package com.brimetro.newmusicTrend.ui.homepage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.BindViewFragment;
import com.brimetro.newmusicTrend.databinding.Fragment3ArtistBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.MyHomeBannerAdapter;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.other.BannerClickUtilKt;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

public class ArtistFragment3 extends BindViewFragment<ArtistHomepageActivity, Fragment3ArtistBinding> {

    private RecyclerView recyclerView;
    /**
     * Holds the idolNameAccount argument under a shorter name; getHomeBanner sends it as the only
     * filter.
     */
    private String idolAccount;
    private MyHomeBannerAdapter myHomeBannerAdapter;
    private LinearLayout liner_empty;

    @Override
    protected Fragment3ArtistBinding getViewBind(View view) {

        return Fragment3ArtistBinding.bind(view);
    }


    @Override
    protected void initView() {

        recyclerView = findViewById(R.id.recyclerView);
        liner_empty = findViewById(R.id.liner_empty);
        myHomeBannerAdapter = new MyHomeBannerAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myHomeBannerAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment3_artist;
    }

    @Override
    protected void initData() {

        Bundle bundle = new Bundle();
        idolAccount = getArguments().getString("idolNameAccount");

        getHomeBanner();

        myHomeBannerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BannerClickUtilKt.bannerClick(myHomeBannerAdapter.getData().get(position), getAttachActivity());
            }
        });
    }

    /**
     * Each call replaces the adapter's list rather than appending, so repeated calls reload
     * instead of duplicating.
     */
    public void getHomeBanner() {

        NFTServiceRepository.selectIdolBannerList(getAttachActivity(), idolAccount, result -> {
            if (result.getResponseStatus().isSuccess()) {
                if (result.getResult().size() == 0) {
                    liner_empty.setVisibility(View.VISIBLE);
                } else {
                    liner_empty.setVisibility(View.GONE);

                }
                // Runs for empty results too, so stale banners are cleared when the account has
                // none.
                myHomeBannerAdapter.setList(result.getResult());
            }
        });

    }

}
