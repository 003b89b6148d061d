/*
 * Wraps R.layout.item_home_first_sell_banner in a typed holder with a LinearLayout root, four
 * child views and a nested LayoutCountdownBinding for the countdown block. inflate builds the tree
 * and calls bind. bind resolves each id in turn and hands the countdown subtree to
 * LayoutCountdownBinding.bind, so that holder's own checks run in the middle of this one. Both
 * holders wrap the same views, and the countdown's root is the view found under R.id.countdown.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.item_home_first_sell_banner.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ItemHomeFirstSellBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a binding, not a view; the countdown view itself is countdown.getRoot().
   */
  @NonNull
  public final LayoutCountdownBinding countdown;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout ivCoverBg;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeFirstSellBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCountdownBinding countdown, @NonNull ImageView ivCover,
      @NonNull RelativeLayout ivCoverBg, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFirstSellBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFirstSellBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, and only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_first_sell_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFirstSellBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the countdown view is absent, the error names R.id.countdown. If it is present but one
      // of its children is missing, LayoutCountdownBinding.bind throws and names that child, and
      // the lookups from iv_cover onward never run.
      id = R.id.countdown;
      View countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout, so the view with id countdown must be a
      // LinearLayout.
      LayoutCountdownBinding binCountdown = LayoutCountdownBinding.bind(countdown);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      RelativeLayout ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of the wrong type fails with
      // ClassCastException only once all children are found.
      return new ItemHomeFirstSellBannerBinding((LinearLayout) rootView, binCountdown, ivCover,
      ivCoverBg, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
