/*
 * Binds the activity_digital_hobby layout, a ConstraintLayout root holding a back ImageView, a
 * BannerViewPager with an IndicatorView, two TextViews, a background View and a RecyclerView.
 * inflate creates the tree and delegates to bind. bind resolves seven IDs in field order and
 * creates the binding, which never changes afterwards, only when every one is present. The first
 * absent ID is reported through an exception, and nothing is returned.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityDigitalHobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView digitalHobbyBackIV;

  /**
   * The banner and the indicator below are separate views, and the binding does not connect them,
   * so any link between them has to be set up by the caller.
   */
  @NonNull
  public final BannerViewPager digitalHobbyBanner;

  @NonNull
  public final IndicatorView digitalHobbyIndicationView;

  @NonNull
  public final TextView digitalHobbyListTV;

  @NonNull
  public final View digitalHobbyNavBgView;

  /**
   * Only the RecyclerView reference is held; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView digitalHobbyRecView;

  @NonNull
  public final TextView digitalHobbyShareTV;

  /**
   * Invoked only by bind, once all seven lookups have returned views.
   */
  private ActivityDigitalHobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView digitalHobbyBackIV, @NonNull BannerViewPager digitalHobbyBanner,
      @NonNull IndicatorView digitalHobbyIndicationView, @NonNull TextView digitalHobbyListTV,
      @NonNull View digitalHobbyNavBgView, @NonNull RecyclerView digitalHobbyRecView,
      @NonNull TextView digitalHobbyShareTV) {
    this.rootView = rootView;
    this.digitalHobbyBackIV = digitalHobbyBackIV;
    this.digitalHobbyBanner = digitalHobbyBanner;
    this.digitalHobbyIndicationView = digitalHobbyIndicationView;
    this.digitalHobbyListTV = digitalHobbyListTV;
    this.digitalHobbyNavBgView = digitalHobbyNavBgView;
    this.digitalHobbyRecView = digitalHobbyRecView;
    this.digitalHobbyShareTV = digitalHobbyShareTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching is done by addView, so bind always sees the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_digital_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalHobbyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // Lookups start at digitalHobbyBackIV and end at digitalHobbyShareTV. If the indicator and the
    // share text are both missing, only digitalHobbyIndicationView appears in the message.
    missingId: {
      id = R.id.digitalHobbyBackIV;
      ImageView digitalHobbyBackIV = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyBackIV == null) {
        break missingId;
      }

      id = R.id.digitalHobbyBanner;
      BannerViewPager digitalHobbyBanner = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyBanner == null) {
        break missingId;
      }

      id = R.id.digitalHobbyIndicationView;
      IndicatorView digitalHobbyIndicationView = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyIndicationView == null) {
        break missingId;
      }

      id = R.id.digitalHobbyListTV;
      TextView digitalHobbyListTV = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyListTV == null) {
        break missingId;
      }

      id = R.id.digitalHobbyNavBgView;
      View digitalHobbyNavBgView = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyNavBgView == null) {
        break missingId;
      }

      id = R.id.digitalHobbyRecView;
      RecyclerView digitalHobbyRecView = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyRecView == null) {
        break missingId;
      }

      id = R.id.digitalHobbyShareTV;
      TextView digitalHobbyShareTV = ViewBindings.findChildViewById(rootView, id);
      if (digitalHobbyShareTV == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout as the layout root; any other root type throws
      // ClassCastException here.
      return new ActivityDigitalHobbyBinding((ConstraintLayout) rootView, digitalHobbyBackIV,
          digitalHobbyBanner, digitalHobbyIndicationView, digitalHobbyListTV, digitalHobbyNavBgView,
          digitalHobbyRecView, digitalHobbyShareTV);
    }
    // Resolves the last ID tried to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
