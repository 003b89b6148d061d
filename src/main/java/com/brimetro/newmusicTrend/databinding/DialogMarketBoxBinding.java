/*
 * Binds the dialog_market_box layout to typed fields, so callers reach its six required child
 * views without doing their own lookups. Both inflate overloads end in bind. bind searches the
 * tree for each id in a fixed order, then passes the cast root and every found view to the private
 * constructor. The binding only holds references into that one view tree and keeps no other state.
 * A layout that lacks any required id fails inside bind, not later when a field is first used.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogMarketBoxBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final CheckBox ckLook;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TextView tvTitle;

  private DialogMarketBoxBinding(@NonNull ShapeRelativeLayout rootView, @NonNull CheckBox ckLook,
      @NonNull ImageView ivClose, @NonNull RecyclerView rlv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusLayout status,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ckLook = ckLook;
    this.ivClose = ivClose;
    this.rlv = rlv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.status = status;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the call returns the layout's own root and
    // not the parent, which is what bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_market_box, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketBoxBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ck_look;
      // findChildViewById searches below rootView. The result's class is only checked on
      // assignment here, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      CheckBox ckLook = ViewBindings.findChildViewById(rootView, id);
      if (ckLook == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ShapeRelativeLayout,
      // even when every child was found.
      return new DialogMarketBoxBinding((ShapeRelativeLayout) rootView, ckLook, ivClose, rlv,
          smartRefreshLayout, status, tvTitle);
    }
    // id still holds the lookup that failed, so only that view is named. For example, if both
    // iv_close and tv_title are absent, the message reports iv_close because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
