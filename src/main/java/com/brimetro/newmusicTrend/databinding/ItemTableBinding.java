/*
 * Gives typed access to the item_table layout, a LinearLayout root with a required ImageView and a
 * required TextView. Callers either inflate it, optionally attaching it to a parent, or bind a
 * view that already exists. Both paths end in bind, which checks iv_table and then tv_table, in
 * that order, before building the immutable holder.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class ItemTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTable;

  @NonNull
  public final TextView tvTable;

  private ItemTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTable,
      @NonNull TextView tvTable) {
    this.rootView = rootView;
    this.ivTable = ivTable;
    this.tvTable = tvTable;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_table;
      ImageView ivTable = ViewBindings.findChildViewById(rootView, id);
      if (ivTable == null) {
        break missingId;
      }

      // If iv_table was absent, this line is never reached, so only the first gap is reported.
      id = R.id.tv_table;
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      return new ItemTableBinding((LinearLayout) rootView, ivTable, tvTable);
    }
    // Example: for a root lacking iv_table, id stays at R.id.iv_table and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
