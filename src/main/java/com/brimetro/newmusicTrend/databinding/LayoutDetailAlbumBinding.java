/*
 * Gives typed access to the views of the album detail layout. A caller either inflates the layout
 * through one of the inflate overloads, which pass the new root to bind, or calls bind on a view
 * inflated elsewhere. bind looks up each required child by resource id in a fixed order. Only when
 * all of them are found does it call the private constructor, which stores them in public final
 * fields for the life of the binding. A missing child stops binding with a NullPointerException
 * that names the first absent id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

/**
 * Instances exist only through bind, because the constructor is private; each field keeps the view
 * found for one id and is never reassigned.
 */
public final class LayoutDetailAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llAlbumDetail, since bind casts the root into
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBarrage;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ShapeableImageView ivVoiceAvatar;

  @NonNull
  public final AppCompatImageView ivVoicePlay;

  @NonNull
  public final LinearLayout llAlbumDetail;

  @NonNull
  public final ShapeLinearLayout llBarrage;

  @NonNull
  public final LinearLayout llWelfare;

  @NonNull
  public final ConstraintLayout rlVoice;

  @NonNull
  public final RecyclerView rlvDigital;

  @NonNull
  public final RecyclerView rlvMusic;

  @NonNull
  public final RecyclerView rlvPurchase;

  @NonNull
  public final TextView tvBarrage;

  /**
   * Typed as LinearLayout rather than TextView, so the view carrying tv_digital must be a
   * LinearLayout or subclass for bind to succeed, and TextView methods are not available on this
   * field.
   */
  @NonNull
  public final LinearLayout tvDigital;

  @NonNull
  public final TextView tvDigitalNum;

  @NonNull
  public final TextView tvMusicNum;

  @NonNull
  public final LinearLayout tvMusicTitle;

  @NonNull
  public final TextView tvPurchaseMore;

  @NonNull
  public final ShapeTextView tvSend;

  @NonNull
  public final TextView tvVoiceName;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvVoiceTitle;

  private LayoutDetailAlbumBinding(@NonNull LinearLayout rootView, @NonNull EditText etBarrage,
      @NonNull ImageView ivLock, @NonNull ImageView ivVoice,
      @NonNull ShapeableImageView ivVoiceAvatar, @NonNull AppCompatImageView ivVoicePlay,
      @NonNull LinearLayout llAlbumDetail, @NonNull ShapeLinearLayout llBarrage,
      @NonNull LinearLayout llWelfare, @NonNull ConstraintLayout rlVoice,
      @NonNull RecyclerView rlvDigital, @NonNull RecyclerView rlvMusic,
      @NonNull RecyclerView rlvPurchase, @NonNull TextView tvBarrage,
      @NonNull LinearLayout tvDigital, @NonNull TextView tvDigitalNum, @NonNull TextView tvMusicNum,
      @NonNull LinearLayout tvMusicTitle, @NonNull TextView tvPurchaseMore,
      @NonNull ShapeTextView tvSend, @NonNull TextView tvVoiceName, @NonNull TextView tvVoiceTime,
      @NonNull TextView tvVoiceTitle) {
    this.rootView = rootView;
    this.etBarrage = etBarrage;
    this.ivLock = ivLock;
    this.ivVoice = ivVoice;
    this.ivVoiceAvatar = ivVoiceAvatar;
    this.ivVoicePlay = ivVoicePlay;
    this.llAlbumDetail = llAlbumDetail;
    this.llBarrage = llBarrage;
    this.llWelfare = llWelfare;
    this.rlVoice = rlVoice;
    this.rlvDigital = rlvDigital;
    this.rlvMusic = rlvMusic;
    this.rlvPurchase = rlvPurchase;
    this.tvBarrage = tvBarrage;
    this.tvDigital = tvDigital;
    this.tvDigitalNum = tvDigitalNum;
    this.tvMusicNum = tvMusicNum;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPurchaseMore = tvPurchaseMore;
    this.tvSend = tvSend;
    this.tvVoiceName = tvVoiceName;
    this.tvVoiceTime = tvVoiceTime;
    this.tvVoiceTitle = tvVoiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_ attributes into
    // LayoutParams, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here so that it returns the inflated root itself rather than
    // the parent; the parent is still passed so that the root's layout params are generated for
    // it.
    View root = inflater.inflate(R.layout.layout_detail_album, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailAlbumBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed, which the code after the block turns into a name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if several views are
      // missing only the earliest one here is reported. Assigning to a typed local casts the found
      // view, so a view of the wrong class fails with ClassCastException instead of this null
      // check.
      id = R.id.et_barrage;
      EditText etBarrage = ViewBindings.findChildViewById(rootView, id);
      if (etBarrage == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_avatar;
      ShapeableImageView ivVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      AppCompatImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      // ll_album_detail is the root itself, so it is taken by a cast rather than searched among
      // the children; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llAlbumDetail = (LinearLayout) rootView;

      id = R.id.ll_barrage;
      ShapeLinearLayout llBarrage = ViewBindings.findChildViewById(rootView, id);
      if (llBarrage == null) {
        break missingId;
      }

      id = R.id.ll_welfare;
      LinearLayout llWelfare = ViewBindings.findChildViewById(rootView, id);
      if (llWelfare == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      ConstraintLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.rlv_digital;
      RecyclerView rlvDigital = ViewBindings.findChildViewById(rootView, id);
      if (rlvDigital == null) {
        break missingId;
      }

      id = R.id.rlv_music;
      RecyclerView rlvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlvMusic == null) {
        break missingId;
      }

      id = R.id.rlv_purchase;
      RecyclerView rlvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_barrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      id = R.id.tv_digital;
      LinearLayout tvDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital == null) {
        break missingId;
      }

      id = R.id.tv_digital_num;
      TextView tvDigitalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalNum == null) {
        break missingId;
      }

      id = R.id.tv_music_num;
      TextView tvMusicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNum == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      LinearLayout tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_more;
      TextView tvPurchaseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseMore == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root is passed twice, once as
      // rootView and once as llAlbumDetail.
      return new LayoutDetailAlbumBinding((LinearLayout) rootView, etBarrage, ivLock, ivVoice,
          ivVoiceAvatar, ivVoicePlay, llAlbumDetail, llBarrage, llWelfare, rlVoice, rlvDigital,
          rlvMusic, rlvPurchase, tvBarrage, tvDigital, tvDigitalNum, tvMusicNum, tvMusicTitle,
          tvPurchaseMore, tvSend, tvVoiceName, tvVoiceTime, tvVoiceTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so a missing iv_lock is reported by name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
