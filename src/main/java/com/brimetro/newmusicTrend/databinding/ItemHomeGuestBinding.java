/*
 * Binds the item_home_guest layout, a RelativeLayout, to fields for its avatar view, two nested
 * RelativeLayouts, two ShapeLinearLayouts and two text views. inflate creates the tree and passes
 * it to bind. bind looks up each child by id and returns the binding, or throws and reports the
 * first id it could not resolve. The fields are final and set only in the private constructor, so
 * each binding refers to one inflated tree for its whole life.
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

public final class ItemHomeGuestBinding implements ViewBinding {
  /**
   * Root of the tree. It has the same type as liner1 and liner2, but it is not looked up by id; it
   * is the cast argument of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  /**
   * Looked up as a child by its own id, so it is a separate view from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout liner1;

  @NonNull
  public final RelativeLayout liner2;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvWsb;

  private ItemHomeGuestBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull RelativeLayout liner1,
      @NonNull RelativeLayout liner2, @NonNull ShapeLinearLayout shapeLinearLayout,
      @NonNull ShapeLinearLayout shapeLinearLayout2, @NonNull TextView tvTitle,
      @NonNull ShapeTextView tvWsb) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.liner1 = liner1;
    this.liner2 = liner2;
    this.shapeLinearLayout = shapeLinearLayout;
    this.shapeLinearLayout2 = shapeLinearLayout2;
    this.tvTitle = tvTitle;
    this.tvWsb = tvWsb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater choose suitable layout params. The root is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGuestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The seven lookups run in a fixed order. The first absent id breaks out, so only that one is
    // reported even if others are missing too.
    missingId: {
      id = R.id.avatarImageTagView;
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.liner1;
      RelativeLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      id = R.id.liner2;
      RelativeLayout liner2 = ViewBindings.findChildViewById(rootView, id);
      if (liner2 == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout2;
      ShapeLinearLayout shapeLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wsb;
      ShapeTextView tvWsb = ViewBindings.findChildViewById(rootView, id);
      if (tvWsb == null) {
        break missingId;
      }

      // Reached only when all seven child views were found. The cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemHomeGuestBinding((RelativeLayout) rootView, avatarImageTagView, liner1, liner2,
          shapeLinearLayout, shapeLinearLayout2, tvTitle, tvWsb);
    }
    // id still holds the value set before the failed check, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
