/*
 * Gives typed references to the views of the activity_confirm_order layout, whose root is a
 * LinearLayout, so callers reach its image and text views without doing their own lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up twelve IDs in a fixed
 * order and passes all of them to the private constructor. The resulting object never changes
 * after construction. If any ID is absent, bind returns nothing and throws instead.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is typed
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCastNum;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceCover;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * holds a view from the same tree as rootView.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBeauty,
      @NonNull ImageView ivCover, @NonNull TextView tvAccount, @NonNull TextView tvAddress,
      @NonNull TextView tvAllPrice, @NonNull TextView tvCastNum, @NonNull TextView tvCount,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvPriceCover,
      @NonNull TextView tvSupport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBeauty = ivBeauty;
    this.ivCover = ivCover;
    this.tvAccount = tvAccount;
    this.tvAddress = tvAddress;
    this.tvAllPrice = tvAllPrice;
    this.tvCastNum = tvCastNum;
    this.tvCount = tvCount;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPriceCover = tvPriceCover;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so the caller can place the whole tree
    // without another lookup.
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for the root, and the explicit addView below does the
    // attaching, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // IDs are checked in declaration order, and the first missing one ends the search. For
    // example, if tv_count and tv_title are both absent, only tv_count is reported, because id
    // still holds tv_count when the break happens.
    missingId: {
      id = R.id.iv_beauty;
      ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_cast_num;
      TextView tvCastNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCastNum == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_cover;
      TextView tvPriceCover = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCover == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even after every lookup has succeeded.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, ivBeauty, ivCover, tvAccount,
          tvAddress, tvAllPrice, tvCastNum, tvCount, tvNum, tvPrice, tvPriceCover, tvSupport,
          tvTitle);
    }
    // Turns the numeric ID left in id into its resource name, in the package:id/entry form, so the
    // error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
