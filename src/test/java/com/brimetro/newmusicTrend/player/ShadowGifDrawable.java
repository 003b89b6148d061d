package com.brimetro.newmusicTrend.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Test shadow of pl.droidsonroids.gif.GifDrawable: its native GIF decoder has no host build, so under
 * Robolectric the drawable decodes nothing: it has no size or frames, draws nothing and only keeps whether it
 * runs. The members stood in for are those that an ImageView holding it calls.
 */
@Implements(GifDrawable.class)
public class ShadowGifDrawable {

    private boolean running;

    @Implementation
    protected void __constructor__(Resources res, int id) {
    }

    /** The constructor the others hand on to, with the decoder's handle. */
    @Implementation
    protected void __constructor__(@ClassName("pl.droidsonroids.gif.GifInfoHandle") Object handle, GifDrawable old,
            ScheduledThreadPoolExecutor executor, boolean renderingTriggeredOnDraw) {
    }

    @Implementation
    protected void start() {
        running = true;
    }

    @Implementation
    protected void stop() {
        running = false;
    }

    @Implementation
    protected boolean isRunning() {
        return running;
    }

    @Implementation
    protected void reset() {
    }

    @Implementation
    protected void invalidateSelf() {
    }

    @Implementation
    protected void onBoundsChange(Rect bounds) {
    }

    @Implementation
    protected int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Implementation
    protected int getAlpha() {
        return 255;
    }

    @Implementation
    protected void draw(Canvas canvas) {
    }

    /** The decoder's handle loads no native library and opens nothing. */
    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
    public static class ShadowGifInfoHandle {

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void __constructor__(AssetFileDescriptor afd) {
        }
    }
}
