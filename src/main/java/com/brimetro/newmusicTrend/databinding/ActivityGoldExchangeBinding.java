/*
 * Binds the thirteen views of R.layout.activity_gold_exchange: two edit fields, two images, two
 * nested LinearLayouts, a recycler view and six text views. inflate builds the tree, and bind
 * finds each id below the root in a fixed order. bind passes all thirteen views to the private
 * constructor only if every lookup succeeds. The fields are final and set once, so a binding
 * always refers to the views of the tree it was built from.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.activity_gold_exchange.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityGoldExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editGold1;

  @NonNull
  public final EditText editGold2;

  @NonNull
  public final ImageView ivCdRed;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvAll2;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvExchangeChoose;

  @NonNull
  public final TextView tvUseCd;

  @NonNull
  public final TextView tvUseGold;

  /**
   * Private; every argument comes from bind, is already checked non-null, and is stored once in a
   * final field.
   */
  private ActivityGoldExchangeBinding(@NonNull LinearLayout rootView, @NonNull EditText editGold1,
      @NonNull EditText editGold2, @NonNull ImageView ivCdRed, @NonNull ImageView ivChange,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAll1, @NonNull TextView tvAll2,
      @NonNull TextView tvDh, @NonNull TextView tvExchangeChoose, @NonNull TextView tvUseCd,
      @NonNull TextView tvUseGold) {
    this.rootView = rootView;
    this.editGold1 = editGold1;
    this.editGold2 = editGold2;
    this.ivCdRed = ivCdRed;
    this.ivChange = ivChange;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.recyclerView = recyclerView;
    this.tvAll1 = tvAll1;
    this.tvAll2 = tvAll2;
    this.tvDh = tvDh;
    this.tvExchangeChoose = tvExchangeChoose;
    this.tvUseCd = tvUseCd;
    this.tvUseGold = tvUseGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; attaching, when asked for, is
    // a separate addView.
    View root = inflater.inflate(R.layout.activity_gold_exchange, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldExchangeBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in declaration order from edit_gold1 to tv_use_gold, and each first
    // sets id, so a break leaves id on the earliest missing view. For example, if layout_two and
    // tv_dh are both absent, the search stops at layout_two. The remaining seven ids are never
    // looked up, and the message names layout_two.
    missingId: {
      id = R.id.edit_gold1;
      // The generic lookup casts to EditText at this assignment, so a different view class under
      // edit_gold1 throws ClassCastException instead of returning null.
      EditText editGold1 = ViewBindings.findChildViewById(rootView, id);
      if (editGold1 == null) {
        break missingId;
      }

      id = R.id.edit_gold2;
      EditText editGold2 = ViewBindings.findChildViewById(rootView, id);
      if (editGold2 == null) {
        break missingId;
      }

      id = R.id.iv_cd_red;
      ImageView ivCdRed = ViewBindings.findChildViewById(rootView, id);
      if (ivCdRed == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all1;
      TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll1 == null) {
        break missingId;
      }

      id = R.id.tv_all2;
      TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll2 == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      TextView tvDh = ViewBindings.findChildViewById(rootView, id);
      if (tvDh == null) {
        break missingId;
      }

      id = R.id.tv_exchange_choose;
      TextView tvExchangeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeChoose == null) {
        break missingId;
      }

      id = R.id.tv_use_cd;
      TextView tvUseCd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCd == null) {
        break missingId;
      }

      id = R.id.tv_use_gold;
      TextView tvUseGold = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGold == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of the layout is not a
      // LinearLayout.
      return new ActivityGoldExchangeBinding((LinearLayout) rootView, editGold1, editGold2,
      ivCdRed, ivChange, layoutOne, layoutTwo, recyclerView, tvAll1, tvAll2, tvDh,
      tvExchangeChoose, tvUseCd, tvUseGold);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
