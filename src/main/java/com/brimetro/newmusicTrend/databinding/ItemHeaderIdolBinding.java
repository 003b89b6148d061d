/*
 * Binds the item_header_idol layout, a ShapeConstraintLayout, to fields for the root and four
 * child views. inflate creates the tree and calls bind. bind takes the root as cl directly, then
 * resolves the remaining children by id and throws, naming the first one that is missing. All
 * fields are final and set once in the private constructor.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ItemHeaderIdolBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same object as rootView. bind stores the cast root here instead of looking up a child by id,
   * so cl and getRoot always return one view.
   */
  @NonNull
  public final ShapeConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvNum;

  private ItemHeaderIdolBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout cl, @NonNull AppCompatImageView ivAdd,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvName, @NonNull ShapeTextView tvNum) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderIdolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderIdolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_header_idol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderIdolBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view message. No break precedes the first
      // assignment to id, so id is always set when the message is built.
      ShapeConstraintLayout cl = (ShapeConstraintLayout) rootView;

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. rootView is passed both as the root and as cl.
      return new ItemHeaderIdolBinding((ShapeConstraintLayout) rootView, cl, ivAdd, ivAvatar, tvName,
          tvNum);
    }
    // id names the lookup that failed, for example R.id.tv_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
