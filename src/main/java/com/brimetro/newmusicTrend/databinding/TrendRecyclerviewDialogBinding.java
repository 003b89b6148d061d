/*
 * Holds the views of the trend_recyclerview_dialog layout under a ShapeRelativeLayout root: a
 * cancel image, two containers, a list with its refresh layout, and two labels. Callers go through
 * inflate or bind. inflate turns the layout resource into a view tree and forwards it, and bind
 * resolves seven ids in a fixed order. The private constructor runs only when all seven are
 * present, so every public field of an existing holder is non-null.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.brimetro.newmusicTrend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TrendRecyclerviewDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout linerKf;

  @NonNull
  public final RelativeLayout relaFlag;

  @NonNull
  public final RecyclerView rvAlbumList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvKf;

  /**
   * Looked up by tv_num only within this root, so it is a different view from the tv_num fields of
   * other holders that use the same id name.
   */
  @NonNull
  public final TextView tvNum;

  private TrendRecyclerviewDialogBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout linerKf, @NonNull RelativeLayout relaFlag,
      @NonNull RecyclerView rvAlbumList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvKf, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.linerKf = linerKf;
    this.relaFlag = relaFlag;
    this.rvAlbumList = rvAlbumList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvKf = tvKf;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendRecyclerviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendRecyclerviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind then
    // casts to ShapeRelativeLayout.
    View root = inflater.inflate(R.layout.trend_recyclerview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendRecyclerviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view. The checks run
    // iv_cancel, liner_kf, rela_flag, rv_album_list, smartRefreshLayout, tv_kf, tv_num, so a
    // layout missing only tv_kf fails after five successful lookups.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.liner_kf;
      LinearLayout linerKf = ViewBindings.findChildViewById(rootView, id);
      if (linerKf == null) {
        break missingId;
      }

      id = R.id.rela_flag;
      RelativeLayout relaFlag = ViewBindings.findChildViewById(rootView, id);
      if (relaFlag == null) {
        break missingId;
      }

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

      id = R.id.tv_kf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast comes last, after all seven children are found. A root of another type
      // throws ClassCastException instead of the NullPointerException used for missing children.
      return new TrendRecyclerviewDialogBinding((ShapeRelativeLayout) rootView, ivCancel, linerKf,
          relaFlag, rvAlbumList, smartRefreshLayout, tvKf, tvNum);
    }
    // Reached only through a break. Callers handling a missing view must catch
    // NullPointerException, whose message carries the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
