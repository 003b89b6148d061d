/*
 * Wraps one inflated purchased_item layout and exposes its cover image, three text views and root
 * as typed final fields. Both inflate overloads turn the layout resource into a view tree and hand
 * it to bind. bind looks up each child by id in a fixed order. It builds the holder only when all
 * of them exist, and otherwise throws for the first one that is absent. A built holder only hands
 * back the same view references, so callers may keep it for as long as they keep those views.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;

public final class PurchasedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Same object as rootView, because bind reuses the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout relativeItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSinger;

  private PurchasedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull RelativeLayout relativeItem,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSinger) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.relativeItem = relativeItem;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSinger = tvSinger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_* attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout
    // root and not the parent, while parent still supplies layout params. If attachToParent is
    // true and parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // No lookup happens here: the root view is reused as relativeItem, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      return new PurchasedItemBinding((RelativeLayout) rootView, ivCover, relativeItem, tvName,
          tvNum, tvSinger);
    }
    // Reached only by a break, with id holding the first lookup that failed. For example, if
    // tv_name is absent, iv_cover has already passed and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
