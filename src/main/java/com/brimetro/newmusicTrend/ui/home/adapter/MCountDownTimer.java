/*
 * Extends Android's CountDownTimer with a one-second tick. Each onTick splits the remaining time
 * into days, hours, minutes and seconds and writes them to the views. detach cuts the timer off
 * from its views and listener without stopping it, and onFinish calls the listener only if one is
 * still set.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;

/**
 * 列表里的倒计时：每秒把剩余时间写进传入的 TextView。
 * showDay 为 true 时依次写天、时、分、秒四个 TextView，否则在一个 TextView 里写 时:分:秒。
 */
public class MCountDownTimer extends CountDownTimer {

    private final boolean showDay;
    /**
     * Not final, because detach sets it to null, after which onTick does nothing.
     */
    private TextView[] views;
    private OnClickListener listener;

    public MCountDownTimer(long millisInFuture, boolean showDay, Handler handler, Runnable runnable, TextView... views) {
        // Ticks every 1000 ms.
        super(millisInFuture, 1000);
        this.showDay = showDay;
        this.views = views;
        // The adapter's clock runnable ticks once a second while any timer runs; posted once.
        if (handler != null && runnable != null) {
            // Removing the runnable first means one that is already queued is not queued twice.
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** Stops writing to the views, for a recycled row. */
    public void detach() {
        views = null;
        listener = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (views == null) {
            return;
        }
        // Example: 90061000 ms is 90061 s, which gives day 1, hour 1, min 1 and sec 1.
        long s = millisUntilFinished / 1000;
        long day = s / 86400;
        long hour = s % 86400 / 3600;
        long min = s % 3600 / 60;
        long sec = s % 60;
        // With fewer than four views, showDay falls back to the single-view form.
        if (showDay && views.length >= 4) {
            views[0].setText(String.valueOf(day));
            views[1].setText(format(hour));
            views[2].setText(format(min));
            views[3].setText(format(sec));
        } else if (views.length > 0) {
            // Days fold into hours, so 90061 s reads 25:01:01; an empty views array writes
            // nothing.
            views[0].setText(String.format(Locale.getDefault(), "%s:%s:%s", format(day * 24 + hour), format(min), format(sec)));
        }
    }

    @Override
    public void onFinish() {
        // After detach there is no listener, so the timer finishes silently.
        if (listener != null) {
            listener.onFinish();
        }
    }

    private static String format(long value) {
        // Pads to two digits, so 5 gives "05"; three-digit hours print in full.
        return String.format(Locale.getDefault(), "%02d", value);
    }

    public interface OnClickListener {
        void onFinish();
    }
}
