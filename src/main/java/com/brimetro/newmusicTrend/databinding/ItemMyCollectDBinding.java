/*
 * Binds the item_my_collect_d layout: a LinearLayout root holding a cover image, a ShapeImageView
 * named ivLike and two text views. inflate creates the layout and defers to bind, which resolves
 * the four ids in field order before constructing the object. Every public field is therefore
 * non-null once an instance exists.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.brimetro.newmusicTrend.R;

public final class ItemMyCollectDBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ShapeImageView ivLike;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvTitle;

    private ItemMyCollectDBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivCover,
                                  @NonNull ShapeImageView ivLike, @NonNull TextView tvShow,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivLike = ivLike;
        this.tvShow = tvShow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCollectDBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the root is left detached and its layout params are not
        // derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCollectDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_collect_d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCollectDBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the failure path shared by all four checks. id always holds the
        // last id searched, so the message after the block reports exactly which child could not
        // be found.
        missingId:
        {
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_like;
            // The assignment casts whatever view carries iv_like to ShapeImageView. A different
            // widget type under that id throws ClassCastException rather than reaching the null
            // check.
            ShapeImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = ViewBindings.findChildViewById(rootView, id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMyCollectDBinding((LinearLayout) rootView, ivCover, ivLike, tvShow, tvTitle);
        }
        // getResourceName converts the numeric id into its full resource name, so the
        // NullPointerException message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
