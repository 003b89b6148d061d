/*
 * Shows a fusion activity's cover, name and notice, lists its material records with the number of
 * each the user holds, and submits one fusion from that list. initData loads the activity into the
 * fusion field and fills the views. onClick builds a FusionDiscInfo from that same field, so the
 * button does nothing until a load has succeeded. After a successful fusion the success dialog
 * opens and the data is loaded again.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.bean.DiscActivityFusion;
import com.brimetro.newmusicTrend.ui.home.bean.FusionDiscInfo;
import com.brimetro.newmusicTrend.ui.home.dialog.FusionSuccDialog;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

import java.util.ArrayList;

/**
 * 专辑融合活动（旧版）: the activity's records, the caller's copy of each, and one fusion of them.
 */
public class FusionAlbumActivity extends AppActivity {

    private static final String ID = "id";

    /**
     * Null until the first successful load, and replaced on each reload.
     */
    private DiscActivityFusion fusion;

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
        setOnClickListener(R.id.btn_fusion);
    }

    @Override
    protected void initData() {
        NFTServiceRepository.getActivityFusion(getString(ID), result -> {
            // On failure the message is shown and the views keep their previous content.
            if (!result.getResponseStatus().isSuccess()) {
                toast(result.getResponseStatus().getResponseCodeOrMsg());
                return;
            }
            fusion = result.getResult();
            setTitle(fusion.activityName);
            GlideUtils.loadPicToImageView(this, fusion.activityCover, findViewById(R.id.iv_cover));
            ((TextView) findViewById(R.id.tv_name)).setText(fusion.activityName);
            ((TextView) findViewById(R.id.tv_notice)).setText(fusion.activityNotice);
            StringBuilder materials = new StringBuilder();
            for (DetailsListBean.ListBean item : fusion.material) {
                // Each material takes one line, and a held one shows its number after #: castNum
                // 12 gives "name #12". A castNum of 0 or less shows the not-held label, and trim
                // then drops the final newline.
                materials.append(item.nftCdName).append(item.castNum > 0 ? " #" + item.castNum : " 未持有").append('\n');
            }
            ((TextView) findViewById(R.id.tv_materials)).setText(materials.toString().trim());
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btn_fusion || fusion == null) {
            return;
        }
        FusionDiscInfo info = new FusionDiscInfo();
        // Long.parseLong throws NumberFormatException when the id is not a plain number.
        info.setActivityId(Long.parseLong(getString(ID)));
        // Each tap requests exactly one fusion.
        info.setNumber(1);
        info.setMaterial(new ArrayList<>());
        for (DetailsListBean.ListBean item : fusion.material) {
            FusionDiscInfo.Material material = new FusionDiscInfo.Material();
            material.setKey(item.cdNftId);
            // Each material is sent as its cdNftId with castNum as the value, so a material not
            // held goes with 0 or whatever non-positive number was loaded.
            material.setValue(item.castNum);
            info.getMaterial().add(material);
        }
        showDialog();
        NFTServiceRepository.requestDiscFusion(info, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                new FusionSuccDialog(this, result.getResult()).show();
                // Reloading makes the material lines show the numbers the server returns after the
                // fusion.
                initData();
            } else {
                toast(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }
}
