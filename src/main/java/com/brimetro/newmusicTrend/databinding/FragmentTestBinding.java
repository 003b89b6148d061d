/*
 * Binds the fragment_test layout, whose root is a CoordinatorLayout holding one required button.
 * inflate creates the tree and passes it to bind. bind finds the button and returns a binding
 * holding both references; if the button is absent, it throws with the button's resource name.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  /**
   * Private, so bind is the only place a binding is built, and the button has already been found
   * before it is stored.
   */
  private FragmentTestBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the view is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new FragmentTestBinding((CoordinatorLayout) rootView, btn);
    }
    // Reached only through the break, with id holding the button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
