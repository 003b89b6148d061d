/*
 * Gives typed access to the views of the activity_pay_star_result layout so callers avoid their
 * own id lookups. Either inflate overload builds the view tree and passes its root to bind, or a
 * caller runs bind on a tree it already has. bind finds five required child views, casts the root
 * to ConstraintLayout and either returns the binding or throws, naming the first view it could not
 * find.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is set once with a non-null view.
 */
public final class ActivityPayStarResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView payResultIconIV;

  @NonNull
  public final TextView payResultPriceTV;

  @NonNull
  public final ShapeTextView payResultSubmitTV;

  @NonNull
  public final TitleBar payResultTitleBar;

  @NonNull
  public final TextView payResultTitleTV;

  private ActivityPayStarResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView payResultIconIV, @NonNull TextView payResultPriceTV,
      @NonNull ShapeTextView payResultSubmitTV, @NonNull TitleBar payResultTitleBar,
      @NonNull TextView payResultTitleTV) {
    this.rootView = rootView;
    this.payResultIconIV = payResultIconIV;
    this.payResultPriceTV = payResultPriceTV;
    this.payResultSubmitTV = payResultSubmitTV;
    this.payResultTitleBar = payResultTitleBar;
    this.payResultTitleTV = payResultTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStarResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayStarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to the next step; if
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_star_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayStarResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the failed view; if the icon
    // and price are found but payResultSubmitTV is not, id still equals R.id.payResultSubmitTV
    // when control leaves the block.
    missingId: {
      id = R.id.payResultIconIV;
      ImageView payResultIconIV = ViewBindings.findChildViewById(rootView, id);
      if (payResultIconIV == null) {
        break missingId;
      }

      id = R.id.payResultPriceTV;
      TextView payResultPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (payResultPriceTV == null) {
        break missingId;
      }

      id = R.id.payResultSubmitTV;
      ShapeTextView payResultSubmitTV = ViewBindings.findChildViewById(rootView, id);
      if (payResultSubmitTV == null) {
        break missingId;
      }

      id = R.id.payResultTitleBar;
      TitleBar payResultTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (payResultTitleBar == null) {
        break missingId;
      }

      id = R.id.payResultTitleTV;
      TextView payResultTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (payResultTitleTV == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all five children exist.
      return new ActivityPayStarResultBinding((ConstraintLayout) rootView, payResultIconIV,
          payResultPriceTV, payResultSubmitTV, payResultTitleBar, payResultTitleTV);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
