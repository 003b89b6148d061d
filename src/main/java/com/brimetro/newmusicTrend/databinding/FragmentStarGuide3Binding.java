/*
 * Binds the fragment_star_guide3 layout. inflate creates the tree from the resource and hands its
 * root to bind, which finds three required children and wraps them with the NestedScrollView root.
 * bind can also be called on a tree inflated elsewhere. An absent child ends bind with an
 * exception that names that id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class FragmentStarGuide3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvHome;

  /**
   * Typed ImageView, so the view with id tv_join must be an ImageView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvJoin;

  private FragmentStarGuide3Binding(@NonNull NestedScrollView rootView, @NonNull TextView tvFlag,
      @NonNull TextView tvHome, @NonNull ImageView tvJoin) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
    this.tvHome = tvHome;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always receives the layout root. If
    // attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_star_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarGuide3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the first missing view of
    // tv_flag, tv_home and tv_join is reported.
    missingId: {
      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_join;
      ImageView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed. A root that is not a
      // NestedScrollView therefore shows up here, as a ClassCastException.
      return new FragmentStarGuide3Binding((NestedScrollView) rootView, tvFlag, tvHome, tvJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
