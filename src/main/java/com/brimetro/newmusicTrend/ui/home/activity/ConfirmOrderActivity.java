/*
 * Shows an order confirmation screen for one market item and places the order once the user
 * confirms. The item arrives as a serialized bean, and initData copies its fields into the views.
 * initView starts a request that stores the order notice text for later use. Tapping the support
 * view opens a notice dialog. Its confirm button sends the item's fields to the order endpoint
 * while a wait dialog is shown. On success, the returned payment bean gets the item name and the
 * pay screen replaces this one; on failure, the response message is toasted.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.dialog.OrderNoticeDialog;
import com.brimetro.newmusicTrend.ui.dialog.WaitDialog;
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.ZjPayBean;
import com.brimetro.newmusicTrend.ui.other.activity.ZjOrderPayActivity;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderActivity extends AppActivity {

    private ImageView ivCover;
    private TextView tvSupport;
    private TextView tvAccount;
    private TextView tvAddress;
    private TextView tvPrice;
    private TextView tvCount;
    private TextView tvNum;
    private TextView tvAllPrice;
    private TextView tvTitle;
    private TextView tvPriceCover;
    private ImageView ivBeauty;
    private TextView tvCastNum;
    /**
     * Filled asynchronously by getMarketNoticeConfig and stays null until that request succeeds
     * with a non-null notice, so a dialog opened before then is given a null description.
     */
    private String orderNotice;
    /**
     * Extra key that start writes the item under and initData reads it back from; initData
     * dereferences the result without a null check, so callers must always go through start with a
     * bean.
     */
    public static final String BEAN = "bean";
    private MarketDetailBean marketDetailBean;
    /**
     * Created on the first tap and reused afterwards, so every tap registers the confirm listener
     * again on the same builder.
     */
    private OrderNoticeDialog.Builder builder;
    private BaseDialog mDialog;

    public static void start(Context context, MarketDetailBean marketDetailBean) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(BEAN, marketDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }


    @Override
    protected void initView() {
        ivCover = findViewById(R.id.iv_cover);
        tvSupport = findViewById(R.id.tv_support);
        tvAccount = findViewById(R.id.tv_account);
        tvAddress = findViewById(R.id.tv_address);
        tvPrice = findViewById(R.id.tv_price);
        tvNum = findViewById(R.id.tv_num);
        tvAllPrice = findViewById(R.id.tv_all_price);
        tvTitle = findViewById(R.id.tv_title);
        tvCount = findViewById(R.id.tv_count);
        tvPriceCover = findViewById(R.id.tv_price_cover);
        ivBeauty = findViewById(R.id.iv_beauty);
        tvCastNum = findViewById(R.id.tv_cast_num);
        setOnClickListener(R.id.tv_support);
        // The notice is requested as the view is built so it has time to arrive before the user
        // opens the dialog.
        getMarketNoticeConfig();
    }

    @Override
    protected void initData() {
        marketDetailBean = (MarketDetailBean) getSerializable(BEAN);
        tvAccount.setText(marketDetailBean.accountName);
        tvAddress.setText(marketDetailBean.contractAddress);
        tvTitle.setText(marketDetailBean.cdNftName);
        // The same string goes to the unit price, total and cover price views; for example, an
        // actual price of 9.9 shows "¥9.9" in all three.
        String price = "¥" + marketDetailBean.getActualPrice();
        tvPrice.setText(price);
        tvAllPrice.setText(price);
        tvPriceCover.setText(price);
        GlideUtils.loadPicToImageView(this, marketDetailBean.nftImage, ivCover);

        // A fancyNumberType of 0 hides the badge and keeps the cast number's default colour; any
        // other value shows the badge and turns the number orange.
        if (marketDetailBean.fancyNumberType == 0){
            ivBeauty.setVisibility(View.GONE);
        }else {
            ivBeauty.setVisibility(View.VISIBLE);
            tvCastNum.setTextColor(Color.parseColor("#FF9A00"));
        }
        // For example, castNum 12 and num 500 render as "#12" and "/500" side by side.
        tvCastNum.setText("#"+marketDetailBean.castNum);
        tvNum.setText("/" + marketDetailBean.num);


    }


    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_support) {
            if (builder == null) {
                builder = new OrderNoticeDialog.Builder(this);
            }
            // On confirm, the notice closes, the wait dialog appears, and the item's fields are
            // copied into the request map under the keys the order endpoint receives.
            builder.setOnClickListener(R.id.btn_confirm, (dialog, view1) -> {
                dialog.dismiss();
                showDialog();
                Map<String ,Object> params = new HashMap<>();
                params.put("account",marketDetailBean.account);
                params.put("blockchainIdentify",marketDetailBean.blockchainIdentify);
                params.put("castId",marketDetailBean.castId);
                params.put("castNum",marketDetailBean.castNum);
                params.put("cdNftId",marketDetailBean.cdNftId);
                params.put("cdNftName",marketDetailBean.cdNftName);
                params.put("contractAddress",marketDetailBean.contractAddress);
                params.put("goodsId",marketDetailBean.goodsId);
                params.put("nftImage",marketDetailBean.nftImage);
                params.put("num",marketDetailBean.num);
                // orderType and platform are fixed at 1 for every order placed from this screen.
                params.put("orderType",1);
                params.put("platform",1);
                params.put("price",marketDetailBean.price);
                params.put("status",marketDetailBean.status);

                MarketServiceRepository.getMarketPlaceOrder(this, params, dataResult -> {
                    if (dataResult.getResponseStatus().isSuccess()){
                        ZjPayBean zjPayBean = dataResult.getResult();
                        zjPayBean.setNftName(marketDetailBean.cdNftName);
                        startActivity(new Intent(this, ZjOrderPayActivity.class).putExtra("ZjPayBean" , zjPayBean));
                        finish();
                    }else {
                        ToastUtils.show(dataResult.getResponseStatus().getResponseCodeOrMsg());
                    }
                    // Runs after both branches, so the wait dialog opened by showDialog is closed
                    // whether the order succeeded or failed.
                    mDialog.dismiss();
                });

            });
            builder.show();
            // The description is applied after showing, using whatever orderNotice holds at the
            // moment of the tap.
            builder.setDes(orderNotice);

        }

    }


    /**
     * Stores the order notice only when the call succeeds and both the result and its notice are
     * non-null, leaving any earlier value untouched otherwise.
     */
    public void getMarketNoticeConfig() {
        MarketServiceRepository.getMarketNoticeConfig(this, arg -> {
            if (arg.getResponseStatus().isSuccess()) {
                if (arg.getResult() != null && arg.getResult().orderNotice != null) {
                    orderNotice = arg.getResult().orderNotice;
                }
            }
        });
    }

    @Override
    public void showDialog() {
        if (getContext()==null){
            return;
        }
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(getContext())
                    .create();
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }


}
