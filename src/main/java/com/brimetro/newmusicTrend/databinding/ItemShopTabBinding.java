/*
 * Wraps the item_shop_tab layout: a single ShapeTextView named tvZz inside a LinearLayout root.
 * inflate creates the views and calls bind. bind requires tvZz to exist and otherwise throws a
 * NullPointerException that names its resource id.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;

public final class ItemShopTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvZz;

  private ItemShopTabBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvZz) {
    this.rootView = rootView;
    this.tvZz = tvZz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this layout's root and not the parent. The
    // optional addView below runs only when attachToParent is true, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_shop_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTabBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the name of the missing view.
    int id;
    missingId: {
      id = R.id.tv_zz;
      ShapeTextView tvZz = ViewBindings.findChildViewById(rootView, id);
      if (tvZz == null) {
        break missingId;
      }

      // Once the single lookup has succeeded, the only remaining failure is the cast, which
      // requires the root to be a LinearLayout.
      return new ItemShopTabBinding((LinearLayout) rootView, tvZz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
