/*
 * Collects the views of the fragment_music_player layout, whose root is a RelativeLayout, into
 * public final fields for direct use. inflate creates the tree and passes its root to bind, which
 * resolves each child by ID in order and passes the results to the private constructor. Two fields
 * are not plain lookups: ll is the root itself, and logoutView holds the
 * HomePlayNoLoginViewBinding built from the view found at logout_view. The first ID that cannot be
 * found makes bind throw a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brimetro.newmusicTrend.R;

public final class FragmentMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constssss;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMusicList;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeLinearLayout linerHyg;

  /**
   * Holds the same object that getRoot returns, under a second name.
   */
  @NonNull
  public final RelativeLayout ll;

  /**
   * Holds a binding object rather than a View, so callers reach the views under logout_view
   * through it.
   */
  @NonNull
  public final HomePlayNoLoginViewBinding logoutView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeGd;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RelativeLayout shapeLinear;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so only bind creates instances, and only after every lookup has passed its null
   * check.
   */
  private FragmentMusicPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constssss, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivDownload, @NonNull ImageView ivLike, @NonNull ImageView ivMore,
      @NonNull ImageView ivMusicList, @NonNull ImageView ivPlay,
      @NonNull ShapeLinearLayout linerHyg, @NonNull RelativeLayout ll,
      @NonNull HomePlayNoLoginViewBinding logoutView, @NonNull ProgressBar progress,
      @NonNull RelativeLayout relativeGd, @NonNull AppCompatSeekBar seekBar,
      @NonNull RelativeLayout shapeLinear, @NonNull TextView tvAlbumName, @NonNull TextView tvLike,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.constssss = constssss;
    this.ivAlbum = ivAlbum;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivMusicList = ivMusicList;
    this.ivPlay = ivPlay;
    this.linerHyg = linerHyg;
    this.ll = ll;
    this.logoutView = logoutView;
    this.progress = progress;
    this.relativeGd = relativeGd;
    this.seekBar = seekBar;
    this.shapeLinear = shapeLinear;
    this.tvAlbumName = tvAlbumName;
    this.tvLike = tvLike;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  /**
   * The return type is narrowed to RelativeLayout to match the cast bind applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container LayoutParams.
   */
  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root with LayoutParams
    // fitted to parent; attaching is done separately, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first missing ID; rootView must be a
   * RelativeLayout.
   */
  @NonNull
  public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.constssss;
      ConstraintLayout constssss = ViewBindings.findChildViewById(rootView, id);
      if (constssss == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.liner_hyg;
      ShapeLinearLayout linerHyg = ViewBindings.findChildViewById(rootView, id);
      if (linerHyg == null) {
        break missingId;
      }

      // ll takes no lookup and no null check because it is rootView cast, and child searches do
      // not match the root; id keeps its previous value across this step.
      RelativeLayout ll = (RelativeLayout) rootView;

      id = R.id.logout_view;
      View logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }
      // The null check above runs first, so the nested bind always gets a view; any exception it
      // throws is not caught here and passes straight to the caller.
      HomePlayNoLoginViewBinding binding_logoutView = HomePlayNoLoginViewBinding.bind(logoutView);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relative_gd;
      RelativeLayout relativeGd = ViewBindings.findChildViewById(rootView, id);
      if (relativeGd == null) {
        break missingId;
      }

      // Resource IDs are app-wide per name, so the same R.id.seekBar also serves fragment_music;
      // the search is scoped only by rootView.
      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shape_linear;
      RelativeLayout shapeLinear = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinear == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ll, because the constructor stores
      // it under both fields.
      return new FragmentMusicPlayerBinding((RelativeLayout) rootView, constssss, ivAlbum,
          ivDownload, ivLike, ivMore, ivMusicList, ivPlay, linerHyg, ll, binding_logoutView,
          progress, relativeGd, seekBar, shapeLinear, tvAlbumName, tvLike, tvTitle, vp);
    }
    // Converts the int ID left in id into its resource name, so the message names the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
