/*
 * Draws one rounded bar whose height is countData as a share of MAX, with a label laid out by
 * StaticLayout just above it. setData sets the value, label and maximum and requests a redraw;
 * while the value is zero, draw paints nothing beyond the base View.
 */
package com.brimetro.newmusicTrend.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class PColumn extends View {

    private Paint mPaint;

    private TextPaint textPaint;

    /**
     * 柱子半宽
     */
    private int widht;
    /**
     *
     * MAX　最大的值
     */
    private int MAX = 100;
    /**
     *
     * countData 当前数值
     */
    private int countData = 0;
    /**
     *
     * text 柱子上方显示的文字
     */
    private String text;
    /**
     *
     * textData 数值
     */
    private float textData;

    public PColumn(Context context) {
        super(context);
        initPaint();
    }

    public PColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PColumn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
    private void initPaint() {
        mPaint = new Paint();
        textPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#0098FF"));
        // Half of 15dp, so the bar spans from center minus this value to center plus it.
        widht = SizeUtils.dp2px(15) / 2;
        textPaint.setTextSize(SizeUtils.sp2px(9));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int center = getWidth() / 2;
        if (textData == 0) {
            return;
        }
        StaticLayout contentScaleSl = new StaticLayout(text, textPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        float textWidth = contentScaleSl.getHeight();
        float contentHeight = getHeight() - textWidth;
        // The height left after reserving room for the label is scaled by countData / MAX; e.g. a
        // 200px view, a 20px label, MAX 100 and countData 50 give a 90px bar from y=112 (with the
        // 2px offset) to 200, and the label drawn from y=90.
        float max = contentHeight / MAX * countData;
        canvas.drawRoundRect(new RectF(center - widht, getHeight() - max+2, center + widht, getHeight()), 1f, 1f, mPaint);

        canvas.translate(0, getHeight()-max-textWidth);
        contentScaleSl.draw(canvas);
    }

    public void setData(String data,float max) {
        // Float.parseFloat throws NumberFormatException for non-numeric text; value and max are
        // truncated to int for the bar height, so 12.7 draws as 12 while the label keeps the
        // original text.
        textData = Float.parseFloat(data);
        countData = (int) textData;
        text = "省" + data + "元";
        MAX = (int) max;
        postInvalidate();
    }
}
