/*
 * Gives typed access to the fragment_physical_order_type layout, whose LinearLayout root contains
 * a RecyclerView, a ShapeTextView, a SmartRefreshLayout and the app's own StatusLayout. inflate
 * produces the views and bind resolves the four children by id. bind either constructs the binding
 * with all of them or throws a NullPointerException that names the missing one.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPhysicalOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final ShapeTextView shapeTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as the app's own widget class; if the view with id status is of another type, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StatusLayout status;

  private FragmentPhysicalOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlv,
      @NonNull ShapeTextView shapeTv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusLayout status) {
    this.rootView = rootView;
    this.rlv = rlv;
    this.shapeTv = shapeTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicalOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the inflated root rather than parent. Attaching, when
    // requested, follows via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_physical_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicalOrderTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A found view is kept in a local and the block continues, while a null sends control to the
    // throw below with id unchanged. For example, a missing shape_tv reports shape_tv after rlv
    // was already found.
    missingId: {
      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.shape_tv;
      ShapeTextView shapeTv = ViewBindings.findChildViewById(rootView, id);
      if (shapeTv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status;
      StatusLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new FragmentPhysicalOrderTypeBinding((LinearLayout) rootView, rlv, shapeTv,
          smartRefreshLayout, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
