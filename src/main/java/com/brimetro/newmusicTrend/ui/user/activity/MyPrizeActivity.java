/*
 * Shows the prize tied to one copy of a record. start puts castId, cdNftId and castNum in the
 * intent, and initView writes the copy number and hides both prize blocks. initData asks
 * getCdNftPrize with castId and cdNftId. A loaded prize fills in the name and cover and reveals
 * one of the two blocks. A failure or empty result shows the error view, whose retry reruns
 * initData.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityMyPrizeBinding;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeBean;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.widget.StatusLayout;

/**
 * 我的奖品: the prize that comes with one numbered copy (castId) of an album (cdNftId). A physical
 * prize shows the physical block, any other the virtual one.
 */
public class MyPrizeActivity extends AppActivity<ActivityMyPrizeBinding> implements StatusAction {

    /**
     * Extra keys shared by start and by the reads in initView and initData.
     */
    private static final String CAST_ID = "castId", CD_NFT_ID = "cdNftId", CAST_NUM = "castNum";

    public static void start(int castId, String cdNftId, int castNum, Context context) {
        Intent intent = new Intent(context, MyPrizeActivity.class);
        intent.putExtra(CAST_ID, castId);
        intent.putExtra(CD_NFT_ID, cdNftId);
        intent.putExtra(CAST_NUM, castNum);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMyPrizeBinding getViewBind() {
        return ActivityMyPrizeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // castNum is shown as "#" plus the number, so 12 gives "#12".
        mBD.tvNum.setText("#" + getInt(CAST_NUM));
        mBD.clPhysical.getRoot().setVisibility(View.GONE);
        mBD.clVirtual.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        showLayoutLoading();
        NFTServiceRepository.getCdNftPrize(this, getInt(CAST_ID), getString(CD_NFT_ID), result -> {
            if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
                PrizeBean prize = result.getResult();
                mBD.tvName.setText(prize.prizeName);
                GlideUtils.loadPicToImageView(getContext(), prize.prizeImage, mBD.ivCover);
                // prizeType 1 is the physical prize; every other value, including 0, falls to the
                // virtual block.
                if (prize.prizeType == 1) {
                    mBD.clPhysical.getRoot().setVisibility(View.VISIBLE);
                } else {
                    mBD.clVirtual.getRoot().setVisibility(View.VISIBLE);
                }
                showComplete();
            } else {
                showError(v -> initData());
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBD.status;
    }
}
