/*
 * Renders order rows from order beans, choosing button labels, the status text and the visibility
 * of the countdown view from each item's numeric status code. For status 0 with a close time still
 * ahead, it starts an MCountDownTimer on that row's time view and records it in a map keyed by the
 * view. Each later bind of a recycled row first cancels the timer recorded for its view, so only
 * the current item's countdown drives that view. setGetTime should be called before binding, and
 * removeAdapter ends all timers and the shared ticking runnable when the list goes away.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.bean.StartingListBean;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The two flags fixed at construction choose whether the delete button shows and whether rows use
 * the box layout, which shows a count instead of the publisher.
 */
public class StartingOrderTypeAdapter extends BaseQuickAdapter<StartingListBean, BaseViewHolder> {

  private boolean isDelete;
  private boolean isBox;

  public StartingOrderTypeAdapter(boolean isDelete, boolean isBox) {
    super(R.layout.item_starting_order);
    this.isBox = isBox;
    this.isDelete = isDelete;
    addChildClickViewIds(R.id.tv_cancel, R.id.btn_confirm, R.id.tv_delete);
  }

  @Override
  protected void convert(BaseViewHolder holder, StartingListBean item) {
    // The delete view is hidden unless the adapter was built with isDelete true.
    holder.setGone(R.id.tv_delete, !isDelete);
    // Recycled holders keep their time view, so the countdown from the item previously bound here
    // is stopped before this item is drawn.
    cancelTimer(holder.getView(R.id.tv_time));
    String orderType = "";
    switch (item.status) {
      case 0:
        TextView tv_time = holder.getView(R.id.tv_time);
        holder.setText(R.id.tv_cancel, "查看订单");
        holder.setGone(R.id.btn_confirm, false);
        holder.setText(R.id.btn_confirm, "去支付");
        holder.setTextColor(R.id.btn_confirm, Color.BLACK);
        holder.setBackgroundResource(R.id.btn_confirm, R.drawable.my_cursor1);
        holder.setGone(R.id.tv_time, false);
        orderType = "待支付";
        if (item.getOrderCloseTime() != null && item.getOrderCloseTime() != 0) {
          // Remaining milliseconds until close; the tempTime terms cancel, so for close 1,000,000,
          // tempTime 900,000 and now 950,000 it gives 1,000,000 - 900,000 - 50,000 = 50,000.
          long l = item.getOrderCloseTime() - tempTime - (System.currentTimeMillis() - tempTime);
          if (l > 0) {
            // Any timer still mapped to this view is cancelled and detached before a new one is
            // stored under the same key.
            MCountDownTimer timer = countDownTimers.get(tv_time);
            if (timer != null) {
              timer.cancel();
              timer.detach();
              countDownTimers.remove(tv_time);
            }
            mCountDownTimer =
                new MCountDownTimer(
                    l,
                    false,
                    handler,
                    runnable,
                    tv_time);
            mCountDownTimer.setOnClickListener(
                new MCountDownTimer.OnClickListener() {
                  @Override
                  public void onFinish() {
                    item.status = 0;
                    notifyItemChanged(holder.getLayoutPosition());
                  }
                });
            // Storing the started timer under its view lets later binds and cancelAllTimer find
            // and stop it.
            countDownTimers.put(tv_time, (MCountDownTimer) mCountDownTimer.start());
          } else {
            // A close time that has already passed marks the order as overdue, showing the time
            // text in red and relabelling the confirm button.
            holder.setText(R.id.btn_confirm, "取消订单");
            holder.setBackgroundResource(R.id.btn_confirm, R.drawable.my_cursor3);
            holder.setTextColor(R.id.btn_confirm, Color.parseColor("#000000"));
            holder.setText(R.id.tv_cancel, "查看订单");
            holder.setTextColor(R.id.tv_time, Color.parseColor("#DD4948"));
            holder.setText(R.id.tv_time, "已超时");
          }

        } else {
          // A missing or zero close time means there is nothing to count down, so the time view is
          // hidden.
          holder.setGone(R.id.tv_time, true);
        }
        break;
      case 1:
        orderType = "待发货";
        holder.setGone(R.id.btn_confirm, true);
        holder.setText(R.id.tv_cancel, "查看订单");
        holder.setGone(R.id.tv_time, true);
        break;
      case 3:
        orderType = "已发货";
        holder.setGone(R.id.btn_confirm, true);
        holder.setText(R.id.tv_cancel, "查看订单");
        holder.setGone(R.id.tv_time, true);
        break;
      case 5:
        orderType = "交易关闭";
        holder.setGone(R.id.btn_confirm, true);
        holder.setText(R.id.tv_cancel, "查看订单");
        holder.setGone(R.id.tv_time, true);
        break;
      case 4:
        orderType = "已退款";
        holder.setGone(R.id.btn_confirm, true);
        holder.setText(R.id.tv_cancel, "查看订单");
        holder.setGone(R.id.tv_time, true);
        break;
    }
    holder
        .setText(R.id.tv_type, orderType)
        .setText(R.id.tv_order_number, "订单号：" + item.getSn())
        .setText(R.id.tv_title, item.cdNftName)
        .setText(R.id.tv_price, "¥" + dfs.format(item.getPaymentMoney() / 100f))
        .setText(R.id.tv_nft_number, "数量：" + "x" + item.getCount())
        .setText(R.id.tv_address, isBox ? "数量：" + "x" + item.getCount() : item.getPublisher());

    ImageView iv_cover = holder.getView(R.id.iv_cover);
    GlideUtils.loadPicToImageView(getContext(), item.getNftCover(), iv_cover);
    if (isBox) {
      holder.setGone(R.id.tv_publish, true).setGone(R.id.tv_nft_number, true);
    }
  }

  /**
   * Maps each row's time view to the timer currently writing into it; cancelAllTimer sets it to
   * null, after which cancelTimer does nothing.
   */
  private ConcurrentHashMap<TextView, MCountDownTimer> countDownTimers = new ConcurrentHashMap<>();

  private Date systemDate = new Date();
  private MCountDownTimer mCountDownTimer;
  private long tempTime;
  private Handler handler = new Handler();
  private DecimalFormat dfs = new DecimalFormat("0.##");
  /**
   * Each run moves systemDate forward one second and posts itself again after 1000 ms, and it is
   * handed to every timer together with the handler.
   */
  private Runnable runnable =
      new Runnable() {
        @Override
        public void run() {
          systemDate.setTime(systemDate.getTime() + 1000);
          handler.postDelayed(this, 1000);
        }
      };

  /**
   * 设置获取时间
   */
  public void setGetTime(long tempTime) {
    this.tempTime = tempTime;
  }

  /** 重置Adapter */
  private void resetAdapter() {
    if (handler != null) {
      handler.removeCallbacks(runnable);
    }
  }

  /** 取消倒计时 */
  public void removeAdapter() {
    resetAdapter();
    cancelAllTimer();
    handler = null;
    runnable = null;
    systemDate = null;
  }

  /** 取消所有倒计时 */
  private void cancelAllTimer() {
    if (countDownTimers != null && countDownTimers.size() > 0) {
      for (Map.Entry<TextView, MCountDownTimer> entry : countDownTimers.entrySet()) {
        if (entry != null && entry.getValue() != null) {
          entry.getValue().cancel();
        }
      }
      countDownTimers.clear();
    }
    countDownTimers = null;
  }

  /** 取消该视图的倒计时 */
  private void cancelTimer(TextView view) {
    if (countDownTimers == null) {
      return;
    }
    MCountDownTimer timer = countDownTimers.remove(view);
    if (timer != null) {
      timer.cancel();
      timer.detach();
    }
  }
}
