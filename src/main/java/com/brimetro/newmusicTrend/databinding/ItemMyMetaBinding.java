/*
 * Maps the item_my_meta layout, rooted in a RelativeLayout, onto five typed fields: an avatar tag
 * view, a ShapeLinearLayout, a ShapeTextView and two text views. inflate creates the layout and
 * passes the root to bind. bind checks the five ids in turn and builds the instance only when each
 * is present, so the fields are never null after construction.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public final class ItemMyMetaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final TextView tvIdolFansNumber;

  @NonNull
  public final ShapeTextView tvJoin;

  @NonNull
  public final TextView tvName;

  private ItemMyMetaBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull TextView tvIdolFansNumber,
      @NonNull ShapeTextView tvJoin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.shapeLinearLayout = shapeLinearLayout;
    this.tvIdolFansNumber = tvIdolFansNumber;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is returned as RelativeLayout rather than View, so callers can use
    // RelativeLayout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemMyMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute the root's layout params. Attachment is left to the
    // addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMetaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves the failing id in place. For
    // instance, if tv_join is absent, the first three lookups succeed and the message names
    // tv_join, never tv_name.
    missingId: {
      id = R.id.avatarImageTagView;
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_idol_fans_number;
      TextView tvIdolFansNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdolFansNumber == null) {
        break missingId;
      }

      id = R.id.tv_join;
      ShapeTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type. A layout with a
      // different outer element throws ClassCastException here.
      return new ItemMyMetaBinding((RelativeLayout) rootView, avatarImageTagView,
          shapeLinearLayout, tvIdolFansNumber, tvJoin, tvName);
    }
    // Runs only after a break. It turns the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
