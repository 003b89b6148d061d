/*
 * Binds the fragment1_artist layout: a RelativeLayout root holding a LinearLayout, a RecyclerView
 * and a SmartRefreshLayout. The inflate overloads produce the tree and delegate to bind. bind
 * requires all three children by id and throws with the first missing one's name instead of
 * returning a partial binding.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class Fragment1ArtistBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linerEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so the view with id rl_status_refresh must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  /**
   * Private and called only from bind after every lookup succeeded, so each public field is
   * non-null for the life of the object.
   */
  private Fragment1ArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linerEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout rlStatusRefresh) {
    this.rootView = rootView;
    this.linerEmpty = linerEmpty;
    this.recyclerView = recyclerView;
    this.rlStatusRefresh = rlStatusRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment1ArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment1ArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root; attaching is done separately below
    // and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment1_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment1ArtistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // If recyclerView is absent, liner_empty resolves, id is R.id.recyclerView at the break,
    // rl_status_refresh is skipped, and the message names recyclerView.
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

      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      return new Fragment1ArtistBinding((RelativeLayout) rootView, linerEmpty, recyclerView,
          rlStatusRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
