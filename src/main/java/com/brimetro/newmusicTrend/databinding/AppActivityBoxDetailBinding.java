/*
 * Binds the box-detail layout: a RelativeLayout root and twenty-two required children, including
 * StatusLayout, NFTCDPlayerBgView and BrowserView widgets. Both inflate overloads build the tree
 * and call bind. bind runs one lookup per field in declaration order and calls the private
 * constructor only when every lookup succeeds. Each lookup searches the view tree, so creating the
 * binding once per inflated layout and keeping it avoids twenty-two searches per bind. getRoot
 * returns the RelativeLayout for setContentView.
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

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.BrowserView;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView;
import com.brimetro.newmusicTrend.widget.StatusLayout;

/**
 * Holds the views of R.layout.app_activity_box_detail.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class AppActivityBoxDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so only a view tree with that root class can be
   * bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final NFTCDPlayerBgView homeTopView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as TextView, so the view under R.id.iv_collection must be a TextView or its lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivCollection;

  @NonNull
  public final RecyclerView listAlbum;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llButtom;

  /**
   * relativeBlur is a RelativeLayout child found by id; it is a different view from the
   * RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeBlur;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TextView tvAllnum;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFxf;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublishNum;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed as BrowserView; bind's lookup under R.id.webView succeeds only for that class or a
   * subclass.
   */
  @NonNull
  public final BrowserView webView;

  /**
   * Private, and called only at the end of bind with all twenty-three views found, so it stores
   * them without checks.
   */
  private AppActivityBoxDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn,
      @NonNull NFTCDPlayerBgView homeTopView, @NonNull ImageView ivBack,
      @NonNull TextView ivCollection, @NonNull RecyclerView listAlbum, @NonNull LinearLayout ll,
      @NonNull LinearLayout llButtom, @NonNull RelativeLayout relativeBlur,
      @NonNull StatusLayout status, @NonNull TextView tvAllnum, @NonNull TextView tvBoxName,
      @NonNull TextView tvDay, @NonNull TextView tvFxf, @NonNull TextView tvHour,
      @NonNull TextView tvM, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvPublishNum, @NonNull TextView tvS, @NonNull TextView tvSaleTime,
      @NonNull TextView tvShare, @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.btn = btn;
    this.homeTopView = homeTopView;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.listAlbum = listAlbum;
    this.ll = ll;
    this.llButtom = llButtom;
    this.relativeBlur = relativeBlur;
    this.status = status;
    this.tvAllnum = tvAllnum;
    this.tvBoxName = tvBoxName;
    this.tvDay = tvDay;
    this.tvFxf = tvFxf;
    this.tvHour = tvHour;
    this.tvM = tvM;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPublishNum = tvPublishNum;
    this.tvS = tvS;
    this.tvSaleTime = tvSaleTime;
    this.tvShare = tvShare;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout params. Attaching
    // happens next, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityBoxDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-two steps sets id, looks up the view and breaks on null, so a
    // missing-view exception names the first missing view in field order. For instance, if
    // everything through tv_day is found but tv_fxf is not, the message names R.id.tv_fxf and the
    // nine later lookups never run.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.home_top_view;
      NFTCDPlayerBgView homeTopView = ViewBindings.findChildViewById(rootView, id);
      if (homeTopView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = ViewBindings.findChildViewById(rootView, id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.relative_blur;
      RelativeLayout relativeBlur = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlur == null) {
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_fxf;
      TextView tvFxf = ViewBindings.findChildViewById(rootView, id);
      if (tvFxf == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_publish_num;
      TextView tvPublishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishNum == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_sale_time;
      TextView tvSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is the last lookup, so it is searched only after all twenty-one earlier views are
      // found.
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order here must match the
      // constructor's parameter order, because many arguments are TextViews and a swap would still
      // compile.
      return new AppActivityBoxDetailBinding((RelativeLayout) rootView, btn, homeTopView, ivBack,
      ivCollection, listAlbum, ll, llButtom, relativeBlur, status, tvAllnum, tvBoxName, tvDay,
      tvFxf, tvHour, tvM, tvNum, tvPrice, tvPublishNum, tvS, tvSaleTime, tvShare, webView);
    }
    // getResourceName converts the int id left by the break into its package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
