/*
 * Gives typed access to the views of the layout_holder_bottom_sheet layout, whose root is a
 * ShapeConstraintLayout. The inflate overloads build that layout and pass its root to bind. bind
 * finds the five required children by id in a set order and throws a NullPointerException naming
 * the first one missing. The root is exposed twice: privately as rootView for getRoot, and
 * publicly as musicBottomSheet, which is the same object.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.brimetro.newmusicTrend.R;

public final class LayoutHolderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RecyclerView holderRlv;

  @NonNull
  public final ShapeConstraintLayout musicBottomSheet;

  @NonNull
  public final Space shapeBlurView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDes;

  private LayoutHolderBottomSheetBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView close, @NonNull RecyclerView holderRlv,
      @NonNull ShapeConstraintLayout musicBottomSheet, @NonNull Space shapeBlurView,
      @NonNull TextView textView8, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.close = close;
    this.holderRlv = holderRlv;
    this.musicBottomSheet = musicBottomSheet;
    this.shapeBlurView = shapeBlurView;
    this.textView8 = textView8;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here. Adding to it happens below and only
    // when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_holder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it holding the failed id; with close and
    // tv_des both absent, the message names close because it is checked first.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.holder_rlv;
      RecyclerView holderRlv = ViewBindings.findChildViewById(rootView, id);
      if (holderRlv == null) {
        break missingId;
      }

      // No lookup here, because the root view itself is the musicBottomSheet view, so this step
      // cannot report a missing id. It throws ClassCastException if the root is another type,
      // before shapeBlurView and the later children are checked.
      ShapeConstraintLayout musicBottomSheet = (ShapeConstraintLayout) rootView;

      id = R.id.shapeBlurView;
      Space shapeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (shapeBlurView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new LayoutHolderBottomSheetBinding((ShapeConstraintLayout) rootView, close, holderRlv,
          musicBottomSheet, shapeBlurView, textView8, tvDes);
    }
    // Reached only through a break; the resource name of the failed id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
