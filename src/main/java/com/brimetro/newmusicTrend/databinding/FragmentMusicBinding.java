/*
 * Collects the views of the fragment_music layout into one object whose twenty-one public final
 * fields callers read directly. inflate builds the view tree and passes its root to bind, which
 * looks up each child by ID in a fixed order and hands the results to the private constructor. The
 * root must be a ConstraintLayout. If any listed ID is absent under the root, bind throws a
 * NullPointerException naming the first one it could not find.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.view.CTextView;
import com.brimetro.newmusicTrend.view.RollTextView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentMusicBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which gives it back typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gpLoad;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final GifImageView load;

  @NonNull
  public final ShapeRelativeLayout makeCover;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ShapeView sp;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final CTextView tvLry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RollTextView tvTitle;

  @NonNull
  public final TextView tvVertical;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; the constructor
   * just stores references and searches nothing.
   */
  private FragmentMusicBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpLoad,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivDownload, @NonNull ImageView ivLike,
      @NonNull ImageView ivList, @NonNull ImageView ivMore, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayMode, @NonNull ImageView ivPrevious,
      @NonNull GifImageView load, @NonNull ShapeRelativeLayout makeCover,
      @NonNull AppCompatSeekBar seekBar, @NonNull ShapeView sp, @NonNull TextView tvAllTime,
      @NonNull TextView tvLike, @NonNull CTextView tvLry, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull RollTextView tvTitle, @NonNull TextView tvVertical) {
    this.rootView = rootView;
    this.gpLoad = gpLoad;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivList = ivList;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPlayMode = ivPlayMode;
    this.ivPrevious = ivPrevious;
    this.load = load;
    this.makeCover = makeCover;
    this.seekBar = seekBar;
    this.sp = sp;
    this.tvAllTime = tvAllTime;
    this.tvLike = tvLike;
    this.tvLry = tvLry;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVertical = tvVertical;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind cast the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller must add it itself.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while still returning the layout's own root, so bind always receives that root and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry every ID below with a matching
   * view class; otherwise this throws instead of returning.
   */
  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the first missing one can be reported.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw. For
    // example, if gp_load is found but iv_cover is not, id still holds R.id.iv_cover when the
    // break happens, so that name is reported and the later IDs are never checked.
    missingId: {
      id = R.id.gp_load;
      // findChildViewById searches the views under rootView and is typed by the assignment, so a
      // view with this ID but another class raises ClassCastException here rather than yielding
      // null.
      Group gpLoad = ViewBindings.findChildViewById(rootView, id);
      if (gpLoad == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.load;
      GifImageView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.make_cover;
      ShapeRelativeLayout makeCover = ViewBindings.findChildViewById(rootView, id);
      if (makeCover == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sp;
      ShapeView sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_lry;
      // CTextView and RollTextView are app view classes; the lookup only checks the ID and casts,
      // so the layout must declare these classes or subclasses at tv_lry and tv_title.
      CTextView tvLry = ViewBindings.findChildViewById(rootView, id);
      if (tvLry == null) {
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

      id = R.id.tv_title;
      RollTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vertical;
      TextView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentMusicBinding((ConstraintLayout) rootView, gpLoad, ivCover, ivDownload,
          ivLike, ivList, ivMore, ivNext, ivPlay, ivPlayMode, ivPrevious, load, makeCover, seekBar,
          sp, tvAllTime, tvLike, tvLry, tvName, tvTime, tvTitle, tvVertical);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // id/iv_cover, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
