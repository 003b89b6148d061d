/*
 * Wraps the layout_album_detail1 layout, whose LinearLayout root has no child views bound by id,
 * so the binding exposes only getRoot. bind does no lookups and fails only on a null view or a
 * root that is not a LinearLayout.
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

public final class LayoutAlbumDetail1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAlbumDetail1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_album_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumDetail1Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check is what turns a null from
    // a Java caller into an exception with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is another view type.
    return new LayoutAlbumDetail1Binding((LinearLayout) rootView);
  }
}
