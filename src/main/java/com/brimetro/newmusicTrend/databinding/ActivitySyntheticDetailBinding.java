/*
 * Binds the fifteen named views of the synthetic-detail layout under a LinearLayout root and
 * exposes them as final fields. inflate builds the tree and delegates to bind. bind runs one id
 * lookup per field in declaration order and calls the private constructor only after all fifteen
 * succeed, so a partly filled binding cannot exist. Each lookup searches the view tree, so binding
 * once and keeping the instance avoids repeating fifteen searches.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.AutoPollRecyclerView;

/**
 * Holds the views of R.layout.activity_synthetic_detail.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivitySyntheticDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom AutoPollRecyclerView, so bind's lookup for R.id.banner must find that class or a
   * subclass, not a plain RecyclerView.
   */
  @NonNull
  public final AutoPollRecyclerView banner;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCombination;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRule;

  /**
   * Private: instances come only from bind, after every argument has been found, so the
   * constructor stores them without checks.
   */
  private ActivitySyntheticDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AutoPollRecyclerView banner, @NonNull Button btn, @NonNull CheckBox checkBox,
      @NonNull TextView checkText, @NonNull ConstraintLayout clAdd, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSub, @NonNull LinearLayout line1, @NonNull RadioGroup rg,
      @NonNull RecyclerView rlv, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCombination, @NonNull TextView tvNotice, @NonNull TextView tvNum,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.banner = banner;
    this.btn = btn;
    this.checkBox = checkBox;
    this.checkText = checkText;
    this.clAdd = clAdd;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.line1 = line1;
    this.rg = rg;
    this.rlv = rlv;
    this.scrollView = scrollView;
    this.tvCombination = tvCombination;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyntheticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyntheticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when a parent is given, it only uses it to build the root's
    // layout params. Attaching comes next by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_synthetic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyntheticDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup and breaks on null, so after a break id is the first
    // missing id in the order banner, btn, checkBox and onward. For example, with the first six
    // views present and iv_sub absent, the message names R.id.iv_sub, and line1 through tv_rule
    // are never searched.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns an unchecked generic, so a view under this id of another class
      // raises ClassCastException on this assignment, before any null check.
      AutoPollRecyclerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and the root are both LinearLayout, but line1 is the child found by id while the
      // root is the view passed to bind.
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_combination;
      TextView tvCombination = ViewBindings.findChildViewById(rootView, id);
      if (tvCombination == null) {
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

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what lets every field be
      // final and non-null.
      return new ActivitySyntheticDetailBinding((LinearLayout) rootView, banner, btn, checkBox,
      checkText, clAdd, ivAdd, ivSub, line1, rg, rlv, scrollView, tvCombination, tvNotice, tvNum,
      tvRule);
    }
    // The error path: getResourceName turns the stored int id into its package:id/name form, so
    // the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
