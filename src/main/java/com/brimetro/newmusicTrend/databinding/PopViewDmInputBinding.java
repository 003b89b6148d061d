/*
 * Wraps the pop_view_dm_input layout, a RelativeLayout root with one required ShapeEditText found
 * by the sessionInputEd id. Both inflate overloads end in bind, which either returns the binding
 * or throws NullPointerException naming that id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.brimetro.newmusicTrend.R;

public final class PopViewDmInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only bound child, so any other views in the layout are reached through getRoot.
   */
  @NonNull
  public final ShapeEditText sessionInputEd;

  private PopViewDmInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeEditText sessionInputEd) {
    this.rootView = rootView;
    this.sessionInputEd = sessionInputEd;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopViewDmInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewDmInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the RelativeLayout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.pop_view_dm_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewDmInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.sessionInputEd;
      // If the view with this id is not a ShapeEditText, this fails with ClassCastException rather
      // than returning null.
      ShapeEditText sessionInputEd = ViewBindings.findChildViewById(rootView, id);
      if (sessionInputEd == null) {
        break missingId;
      }

      return new PopViewDmInputBinding((RelativeLayout) rootView, sessionInputEd);
    }
    // With a single lookup, a failure here always reports sessionInputEd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
