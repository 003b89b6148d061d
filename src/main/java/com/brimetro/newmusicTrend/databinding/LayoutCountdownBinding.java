/*
 * Wraps R.layout.layout_countdown in a typed holder with a LinearLayout root and four TextViews.
 * It serves both as a standalone inflated layout and as the nested holder that
 * ItemHomeFirstSellBannerBinding.bind creates from the view it finds under R.id.countdown. In that
 * second case the root is a view from the outer tree, so both holders point at the same widgets.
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
 * Holds the views of R.layout.layout_countdown.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class LayoutCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * relativeBlur is not looked up by id; it is the root view itself.
   */
  @NonNull
  public final LinearLayout relativeBlur;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvS;

  private LayoutCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativeBlur, @NonNull TextView tvDay, @NonNull TextView tvHour,
      @NonNull TextView tvM, @NonNull TextView tvS) {
    this.rootView = rootView;
    this.relativeBlur = relativeBlur;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvM = tvM;
    this.tvS = tvS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, not by the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when children are also missing. Because relativeBlur comes from the
    // root rather than a lookup, it can never trigger the missing-view error.
    LinearLayout relativeBlur = (LinearLayout) rootView;

    int id;
    // The checks run in the order tv_day, tv_hour, tv_m, tv_s, and the first missing one is named
    // in the exception.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and relativeBlur return one and the
      // same view.
      return new LayoutCountdownBinding((LinearLayout) rootView, relativeBlur, tvDay, tvHour, tvM,
      tvS);
    }
    // This runs only after a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
