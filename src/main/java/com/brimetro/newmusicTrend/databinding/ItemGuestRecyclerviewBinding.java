/*
 * Binds the item_guest_recyclerview layout, whose root is a RelativeLayout, to typed fields for
 * its avatar, container and three text views. inflate builds the tree and hands it to bind. bind
 * resolves each child by id and either constructs the binding or throws, naming the first id it
 * could not find. The fields are final and assigned only in the private constructor, so each
 * binding is tied to a single view tree.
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
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public final class ItemGuestRecyclerviewBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the passed view to RelativeLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  private ItemGuestRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull TextView tvContribution,
      @NonNull TextView tvName, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.shapeLinearLayout = shapeLinearLayout;
    this.tvContribution = tvContribution;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guest_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestRecyclerviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. If both tv_name and tv_no
    // are absent, only tv_name is reported.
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

      id = R.id.tv_contribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so no field of the binding is ever null.
      return new ItemGuestRecyclerviewBinding((RelativeLayout) rootView, avatarImageTagView,
          shapeLinearLayout, tvContribution, tvName, tvNo);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
