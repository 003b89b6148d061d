/*
 * Binds the dynamics_item layout: a RelativeLayout root holding an AvatarImageTagView, an
 * ImageView and four TextViews. inflate builds the tree and can add it to a given parent. bind
 * then resolves the six children by id before building the object, and throws with the first
 * missing id instead of returning a partial binding.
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

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public final class DynamicsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's AvatarImageTagView, so the view with this id must be that class or a
   * subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDzNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and called only from bind once all six lookups succeed, so every public field is
   * non-null.
   */
  private DynamicsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull ImageView ivStar,
      @NonNull TextView tvContent, @NonNull TextView tvDzNum, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.ivStar = ivStar;
    this.tvContent = tvContent;
    this.tvDzNum = tvDzNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and a false flag, the root gets layout params from parent without
    // being added to it; attaching, when asked for, happens through addView and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.dynamics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // If tv_dz_num is absent, avatarImageTagView, iv_star and tv_content resolve, id is set to
    // R.id.tv_dz_num, the break skips tv_name and tv_time, and the exception names tv_dz_num.
    missingId: {
      id = R.id.avatarImageTagView;
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dz_num;
      TextView tvDzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDzNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DynamicsItemBinding((RelativeLayout) rootView, avatarImageTagView, ivStar,
          tvContent, tvDzNum, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
