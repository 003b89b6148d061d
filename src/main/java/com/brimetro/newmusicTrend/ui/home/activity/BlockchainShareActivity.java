/*
 * Shows a certificate card filled from intent extras, and lets the user share a snapshot of it to
 * one of four social targets, save it as an image, or close the screen. initView copies the extras
 * into fields and writes them into the bound views. onClick turns the card layout into a bitmap,
 * either through getShardData for sharing or directly for saving, so what leaves the screen is
 * whatever the card shows at that moment.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.databinding.ActivityBlockchainShareBinding;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.utils.ImgDownUtils;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengShare;

import java.text.SimpleDateFormat;

public class BlockchainShareActivity extends AppActivity<ActivityBlockchainShareBinding> {
    private String name;
    private String imgUrl;
    private String hold;
    private String show;
    private String numbers;
    private String blockchain;
    /**
     * Issue time in epoch milliseconds; a missing extra leaves 0, which formats as the start of
     * the epoch in the device time zone.
     */
    private long blockchainTime;
    private boolean isEnable;
    private String typeName;
    private int num;

    @Override
    protected ActivityBlockchainShareBinding getViewBind() {
        return ActivityBlockchainShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_wx, R.id.tv_pyq, R.id.tv_qq, R.id.tv_qzone, R.id.tv_save, R.id.iv_close);
        name = getIntent().getStringExtra("name");
        imgUrl = getIntent().getStringExtra("imgUrl");
        hold = getIntent().getStringExtra("hold");
        blockchain = getIntent().getStringExtra("blockchain");
        show = getIntent().getStringExtra("show");
        numbers = getIntent().getStringExtra("numbers");
        blockchainTime = getIntent().getLongExtra("blockchainTime", 0);
        isEnable = getIntent().getBooleanExtra("isEnable", false);
        typeName = getIntent().getStringExtra("typeName");
        num = getIntent().getIntExtra("num", 0);
        GlideUtils.loadPicToImageView(BlockchainShareActivity.this, imgUrl, mBD.ivCover);
        mBD.tvName.setText(name);
        mBD.tvHold.setText(Session.tryToGetName()); //默认使用当前昵称
        mBD.tvBlockchain.setText(blockchain);
        mBD.tvNumbers.setText("#" + numbers);
        mBD.tvTime.setText("发证时间：" + sf.format(blockchainTime));
        // Builds the caption, e.g. name "A", num 2 and typeName "B" give 支持《A》*2，获得B; a missing
        // name is printed as "null".
        mBD.tvJs.setText("支持《" + name + "》*" + num + "，获得" + typeName);
        mBD.tvSinger.setText(show);
        // With isEnable true the flag row is shown and the blur overlay and caption are hidden,
        // otherwise the reverse, so only one of the two states is visible.
        if (isEnable) {
            mBD.linerFlag.setVisibility(View.VISIBLE);
            mBD.shape1.setVisibility(View.GONE);
            mBD.tvJs.setVisibility(View.GONE);
        } else {
            mBD.linerFlag.setVisibility(View.GONE);
            mBD.shape1.setVisibility(View.VISIBLE);
            mBD.tvJs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialized at construction, before initView formats with it; the pattern sets no zone, so
     * the default time zone is used.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_wx) {
            UmengClient.share(BlockchainShareActivity.this.getActivity(), Platform.WECHAT, getShardData(getContext()), null);
        } else if (id == R.id.tv_pyq) {
            UmengClient.share(BlockchainShareActivity.this.getActivity(), Platform.CIRCLE, getShardData(getContext()), null);
        } else if (id == R.id.tv_qq) {
            UmengClient.share(BlockchainShareActivity.this.getActivity(), Platform.QQ, getShardData(getContext()), null);
        } else if (id == R.id.tv_qzone) {
            UmengClient.share(BlockchainShareActivity.this.getActivity(), Platform.QZONE, getShardData(getContext()), null);
        } else if (id == R.id.tv_save) {//保存分享的图片
            // Captures the same card container that getShardData captures, so the saved image
            // matches what would be shared.
            Bitmap bitmap = ImageUtils.view2Bitmap(mBD.rlPicture);
            ImgDownUtils.INSTANCE.saveImage(bitmap,BlockchainShareActivity.this.getActivity(),false);
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    /**
     * 分享具体的分享数据
     */
    public UmengShare.ShareData getShardData(Context context) {

        // A fresh snapshot is taken on every call instead of being cached, so each share reflects
        // the card's current content.
        Bitmap bitmap = ImageUtils.view2Bitmap(mBD.rlPicture);

        UmengShare.ShareData shareData = new UmengShare.ShareData(context);
        shareData.setShareBitmap(bitmap);
        shareData.setSharePic(true);
        return shareData;
    }
}
