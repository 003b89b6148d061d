/*
 * Shows a talent scout card fetched in initData. The cover, name and price come from the first
 * record, and the record's introduce field is loaded as a bitmap. The buy button opens a
 * StarPayDialog with the whole fetched bean. Until a successful response arrives, that bean is
 * null.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.idol.TalentScoutCardBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityStarDetailBinding;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.dialog.StarPayDialog;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;

public class StarDetailActivity extends AppActivity<ActivityStarDetailBinding> {

    /**
     * Set on any successful response, even one with no records, and handed to the pay dialog. It
     * stays null if the request has not succeeded.
     */
    private TalentScoutCardBean talentScoutCardBean = null;
    /**
     * The pattern "0.##" keeps at most two decimals and drops trailing zeros, for example 19.9
     * rather than 19.90.
     */
    private DecimalFormat dfs = new DecimalFormat("0.##");

    @Override
    protected ActivityStarDetailBinding getViewBind() {
        return ActivityStarDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        setOnClickListener(R.id.iv_back, R.id.tv_buy);
    }

    @Override
    protected void initData() {


        HomeDataRepository.talentScoutCard(this, new DataResult.Result<TalentScoutCardBean>() {
            @Override
            public void onResult(@NotNull DataResult<TalentScoutCardBean> result) {

                if (result.getResponseStatus().isSuccess()) {

                    talentScoutCardBean = result.getResult();
                    if (result.getResult().getRecords().isEmpty()) {
                        return;
                    }
                    // Only the first record is shown; an empty records list shows nothing.
                    GlideUtils.loadPicToImageView(StarDetailActivity.this, result.getResult().getRecords().get(0).getCardCover(), mBD.ivStar1);
                    mBD.tvPrice.setText("¥" + result.getResult().getRecords().get(0).getPrice() + "/张");
                    mBD.tvName.setText(result.getResult().getRecords().get(0).getName());
                    mBD.tvName2.setText(result.getResult().getRecords().get(0).getName());

                    // The price is divided by 100 before formatting, so "1990" shows as ¥19.9/张
                    // and "500" as ¥5/张.
                    mBD.tvPrice.setText("¥" + dfs.format(Float.valueOf(result.getResult().getRecords().get(0).getPrice()) / 100) + "/张");
                    // The record's introduce value is used as the image URL for the detail
                    // picture.
                    setImageBitmap(result.getResult().getRecords().get(0).getIntroduce());
                }


            }
        });
    }

    private void setImageBitmap(String url) {


        // The image is loaded as a Bitmap through a CustomTarget and set on digitalReadPV once it
        // is ready. Nothing is done when the load is cleared.
        Glide.with(this)
                .asBitmap() // 以 Bitmap 形式加载
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap myBitmap, @Nullable Transition<? super Bitmap> transition) {
                        mBD.digitalReadPV.setImageBitmap(myBitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });


    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the clicks specific to this screen.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                // Opens the purchase dialog with empty success text.
                StarPayDialog("");
                break;
        }
    }

    private void StarPayDialog(String successText) {
        // Gets whatever talentScoutCardBean holds at tap time, which is null if the fetch has not
        // succeeded yet.
        StarPayDialog payDialog = new StarPayDialog(this, successText, talentScoutCardBean);

        payDialog.create();
        payDialog.show();
    }

}
