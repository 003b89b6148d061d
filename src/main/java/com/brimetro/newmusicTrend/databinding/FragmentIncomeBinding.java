/*
 * Binds the fragment_income layout to typed final fields for its list, its refresh container and
 * its status view. inflate builds the tree and passes the root to bind. bind looks up each child
 * by id in order and either returns a fully populated binding or throws with the name of the first
 * missing id. The LinearLayout root is exposed through getRoot.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentIncomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rlv;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StatusLayout status;
    /**
     * Private, so instances come only from bind, which has checked every view for null.
     */
    private FragmentIncomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlv,
                                  @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusLayout status) {
        this.rootView = rootView;
        this.rlv = rlv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params and attaching waits for addView, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncomeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed check one exit, and id is assigned before each
        // lookup; for example, if rlv and smartRefreshLayout exist but status does not, id holds
        // R.id.status when the break happens.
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

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentIncomeBinding((LinearLayout) rootView, rlv, smartRefreshLayout,
                    status);
        }
        // getResourceName turns the missing int id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
