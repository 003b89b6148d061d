/*
 * Gives typed access to the fourteen id-carrying views of the item_my_dynamics layout under a
 * LinearLayout root. These include two avatar tag views, two cover images, two inner LinearLayouts
 * and several shape-styled containers and text views. The inflate overloads create the layout and
 * pass its root to bind, which resolves the ids one after another and constructs the binding only
 * if every one is found. The constructor is private and bind is its only caller, so an instance
 * exists only with all fields set. Callers then read the public final fields directly instead of
 * calling findViewById.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

/**
 * Each field corresponds to one id looked up in bind. Adding a view to the binding means a new
 * field, a constructor parameter, a lookup and an argument in the final new call, all in matching
 * positions.
 */
public final class ItemMyDynamicsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarImageTagView avatarImageTagView;

    @NonNull
    public final AvatarImageTagView avatarImageTagView2;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ShapeableImageView ivCover2;

    @NonNull
    public final ImageView ivDz;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final ShapeRelativeLayout linerDraft;

    @NonNull
    public final ShapeLinearLayout linerDy;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvArtistName;

    @NonNull
    public final ShapeTextView tvDraft;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the same order as bind's lookups, and several share a type: two
     * AvatarImageTagView, two ShapeableImageView, two LinearLayout and several TextView. Swapping
     * arguments of the same type in the call would still type-check but would bind views to the
     * wrong fields.
     */
    private ItemMyDynamicsBinding(@NonNull LinearLayout rootView,
                                  @NonNull AvatarImageTagView avatarImageTagView,
                                  @NonNull AvatarImageTagView avatarImageTagView2,
                                  @NonNull ShapeableImageView ivCover,
                                  @NonNull ShapeableImageView ivCover2, @NonNull ImageView ivDz,
                                  @NonNull LinearLayout line1, @NonNull LinearLayout line2,
                                  @NonNull ShapeRelativeLayout linerDraft,
                                  @NonNull ShapeLinearLayout linerDy, @NonNull ShapeView shapeView,
                                  @NonNull TextView tvAccountName, @NonNull TextView tvArtistName,
                                  @NonNull ShapeTextView tvDraft, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.avatarImageTagView = avatarImageTagView;
        this.avatarImageTagView2 = avatarImageTagView2;
        this.ivCover = ivCover;
        this.ivCover2 = ivCover2;
        this.ivDz = ivDz;
        this.line1 = line1;
        this.line2 = line2;
        this.linerDraft = linerDraft;
        this.linerDy = linerDy;
        this.shapeView = shapeView;
        this.tvAccountName = tvAccountName;
        this.tvArtistName = tvArtistName;
        this.tvDraft = tvDraft;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyDynamicsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for the root, while the literal
        // false keeps it from attaching. The following addView attaches by hand and needs parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_dynamics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyDynamicsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first null. id is overwritten before each
        // search and the break keeps the latest value, so a layout lacking both iv_dz and tv_title
        // reports only iv_dz.
        missingId:
        {
            id = R.id.avatarImageTagView;
            // findChildViewById returns a generic type, so the cast to AvatarImageTagView happens
            // at this assignment. A view of another class under this id throws ClassCastException
            // instead of being treated as missing.
            AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageTagView == null) {
                break missingId;
            }

            id = R.id.avatarImageTagView2;
            AvatarImageTagView avatarImageTagView2 = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageTagView2 == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_cover2;
            ShapeableImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCover2 == null) {
                break missingId;
            }

            id = R.id.iv_dz;
            ImageView ivDz = ViewBindings.findChildViewById(rootView, id);
            if (ivDz == null) {
                break missingId;
            }

            id = R.id.line1;
            LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.liner_draft;
            ShapeRelativeLayout linerDraft = ViewBindings.findChildViewById(rootView, id);
            if (linerDraft == null) {
                break missingId;
            }

            id = R.id.liner_dy;
            ShapeLinearLayout linerDy = ViewBindings.findChildViewById(rootView, id);
            if (linerDy == null) {
                break missingId;
            }

            id = R.id.shapeView;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_artistName;
            TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistName == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            ShapeTextView tvDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all fourteen checks pass. The root cast requires the layout's
            // outer element to be a LinearLayout.
            return new ItemMyDynamicsBinding((LinearLayout) rootView, avatarImageTagView,
                    avatarImageTagView2, ivCover, ivCover2, ivDz, line1, line2, linerDraft,
                    linerDy, shapeView, tvAccountName, tvArtistName, tvDraft, tvTitle);
        }
        // getResourceName expands the stored id to its full resource name, so the exception says
        // which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
