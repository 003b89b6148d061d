/*
 * Holds typed references to the ten child views of one item_coupon_select_layout row, plus its
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind checks
 * each id in a fixed order and either returns a filled binding or throws, naming the first view it
 * could not find.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.view.DashView;

/**
 * Binding class for layout {@code item_coupon_select_layout.xml}.
 */
public final class ItemCouponSelectLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to ConstraintLayout, so any other
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashView dashView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Despite its prefix, this field is an AppCompatImageView, so TextView methods are not available
   * on it. bind looks it up with that type.
   */
  @NonNull
  public final AppCompatImageView tvBtn;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeTextView tvType;

  /**
   * Private, so bind is the only path in. Every argument reaching here has passed a null check.
   */
  private ItemCouponSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashView dashView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView tvBtn, @NonNull TextView tvInstructions, @NonNull TextView tvName,
      @NonNull TextView tvPer, @NonNull TextView tvPrice, @NonNull TextView tvSymbol,
      @NonNull TextView tvTime, @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.ivBg = ivBg;
    this.tvBtn = tvBtn;
    this.tvInstructions = tvInstructions;
    this.tvName = tvName;
    this.tvPer = tvPer;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets inflation size the root for that parent without adding it.
    // The branch below adds it only if asked.
    View root = inflater.inflate(R.layout.item_coupon_select_layout, parent, false);
    // attachToParent true with a null parent ends in an exception from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponSelectLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The first failed lookup leaves the block with id still set to that view. For example, a
    // missing tv_symbol while everything before it exists breaks with id equal to R.id.tv_symbol.
    missingId: {
      id = R.id.dashView;
      DashView dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatImageView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_per;
      TextView tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only after every one of the ten lookups has found its view.
      return new ItemCouponSelectLayoutBinding((ConstraintLayout) rootView, dashView, ivBg, tvBtn,
          tvInstructions, tvName, tvPer, tvPrice, tvSymbol, tvTime, tvType);
    }
    // Converts the failing id to its resource name for the exception text. An id absent from the
    // resources makes this lookup throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
