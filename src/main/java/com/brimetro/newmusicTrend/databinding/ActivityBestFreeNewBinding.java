/*
 * Binds the views of the activity_best_free_new layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up each of the ten required child views by ID in a fixed order and builds the binding
 * only if all of them are found. The first absent view stops the lookup and is reported by
 * resource name in a NullPointerException, so a layout edit that drops one of these IDs fails at
 * bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBestFreeNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ShapeRadioButton rbMonth;

  @NonNull
  public final ShapeRadioButton rbWeek;

  @NonNull
  public final ShapeRadioGroup rg;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  private ActivityBestFreeNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTopBg, @NonNull ShapeRadioButton rbMonth,
      @NonNull ShapeRadioButton rbWeek, @NonNull ShapeRadioGroup rg,
      @NonNull RecyclerView rlv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusLayout status, @NonNull TitleBar titleBar, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivTopBg = ivTopBg;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rg = rg;
    this.rlv = rlv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.status = status;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestFreeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBestFreeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, while a non-null
    // parent still supplies layout params; attaching happens separately below, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_best_free_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestFreeNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The labelled block holds all lookups, and each null result breaks out with id still set to
    // the ID just tried. For example, if rb_month is absent, the iv_title and iv_top_bg lookups
    // succeed, id then equals R.id.rb_month, and the break skips every later lookup.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rb_month;
      ShapeRadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      ShapeRadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rg;
      ShapeRadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityBestFreeNewBinding((RelativeLayout) rootView, ivTitle, ivTopBg, rbMonth,
          rbWeek, rg, rlv, smartRefreshLayout, status, titleBar, tvDate);
    }
    // Turns the numeric ID into its resource name so the message shows which layout entry is
    // missing; only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
