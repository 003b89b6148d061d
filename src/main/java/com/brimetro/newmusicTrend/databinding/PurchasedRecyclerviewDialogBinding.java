/*
 * Holds the views of the purchased_recyclerview_dialog layout: a list, the refresh container
 * around it and a count label, under a ShapeLinearLayout root. inflate builds the view tree and
 * passes it to bind. bind checks three ids in order and builds the holder only when every one is
 * found. Otherwise it reports the first missing id as a NullPointerException.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PurchasedRecyclerviewDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlbumList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNum;

  private PurchasedRecyclerviewDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvAlbumList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.rvAlbumList = rvAlbumList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedRecyclerviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedRecyclerviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be created from it. Attaching
    // happens separately below, so bind always receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.purchased_recyclerview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedRecyclerviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: a break jumps to the error at the
    // end, while success returns from inside. The ids are checked in this order: rv_album_list,
    // smartRefreshLayout, tv_num.
    missingId: {
      id = R.id.rv_album_list;
      RecyclerView rvAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type raises ClassCastException here,
      // after all three children were found.
      return new PurchasedRecyclerviewDialogBinding((ShapeLinearLayout) rootView, rvAlbumList,
          smartRefreshLayout, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
