/*
 * Shows the first talent-scout card, with its cover, name and price, and the user's scout count.
 * Both are fetched again by two independent requests on every onResume. talentScoutCard stores the
 * response in talentScoutCardBean, which onClick checks before opening the card detail screen or
 * the pay dialog, so those two taps do nothing until a successful, non-empty response has arrived.
 * The other two buttons open browser pages, one of them only for a signed-in user.
 */
package com.brimetro.newmusicTrend.ui.homepage.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.BindViewFragment;
import com.brimetro.newmusicTrend.bean.AccountAmountVoBean;
import com.brimetro.newmusicTrend.bean.idol.TalentScoutCardBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.databinding.FragmentStarBinding;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.manager.LoginHelper;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.dialog.StarPayDialog;
import com.brimetro.newmusicTrend.ui.homepage.activity.StarDetailActivity;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserStarActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;

import java.text.DecimalFormat;

public class StarFragment extends BindViewFragment<HomeActivity, FragmentStarBinding> {
    /**
     * Null until the first successful response, and it also stays with an empty record list when
     * the server returns no cards; both states block the detail and buy taps.
     */
    private TalentScoutCardBean talentScoutCardBean=null;
    /**
     * The pattern drops trailing zeros: 19.90 prints as "19.9", and 20.00 prints as "20".
     */
    private DecimalFormat dfs=new DecimalFormat("0.##");;
    @Override
    protected FragmentStarBinding getViewBind(View contentView) {
        return FragmentStarBinding.bind(contentView);
    }

    @Override
    protected void initBindView() {
        super.initBindView();
        // Registers these four views for clicks, which are all routed to onClick below.
        setOnClickListener(new int[]{R.id.iv_star1,R.id.shape_buy,R.id.iv_xt,R.id.tv_san});
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the price and the scout count refresh after the
        // user returns from another screen.
        talentScoutCard();
        getAccountAmountVo();
    }

    public void talentScoutCard() {
        HomeDataRepository.talentScoutCard(getAttachActivity(), new DataResult.Result<TalentScoutCardBean>() {
            @Override
            public void onResult(@NonNull DataResult<TalentScoutCardBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    talentScoutCardBean=result.getResult();
                    // With no records the bean is still stored, but the views keep their layout
                    // defaults and the click guards ignore the card.
                    if (talentScoutCardBean.getRecords().size()==0){
                        return;
                    }
                    // Only the first record is displayed, even when the response holds several.
                    GlideUtils.loadPicToImageView(getContext(), talentScoutCardBean.getRecords().get(0).getCardCover(), mBD.ivStar1);
                    mBD.tvPrice.setText("¥" + talentScoutCardBean.getRecords().get(0).getPrice() + "/张");
                    mBD.tvName.setText(talentScoutCardBean.getRecords().get(0).getName());
                    mBD.tvName2.setText(talentScoutCardBean.getRecords().get(0).getName());
                    // The price string is treated as hundredths and divided by 100 before
                    // formatting, for example "1990" becomes "¥19.9/张". This is the price text
                    // that remains on screen.
                    mBD.tvPrice.setText("¥" +(dfs.format(((float) Float.valueOf(talentScoutCardBean.getRecords().get(0).getPrice())/100))) + "/张");

                }
            }
        });
    }
    private void getAccountAmountVo() {
        AccountServiceRepository.getAccountAmountVo( new DataResult.Result<AccountAmountVoBean>() {
            @Override
            public void onResult(@NonNull DataResult<AccountAmountVoBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    // Shows the account's total scout amount after a prefix, and leaves the text
                    // unchanged on failure.
                    mBD.tvNum.setText("星探: x" + result.getResult().getTotalTalentScoutAmount());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            //星卡详情
            case R.id.iv_star1:
                if (talentScoutCardBean == null || talentScoutCardBean.getRecords().size()==0){
                    return;
                }
                startActivity(new Intent(getAttachActivity(), StarDetailActivity.class));
                break;
            //buy支付
            case R.id.shape_buy:
                if (talentScoutCardBean == null || talentScoutCardBean.getRecords().size()==0){
                    return;
                }
                StarPayDialog("");
                break;
            case R.id.iv_xt:
                // Without an open session the sign-in screen is launched from the current top
                // activity, and the mining page is not opened.
                if (!Session.isSessionOpend()) {
                    LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
                    return;
                }
                BrowserStarActivity.start(getContext(), "https://music.example/mining");
                break;
            case R.id.tv_san:
                // The course page opens without any login check.
                BrowserActivity.start(getContext(), "https://music.example/miningCourse");
                break;
        }

    }

    /**
     * Passes an empty pay parameter together with the stored card response, and builds the dialog
     * with create before showing it.
     */
    private void StarPayDialog(String payParam) {
        StarPayDialog starPayDialog = new StarPayDialog(getContext(), payParam, talentScoutCardBean);
        starPayDialog.create();
        starPayDialog.show();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star;
    }

}
