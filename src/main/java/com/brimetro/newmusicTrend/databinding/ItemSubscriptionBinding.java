/*
 * Inflates or wraps the item_subscription layout and holds its LinearLayout root plus two required
 * children, a TextView and a ShapeTextView. The one-argument inflate delegates to the
 * three-argument one, which inflates without attaching, optionally adds the root to the parent,
 * then hands it to bind. bind looks up each child by id and either builds the binding or throws,
 * naming the first absent id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final ShapeTextView tvTypeName;

  private ItemSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTable,
      @NonNull ShapeTextView tvTypeName) {
    this.rootView = rootView;
    this.tvTable = tvTable;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and the next line attaches the root,
    // so it is added to the parent once.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_table;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent.
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      ShapeTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((LinearLayout) rootView, tvTable, tvTypeName);
    }
    // getResourceName yields the full name of the failed lookup, such as package:id/tv_type_name
    // when tv_table was found but tv_type_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
