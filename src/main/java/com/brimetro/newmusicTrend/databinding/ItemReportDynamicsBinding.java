/*
 * Wraps the item_report_dynamics layout: one required ShapeTextView, named shapeTextView, inside a
 * LinearLayout root. inflate creates the views and calls bind. bind confirms that the child exists
 * before returning the holder, and otherwise throws a NullPointerException that names the missing
 * id.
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

public final class ItemReportDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView shapeTextView;

  private ItemReportDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView shapeTextView) {
    this.rootView = rootView;
    this.shapeTextView = shapeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as this layout's own root view for bind. An attach
    // request is honoured only afterwards through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_report_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDynamicsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the name of the missing view.
    int id;
    missingId: {
      id = R.id.shapeTextView;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      // At this point the single required child has been found. What is left is the cast, which
      // needs the root to be a LinearLayout.
      return new ItemReportDynamicsBinding((LinearLayout) rootView, shapeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
