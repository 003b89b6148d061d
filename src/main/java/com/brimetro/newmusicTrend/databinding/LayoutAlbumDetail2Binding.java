/*
 * Binds the layout_album_detail2 layout, whose LinearLayout root carries the layoutAlbum2 id. The
 * root is exposed twice, through getRoot and through the layoutAlbum2 field. No child lookup is
 * needed, so bind only guards against null before wrapping.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetro.newmusicTrend.R;

public final class LayoutAlbumDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutAlbum2;

  private LayoutAlbumDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlbum2) {
    this.rootView = rootView;
    this.layoutAlbum2 = layoutAlbum2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_album_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumDetail2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly because findChildViewById searches only below the root and would
    // never find it.
    LinearLayout layoutAlbum2 = (LinearLayout) rootView;

    return new LayoutAlbumDetail2Binding((LinearLayout) rootView, layoutAlbum2);
  }
}
