/*
 * Binds the activity_detail layout, whose root is a RelativeLayout, exposing its image views, text
 * views, title bar, status layout and containers as fields. It also holds a nested
 * LayoutDetailAlbumBinding for an included sub-layout. inflate creates the tree and calls bind.
 * bind resolves seventeen IDs in a fixed order, builds the nested binding from the view found
 * under layout_detail, and only then creates the binding, which never changes afterwards. The
 * first ID not found stops the process and is named in the thrown exception.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.StatusLayout;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbumPlay;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverBg;

  @NonNull
  public final AppCompatImageView ivQuestion;

  /**
   * Holds a binding for the sub-layout rather than a view; that binding is built from the view
   * found under layout_detail, so the sub-layout's views are reached through this object.
   */
  @NonNull
  public final LayoutDetailAlbumBinding layoutDetail;

  /**
   * Typed as plain View, so any widget under the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ConstraintLayout rlCover;

  /**
   * StatusLayout comes from this app's widget package, and the layout must declare that class, or
   * a subclass, under the status ID.
   */
  @NonNull
  public final StatusLayout status;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAccount;

  /**
   * Called only from bind, after every lookup and the nested bind have produced non-null results.
   */
  private ActivityDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbumPlay,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatImageView ivCoverBg,
      @NonNull AppCompatImageView ivQuestion, @NonNull LayoutDetailAlbumBinding layoutDetail,
      @NonNull View line, @NonNull LinearLayout ll, @NonNull ConstraintLayout rlCover,
      @NonNull StatusLayout status, @NonNull TitleBar titleBar, @NonNull TextView tvName,
      @NonNull TextView tvSellNum, @NonNull TextView tvSupport, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAccount) {
    this.rootView = rootView;
    this.ivAlbumPlay = ivAlbumPlay;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivQuestion = ivQuestion;
    this.layoutDetail = layoutDetail;
    this.line = line;
    this.ll = ll;
    this.rlCover = rlCover;
    this.status = status;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvSellNum = tvSellNum;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
    this.tvUserAccount = tvUserAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below does any attaching, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // Checks run from iv_album_play to tv_user_account. If both iv_back and tv_name are absent,
    // the message names only iv_back, since the break leaves id at the first failure.
    missingId: {
      id = R.id.iv_album_play;
      ImageView ivAlbumPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPlay == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      AppCompatImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View, because its contents are bound by
      // LayoutDetailAlbumBinding rather than by fields of this class.
      id = R.id.layout_detail;
      View layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }
      // This runs before line and the later IDs are checked, so whatever
      // LayoutDetailAlbumBinding.bind does with the sub-layout happens first. The nested binding,
      // not the raw view, is what gets stored.
      LayoutDetailAlbumBinding binding_layoutDetail = LayoutDetailAlbumBinding.bind(layoutDetail);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      ConstraintLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.status;
      StatusLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      TextView tvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNum == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      // Requires a RelativeLayout at the layout root; the nested binding is passed in place of the
      // layout_detail view.
      return new ActivityDetailBinding((RelativeLayout) rootView, ivAlbumPlay, ivAvatar, ivBack,
          ivCover, ivCoverBg, ivQuestion, binding_layoutDetail, line, ll, rlCover, status, titleBar,
          tvName, tvSellNum, tvSupport, tvTitle, tvUserAccount);
    }
    // id still holds the failed lookup, which getResourceName converts to a name such as
    // package:id/ll for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
