package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.dialog.LimitPriceDialog;
import com.brimetro.newmusicTrend.ui.dialog.YseNoDialog;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.utils.CashierInputFilter;
import com.brimetro.newmusicTrend.utils.OtherUtilsKt;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 转让发布
 */
public class PublishListEditActivity extends AppActivity {

    private ImageView iv_back, iv_zw_cp;
    private RelativeLayout re_choose_nft;
    private TextView tv_go_push, tv_nft_name, tv_notice;
    EditText edit_sale;
    /**
     * Null until a pick comes back in onActivityResult; getPublishGoods and YesNoDialog read it
     * without a check, so they are only reached after the null check in PublishListEditActivity$3.
     */
    DetailsListBean.ListBean details = null;
    private LimitPriceDialog.Builder builder;
    boolean isRecord = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_edit;
    }

    @Override
    protected void initView() {
        // Set by start(); it chooses the title and picker label here and is passed on to
        // ChooseNftListActivity.
        isRecord = getBoolean("isRecord");
        iv_back = findViewById(R.id.iv_back);
        re_choose_nft = findViewById(R.id.re_choose_nft);
        tv_go_push = findViewById(R.id.tv_go_push);
        edit_sale = findViewById(R.id.edit_sale);
        iv_zw_cp = findViewById(R.id.iv_pb_gp);
        tv_notice = findViewById(R.id.tv_notice);
        tv_nft_name = findViewById(R.id.tv_nft_name);
        TextView tv_title = findViewById(R.id.tv_title);
        // When the flag is false, the layout's title and picker label are replaced with the
        // blind-box wording.
        if (!isRecord) {
            tv_title.setText("转让盲盒");
            tv_nft_name.setText("选择盲盒");
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both listeners go through SingleClickAspect, so a quick repeat click on the same view is
        // dropped.
        re_choose_nft.setOnClickListener(new PublishListEditActivity$2(this));
        tv_go_push.setOnClickListener(new PublishListEditActivity$3(this));
        // The price text parsed in PublishListEditActivity$3 and getPublishGoods is whatever this
        // filter lets into the field.
        InputFilter[] arrayOfInputFilter = new InputFilter[1];
        arrayOfInputFilter[0] = new CashierInputFilter();
        edit_sale.setFilters(arrayOfInputFilter);
    }

    @Override
    protected void initData() {
        getMarketNoticeConfig();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public static void start(Context context, boolean isRecord) {
        Intent intent = new Intent(context, PublishListEditActivity.class);
        intent.putExtra("isRecord", isRecord);
        context.startActivity(intent);
    }

    /**
     * 发布商品
     */
    public void getPublishGoods() {
        // The progress dialog is hidden at the start of the callback, so every response branch
        // closes it.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("castId", details.castId);
        map.put("castNum", details.castNum);
        map.put("cdNftId", details.cdNftId);
        map.put("contractAddress", details.contractAddress);
        // The price is sent in hundredths of a yuan. For example, "12.5" becomes 1250, and
        // intValue drops anything past two decimals, so "12.345" becomes 1234.
        map.put("price", new BigDecimal(edit_sale.getText().toString()).multiply(new BigDecimal(100)).intValue());
        MarketServiceRepository.getPublishGoods(this, map, httpResult -> {
            hideDialog();
            if (httpResult.getResponseStatus().isSuccess()) {
                ToastUtils.show("发布成功");
                finish();

            } else if ("4501".equals(httpResult.getResponseStatus().getResponseCode())) {
                Spanned text = Html.fromHtml("该唱片最高售价为<font color=\"#FF4B4D\">¥" + OtherUtilsKt.getPrice(httpResult.getResponseStatus().getResponseCodeOrMsg()) + "</font><br>请重新输入");
                // The dialog builder is created once and reused, and only its content changes on
                // later rejections.
                if (builder == null) {
                    builder = new LimitPriceDialog.Builder(this);
                }
                builder.setContent(text).show();
            } else {
                toast(httpResult.getResponseStatus().getResponseCodeOrMsg());
            }

        });
    }

    /**
     * 市场公告
     */
    public void getMarketNoticeConfig() {
        MarketServiceRepository.getMarketNoticeConfig(this, httpResult -> {
            if (httpResult.getResponseStatus().isSuccess()) {
                // On failure or a null notice, the layout's notice text stays unchanged.
                if (httpResult.getResult() != null && httpResult.getResult().publishNotice != null) {
                    tv_notice.setText(httpResult.getResult().publishNotice);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. The picker is opened with request code 10000 and reports a
        // choice with 10001.
        if (resultCode == 10001) {
            DetailsListBean.ListBean details1 = (DetailsListBean.ListBean) data.getSerializableExtra("details");
            details = details1;
            if (details != null) {
                GlideUtils.loadPicToImageView(this, details.nftImage, iv_zw_cp);
                tv_nft_name.setText(details.nftCdName);
            }


        }
    }

    private YseNoDialog.Builder yesbd;

    /**
     * Shows a confirmation before publishing, and only its confirm button calls getPublishGoods.
     */
    final void YesNoDialog() {
        String nftName = "《" + details.nftCdName + "》#" + details.castNum;
        String price = "¥" + edit_sale.getText().toString();
        SpannableStringBuilder text = new SpannableStringBuilder("您确定将" + nftName + "以" + price + "进行发布吗？");
        // 4 is the length of "您确定将". With nftName "《A》#3" (5 chars), the name spans 4 to 9. start
        // then becomes 10, which skips "以", and price "¥12" spans 10 to 13.
        int start = 4;
        text.setSpan(new StyleSpan(Typeface.BOLD), start, start + nftName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //setStrColor
        text.setSpan(new ForegroundColorSpan(Color.BLACK), start, start + nftName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = start + nftName.length() + 1;
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#DD4948")), start, start + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //setBold
        text.setSpan(new StyleSpan(Typeface.BOLD), start, start + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The listener is bound once, and the message text is replaced on every call.
        if (yesbd == null) {
            yesbd = new YseNoDialog.Builder(this).setListener(new YseNoDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    getPublishGoods();
                }
            });
        }
        yesbd.setNftName(text);
        yesbd.show();
    }

}
