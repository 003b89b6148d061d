/*
 * Binds the fragment3_artist layout, whose root is a NestedScrollView holding a LinearLayout and a
 * RecyclerView. After inflation, bind resolves both children by id and builds the binding only
 * when both exist; otherwise it throws with the first missing id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class Fragment3ArtistBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to NestedScrollView, so passing any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linerEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private and called only from bind after both lookups succeed, so both public fields are
   * non-null.
   */
  private Fragment3ArtistBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linerEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linerEmpty = linerEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3ArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3ArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; adding to it is the separate
    // step below, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment3_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment3ArtistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // If liner_empty exists but recyclerView does not, the break leaves id at R.id.recyclerView
    // and the exception names it.
    missingId: {
      id = R.id.liner_empty;
      LinearLayout linerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linerEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new Fragment3ArtistBinding((NestedScrollView) rootView, linerEmpty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
