/*
 * Binds the activity_burer_list layout's LinearLayout root and its three required children: a
 * SmartRefreshLayout, a RecyclerView and a StatusLayout. inflate builds the layout and passes the
 * root to bind. bind looks the three up in order and constructs the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityBurerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final StatusLayout statusLayout;

  private ActivityBurerListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rlStatusRefresh, @NonNull RecyclerView rvStatusList,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBurerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBurerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, while a non-null parent
    // still provides layout params; attachment is done by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_burer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBurerListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // A null lookup breaks out with id still holding the failed ID. If rv_status_list is missing,
    // id equals R.id.rv_status_list at the break, and the status_layout lookup never runs.
    missingId: {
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

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      return new ActivityBurerListBinding((LinearLayout) rootView, rlStatusRefresh, rvStatusList,
          statusLayout);
    }
    // getResourceName gives the package-qualified name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
