/*
 * Holds typed references to the views of the layout_float_plarer_view layout so callers can reach
 * them without repeating id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up each required child by id and stops at the first one
 * that is absent. If all are found, it packs the root and all thirteen children into a new
 * instance whose fields are final. A missing child ends in a NullPointerException that names the
 * resource, and a root that is not a ConstraintLayout ends in a ClassCastException, so the layout
 * file and this class must keep the same ids and root type.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.view.RollTextView;

public final class LayoutFloatPlarerViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. Unlike the child fields it is private, so it is
   * reached only through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivAllBg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivCoverBg;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivPlayUp;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RollTextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores the references it is given.
   */
  private LayoutFloatPlarerViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView ivAllBg, @NonNull ImageView ivBg, @NonNull ImageView ivCb,
      @NonNull ShapeableImageView ivCover, @NonNull ShapeableImageView ivCoverBg,
      @NonNull ImageView ivPlayNext, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivPlayUp,
      @NonNull LinearLayout llControl, @NonNull SeekBar seekBar,
      @NonNull RollTextView tvName) {
    this.rootView = rootView;
    this.group = group;
    this.ivAllBg = ivAllBg;
    this.ivBg = ivBg;
    this.ivCb = ivCb;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayStatus = ivPlayStatus;
    this.ivPlayUp = ivPlayUp;
    this.llControl = llControl;
    this.seekBar = seekBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attach, which leaves the
   * root detached for the caller to place in a hierarchy.
   */
  @NonNull
  public static LayoutFloatPlarerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPlarerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent supply layout params for
    // the root without adding it; attaching happens on the next lines instead, and bind then runs
    // the same way in both cases.
    View root = inflater.inflate(R.layout.layout_float_plarer_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from this layout, not only one just produced by inflate here.
   */
  @NonNull
  public static LayoutFloatPlarerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first writes its id into id, so a break leaves id naming the child that failed.
    // The checks run in a fixed order: if iv_bg and seekBar were both absent, the message would
    // name iv_bg because it is checked earlier.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_all_bg;
      ImageView ivAllBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAllBg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cb;
      ImageView ivCb = ViewBindings.findChildViewById(rootView, id);
      if (ivCb == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      ShapeableImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_play_up;
      ImageView ivPlayUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayUp == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RollTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new LayoutFloatPlarerViewBinding((ConstraintLayout) rootView, group, ivAllBg, ivBg,
          ivCb, ivCover, ivCoverBg, ivPlayNext, ivPlayPause, ivPlayStatus, ivPlayUp, llControl,
          seekBar, tvName);
    }
    // Reached only by a break, with id set by the failing check; getResourceName turns the integer
    // id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
