/*
 * Binds the item_home_shop layout, a LinearLayout root, to typed fields for a cover image, a
 * RecyclerView and three text views. inflate builds the tree and forwards the root to bind. bind
 * resolves each child by id in order and either constructs the binding or throws, naming the first
 * id with no matching view. All fields are final and set once in the private constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ItemHomeShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Only found and exposed here. Nothing in this class sets an adapter or layout manager, so the
   * caller must set both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvZx;

  private ItemHomeShopBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull ShapeTextView tvZx) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvZx = tvZx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching is done by the addView below and only
    // on request.
    View root = inflater.inflate(R.layout.item_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Five ordered lookups. If recyclerView is missing, id is R.id.recyclerView when the block
    // breaks, and tv_price and the later views are never looked up.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zx;
      ShapeTextView tvZx = ViewBindings.findChildViewById(rootView, id);
      if (tvZx == null) {
        break missingId;
      }

      // Reached only with every child found. The cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ItemHomeShopBinding((LinearLayout) rootView, ivCover, recyclerView, tvPrice,
          tvTitle, tvZx);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
