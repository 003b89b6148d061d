/*
 * Provides an image view that clips all its drawing to a rectangle with its top-right and
 * bottom-left corners cut off diagonally.
 */
package com.brimetro.newmusicTrend.ui.player.mini_helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TriangleImageView extends AppCompatImageView {


    /**
     * Corner cut as a fraction of the view's width, used for both legs of each cut; e.g. a 100 px
     * wide view loses 12.2 px across and 12.2 px down at each corner.
     */
    private static final float ratio = 0.122f;

    /**
     * Reused and reset on every draw, so the shape follows the current size without a new path
     * being allocated.
     */
    Path path = new Path();

    public TriangleImageView(Context context) {
        super(context);
    }

    public TriangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float dropWidth = (float) width * ratio;
        path.reset();
        path.moveTo(0, 0);// 移动起点
        path.lineTo(width - dropWidth, 0); // 从起点到次点绘制直线
        path.lineTo(width, dropWidth); // 从起点到次点绘制直线
        path.lineTo(width, height); // 从起点到次点绘制直线
        path.lineTo(dropWidth, height); // 从起点到次点绘制直线
        path.lineTo(0, height - dropWidth); // 从起点到次点绘制直线

        path.close(); // 封闭
        // Clipping before super.draw makes the background and the image both follow the cut shape.
        canvas.clipPath(path);
        path.setFillType(Path.FillType.EVEN_ODD);
        super.draw(canvas);

    }
}
