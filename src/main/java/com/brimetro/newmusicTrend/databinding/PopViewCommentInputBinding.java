/*
 * Binds the pop_view_comment_input layout, a RelativeLayout root holding a required EditText and a
 * required ShapeTextView. Callers either inflate it or wrap a view that already exists. bind
 * resolves sessionInputEd and then tv_sure, and throws NullPointerException with the resource name
 * of the first one absent.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class PopViewCommentInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain EditText, so any EditText subclass in the layout is accepted by the
   * assignment in bind.
   */
  @NonNull
  public final EditText sessionInputEd;

  @NonNull
  public final ShapeTextView tvSure;

  private PopViewCommentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText sessionInputEd, @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.sessionInputEd = sessionInputEd;
    this.tvSure = tvSure;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopViewCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it, and the returned view is
    // the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.pop_view_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewCommentInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sessionInputEd;
      EditText sessionInputEd = ViewBindings.findChildViewById(rootView, id);
      if (sessionInputEd == null) {
        break missingId;
      }

      // Checked only after sessionInputEd was found, so if both views are missing the exception
      // names sessionInputEd.
      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopViewCommentInputBinding((RelativeLayout) rootView, sessionInputEd, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
