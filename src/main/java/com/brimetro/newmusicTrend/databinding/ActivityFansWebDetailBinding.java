/*
 * Connects R.layout.activity_fans_web_detail to a support text view and a BrowserView. inflate
 * produces the view tree, and bind resolves tv_support and then webView. The binding is built only
 * when both exist.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.BrowserView;

/**
 * Holds the views of R.layout.activity_fans_web_detail.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityFansWebDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final BrowserView webView;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityFansWebDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSupport,
      @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.tvSupport = tvSupport;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_fans_web_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansWebDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If tv_support is missing, the block exits at once, webView
    // is never searched, and the message names tv_support.
    missingId: {
      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.webView;
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ActivityFansWebDetailBinding((LinearLayout) rootView, tvSupport, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
