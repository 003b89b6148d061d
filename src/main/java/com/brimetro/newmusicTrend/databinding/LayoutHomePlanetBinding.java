/*
 * Binds the layout_home_planet layout, a ConstraintLayout root holding a RecyclerView and two
 * TextViews, to typed fields. Both inflate overloads build the tree and call bind. bind looks up
 * the three children by id in a fixed order. It either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class LayoutHomePlanetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvPlanet;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvPlanetMore;

  private LayoutHomePlanetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvPlanet, @NonNull TextView textView29,
      @NonNull TextView tvPlanetMore) {
    this.rootView = rootView;
    this.rlvPlanet = rlvPlanet;
    this.textView29 = textView29;
    this.tvPlanetMore = tvPlanetMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added to it below only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePlanetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing child; with rlv_planet and
    // textView29 both absent, rlv_planet is reported because it is checked first.
    missingId: {
      id = R.id.rlv_planet;
      RecyclerView rlvPlanet = ViewBindings.findChildViewById(rootView, id);
      if (rlvPlanet == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_planet_more;
      TextView tvPlanetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanetMore == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutHomePlanetBinding((ConstraintLayout) rootView, rlvPlanet, textView29,
          tvPlanetMore);
    }
    // Only reached through a break; getResourceName gives the readable name of the failed id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
