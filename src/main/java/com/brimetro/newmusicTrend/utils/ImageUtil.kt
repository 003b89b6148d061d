/*
 * Bitmap helpers: snapshot a View through its drawing cache, stamp a centered caption near the
 * bottom of a bitmap, and rasterize a Drawable at its intrinsic size.
 */
package com.brimetro.newmusicTrend.utils

import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import com.blankj.utilcode.util.SizeUtils

object ImageUtil {
    /**
     * 获取一个 View 的缓存视图
     */
    fun getViewBitmap(v: View): Bitmap {
        /**
         * 这里固定写法
         */
        val willNotCacheDrawing: Boolean = v.willNotCacheDrawing()
        // The view's previous willNotCacheDrawing value is saved above and restored below, so its
        // setting is unchanged afterwards.
        v.setWillNotCacheDrawing(false)
        v.buildDrawingCache()
        val bitmap: Bitmap = Bitmap.createBitmap(v.drawingCache)
        v.destroyDrawingCache()
        v.setWillNotCacheDrawing(willNotCacheDrawing)
        return bitmap
    }

    fun createBitmap(src: Bitmap, text: String?): Bitmap {
        val width: Int = src.getWidth()
        val height: Int = src.getHeight()
        var textSize: Float = 0f
        // Views wider than 1000px get 20dp text, and widths from 500 to 999 get 10dp. Anything
        // else, including exactly 1000, gets 2.5% of the width plus 2.5% of the height: 400x300
        // gives 10 + 7.5 = 17.5px.
        if (width > 1000) {
            textSize = SizeUtils.dp2px(20f.toFloat()).toFloat()
        } else if (500 <= width && width < 1000) {
            textSize = SizeUtils.dp2px(10f.toFloat()).toFloat()
        } else {
            textSize = 0.05f * width.toFloat() * 0.5f + 0.05f * height.toFloat() * 0.5f
        }
        // The output is RGB_565, so any transparency in src is lost when it is drawn.
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Config.RGB_565)
        bitmap.setConfig(Config.RGB_565)
        val canvas: Canvas = Canvas(bitmap)
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bold: Typeface = Typeface.create("default", Typeface.NORMAL)
        paint.setStrokeWidth(SizeUtils.dp2px(1f).toFloat())
        paint.setColor(Color.WHITE)
        paint.setTypeface(bold)
        paint.setTextSize(textSize)
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK)
        canvas.drawBitmap(src, 0f, 0f, null)
        // Subtracting half the measured width centers the text, and the baseline sits at 95% of
        // the height. A null text throws here.
        canvas.drawText(text!!, width / 2f - paint.measureText(text) / 2, height * 0.95f,
            paint)
        return bitmap
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Drawables without an intrinsic size report -1, and createBitmap rejects non-positive
        // sizes.
        val width: Int = drawable.getIntrinsicWidth()
        val height: Int = drawable.getIntrinsicHeight()
        drawable.setBounds(0, 0, width, height)
        // Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones use the smaller
        // RGB_565.
        val config: Config =
            if (drawable.getOpacity() != PixelFormat.OPAQUE) Config.ARGB_8888 else Config.RGB_565
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, config)
        val canvas: Canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }
}
