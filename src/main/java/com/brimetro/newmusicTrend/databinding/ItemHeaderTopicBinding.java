/*
 * Binds the item_header_topic layout, rooted at a ShapeConstraintLayout, to typed fields for a
 * cover image, three avatar images, the LinearLayout that groups them and two text views. Both
 * inflate overloads end in bind. bind looks up each child by id in declaration order and either
 * returns the binding or throws for the first id that resolves to nothing. The fields are final
 * and filled only by the private constructor, so a binding stays bound to the tree it was built
 * from.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ItemHeaderTopicBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to ShapeConstraintLayout, so the inflated root must
   * be that type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icCover;

  @NonNull
  public final ShapeableImageView ivAvatar1;

  @NonNull
  public final ShapeableImageView ivAvatar2;

  @NonNull
  public final ShapeableImageView ivAvatar3;

  /**
   * Container fetched by its own id. The three avatar fields are looked up separately from
   * rootView, so bind does not check that they sit inside this layout.
   */
  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final ShapeTextView tvJoin;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvTitle;

  private ItemHeaderTopicBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeableImageView icCover, @NonNull ShapeableImageView ivAvatar1,
      @NonNull ShapeableImageView ivAvatar2, @NonNull ShapeableImageView ivAvatar3,
      @NonNull LinearLayout llAvatar, @NonNull ShapeTextView tvJoin, @NonNull TextView tvPeopleNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icCover = icCover;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.llAvatar = llAvatar;
    this.tvJoin = tvJoin;
    this.tvPeopleNum = tvPeopleNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens only through the explicit addView,
    // so the view is never added twice.
    View root = inflater.inflate(R.layout.item_header_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderTopicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Eight lookups run in order, and the first missing one ends the block. For example, a layout
    // lacking iv_avatar_2 stops there, leaving id at R.id.iv_avatar_2, and the later views are
    // never looked up.
    missingId: {
      id = R.id.ic_cover;
      ShapeableImageView icCover = ViewBindings.findChildViewById(rootView, id);
      if (icCover == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      ShapeableImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      ShapeableImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      ShapeableImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.tv_join;
      ShapeTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all eight child fields are non-null.
      return new ItemHeaderTopicBinding((ShapeConstraintLayout) rootView, icCover, ivAvatar1,
          ivAvatar2, ivAvatar3, llAvatar, tvJoin, tvPeopleNum, tvTitle);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
