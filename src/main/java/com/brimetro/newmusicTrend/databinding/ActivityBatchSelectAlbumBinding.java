/*
 * Gives typed access to the six views of R.layout.activity_batch_select_album: a check box, a
 * status layout, a refresh layout, a recycler list and two text views. inflate builds the view
 * tree and passes its root to bind. bind finds each child by id in a fixed order and only then
 * calls the private constructor, so a returned binding has all six. getRoot returns the same
 * LinearLayout that was bound.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_batch_select_album.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityBatchSelectAlbumBinding implements ViewBinding {
  /**
   * The bound root; bind casts it to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final StatusLayout hlStatusHint;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  private ActivityBatchSelectAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cb, @NonNull StatusLayout hlStatusHint,
      @NonNull SmartRefreshLayout rlStatusRefresh, @NonNull RecyclerView rvStatusList,
      @NonNull TextView tvNum, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cb = cb;
    this.hlStatusHint = hlStatusHint;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchSelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added by hand below, so the value
    // given to bind is the root and not the parent.
    View root = inflater.inflate(R.layout.activity_batch_select_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchSelectAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb, hl_status_hint, rl_status_refresh, rv_status_list, tv_num,
    // tv_submit. The first null exits the block with id still set to that view, so a layout
    // lacking tv_num fails naming tv_num even if tv_submit is also absent.
    missingId: {
      id = R.id.cb;
      // findChildViewById is generic and casts to the declared type at this assignment, so a view
      // of another class under R.id.cb throws ClassCastException here.
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.hl_status_hint;
      StatusLayout hlStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (hlStatusHint == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      RecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityBatchSelectAlbumBinding((LinearLayout) rootView, cb,
      hlStatusHint, rlStatusRefresh, rvStatusList, tvNum, tvSubmit);
    }
    // getResourceName turns the int id into its full package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
