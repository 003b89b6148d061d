/*
 * Gives typed access to the activity_portrait_list layout, whose RelativeLayout root holds two
 * image views, a RecyclerView and a ViewPager2. The inflate overloads build the tree and pass its
 * root to bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetro.newmusicTrend.R;

/**
 * Only bind can construct an instance, so all four child fields are always non-null.
 */
public final class ActivityPortraitListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icXz;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityPortraitListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icXz,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.icXz = icXz;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes the parent's layout params, and addView runs
    // only when attachToParent is set; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_portrait_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // Lookups run in field order: ic_xz, iv_close, recyclerView, viewpager2. If iv_close and
    // viewpager2 are both missing, the message names iv_close, because the block is left at the
    // first null.
    missingId: {
      id = R.id.ic_xz;
      ImageView icXz = ViewBindings.findChildViewById(rootView, id);
      if (icXz == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; another root type throws
      // ClassCastException after all lookups succeed.
      return new ActivityPortraitListBinding((RelativeLayout) rootView, icXz, ivClose, recyclerView,
          viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
