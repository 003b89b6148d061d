/*
 * Builds a typed holder for the views of the daily music screen layout, whose root is a
 * CoordinatorLayout. inflate creates the tree from the layout resource and passes its root to
 * bind. bind resolves fourteen children by id in the order listed and passes them, with the root,
 * to the private constructor. A failed lookup stops at once and becomes a NullPointerException
 * carrying that id's resource name, so callers get either a complete binding or an exception.
 * Fields are final and set once in the constructor, so the binding never changes after bind
 * returns.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of R.layout.activity_music_today.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityMusicTodayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a CoordinatorLayout so callers
   * need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flContainerMini;

  /**
   * The generic lookup in bind casts to the declared type, so if the view under this id is not a
   * StatusLayout, the assignment there throws a ClassCastException rather than returning null.
   */
  @NonNull
  public final StatusLayout hlStatusHint;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTopCover;

  @NonNull
  public final LinearLayout linerLiked;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMusicNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which guarantees that each argument was found.
   */
  private ActivityMusicTodayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flContainerMini,
      @NonNull StatusLayout hlStatusHint, @NonNull ImageView ivMore, @NonNull ImageView ivTopCover,
      @NonNull LinearLayout linerLiked, @NonNull LinearLayout llPlay,
      @NonNull RecyclerView rvStatusList, @NonNull Toolbar toolbar, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvMusicNum, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContainerMini = flContainerMini;
    this.hlStatusHint = hlStatusHint;
    this.ivMore = ivMore;
    this.ivTopCover = ivTopCover;
    this.linerLiked = linerLiked;
    this.llPlay = llPlay;
    this.rvStatusList = rvStatusList;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvMusicNum = tvMusicNum;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. Layout params declared on the root in the
    // XML are not applied, and the caller must add the root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the layout's own root rather than the parent,
    // and that root is what bind needs as its argument. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_music_today, parent, false);
    // A true flag with a null parent throws here, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicTodayBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, which is the one reported if the block is
    // left by a break.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so if both appBarLayout and toolbar are
      // absent, the error names appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_container_mini;
      FrameLayout flContainerMini = ViewBindings.findChildViewById(rootView, id);
      if (flContainerMini == null) {
        break missingId;
      }

      id = R.id.hl_status_hint;
      StatusLayout hlStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (hlStatusHint == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_top_cover;
      ImageView ivTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCover == null) {
        break missingId;
      }

      id = R.id.liner_liked;
      LinearLayout linerLiked = ViewBindings.findChildViewById(rootView, id);
      if (linerLiked == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      RecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_music_num;
      TextView tvMusicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view type with this id is accepted.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must be given the layout's top view, not
      // an arbitrary ancestor or child.
      return new ActivityMusicTodayBinding((CoordinatorLayout) rootView, appBarLayout,
      flContainerMini, hlStatusHint, ivMore, ivTopCover, linerLiked, llPlay, rvStatusList, toolbar,
      tvDay, tvMonth, tvMusicNum, tvTitle, viewLine);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
