/*
 * Gives typed access to the eight required views of the activity_search_topic_list layout, whose
 * root must be a RelativeLayout. The inflate overloads create the layout and pass its root to
 * bind. bind looks each view up by id in field order and returns a binding only if all are found;
 * otherwise it throws a NullPointerException naming the first absent id. Fields are final and set
 * once, so each binding keeps the views it was built with.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeRadioButton;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchTopicListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final ShapeRadioButton rbNew;

  @NonNull
  public final ShapeRadioButton rbTop;

  /**
   * RadioGroup's getCheckedRadioButtonId returns -1 while none of its radio buttons is checked.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TextView tvTopic;

  private ActivitySearchTopicListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPublish, @NonNull ShapeRadioButton rbNew,
      @NonNull ShapeRadioButton rbTop, @NonNull RadioGroup rg, @NonNull RecyclerView rlv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusLayout status,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.rbNew = rbNew;
    this.rbTop = rbTop;
    this.rg = rg;
    this.rlv = rlv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.status = status;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so the caller decides how
    // the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is added to parent on the
    // next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order iv_publish, rb_new, rb_top, rg, rlv, smartRefreshLayout,
   * status, tv_topic, and checking stops at the first miss. When several views are absent, only
   * the earliest in that order is reported.
   */
  @NonNull
  public static ActivitySearchTopicListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rb_new;
      ShapeRadioButton rbNew = ViewBindings.findChildViewById(rootView, id);
      if (rbNew == null) {
        break missingId;
      }

      id = R.id.rb_top;
      ShapeRadioButton rbTop = ViewBindings.findChildViewById(rootView, id);
      if (rbTop == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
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

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ActivitySearchTopicListBinding((RelativeLayout) rootView, ivPublish, rbNew, rbTop,
          rg, rlv, smartRefreshLayout, status, tvTopic);
    }
    // The id resolves to a full resource name. An id unknown to these resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
