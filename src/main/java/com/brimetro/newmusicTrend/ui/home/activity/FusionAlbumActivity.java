package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

/**
 * 专辑融合活动（旧版）
 */
public class FusionAlbumActivity extends AppActivity {

    private static final String ID = "id";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, FusionAlbumActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fusion_album;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        NFTServiceRepository.getActivityFusion(getString(ID), result -> {
            if (!result.getResponseStatus().isSuccess()) {
                toast(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }
}
