/*
 * Binds the layout_home_free_music layout, a ConstraintLayout root with a music RecyclerView and
 * two TextViews, to typed fields. inflate builds the tree and passes the root to bind. bind casts
 * the root first and then checks the three children in order. It returns the binding, or throws a
 * NullPointerException naming the first child it cannot find. llFreeMusic is the root itself, the
 * same object getRoot returns.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class LayoutHomeFreeMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root view, not a child found by id; bind obtains it by casting the root.
   */
  @NonNull
  public final ConstraintLayout llFreeMusic;

  @NonNull
  public final RecyclerView rlvMusic;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvMusicMore;

  private LayoutHomeFreeMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llFreeMusic, @NonNull RecyclerView rlvMusic,
      @NonNull TextView textView29, @NonNull TextView tvMusicMore) {
    this.rootView = rootView;
    this.llFreeMusic = llFreeMusic;
    this.rlvMusic = rlvMusic;
    this.textView29 = textView29;
    this.tvMusicMore = tvMusicMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFreeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFreeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without receiving the root. The next lines attach the root
    // only if attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.layout_home_free_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFreeMusicBinding bind(@NonNull View rootView) {
    // The cast happens before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing child could be reported.
    ConstraintLayout llFreeMusic = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so a break leaves it on the failing child; if only
    // tv_music_more is missing, that id reaches the message.
    missingId: {
      id = R.id.rlv_music;
      RecyclerView rlvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlvMusic == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_music_more;
      TextView tvMusicMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicMore == null) {
        break missingId;
      }

      return new LayoutHomeFreeMusicBinding((ConstraintLayout) rootView, llFreeMusic, rlvMusic,
          textView29, tvMusicMore);
    }
    // Reached only via a break; the failed id is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
