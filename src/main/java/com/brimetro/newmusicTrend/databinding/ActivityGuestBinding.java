/*
 * Binds the activity_guest layout, whose root is a RelativeLayout, to eleven typed child
 * references. Callers get an instance from inflate, which inflates detached and optionally adds
 * the root to a parent, or from bind when the view already exists. bind checks ids in a fixed
 * order and stops at the first missing one, so the error names exactly one id even when several
 * are absent. Every field is final and, because construction goes only through bind, non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGuestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * tv_all, tv_day, tv_month and tv_ranking are bound as ShapeTextView, while tv_contribution and
   * tv_name are plain TextView. Changing a view's class in the layout means changing its type both
   * here and in bind.
   */
  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final ShapeTextView tvDay;

  @NonNull
  public final ShapeTextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvRanking;

  /**
   * The argument order must match the call in bind. Several arguments share a type (four
   * ShapeTextView, two TextView), so a swap would still compile but would bind the wrong views.
   */
  private ActivityGuestBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull ImageView back,
      @NonNull RecyclerView recyclerView, @NonNull ShapeLinearLayout shapeLinearLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeTextView tvAll,
      @NonNull TextView tvContribution, @NonNull ShapeTextView tvDay,
      @NonNull ShapeTextView tvMonth, @NonNull TextView tvName, @NonNull ShapeTextView tvRanking) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.shapeLinearLayout = shapeLinearLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAll = tvAll;
    this.tvContribution = tvContribution;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the returned view is always the layout root.
    // When it is true, the addView below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. Breaking out leaves it set to the id that returned
    // null, which the code after the block turns into the message.
    missingId: {
      id = R.id.avatarImageTagView;
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      ShapeTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_day;
      ShapeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      ShapeTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      ShapeTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityGuestBinding((RelativeLayout) rootView, avatarImageTagView, back,
          recyclerView, shapeLinearLayout, smartRefreshLayout, tvAll, tvContribution, tvDay,
          tvMonth, tvName, tvRanking);
    }
    // The message carries the full resource name, for example
    // "com.brimetro.newmusicTrend:id/tv_day", rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
