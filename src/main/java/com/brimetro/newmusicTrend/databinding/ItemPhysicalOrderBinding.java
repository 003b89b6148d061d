/*
 * Binds the item_physical_order layout: a LinearLayout root with a cover image, a LinearLayout
 * container, a RelativeLayout container, seven TextViews and one ShapeTextView. inflate produces
 * the layout and forwards its root to bind, which resolves the eleven ids in order and constructs
 * the binding only when all exist. After construction, each public final field points at a view
 * inside the bound tree, so callers fill the item by reading these fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ItemPhysicalOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LinearLayout linerSh;

  @NonNull
  public final RelativeLayout relativeMix;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMix;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ShapeTextView tvZb;

  /**
   * Seven consecutive parameters are plain TextView, so type checking cannot catch two of them
   * being swapped. bind passes its arguments in the same order as its lookups, and that order must
   * match this list.
   */
  private ItemPhysicalOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull LinearLayout linerSh,
      @NonNull RelativeLayout relativeMix, @NonNull TextView tvAddress,
      @NonNull TextView tvCompany, @NonNull TextView tvContent, @NonNull TextView tvMix,
      @NonNull TextView tvName, @NonNull TextView tvOrderNum, @NonNull TextView tvStatus,
      @NonNull ShapeTextView tvZb) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.linerSh = linerSh;
    this.relativeMix = relativeMix;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvMix = tvMix;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
    this.tvZb = tvZb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The explicit addView handles attachment and throws on
    // a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_physical_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven checks stores its id before searching and breaks out on null, so the
    // first absent view in this order is the one reported. For example, if the first five lookups
    // succeed and tv_content is absent, tv_content is reported.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.liner_sh;
      LinearLayout linerSh = ViewBindings.findChildViewById(rootView, id);
      if (linerSh == null) {
        break missingId;
      }

      id = R.id.relative_mix;
      // The view with id relative_mix must be a RelativeLayout or a subclass. Otherwise the
      // generic return is cast at this assignment and throws ClassCastException.
      RelativeLayout relativeMix = ViewBindings.findChildViewById(rootView, id);
      if (relativeMix == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mix;
      TextView tvMix = ViewBindings.findChildViewById(rootView, id);
      if (tvMix == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_zb;
      ShapeTextView tvZb = ViewBindings.findChildViewById(rootView, id);
      if (tvZb == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The root cast requires a LinearLayout outer
      // element.
      return new ItemPhysicalOrderBinding((LinearLayout) rootView, ivCover, linerSh, relativeMix,
          tvAddress, tvCompany, tvContent, tvMix, tvName, tvOrderNum, tvStatus, tvZb);
    }
    // Runs only after a break. The resource name of the stored id makes the NullPointerException
    // identify which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
