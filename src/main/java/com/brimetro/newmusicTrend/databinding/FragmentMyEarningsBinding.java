/*
 * Holds the seven views of the fragment_my_earnings layout, under a LinearLayout root, for direct
 * field access. inflate builds the tree and passes its root to bind, which resolves each child by
 * ID in the order listed before the private constructor stores them. bind throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ShapeLinearLayout llAssociated;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so only bind creates instances, after each argument has passed its null check.
   */
  private FragmentMyEarningsBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull LinearLayout layoutNoData, @NonNull ShapeLinearLayout llAssociated,
      @NonNull SmartRefreshLayout rlStatusRefresh, @NonNull RecyclerView rvStatusList,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.layoutNoData = layoutNoData;
    this.llAssociated = llAssociated;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
  }

  /**
   * Narrowed to LinearLayout, which matches the cast bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is neither attached nor given container LayoutParams.
   */
  @NonNull
  public static FragmentMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here; attachment follows separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root whose descendants hold each ID below with a matching class; the
   * first missing ID stops the lookups.
   */
  @NonNull
  public static FragmentMyEarningsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.ll_associated;
      ShapeLinearLayout llAssociated = ViewBindings.findChildViewById(rootView, id);
      if (llAssociated == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      // Searched from rootView, not from inside rlStatusRefresh, so it is found wherever it sits
      // under the root.
      RecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentMyEarningsBinding((LinearLayout) rootView, etCode, layoutNoData,
          llAssociated, rlStatusRefresh, rvStatusList, tvConfirm, tvPrice);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
