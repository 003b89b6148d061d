/*
 * Binds the item_add_pic layout: inflate creates a RelativeLayout root, and bind finds its two
 * AppCompatImageViews, ivClose and ivCover, by id, returning a binding only when both exist.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class ItemAddPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  private ItemAddPicBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCover) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root itself for bind. If attachToParent is true,
    // the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_close is missing, the block exits with id set to it and iv_cover is not checked; if
    // only iv_cover is missing, id names iv_cover.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      return new ItemAddPicBinding((RelativeLayout) rootView, ivClose, ivCover);
    }
    // The resource name makes the exception say which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
