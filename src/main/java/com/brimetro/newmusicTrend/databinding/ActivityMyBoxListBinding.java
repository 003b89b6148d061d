/*
 * Gives typed access to the views of the box list screen: a list, a status view, a refresh
 * container, a no-data layout and a text view under a LinearLayout root. Callers either inflate
 * the layout or pass an existing root to bind. bind looks up the five children in turn and builds
 * the holder only if all five exist. Its labeled block keeps the id of the current lookup, so a
 * missing view is reported by name rather than surfacing later as a null field.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_my_box_list.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityMyBoxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind does not look at visibility, only at whether the id resolves, so this layout must exist
   * in the tree even when it is hidden.
   */
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final StatusLayout layoutStatus;

  /**
   * Comes from the smart refresh library, and bind requires the id to resolve to one.
   */
  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final TextView tvPublish;

  private ActivityMyBoxListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull StatusLayout layoutStatus,
      @NonNull SmartRefreshLayout rlStatusRefresh, @NonNull RecyclerView rvStatusList,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutStatus = layoutStatus;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so attachToParent is false and the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false, and that root is what bind
    // casts and searches.
    View root = inflater.inflate(R.layout.activity_my_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBoxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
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

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      return new ActivityMyBoxListBinding((LinearLayout) rootView, layoutNoData, layoutStatus,
      rlStatusRefresh, rvStatusList, tvPublish);
    }
    // Reached only through a break, so id here is whichever of the five lookups first returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
