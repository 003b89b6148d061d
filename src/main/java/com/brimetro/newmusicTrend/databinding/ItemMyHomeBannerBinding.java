/*
 * Wraps the item_my_home_banner layout, whose LinearLayout root must contain a ShapeableImageView
 * with id iv_cover. inflate builds the layout and calls bind, which performs the single lookup.
 * bind either returns the binding or throws an exception naming the absent id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;

public final class ItemMyHomeBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    private ItemMyHomeBannerBinding(@NonNull LinearLayout rootView,
                                    @NonNull ShapeableImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root is neither attached nor given layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Here parent only shapes the root's layout params. Attaching happens through addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyHomeBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout's root is some
            // other view type.
            return new ItemMyHomeBannerBinding((LinearLayout) rootView, ivCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
