/*
 * Wraps the view tree inflated from R.layout.dialog_fans_pay2 and exposes 27 of its descendant
 * views as public final fields. Both inflate overloads end in bind. bind looks up each view by id
 * in a fixed order and calls the private constructor only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing id. The root, returned by getRoot as a
 * ShapeLinearLayout, and the field references are set once in the constructor and never
 * reassigned.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.view.MultiRadioGroup;

public final class DialogFansPay2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ShapeLinearLayout because bind
   * casts the inflated root to that class before constructing.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Each public field refers to the view that bind found under the matching id. None can be null,
   * because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flSubtract;

  @NonNull
  public final Group gpCoupon;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Declared as TextView, so bind accepts only a TextView or subclass under R.id.iv_pay. A view of
   * another class under that id fails with ClassCastException at the lookup.
   */
  @NonNull
  public final TextView ivPay;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final AppCompatImageView ivSubtract;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final MultiRadioGroup rg;

  @NonNull
  public final RecyclerView rlvCoupon;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final RadioButton tv10;

  @NonNull
  public final RadioButton tv100;

  @NonNull
  public final RadioButton tv20;

  @NonNull
  public final RadioButton tv5;

  @NonNull
  public final RadioButton tv50;

  @NonNull
  public final RadioButton tv80;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvYh;

  /**
   * Only bind calls this constructor, after all 27 lookups have succeeded. The parameter order
   * must match the argument order of the call at the end of bind, because several parameters share
   * a type and a swap would still compile.
   */
  private DialogFansPay2Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull FrameLayout flAdd,
      @NonNull FrameLayout flSubtract, @NonNull Group gpCoupon, @NonNull AppCompatImageView ivAdd,
      @NonNull TextView ivPay, @NonNull ShapeableImageView ivPic,
      @NonNull AppCompatImageView ivSubtract, @NonNull LinearLayout linearLayout7,
      @NonNull MultiRadioGroup rg, @NonNull RecyclerView rlvCoupon, @NonNull TextView textView30,
      @NonNull RadioButton tv10, @NonNull RadioButton tv100, @NonNull RadioButton tv20,
      @NonNull RadioButton tv5, @NonNull RadioButton tv50, @NonNull RadioButton tv80,
      @NonNull TextView tvLimit, @NonNull TextView tvNum, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRanking, @NonNull TextView tvShow,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvYh) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.flAdd = flAdd;
    this.flSubtract = flSubtract;
    this.gpCoupon = gpCoupon;
    this.ivAdd = ivAdd;
    this.ivPay = ivPay;
    this.ivPic = ivPic;
    this.ivSubtract = ivSubtract;
    this.linearLayout7 = linearLayout7;
    this.rg = rg;
    this.rlvCoupon = rlvCoupon;
    this.textView30 = textView30;
    this.tv10 = tv10;
    this.tv100 = tv100;
    this.tv20 = tv20;
    this.tv5 = tv5;
    this.tv50 = tv50;
    this.tv80 = tv80;
    this.tvLimit = tvLimit;
    this.tvNum = tvNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRanking = tvRanking;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvYh = tvYh;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansPay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout parameters are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because passing true would make the inflater
    // return parent instead of the layout's root. The parent is still passed so the root receives
    // layout parameters generated by it, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_fans_pay2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansPay2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw after the block, and id still holds the id of the
    // lookup that failed. The lookups run in a fixed order, so when several views are absent only
    // the first one in this order is reported.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but another class throws ClassCastException here instead of reaching
      // the missing-id path.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.fl_add;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.fl_subtract;
      FrameLayout flSubtract = ViewBindings.findChildViewById(rootView, id);
      if (flSubtract == null) {
        break missingId;
      }

      id = R.id.gp_coupon;
      Group gpCoupon = ViewBindings.findChildViewById(rootView, id);
      if (gpCoupon == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      TextView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      AppCompatImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.rg;
      MultiRadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rlv_coupon;
      RecyclerView rlvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlvCoupon == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      RadioButton tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      RadioButton tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_20;
      RadioButton tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      RadioButton tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_50;
      RadioButton tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = R.id.tv_80;
      RadioButton tv80 = ViewBindings.findChildViewById(rootView, id);
      if (tv80 == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_yh;
      TextView tvYh = ViewBindings.findChildViewById(rootView, id);
      if (tvYh == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A root that is not a
      // ShapeLinearLayout therefore throws ClassCastException here rather than the missing-view
      // exception.
      return new DialogFansPay2Binding((ShapeLinearLayout) rootView, appCompatImageView, flAdd,
          flSubtract, gpCoupon, ivAdd, ivPay, ivPic, ivSubtract, linearLayout7, rg, rlvCoupon,
          textView30, tv10, tv100, tv20, tv5, tv50, tv80, tvLimit, tvNum, tvOriginalPrice, tvPrice,
          tvRanking, tvShow, tvTitle, tvUnit, tvYh);
    }
    // Example: if appCompatImageView and fl_add are found but fl_subtract is not, id still equals
    // R.id.fl_subtract. getResourceName then returns that id's full name in package:type/entry
    // form, ending in id/fl_subtract.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
