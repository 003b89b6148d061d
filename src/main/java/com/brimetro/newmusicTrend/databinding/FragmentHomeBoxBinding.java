/*
 * Binds the fragment_home_box layout, with a status view, a background image, a refresh container
 * and a list, to typed final fields. inflate creates the tree and passes the root to bind. bind
 * resolves the four children by id in order and either constructs the binding or throws naming the
 * first missing id. The RelativeLayout root stays private and is returned by getRoot.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBoxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StatusLayout hlBoxStatusHint;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final SmartRefreshLayout rlStatusRefresh;

    @NonNull
    public final RecyclerView rvStatusList;
    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private FragmentHomeBoxBinding(@NonNull RelativeLayout rootView, @NonNull StatusLayout hlBoxStatusHint,
                                   @NonNull ImageView ivBg, @NonNull SmartRefreshLayout rlStatusRefresh,
                                   @NonNull RecyclerView rvStatusList) {
        this.rootView = rootView;
        this.hlBoxStatusHint = hlBoxStatusHint;
        this.ivBg = ivBg;
        this.rlStatusRefresh = rlStatusRefresh;
        this.rvStatusList = rvStatusList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds getRoot to the hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only informs layout params here; attaching happens in the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBoxBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, on break, it identifies the missing view; for
        // example, if hl_box_status_hint and iv_bg are found but rl_status_refresh is not, id
        // holds R.id.rl_status_refresh.
        missingId: {
            id = R.id.hl_box_status_hint;
            StatusLayout hlBoxStatusHint = ViewBindings.findChildViewById(rootView, id);
            if (hlBoxStatusHint == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.rl_status_refresh;
            SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rlStatusRefresh == null) {
                break missingId;
            }

            id = R.id.rv_status_list;
            RecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
            if (rvStatusList == null) {
                break missingId;
            }

            // Casting requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new FragmentHomeBoxBinding((RelativeLayout) rootView, hlBoxStatusHint, ivBg,
                    rlStatusRefresh, rvStatusList);
        }
        // Reached only by a break, so getResourceName gives a readable name for the one view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
