/*
 * Wraps the dialog_fusion_succ layout, whose RelativeLayout root holds another RelativeLayout, a
 * ShapeableImageView, an ImageView, a plain View and two TextViews, in a binding with one final
 * field per child. inflate or bind produces the instance. After that, getRoot yields the view to
 * display, and the fields give direct access without repeated lookups.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;

public final class DialogFusionSuccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Typed as plain View, so callers can rely only on View methods such as setting a click
   * listener.
   */
  @NonNull
  public final View imgClose;

  @NonNull
  public final RelativeLayout layoutSuccInfo;

  /**
   * Bound as an ImageView despite the tv prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips1;

  private DialogFusionSuccBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView img, @NonNull View imgClose,
      @NonNull RelativeLayout layoutSuccInfo, @NonNull ImageView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.img = img;
    this.imgClose = imgClose;
    this.layoutSuccInfo = layoutSuccInfo;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFusionSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters have nothing to resolve against; the
    // three-argument form takes a container when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFusionSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fusion_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFusionSuccBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; if it fails, img is reported before any other id is tried.
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_close;
      View imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_succ_info;
      RelativeLayout layoutSuccInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccInfo == null) {
        break missingId;
      }

      id = R.id.tv_look;
      ImageView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after all six children were found.
      return new DialogFusionSuccBinding((RelativeLayout) rootView, img, imgClose, layoutSuccInfo,
          tvLook, tvName, tvTips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
