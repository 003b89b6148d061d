/*
 * Ties the views of the dialog_earning_share layout to typed, non-null fields so callers reach
 * each child without their own lookups. inflate builds the view tree and hands it to bind, or
 * callers pass bind a tree they already hold. bind resolves all seven children before constructing
 * anything. The fields are final, so one binding always refers to a single tree.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * The constructor is private, so instances come only from bind, after every field has passed its
 * null check.
 */
public final class DialogEarningShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWx;

  private DialogEarningShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrcode, @NonNull RelativeLayout rlPicture, @NonNull TextView tvCopy,
      @NonNull TextView tvPyq, @NonNull TextView tvSave, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.rlPicture = rlPicture;
    this.tvCopy = tvCopy;
    this.tvPyq = tvPyq;
    this.tvSave = tvSave;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarningShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so root is the layout's own root rather than parent.
   * parent only lends layout parameters, and addView attaches the root afterwards when asked.
   */
  @NonNull
  public static DialogEarningShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_earning_share, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarningShareBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first absent view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      RelativeLayout rlPicture = ViewBindings.findChildViewById(rootView, id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogEarningShareBinding((RelativeLayout) rootView, ivClose, ivQrcode,
          rlPicture, tvCopy, tvPyq, tvSave, tvWx);
    }
    // If iv_close resolves but iv_qrcode does not, id still equals R.id.iv_qrcode, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
