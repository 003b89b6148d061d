/*
 * Gives typed access to the fifteen child views of the activity_coupon_detail layout, whose root
 * is a ConstraintLayout: a DashView, a background image, a ShapeView, two ShapeTextViews, a
 * TitleBar and nine TextViews. The inflate overloads create the view tree and delegate to bind,
 * and bind can also wrap a tree inflated elsewhere. bind looks every child up by id in a fixed
 * order and calls the private constructor only when all fifteen are found, so every public field
 * is non-null once an instance exists.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.view.DashView;

public final class ActivityCouponDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashView dashView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvBtn;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructions1;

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
   * Private so that instances come only from bind, after every lookup has succeeded; the arguments
   * follow the same order as the lookups.
   */
  private ActivityCouponDetailBinding(@NonNull ConstraintLayout rootView, @NonNull DashView dashView,
      @NonNull AppCompatImageView ivBg, @NonNull ShapeView shapeView, @NonNull TextView textView15,
      @NonNull TextView textView6, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvBtn,
      @NonNull TextView tvInstructions, @NonNull TextView tvInstructions1, @NonNull TextView tvName,
      @NonNull TextView tvPer, @NonNull TextView tvPrice, @NonNull TextView tvSymbol,
      @NonNull TextView tvTime, @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.ivBg = ivBg;
    this.shapeView = shapeView;
    this.textView15 = textView15;
    this.textView6 = textView6;
    this.titleBar = titleBar;
    this.tvBtn = tvBtn;
    this.tvInstructions = tvInstructions;
    this.tvInstructions1 = tvInstructions1;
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
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root from, so
    // the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off for the inflater and done by addView below, so the inflater returns
    // the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the order below; the first one that returns null stops the rest, so a layout
    // missing both tv_price and tv_time reports only tv_price.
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

      id = R.id.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      ShapeTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_instructions1;
      TextView tvInstructions1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions1 == null) {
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityCouponDetailBinding((ConstraintLayout) rootView, dashView, ivBg, shapeView,
          textView15, textView6, titleBar, tvBtn, tvInstructions, tvInstructions1, tvName, tvPer,
          tvPrice, tvSymbol, tvTime, tvType);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
