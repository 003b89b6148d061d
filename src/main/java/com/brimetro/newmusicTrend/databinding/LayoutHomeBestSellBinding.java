/*
 * Binds the layout_home_best_sell layout, a ConstraintLayout root with a RecyclerView and two
 * TextViews, to typed fields. inflate builds the tree and calls bind. bind casts the root once up
 * front, then finds the three children by id in order. It either returns a binding or throws a
 * NullPointerException naming the first child that is missing. llBestSell and getRoot refer to the
 * same root view.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class LayoutHomeBestSellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, not a separate child; bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout llBestSell;

  @NonNull
  public final RecyclerView rlvBest;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvBestMore;

  private LayoutHomeBestSellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llBestSell, @NonNull RecyclerView rlvBest,
      @NonNull TextView textView29, @NonNull TextView tvBestMore) {
    this.rootView = rootView;
    this.llBestSell = llBestSell;
    this.rlvBest = rlvBest;
    this.textView29 = textView29;
    this.tvBestMore = tvBestMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBestSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBestSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is attached to it below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_home_best_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBestSellBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when every child is present. The same root is cast again for rootView when the binding
    // is built.
    ConstraintLayout llBestSell = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup, so a break carries the failing id to the throw; with
    // rlv_best and tv_best_more both absent, rlv_best is named.
    missingId: {
      id = R.id.rlv_best;
      RecyclerView rlvBest = ViewBindings.findChildViewById(rootView, id);
      if (rlvBest == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_best_more;
      TextView tvBestMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestMore == null) {
        break missingId;
      }

      return new LayoutHomeBestSellBinding((ConstraintLayout) rootView, llBestSell, rlvBest,
          textView29, tvBestMore);
    }
    // Reached only by a break; the resource name of the failed id is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
