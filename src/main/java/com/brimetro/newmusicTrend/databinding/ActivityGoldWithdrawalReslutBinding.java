/*
 * Binds R.layout.activity_gold_withdrawal_reslut to a typed object. inflate creates the view tree
 * and passes its root to bind, which finds the one required child view and pairs it with the root,
 * or else throws with the missing ID's name.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.activity_gold_withdrawal_reslut.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ActivityGoldWithdrawalReslutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.tv_amount, the same ID name the other gold withdrawal binding uses. Each binding
   * searches only under its own root.
   */
  @NonNull
  public final TextView tvAmount;

  private ActivityGoldWithdrawalReslutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldWithdrawalReslutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldWithdrawalReslutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which bind requires. A
    // non-null parent only contributes layout params, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_gold_withdrawal_reslut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldWithdrawalReslutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still serves to carry the failed ID to the error
    // path below.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityGoldWithdrawalReslutBinding((LinearLayout) rootView, tvAmount);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
