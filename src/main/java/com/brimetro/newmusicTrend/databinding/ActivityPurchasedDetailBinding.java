/*
 * Gives typed access to the activity_purchased_detail layout, a RelativeLayout root bound to
 * sixteen public final fields. The fields cover image views, linear layouts, a nested
 * RelativeLayout, a RecyclerView, text views, two MarqueeTextView and a BrowserView. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up every child by id in field
 * order and returns a binding only when all sixteen are found; otherwise it throws a
 * NullPointerException naming the first missing id. A ClassCastException is thrown instead if the
 * root is not a RelativeLayout.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.weight.MarqueeTextView;
import com.brimetro.newmusicTrend.widget.BrowserView;

/**
 * The constructor is private, so a caller holding an instance can use all sixteen fields without
 * null checks.
 */
public final class ActivityPurchasedDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView back;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeImageView ivLike;

  @NonNull
  public final LinearLayout linerBottom;

  @NonNull
  public final LinearLayout linerFlag;

  @NonNull
  public final LinearLayout linerNo3d;

  @NonNull
  public final ShapeLinearLayout linerPlay;

  /**
   * A separate RelativeLayout from rootView despite the shared type, since bind finds it by id
   * below the root.
   */
  @NonNull
  public final RelativeLayout relativeNum;

  @NonNull
  public final ShapeImageView share;

  @NonNull
  public final RecyclerView tableRecyclerview;

  @NonNull
  public final TextView tvCastNum;

  @NonNull
  public final ShapeTextView tvGoBuy;

  /**
   * tvName and tvName2 share the MarqueeTextView type, so the compiler cannot catch them being
   * swapped in the constructor call; bind passes them in field order.
   */
  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final MarqueeTextView tvName2;

  @NonNull
  public final TextView tvShow2;

  @NonNull
  public final BrowserView web;

  /**
   * Only stores views that bind has already found; the argument order must match the field list
   * because many parameters share a type.
   */
  private ActivityPurchasedDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView back, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeImageView ivLike, @NonNull LinearLayout linerBottom,
      @NonNull LinearLayout linerFlag, @NonNull LinearLayout linerNo3d,
      @NonNull ShapeLinearLayout linerPlay, @NonNull RelativeLayout relativeNum,
      @NonNull ShapeImageView share, @NonNull RecyclerView tableRecyclerview,
      @NonNull TextView tvCastNum, @NonNull ShapeTextView tvGoBuy, @NonNull MarqueeTextView tvName,
      @NonNull MarqueeTextView tvName2, @NonNull TextView tvShow2, @NonNull BrowserView web) {
    this.rootView = rootView;
    this.back = back;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.linerBottom = linerBottom;
    this.linerFlag = linerFlag;
    this.linerNo3d = linerNo3d;
    this.linerPlay = linerPlay;
    this.relativeNum = relativeNum;
    this.share = share;
    this.tableRecyclerview = tableRecyclerview;
    this.tvCastNum = tvCastNum;
    this.tvGoBuy = tvGoBuy;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvShow2 = tvShow2;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself for bind; the parent, if
    // given, only supplies layout params, and with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_purchased_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasedDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // Sixteen lookups run from back to web; if tv_name2 and web are both missing, id still holds
    // R.id.tv_name2 when the first break leaves the block, so the message names tv_name2.
    missingId: {
      id = R.id.back;
      ShapeImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ShapeImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.liner_bottom;
      LinearLayout linerBottom = ViewBindings.findChildViewById(rootView, id);
      if (linerBottom == null) {
        break missingId;
      }

      id = R.id.liner_flag;
      LinearLayout linerFlag = ViewBindings.findChildViewById(rootView, id);
      if (linerFlag == null) {
        break missingId;
      }

      id = R.id.liner_no_3d;
      LinearLayout linerNo3d = ViewBindings.findChildViewById(rootView, id);
      if (linerNo3d == null) {
        break missingId;
      }

      id = R.id.liner_play;
      ShapeLinearLayout linerPlay = ViewBindings.findChildViewById(rootView, id);
      if (linerPlay == null) {
        break missingId;
      }

      id = R.id.relative_num;
      RelativeLayout relativeNum = ViewBindings.findChildViewById(rootView, id);
      if (relativeNum == null) {
        break missingId;
      }

      id = R.id.share;
      ShapeImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.table_recyclerview;
      RecyclerView tableRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_cast_num;
      TextView tvCastNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCastNum == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      ShapeTextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      MarqueeTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_show2;
      TextView tvShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow2 == null) {
        break missingId;
      }

      id = R.id.web;
      BrowserView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed, so a wrong root type
      // shows up as a ClassCastException rather than a missing-view message.
      return new ActivityPurchasedDetailBinding((RelativeLayout) rootView, back, ivCover, ivLike,
          linerBottom, linerFlag, linerNo3d, linerPlay, relativeNum, share, tableRecyclerview,
          tvCastNum, tvGoBuy, tvName, tvName2, tvShow2, web);
    }
    // getResourceName turns the int id left by the failing step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
