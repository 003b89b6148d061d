/*
 * Builds the mini player float and hands it to FloatingView, which keeps at most one on screen. A
 * Builder from layout() collects drag callbacks, layout params and the drag and edge flags. show()
 * copies them onto a new FloatingMagnetView holding a 56 dp circular cover of the current track,
 * wires a tap to toggle play and pause through PlayerManager, and attaches it to the activity's
 * content. dismiss detaches the float that is showing.
 */
package com.brimetro.newmusicTrend.view.floatingview;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimetro.newmusicTrend.player.PlayerAlbum;
import com.brimetro.newmusicTrend.player.PlayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The mini player that floats over a screen: the playing track's round cover; a tap plays or
 * pauses, the finger drags it around.
 */
public final class EasyFloat {

    public static final EasyFloat INSTANCE = new EasyFloat();

    private EasyFloat() {
    }

    public Builder layout() {
        return new Builder();
    }

    public void dismiss(Activity activity) {
        FloatingView.get().detach();
    }

    public static final class Builder {

        /**
         * Both callbacks are optional; a null one is simply not called from the drag listener
         * built in show().
         */
        private Function2<Float, Float, Unit> onDrag;
        private Function0<Unit> onRelease;
        private FrameLayout.LayoutParams layoutParams;
        private boolean dragEnable = true;
        private boolean autoMoveToEdge = true;

        public Builder listener(Function2<Float, Float, Unit> onDrag, Function0<Unit> onRelease) {
            this.onDrag = onDrag;
            this.onRelease = onRelease;
            return this;
        }

        public Builder layoutParams(FrameLayout.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder dragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setAutoMoveToEdge(boolean autoMoveToEdge) {
            this.autoMoveToEdge = autoMoveToEdge;
            return this;
        }

        public void show(Activity activity) {
            FloatingMagnetView view = new FloatingMagnetView(activity);
            view.dragEnable = dragEnable;
            view.autoMoveToEdge = autoMoveToEdge;
            view.dragListener = new FloatingMagnetView.DragListener() {
                @Override
                public void onDrag(float x, float y) {
                    if (onDrag != null) {
                        onDrag.invoke(x, y);
                    }
                }

                @Override
                public void onRelease() {
                    if (onRelease != null) {
                        onRelease.invoke();
                    }
                }
            };
            // 56 dp in pixels, e.g. 168 at density 3.
            int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
            ImageView cover = new ImageView(activity);
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            // Dark circle seen behind the cover while it loads, or alone when nothing is playing.
            round.setColor(0xFF333333);
            cover.setBackground(round);
            PlayerAlbum.TestMusic music = PlayerManager.getInstance().getCurrentPlayingMusic();
            if (music != null) {
                // circleCrop makes the image round to fit the oval background.
                Glide.with(cover).load(music.getCoverImg()).circleCrop().into(cover);
            }
            view.addView(cover, new FrameLayout.LayoutParams(size, size));
            view.setOnClickListener(v -> {
                if (PlayerManager.getInstance().isPlaying()) {
                    PlayerManager.getInstance().pauseAudio();
                } else {
                    PlayerManager.getInstance().playAudio();
                }
            });
            // Without set params the float wraps its 56 dp cover and sits at the top left of the
            // content.
            FrameLayout.LayoutParams params = layoutParams != null ? layoutParams
                    : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // attach first removes any float already shown, so calling show twice leaves only the
            // newer one.
            FloatingView.get().attach(activity, view, params);
        }
    }
}
