/*
 * Binds the layout_float_plarer_delete_view layout, whose ShapeRelativeLayout root is exposed both
 * through getRoot and as the layout field, plus one TextView child. bind casts the root first,
 * then looks up the child under the platform id android.R.id.message. If that child is absent it
 * throws a NullPointerException carrying the id's resource name.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.brimetro.newmusicTrend.R;

public final class LayoutFloatPlarerDeleteViewBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout layout;

  @NonNull
  public final TextView message;

  private LayoutFloatPlarerDeleteViewBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout layout, @NonNull TextView message) {
    this.rootView = rootView;
    this.layout = layout;
    this.message = message;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatPlarerDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPlarerDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root itself; attaching, if requested, is done by the
    // addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_plarer_delete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatPlarerDeleteViewBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type fails with ClassCastException
    // before the message check runs.
    ShapeRelativeLayout layout = (ShapeRelativeLayout) rootView;

    int id;
    missingId: {
      // The id comes from android.R rather than the app's R, so the layout must give the TextView
      // the platform message id, and getResourceName reports it under the android package.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only after message was found, so both fields are non-null; layout and rootView are
      // the same object.
      return new LayoutFloatPlarerDeleteViewBinding((ShapeRelativeLayout) rootView, layout,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
