/*
 * Keeps the parent's layout and adapter and changes only which query fills them.
 */
package com.brimetro.newmusicTrend.ui.home.fragment;

import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;

/**
 * 我的页歌单标签：用户收藏的歌单
 */
public class BuildSongSheetFragment2 extends BuildSongSheetFragment {

    @Override
    protected void initData() {
        // Replaces the parent's query, so this tab never loads the recommended lists.
        querySongListCollect();
    }

    /**
     * 用户收藏歌单列表
     */
    public void querySongListCollect() {
        HomeDataRepository.querySongListCollect(getAttachActivity(), result -> {
            if (result.getResponseStatus().isSuccess()) {
                // Success replaces the list. Failure leaves it as it was.
                adapter.setList(result.getResult());
            }
        });
    }
}
