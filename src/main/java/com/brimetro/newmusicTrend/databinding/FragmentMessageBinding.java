/*
 * Binds the fragment_message layout, whose root is itself a SmartRefreshLayout wrapping a
 * RecyclerView and a StatusLayout. bind looks up the two children by ID and reuses the root for
 * the refresh-layout field. As a result, rootView and messageRefreshLayout refer to the same
 * object. Inflation always ends in bind, which throws on the first missing child.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView messageRecView;

  /**
   * Same instance as rootView; bind fills it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout messageRefreshLayout;

  @NonNull
  public final StatusLayout status;

  private FragmentMessageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView messageRecView, @NonNull SmartRefreshLayout messageRefreshLayout,
      @NonNull StatusLayout status) {
    this.rootView = rootView;
    this.messageRecView = messageRecView;
    this.messageRefreshLayout = messageRefreshLayout;
    this.status = status;
  }

  /**
   * Returns the root typed as SmartRefreshLayout, which is also what messageRefreshLayout holds.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the SmartRefreshLayout root is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their descendants, so a view whose
      // ID sits on the root cannot be found that way. That is why the refresh layout below is
      // taken by casting rootView.
      id = R.id.messageRecView;
      RecyclerView messageRecView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout messageRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.status;
      StatusLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Passes the same SmartRefreshLayout twice: once as the root and once as
      // messageRefreshLayout.
      return new FragmentMessageBinding((SmartRefreshLayout) rootView, messageRecView,
          messageRefreshLayout, status);
    }
    // The ID here is either messageRecView or status, because the refresh layout is never looked
    // up by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
