/*
 * Holds the views of the activity_my_album_search layout under a LinearLayout root. The required
 * children are a ShapeEditText, two RecyclerViews, a SmartRefreshLayout, a TitleBar and five other
 * views. Both inflate overloads end in bind, which resolves the ten child ids one after another
 * and throws on the first one absent. Only when all are found does the private constructor store
 * them. The result is immutable and its public fields are never null.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.brimetro.newmusicTrend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyAlbumSearchBinding implements ViewBinding {
  /**
   * Private root, handed back by getRoot. bind's cast requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gpHistory;

  @NonNull
  public final ImageView ivHistoryDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rlvHistory;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistory;

  /**
   * Declared as ShapeEditText. bind assigns the lookup result to this type, so the view under
   * tv_search must be one, or a ClassCastException follows.
   */
  @NonNull
  public final ShapeEditText tvSearch;

  private ActivityMyAlbumSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gpHistory, @NonNull ImageView ivHistoryDel,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rlvHistory,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvCancel, @NonNull TextView tvHistory,
      @NonNull ShapeEditText tvSearch) {
    this.rootView = rootView;
    this.gpHistory = gpHistory;
    this.ivHistoryDel = ivHistoryDel;
    this.recyclerView = recyclerView;
    this.rlvHistory = rlvHistory;
    this.shapeLinearLayout = shapeLinearLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvHistory = tvHistory;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root is detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view, which bind needs. With
    // attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_my_album_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlbumSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.gp_history;
      LinearLayout gpHistory = ViewBindings.findChildViewById(rootView, id);
      if (gpHistory == null) {
        break missingId;
      }

      id = R.id.iv_history_del;
      ImageView ivHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDel == null) {
        break missingId;
      }

      // Two RecyclerViews are required here. Each is looked up by its own id, so neither can stand
      // in for the other.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlv_history;
      RecyclerView rlvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlvHistory == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeEditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned views.
      return new ActivityMyAlbumSearchBinding((LinearLayout) rootView, gpHistory, ivHistoryDel,
          recyclerView, rlvHistory, shapeLinearLayout, smartRefreshLayout, titleBar, tvCancel,
          tvHistory, tvSearch);
    }
    // For example, a layout without tv_cancel stops at that step and the message ends in
    // id/tv_cancel. The ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
