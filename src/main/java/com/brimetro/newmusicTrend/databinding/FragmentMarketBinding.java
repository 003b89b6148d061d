/*
 * Collects the thirteen required child views of the fragment_market layout into final fields under
 * a RelativeLayout root. The views include two RecyclerViews, a SmartRefreshLayout, a
 * StatusLayout, a TitleBar and several shape-styled text views. Inflation goes through inflate,
 * which always delegates to bind. bind searches the inflated tree for each ID in turn and aborts
 * at the first miss, and since the constructor is private, a returned binding never holds a null
 * field. Nothing here sets listeners or state; the class only hands out view references.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ShapeLinearLayout llRanking;

  /**
   * This list is separate from rlv below; the layout has two RecyclerViews, each under its own ID.
   */
  @NonNull
  public final RecyclerView rankingRlv;

  @NonNull
  public final ShapeRadioButton rbHot;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvNew;

  @NonNull
  public final ShapeTextView tvNewest;

  @NonNull
  public final ShapeTextView tvPrice;

  @NonNull
  public final ShapeTextView tvRecommend;

  @NonNull
  public final ShapeTextView tvSearch;

  /**
   * Takes the views in the same order bind resolves them, and each argument is stored in the field
   * of the same name.
   */
  private FragmentMarketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView18,
      @NonNull ShapeLinearLayout llRanking, @NonNull RecyclerView rankingRlv,
      @NonNull ShapeRadioButton rbHot, @NonNull RecyclerView rlv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusLayout status,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvNew, @NonNull ShapeTextView tvNewest,
      @NonNull ShapeTextView tvPrice, @NonNull ShapeTextView tvRecommend,
      @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.llRanking = llRanking;
    this.rankingRlv = rankingRlv;
    this.rbHot = rbHot;
    this.rlv = rlv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.status = status;
    this.titleBar = titleBar;
    this.tvNew = tvNew;
    this.tvNewest = tvNewest;
    this.tvPrice = tvPrice;
    this.tvRecommend = tvRecommend;
    this.tvSearch = tvSearch;
  }

  /**
   * Typed as RelativeLayout to match the cast in bind, so callers can use RelativeLayout APIs
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root itself rather than parent; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the earliest one here is
      // reported. For example, with rb_hot and tv_search both absent, the message names rb_hot.
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.ll_ranking;
      ShapeLinearLayout llRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRanking == null) {
        break missingId;
      }

      id = R.id.ranking_rlv;
      RecyclerView rankingRlv = ViewBindings.findChildViewById(rootView, id);
      if (rankingRlv == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      ShapeRadioButton rbHot = ViewBindings.findChildViewById(rootView, id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      // This refresh layout is a descendant of the RelativeLayout root, not the root itself, so it
      // is found by ID like the other views.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status;
      StatusLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_new;
      ShapeTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      ShapeTextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ShapeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      ShapeTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The RelativeLayout cast throws
      // ClassCastException if the layout root is some other type.
      return new FragmentMarketBinding((RelativeLayout) rootView, imageView18, llRanking,
          rankingRlv, rbHot, rlv, smartRefreshLayout, status, titleBar, tvNew, tvNewest, tvPrice,
          tvRecommend, tvSearch);
    }
    // Resolves the numeric ID to its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
