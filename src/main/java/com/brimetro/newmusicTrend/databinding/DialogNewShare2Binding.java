/*
 * Binds the dialog_new_share2 layout to seventeen typed child views under a RelativeLayout root.
 * The views include a ConstraintLayout Group, several AppCompatImageViews, a RecyclerView, a
 * custom AvatarImageTagView and a run of TextViews. Inflation always goes through bind, which
 * resolves the ids in declaration order. bind throws on the first id that is absent and only
 * builds the binding once all of them are found. The binding stores nothing but final references
 * into that one inflated tree, handed to the private constructor in a fixed positional order.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public final class DialogNewShare2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group is a helper, not a container. Changing its visibility also changes
   * the views it references, so toggling it can hide views reached through other fields here.
   */
  @NonNull
  public final Group group;

  /**
   * Bound under its layout id as it stands, like imageView26, textView28 and textView32.
   */
  @NonNull
  public final AppCompatImageView imageView25;

  @NonNull
  public final AppCompatImageView imageView26;

  @NonNull
  public final ShapeableImageView ivAlbumIcon;

  /**
   * Must be an AvatarImageTagView, or a subclass of it, in the layout, or bind throws on
   * assignment.
   */
  @NonNull
  public final AvatarImageTagView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivQrcode;

  /**
   * Here line is a ShapeTextView, unlike the plain View that the line field holds in the music
   * dialogs.
   */
  @NonNull
  public final ShapeTextView line;

  /**
   * Typed ConstraintLayout, so the layout must put a ConstraintLayout, not a LinearLayout, under
   * ll_share_view.
   */
  @NonNull
  public final ConstraintLayout llShareView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private DialogNewShare2Binding(@NonNull RelativeLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView imageView25, @NonNull AppCompatImageView imageView26,
      @NonNull ShapeableImageView ivAlbumIcon, @NonNull AvatarImageTagView ivAvatar,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivQrcode,
      @NonNull ShapeTextView line, @NonNull ConstraintLayout llShareView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView28,
      @NonNull TextView textView32, @NonNull TextView tvMusicName, @NonNull TextView tvShowName,
      @NonNull TextView tvSingerName, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.group = group;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.ivAlbumIcon = ivAlbumIcon;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.line = line;
    this.llShareView = llShareView;
    this.recyclerView = recyclerView;
    this.textView28 = textView28;
    this.textView32 = textView32;
    this.tvMusicName = tvMusicName;
    this.tvShowName = tvShowName;
    this.tvSingerName = tvSingerName;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewShare2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the RelativeLayout root that bind casts. Passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_new_share2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewShare2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.group;
      // Group is checked first, so a layout missing both group and any later id reports group.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView25;
      AppCompatImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      AppCompatImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.iv_album_icon;
      // ShapeableImageView is a subclass of ImageView. A plain ImageView under iv_album_icon
      // therefore fails on this assignment.
      ShapeableImageView ivAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageTagView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.line;
      ShapeTextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_share_view;
      // Each lookup searches only below rootView. A view whose class does not match throws
      // ClassCastException here rather than breaking out.
      ConstraintLayout llShareView = ViewBindings.findChildViewById(rootView, id);
      if (llShareView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_singer_name;
      TextView tvSingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // All eighteen arguments are positional. Reordering fields or constructor parameters must
      // keep this call in step, because several arguments share the same type and would still
      // compile when swapped.
      return new DialogNewShare2Binding((RelativeLayout) rootView, group, imageView25, imageView26,
          ivAlbumIcon, ivAvatar, ivClose, ivQrcode, line, llShareView, recyclerView, textView28,
          textView32, tvMusicName, tvShowName, tvSingerName, tvTitle, tvUsername);
    }
    // The reported name comes from the id that last failed, using the resources of the view being
    // bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
