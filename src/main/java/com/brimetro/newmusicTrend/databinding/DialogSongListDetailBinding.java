/*
 * Binds the dialog_song_list_detail layout to four typed TextView fields plus its LinearLayout
 * root. Both inflate overloads end in bind, which checks the four ids in a fixed order and stops
 * at the first one that is absent.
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

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.dialog_song_list_detail.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class DialogSongListDetailBinding implements ViewBinding {
  /**
   * The only view not found by id: it is the tree's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddMusic;

  @NonNull
  public final TextView tvDelSheet;

  @NonNull
  public final TextView tvMixSheetName;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances come only from bind, which has already proven all four views exist.
   */
  private DialogSongListDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddMusic,
      @NonNull TextView tvDelSheet, @NonNull TextView tvMixSheetName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvAddMusic = tvAddMusic;
    this.tvDelSheet = tvDelSheet;
    this.tvMixSheetName = tvMixSheetName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to this layout's root, which
    // bind needs. The parent then gets the view through addView only when attachToParent is true;
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_song_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongListDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tv_add_music, tv_del_sheet, tv_mix_sheet_name, tv_share. When several views
    // are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.tv_add_music;
      TextView tvAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMusic == null) {
        break missingId;
      }

      id = R.id.tv_del_sheet;
      TextView tvDelSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvDelSheet == null) {
        break missingId;
      }

      id = R.id.tv_mix_sheet_name;
      TextView tvMixSheetName = ViewBindings.findChildViewById(rootView, id);
      if (tvMixSheetName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type surfaces as ClassCastException only
      // when every child lookup has passed.
      return new DialogSongListDetailBinding((LinearLayout) rootView, tvAddMusic, tvDelSheet,
      tvMixSheetName, tvShare);
    }
    // Example: if tv_add_music and tv_del_sheet resolve but tv_mix_sheet_name does not, id equals
    // R.id.tv_mix_sheet_name, and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
