/*
 * Gives typed access to the views of the dialog_choose_sheet layout. The inflate overloads build
 * the view tree with a LayoutInflater and pass its root to bind. bind looks up seven descendant
 * views by id and wraps them, with the root, in one object. Callers can also call bind directly on
 * a root they already hold; either way the object only keeps references and adds no state of its
 * own.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.dialog_choose_sheet.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class DialogChooseSheetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout linerBuildSheet;

  @NonNull
  public final LinearLayout linerDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuild;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSongNumber;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so it
   * stores the arguments without checking them.
   */
  private DialogChooseSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout linerBuildSheet, @NonNull LinearLayout linerDefault,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBuild, @NonNull TextView tvCancel,
      @NonNull TextView tvSongNumber) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.linerBuildSheet = linerBuildSheet;
    this.linerDefault = linerDefault;
    this.recyclerView = recyclerView;
    this.tvBuild = tvBuild;
    this.tvCancel = tvCancel;
    this.tvSongNumber = tvSongNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent. The view is attached afterwards with
    // addView when asked. A true flag with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_choose_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block to the exception below. findChildViewById
    // searches the root's descendants but never matches the root itself.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.liner_build_sheet;
      LinearLayout linerBuildSheet = ViewBindings.findChildViewById(rootView, id);
      if (linerBuildSheet == null) {
        break missingId;
      }

      id = R.id.liner_default;
      LinearLayout linerDefault = ViewBindings.findChildViewById(rootView, id);
      if (linerDefault == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_build;
      TextView tvBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvBuild == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_song_number;
      TextView tvSongNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSongNumber == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-id exception.
      return new DialogChooseSheetBinding((LinearLayout) rootView, ivCover, linerBuildSheet,
      linerDefault, recyclerView, tvBuild, tvCancel, tvSongNumber);
    }
    // Example: if iv_cover and liner_build_sheet are found but liner_default is not, id still
    // equals R.id.liner_default, and the message ends with that view's full resource name, of the
    // form package:id/liner_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
