/*
 * Wraps the item_space layout, whose root must be a Space, in a binding that exposes only that
 * root view. Both inflate overloads end in bind, which rejects a null view and then casts.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetro.newmusicTrend.R;

public final class ItemSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root rather than the parent, while the parent,
    // if given, still supplies layout params. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a Space.
    return new ItemSpaceBinding((Space) rootView);
  }
}
