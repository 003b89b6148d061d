/*
 * Wraps R.layout.layout_home_recommend in a typed holder with a LinearLayout root, an inner
 * LinearLayout, three Banner views from com.youth.banner and a TextView. inflate creates the tree
 * and passes it to bind. bind resolves the five ids in order and stops at the first miss with a
 * NullPointerException naming it.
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
import com.youth.banner.Banner;

/**
 * Holds the views of R.layout.layout_home_recommend.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class LayoutHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecommend;

  /**
   * recBanner1 to recBanner3 are three independent Banner instances, each under its own id.
   */
  @NonNull
  public final Banner recBanner1;

  @NonNull
  public final Banner recBanner2;

  @NonNull
  public final Banner recBanner3;

  @NonNull
  public final TextView tvRecommendMore;

  private LayoutHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommend, @NonNull Banner recBanner1, @NonNull Banner recBanner2,
      @NonNull Banner recBanner3, @NonNull TextView tvRecommendMore) {
    this.rootView = rootView;
    this.llRecommend = llRecommend;
    this.recBanner1 = recBanner1;
    this.recBanner2 = recBanner2;
    this.recBanner3 = recBanner3;
    this.tvRecommendMore = tvRecommendMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches; the root is added below only on request,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_recommend is checked first and tv_recommend_more last, so a layout missing both reports
      // ll_recommend.
      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.rec_banner1;
      // A view under rec_banner1 that is not a Banner fails here with ClassCastException instead
      // of the missing-view exception.
      Banner recBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (recBanner1 == null) {
        break missingId;
      }

      id = R.id.rec_banner2;
      Banner recBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (recBanner2 == null) {
        break missingId;
      }

      id = R.id.rec_banner3;
      Banner recBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (recBanner3 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_more;
      TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; only the root cast to LinearLayout
      // can still fail.
      return new LayoutHomeRecommendBinding((LinearLayout) rootView, llRecommend, recBanner1,
      recBanner2, recBanner3, tvRecommendMore);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
