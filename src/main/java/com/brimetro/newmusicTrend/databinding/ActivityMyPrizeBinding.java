/*
 * Wraps the activity_my_prize layout in typed references. inflate turns the layout resource into a
 * RelativeLayout tree and passes its root to bind, which looks up each required child by id and
 * then either builds the holder or throws. The two included sub-layouts come back as their own
 * binding objects rather than as bare views. Every field is final and set once in the private
 * constructor, so a holder exists only when all seven children were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;

public final class ActivityMyPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object, not a view, built by LayoutPhysicalPrizeBinding.bind from the child with id
   * cl_physical.
   */
  @NonNull
  public final LayoutPhysicalPrizeBinding clPhysical;

  @NonNull
  public final LayoutVirtualPrizeBinding clVirtual;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMyPrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPhysicalPrizeBinding clPhysical, @NonNull LayoutVirtualPrizeBinding clVirtual,
      @NonNull ImageView ivCover, @NonNull StatusLayout status, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPhysical = clPhysical;
    this.clVirtual = clVirtual;
    this.ivCover = ivCover;
    this.status = status;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated on its own and any layout_
    // attributes on it are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only to build layout
    // parameters, and attaching, if asked, is done by hand below, so bind always receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_my_prize, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cl_physical;
      // Lookups run in a fixed order and stop at the first one that returns null, so only that id
      // is reported. For example, if cl_physical is found but cl_virtual is not, id still holds
      // R.id.cl_virtual at the break and the message names cl_virtual.
      View clPhysical = ViewBindings.findChildViewById(rootView, id);
      if (clPhysical == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before any later id here is checked.
      LayoutPhysicalPrizeBinding binding_clPhysical = LayoutPhysicalPrizeBinding.bind(clPhysical);

      id = R.id.cl_virtual;
      View clVirtual = ViewBindings.findChildViewById(rootView, id);
      if (clVirtual == null) {
        break missingId;
      }
      LayoutVirtualPrizeBinding binding_clVirtual = LayoutVirtualPrizeBinding.bind(clVirtual);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.status;
      StatusLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type ends
      // in a ClassCastException.
      return new ActivityMyPrizeBinding((RelativeLayout) rootView, binding_clPhysical,
          binding_clVirtual, ivCover, status, tvName, tvNum, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
