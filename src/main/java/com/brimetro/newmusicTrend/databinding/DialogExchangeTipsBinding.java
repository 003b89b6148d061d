/*
 * Exposes the six views of the dialog_exchange_tips layout, including a ConstraintLayout and four
 * TextViews, through final fields on one ConstraintLayout-rooted binding. Data flows one way:
 * inflate builds the tree, bind locates each child by id, and the private constructor stores them.
 * After that, getRoot supplies the view to show. Any absent child aborts binding with a
 * NullPointerException whose message carries the resource name.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Nothing here sets text or listeners; callers do that through the public fields after obtaining
 * an instance.
 */
public final class DialogExchangeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View exchangeTipsBTMView;

  @NonNull
  public final TextView exchangeTipsCancelTV;

  @NonNull
  public final TextView exchangeTipsContentTV;

  @NonNull
  public final ConstraintLayout exchangeTipsParentCL;

  @NonNull
  public final TextView exchangeTipsSubmitTV;

  @NonNull
  public final TextView exchangeTipsTitleTV;

  private DialogExchangeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View exchangeTipsBTMView, @NonNull TextView exchangeTipsCancelTV,
      @NonNull TextView exchangeTipsContentTV, @NonNull ConstraintLayout exchangeTipsParentCL,
      @NonNull TextView exchangeTipsSubmitTV, @NonNull TextView exchangeTipsTitleTV) {
    this.rootView = rootView;
    this.exchangeTipsBTMView = exchangeTipsBTMView;
    this.exchangeTipsCancelTV = exchangeTipsCancelTV;
    this.exchangeTipsContentTV = exchangeTipsContentTV;
    this.exchangeTipsParentCL = exchangeTipsParentCL;
    this.exchangeTipsSubmitTV = exchangeTipsSubmitTV;
    this.exchangeTipsTitleTV = exchangeTipsTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent and nothing is attached, so the caller must place
    // getRoot in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root, not parent, because the attach flag passed to the inflater
    // is false.
    View root = inflater.inflate(R.layout.dialog_exchange_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, which decides which id is reported when
      // several are absent. For example, if both exchangeTipsCancelTV and exchangeTipsTitleTV are
      // missing, the message names exchangeTipsCancelTV.
      id = R.id.exchangeTipsBTMView;
      View exchangeTipsBTMView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTipsBTMView == null) {
        break missingId;
      }

      id = R.id.exchangeTipsCancelTV;
      TextView exchangeTipsCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTipsCancelTV == null) {
        break missingId;
      }

      id = R.id.exchangeTipsContentTV;
      TextView exchangeTipsContentTV = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTipsContentTV == null) {
        break missingId;
      }

      id = R.id.exchangeTipsParentCL;
      ConstraintLayout exchangeTipsParentCL = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTipsParentCL == null) {
        break missingId;
      }

      id = R.id.exchangeTipsSubmitTV;
      TextView exchangeTipsSubmitTV = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTipsSubmitTV == null) {
        break missingId;
      }

      id = R.id.exchangeTipsTitleTV;
      TextView exchangeTipsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTipsTitleTV == null) {
        break missingId;
      }

      return new DialogExchangeTipsBinding((ConstraintLayout) rootView, exchangeTipsBTMView,
          exchangeTipsCancelTV, exchangeTipsContentTV, exchangeTipsParentCL, exchangeTipsSubmitTV,
          exchangeTipsTitleTV);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the child precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
