/*
 * Gathers the five required views of the fragment_login_code layout into one object, so callers
 * use typed fields instead of repeated ID lookups. Both inflate overloads end in bind. bind looks
 * up every child by ID and stops at the first one it cannot find. The private constructor runs
 * only after all five are found, so a returned binding has no null view field, and its root must
 * be a LinearLayout.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBarParent;

  @NonNull
  public final TextView tvDjs;

  @NonNull
  public final TextView tvPhoneCode;

  /**
   * Private, so instances come only from bind, after each view has already been found.
   */
  private FragmentLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText editCode,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBarParent, @NonNull TextView tvDjs,
      @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.ivBack = ivBack;
    this.progressBarParent = progressBarParent;
    this.tvDjs = tvDjs;
    this.tvPhoneCode = tvPhoneCode;
  }

  /**
   * Returns the root as a LinearLayout rather than the plain View the interface declares, matching
   * the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the XML root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar_parent;
      ProgressBar progressBarParent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarParent == null) {
        break missingId;
      }

      id = R.id.tv_djs;
      TextView tvDjs = ViewBindings.findChildViewById(rootView, id);
      if (tvDjs == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new FragmentLoginCodeBinding((LinearLayout) rootView, editCode, ivBack,
          progressBarParent, tvDjs, tvPhoneCode);
    }
    // Turns the numeric ID into its resource name for the message. If iv_back and tv_djs are both
    // absent, only iv_back is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
