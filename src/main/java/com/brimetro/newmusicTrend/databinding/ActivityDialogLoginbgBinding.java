/*
 * Binds the activity_dialog_loginbg layout: a RelativeLayout root with a FrameLayout under
 * account_container_view and an ImageView under iv_gif_bg. inflate builds the tree and calls bind.
 * bind requires both views, checks account_container_view first, and throws naming the first one
 * that is missing.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class ActivityDialogLoginbgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a FrameLayout, so the layout must supply that type or a subclass under
   * account_container_view.
   */
  @NonNull
  public final FrameLayout accountContainerView;

  @NonNull
  public final ImageView ivGifBg;

  private ActivityDialogLoginbgBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout accountContainerView, @NonNull ImageView ivGifBg) {
    this.rootView = rootView;
    this.accountContainerView = accountContainerView;
    this.ivGifBg = ivGifBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogLoginbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogLoginbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching happens through addView, so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_dialog_loginbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogLoginbgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // With account_container_view missing, iv_gif_bg is never looked up, and only
    // account_container_view is named in the error.
    missingId: {
      id = R.id.account_container_view;
      FrameLayout accountContainerView = ViewBindings.findChildViewById(rootView, id);
      if (accountContainerView == null) {
        break missingId;
      }

      id = R.id.iv_gif_bg;
      ImageView ivGifBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGifBg == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityDialogLoginbgBinding((RelativeLayout) rootView, accountContainerView,
          ivGifBg);
    }
    // Converts the ID of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
