/*
 * Holds typed references to the eighteen required views of the activity_star_pay layout, rooted at
 * a LinearLayoutCompat. inflate creates the layout and hands its root to bind. bind looks up every
 * view by id in field order, from OrderPayTitleBar to tv_y_e, and builds the binding only when
 * none is missing. The first missing view stops the search and is reported by resource name in a
 * NullPointerException. Fields are final, so code using the binding reads and changes the views
 * but never replaces them.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ActivityStarPayBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayoutCompat. A root of another type throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field begins with a capital letter because it takes the id OrderPayTitleBar as it is; it
   * is still an instance field.
   */
  @NonNull
  public final TitleBar OrderPayTitleBar;

  @NonNull
  public final LinearLayout linerCb;

  @NonNull
  public final RadioButton orderBalance;

  /**
   * Typed as RadioButton, so callers read and set it with isChecked and setChecked.
   */
  @NonNull
  public final RadioButton orderPayAliIconIV;

  @NonNull
  public final RadioButton orderPayCbIconIV;

  @NonNull
  public final TextView orderPayNumTV;

  @NonNull
  public final TextView orderPayPriceTV;

  @NonNull
  public final TextView orderPaySelTV;

  @NonNull
  public final ShapeTextView orderPaySubmitBTN;

  /**
   * A RadioGroup allows at most one checked RadioButton among its children, and
   * getCheckedRadioButtonId gives -1 when none is checked.
   */
  @NonNull
  public final RadioGroup orderPayTypeLL;

  @NonNull
  public final RadioButton orderPayWeChatIconIV;

  @NonNull
  public final RadioButton orderYsfIconIV;

  @NonNull
  public final RelativeLayout relativeBalance;

  @NonNull
  public final TextView tvCb;

  @NonNull
  public final TextView tvDjs;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvNoPwd;

  @NonNull
  public final TextView tvYE;

  /**
   * Takes nineteen arguments in field order. Eight share the type TextView and five share
   * RadioButton, so a swap between two of the same type compiles and silently binds the wrong
   * view.
   */
  private ActivityStarPayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleBar OrderPayTitleBar, @NonNull LinearLayout linerCb,
      @NonNull RadioButton orderBalance, @NonNull RadioButton orderPayAliIconIV,
      @NonNull RadioButton orderPayCbIconIV, @NonNull TextView orderPayNumTV,
      @NonNull TextView orderPayPriceTV, @NonNull TextView orderPaySelTV,
      @NonNull ShapeTextView orderPaySubmitBTN, @NonNull RadioGroup orderPayTypeLL,
      @NonNull RadioButton orderPayWeChatIconIV, @NonNull RadioButton orderYsfIconIV,
      @NonNull RelativeLayout relativeBalance, @NonNull TextView tvCb, @NonNull TextView tvDjs,
      @NonNull TextView tvFlag, @NonNull TextView tvNoPwd, @NonNull TextView tvYE) {
    this.rootView = rootView;
    this.OrderPayTitleBar = OrderPayTitleBar;
    this.linerCb = linerCb;
    this.orderBalance = orderBalance;
    this.orderPayAliIconIV = orderPayAliIconIV;
    this.orderPayCbIconIV = orderPayCbIconIV;
    this.orderPayNumTV = orderPayNumTV;
    this.orderPayPriceTV = orderPayPriceTV;
    this.orderPaySelTV = orderPaySelTV;
    this.orderPaySubmitBTN = orderPaySubmitBTN;
    this.orderPayTypeLL = orderPayTypeLL;
    this.orderPayWeChatIconIV = orderPayWeChatIconIV;
    this.orderYsfIconIV = orderYsfIconIV;
    this.relativeBalance = relativeBalance;
    this.tvCb = tvCb;
    this.tvDjs = tvDjs;
    this.tvFlag = tvFlag;
    this.tvNoPwd = tvNoPwd;
    this.tvYE = tvYE;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching. The next line adds the root itself, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_star_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in the fixed order of the fields below, and each one stores its id first,
   * so a break carries the id of the view that was null. Example: if order_balance is absent,
   * OrderPayTitleBar and liner_cb were already found, id equals R.id.order_balance, and the
   * remaining fifteen views are never searched.
   */
  @NonNull
  public static ActivityStarPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This id keeps the capitalised spelling, so R.id.OrderPayTitleBar and the resource name in
      // any error use that form.
      id = R.id.OrderPayTitleBar;
      TitleBar OrderPayTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (OrderPayTitleBar == null) {
        break missingId;
      }

      id = R.id.liner_cb;
      LinearLayout linerCb = ViewBindings.findChildViewById(rootView, id);
      if (linerCb == null) {
        break missingId;
      }

      id = R.id.order_balance;
      RadioButton orderBalance = ViewBindings.findChildViewById(rootView, id);
      if (orderBalance == null) {
        break missingId;
      }

      id = R.id.orderPayAliIconIV;
      RadioButton orderPayAliIconIV = ViewBindings.findChildViewById(rootView, id);
      if (orderPayAliIconIV == null) {
        break missingId;
      }

      id = R.id.orderPayCbIconIV;
      RadioButton orderPayCbIconIV = ViewBindings.findChildViewById(rootView, id);
      if (orderPayCbIconIV == null) {
        break missingId;
      }

      id = R.id.orderPayNumTV;
      TextView orderPayNumTV = ViewBindings.findChildViewById(rootView, id);
      if (orderPayNumTV == null) {
        break missingId;
      }

      id = R.id.orderPayPriceTV;
      TextView orderPayPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (orderPayPriceTV == null) {
        break missingId;
      }

      id = R.id.orderPaySelTV;
      TextView orderPaySelTV = ViewBindings.findChildViewById(rootView, id);
      if (orderPaySelTV == null) {
        break missingId;
      }

      id = R.id.orderPaySubmitBTN;
      ShapeTextView orderPaySubmitBTN = ViewBindings.findChildViewById(rootView, id);
      if (orderPaySubmitBTN == null) {
        break missingId;
      }

      id = R.id.orderPayTypeLL;
      RadioGroup orderPayTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTypeLL == null) {
        break missingId;
      }

      id = R.id.orderPayWeChatIconIV;
      RadioButton orderPayWeChatIconIV = ViewBindings.findChildViewById(rootView, id);
      if (orderPayWeChatIconIV == null) {
        break missingId;
      }

      id = R.id.orderYsfIconIV;
      RadioButton orderYsfIconIV = ViewBindings.findChildViewById(rootView, id);
      if (orderYsfIconIV == null) {
        break missingId;
      }

      id = R.id.relative_balance;
      RelativeLayout relativeBalance = ViewBindings.findChildViewById(rootView, id);
      if (relativeBalance == null) {
        break missingId;
      }

      id = R.id.tv_cb;
      TextView tvCb = ViewBindings.findChildViewById(rootView, id);
      if (tvCb == null) {
        break missingId;
      }

      id = R.id.tv_djs;
      TextView tvDjs = ViewBindings.findChildViewById(rootView, id);
      if (tvDjs == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_no_pwd;
      TextView tvNoPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPwd == null) {
        break missingId;
      }

      id = R.id.tv_y_e;
      TextView tvYE = ViewBindings.findChildViewById(rootView, id);
      if (tvYE == null) {
        break missingId;
      }

      // Only reached once all eighteen views were found. The argument order must match the
      // constructor's parameter order.
      return new ActivityStarPayBinding((LinearLayoutCompat) rootView, OrderPayTitleBar, linerCb,
          orderBalance, orderPayAliIconIV, orderPayCbIconIV, orderPayNumTV, orderPayPriceTV,
          orderPaySelTV, orderPaySubmitBTN, orderPayTypeLL, orderPayWeChatIconIV, orderYsfIconIV,
          relativeBalance, tvCb, tvDjs, tvFlag, tvNoPwd, tvYE);
    }
    // The int id becomes a package:type/entry name here, so the error names the view rather than
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown whichever of the eighteen views is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
