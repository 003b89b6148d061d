/*
 * Binds the fragment_idol layout, a ConsecutiveScrollerLayout root holding one required
 * RecyclerView. inflate creates the tree and passes the root to bind, which finds the list by id
 * and returns the binding or throws if it is absent.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.brimetro.newmusicTrend.R;

public final class FragmentIdolBinding implements ViewBinding {
    @NonNull
    private final ConsecutiveScrollerLayout rootView;

    @NonNull
    public final RecyclerView rlv;
    /**
     * Private; bind is the only caller and passes a list that has already been checked for null.
     */
    private FragmentIdolBinding(@NonNull ConsecutiveScrollerLayout rootView, @NonNull RecyclerView rlv) {
        this.rootView = rootView;
        this.rlv = rlv;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIdolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdolBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_idol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdolBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break means rlv was not found, and id still holds its id for
        // the message.
        missingId: {
            id = R.id.rlv;
            RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
            if (rlv == null) {
                break missingId;
            }

            // The root must be a ConsecutiveScrollerLayout, or the cast throws ClassCastException.
            return new FragmentIdolBinding((ConsecutiveScrollerLayout) rootView, rlv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
