/*
 * Wraps R.layout.activity_issue, whose binding needs no child views. inflate creates the tree, and
 * bind only checks the root for null and casts it to LinearLayout.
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

/**
 * Holds the views of R.layout.activity_issue.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityIssueBinding implements ViewBinding {
  /**
   * The only field, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityIssueBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this explicit null check is the only failure that bind reports
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is any other type.
    return new ActivityIssueBinding((LinearLayout) rootView);
  }
}
