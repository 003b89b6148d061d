/*
 * Wraps R.layout.layout_physical_prize in a holder that exposes only its ConstraintLayout root.
 * There are no child fields, so bind does no id lookups; it only checks for null and casts.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.layout_physical_prize.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class LayoutPhysicalPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPhysicalPrizeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhysicalPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhysicalPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_physical_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhysicalPrizeBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would yield a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new LayoutPhysicalPrizeBinding((ConstraintLayout) rootView);
  }
}
