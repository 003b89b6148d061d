/*
 * Binds the fragment_star layout, rooted at a NestedScrollView, to eight typed child fields: a
 * ShapeableImageView, a RelativeLayout, two ShapeTextViews, three TextViews and one plain View.
 * inflate produces the tree and passes its root to bind, which resolves the eight ids one after
 * another. The binding is constructed only when all of them are found; a missing id ends the
 * lookup early and raises a NullPointerException naming that id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class FragmentStarBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivStar1;

  @NonNull
  public final RelativeLayout ivXt;

  @NonNull
  public final ShapeTextView shapeBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final ShapeTextView tvNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed only as View, so any widget with id tv_san satisfies the lookup, and callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View tvSan;

  private FragmentStarBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView ivStar1, @NonNull RelativeLayout ivXt,
      @NonNull ShapeTextView shapeBuy, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull ShapeTextView tvNum, @NonNull TextView tvPrice, @NonNull View tvSan) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
    this.ivXt = ivXt;
    this.shapeBuy = shapeBuy;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSan = tvSan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root instead of parent. parent is still
    // used for layout params, and addView attaches when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order and stop at the first null. For example, if tv_num is
    // missing, the five views found before it are discarded and id holds R.id.tv_num at the throw.
    missingId: {
      id = R.id.iv_star1;
      ShapeableImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_xt;
      RelativeLayout ivXt = ViewBindings.findChildViewById(rootView, id);
      if (ivXt == null) {
        break missingId;
      }

      id = R.id.shape_buy;
      ShapeTextView shapeBuy = ViewBindings.findChildViewById(rootView, id);
      if (shapeBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_san;
      View tvSan = ViewBindings.findChildViewById(rootView, id);
      if (tvSan == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView to match getRoot's return type; any other root type
      // raises ClassCastException.
      return new FragmentStarBinding((NestedScrollView) rootView, ivStar1, ivXt, shapeBuy, tvName,
          tvName2, tvNum, tvPrice, tvSan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
