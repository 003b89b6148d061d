/*
 * Connects the container and the two type labels of the app_activity_user_info_edit layout to
 * final fields. inflate builds the view tree from that layout, may add it to a parent, and then
 * calls bind. bind requires all three ids and a LinearLayout root, and otherwise throws an
 * exception naming the first missing id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * getRoot returns the LinearLayout root that bind received.
 */
public final class AppActivityUserInfoEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView tvType1;

    @NonNull
    public final TextView tvType2;

    private AppActivityUserInfoEditBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout container, @NonNull TextView tvType1, @NonNull TextView tvType2) {
        this.rootView = rootView;
        this.container = container;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout root. When
        // attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.app_activity_user_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityUserInfoEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in the order container, tv_type_1, tv_type_2, and the first one that returns
        // null ends the block.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_type_1;
            TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tv_type_2;
            TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvType2 == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a LinearLayout throws
            // ClassCastException here, after all three lookups have succeeded.
            return new AppActivityUserInfoEditBinding((LinearLayout) rootView, container, tvType1,
                tvType2);
        }
        // Runs only after a break, and id still holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
