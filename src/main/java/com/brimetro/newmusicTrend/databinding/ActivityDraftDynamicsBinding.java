/*
 * Gives typed access to the children of the activity_draft_dynamics layout, whose root is a
 * RelativeLayout: a TitleBar, an ImageView, a RecyclerView, a nested RelativeLayout, a
 * ShapeTextView and a TextView. inflate creates the tree and passes it to bind, which looks each
 * child up by id and builds the binding through the private constructor only when all six are
 * found. The object holds nothing but these final references, so another binding can be built from
 * the same root at any time.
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
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ActivityDraftDynamicsBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot with its RelativeLayout type; relatFlag is looked up by its
   * own id under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ImageView ivKong;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relatFlag;

  @NonNull
  public final ShapeTextView tvGo;

  @NonNull
  public final TextView tvKcg;

  private ActivityDraftDynamicsBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar bar,
      @NonNull ImageView ivKong, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relatFlag, @NonNull ShapeTextView tvGo, @NonNull TextView tvKcg) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivKong = ivKong;
    this.recyclerView = recyclerView;
    this.relatFlag = relatFlag;
    this.tvGo = tvGo;
    this.tvKcg = tvKcg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so it returns the layout
    // root, which bind requires.
    View root = inflater.inflate(R.layout.activity_draft_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftDynamicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run bar, iv_kong, recyclerView, relat_flag, tv_go, tv_kcg; the first one that
    // returns null breaks out, so later children are never searched.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv_kong;
      ImageView ivKong = ViewBindings.findChildViewById(rootView, id);
      if (ivKong == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relat_flag;
      RelativeLayout relatFlag = ViewBindings.findChildViewById(rootView, id);
      if (relatFlag == null) {
        break missingId;
      }

      id = R.id.tv_go;
      ShapeTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_kcg;
      TextView tvKcg = ViewBindings.findChildViewById(rootView, id);
      if (tvKcg == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new ActivityDraftDynamicsBinding((RelativeLayout) rootView, bar, ivKong, recyclerView,
          relatFlag, tvGo, tvKcg);
    }
    // Turns the failing id into its resource name for the message; for example, a layout without
    // tv_go yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
