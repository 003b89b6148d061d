/*
 * Lets the user set one transfer price for a batch of records chosen on the previous screen, then
 * publishes them all in one request. initData reads the serialized list from the intent and shows
 * the first record's image and name with the count, and the price field's watcher keeps the total
 * equal to price times count. The publish button validates the input, asks for confirmation,
 * builds one item map per record and sends them through parseData. One ConfirmDialog builder
 * serves the confirmation, result, error and back-press prompts, so each use resets its confirm
 * listener, and closing the flow posts SessionEvent 1004 and finishes.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityPublishEditBinding;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.dialog.ConfirmDialog;
import com.brimetro.newmusicTrend.ui.dialog.LimitPriceDialog;
import com.brimetro.newmusicTrend.ui.home.bean.BatchAlbumBean;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.utils.OtherUtilsKt;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * 批量上架列表编辑
 * 修改详情
 */
public class BatchPublishListEditActivity extends AppActivity<ActivityPublishEditBinding> {


    /**
     * First record of beanList. Its name and image stand for the whole batch; it is set in
     * initData only when the list is non-empty.
     */
    private DetailsListBean.ListBean listBean;
    /**
     * Records to publish, read from the "bean" extra. Its size is the quantity shown, multiplied
     * into the total and stated in the confirmation text.
     */
    private ArrayList<DetailsListBean.ListBean> beanList;
    /**
     * Created lazily by showConfirmDialog and reused for every prompt, so listeners set on it
     * carry over between uses.
     */
    private ConfirmDialog.Builder builder;
    /**
     * Created on the first price-limit rejection and reused after that.
     */
    private LimitPriceDialog.Builder limitBuilder;

    @Override
    @SingleClick
    public void onClick(View v) {
        int i = v.getId();
        // The checks run in order: a selection must exist, the price must be non-empty, and then
        // it must parse to at least 1 before the confirmation is shown.
        if (i == R.id.tv_go_push) {
            if (beanList == null || beanList.isEmpty()) {
                ToastUtils.show("请选择唱片");
                return;
            }
            if (mBD.editSale.getText().toString().isEmpty()) {
                ToastUtils.show("请输入转让价格");
                return;
            }
            if (Double.valueOf(mBD.editSale.getText().toString()) < 1){
                ToastUtils.show("转让单价不能小于1元");
                return;
            }
            YesNoDialog();

        } else if (i == R.id.iv_back) {
            // Goes through onBackPressed so the back icon shows the same cancel prompt as the
            // system back key.
            onBackPressed();

        } else if (i == R.id.re_choose_nft) {
            finish();
        }
    }

    public static Intent getStartIntent(Context context, ArrayList<DetailsListBean.ListBean> bean) {
        Intent intent = new Intent(context, BatchPublishListEditActivity.class);
        intent.putExtra("bean", bean);
        return intent;
    }

    public static void start(Context context, ArrayList<DetailsListBean.ListBean> bean) {
        context.startActivity(getStartIntent(context, bean));
    }

    @Override
    protected ActivityPublishEditBinding getViewBind() {
        return ActivityPublishEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBD.rlAll.setVisibility(View.VISIBLE);
        setOnClickListener(R.id.tv_go_push, R.id.iv_back, R.id.re_choose_nft);
        // Keeps tvTotalSale in step with the price field on every edit.
        mBD.editSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For price "5" and 3 records the total reads 15, and an empty field shows 0. The
                // text is parsed as a whole number.
                String edited = mBD.editSale.getText().toString().trim();
                if (TextUtils.isEmpty(edited)) {
                    mBD.tvTotalSale.setText("0");
                } else {
                    BigInteger bigInteger = new BigInteger(edited).multiply(new BigInteger(String.valueOf(beanList.size())));
                    mBD.tvTotalSale.setText(bigInteger.toString());
                }

            }
        });


    }

    /**
     * 二次确认弹窗
     */

    private void YesNoDialog() {
        // Builds "您确定将N张《name》以¥price进行上架吗？" and styles it by offsets. With 3 records and price 5,
        // astrict has 6 characters, the bold black name spans 6 to 9, the single "以" follows, and
        // the red bold "¥5" spans 10 to 12.
        String nft_name = "《" + listBean.nftCdName + "》";
        String price = "¥" + mBD.editSale.getText().toString();
        String astrict = "您确定将" + beanList.size() + "张";
        int start = astrict.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(astrict + nft_name + "以" + price + "进行上架吗？");
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + nft_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 33 is the numeric value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so this span behaves like
        // the others.
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, start + nft_name.length(), 33);

        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#DD4948")), start + nft_name.length() + "以".length(), start + nft_name.length() + "以".length() + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The literal 1 equals "以".length(), so this bold span covers the same range as the colour
        // span above.
        builder.setSpan(new StyleSpan(Typeface.BOLD), start + nft_name.length() + "以".length(), start + nft_name.length() + 1 + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dialog is shown first so that this.builder exists before its confirm text and
        // listener are set. The local SpannableStringBuilder shadows the field, which is why
        // this.builder is written out.
        showConfirmDialog(builder);
        this.builder.setConfirmMessage("确认");
        // Replaces whatever confirm listener an earlier prompt left on the shared builder.
        this.builder.setOnClickListener(R.id.btn_confirm, new BaseDialog.OnClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                BatchPublishListEditActivity.this.builder.dismiss();
                /**
                 价格：BigInteger = 以元为单位的售价 x 100
                 */
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                // Each selected record becomes one item with its identifiers and the shared price.
                // The price is sent in cents, so 5 in the field becomes 500.
                for (DetailsListBean.ListBean bean : beanList) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("castId", bean.castId);
                    map.put("castNum", bean.castNum);
                    map.put("cdNftId", bean.cdNftId);
                    map.put("contractAddress", bean.contractAddress);
                    map.put("price", new BigInteger(mBD.editSale.getText().toString()).multiply(new BigInteger("100")));
                    list.add(map);
                }

                parseData(list);

            }
        });
    }

    /**
     * 上架
     */
    private void parseData(ArrayList<HashMap<String, Object>> list) {
        // Wraps the items under "items" and sends them as a batchPublish request, with a progress
        // dialog shown until the callback runs.
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("items", list);
        MarketServiceRepository.upOrDown("batchPublish", map, this, new DataResult.Result<BatchAlbumBean>() {
            @Override
            public void onResult(DataResult<BatchAlbumBean> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    String sucess = result.getResult().success;
                    // With success "3" and failed "1" the text is "成功上架3份唱片，失败1份", shown in the
                    // shared builder.
                    String beanText = "成功上架" + sucess + "份唱片，失败" + result.getResult().failed + "份";
                    SpannableStringBuilder spannable = new SpannableStringBuilder(beanText);
                    //4:"成功上架"的长度    6:"份唱片，失败"的长度
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#DD4948")), 4, 4 + (sucess.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The failed count starts after the success count plus 6 characters and stops
                    // before the trailing "份". In the example it spans 11 to 12.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#DD4948")), 4 + sucess.length() + 6, beanText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    showConfirmDialog(spannable);
                    builder.setConfirmMessage("确认");

                } else {
                    // Code "4501" shows the price-limit dialog with the value from getPrice and
                    // returns early. The dismiss-and-finish handling below is skipped, so the user
                    // stays here to enter a new price.
                    if ("4501".equals(result.getResponseStatus().getResponseCode())){
                        Spanned spanned = Html.fromHtml("该唱片最高售价为<font color=\"#FF4B4D\">¥" + OtherUtilsKt.getPrice(result.getResponseStatus().getResponseCodeOrMsg()) + "</font>" + "<br>" + "请重新输入");
                        if (limitBuilder == null) {
                            limitBuilder = new LimitPriceDialog.Builder(BatchPublishListEditActivity.this);
                        }
                        limitBuilder.setContent(spanned).show();
                        return;
                    }else {
                        // Any other failure shows the server code or message in the shared dialog,
                        // then reaches the same closing handling as success.
                        showConfirmDialog(result.getResponseStatus().getResponseCodeOrMsg());
                    }

                }
                //回调
                builder.setCancelGone();
                // Every later dismissal of the shared dialog posts SessionEvent 1004, which the
                // selection screen handles by finishing, and then finishes this screen.
                builder.addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        EventBus.getDefault().post(new SessionEvent(1004));
                        finish();
                    }
                });
                // Confirm only dismisses; the dismiss listener above does the closing.
                builder.setOnClickListener(R.id.btn_confirm, new BaseDialog.OnClickListener<View>() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        builder.dismiss();

                    }
                });
            }
        });
    }


    @Override
    protected void initData() {
        /**
         * 获取须知
         */
        getMarketNoticeConfig();

        // Cast back from the serializable extra written by getStartIntent. When it is null or
        // empty the header stays blank and listBean stays null.
        beanList = (ArrayList<DetailsListBean.ListBean>) getSerializable("bean");
        if (beanList != null && !beanList.isEmpty()) {
            listBean = beanList.get(0);
            GlideUtils.loadPicToImageView(this, listBean.nftImage, mBD.ivPbGp);
            mBD.tvNftName.setText(listBean.nftCdName);
            mBD.tvNum.setText("x" + beanList.size());
        }
    }

    /**
     * 须知
     */

    public void getMarketNoticeConfig() {
        // Shows publishNotice only for a successful, non-null result; otherwise the notice view
        // keeps its current text.
        MarketServiceRepository.getMarketNoticeConfig(this, result -> {
            if (!result.getResponseStatus().isSuccess() || result.getResult() == null || result.getResult().publishNotice == null) {
                return;
            }
            mBD.tvNotice.setText(result.getResult().publishNotice);
        });
    }

    /**
     * 弹窗
     */

    private void showConfirmDialog(CharSequence message) {
        // Creates the builder once; later calls only swap the message and show it again.
        if (builder == null) {
            builder = new ConfirmDialog.Builder(this);
        }
        builder.setMessage(message).show();
    }

    @Override
    public void onBackPressed() {
        // Back shows a cancel prompt instead of leaving. Confirming posts SessionEvent 1004 so the
        // selection screen also closes, then finishes this screen.
        showConfirmDialog("确定要取消上架此唱片吗？");
        builder.setOnClickListener(R.id.btn_confirm, new BaseDialog.OnClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                EventBus.getDefault().post(new SessionEvent(1004));
                finish();
            }
        });
    }
}
