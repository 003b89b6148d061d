/*
 * Connects the dialog_fans_pay layout, rooted at a ShapeConstraintLayout, to twenty-two public
 * fields. These include frame layouts and image views in add/subtract pairs, a ShapeableImageView,
 * six RadioButtons, a MultiRadioGroup field and nine TextViews. Callers inflate the layout or bind
 * an existing tree, then read and update these views; the binding holds no other state. bind
 * checks every child before constructing, so a partly built binding is never returned. The first
 * absent id, in alphabetical order of id name, ends the attempt with a NullPointerException.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.view.MultiRadioGroup;

public final class DialogFansPayBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so bind's final cast requires the layout's outermost element
   * to be that class or a subclass.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flSubtract;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed and looked up as a TextView, unlike the other iv fields, which are image views, so only
   * TextView methods apply to it.
   */
  @NonNull
  public final TextView ivPay;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ImageView ivSubtract;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final MultiRadioGroup rg;

  @NonNull
  public final TextView textView30;

  /**
   * The six RadioButtons are separate fields, and the binding records no selection; which one is
   * checked must be read from the buttons themselves.
   */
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
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that only bind, after its null checks, can create an instance; the parameter order
   * matches the field order.
   */
  private DialogFansPayBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout flAdd, @NonNull FrameLayout flSubtract, @NonNull ImageView ivAdd,
      @NonNull TextView ivPay, @NonNull ShapeableImageView ivPic, @NonNull ImageView ivSubtract,
      @NonNull LinearLayout linearLayout7, @NonNull MultiRadioGroup rg,
      @NonNull TextView textView30, @NonNull RadioButton tv10, @NonNull RadioButton tv100,
      @NonNull RadioButton tv20, @NonNull RadioButton tv5, @NonNull RadioButton tv50,
      @NonNull RadioButton tv80, @NonNull TextView tvLimit, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvRanking, @NonNull TextView tvShow,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.flSubtract = flSubtract;
    this.ivAdd = ivAdd;
    this.ivPay = ivPay;
    this.ivPic = ivPic;
    this.ivSubtract = ivSubtract;
    this.linearLayout7 = linearLayout7;
    this.rg = rg;
    this.textView30 = textView30;
    this.tv10 = tv10;
    this.tv100 = tv100;
    this.tv20 = tv20;
    this.tv5 = tv5;
    this.tv50 = tv50;
    this.tv80 = tv80;
    this.tvLimit = tvLimit;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRanking = tvRanking;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but attachToParent true with a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static DialogFansPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the inflated layout root, and the
    // cast in bind sees that view rather than parent.
    View root = inflater.inflate(R.layout.dialog_fans_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFansPayBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup; at any break it equals the id whose view came back null.
    int id;
    missingId: {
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

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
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
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // Radio button ids are checked in string order, so tv_100 is looked up before tv_20, and
      // tv_5 after both. When several are absent, the earliest in this order is the one reported.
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

      // Reaching this statement means all twenty-two lookups succeeded; the rootView cast is the
      // last way binding can fail, with ClassCastException.
      return new DialogFansPayBinding((ShapeConstraintLayout) rootView, flAdd, flSubtract, ivAdd,
          ivPay, ivPic, ivSubtract, linearLayout7, rg, textView30, tv10, tv100, tv20, tv5, tv50,
          tv80, tvLimit, tvNum, tvPrice, tvRanking, tvShow, tvTitle, tvUnit);
    }
    // For example, if every view up to tv_limit is present and tv_num is absent, id equals
    // R.id.tv_num here. The exception message then ends with that id's resource name, even if
    // later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
