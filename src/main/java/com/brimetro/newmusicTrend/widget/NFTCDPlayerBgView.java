/*
 * Holds at most one picture child and one video child, each created on first need and kept
 * afterwards. setTypeAndData shows the one it needs and hides the other, and switching to a
 * picture releases the video first. A bound lifecycle pauses, resumes and releases the video. Any
 * type other than 3 takes the picture path.
 */
package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

/**
 * An album's header: its picture (type 0) or its 3D video (type 3), filling the view.
 */
public class NFTCDPlayerBgView extends FrameLayout implements LifecycleEventObserver {

    private ImageView imageView;
    private NFTCDPlayerBgThreeView threeView;

    public NFTCDPlayerBgView(Context context) {
        this(context, null);
    }

    public NFTCDPlayerBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The video pauses, resumes and is released with the lifecycle. */
    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Until the first type-3 call there is no video, so lifecycle events are ignored.
        if (threeView == null) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            threeView.pause();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            threeView.resume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            threeView.release();
        }
    }

    public View setTypeAndData(int type, String url) {
        // Defaults: looping, muted, and url is a web address rather than a file path.
        return setTypeAndData(type, url, true, true, false);
    }

    /**
     * Shows the picture at url (type 0) or plays the video at url (type 3); returns the view
     * that shows it.
     *
     * @param local url is a file path
     */
    public View setTypeAndData(int type, String url, boolean looping, boolean mute, boolean local) {
        if (type == 3) {
            if (imageView != null) {
                imageView.setVisibility(GONE);
            }
            if (threeView == null) {
                // Created on the first video and reused for later ones; MATCH_PARENT makes it fill
                // the header.
                threeView = new NFTCDPlayerBgThreeView(getContext());
                addView(threeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            threeView.setVisibility(VISIBLE);
            threeView.setData(url, looping, mute, local);
            return threeView;
        }
        if (threeView != null) {
            // Released before it is hidden, so a hidden video does not keep playing or holding its
            // player.
            threeView.release();
            threeView.setVisibility(GONE);
        }
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        imageView.setVisibility(VISIBLE);
        // The same ImageView is reused, so each call's load replaces the previous one.
        Glide.with(imageView).load(url).into(imageView);
        return imageView;
    }
}
