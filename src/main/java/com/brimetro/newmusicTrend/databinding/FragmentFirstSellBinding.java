/*
 * Binds the fragment_first_sell layout, a screen with a title bar, a search text view, a refresh
 * container, a list and a status view, to typed final fields. inflate creates the views and passes
 * the root to bind. bind looks up the five children in a fixed order and either builds the binding
 * or throws at the first missing one. The RelativeLayout root is kept privately and exposed
 * through getRoot.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFirstSellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rlv;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StatusLayout status;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvSearch;
    /**
     * Private, so only bind creates instances, and it passes non-null views only.
     */
    private FragmentFirstSellBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rlv,
                                     @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusLayout status,
                                     @NonNull TitleBar titleBar, @NonNull ShapeTextView tvSearch) {
        this.rootView = rootView;
        this.rlv = rlv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.status = status;
        this.titleBar = titleBar;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstSellBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller then places getRoot
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstSellBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params; attaching is
        // done separately, and attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_first_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstSellBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup, and id always holds the
        // id of the view being looked up, so the message after the block names that view.
        missingId: {
            id = R.id.rlv;
            RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
            if (rlv == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.status;
            StatusLayout status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // The title bar and search view are checked after the list controls; if both are
            // absent, only title_bar is reported because the first break ends the search.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_search;
            ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException even though
            // all children were found.
            return new FragmentFirstSellBinding((RelativeLayout) rootView, rlv, smartRefreshLayout,
                    status, titleBar, tvSearch);
        }
        // Reached only through a break, so id is the id of the missing view and getResourceName
        // gives its readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
