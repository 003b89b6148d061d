/*
 * Exposes the seven views of R.layout.activity_download_list as final fields: a status layout, an
 * image, a nested LinearLayout, a recycler list, two text views and an edit field. Either inflate
 * overload creates the tree and calls bind. bind searches below the root for each id in turn and
 * builds the binding only after all seven are found. A missing view ends the search early and
 * surfaces as a NullPointerException carrying that view's resource name.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;

/**
 * Holds the views of R.layout.activity_download_list.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityDownloadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout hlStatusHint;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMusicNum;

  /**
   * Named with a tv prefix but typed as EditText, so callers get EditText's methods, such as
   * getText returning Editable.
   */
  @NonNull
  public final EditText tvSearch;

  /**
   * Private constructor; bind supplies all eight arguments, each already checked non-null.
   */
  private ActivityDownloadListBinding(@NonNull LinearLayout rootView,
      @NonNull StatusLayout hlStatusHint, @NonNull ImageView ivMore, @NonNull LinearLayout llPlay,
      @NonNull RecyclerView rvStatusList, @NonNull TextView tvDelete, @NonNull TextView tvMusicNum,
      @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.hlStatusHint = hlStatusHint;
    this.ivMore = ivMore;
    this.llPlay = llPlay;
    this.rvStatusList = rvStatusList;
    this.tvDelete = tvDelete;
    this.tvMusicNum = tvMusicNum;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false here, so the inflater returns the root; the optional attach
    // happens next.
    View root = inflater.inflate(R.layout.activity_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadListBinding bind(@NonNull View rootView) {
    int id;
    // The order is hl_status_hint, iv_more, ll_play, rv_status_list, tv_delete, tv_music_num,
    // tv_search. If ll_play and tv_delete were both absent, id would hold ll_play when the block
    // exits.
    missingId: {
      id = R.id.hl_status_hint;
      StatusLayout hlStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (hlStatusHint == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      RecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_music_num;
      TextView tvMusicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNum == null) {
        break missingId;
      }

      id = R.id.tv_search;
      // The generic lookup casts to EditText at this assignment, so a plain TextView under
      // tv_search would throw ClassCastException rather than reach the null check.
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityDownloadListBinding((LinearLayout) rootView, hlStatusHint, ivMore, llPlay,
      rvStatusList, tvDelete, tvMusicNum, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
