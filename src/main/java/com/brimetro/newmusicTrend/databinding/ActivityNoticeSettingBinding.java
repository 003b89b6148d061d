/*
 * Binds the activity_notice_setting layout, rooted in a ConstraintLayout, to ten typed fields.
 * inflate builds the tree and passes its root to bind. bind checks each id in declaration order
 * and constructs the holder only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id. Besides ordinary widgets, the holder keeps a ConstraintLayout
 * Group, a SwitchMaterial and two fields typed only as View.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view that controls the visibility of the views it
   * references, so it can be looked up like any child.
   */
  @NonNull
  public final Group group1;

  /**
   * Typed as SwitchMaterial from the Material Components library, so the view at iv_notice must be
   * of that class or a subclass.
   */
  @NonNull
  public final SwitchMaterial ivNotice;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TitleBar titleBar4;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so any widget at id view4 satisfies the lookup and no cast can fail for
   * it.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Parameter order follows field order. With four adjacent TextView parameters, a swapped
   * argument would still compile.
   */
  private ActivityNoticeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Group group1,
      @NonNull SwitchMaterial ivNotice, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TitleBar titleBar4,
      @NonNull TextView tvStatus, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.group1 = group1;
    this.ivNotice = ivNotice;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.titleBar4 = titleBar4;
    this.tvStatus = tvStatus;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater discards the root's layout_ attributes and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is left to the addView below, so
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      SwitchMaterial ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      // Ids such as textView11 keep their camel-case form unchanged in the field name, whereas
      // tv_status becomes tvStatus.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.titleBar4;
      TitleBar titleBar4 = ViewBindings.findChildViewById(rootView, id);
      if (titleBar4 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view4;
      // The assignment to View cannot throw a ClassCastException, so a miss here is only ever
      // reported as null.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of activity_notice_setting.
      return new ActivityNoticeSettingBinding((ConstraintLayout) rootView, group1, ivNotice,
          textView11, textView12, textView13, textView14, titleBar4, tvStatus, view4, view5);
    }
    // If, say, view5 alone were missing, every earlier lookup would succeed, id would end as
    // R.id.view5, and the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
