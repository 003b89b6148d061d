package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Round head picture of a user, artist or idol.
 */
public class AvatarImageTagView extends AppCompatImageView {

    public AvatarImageTagView(Context context) {
        this(context, null);
    }

    public AvatarImageTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Loads the picture at url cropped to a circle. A null or empty url clears the picture.
     */
    public void loadPic(String url) {
        Glide.with(getContext())
                .load(url)
                .transform(new CircleCrop())
                .into(this);
    }
}
