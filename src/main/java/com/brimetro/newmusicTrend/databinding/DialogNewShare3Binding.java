/*
 * Binds the layout R.layout.dialog_new_share3 with a RelativeLayout root and fifteen descendant
 * views exposed as public final fields. Callers obtain an instance through either inflate overload
 * or by calling bind directly on an already inflated tree. bind resolves each id in a fixed
 * sequence and calls the private constructor only when none is missing. Otherwise it throws a
 * NullPointerException with the resource name of the first gap.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class DialogNewShare3Binding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. This relies on the cast in bind, which runs after all
   * fifteen lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ShapeTextView, so the view under R.id.edit_bj must be that class or a subclass, or
   * bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final ShapeTextView editBj;

  @NonNull
  public final TextView editContent;

  @NonNull
  public final AppCompatImageView imageView26;

  @NonNull
  public final ShapeableImageView ivAlbumIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeImageView ivQrcode;

  /**
   * Also a ShapeTextView. The same class rule applies to the view under R.id.line.
   */
  @NonNull
  public final ShapeTextView line;

  @NonNull
  public final LinearLayout llShareView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it supplies arguments that have already been checked
   * for null. The three ShapeableImageView and AppCompatImageView pairs and the six TextView
   * parameters must keep the order of the bind call, because a swap among same-typed parameters
   * would still compile.
   */
  private DialogNewShare3Binding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView editBj,
      @NonNull TextView editContent, @NonNull AppCompatImageView imageView26,
      @NonNull ShapeableImageView ivAlbumIcon, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeableImageView ivCover, @NonNull ShapeImageView ivQrcode,
      @NonNull ShapeTextView line, @NonNull LinearLayout llShareView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView32,
      @NonNull TextView tvMusicName, @NonNull TextView tvPrice, @NonNull TextView tvShowName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editBj = editBj;
    this.editContent = editContent;
    this.imageView26 = imageView26;
    this.ivAlbumIcon = ivAlbumIcon;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivQrcode = ivQrcode;
    this.line = line;
    this.llShareView = llShareView;
    this.recyclerView = recyclerView;
    this.textView32 = textView32;
    this.tvMusicName = tvMusicName;
    this.tvPrice = tvPrice;
    this.tvShowName = tvShowName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewShare3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's own layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewShare3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root. Passing true would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_new_share3, parent, false);
    // attachToParent true with a null parent throws at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewShare3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break leaves id set to the id whose lookup returned null, and control goes to the throw
    // after the block. Lookups stop at the first failure, so views later in the sequence are never
    // searched.
    missingId: {
      id = R.id.edit_bj;
      // The assignment casts the generic result of findChildViewById to the declared type. This is
      // where a view with the right id but the wrong class is rejected.
      ShapeTextView editBj = ViewBindings.findChildViewById(rootView, id);
      if (editBj == null) {
        break missingId;
      }

      id = R.id.edit_content;
      TextView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.imageView26;
      AppCompatImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.iv_album_icon;
      ShapeableImageView ivAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ShapeImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.line;
      ShapeTextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_share_view;
      LinearLayout llShareView = ViewBindings.findChildViewById(rootView, id);
      if (llShareView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. The root is cast to RelativeLayout
      // here, after the lookups.
      return new DialogNewShare3Binding((RelativeLayout) rootView, editBj, editContent,
          imageView26, ivAlbumIcon, ivClose, ivCover, ivQrcode, line, llShareView, recyclerView,
          textView32, tvMusicName, tvPrice, tvShowName, tvTitle);
    }
    // For example, if every view through ll_share_view is found but recycler_view is not, id
    // equals R.id.recycler_view. The message then ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
