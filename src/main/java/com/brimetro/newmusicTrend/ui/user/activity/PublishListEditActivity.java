/*
 * Lets the user pick an item, enter a price and publish it for transfer through
 * MarketServiceRepository. The choose row starts ChooseNftListActivity for a result, and
 * onActivityResult stores the pick in details and shows its image and name. The publish button
 * checks the pick and price and opens a confirmation dialog, and confirming calls getPublishGoods,
 * which sends the price in hundredths. The isRecord extra passed to start picks the title texts
 * and is forwarded to the chooser. Both click listeners drop a repeat click that arrives within
 * the @SingleClick interval, using the last time and key held on the SingleClickAspect instance.
 */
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
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.aop.SingleClickAspect;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.dialog.LimitPriceDialog;
import com.brimetro.newmusicTrend.ui.dialog.YseNoDialog;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.utils.CashierInputFilter;
import com.brimetro.newmusicTrend.utils.OtherUtilsKt;

import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 转让发布
 */
public class PublishListEditActivity extends AppActivity {

    /**
     * iv_zw_cp is bound to R.id.iv_pb_gp and shows the chosen item's picture after
     * onActivityResult.
     */
    private ImageView iv_back, iv_zw_cp;
    private RelativeLayout re_choose_nft;
    /**
     * tv_nft_name holds a placeholder label until a pick arrives, and tv_notice is filled only by
     * a successful getMarketNoticeConfig.
     */
    private TextView tv_go_push, tv_nft_name, tv_notice;
    /**
     * The price text is read three times: by PublishClickListener to check it, by YesNoDialog to
     * show it, and by getPublishGoods to send it.
     */
    EditText edit_sale;
    /**
     * Null until a pick comes back in onActivityResult; getPublishGoods and YesNoDialog read it
     * without a check, so they are only reached after the null check in PublishClickListener.
     */
    DetailsListBean.ListBean details = null;
    /**
     * Created on the first 4501 response and then reused, so each later rejection only replaces
     * its content.
     */
    private LimitPriceDialog.Builder builder;
    /**
     * Read from the intent extra in initView, used for the title and passed on to the chooser.
     */
    boolean isRecord = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_edit;
    }

    @Override
    protected void initView() {
        // getBoolean reads the extra that start puts under the same key.
        isRecord = getBoolean("isRecord");
        iv_back = findViewById(R.id.iv_back);
        re_choose_nft = findViewById(R.id.re_choose_nft);
        tv_go_push = findViewById(R.id.tv_go_push);
        edit_sale = findViewById(R.id.edit_sale);
        iv_zw_cp = findViewById(R.id.iv_pb_gp);
        tv_notice = findViewById(R.id.tv_notice);
        tv_nft_name = findViewById(R.id.tv_nft_name);
        TextView tv_title = findViewById(R.id.tv_title);
        // Only the false case overrides the texts; when isRecord is true the layout's own title
        // and label stay.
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
        re_choose_nft.setOnClickListener(new ChooseNftClickListener(this));
        tv_go_push.setOnClickListener(new PublishClickListener(this));
        // The price text parsed in PublishClickListener and getPublishGoods is whatever this
        // filter lets into the field.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter();
        edit_sale.setFilters(filters);
    }

    @Override
    protected void initData() {
        getMarketNoticeConfig();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * isRecord travels as an intent extra and is read back in initView.
     */
    public static void start(Context context, boolean isRecord) {
        Intent intent = new Intent(context, PublishListEditActivity.class);
        intent.putExtra("isRecord", isRecord);
        context.startActivity(intent);
    }

    /**
     * 发布商品
     */
    public void getPublishGoods() {
        // hideDialog in the callback runs on every outcome, so the loading dialog is closed
        // whether the publish succeeds or fails.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // details is non-null here because the only caller is the confirm button, which opens
        // after PublishClickListener's null check.
        map.put("castId", details.castId);
        map.put("castNum", details.castNum);
        map.put("cdNftId", details.cdNftId);
        map.put("contractAddress", details.contractAddress);
        // The price is sent in hundredths: "12.34" becomes 1234. intValue drops any digits past
        // two decimals, so "1.239" becomes 123.9 and then 123. BigDecimal parses the text exactly,
        // so "19.99" gives exactly 1999.
        map.put("price", new BigDecimal(edit_sale.getText().toString()).multiply(new BigDecimal(100)).intValue());
        MarketServiceRepository.getPublishGoods(this, map, httpResult -> {
            hideDialog();
            // Success closes the screen. The other two branches keep it open so the price can be
            // edited and sent again.
            if (httpResult.getResponseStatus().isSuccess()) {
                ToastUtils.show("发布成功");
                finish();

            } else if ("4501".equals(httpResult.getResponseStatus().getResponseCode())) {
                Spanned text = Html.fromHtml("该唱片最高售价为<font color=\"#FF4B4D\">¥" + OtherUtilsKt.getPrice(httpResult.getResponseStatus().getResponseCodeOrMsg()) + "</font><br>请重新输入");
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
        // No loading dialog here. On failure, or when the result or its publishNotice is null,
        // tv_notice keeps its layout text.
        MarketServiceRepository.getMarketNoticeConfig(this, httpResult -> {
            if (httpResult.getResponseStatus().isSuccess()) {
                if (httpResult.getResult() != null && httpResult.getResult().publishNotice != null) {
                    tv_notice.setText(httpResult.getResult().publishNotice);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 10000, so the chooser must finish with
        // 10001. details is replaced on each such result. If the extra is missing it becomes null,
        // and the publish button then asks for a pick again.
        if (resultCode == 10001) {
            details = (DetailsListBean.ListBean) data.getSerializableExtra("details");
            if (details != null) {
                GlideUtils.loadPicToImageView(this, details.nftImage, iv_zw_cp);
                tv_nft_name.setText(details.nftCdName);
            }


        }
    }

    private YseNoDialog.Builder yesbd;

    /**
     * Builds the confirmation text: the item name is shown bold black and the price bold red.
     */
    final void YesNoDialog() {
        String nftName = "《" + details.nftCdName + "》#" + details.castNum;
        String price = "¥" + edit_sale.getText().toString();
        SpannableStringBuilder text = new SpannableStringBuilder("您确定将" + nftName + "以" + price + "进行发布吗？");
        // 4 is the length of "您确定将", so spans start at nftName. With nftCdName "AB" and castNum 7,
        // nftName is "《AB》#7" (length 6), giving a name span of [4,10).
        int start = 4;
        text.setSpan(new StyleSpan(Typeface.BOLD), start, start + nftName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //setStrColor
        text.setSpan(new ForegroundColorSpan(Color.BLACK), start, start + nftName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The +1 skips "以". In the same example the price "¥12" starts at 11 and gets the span
        // [11,14).
        start = start + nftName.length() + 1;
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#DD4948")), start, start + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //setBold
        text.setSpan(new StyleSpan(Typeface.BOLD), start, start + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The builder and its listener are made once. getPublishGoods reads details and edit_sale
        // at confirm time, and setNftName refreshes the text on every call, so each showing
        // reflects the current pick and price.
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

    /**
     * onClick throttles through onClickAdvice, and onClickBody then starts the chooser.
     */
    static class ChooseNftClickListener implements View.OnClickListener {
        ChooseNftClickListener(PublishListEditActivity activity) {
            this.activity = activity;
        }

        final PublishListEditActivity activity;

        static {
            // Runs once when the class loads, so clickStaticPart is set before any onClick.
            initJoinPoints();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            try {
                // The join point carries this listener and the clicked view. Its arguments are
                // what onClickAdvice writes into the key.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);

                SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
                // The @SingleClick annotation is looked up by reflection on the first click only
                // and then kept in the static cachedAnnotation.
                Annotation annotation = cachedAnnotation;
                if (annotation == null) {
                    annotation = ChooseNftClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }
                onClickAdvice(this, view, joinPoint, singleClickAspect, pjp, (SingleClick) annotation);
            } catch (Throwable thrown) {
                // Checked throwables, such as NoSuchMethodException from getDeclaredMethod, leave
                // onClick unchanged.
                throw rethrow(thrown);
            }
        }


        /**
         * Shared by every instance of this listener.
         */
        private static JoinPoint.StaticPart clickStaticPart;

        private static void initJoinPoints() {
            Factory far = new Factory("PublishListEditActivity.java", ChooseNftClickListener.class);
            clickStaticPart = far.makeSJP("method-execution", far.makeMethodSig("1", "onClick", "com.brimetro.newmusicTrend.ui.user.activity.PublishListEditActivity$ChooseNftClickListener", "android.view.View", "view", "", "void"), 89);
        }

        private static final void onClickBody(final ChooseNftClickListener listener, View view, JoinPoint joinPoint) {
            PublishListEditActivity activity = listener.activity;
            // The chosen item returns through onActivityResult with result code 10001.
            Intent intent = ChooseNftListActivity.getIntent(activity, 1, true, activity.isRecord);
            listener.activity.startActivityForResult(intent, 10000);
        }

        private static Annotation cachedAnnotation;

        /**
         * Builds a key from the class, method and arguments, and runs the body only if this is not
         * a repeat of the last accepted click within annotation.value() milliseconds.
         */
        private static final void onClickAdvice(final ChooseNftClickListener listener, View view, JoinPoint aspectJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint, SingleClick annotation) {

            String key;
            CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();
            String className = codeSignature.getDeclaringType().getName();
            String methodName = codeSignature.getName();
            // The key looks like "…PublishListEditActivity$ChooseNftClickListener.onClick(<view>)", so two different views
            // give different keys.
            StringBuilder builder = new StringBuilder(className + "." + methodName);
            builder.append("(");

            Object[] args = joinPoint.getArgs();
            for (int i = 0, count = args.length; i < count; i++) {
                Object arg = args[i];
                if (i == 0) {
                    builder.append(arg);
                } else {
                    builder.append(", ").append(arg);
                }
            }
            key = builder.append(")").toString();

            // Suppose value() is 1000 and the same key was accepted at 5000 ms. A click at 5400 is
            // dropped, but one at 6100 passes.
            long time = System.currentTimeMillis();
            // Both tests must hold to drop a click, so a different key always passes. The time and
            // tag live on the aspect instance, so any accepted click from another @SingleClick
            // listener, including PublishClickListener, overwrites them.
            if ((time - SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect)) < annotation.value()
                    && key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect))) {
                return;
            }
            // Time and tag are stored only for accepted clicks, so dropped clicks do not extend
            // the window.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect, time);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect, key);

            onClickBody(listener, view, joinPoint);

        }

        // Rethrows any throwable without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T erases to Throwable, so the cast does nothing at run time. The declared return
            // type lets callers write "throw rethrow(...)".
            throw (T) thrown;
        }
    }

    /**
     * Same throttling path as ChooseNftClickListener. Its body checks the input before the
     * confirmation dialog.
     */
    static class PublishClickListener implements View.OnClickListener {
        PublishClickListener(PublishListEditActivity activity) {
            this.activity = activity;
        }

        final PublishListEditActivity activity;

        static {
            // Sets clickStaticPart once, when the class loads.
            initJoinPoints();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            try {
                // The view passed here becomes the argument shown in this listener's throttle key.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);

                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = cachedAnnotation;
                if (annotation == null) {
                    // Looked up on the first click only and then kept in the static
                    // cachedAnnotation.
                    annotation = PublishClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }
                onClickAdvice(this, view, joinPoint, aspect, pjp, (SingleClick) annotation);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }


        private static JoinPoint.StaticPart clickStaticPart;

        private static void initJoinPoints() {
            Factory far = new Factory("PublishListEditActivity.java", PublishClickListener.class);
            clickStaticPart = far.makeSJP("method-execution", far.makeMethodSig("1", "onClick", "com.brimetro.newmusicTrend.ui.user.activity.PublishListEditActivity$PublishClickListener", "android.view.View", "view", "", "void"), 97);
        }

        private static final void onClickBody(final PublishClickListener listener, View view, JoinPoint joinPoint) {
            // The checks run in order: no pick, empty price, then a price below 1. Only the first
            // failing check is shown.
            if (listener.activity.details == null) {
                ToastUtils.show("请选择唱片");
            } else if (listener.activity.edit_sale.getText().toString().isEmpty()) {
                ToastUtils.show("请输入转让价格");
            } else if (Double.valueOf(listener.activity.edit_sale.getText().toString()) < 1) {
                ToastUtils.show("转让单价不能小于1元");
            } else {
                // Publishing happens only after the dialog is confirmed, through its onConfirm
                // calling getPublishGoods.
                listener.activity.YesNoDialog();
            }
        }

        private static Annotation cachedAnnotation;

        /**
         * Same key and interval rule as ChooseNftClickListener.onClickAdvice. This class's name in
         * the key keeps the two listeners' clicks apart.
         */
        private static final void onClickAdvice(final PublishClickListener listener, View view, JoinPoint aspectJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint, SingleClick annotation) {

            String key;
            CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();
            String className = codeSignature.getDeclaringType().getName();
            String methodName = codeSignature.getName();
            StringBuilder builder = new StringBuilder(className + "." + methodName);
            builder.append("(");

            Object[] args = joinPoint.getArgs();
            for (int i = 0, count = args.length; i < count; i++) {
                Object arg = args[i];
                if (i == 0) {
                    builder.append(arg);
                } else {
                    builder.append(", ").append(arg);
                }
            }
            key = builder.append(")").toString();

            long time = System.currentTimeMillis();
            // A repeat click on this button with the same view within the interval returns here,
            // so YesNoDialog is not opened twice.
            if ((time - SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect)) < annotation.value()
                    && key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect))) {
                return;
            }
            SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect, time);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect, key);

            onClickBody(listener, view, joinPoint);

        }

        // Rethrows any throwable without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Same erasure behavior as ChooseNftClickListener.rethrow: the original throwable
            // propagates unwrapped.
            throw (T) thrown;
        }
    }

}
