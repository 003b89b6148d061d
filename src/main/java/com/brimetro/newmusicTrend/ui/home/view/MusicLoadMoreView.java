/*
 * The load-more footer gets its root from getRootView, then one child per state, looked up by id
 * in that root. The adapter's load-more module shows the child for its current state. All four ids
 * must belong to layout_music_load_more.
 */
package com.brimetro.newmusicTrend.ui.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;

/**
 * Footer of the play list sheet: loading, complete, end ("没有更多了") and fail states.
 */
public class MusicLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // Inflates against the parent for its layout params but does not attach, because
        // RecyclerView adds the footer itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_music_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Each getter runs on the holder created from getRootView's view.
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
