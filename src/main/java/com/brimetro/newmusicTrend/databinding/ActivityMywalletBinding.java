/*
 * Binds the activity_mywallet layout to fifteen typed fields under a LinearLayout root: two
 * LinearLayouts, four RelativeLayouts, a TitleBar and eight TextViews. Control runs from inflate
 * to bind to the private constructor. bind performs one lookup per field, in the order the fields
 * are declared, and stops at the first miss. The id variable is the only state shared across those
 * steps; it carries the failed id out of the labelled block to build the exception message. Once
 * built, the holder only hands out the views it found and never looks anything up again.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.brimetro.newmusicTrend.R;

public final class ActivityMywalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids with underscores removed and the next character capitalised. For
   * example, liner_1 becomes liner1 and relative_cd becomes relativeCd.
   */
  @NonNull
  public final LinearLayout liner1;

  @NonNull
  public final LinearLayout liner2;

  @NonNull
  public final RelativeLayout relativeBill;

  @NonNull
  public final RelativeLayout relativeBind;

  @NonNull
  public final RelativeLayout relativeCd;

  @NonNull
  public final RelativeLayout relativeWalletSetting;

  /**
   * Found by id title_bar; like every field here, it is looked up only once, in bind, and never
   * refreshed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCd;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoTx;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRechage;

  @NonNull
  public final TextView tvWalletMsg;

  /**
   * Sixteen parameters: the root first, then the fields in declaration order. bind must pass them
   * in exactly this order, because several neighbours share a type and a swapped argument would
   * still compile.
   */
  private ActivityMywalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liner1,
      @NonNull LinearLayout liner2, @NonNull RelativeLayout relativeBill,
      @NonNull RelativeLayout relativeBind, @NonNull RelativeLayout relativeCd,
      @NonNull RelativeLayout relativeWalletSetting, @NonNull TitleBar titleBar,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvBind, @NonNull TextView tvCd,
      @NonNull TextView tvFlag, @NonNull TextView tvGoTx, @NonNull TextView tvOpen,
      @NonNull TextView tvRechage, @NonNull TextView tvWalletMsg) {
    this.rootView = rootView;
    this.liner1 = liner1;
    this.liner2 = liner2;
    this.relativeBill = relativeBill;
    this.relativeBind = relativeBind;
    this.relativeCd = relativeCd;
    this.relativeWalletSetting = relativeWalletSetting;
    this.titleBar = titleBar;
    this.tvAccountBalance = tvAccountBalance;
    this.tvBind = tvBind;
    this.tvCd = tvCd;
    this.tvFlag = tvFlag;
    this.tvGoTx = tvGoTx;
    this.tvOpen = tvOpen;
    this.tvRechage = tvRechage;
    this.tvWalletMsg = tvWalletMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false so that the root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_mywallet, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMywalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.liner_1;
      // A null from this lookup, or from any later one, jumps past the return to the error path,
      // with id still set to the id just tried.
      LinearLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      id = R.id.liner_2;
      LinearLayout liner2 = ViewBindings.findChildViewById(rootView, id);
      if (liner2 == null) {
        break missingId;
      }

      id = R.id.relative_bill;
      RelativeLayout relativeBill = ViewBindings.findChildViewById(rootView, id);
      if (relativeBill == null) {
        break missingId;
      }

      id = R.id.relative_bind;
      RelativeLayout relativeBind = ViewBindings.findChildViewById(rootView, id);
      if (relativeBind == null) {
        break missingId;
      }

      id = R.id.relative_cd;
      RelativeLayout relativeCd = ViewBindings.findChildViewById(rootView, id);
      if (relativeCd == null) {
        break missingId;
      }

      id = R.id.relative_wallet_setting;
      RelativeLayout relativeWalletSetting = ViewBindings.findChildViewById(rootView, id);
      if (relativeWalletSetting == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All of the remaining eight lookups are TextViews. A view with one of these ids but another
      // class fails the cast on assignment instead of breaking out.
      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_cd;
      TextView tvCd = ViewBindings.findChildViewById(rootView, id);
      if (tvCd == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_go_tx;
      TextView tvGoTx = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTx == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The id is spelled tv_rechage, so the layout must use that exact name for this lookup to
      // succeed.
      id = R.id.tv_rechage;
      TextView tvRechage = ViewBindings.findChildViewById(rootView, id);
      if (tvRechage == null) {
        break missingId;
      }

      id = R.id.tv_wallet_msg;
      TextView tvWalletMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMsg == null) {
        break missingId;
      }

      // Fifteen lookups have passed by this point; the root cast requires a LinearLayout at the
      // top of the layout.
      return new ActivityMywalletBinding((LinearLayout) rootView, liner1, liner2, relativeBill,
          relativeBind, relativeCd, relativeWalletSetting, titleBar, tvAccountBalance, tvBind, tvCd,
          tvFlag, tvGoTx, tvOpen, tvRechage, tvWalletMsg);
    }
    // Only one id is reported per failure. If tv_bind and tv_cd were both absent, the message
    // names tv_bind, the earlier lookup, and tv_cd is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
