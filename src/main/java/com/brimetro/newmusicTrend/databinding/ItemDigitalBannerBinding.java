/*
 * Binds the item_digital_banner layout: an NFTCDPlayerBgView and an ImageView under a
 * RelativeLayout root. inflate creates the tree and calls bind, which finds both views by id or
 * throws naming the first missing one.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView;

/**
 * Holds the views of R.layout.item_digital_banner.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ItemDigitalBannerBinding implements ViewBinding {
  /**
   * Private; returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NFTCDPlayerBgView digitalBannerIV;

  @NonNull
  public final ImageView digitalBannerPlayIV;

  /**
   * Private; bind calls it only after both lookups returned non-null.
   */
  private ItemDigitalBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull NFTCDPlayerBgView digitalBannerIV, @NonNull ImageView digitalBannerPlayIV) {
    this.rootView = rootView;
    this.digitalBannerIV = digitalBannerIV;
    this.digitalBannerPlayIV = digitalBannerPlayIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root; addView attaches it only when
    // asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_digital_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is spelled in camel case, while the next one uses underscores. The lookup uses
      // R.id.digitalBannerIV exactly as written, so a layout id spelled any other way leaves this
      // null.
      id = R.id.digitalBannerIV;
      // A view with this id that is not an NFTCDPlayerBgView throws ClassCastException at this
      // assignment.
      NFTCDPlayerBgView digitalBannerIV = ViewBindings.findChildViewById(rootView, id);
      if (digitalBannerIV == null) {
        break missingId;
      }

      id = R.id.digital_banner_play_i_v;
      ImageView digitalBannerPlayIV = ViewBindings.findChildViewById(rootView, id);
      if (digitalBannerPlayIV == null) {
        break missingId;
      }

      // Root cast is last; a root that is not a RelativeLayout fails here after both lookups
      // passed.
      return new ItemDigitalBannerBinding((RelativeLayout) rootView, digitalBannerIV,
      digitalBannerPlayIV);
    }
    // Example: if digitalBannerIV is found but digital_banner_play_i_v is not, id equals
    // R.id.digital_banner_play_i_v, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
