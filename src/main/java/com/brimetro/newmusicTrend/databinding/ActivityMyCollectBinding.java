/*
 * Holds the views of the activity_my_collect layout under a RelativeLayout root. The twelve
 * required children include an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a
 * ShapeableImageView, an ImageView, a nested RelativeLayout, a SmartRefreshLayout, a RecyclerView,
 * the project's StatusLayout and three TextViews. inflate builds the tree and always finishes in
 * bind. bind checks the twelve ids in a fixed order and throws on the first gap; otherwise it
 * passes the views to the private constructor. Fields are final and non-null for the object's
 * whole life.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyCollectBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarlayout;

  /**
   * This field is a ShapeableImageView rather than a plain ImageView. The layout must declare that
   * class under iv_cover, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivTopCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * StatusLayout comes from this project's widget package, so the layout must use that exact class
   * for status_layout.
   */
  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already ruled out every null argument.
   */
  private ActivityMyCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingtoolbarlayout,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivTopCover,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relative1,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusLayout statusLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvFTitle, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingtoolbarlayout = collapsingtoolbarlayout;
    this.ivCover = ivCover;
    this.ivTopCover = ivTopCover;
    this.recyclerView = recyclerView;
    this.relative1 = relative1;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.tvFTitle = tvFTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's top view. With true, inflate would
    // return parent, and bind would be given parent instead.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each null lookup, the break exits this block with id still set and skips the rest. The
    // statements after the block run only in that case.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout;
      CollapsingToolbarLayout collapsingtoolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_top_cover;
      ImageView ivTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The result is assigned to StatusLayout, so a view of another type under this id fails here
      // with a ClassCastException rather than returning null.
      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_f_title;
      TextView tvFTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve views have been found; they are passed in constructor parameter order.
      return new ActivityMyCollectBinding((RelativeLayout) rootView, appBarLayout,
          collapsingtoolbarlayout, ivCover, ivTopCover, recyclerView, relative1, smartRefreshLayout,
          statusLayout, toolbar, tvFTitle, tvName, tvTitle);
    }
    // For example, without iv_top_cover the three earlier lookups succeed, the fourth breaks out,
    // and the message ends in id/iv_top_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
