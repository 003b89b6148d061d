/*
 * Holds typed references to the purchase list layout: a RecyclerView and a SmartRefreshLayout
 * beneath a LinearLayout root. inflate creates the tree and passes it to bind. bind resolves rlv
 * and then smartRefreshLayout, and builds the holder only if both exist. A missing id stops bind
 * with a NullPointerException giving that id's resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_purchase_more.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityPurchaseMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityPurchaseMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rlv = rlv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the return value is the layout root, which bind needs. The optional
    // addView below attaches it.
    View root = inflater.inflate(R.layout.activity_purchase_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlv is checked first, so if both views are absent, the error names rlv.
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

      // Both lookups have succeeded here, and the cast requires the root passed to bind to be a
      // LinearLayout.
      return new ActivityPurchaseMoreBinding((LinearLayout) rootView, rlv, smartRefreshLayout);
    }
    // Turns the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
