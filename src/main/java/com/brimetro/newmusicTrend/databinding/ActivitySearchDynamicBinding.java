/*
 * Builds and holds typed references to the views of the activity_search_dynamic layout. Both
 * inflate overloads create the layout and pass its root to bind. bind finds all thirteen required
 * views by id and either returns a new binding or throws, naming the first view it could not find.
 * bind can also be called directly on a root inflated elsewhere, provided that root is a
 * ConstraintLayout. Every field is final and set once by the private constructor, so a binding
 * never changes after bind returns it.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchDynamicBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting it
   * changes several views at once.
   */
  @NonNull
  public final Group history;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView rlvHistory;

  @NonNull
  public final RecyclerView rlvResult;

  @NonNull
  public final RecyclerView rlvTopic;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ShapeEditText tvSearch;

  /**
   * Only bind calls this, after checking every view for null. Three arguments share the type
   * RecyclerView and three share TextView, so arguments given in the wrong order would still
   * compile and bind the wrong views.
   */
  private ActivitySearchDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull Group history,
      @NonNull AppCompatImageView ivDelete, @NonNull LinearLayout llResult,
      @NonNull RecyclerView rlvHistory, @NonNull RecyclerView rlvResult,
      @NonNull RecyclerView rlvTopic, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusLayout status, @NonNull TextView textView31, @NonNull TitleBar titleBar,
      @NonNull TextView tvCancel, @NonNull TextView tvHistory, @NonNull ShapeEditText tvSearch) {
    this.rootView = rootView;
    this.history = history;
    this.ivDelete = ivDelete;
    this.llResult = llResult;
    this.rlvHistory = rlvHistory;
    this.rlvResult = rlvResult;
    this.rlvTopic = rlvTopic;
    this.smartRefreshLayout = smartRefreshLayout;
    this.status = status;
    this.textView31 = textView31;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvHistory = tvHistory;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies its layout params. Attaching is done by hand below, and with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.activity_search_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a null result breaks out with id still naming that
   * view. Example: if history is found but iv_delete is not, id holds R.id.iv_delete at the break,
   * the message names iv_delete, and the later views are not searched.
   */
  @NonNull
  public static ActivitySearchDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.history;
      Group history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rlv_history;
      RecyclerView rlvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlvHistory == null) {
        break missingId;
      }

      id = R.id.rlv_result;
      RecyclerView rlvResult = ViewBindings.findChildViewById(rootView, id);
      if (rlvResult == null) {
        break missingId;
      }

      id = R.id.rlv_topic;
      RecyclerView rlvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlvTopic == null) {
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

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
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

      // Reached only once all thirteen lookups found a view. The cast happens last, so a wrong
      // root type surfaces only when every id is present.
      return new ActivitySearchDynamicBinding((ConstraintLayout) rootView, history, ivDelete,
          llResult, rlvHistory, rlvResult, rlvTopic, smartRefreshLayout, status, textView31,
          titleBar, tvCancel, tvHistory, tvSearch);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
