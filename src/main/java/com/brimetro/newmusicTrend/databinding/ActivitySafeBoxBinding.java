/*
 * Gives typed access to the activity_safe_box layout: a LinearLayout root with a TitleBar, a
 * TextView and two ShapeTextView. Both inflate overloads end in bind, which finds each child by id
 * and either returns the binding or throws, naming the first missing id.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ActivitySafeBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named exactly like its id, OrderPayTitleBar, with a capital letter, so callers
   * write binding.OrderPayTitleBar.
   */
  @NonNull
  public final TitleBar OrderPayTitleBar;

  @NonNull
  public final ShapeTextView tvFh;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ShapeTextView tvTx;

  /**
   * Private, so bind is the only path and all four fields are non-null.
   */
  private ActivitySafeBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar OrderPayTitleBar, @NonNull ShapeTextView tvFh, @NonNull TextView tvNum,
      @NonNull ShapeTextView tvTx) {
    this.rootView = rootView;
    this.OrderPayTitleBar = OrderPayTitleBar;
    this.tvFh = tvFh;
    this.tvNum = tvNum;
    this.tvTx = tvTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_safe_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBoxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // Lookups go title bar, tv_fh, tv_num, tv_tx; if tv_fh is missing, id stays R.id.tv_fh and the
    // later lookups never run.
    missingId: {
      id = R.id.OrderPayTitleBar;
      TitleBar OrderPayTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (OrderPayTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_fh;
      ShapeTextView tvFh = ViewBindings.findChildViewById(rootView, id);
      if (tvFh == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      ShapeTextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySafeBoxBinding((LinearLayout) rootView, OrderPayTitleBar, tvFh, tvNum,
          tvTx);
    }
    // getResourceName converts the id kept from the failed step into its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
