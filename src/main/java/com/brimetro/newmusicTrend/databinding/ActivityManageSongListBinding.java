/*
 * Connects the activity_manage_song_list layout to typed fields for nine of its views. inflate
 * builds the tree from the layout, optionally adds it to a parent, and hands the root to bind.
 * bind resolves each id in a fixed order and builds an instance only if all nine are present. The
 * constructor is private, so every instance comes out of bind with all views resolved and the
 * fields final.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;

public final class ActivityManageSongListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StatusLayout hlStatusHint;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final LinearLayout linerFlag;

    @NonNull
    public final RelativeLayout reTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvDel;

    /**
     * This field is typed as a plain View, so the lookup for view_line accepts an element of any
     * view class.
     */
    @NonNull
    public final View viewLine;

    /**
     * The parameter order must match the argument order of the single call in bind. Several
     * neighbours share a type, such as tvAll, tvComplete and tvDel, so swapping two of them would
     * still compile but would bind the views to the wrong fields.
     */
    private ActivityManageSongListBinding(@NonNull RelativeLayout rootView,
            @NonNull StatusLayout hlStatusHint, @NonNull ImageView ivDel,
            @NonNull LinearLayout linerFlag, @NonNull RelativeLayout reTitle,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvAll,
            @NonNull TextView tvComplete, @NonNull TextView tvDel, @NonNull View viewLine) {
        this.rootView = rootView;
        this.hlStatusHint = hlStatusHint;
        this.ivDel = ivDel;
        this.linerFlag = linerFlag;
        this.reTitle = reTitle;
        this.recyclerView = recyclerView;
        this.tvAll = tvAll;
        this.tvComplete = tvComplete;
        this.tvDel = tvDel;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageSongListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageSongListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed on to inflate here, so the returned root is always the
        // layout's own root and never the parent.
        View root = inflater.inflate(R.layout.activity_manage_song_list, parent, false);
        if (attachToParent) {
            // The root is added only after inflation, and parent must be non-null on this path or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageSongListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup. Because id is
        // reassigned just before each lookup, breaking out tells the code below exactly which view
        // was missing, without a separate variable per view.
        missingId: {
            id = R.id.hl_status_hint;
            // The generic result type comes from this local variable, so an element under
            // hl_status_hint of another class throws ClassCastException here rather than returning
            // null.
            StatusLayout hlStatusHint = ViewBindings.findChildViewById(rootView, id);
            if (hlStatusHint == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.liner_flag;
            LinearLayout linerFlag = ViewBindings.findChildViewById(rootView, id);
            if (linerFlag == null) {
                break missingId;
            }

            id = R.id.re_title;
            RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
            if (reTitle == null) {
                break missingId;
            }

            // This view's id is written recyclerView in camel case, unlike the snake_case ids
            // around it, so a rename in the layout must keep that exact spelling.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout, which matches the type getRoot
            // returns.
            return new ActivityManageSongListBinding((RelativeLayout) rootView, hlStatusHint,
                    ivDel, linerFlag, reTitle, recyclerView, tvAll, tvComplete, tvDel, viewLine);
        }
        // This is reached only by a break. For example, if all views up to tv_complete exist but
        // tv_del does not, id equals R.id.tv_del and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
