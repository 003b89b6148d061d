/*
 * Shows a draw-entry page for one id: it loads the draw info, renders the join button and result
 * text from the returned status, and lets the user either sign up or go on to purchase. initData
 * calls getData, which fetches with INFO_PATH and stores the bean in result. setData then copies
 * its winPrizeStatus into a field that onClick reads to choose between joining (-2) and buying
 * (1). The title bar's right button opens the rule page only after a load has succeeded and
 * returned non-empty rule text. A successful join updates the button in place and does not reload
 * the info.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityLotteryMainBinding;
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity;
import com.brimetro.newmusicTrend.ui.home.activity.RuleActivity;
import com.brimetro.newmusicTrend.ui.home.bean.LotteryBean;
import com.brimetro.newmusicTrend.ui.repository.LotteryServiceRepository;

public class LotteryMainActivity extends AppActivity<ActivityLotteryMainBinding> {

    /**
     * Copied from the last loaded bean; it stays 0 until a load succeeds, so a tap before data
     * arrives matches neither -2 nor 1 in onClick and does nothing.
     */
    private int winPrizeStatus;
    /**
     * Last successfully loaded bean; it stays null until getData succeeds, which is why
     * onRightClick checks it.
     */
    private LotteryBean result;
    /**
     * Extra key shared by start() when writing the id and by the getString(ID) calls that pass it
     * to the repository.
     */
    private static final String ID = "id";
    /**
     * 抽签信息
     */
    private final static String INFO_PATH = "info";
    /**
     * 参与抽签
     */
    private final static String JOIN_PATH = "join";
    private long timeSpanByNow;
    private long timeSpanByNow1;

    @Override
    protected ActivityLotteryMainBinding getViewBind() {

        return ActivityLotteryMainBinding.inflate(getLayoutInflater());
    }

    /**
     * The id travels as a String extra under ID, and the info and join requests read it back with
     * that key.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LotteryMainActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_join);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        showDialog();
        // The dialog is hidden first in both branches; on success the bean is stored before
        // setData so later clicks can read it, and on failure only a toast appears and any earlier
        // result is kept.
        LotteryServiceRepository.getLottery(this, INFO_PATH, getString(ID), result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                this.result = result.getResult();
                setData(result.getResult());
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });

    }

    private void setData(LotteryBean result) {
        setTitle(result.title);
        winPrizeStatus = result.winPrizeStatus;
        // Truncation reads tvCdName's current width, so it is meaningful only once that view has
        // been laid out.
        changeText(result.cdNftName);

        // For example, a publish timestamp falling on 5 March at 14:00 gives "中签结果：3月5日 14点公布".
        mBD.tvResults.setText("中签结果：" + TimeUtils.millis2String(result.publishDate, "M月d日 HH点") + "公布");
        // -2 is not yet joined, -1 joined and waiting, 0 not drawn (the result line is hidden), 1
        // drawn with a purchase window; only -2 and 1 enable the button, and any other value
        // leaves the layout's defaults.
        switch (winPrizeStatus) {
            case -2:
                mBD.ivJoin.setEnabled(true);
                break;
            case -1:
                mBD.ivJoin.setText("您已报名，请等待抽签结果");
                mBD.ivJoin.setTextColor(getResources().getColor(R.color.white));
                mBD.ivJoin.setBackgroundResource(R.drawable.ic_draw_btn_join);
                break;
            case 0:
                mBD.tvResults.setVisibility(View.GONE);
                mBD.ivJoin.setText("很抱歉，您未中签");
                mBD.ivJoin.setTextColor(getResources().getColor(R.color.white));
                mBD.ivJoin.setBackgroundResource(R.drawable.ic_draw_btn_join);
                mBD.ivType.setImageResource(R.drawable.ic_no_draw);
                break;
            case 1:
                // The end time shows only hours and minutes, so the window text carries a single
                // date, taken from the start.
                String time3 = TimeUtils.millis2String(result.buyStartDate, "yyyy年M月d日 HH:mm");
                String time4 = TimeUtils.millis2String(result.buyEndDate, "HH:mm");

                mBD.ivJoin.setEnabled(true);
                mBD.tvResults.setText("您可在" + time3 + " - " + time4 + "进行认购，超过认购时间视为放弃；");
                mBD.ivJoin.setText("立即认购");
                mBD.ivJoin.setBackgroundResource(R.drawable.ic_btn_draw_winning);
                mBD.ivType.setImageResource(R.drawable.ic_draw_winning);
                break;
        }
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Without loaded rule text the right-button tap is ignored rather than opening an empty
        // rule page.
        if (result != null && !TextUtils.isEmpty(result.rule)) {
            RuleActivity.start(this, result.rule, true);
        }
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_join:

                if (winPrizeStatus == -2) {
                    showDialog();
                    getJoinData();
                } else if (winPrizeStatus == 1) {
                    // The NFT id is turned into a String by concatenation, so a numeric id such as
                    // 42 is passed as "42".
                    BuyerAlbumActivity.start(getActivity(), "" + result.cdNftId, true);
                }
                break;
        }
    }

    private void getJoinData() {
        showDialog();
        // On success winPrizeStatus stays -2; disabling the button is what stops a second join
        // request.
        LotteryServiceRepository.getJoinLottery(this, getString(ID), result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("您已报名，请等待抽签结果");

                mBD.ivJoin.setText("您已报名，请等待抽签结果");
                mBD.ivJoin.setBackgroundResource(R.drawable.ic_draw_btn_join);
                mBD.ivJoin.setEnabled(false);
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });

    }

    /**
     * Appends the suffix 购买权限 to the name at 16sp. If both together are wider than tvCdName, the
     * name is shortened one character at a time and then ends in "...". For example, with a width
     * of 300px, a suffix of 100px and "..." at 20px, characters are dropped until the name
     * measures under 180px.
     */
    private void changeText(String cdNftName) {
        TextPaint textPaint = new TextPaint();
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        //设置文字SP的像素
        textPaint.setTextSize(16 * scaledDensity);
        String string = "购买权限";
        float minTextWidth = textPaint.measureText(string);
        String text = cdNftName;
        if (textPaint.measureText(text) + minTextWidth > mBD.tvCdName.getWidth()) {
            float suffixWidth = textPaint.measureText("...") + minTextWidth;
            float beyondWidth = mBD.tvCdName.getWidth() - suffixWidth;
            // 逐字截断，直到名称加省略号和后缀能放下
            while (!text.isEmpty() && textPaint.measureText(text) >= beyondWidth) {
                text = text.substring(0, text.length() - 1);
            }
            text += "...";
            mBD.tvCdName.setText(text + string);
        } else {
            mBD.tvCdName.setText(text + string);
        }

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
