/*
 * Gives typed, non-null access to the four child views of the item_my_album_d layout and to its
 * LinearLayout root. Both inflate overloads build that layout and pass the root to bind. bind
 * finds each child by id and calls the private constructor only after all four are found, and it
 * also works on a view inflated elsewhere. The fields are final, so one instance stays tied to one
 * view tree.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ItemMyAlbumDBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ImageView ivPlayMusic;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ShapeTextView tvZz;

    private ItemMyAlbumDBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivCover,
                                @NonNull ImageView ivPlayMusic, @NonNull TextView tvTitle,
                                @NonNull ShapeTextView tvZz) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlayMusic = ivPlayMusic;
        this.tvTitle = tvTitle;
        this.tvZz = tvZz;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyAlbumDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyAlbumDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is never passed to the inflater: parent only supplies layout params for
        // the root, and the addView call below does the attaching. A true flag with a null parent
        // therefore fails at that call.
        View root = inflater.inflate(R.layout.item_my_album_d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyAlbumDBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labeled block leaves
        // id naming the first absent view. For example, if the cover and play views exist but the
        // title does not, id is tv_title.
        missingId:
        {
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_play_music;
            ImageView ivPlayMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayMusic == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_zz;
            ShapeTextView tvZz = ViewBindings.findChildViewById(rootView, id);
            if (tvZz == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast requires the layout's top
            // element to be a LinearLayout; otherwise a ClassCastException is thrown here.
            return new ItemMyAlbumDBinding((LinearLayout) rootView, ivCover, ivPlayMusic, tvTitle, tvZz);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
