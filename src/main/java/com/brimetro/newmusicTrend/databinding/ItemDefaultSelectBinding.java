/*
 * Binds one item_default_select row, whose root is a LinearLayout holding a single required
 * ShapeableImageView cover. inflate builds the tree and passes it to bind, which finds the cover
 * by id or throws with that id's resource name.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;

/**
 * Binding class for layout {@code item_default_select.xml}.
 */
public final class ItemDefaultSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Private, so bind is the only caller, and it passes the cover only once found.
   */
  private ItemDefaultSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. Attaching happens below only
    // when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_default_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With just one lookup, a break here always means iv_cover was not found.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the bound view is not a LinearLayout.
      return new ItemDefaultSelectBinding((LinearLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
