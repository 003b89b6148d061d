/*
 * Holds typed references to the seven required views of the activity_star_detail layout, whose
 * root is a NestedScrollView. bind finds each view by id under the root and builds the binding
 * only when all seven exist. A missing one ends the lookup with a NullPointerException naming it.
 * The inflate overloads differ only in whether a parent supplies layout params and whether the
 * root is added to it.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ActivityStarDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to NestedScrollView; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView digitalReadPV;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the Material ShapeableImageView, so its corner shape can be set through a
   * ShapeAppearanceModel as well as through ImageView methods.
   */
  @NonNull
  public final ShapeableImageView ivStar1;

  @NonNull
  public final ShapeTextView tvBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvName, tvName2 and tvPrice are all TextView. Their order here must match the order bind
   * passes them, or text would land in the wrong view without a compile error.
   */
  private ActivityStarDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView digitalReadPV, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivStar1, @NonNull ShapeTextView tvBuy, @NonNull TextView tvName,
      @NonNull TextView tvName2, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.digitalReadPV = digitalReadPV;
    this.ivBack = ivBack;
    this.ivStar1 = ivStar1;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Adding to it happens below when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_star_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before every lookup, so after a break it identifies the view that came
   * back null. With tv_name found but tv_name2 absent, the message names tv_name2.
   */
  @NonNull
  public static ActivityStarDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.digitalReadPV;
      ImageView digitalReadPV = ViewBindings.findChildViewById(rootView, id);
      if (digitalReadPV == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ShapeableImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      ShapeTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only with all seven views found; the NestedScrollView cast then checks the root
      // type.
      return new ActivityStarDetailBinding((NestedScrollView) rootView, digitalReadPV, ivBack,
          ivStar1, tvBuy, tvName, tvName2, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
