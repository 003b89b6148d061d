/*
 * Binds the item_portrait_viewpager layout to typed fields: a cover image, shape1 and tvJs, all
 * under a RelativeLayout root. Either inflate overload produces the view tree and then calls bind,
 * which resolves each required child by id. bind returns a holder only when all three children
 * exist and otherwise throws. A holder with fields set therefore always has non-null views,
 * because the constructor is private and is reached only through bind.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;

import net.center.blurview.ShapeBlurView;

public final class ItemPortraitViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeBlurView shape1;

  @NonNull
  public final TextView tvJs;

  private ItemPortraitViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull ShapeBlurView shape1,
      @NonNull TextView tvJs) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.shape1 = shape1;
    this.tvJs = tvJs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply; attaching is left to the next
    // step. This way the value bind receives is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_portrait_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitViewpagerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the name of the missing view.
    int id;
    // Lookups run in the order iv_cover, shape_1, tv_js. The first null breaks out with id still
    // set to that view, so the error message names exactly one missing view even if several are
    // absent.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.shape_1;
      ShapeBlurView shape1 = ViewBindings.findChildViewById(rootView, id);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.tv_js;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; a different root type
      // fails here with a ClassCastException rather than with the missing-view message.
      return new ItemPortraitViewpagerBinding((RelativeLayout) rootView, ivCover, shape1, tvJs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
