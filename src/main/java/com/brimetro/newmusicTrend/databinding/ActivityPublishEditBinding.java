/*
 * Wraps the views of the publish edit screen: an edit field, two images, two relative layouts and
 * six text views, all below a LinearLayout root. inflate builds the tree from the layout and hands
 * the root to bind. bind looks up the eleven ids one after another and passes them, in the same
 * order, to the private constructor. A lookup that returns null breaks out of the labeled block,
 * and the id it held is reported in a NullPointerException, so a binding is never returned with a
 * missing view.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.activity_publish_edit.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityPublishEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText in this binding, and so the only field here through which the user can type
   * text.
   */
  @NonNull
  public final EditText editSale;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPbGp;

  @NonNull
  public final RelativeLayout reChooseNft;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvGoPush;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSale;

  /**
   * Arguments arrive in the order bind found them. Many share a type, so swapping two TextViews
   * here would still compile but would attach fields to the wrong views.
   */
  private ActivityPublishEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSale, @NonNull ImageView ivBack, @NonNull ImageView ivPbGp,
      @NonNull RelativeLayout reChooseNft, @NonNull RelativeLayout rlAll,
      @NonNull TextView tvGoPush, @NonNull TextView tvNftName, @NonNull TextView tvNotice,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull TextView tvTotalSale) {
    this.rootView = rootView;
    this.editSale = editSale;
    this.ivBack = ivBack;
    this.ivPbGp = ivPbGp;
    this.reChooseNft = reChooseNft;
    this.rlAll = rlAll;
    this.tvGoPush = tvGoPush;
    this.tvNftName = tvNftName;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTotalSale = tvTotalSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root in the XML are dropped, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this layout's root, which is the input bind
    // requires.
    View root = inflater.inflate(R.layout.activity_publish_edit, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishEditBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so leaving the block with a break carries exactly the
    // failing id out.
    missingId: {
      // Checks start with edit_sale, so if both edit_sale and tv_title are missing, only edit_sale
      // is reported.
      id = R.id.edit_sale;
      EditText editSale = ViewBindings.findChildViewById(rootView, id);
      if (editSale == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pb_gp;
      ImageView ivPbGp = ViewBindings.findChildViewById(rootView, id);
      if (ivPbGp == null) {
        break missingId;
      }

      id = R.id.re_choose_nft;
      RelativeLayout reChooseNft = ViewBindings.findChildViewById(rootView, id);
      if (reChooseNft == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.tv_go_push;
      TextView tvGoPush = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPush == null) {
        break missingId;
      }

      id = R.id.tv_nft_name;
      TextView tvNftName = ViewBindings.findChildViewById(rootView, id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_sale;
      TextView tvTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSale == null) {
        break missingId;
      }

      // Each of the eleven lookups has passed by this point, so every field of the new binding is
      // non-null.
      return new ActivityPublishEditBinding((LinearLayout) rootView, editSale, ivBack,
      ivPbGp, reChooseNft, rlAll, tvGoPush, tvNftName, tvNotice, tvNum, tvTitle, tvTotalSale);
    }
    // Reached only through a break, with id holding the one lookup among the eleven that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
