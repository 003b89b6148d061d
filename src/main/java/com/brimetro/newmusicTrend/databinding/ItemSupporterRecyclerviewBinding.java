/*
 * Binds the item_supporter_recyclerview layout: a LinearLayout root holding a required
 * AvatarImageTagView and a required ShapeTextView. Every inflation goes through bind, which
 * resolves shape_head1 and then shape_head2 and builds the binding only when both exist. Otherwise
 * control leaves the labelled block, and the missing id's resource name goes into a
 * NullPointerException.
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

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public final class ItemSupporterRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must really be an AvatarImageTagView, since the lookup result is
   * assigned without an explicit type check and a mismatch throws ClassCastException.
   */
  @NonNull
  public final AvatarImageTagView shapeHead1;

  @NonNull
  public final ShapeTextView shapeHead2;

  private ItemSupporterRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageTagView shapeHead1, @NonNull ShapeTextView shapeHead2) {
    this.rootView = rootView;
    this.shapeHead1 = shapeHead1;
    this.shapeHead2 = shapeHead2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupporterRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupporterRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supporter_recyclerview, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupporterRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.shape_head1;
      AvatarImageTagView shapeHead1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeHead1 == null) {
        break missingId;
      }

      id = R.id.shape_head2;
      ShapeTextView shapeHead2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeHead2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new ItemSupporterRecyclerviewBinding((LinearLayout) rootView, shapeHead1, shapeHead2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
