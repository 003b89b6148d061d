/*
 * Binds the views of the remind detail layout, whose root is a LinearLayoutCompat, into typed
 * public fields. The inflate overloads create the layout and pass its root to bind, and bind can
 * also wrap a view inflated elsewhere. bind resolves eleven child ids in a fixed order and builds
 * the binding only if every one is present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class LayoutDetailRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Held as a RelativeLayout, so the view carrying iv_play_button must be a RelativeLayout or
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivPlayButton;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayoutCompat llPlay;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTime;

  private LayoutDetailRemindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCollection, @NonNull ImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout ivPlayButton, @NonNull ImageView ivPlayList,
      @NonNull ImageView ivStatusIcon, @NonNull LinearLayoutCompat llPlay,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvFs, @NonNull TextView tvSupport,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivPlayButton = ivPlayButton;
    this.ivPlayList = ivPlayList;
    this.ivStatusIcon = ivStatusIcon;
    this.llPlay = llPlay;
    this.pbLoading = pbLoading;
    this.tvFs = tvFs;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root itself comes back; parent is passed
    // only so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.layout_detail_remind, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailRemindBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failed lookup survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      // Order matters only for reporting: with several ids missing, the first one in this sequence
      // is the one named. A view of the wrong class under an id fails with ClassCastException at
      // the typed assignment, not at the null check.
      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_button;
      RelativeLayout ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayoutCompat llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_fs;
      TextView tvFs = ViewBindings.findChildViewById(rootView, id);
      if (tvFs == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all lookups succeed, so a root of
      // another type that still contains every id fails here with ClassCastException.
      return new LayoutDetailRemindBinding((LinearLayoutCompat) rootView, ivCollection, ivCover,
          ivPlay, ivPlayButton, ivPlayList, ivStatusIcon, llPlay, pbLoading, tvFs, tvSupport,
          tvTime);
    }
    // getResourceName maps the saved numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
