/*
 * Wraps the views of the music player screen layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload creates the view tree from the layout and
 * hands its root to bind. bind looks up eight child views by id, in a fixed order, and builds the
 * object from them. The first lookup that fails ends the search and becomes an exception naming
 * that id, so a half-filled binding is never returned.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.activity_music_player.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityMusicPlayerBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the supplied root to LinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLry;

  @NonNull
  public final RadioButton rbMusic;

  @NonNull
  public final ViewPager2 vp;

  private ActivityMusicPlayerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoverBg, @NonNull ImageView ivShare,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLry, @NonNull RadioButton rbMusic,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivClose = ivClose;
    this.ivCoverBg = ivCoverBg;
    this.ivShare = ivShare;
    this.radioGroup = radioGroup;
    this.rbLry = rbLry;
    this.rbMusic = rbMusic;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false even when attachToParent is true, so the parent only supplies
    // layout params here. The separate addView below does the attaching, and bind then runs on the
    // same root in both cases.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that came back null.
    int id;
    // Each break leaves this block early, and only a full pass reaches the return, so the code
    // after the block runs only when a view is missing.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_lry;
      RadioButton rbLry = ViewBindings.findChildViewById(rootView, id);
      if (rbLry == null) {
        break missingId;
      }

      id = R.id.rb_music;
      RadioButton rbMusic = ViewBindings.findChildViewById(rootView, id);
      if (rbMusic == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityMusicPlayerBinding((LinearLayout) rootView, cl, ivClose, ivCoverBg,
      ivShare, radioGroup, rbLry, rbMusic, vp);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing vp is
    // reported by its entry name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
