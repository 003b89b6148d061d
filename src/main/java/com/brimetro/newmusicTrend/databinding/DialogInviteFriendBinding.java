/*
 * Binds the layout R.layout.dialog_invite_friend. It exposes its LinearLayout root and ten
 * descendant views so callers can reach them without their own id lookups. Inflation runs through
 * the two inflate overloads into bind. bind resolves every view by id in sequence and either
 * returns a complete binding or throws a NullPointerException carrying the resource name of the
 * first absent view.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;

public final class DialogInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageTagView avatarImageTagView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ShapeImageView ivQrcode;

  @NonNull
  public final RelativeLayout llShareView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQyq;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so an instance can only come from bind, where every argument has already been checked
   * for null. The two view arguments typed as ImageView and RelativeLayout and the six TextView
   * arguments must stay in the order the bind call uses.
   */
  private DialogInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageTagView avatarImageTagView, @NonNull ImageView ivCancel,
      @NonNull ShapeImageView ivQrcode, @NonNull RelativeLayout llShareView,
      @NonNull TextView tvCopy, @NonNull TextView tvM, @NonNull TextView tvName,
      @NonNull TextView tvQq, @NonNull TextView tvQyq, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.avatarImageTagView = avatarImageTagView;
    this.ivCancel = ivCancel;
    this.ivQrcode = ivQrcode;
    this.llShareView = llShareView;
    this.tvCopy = tvCopy;
    this.tvM = tvM;
    this.tvName = tvName;
    this.tvQq = tvQq;
    this.tvQyq = tvQyq;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and its own layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here, so the call returns the layout's root
    // and not parent. Attachment, if requested, follows through addView.
    View root = inflater.inflate(R.layout.dialog_invite_friend, parent, false);
    if (attachToParent) {
      // This throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Exiting this block by break skips the return and leads to the throw below. The id variable
    // then names the view whose lookup came back null.
    missingId: {
      id = R.id.avatarImageTagView;
      AvatarImageTagView avatarImageTagView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTagView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      // The ShapeImageView type is enforced on assignment. A different view class carrying
      // R.id.iv_qrcode throws ClassCastException rather than taking the missing-view path.
      ShapeImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_share_view;
      RelativeLayout llShareView = ViewBindings.findChildViewById(rootView, id);
      if (llShareView == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qyq;
      TextView tvQyq = ViewBindings.findChildViewById(rootView, id);
      if (tvQyq == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all ten lookups have passed.
      return new DialogInviteFriendBinding((LinearLayout) rootView, avatarImageTagView, ivCancel,
          ivQrcode, llShareView, tvCopy, tvM, tvName, tvQq, tvQyq, tvWechat);
    }
    // getResourceName converts the numeric id into its package:type/entry name. For example, a
    // missing tv_copy gives a message ending in id/tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
