/*
 * Gives typed access to the activity_publish_dynamic layout, a RelativeLayout root bound to twelve
 * public final view fields, among them an EditText, a UCTopicEditText, a RecyclerView, a TitleBar
 * and several text views. Callers get an instance from inflate, which builds the tree and passes
 * the root to bind, or from bind on a tree they already hold. bind looks up all twelve children in
 * a fixed order and either returns a full binding or throws a NullPointerException naming the
 * first id it could not find. The fields are final and set once, so a binding keeps the same view
 * objects for its whole life.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.dynamic.view.UCTopicEditText;

public final class ActivityPublishDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * The view found at et_body must be a UCTopicEditText; findChildViewById returns it through a
   * generic type, so a view of another class throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final UCTopicEditText etBody;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final AppCompatImageView ivDraft;

  @NonNull
  public final LinearLayout llIdol;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDeleteText;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvIdol;

  @NonNull
  public final ShapeTextView tvPublish;

  @NonNull
  public final ShapeTextView tvTopic;

  /**
   * Gets views that bind has already checked. Several parameters share the TextView type, so
   * swapping, say, tvDeleteText and tvDraft in the call would still compile but bind the wrong
   * views; the call in bind follows field order.
   */
  private ActivityPublishDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull UCTopicEditText etBody, @NonNull EditText etTitle,
      @NonNull AppCompatImageView ivDraft, @NonNull LinearLayout llIdol,
      @NonNull RecyclerView rlv, @NonNull TitleBar titleBar, @NonNull TextView tvDeleteText,
      @NonNull TextView tvDraft, @NonNull TextView tvIdol, @NonNull ShapeTextView tvPublish,
      @NonNull ShapeTextView tvTopic) {
    this.rootView = rootView;
    this.cl = cl;
    this.etBody = etBody;
    this.etTitle = etTitle;
    this.ivDraft = ivDraft;
    this.llIdol = llIdol;
    this.rlv = rlv;
    this.titleBar = titleBar;
    this.tvDeleteText = tvDeleteText;
    this.tvDraft = tvDraft;
    this.tvIdol = tvIdol;
    this.tvPublish = tvPublish;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the call returns the layout's own root, not the
    // parent, so bind always gets the view it expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // The lookups follow field order, so if et_title and tv_topic are both missing, the exception
    // names et_title, the earlier of the two.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.et_body;
      UCTopicEditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_draft;
      AppCompatImageView ivDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft == null) {
        break missingId;
      }

      id = R.id.ll_idol;
      LinearLayout llIdol = ViewBindings.findChildViewById(rootView, id);
      if (llIdol == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete_text;
      TextView tvDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteText == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_idol;
      TextView tvIdol = ViewBindings.findChildViewById(rootView, id);
      if (tvIdol == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      ShapeTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      ShapeTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of another type can pass all twelve
      // lookups and still throw ClassCastException here.
      return new ActivityPublishDynamicBinding((RelativeLayout) rootView, cl, etBody, etTitle,
          ivDraft, llIdol, rlv, titleBar, tvDeleteText, tvDraft, tvIdol, tvPublish, tvTopic);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // gives its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
