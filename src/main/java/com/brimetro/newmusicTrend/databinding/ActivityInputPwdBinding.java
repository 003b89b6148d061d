/*
 * Gives typed access to R.layout.activity_input_pwd. inflate creates the tree, and bind fetches
 * nine child views by ID: six TextViews pwd0 to pwd5, a RecyclerView and two tip TextViews. It
 * stores them with the root in a holder whose fields are final. The lookups run in a fixed
 * sequence, and the first ID not found aborts the binding with a NullPointerException carrying
 * that ID's resource name.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.activity_input_pwd.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityInputPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pwd0 through pwd5 are six separate TextView fields, each found by its own ID from R.id.pwd0 up
   * to R.id.pwd5.
   */
  @NonNull
  public final TextView pwd0;

  @NonNull
  public final TextView pwd1;

  @NonNull
  public final TextView pwd2;

  @NonNull
  public final TextView pwd3;

  @NonNull
  public final TextView pwd4;

  @NonNull
  public final TextView pwd5;

  /**
   * rlv is found by R.id.rlv under this root only, and bind sets nothing on it.
   */
  @NonNull
  public final RecyclerView rlv;

  /**
   * tvErrorTip and tvTopTip are plain TextViews. bind reads neither their text nor their
   * visibility.
   */
  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Takes ten parameters, root first, in the same order bind passes them. Only bind calls it.
   */
  private ActivityInputPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView pwd0,
      @NonNull TextView pwd1, @NonNull TextView pwd2, @NonNull TextView pwd3,
      @NonNull TextView pwd4, @NonNull TextView pwd5, @NonNull RecyclerView rlv,
      @NonNull TextView tvErrorTip, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.pwd0 = pwd0;
    this.pwd1 = pwd1;
    this.pwd2 = pwd2;
    this.pwd3 = pwd3;
    this.pwd4 = pwd4;
    this.pwd5 = pwd5;
    this.rlv = rlv;
    this.tvErrorTip = tvErrorTip;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. A non-null parent only provides its layout params, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six pwd lookups come first, in digit order, followed by rlv, tv_error_tip and
      // tv_top_tip. This matches the alphabetical order of the ID names.
      id = R.id.pwd0;
      TextView pwd0 = ViewBindings.findChildViewById(rootView, id);
      if (pwd0 == null) {
        break missingId;
      }

      id = R.id.pwd1;
      TextView pwd1 = ViewBindings.findChildViewById(rootView, id);
      if (pwd1 == null) {
        break missingId;
      }

      id = R.id.pwd2;
      TextView pwd2 = ViewBindings.findChildViewById(rootView, id);
      if (pwd2 == null) {
        break missingId;
      }

      id = R.id.pwd3;
      TextView pwd3 = ViewBindings.findChildViewById(rootView, id);
      if (pwd3 == null) {
        break missingId;
      }

      id = R.id.pwd4;
      TextView pwd4 = ViewBindings.findChildViewById(rootView, id);
      if (pwd4 == null) {
        break missingId;
      }

      id = R.id.pwd5;
      TextView pwd5 = ViewBindings.findChildViewById(rootView, id);
      if (pwd5 == null) {
        break missingId;
      }

      // Example: a layout that has all six pwd views but no rlv fails here, and the message names
      // rlv rather than the tip views checked after it.
      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view.
      return new ActivityInputPwdBinding((LinearLayout) rootView, pwd0, pwd1, pwd2, pwd3, pwd4,
      pwd5, rlv, tvErrorTip, tvTopTip);
    }
    // Only the first missing ID is converted and reported. Later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
