/*
 * Binds one item_draft_dynamics row, giving typed final fields for its eight child views under a
 * LinearLayout root. Both inflate overloads hand the inflated root to bind. bind finds each child
 * by id in a fixed order and either builds the binding or throws, naming the first absent view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

/**
 * Binding class for layout {@code item_draft_dynamics.xml}.
 */
public final class ItemDraftDynamicsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the received view, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A nested LinearLayout container, bound as a whole rather than as a text or image view.
   */
  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind, which hands over only views it has found.
   */
  private ItemDraftDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivDelete, @NonNull LinearLayout line2, @NonNull ShapeView shapeView,
      @NonNull TextView tvAccountName, @NonNull TextView tvArtistName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.line2 = line2;
    this.shapeView = shapeView;
    this.tvAccountName = tvAccountName;
    this.tvArtistName = tvArtistName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, while the parent still shapes the root's layout
    // params. A true attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.item_draft_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftDynamicsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break reports the earliest absent view. If
    // iv_delete and tv_title are both gone, the message names iv_delete.
    missingId: {
      id = R.id.avatarImageTagView;
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_artistName;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded. A root that is not a LinearLayout fails this cast.
      return new ItemDraftDynamicsBinding((LinearLayout) rootView, avatarImageTagView, ivCover,
          ivDelete, line2, shapeView, tvAccountName, tvArtistName, tvTitle);
    }
    // Builds the message from the full resource name of the failing id. It throws instead if that
    // id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
