/*
 * Holds the topic layout's LinearLayout root with three required children: an EditText, a
 * RecyclerView and a TextView. inflate builds the tree and calls bind. bind finds et_body, rlv and
 * tv_complete in that order and builds the binding only if all three exist.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.activity_topic.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as EditText, so callers can read and edit its text without a cast. bind's lookup throws
   * ClassCastException if the view under R.id.et_body is another class.
   */
  @NonNull
  public final EditText etBody;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tvComplete;

  private ActivityTopicBinding(@NonNull LinearLayout rootView, @NonNull EditText etBody,
      @NonNull RecyclerView rlv, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.etBody = etBody;
    this.rlv = rlv;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root to parent below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If et_body and rlv are found but tv_complete is not, the
    // break leaves id at R.id.tv_complete and the exception names it.
    missingId: {
      id = R.id.et_body;
      EditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      return new ActivityTopicBinding((LinearLayout) rootView, etBody, rlv, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
