/*
 * Gives typed access to the views of R.layout.activity_gold_withdrawal. inflate builds the view
 * tree and hands its root to bind, which looks up seven child views by ID in a fixed order and
 * wraps them together with the root. The first ID that cannot be found ends the lookup, and bind
 * turns it into a resource name for the thrown NullPointerException. Each call creates a fresh
 * instance with final fields, and no state is shared between bindings.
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
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds the views of R.layout.activity_gold_withdrawal.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityGoldWithdrawalBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot. bind casts it to LinearLayout, so
   * a layout whose root is any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRed;

  /**
   * tvSure and the two tvWithChoose fields are ShapeTextView from com.hjq.shape. The layout must
   * declare that class at those IDs, or the typed assignment in bind fails.
   */
  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final TextView tvWa1;

  @NonNull
  public final TextView tvWa2;

  @NonNull
  public final ShapeTextView tvWithChoose1;

  @NonNull
  public final ShapeTextView tvWithChoose2;

  /**
   * Private so that bind is the only way to build an instance. Every argument has already passed
   * its null check there.
   */
  private ActivityGoldWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvRed, @NonNull ShapeTextView tvSure, @NonNull TextView tvWa1,
      @NonNull TextView tvWa2, @NonNull ShapeTextView tvWithChoose1,
      @NonNull ShapeTextView tvWithChoose2) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvRed = tvRed;
    this.tvSure = tvSure;
    this.tvWa1 = tvWa1;
    this.tvWa2 = tvWa2;
    this.tvWithChoose1 = tvWithChoose1;
    this.tvWithChoose2 = tvWithChoose2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent. A
    // non-null parent only supplies the root's layout params, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.activity_gold_withdrawal, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the ID that
    // failed, and the code after the block reports it.
    missingId: {
      // The lookups run in alphabetical order of the ID names, from tv_amount to tv_with_choose2.
      // When several views are missing, the first one in that order is the one reported.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_wa1;
      TextView tvWa1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWa1 == null) {
        break missingId;
      }

      id = R.id.tv_wa2;
      TextView tvWa2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWa2 == null) {
        break missingId;
      }

      id = R.id.tv_with_choose1;
      ShapeTextView tvWithChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithChoose1 == null) {
        break missingId;
      }

      id = R.id.tv_with_choose2;
      ShapeTextView tvWithChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWithChoose2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityGoldWithdrawalBinding((LinearLayout) rootView, tvAmount, tvRed, tvSure,
      tvWa1, tvWa2, tvWithChoose1, tvWithChoose2);
    }
    // Example: if tv_red is absent, tv_amount succeeds first and id is left at R.id.tv_red. The
    // message names that single resource, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
