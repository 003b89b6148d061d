/*
 * Gives typed access to the activity_report_dynamics layout: a RelativeLayout root with a
 * LinearLayout, a RecyclerView, a TitleBar and a ShapeTextView. The inflate overloads build the
 * tree and pass its root to bind. bind finds the four children in order and either builds the
 * binding or throws, naming the first missing id.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

/**
 * Only bind creates instances, so the four public fields are always set and never reassigned.
 */
public final class ActivityReportDynamicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvReport;

  private ActivityReportDynamicsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout liner, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvReport) {
    this.rootView = rootView;
    this.liner = liner;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_report_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDynamicsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // Order decides the error message: if title_bar and tv_report are both missing, only title_bar
    // is reported, because the block is left at the first null.
    missingId: {
      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_report;
      ShapeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException here after all
      // four lookups succeed.
      return new ActivityReportDynamicsBinding((RelativeLayout) rootView, liner, recyclerView,
          titleBar, tvReport);
    }
    // id still holds the failed lookup's id here, and getResourceName expands it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
