/*
 * Binds the item_publish_pic layout, whose whole tree is a single ShapeableImageView. That one
 * view is exposed both as the root and as pic.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;

public final class ItemPublishPicBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView pic;

  private ItemPublishPicBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishPicBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is what turns a null root into a
    // NullPointerException naming rootView, instead of letting the casts below pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pic and the root are the same object, so changing one changes the other. The cast requires
    // the inflated root to be a ShapeableImageView.
    ShapeableImageView pic = (ShapeableImageView) rootView;

    return new ItemPublishPicBinding((ShapeableImageView) rootView, pic);
  }
}
