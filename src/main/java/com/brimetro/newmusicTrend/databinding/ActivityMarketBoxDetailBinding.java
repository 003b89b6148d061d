/*
 * Gives typed access to R.layout.activity_market_box_detail. inflate creates the tree and passes
 * its root to bind, which resolves fourteen child views by ID, including a RecyclerView, a
 * StatusLayout and a BrowserView, and stores them with the root. The lookups follow a fixed order,
 * and the first ID not found stops the binding with a NullPointerException naming it. Instances
 * hold only final references and keep no other state.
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

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.BrowserView;
import com.brimetro.newmusicTrend.widget.StatusLayout;

/**
 * Holds the views of R.layout.activity_market_box_detail.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityMarketBoxDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn is declared as TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView homeTopView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCollection is typed TextView, not ImageView. The view at iv_collection in the layout must
   * therefore be a TextView, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivCollection;

  @NonNull
  public final RecyclerView listAlbum;

  /**
   * llSell is a LinearLayout child, distinct from the LinearLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llSell;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TextView tvAllnum;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvFxf;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvShare;

  /**
   * BrowserView comes from this app's widget package. It is found by R.id.webView, the only
   * camel-case ID in this binding.
   */
  @NonNull
  public final BrowserView webView;

  /**
   * Takes fifteen parameters, root first, in the order bind passes them. Only bind calls this
   * constructor.
   */
  private ActivityMarketBoxDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull ImageView homeTopView, @NonNull ImageView ivBack, @NonNull TextView ivCollection,
      @NonNull RecyclerView listAlbum, @NonNull LinearLayout llSell, @NonNull StatusLayout status,
      @NonNull TextView tvAllnum, @NonNull TextView tvBoxName, @NonNull TextView tvFxf,
      @NonNull TextView tvPrice, @NonNull TextView tvSellNum, @NonNull TextView tvShare,
      @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.btn = btn;
    this.homeTopView = homeTopView;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.listAlbum = listAlbum;
    this.llSell = llSell;
    this.status = status;
    this.tvAllnum = tvAllnum;
    this.tvBoxName = tvBoxName;
    this.tvFxf = tvFxf;
    this.tvPrice = tvPrice;
    this.tvSellNum = tvSellNum;
    this.tvShare = tvShare;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind casts. A
    // non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_market_box_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketBoxDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in alphabetical order of the ID names, from btn to webView. If several
      // views are missing, the error names whichever comes first in that order.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.home_top_view;
      ImageView homeTopView = ViewBindings.findChildViewById(rootView, id);
      if (homeTopView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Resolved into a TextView variable. A layout that puts an ImageView at iv_collection would
      // throw ClassCastException here rather than the missing-view error.
      id = R.id.iv_collection;
      TextView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.list_album;
      RecyclerView listAlbum = ViewBindings.findChildViewById(rootView, id);
      if (listAlbum == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      LinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.status;
      StatusLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_allnum;
      TextView tvAllnum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllnum == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_fxf;
      TextView tvFxf = ViewBindings.findChildViewById(rootView, id);
      if (tvFxf == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      TextView tvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNum == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Example: if only webView is missing, the thirteen earlier lookups succeed and id ends as
      // R.id.webView. The break then skips construction.
      id = R.id.webView;
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Built only when all fourteen views were found. The root cast requires a LinearLayout.
      return new ActivityMarketBoxDetailBinding((LinearLayout) rootView, btn, homeTopView, ivBack,
      ivCollection, listAlbum, llSell, status, tvAllnum, tvBoxName, tvFxf, tvPrice, tvSellNum,
      tvShare, webView);
    }
    // getResourceName turns the failed ID into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
