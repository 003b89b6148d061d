/*
 * Binds the item_buyer_digital_hobby layout: three ImageViews and a TextView under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind, which looks up
 * cover_i_v, iv_lock, iv_play and tv_count in that order and throws on the first missing one.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetro.newmusicTrend.R;

/**
 * Holds the views of R.layout.item_buyer_digital_hobby.
 * bind either fills every field or throws, so no field is ever null.
 */
public final class ItemBuyerDigitalHobbyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the dialog and fragment bindings;
   * bind casts to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; instances come only from bind once all four lookups succeeded.
   */
  private ItemBuyerDigitalHobbyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverIV, @NonNull ImageView ivLock, @NonNull ImageView ivPlay,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.coverIV = coverIV;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyerDigitalHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyerDigitalHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the item's own root because attachToRoot is false; the parent only
    // supplies layout params unless attachToParent triggers addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_buyer_digital_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyerDigitalHobbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field coverIV comes from the id cover_i_v; the lookup uses the id, not the field name.
      id = R.id.cover_i_v;
      ImageView coverIV = ViewBindings.findChildViewById(rootView, id);
      if (coverIV == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Cast to RelativeLayout after all children are found; another root type throws
      // ClassCastException.
      return new ItemBuyerDigitalHobbyBinding((RelativeLayout) rootView, coverIV, ivLock, ivPlay,
      tvCount);
    }
    // Example: if cover_i_v and iv_lock exist but iv_play does not, id equals R.id.iv_play, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
