/*
 * Shows the details of one order passed in through the launching Intent, and lets the user pay or
 * cancel it. start() puts the order bean and a box flag into the Intent, initView() reads them
 * back, and initData() hands off to setData(), which picks the status label, colour and visible
 * controls from the numeric status, then fills the remaining fields. For an unpaid order with a
 * future close time, a one-second CountDownTimer updates the countdown text and calls setData()
 * again when it ends. Amounts are stored in cents and are turned into two-decimal yuan strings for
 * display and payment.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.dialog.CancelOrderDialog;
import com.brimetro.newmusicTrend.ui.home.bean.StartingListBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.other.activity.OrderPayActivity;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.widget.StatusLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class StartingOrderDetailActivity extends AppActivity implements StatusAction {

    /**
     * Formats the order creation time, which setData() passes as an epoch value.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
    /**
     * Drops trailing zeros when building the amount handed to the payment screen, so 2000 cents
     * becomes "20" and 1999 becomes "19.99".
     */
    private DecimalFormat dfs = new DecimalFormat("0.##");
    private TextView tv_time, tv_order_time, tv_order_num,
            tv_name, tv_price, tv_pay_num, tv_total_price;
    private LinearLayout ll_buttom, ll_instructions, ll_circulation;
    private ImageView iv_cover;
    private ShapeTextView tv_cancel; private TextView status, tv_unit_price, tv_support;
    private TextView tv_num;
    private boolean isBox;
    private StartingListBean startingListBean;
    /**
     * Only created for unpaid orders whose close time is still ahead; onDestroy() cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Kept so that repeated cancel clicks show the same dialog instance.
     */
    private CancelOrderDialog.Builder builder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_starting_order_detail;
    }

    /**
     * The extra keys must match the ones read back in initView().
     */
    public static void start(Context context, StartingListBean listBean, boolean isBox) {
        Intent intent = new Intent(context, StartingOrderDetailActivity.class);
        intent.putExtra("isBox", isBox);
        intent.putExtra("StartingListBean", listBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_support = findViewById(R.id.tv_support);
        status = findViewById(R.id.status);
        tv_time = findViewById(R.id.tv_time);
        ll_buttom = findViewById(R.id.ll_buttom);
        tv_order_time = findViewById(R.id.tv_order_time);
        tv_order_num = findViewById(R.id.tv_order_num);
        tv_num = findViewById(R.id.tv_num);
        tv_name = findViewById(R.id.tv_name);
        iv_cover = findViewById(R.id.iv_cover);
        tv_price = findViewById(R.id.tv_price);
        tv_pay_num = findViewById(R.id.tv_pay_num);
        tv_total_price = findViewById(R.id.tv_total_price);
        ll_instructions = findViewById(R.id.ll_instructions);
        ll_circulation = findViewById(R.id.ll_circulation);
        tv_unit_price = findViewById(R.id.tv_unit_price);
        setOnClickListener(R.id.tv_cancel, R.id.tv_support);
        // Replaces the cancel control's text with a bold, underlined span.
        SpanUtils.with(tv_cancel).append("取消订单").setBold().setUnderline().create();
        setOnClickListener(tv_support, tv_support);
        // setData() uses this bean with no null check, so callers must always supply it, as
        // start() does.
        startingListBean = (StartingListBean) getSerializable("StartingListBean");
        isBox = getBoolean("isBox");

    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        String statusStr = "";
        // Status codes 0, 1, 3, 4 and 5 are handled, and any other value leaves the label empty.
        // Cases 1 and 3 only change the label and colour, and keep whatever visibility the layout
        // already has.
        switch (startingListBean.status) {
            case 0:
                status.setTextColor(getResources().getColor(R.color.color_text_link));
                tv_time.setVisibility(View.VISIBLE);
                ll_buttom.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                // Status 0 is an unpaid order, showing the countdown and the bottom bar while
                // hiding the cancel control.
                statusStr = "待支付";
                // A null or zero close time means there is no deadline, so only the countdown text
                // is hidden.
                if (startingListBean.getOrderCloseTime() != null && startingListBean.getOrderCloseTime() != 0) {
                    // The close time is compared with the epoch clock in milliseconds. For
                    // example, a close time 90,000 ms ahead starts a 90-second timer.
                    long l = startingListBean.orderCloseTime - System.currentTimeMillis();
                    if (l > 0) {
                        countDownTimer = new CountDownTimer(l, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Reformats the time left on each one-second tick.
                                String time = CommonUtils.formatCountDown(millisUntilFinished);
                                tv_time.setText("倒计时 " + time);
                            }

                            @Override
                            public void onFinish() {
                                // The status stays 0, so setData() enters this case again. Once
                                // the close time has passed, it takes the else branch and shows
                                // the cancel control instead of the countdown.
                                startingListBean.status = 0;
                                setData();
                            }
                        }.start();
                    } else {
                        // The deadline has already passed, so the countdown and the bottom bar
                        // give way to the cancel control.
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);
                        ll_buttom.setVisibility(View.GONE);
                    }
                } else {
                    tv_time.setVisibility(View.GONE);
                }
                break;
            case 1:
                statusStr = "待发货";
                status.setTextColor(getResources().getColor(R.color.color_text_link));
                break;
            case 3:
                statusStr = "已发货";
                status.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 4:
                statusStr = "已退款";
                status.setTextColor(getResources().getColor(R.color.color_999999));
                tv_time.setVisibility(View.GONE);
                ll_buttom.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                break;
            case 5:
                statusStr = "交易关闭";
                status.setTextColor(getResources().getColor(R.color.color_999999));
                tv_time.setVisibility(View.GONE);
                ll_buttom.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // These fields are filled the same way for every status.
        tv_order_time.setText(simpleDateFormat.format(startingListBean.createTime));
        tv_order_num.setText(startingListBean.sn);
        GlideUtils.loadPicToImageView(this, startingListBean.nftCover, iv_cover);
        tv_name.setText(startingListBean.cdNftName);
        tv_num.setText("数量：x" + startingListBean.getCount());
        tv_price.setText("发行方：" + startingListBean.publisher);
        // A zero count would make the division below throw, so the whole payment is shown as the
        // unit price.
        if (startingListBean.count == 0) {
            tv_unit_price.setText("¥" + format(startingListBean.paymentMoney));
        } else {
            // This is integer cent division and truncates the remainder. For example, 1000 cents
            // over 3 items gives 333, which displays as ¥3.33.
            tv_unit_price.setText("¥" + format(startingListBean.paymentMoney / startingListBean.count));
        }
        tv_total_price.setText("¥" + format(startingListBean.paymentMoney));
        tv_pay_num.setText(startingListBean.count + "");
        ll_instructions.setVisibility(View.GONE);
        ll_circulation.setVisibility(View.GONE);
        status.setText(statusStr);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return findViewById(R.id.status_layout);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (builder == null) {
                builder = new CancelOrderDialog.Builder(this);
            }
            builder.show();
            // Confirming closes the order identified by its serial number.
            builder.setOnClickListener(R.id.btn_confirm, (dialog, view1) -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("sn", startingListBean.sn);
                MarketServiceRepository.nftCloseOrder(this, map, new DataResult.Result<Object>() {
                    @Override
                    public void onResult(DataResult<Object> result) {
                        // Hides the loading dialog before the result is reported.
                        hideDialog();
                        if (result.getResponseStatus().isSuccess()) {
                            ToastUtils.show("取消订单成功");
                            // After a successful cancellation, this screen closes.
                            finish();
                        } else {
                            ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                        }
                    }
                });
            });
        } else if (id == R.id.tv_support) {
            payOrder(startingListBean);
        }
    }

    /**
     * Returns quietly when there is no order.
     */
    private void payOrder(StartingListBean payBean) {
        if (payBean == null) {
            return;
        }

        PayBean2 bean = new PayBean2();
        bean.setOutTradeNo(payBean.getSn());
        bean.setNotifyUrl(payBean.getNotifyUrl());
        // The amount is passed on in cents, unchanged, while the launch call below receives it
        // converted to yuan.
        bean.setAmount(payBean.getPaymentMoney());
        bean.setOrderType(1);

        // Dividing by 100f converts cents to yuan. The close time and box flag are forwarded so
        // the payment screen gets the same order data.
        OrderPayActivity.launch(getActivity(), payBean.getCdNftName(), dfs.format(payBean.getPaymentMoney() / 100f),
                payBean.getCdNftId() + "", payBean.getCount(),
                bean, payBean.orderCloseTime, isBox, 2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Converts cents to a string with exactly two decimals, rounded half up. For example, 1999
     * gives "19.99" and 5 gives "0.05".
     */
    public String format(long pennyData) {
        BigDecimal ideaData = new BigDecimal(pennyData * 1.0 / 100);
        return ideaData.setScale(2, RoundingMode.HALF_UP).toString();
    }
}
