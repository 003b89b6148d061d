/*
 * Wraps R.layout.layout_music_bottom_sheet in a typed holder with a LinearLayout root, an
 * ImageView, an inner LinearLayout, a RecyclerView and a TextView. inflate creates the tree and
 * passes it to bind. bind looks up the four ids in order and builds the holder only when all are
 * found; otherwise it throws a NullPointerException naming the first one missing.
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
 * Holds the views of R.layout.layout_music_bottom_sheet.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class LayoutMusicBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayMode;

  /**
   * llPlayMode is a LinearLayout found by id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llPlayMode;

  @NonNull
  public final RecyclerView musicRlv;

  @NonNull
  public final TextView tvPlayMode;

  private LayoutMusicBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayMode, @NonNull LinearLayout llPlayMode,
      @NonNull RecyclerView musicRlv, @NonNull TextView tvPlayMode) {
    this.rootView = rootView;
    this.ivPlayMode = ivPlayMode;
    this.llPlayMode = llPlayMode;
    this.musicRlv = musicRlv;
    this.tvPlayMode = tvPlayMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-specific layout params are generated and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is added to it by hand below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_music_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order iv_play_mode, ll_play_mode, music_rlv, tv_play_mode. If, for
    // example, music_rlv is missing, the first two have been found and tv_play_mode is never
    // checked.
    missingId: {
      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.ll_play_mode;
      // A view with this id that is not a LinearLayout fails with ClassCastException, not the
      // missing-view error.
      LinearLayout llPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (llPlayMode == null) {
        break missingId;
      }

      id = R.id.music_rlv;
      RecyclerView musicRlv = ViewBindings.findChildViewById(rootView, id);
      if (musicRlv == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all four lookups succeed.
      return new LayoutMusicBottomSheetBinding((LinearLayout) rootView, ivPlayMode, llPlayMode,
      musicRlv, tvPlayMode);
    }
    // The thrown message names the id held in id at the time of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
