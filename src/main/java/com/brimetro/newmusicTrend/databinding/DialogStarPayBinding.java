/*
 * Binds the dialog_star_pay layout, a ShapeLinearLayout root with seventeen required children:
 * image views, two FrameLayout containers, a RelativeLayout, a LinearLayout, plain TextViews, a
 * DrawableTextView and a ShapeTextView. The inflate overloads produce the view tree and pass its
 * root to bind. bind resolves every child by id in the order the fields are declared and only then
 * calls the private constructor. A single absent child aborts the whole binding with an exception
 * naming that child's id, so a partially filled instance is never returned.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.brimetro.newmusicTrend.R;

public final class DialogStarPayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ShapeLinearLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This field holds a RelativeLayout, not an image view; the lookup in bind is typed to match, so
   * the view with this id must be a RelativeLayout or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout appCompatImageView;

  @NonNull
  public final ShapeableImageView appCompatImageView2;

  /**
   * flAdd and flSubtract are FrameLayouts separate from ivAdd and ivSubtract; both the containers
   * and the images are required, so removing either kind from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flSubtract;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ShapeableImageView ivStarIcon;

  @NonNull
  public final AppCompatImageView ivSubtract;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final DrawableTextView tvAgreement;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ShapeTextView tvPay;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZs;

  /**
   * Private and reached only from bind after all seventeen lookups succeed, so every public field
   * is non-null once an instance exists; the arguments follow the field declaration order.
   */
  private DialogStarPayBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RelativeLayout appCompatImageView,
      @NonNull ShapeableImageView appCompatImageView2, @NonNull FrameLayout flAdd,
      @NonNull FrameLayout flSubtract, @NonNull AppCompatImageView ivAdd,
      @NonNull ImageView ivCancel, @NonNull ShapeableImageView ivStarIcon,
      @NonNull AppCompatImageView ivSubtract, @NonNull LinearLayout linearLayout7,
      @NonNull DrawableTextView tvAgreement, @NonNull TextView tvLarge, @NonNull TextView tvNotice,
      @NonNull TextView tvNum, @NonNull ShapeTextView tvPay, @NonNull TextView tvShow,
      @NonNull TextView tvTitle, @NonNull TextView tvZs) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.flAdd = flAdd;
    this.flSubtract = flSubtract;
    this.ivAdd = ivAdd;
    this.ivCancel = ivCancel;
    this.ivStarIcon = ivStarIcon;
    this.ivSubtract = ivSubtract;
    this.linearLayout7 = linearLayout7;
    this.tvAgreement = tvAgreement;
    this.tvLarge = tvLarge;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
    this.tvZs = tvZs;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root take layout params generated by parent, while the
    // false flag defers attaching to the explicit addView below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_star_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both attach cases, so if the layout lacks a required child, the exception is
    // thrown after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogStarPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Each step overwrites id before its lookup, so at the break id names exactly the first absent
    // view. For example, if iv_star_icon is missing, the six lookups before it succeed, the ten
    // after it never run, and only iv_star_icon is reported.
    missingId: {
      id = R.id.appCompatImageView;
      RelativeLayout appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      ShapeableImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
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

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_star_icon;
      ShapeableImageView ivStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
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

      id = R.id.tv_agreement;
      DrawableTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_large;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      ShapeTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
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

      id = R.id.tv_zs;
      TextView tvZs = ViewBindings.findChildViewById(rootView, id);
      if (tvZs == null) {
        break missingId;
      }

      // The cast of rootView to ShapeLinearLayout happens only here, so a wrong root type shows up
      // only once every child has been found.
      return new DialogStarPayBinding((ShapeLinearLayout) rootView, appCompatImageView,
          appCompatImageView2, flAdd, flSubtract, ivAdd, ivCancel, ivStarIcon, ivSubtract,
          linearLayout7, tvAgreement, tvLarge, tvNotice, tvNum, tvPay, tvShow, tvTitle, tvZs);
    }
    // The message carries the full resource name rather than the number, e.g.
    // "com.brimetro.newmusicTrend:id/tv_pay" when tvPay is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
