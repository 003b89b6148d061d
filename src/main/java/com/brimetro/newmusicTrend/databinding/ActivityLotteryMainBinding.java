/*
 * Connects the activity_lottery_main layout to typed fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up six views under that root by id and stores
 * them, with the root, in a new instance whose fields never change afterwards. If any of the six
 * is absent, binding stops with an exception that names the first missing id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;

public final class ActivityLotteryMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ivJoin;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCdName;

    @NonNull
    public final TextView tvResults;

    /**
     * Only bind calls this constructor, and it does so only after every lookup has succeeded, so
     * no field of a live instance is null.
     */
    private ActivityLotteryMainBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView ivJoin, @NonNull ImageView ivStop, @NonNull ImageView ivType,
            @NonNull TitleBar titleBar, @NonNull TextView tvCdName,
            @NonNull TextView tvResults) {
        this.rootView = rootView;
        this.ivJoin = ivJoin;
        this.ivStop = ivStop;
        this.ivType = ivType;
        this.titleBar = titleBar;
        this.tvCdName = tvCdName;
        this.tvResults = tvResults;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLotteryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLotteryMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This passes false even when attachToParent is true, because inflate would otherwise
        // return the parent instead of the layout root; the parent, when given, still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_lottery_main, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true; otherwise this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLotteryMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id holding the view that was
        // not found. For example, if iv_join and iv_stop are found but iv_type is not, the
        // exception names iv_type and the later ids are never checked.
        missingId: {
            id = R.id.iv_join;
            // The result type is inferred from the local variable, so ivJoin must really be a
            // TextView in the layout, whatever its prefix suggests.
            TextView ivJoin = ViewBindings.findChildViewById(rootView, id);
            if (ivJoin == null) {
                break missingId;
            }

            id = R.id.iv_stop;
            ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
            if (ivStop == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_cd_name;
            TextView tvCdName = ViewBindings.findChildViewById(rootView, id);
            if (tvCdName == null) {
                break missingId;
            }

            id = R.id.tv_results;
            TextView tvResults = ViewBindings.findChildViewById(rootView, id);
            if (tvResults == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root class fails
            // here with ClassCastException.
            return new ActivityLotteryMainBinding((RelativeLayout) rootView, ivJoin, ivStop,
                    ivType, titleBar, tvCdName, tvResults);
        }
        // getResourceName gives the full package:id/name form of the id, so the message reads like
        // Missing required view with ID: <package>:id/tv_results.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
