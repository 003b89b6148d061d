/*
 * Gives typed access to the item_publish_add layout, whose root is a ShapeRelativeLayout holding
 * one required image child, pic. inflate creates the views and hands them to bind. bind verifies
 * that pic exists before building the holder, and otherwise throws a NullPointerException that
 * names the pic resource id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.brimetro.newmusicTrend.R;

public final class ItemPublishAddBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView pic;

  private ItemPublishAddBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns this layout's root and not the parent.
    // When attachToParent is true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the name of the missing view.
    int id;
    missingId: {
      id = R.id.pic;
      AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The only lookup has succeeded at this point, so the single remaining risk is the cast: the
      // root must be a ShapeRelativeLayout.
      return new ItemPublishAddBinding((ShapeRelativeLayout) rootView, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
