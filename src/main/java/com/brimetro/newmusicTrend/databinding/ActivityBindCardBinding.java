/*
 * Binds the fifteen required child views of the activity_bind_card layout, which has a
 * LinearLayout root, to public final fields. The two inflate overloads build the layout and hand
 * its root to bind. bind searches for each ID in turn and constructs the binding only after every
 * search succeeds, so no partly filled binding can exist. When a view is absent, bind reports the
 * first missing ID by resource name through a NullPointerException. The private constructor
 * assigns each field once.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.DrawableTextView;
import com.brimetro.newmusicTrend.R;

public final class ActivityBindCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText editBank;

  /**
   * Declared as TextView, so code using this field gets only TextView methods; an EditText under
   * this ID would also satisfy the lookup because it extends TextView.
   */
  @NonNull
  public final TextView editBankName;

  @NonNull
  public final TextView editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TitleBar exchangeCodeTB;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final DrawableTextView tvAgreement;

  @NonNull
  public final TextView tvBankNameTip;

  @NonNull
  public final TextView tvCardCx;

  @NonNull
  public final TextView tvCk;

  @NonNull
  public final ImageView tvClose1;

  @NonNull
  public final ImageView tvClose2;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPhone;

  private ActivityBindCardBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull EditText editBank, @NonNull TextView editBankName, @NonNull TextView editName,
      @NonNull EditText editPhone, @NonNull TitleBar exchangeCodeTB, @NonNull ImageView ivClose,
      @NonNull DrawableTextView tvAgreement, @NonNull TextView tvBankNameTip,
      @NonNull TextView tvCardCx, @NonNull TextView tvCk, @NonNull ImageView tvClose1,
      @NonNull ImageView tvClose2, @NonNull TextView tvNotice, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.editBank = editBank;
    this.editBankName = editBankName;
    this.editName = editName;
    this.editPhone = editPhone;
    this.exchangeCodeTB = exchangeCodeTB;
    this.ivClose = ivClose;
    this.tvAgreement = tvAgreement;
    this.tvBankNameTip = tvBankNameTip;
    this.tvCardCx = tvCardCx;
    this.tvCk = tvCk;
    this.tvClose1 = tvClose1;
    this.tvClose2 = tvClose2;
    this.tvNotice = tvNotice;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's root instead of the parent, and
    // a non-null parent still supplies layout params; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup that returns null breaks out of this block with id left on the ID that failed.
    // For example, if edit_phone is missing, id is R.id.edit_phone at the break, the four views
    // already found are discarded, and no later lookup runs.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.edit_bank;
      EditText editBank = ViewBindings.findChildViewById(rootView, id);
      if (editBank == null) {
        break missingId;
      }

      id = R.id.edit_bank_name;
      // findChildViewById takes its target type from this assignment, so a view of an incompatible
      // class under this ID throws ClassCastException here instead of giving null.
      TextView editBankName = ViewBindings.findChildViewById(rootView, id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.exchangeCodeTB;
      TitleBar exchangeCodeTB = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCodeTB == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      DrawableTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_tip;
      TextView tvBankNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameTip == null) {
        break missingId;
      }

      id = R.id.tv_card_cx;
      TextView tvCardCx = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCx == null) {
        break missingId;
      }

      id = R.id.tv_ck;
      TextView tvCk = ViewBindings.findChildViewById(rootView, id);
      if (tvCk == null) {
        break missingId;
      }

      id = R.id.tv_close1;
      ImageView tvClose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClose1 == null) {
        break missingId;
      }

      id = R.id.tv_close2;
      ImageView tvClose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClose2 == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups returned non-null; the LinearLayout cast fails if
      // the root is of a different type.
      return new ActivityBindCardBinding((LinearLayout) rootView, btSure, editBank, editBankName,
          editName, editPhone, exchangeCodeTB, ivClose, tvAgreement, tvBankNameTip, tvCardCx, tvCk,
          tvClose1, tvClose2, tvNotice, tvPhone);
    }
    // Resolves the ID to its resource name for the message; if several views are missing, only the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
