/*
 * Wraps the fragment4_shop layout in typed view references: inflate builds the tree and passes its
 * root to bind, which finds the empty-state LinearLayout, the RecyclerView and the
 * SmartRefreshLayout by id and stores them with the NestedScrollView root in final fields. An
 * instance is only created once all three children are found, so its fields hold no nulls.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class Fragment4ShopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linerEmpty;

  @NonNull
  public final RecyclerView recyclerViewShop;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  private Fragment4ShopBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linerEmpty, @NonNull RecyclerView recyclerViewShop,
      @NonNull SmartRefreshLayout rlStatusRefresh) {
    this.rootView = rootView;
    this.linerEmpty = linerEmpty;
    this.recyclerViewShop = recyclerViewShop;
    this.rlStatusRefresh = rlStatusRefresh;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment4ShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment4ShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. With attach false,
    // the call returns the inflated root, which bind needs, and adding it to parent is done by
    // hand. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment4_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment4ShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup leaves its id in id and breaks out. For example, a missing
    // rl_status_refresh skips the constructor and reaches the throw with R.id.rl_status_refresh.
    missingId: {
      id = R.id.liner_empty;
      LinearLayout linerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linerEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView_shop;
      RecyclerView recyclerViewShop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShop == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      return new Fragment4ShopBinding((NestedScrollView) rootView, linerEmpty, recyclerViewShop,
          rlStatusRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
