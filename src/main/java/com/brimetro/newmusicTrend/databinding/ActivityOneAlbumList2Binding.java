/*
 * Holds typed references to the views of the second album list layout: a text view, a status view,
 * a refresh container, a list and a spacer view. inflate produces the view tree and defers to
 * bind. bind checks the five ids in a fixed order and creates the holder only after every one is
 * found. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of R.layout.activity_one_album_list2.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityOneAlbumList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the layout element behind btn_confirm may be any TextView subclass,
   * such as a Button.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final StatusLayout hlStatusHint;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final RecyclerView rvStatusList;

  /**
   * Typed as plain View, so bind accepts any element with id space2.
   */
  @NonNull
  public final View space2;

  private ActivityOneAlbumList2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull StatusLayout hlStatusHint,
      @NonNull SmartRefreshLayout rlStatusRefresh, @NonNull RecyclerView rvStatusList,
      @NonNull View space2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.hlStatusHint = hlStatusHint;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneAlbumList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneAlbumList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root itself. Passing true would return
    // the parent instead, which is not what bind expects.
    View root = inflater.inflate(R.layout.activity_one_album_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneAlbumList2Binding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the exception code, carrying the failing id
    // with it.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      return new ActivityOneAlbumList2Binding((LinearLayout) rootView, btnConfirm, hlStatusHint,
      rlStatusRefresh, rvStatusList, space2);
    }
    // Converts the failing id to its resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
