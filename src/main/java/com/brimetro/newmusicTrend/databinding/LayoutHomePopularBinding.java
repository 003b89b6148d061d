/*
 * Wraps R.layout.layout_home_popular in a typed holder with a LinearLayout root, five ImageViews,
 * an inner LinearLayout and a TextView. inflate builds the tree and forwards it to bind. bind
 * checks the seven ids in declaration order and builds the holder only when all are found. The
 * first missing id ends the search and is reported by resource name in a NullPointerException.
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

/**
 * Holds the views of R.layout.layout_home_popular.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class LayoutHomePopularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five image views come from five separate ids: iv_left1, iv_left2, iv_middle, iv_right1 and
   * iv_right2.
   */
  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  /**
   * llPopular is found by id under the root, and it is a different LinearLayout from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llPopular;

  @NonNull
  public final TextView tvActivityMore;

  private LayoutHomePopularBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft1,
      @NonNull ImageView ivLeft2, @NonNull ImageView ivMiddle, @NonNull ImageView ivRight1,
      @NonNull ImageView ivRight2, @NonNull LinearLayout llPopular,
      @NonNull TextView tvActivityMore) {
    this.rootView = rootView;
    this.ivLeft1 = ivLeft1;
    this.ivLeft2 = ivLeft2;
    this.ivMiddle = ivMiddle;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.llPopular = llPopular;
    this.tvActivityMore = tvActivityMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePopularBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params and is never asked to attach.
    // Attaching happens by hand below, and when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_home_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePopularBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it holds the id that failed. Example: if
    // iv_middle is missing, iv_left1 and iv_left2 have already been found, the break happens at
    // the third step, and iv_right1 onward is never checked.
    missingId: {
      id = R.id.iv_left1;
      ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_left2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.ll_popular;
      // Assigning to LinearLayout means the view with id ll_popular must be a LinearLayout,
      // otherwise a ClassCastException is thrown.
      LinearLayout llPopular = ViewBindings.findChildViewById(rootView, id);
      if (llPopular == null) {
        break missingId;
      }

      id = R.id.tv_activity_more;
      TextView tvActivityMore = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMore == null) {
        break missingId;
      }

      // The root cast runs last, after all seven lookups have succeeded.
      return new LayoutHomePopularBinding((LinearLayout) rootView, ivLeft1, ivLeft2, ivMiddle,
      ivRight1, ivRight2, llPopular, tvActivityMore);
    }
    // The message carries the package:type/entry name of the first missing id, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
