/*
 * Binds the global_dialog layout to four TextViews under a LinearLayout root. The inflate
 * overloads create the tree and defer to bind, which resolves btn_cancel, btn_confirm, tv_content
 * and tv_title in that order and throws on the first one missing.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.global_dialog.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class GlobalDialogBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, and only with four non-null views.
   */
  private GlobalDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent;
    // attaching is a separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.global_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup skips the return and falls to the exception, with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.btn_cancel;
      // Here btn_cancel must be a TextView; the same id is an ImageView in GiftDialogBinding, and
      // each binding searches only its own tree.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step, after all four children are known to exist.
      return new GlobalDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvContent,
      tvTitle);
    }
    // Example: if only tv_title is missing, the earlier three succeed, id ends at R.id.tv_title,
    // and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
