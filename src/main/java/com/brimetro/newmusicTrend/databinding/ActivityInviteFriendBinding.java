/*
 * Holds typed references to the nine child views of the activity_invite_friend layout and to its
 * RelativeLayout root. inflate creates the layout, adds it to a parent only when asked, and hands
 * the root to bind. bind resolves each id in order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name matches the id OrderPayTitleBar exactly, capital included. Ids with
   * underscores, such as rl_status_refresh, become camel-case fields instead.
   */
  @NonNull
  public final TitleBar OrderPayTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final ShapeTextView tv1;

  @NonNull
  public final ShapeTextView tv2;

  @NonNull
  public final ShapeTextView tv3;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ShapeTextView tvInvite;

  @NonNull
  public final TextView tvStar;

  /**
   * Private, so instances come only from bind. tv1, tv2, tv3 and tvInvite are all ShapeTextView,
   * so an argument swap here or in bind would compile but bind the wrong views.
   */
  private ActivityInviteFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar OrderPayTitleBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout rlStatusRefresh, @NonNull ShapeTextView tv1,
      @NonNull ShapeTextView tv2, @NonNull ShapeTextView tv3, @NonNull TextView tvCode,
      @NonNull ShapeTextView tvInvite, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.OrderPayTitleBar = OrderPayTitleBar;
    this.recyclerView = recyclerView;
    this.rlStatusRefresh = rlStatusRefresh;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCode = tvCode;
    this.tvInvite = tvInvite;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves id pointing at the view that was not
    // found. Lookups after it are skipped.
    missingId: {
      id = R.id.OrderPayTitleBar;
      TitleBar OrderPayTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (OrderPayTitleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      id = R.id.tv_1;
      ShapeTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      ShapeTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      ShapeTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      ShapeTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ActivityInviteFriendBinding((RelativeLayout) rootView, OrderPayTitleBar,
          recyclerView, rlStatusRefresh, tv1, tv2, tv3, tvCode, tvInvite, tvStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the resource name, for
    // example com.brimetro.newmusicTrend:id/tv_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
