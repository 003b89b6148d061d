/*
 * Binds the fragment_market_order_type layout, whose LinearLayout root holds a RecyclerView, a
 * SmartRefreshLayout, a StatusLayout and a shape-styled text view. The two inflate overloads
 * differ only in whether a parent is supplied. Both return the result of bind, which checks the
 * four children in order and constructs the binding only when all exist. A missing child ends
 * binding with a NullPointerException that carries the child's resource name.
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

public final class FragmentMarketOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final ShapeTextView tvDzf;

  /**
   * Private, so the only way to get an instance is through bind, after its null checks.
   */
  private FragmentMarketOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusLayout status,
      @NonNull ShapeTextView tvDzf) {
    this.rootView = rootView;
    this.rlv = rlv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.status = status;
    this.tvDzf = tvDzf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root comes back directly; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_market_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketOrderTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // findChildViewById looks only below the root, so this ID has to sit on a descendant, not on
      // the LinearLayout itself.
      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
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

      id = R.id.tv_dzf;
      ShapeTextView tvDzf = ViewBindings.findChildViewById(rootView, id);
      if (tvDzf == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views; the root must be a LinearLayout
      // for the cast to succeed.
      return new FragmentMarketOrderTypeBinding((LinearLayout) rootView, rlv, smartRefreshLayout,
          status, tvDzf);
    }
    // If rlv is found but status is not, the message names status, and tv_dzf is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
