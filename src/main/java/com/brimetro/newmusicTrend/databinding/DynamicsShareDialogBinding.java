/*
 * Binds the dynamics_share_dialog layout, a ShapeLinearLayout root with a RecyclerView and two
 * TextViews. Inflation passes the root to bind, which requires all three children by id and builds
 * the binding only when each lookup succeeds; otherwise it throws with the missing id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.brimetro.newmusicTrend.R;

public final class DynamicsShareDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ShapeLinearLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Only the RecyclerView widget itself is bound; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvShareList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  /**
   * Private and called only from bind after all three lookups succeed, so every public field is
   * non-null.
   */
  private DynamicsShareDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvShareList, @NonNull TextView tvCancel, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.rvShareList = rvShareList;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent-derived layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamics_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsShareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // If tv_cancel is missing, rv_share_list resolves, the break fires with id set to
    // R.id.tv_cancel, and tv_report is never looked up.
    missingId: {
      id = R.id.rv_share_list;
      RecyclerView rvShareList = ViewBindings.findChildViewById(rootView, id);
      if (rvShareList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new DynamicsShareDialogBinding((ShapeLinearLayout) rootView, rvShareList, tvCancel,
          tvReport);
    }
    // The message carries the full resource name, e.g. "com.brimetro.newmusicTrend:id/tv_report"
    // when tvReport is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
