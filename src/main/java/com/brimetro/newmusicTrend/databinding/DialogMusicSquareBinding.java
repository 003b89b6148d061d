/*
 * Binds the dialog_music_square layout to twelve typed child views under a ShapeConstraintLayout
 * root. Its fields match DialogMusicIntroduceBinding except for the added tvNextSong, so a layout
 * must also contain tv_next_song to bind here. Inflating always goes through bind. bind checks the
 * ids one by one and throws on the first one missing. Otherwise it passes the cast root and all
 * the found views to the private constructor. The fields are set once and refer only to views in
 * that one tree.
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
import com.brimetro.newmusicTrend.R;

public final class DialogMusicSquareBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Typed as View, so the view under this id may be of any class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextSong;

  @NonNull
  public final TextView tvPublisher;

  /**
   * Typed LinearLayout despite its name, so only LinearLayout and View methods are available
   * through it.
   */
  @NonNull
  public final LinearLayout tvShare;

  @NonNull
  public final TextView tvShower;

  @NonNull
  public final TextView tvTitle;

  private DialogMusicSquareBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull View line, @NonNull TextView tvAlbum,
      @NonNull TextView tvBuy, @NonNull TextView tvCollect, @NonNull TextView tvDownload,
      @NonNull TextView tvName, @NonNull TextView tvNextSong, @NonNull TextView tvPublisher,
      @NonNull LinearLayout tvShare, @NonNull TextView tvShower, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.tvAlbum = tvAlbum;
    this.tvBuy = tvBuy;
    this.tvCollect = tvCollect;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvNextSong = tvNextSong;
    this.tvPublisher = tvPublisher;
    this.tvShare = tvShare;
    this.tvShower = tvShower;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching, when asked for,
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.dialog_music_square, parent, false);
    if (attachToParent) {
      // attachToParent true assumes parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicSquareBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById skips rootView itself and searches its descendants. A class mismatch
      // surfaces here as ClassCastException, not as a null.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_song;
      // A layout that lacks tv_next_song fails at this step even if every other id is present.
      TextView tvNextSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSong == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_share;
      LinearLayout tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_shower;
      TextView tvShower = ViewBindings.findChildViewById(rootView, id);
      if (tvShower == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A non-ShapeConstraintLayout root throws ClassCastException at this cast. The twelve
      // children must follow the constructor's parameter order.
      return new DialogMusicSquareBinding((ShapeConstraintLayout) rootView, ivCover, line, tvAlbum,
          tvBuy, tvCollect, tvDownload, tvName, tvNextSong, tvPublisher, tvShare, tvShower, tvTitle);
    }
    // id holds the id that just failed. For example, with tv_name and tv_title both absent, only
    // tv_name is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
