/*
 * Binds the item_trends_recyclerview layout, a LinearLayout root with eleven required descendants:
 * a nested RecyclerView, a ShapeableImageView, an ImageView, two LinearLayouts, a RelativeLayout
 * and five TextViews. Every path to an instance runs through bind, which resolves the eleven ids
 * in the order the fields are declared and throws on the first absent one, so a binding never
 * holds a null field. Callers then reach each view through the public final fields with no further
 * lookups.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;

public final class ItemTrendsRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested RecyclerView is only located here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView imgRecyclerview;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivDz;

  @NonNull
  public final LinearLayout linerDz;

  @NonNull
  public final LinearLayout linerPl;

  @NonNull
  public final RelativeLayout relalVideo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDzNum;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPlNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the argument order in bind, because several neighbours share a
   * type, and a swap among the LinearLayouts or the TextViews would still compile.
   */
  private ItemTrendsRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imgRecyclerview, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivDz, @NonNull LinearLayout linerDz, @NonNull LinearLayout linerPl,
      @NonNull RelativeLayout relalVideo, @NonNull TextView tvContent, @NonNull TextView tvDzNum,
      @NonNull TextView tvMonth, @NonNull TextView tvPlNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgRecyclerview = imgRecyclerview;
    this.ivCover = ivCover;
    this.ivDz = ivDz;
    this.linerDz = linerDz;
    this.linerPl = linerPl;
    this.relalVideo = relalVideo;
    this.tvContent = tvContent;
    this.tvDzNum = tvDzNum;
    this.tvMonth = tvMonth;
    this.tvPlNum = tvPlNum;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root, which must be a LinearLayout for
    // the cast in bind.
    View root = inflater.inflate(R.layout.item_trends_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendsRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom in declaration order, so a layout missing both iv_dz and tv_time
      // reports only iv_dz.
      id = R.id.img_recyclerview;
      RecyclerView imgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_dz;
      ImageView ivDz = ViewBindings.findChildViewById(rootView, id);
      if (ivDz == null) {
        break missingId;
      }

      id = R.id.liner_dz;
      // linerDz and linerPl share the LinearLayout type, so only the id keeps them apart.
      LinearLayout linerDz = ViewBindings.findChildViewById(rootView, id);
      if (linerDz == null) {
        break missingId;
      }

      id = R.id.liner_pl;
      LinearLayout linerPl = ViewBindings.findChildViewById(rootView, id);
      if (linerPl == null) {
        break missingId;
      }

      id = R.id.relal_video;
      RelativeLayout relalVideo = ViewBindings.findChildViewById(rootView, id);
      if (relalVideo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dz_num;
      TextView tvDzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDzNum == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_pl_num;
      TextView tvPlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ItemTrendsRecyclerviewBinding((LinearLayout) rootView, imgRecyclerview, ivCover,
          ivDz, linerDz, linerPl, relalVideo, tvContent, tvDzNum, tvMonth, tvPlNum, tvTime);
    }
    // id still holds the value of the failed lookup, for instance R.id.tv_month when the first
    // eight lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
