/*
 * Binds the dialog_music_introduce layout to eleven typed child views under a
 * ShapeConstraintLayout root. The inflate overloads funnel into bind, and bind resolves each id in
 * the order the fields are declared. bind stops at the first absent id and throws. Only after
 * every lookup succeeds does it build the binding through the private constructor. Fields are
 * final references into the inflated tree, and nothing else is stored. The same ids, minus
 * tv_next_song, are required by DialogMusicSquareBinding.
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

public final class DialogMusicIntroduceBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Declared as plain View, so any view class placed under this id binds without a type error.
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
  public final TextView tvPublisher;

  /**
   * tvShare is a LinearLayout, not a TextView, so TextView methods cannot be called on it through
   * this field.
   */
  @NonNull
  public final LinearLayout tvShare;

  @NonNull
  public final TextView tvShower;

  @NonNull
  public final TextView tvTitle;

  private DialogMusicIntroduceBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull View line, @NonNull TextView tvAlbum,
      @NonNull TextView tvBuy, @NonNull TextView tvCollect, @NonNull TextView tvDownload,
      @NonNull TextView tvName, @NonNull TextView tvPublisher, @NonNull LinearLayout tvShare,
      @NonNull TextView tvShower, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.tvAlbum = tvAlbum;
    this.tvBuy = tvBuy;
    this.tvCollect = tvCollect;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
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
  public static DialogMusicIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind requires. The parent,
    // if any, still provides layout params.
    View root = inflater.inflate(R.layout.dialog_music_introduce, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicIntroduceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Each lookup searches below rootView only. A view found under the id but of a different
      // class throws ClassCastException on this typed assignment, not the missing-view exception.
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

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_share;
      // The layout must have a LinearLayout, or a subclass of it, under tv_share, or this
      // assignment throws.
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

      // The cast fails if the root is not a ShapeConstraintLayout. The eleven children are passed
      // in constructor order.
      return new DialogMusicIntroduceBinding((ShapeConstraintLayout) rootView, ivCover, line,
          tvAlbum, tvBuy, tvCollect, tvDownload, tvName, tvPublisher, tvShare, tvShower, tvTitle);
    }
    // id is left at the last id tried, so the message names the first view found missing in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
