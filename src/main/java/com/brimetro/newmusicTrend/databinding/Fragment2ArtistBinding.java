/*
 * Binds the fragment2_artist layout, a LinearLayout root containing the app's StatusLayout and a
 * RecyclerView. After inflation, bind resolves both children by id and only then builds the
 * object, so every field of a returned binding is set.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;

public final class Fragment2ArtistBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's StatusLayout; a view of another class under hl_status_hint makes the typed
   * lookup in bind throw ClassCastException.
   */
  @NonNull
  public final StatusLayout hlStatusHint;

  @NonNull
  public final RecyclerView recommendRecyclerview;

  private Fragment2ArtistBinding(@NonNull LinearLayout rootView,
      @NonNull StatusLayout hlStatusHint, @NonNull RecyclerView recommendRecyclerview) {
    this.rootView = rootView;
    this.hlStatusHint = hlStatusHint;
    this.recommendRecyclerview = recommendRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2ArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2ArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params generated by it, while attaching waits for the
    // addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment2_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2ArtistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // hl_status_hint is checked first, so if both children are absent, only hl_status_hint is
    // named in the exception.
    missingId: {
      id = R.id.hl_status_hint;
      StatusLayout hlStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (hlStatusHint == null) {
        break missingId;
      }

      id = R.id.recommend_recyclerview;
      RecyclerView recommendRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerview == null) {
        break missingId;
      }

      return new Fragment2ArtistBinding((LinearLayout) rootView, hlStatusHint,
          recommendRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
