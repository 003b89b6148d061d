/*
 * Binds the views of the blockchain share layout to typed final fields, following the same pattern
 * as the artist homepage binding. inflate builds the tree from R.layout.activity_blockchain_share
 * and passes its root to bind. bind looks up each required id under that root in a fixed order and
 * constructs the object only if all are found; otherwise it throws a NullPointerException naming
 * the first missing id. No field besides rootView refers to the root itself.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;

import net.center.blurview.ShapeBlurView;

@SuppressWarnings("all")
public final class ActivityBlockchainShareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LinearLayout linerFlag;

  /**
   * Here R.id.relative_flag is bound as a RelativeLayout, while the artist homepage binding
   * expects a LinearLayout under the same id name. Each layout's own tree decides whether the cast
   * succeeds.
   */
  @NonNull
  public final RelativeLayout relativeFlag;

  @NonNull
  public final LinearLayout rlPicture;

  @NonNull
  public final ShapeBlurView shape1;

  @NonNull
  public final TextView tvBlockchain;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQzone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWx;

  /**
   * Only bind calls this, and it passes only non-null views it has already found.
   */
  private ActivityBlockchainShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivCover, @NonNull LinearLayout linerFlag,
      @NonNull RelativeLayout relativeFlag, @NonNull LinearLayout rlPicture,
      @NonNull ShapeBlurView shape1, @NonNull TextView tvBlockchain, @NonNull TextView tvHold,
      @NonNull TextView tvJs, @NonNull TextView tvName, @NonNull TextView tvNumbers,
      @NonNull TextView tvPyq, @NonNull TextView tvQq, @NonNull TextView tvQzone,
      @NonNull TextView tvSave, @NonNull TextView tvSinger, @NonNull TextView tvTime,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.linerFlag = linerFlag;
    this.relativeFlag = relativeFlag;
    this.rlPicture = rlPicture;
    this.shape1 = shape1;
    this.tvBlockchain = tvBlockchain;
    this.tvHold = tvHold;
    this.tvJs = tvJs;
    this.tvName = tvName;
    this.tvNumbers = tvNumbers;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvQzone = tvQzone;
    this.tvSave = tvSave;
    this.tvSinger = tvSinger;
    this.tvTime = tvTime;
    this.tvWx = tvWx;
  }

  /**
   * Returns the RelativeLayout stored at construction, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root carries no layout params from a container.
   */
  @NonNull
  public static ActivityBlockchainShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityBlockchainShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root and not parent. Passing
    // parent still builds layout params for the root, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_blockchain_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root. Lookups cover only its descendants, so none of the ids below
   * may sit on the root itself.
   */
  @NonNull
  public static ActivityBlockchainShareBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error path with its id.
    int id;
    // Successful lookups fall through to the return inside this block, and any break lands on the
    // error lines after it.
    missingId: {
      // id is set before each lookup. If, say, only tv_qq is absent, id holds R.id.tv_qq at the
      // break, and that name is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.liner_flag;
      LinearLayout linerFlag = ViewBindings.findChildViewById(rootView, id);
      if (linerFlag == null) {
        break missingId;
      }

      id = R.id.relative_flag;
      RelativeLayout relativeFlag = ViewBindings.findChildViewById(rootView, id);
      if (relativeFlag == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      LinearLayout rlPicture = ViewBindings.findChildViewById(rootView, id);
      if (rlPicture == null) {
        break missingId;
      }

      // A view under R.id.shape_1 that is not a ShapeBlurView throws ClassCastException here
      // rather than taking the missing-id path.
      id = R.id.shape_1;
      ShapeBlurView shape1 = ViewBindings.findChildViewById(rootView, id);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.tv_blockchain;
      TextView tvBlockchain = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockchain == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tv_js;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_numbers;
      TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qzone;
      TextView tvQzone = ViewBindings.findChildViewById(rootView, id);
      if (tvQzone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last required id; passing this check means the return below runs.
      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; adjacent parameters share types
      // such as TextView, so a swap would still compile.
      return new ActivityBlockchainShareBinding((RelativeLayout) rootView, ivClose, ivCover,
          linerFlag, relativeFlag, rlPicture, shape1, tvBlockchain, tvHold, tvJs, tvName, tvNumbers,
          tvPyq, tvQq, tvQzone, tvSave, tvSinger, tvTime, tvWx);
    }
    // Reached only through a break. getResourceName converts the int id to its full name, and an
    // id these resources do not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces at bind time as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
