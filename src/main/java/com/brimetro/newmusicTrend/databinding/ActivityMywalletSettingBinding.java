/*
 * Turns the activity_mywallet_setting layout into a holder of six typed child views under a
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent and passes its root
 * to bind. bind finds an ImageView, a LinearLayout, a RelativeLayout, a TitleBar and two TextView
 * children by id, and calls the private constructor only when none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;

public final class ActivityMywalletSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout linerXe;

  @NonNull
  public final RelativeLayout relativeMm;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvMsgAmount;

  /**
   * Stores references only; bind is the single caller and has already checked each one for null.
   */
  private ActivityMywalletSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen,
      @NonNull LinearLayout linerXe, @NonNull RelativeLayout relativeMm,
      @NonNull TitleBar titleBar, @NonNull TextView tvFlag, @NonNull TextView tvMsgAmount) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.linerXe = linerXe;
    this.relativeMm = relativeMm;
    this.titleBar = titleBar;
    this.tvFlag = tvFlag;
    this.tvMsgAmount = tvMsgAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMywalletSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created with no parent and
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMywalletSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.activity_mywallet_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMywalletSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_open;
      // The first missing view ends the search. For example, with iv_open present and liner_xe
      // absent, id stays R.id.liner_xe and the remaining four lookups never run.
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.liner_xe;
      LinearLayout linerXe = ViewBindings.findChildViewById(rootView, id);
      if (linerXe == null) {
        break missingId;
      }

      id = R.id.relative_mm;
      RelativeLayout relativeMm = ViewBindings.findChildViewById(rootView, id);
      if (relativeMm == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_msg_amount;
      TextView tvMsgAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgAmount == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; any other type throws a
      // ClassCastException.
      return new ActivityMywalletSettingBinding((LinearLayout) rootView, ivOpen, linerXe,
          relativeMm, titleBar, tvFlag, tvMsgAmount);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message can be read
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
