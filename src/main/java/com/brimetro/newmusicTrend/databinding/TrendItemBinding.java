/*
 * Binds the trend_item layout, a RelativeLayout row holding an avatar view, a star image and name,
 * content and time text views. Views are resolved only in bind, and both inflate overloads end
 * there. bind checks five ids in order and returns the holder once all are found, or throws for
 * the first that is absent. Fields are final and set once in the private constructor, so a holder
 * always refers to the views it was built with.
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

public final class TrendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private TrendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull ImageView ivStar,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.ivStar = ivStar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a standalone row: it gives no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trend_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is avatarImageTagView, iv_star, tv_content, tv_name, tv_time. When several are
    // absent, the message names the earliest in that order; for example, a layout lacking both
    // iv_star and tv_time reports iv_star.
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

      return new TrendItemBinding((RelativeLayout) rootView, avatarImageTagView, ivStar, tvContent,
          tvName, tvTime);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message shows the
    // id's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
