/*
 * Binds the layout_discover_header layout: a LinearLayout root with two LinearLayouts, a
 * HorizontalScrollView and a TextView as required descendants. inflate delegates to bind, which
 * resolves ll_idol, ll_topic, scroll_view and tv_topic in that order and builds the binding only
 * when all four are present. Any absent id ends the labelled block early, and its resource name
 * becomes the message of a NullPointerException.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class LayoutDiscoverHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llIdol and llTopic have the same type, and only the id lookup in bind decides which view each
   * one gets.
   */
  @NonNull
  public final LinearLayout llIdol;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvTopic;

  private LayoutDiscoverHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIdol,
      @NonNull LinearLayout llTopic, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.llIdol = llIdol;
    this.llTopic = llTopic;
    this.scrollView = scrollView;
    this.tvTopic = tvTopic;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the header's own root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_discover_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscoverHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_idol;
      LinearLayout llIdol = ViewBindings.findChildViewById(rootView, id);
      if (llIdol == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The lookup finds the id anywhere under the root, so the scroll view need not be a direct
      // child.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters, and swapping the two LinearLayouts
      // would compile but bind the wrong views.
      return new LayoutDiscoverHeaderBinding((LinearLayout) rootView, llIdol, llTopic, scrollView,
          tvTopic);
    }
    // For a header with no tv_topic, id is still R.id.tv_topic here, and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
