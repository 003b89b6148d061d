/*
 * Holds typed references to the views of the item_portrait layout. inflate builds the view tree
 * and passes its root to bind. bind looks up the one required child, ivCover, and stores it with
 * the root in a holder whose fields never change. The root LinearLayout is also stored as
 * shapeLiner, so those two fields point at the same view. If ivCover is absent, bind throws a
 * NullPointerException that names its resource id.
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

public final class ItemPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LinearLayout shapeLiner;

  private ItemPortraitBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivCover,
      @NonNull LinearLayout shapeLiner) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.shapeLiner = shapeLiner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters while
    // still returning the inflated view rather than the parent, which bind needs. Attaching is
    // then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the name of the missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // shapeLiner is the root itself, not a child, so no lookup can fail here. Both casts require
      // the root to be a LinearLayout, or a ClassCastException follows.
      LinearLayout shapeLiner = (LinearLayout) rootView;

      return new ItemPortraitBinding((LinearLayout) rootView, ivCover, shapeLiner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
