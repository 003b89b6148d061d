/*
 * Binds the home_play_no_login_view layout, whose LinearLayout root is exposed twice: as getRoot
 * and as noLoginView. Only one child, tv_login, is looked up by id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.home_play_no_login_view.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class HomePlayNoLoginViewBinding implements ViewBinding {
  /**
   * Same object as noLoginView; both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noLoginView;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private; bind passes the root twice, once as rootView and once as noLoginView.
   */
  private HomePlayNoLoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noLoginView, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.noLoginView = noLoginView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePlayNoLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePlayNoLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate does not attach, so bind gets this layout's root; attaching with addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_play_no_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePlayNoLoginViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_login is the only lookup, so it is the only id the exception can name.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // No id lookup is done for this field because findChildViewById never returns the root; the
      // root itself is cast instead, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout noLoginView = (LinearLayout) rootView;

      return new HomePlayNoLoginViewBinding((LinearLayout) rootView, noLoginView, tvLogin);
    }
    // Example: a root without a tv_login descendant leaves id at R.id.tv_login, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
