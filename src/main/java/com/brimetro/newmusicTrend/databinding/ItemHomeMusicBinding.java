/*
 * Wraps R.layout.item_home_music in a typed holder with a ConstraintLayout root and twenty-one
 * child views of seven classes. The inflate overloads create the tree and pass it to bind. bind
 * checks the ids one after another in a labeled block and stops at the first miss. Only when all
 * twenty-one are found does it call the private constructor, which copies each reference into a
 * final field. No state is shared beyond those fields, so a holder stays valid as long as its
 * views do.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.LrcViewNftBuy;

/**
 * Holds the views of R.layout.item_home_music.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ItemHomeMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupCover and groupCover1 are ConstraintLayout Group helpers found by id like any other
   * child.
   */
  @NonNull
  public final Group groupCover;

  @NonNull
  public final Group groupCover1;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMusicList;

  @NonNull
  public final ImageView ivShare;

  /**
   * lrView and vp are typed as plain View, so a view of any class with these ids satisfies bind.
   * Callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View lrView;

  /**
   * lry and lry2 share the LrcViewNftBuy type, but they are separate views with separate ids and
   * are checked independently.
   */
  @NonNull
  public final LrcViewNftBuy lry;

  @NonNull
  public final LrcViewNftBuy lry2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSinger1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vp;

  /**
   * Being private, the constructor is reached only through bind. Every instance has therefore
   * passed all twenty-one lookups.
   */
  private ItemHomeMusicBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCover,
      @NonNull Group groupCover1, @NonNull ImageView ivCover1, @NonNull ImageView ivDownload,
      @NonNull ImageView ivLike, @NonNull ImageView ivMore, @NonNull ImageView ivMusicList,
      @NonNull ImageView ivShare, @NonNull View lrView, @NonNull LrcViewNftBuy lry,
      @NonNull LrcViewNftBuy lry2, @NonNull ProgressBar progress, @NonNull SeekBar seekBar,
      @NonNull TextView tvAllTime, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull TextView tvSinger, @NonNull TextView tvSinger1,
      @NonNull TextView tvTime, @NonNull View vp) {
    this.rootView = rootView;
    this.groupCover = groupCover;
    this.groupCover1 = groupCover1;
    this.ivCover1 = ivCover1;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivMusicList = ivMusicList;
    this.ivShare = ivShare;
    this.lrView = lrView;
    this.lry = lry;
    this.lry2 = lry2;
    this.progress = progress;
    this.seekBar = seekBar;
    this.tvAllTime = tvAllTime;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvSinger = tvSinger;
    this.tvSinger1 = tvSinger1;
    this.tvTime = tvTime;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-specific layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching happens below only when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from group_cover to vp, and the first miss ends the search.
    // Example: a layout missing both iv_like and tv_name reports only iv_like, because the break
    // at iv_like skips every later check. Reordering these steps changes which id a faulty layout
    // reports.
    missingId: {
      id = R.id.group_cover;
      // The generic result of findChildViewById is cast to the declared type at assignment. A view
      // with the right id but the wrong class therefore throws ClassCastException here, not the
      // missing-view exception.
      Group groupCover = ViewBindings.findChildViewById(rootView, id);
      if (groupCover == null) {
        break missingId;
      }

      id = R.id.group_cover1;
      Group groupCover1 = ViewBindings.findChildViewById(rootView, id);
      if (groupCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      ImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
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

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_music_list;
      ImageView ivMusicList = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicList == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lr_view;
      View lrView = ViewBindings.findChildViewById(rootView, id);
      if (lrView == null) {
        break missingId;
      }

      id = R.id.lry;
      // If the view under R.id.lry is not an LrcViewNftBuy, this assignment fails with
      // ClassCastException; the same holds for lry2 below.
      LrcViewNftBuy lry = ViewBindings.findChildViewById(rootView, id);
      if (lry == null) {
        break missingId;
      }

      id = R.id.lry2;
      LrcViewNftBuy lry2 = ViewBindings.findChildViewById(rootView, id);
      if (lry2 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_singer1;
      TextView tvSinger1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // vp is the last lookup, so passing this check means all twenty-one views were found.
      id = R.id.vp;
      View vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup. A root of the wrong type that
      // is also missing a child therefore reports the missing child first.
      return new ItemHomeMusicBinding((ConstraintLayout) rootView, groupCover, groupCover1,
      ivCover1, ivDownload, ivLike, ivMore, ivMusicList, ivShare, lrView, lry, lry2, progress,
      seekBar, tvAllTime, tvLike, tvName, tvName1, tvSinger, tvSinger1, tvTime, vp);
    }
    // getResourceName turns the int id into its package:type/entry name. If tv_time is the first
    // miss, for example, the message ends with id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
