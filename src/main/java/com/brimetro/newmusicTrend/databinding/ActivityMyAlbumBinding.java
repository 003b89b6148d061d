/*
 * Holds the views of the activity_my_album layout: a RelativeLayout root with seventeen required
 * children. They include an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a
 * SmartRefreshLayout, a RecyclerView and pairs of TextView, LinearLayout and ShapeView children.
 * Callers get an instance only from inflate or bind. inflate builds the tree, and bind checks
 * every id in turn before the private constructor stores the views in final fields. Once built,
 * the object never changes and all its public fields are non-null.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hjq.shape.view.ShapeView;
import com.brimetro.newmusicTrend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyAlbumBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to RelativeLayout, so only a layout whose top
   * element is a RelativeLayout can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is found under the root by id in bind, checked in alphabetical order
   * of id name. That order decides which missing view gets reported first.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarlayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopCover;

  @NonNull
  public final LinearLayout liner1;

  @NonNull
  public final LinearLayout liner2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvFTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeView view1;

  @NonNull
  public final ShapeView view2;

  /**
   * Stores the views without further checks. The constructor is private, so the only way in is
   * through bind, which has already rejected nulls.
   */
  private ActivityMyAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingtoolbarlayout, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTopCover, @NonNull LinearLayout liner1, @NonNull LinearLayout liner2,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relative1,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Toolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvFTitle, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull ShapeView view1, @NonNull ShapeView view2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingtoolbarlayout = collapsingtoolbarlayout;
    this.ivSearch = ivSearch;
    this.ivTopCover = ivTopCover;
    this.liner1 = liner1;
    this.liner2 = liner2;
    this.recyclerView = recyclerView;
    this.relative1 = relative1;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvFTitle = tvFTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here supplies layout params only. attachToRoot is false so the returned view
    // is the layout's own root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_my_album, parent, false);
    // Adding to the parent is done by hand after inflating. attachToParent true with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. On a null result the break leaves id naming the first
    // view that failed, and all later lookups are skipped.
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_cover;
      ImageView ivTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCover == null) {
        break missingId;
      }

      id = R.id.liner_1;
      LinearLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      id = R.id.liner_2;
      LinearLayout liner2 = ViewBindings.findChildViewById(rootView, id);
      if (liner2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The recyclerView id also appears in the other layouts here. The lookup only searches below
      // this rootView, so it finds the one in this tree.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.view_1;
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      ShapeView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast must match the root type declared in the layout. The arguments follow the
      // constructor's parameter order.
      return new ActivityMyAlbumBinding((RelativeLayout) rootView, appBarLayout,
          collapsingtoolbarlayout, ivSearch, ivTopCover, liner1, liner2, recyclerView, relative1,
          smartRefreshLayout, toolbar, tv1, tv2, tvFTitle, tvName, tvTitle, view1, view2);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so a missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
